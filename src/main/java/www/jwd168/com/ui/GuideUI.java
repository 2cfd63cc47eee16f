/*
 * First-launch walkthrough: a ViewPager shows the guide images, a row of dots marks the current
 * page, and the enter button appears only on the last page. selectPage runs once for page 0 and
 * then on every page change, so the dots and the button always match the pager. Tapping enter
 * stores IS_IN_GUIDE as true, opens MainUI and finishes this activity.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import www.jwd168.com.R;
import www.jwd168.com.utils.SPUtils;

/**
 * 引导界面: 第一次启动时显示,最后一页点"进入"后不再显示
 */
public class GuideUI extends Activity {

	@ViewInject(R.id.vp)
	private ViewPager vp;
	@ViewInject(R.id.bt_enter_main)
	private Button bt_enter_main;
	@ViewInject(R.id.ll_point)
	private LinearLayout ll_point;

	/**
	 * The length of pics sets the page count, the number of dots and which page counts as last.
	 */
	private int[] pics = { R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		// Injection runs after setContentView so the annotated fields find their views.
		ViewUtils.inject(this);

		// 每页一个圆点
		for (int i = 0; i < pics.length; i++) {
			ImageView point = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margin is in raw pixels, not dp.
			params.rightMargin = 10;
			ll_point.addView(point, params);
		}
		vp.setAdapter(new GuideAdapter());
		vp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectPage(position);
			}
		});
		// The listener fires only on changes, so page 0 is styled by hand.
		selectPage(0);
	}

	// 当前页的圆点变白,最后一页才显示进入按钮
	private void selectPage(int position) {
		for (int i = 0; i < ll_point.getChildCount(); i++) {
			ll_point.getChildAt(i).setBackgroundResource(i == position ? R.drawable.white_point : R.drawable.gray_point);
		}
		bt_enter_main.setVisibility(position == pics.length - 1 ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.bt_enter_main)
	public void enterMain(View v) {
		SPUtils.putBoolean(this, "IS_IN_GUIDE", true);
		startActivity(new Intent(this, MainUI.class));
		// finish removes the guide from the back stack, so Back from MainUI does not return here.
		finish();
	}

	private class GuideAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pics.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// Each page's key object is the ImageView itself, as returned by instantiateItem.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView iv = new ImageView(GuideUI.this);
			// FIT_XY stretches each image to the page, ignoring its aspect ratio.
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setImageResource(pics[position]);
			container.addView(iv);
			return iv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
