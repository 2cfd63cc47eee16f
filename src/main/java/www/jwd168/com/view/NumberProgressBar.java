/*
 * Canvas-drawn progress bar: a reached bar from the left padding, an optional percentage label,
 * then the unreached bar up to the right padding. The constructor reads colours, bar heights, text
 * size, offset and label visibility from styled attributes with defaults, and each setter changes
 * a paint or mProgress and redraws. onMeasure sizes the height to the taller of text and bars, and
 * onDraw splits the width among them.
 */
package www.jwd168.com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import www.jwd168.com.R;

/**
 * 带百分比文字的进度条: 已完成部分 + "NN%" + 未完成部分
 */
public class NumberProgressBar extends View {

	private int mProgress;
	private int mMax;
	private float mReachedBarHeight;
	private float mUnreachedBarHeight;
	private float mOffset;
	private boolean mTextVisible;

	private Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public NumberProgressBar(Context context) {
		this(context, null);
	}

	public NumberProgressBar(Context context, AttributeSet attrs) {
		// Default style comes from the theme attribute numberProgressBarStyle.
		this(context, attrs, R.attr.numberProgressBarStyle);
	}

	public NumberProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberProgressBar, defStyle, 0);
		mProgress = a.getInt(R.styleable.NumberProgressBar_progress, 0);
		mMax = a.getInt(R.styleable.NumberProgressBar_max, 100);
		int reachedColor = a.getColor(R.styleable.NumberProgressBar_progress_reached_color, Color.rgb(66, 145, 241));
		mReachedPaint.setColor(reachedColor);
		mUnreachedPaint.setColor(a.getColor(R.styleable.NumberProgressBar_progress_unreached_color, Color.rgb(204, 204, 204)));
		mReachedBarHeight = a.getDimension(R.styleable.NumberProgressBar_progress_reached_bar_height, dp2px(1.5f));
		mUnreachedBarHeight = a.getDimension(R.styleable.NumberProgressBar_progress_unreached_bar_height, dp2px(1.0f));
		mTextPaint.setTextSize(a.getDimension(R.styleable.NumberProgressBar_progress_text_size,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics())));
		// Text colour defaults to the reached bar colour.
		mTextPaint.setColor(a.getColor(R.styleable.NumberProgressBar_progress_text_color, reachedColor));
		mOffset = a.getDimension(R.styleable.NumberProgressBar_progress_text_offset, dp2px(3.0f));
		// 0 = visible, 1 = invisible
		mTextVisible = a.getInt(R.styleable.NumberProgressBar_progress_text_visibility, 0) == 0;
		// The TypedArray goes back to the pool and must not be read after this.
		a.recycle();
	}

	private float dp2px(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度要放得下文字和进度条
		float content = Math.max(mTextPaint.descent() - mTextPaint.ascent(), Math.max(mReachedBarHeight, mUnreachedBarHeight));
		// Example: text 14.2px tall with bars up to 1.5dp rounds up to 15, plus top and bottom
		// padding.
		int height = (int) Math.ceil(content) + getPaddingTop() + getPaddingBottom();
		// Width is whatever size the parent passes; resolveSize applies the parent's exact or
		// at-most limit to the height.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Integer percent. Example: progress 37 of max 200 gives 3700 / 200 = 18%.
		String text = mProgress * 100 / mMax + "%";
		// The label reserves its measured width plus the offset on each side; when hidden it
		// reserves nothing.
		float textWidth = mTextVisible ? mTextPaint.measureText(text) + 2 * mOffset : 0;
		float left = getPaddingLeft();
		float right = getWidth() - getPaddingRight();
		float centerY = getHeight() / 2f;
		// The reached bar takes the progress share of the width left after the label. Example:
		// 300px track, 40px label, 50 of 100 gives 260 * 50 / 100 = 130px past left.
		float reachedEnd = left + (right - left - textWidth) * mProgress / mMax;

		// At zero no reached bar is drawn, and the label starts at the left padding.
		if (mProgress > 0) {
			canvas.drawRect(left, centerY - mReachedBarHeight / 2, reachedEnd, centerY + mReachedBarHeight / 2, mReachedPaint);
		}
		if (mTextVisible) {
			// ascent is negative, so subtracting half of descent plus ascent puts the text's
			// middle on centerY.
			float baseline = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
			canvas.drawText(text, reachedEnd + mOffset, baseline, mTextPaint);
		}
		float unreachedStart = reachedEnd + textWidth;
		// At full progress the unreached start lands on right and this bar is skipped.
		if (unreachedStart < right) {
			canvas.drawRect(unreachedStart, centerY - mUnreachedBarHeight / 2, right, centerY + mUnreachedBarHeight / 2, mUnreachedPaint);
		}
	}

	public void setProgress(int progress) {
		// 限制在 0..max 之间
		mProgress = Math.max(0, Math.min(progress, mMax));
		invalidate();
	}

	public void setReachedBarColor(int color) {
		mReachedPaint.setColor(color);
		invalidate();
	}

	public void setProgressTextColor(int color) {
		mTextPaint.setColor(color);
		invalidate();
	}
}
