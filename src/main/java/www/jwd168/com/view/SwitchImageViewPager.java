/*
 * Image carousel that loads banner URLs into a ViewPager with xUtils BitmapUtils and advances it
 * on a timer. setImageForNet inflates the layout, builds one dot per image and count+2 pages,
 * attaches the page listener, sets the adapter and starts the timer. That order matters because
 * each step uses views the step before it created. The first and last pages copy the last and
 * first images, and onPageSelected jumps off them without animation so swiping loops. One Handler
 * runs MyTask; detaching from the window clears it, and reattaching starts it again.
 */
package www.jwd168.com.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import www.jwd168.com.R;

public class SwitchImageViewPager extends FrameLayout {

	private BitmapUtils bitmapUtils;
	private List<ImageView> viewList;
	private Context context;
	private int switchTime;
	/**
	 * Number of real images: the pager holds count+2 pages, and dot j belongs to page j+1.
	 */
	private int count;
	
	/*
	 * 用来定时切换图片
	 */
	private Handler mHandler = new Handler();
	
	/*
	 * 自动轮播任务
	 */
	private class MyTask implements Runnable{
		/**
		 * Moves one page forward, but from page count+1, the copy of the first image, it jumps
		 * straight to page 1.
		 */
		@Override
		public void run() {
			if(isAutoPlay) {
				int oldItem = vp.getCurrentItem();
				if(oldItem == count+1) {
					//													是否允许动画
					vp.setCurrentItem(1, false);
				}else {
					vp.setCurrentItem(oldItem+1);
				}
				// The task reposts itself while the view is in a window: every 3000 ms while
				// auto-playing, and every 5000 ms while the user holds or settles the pager.
				mHandler.postDelayed(this, 3000);
			}else {
				mHandler.postDelayed(this, 5000);
			}
		}
	}
	
	
	/**
	 * Cleared while the user drags or the pager settles, so the timer skips a step instead of
	 * fighting the gesture.
	 */
	private boolean isAutoPlay = true;
	
	public SwitchImageViewPager(Context context) {
		this(context, null);
	}
	
	public SwitchImageViewPager(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		
	}

	public SwitchImageViewPager(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	//初始化
	private void init() {
		bitmapUtils = new BitmapUtils(context);
		viewList = new ArrayList<ImageView>();
		
		switchTime = 2000;
	}

	/**
	 * A null list throws here, and an empty one leaves the view blank with no timer posted.
	 */
	public void setImageForNet(List<String> imageUrlList) {
		// 没有图片就不显示轮播
		if (imageUrlList.isEmpty()) {
			return;
		}
		initLayout();
		loadData(imageUrlList);
		initListener();
		showTime();
	}
	
	/****************************添加ViewPager布局*********************************/
	// 利用容器,加载布局
	private ViewPager vp;
	private LinearLayout ll_dot;
	private void initLayout() {
		View view = View.inflate(context, R.layout.switch_image_vp_layout, this);
		vp = (ViewPager) view.findViewById(R.id.vp);
		ll_dot = (LinearLayout) view.findViewById(R.id.ll_dot);
	}
	
	
	/*
	 * 创建圆点和图片,首尾各多复制一张图片用于循环切换。
	 */
	private void loadData(List<String> imageUrlList) {
		/******************** 处理ViewPager适配器 **********************/
		
		count = imageUrlList.size();
		
		for(int i=0; i < count; i++) {
			ImageView view = new ImageView(context);
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.rightMargin = 10;
			view.setBackgroundResource(R.drawable.dot_blur);
			ll_dot.addView(view, params);
		}
		
		/*
		 * 获取第0个点,默认显示第0个点。
		 */
		ImageView firstView = (ImageView) ll_dot.getChildAt(0);
		
		if(firstView != null) {
			firstView.setBackgroundResource(R.drawable.dot_focus);
		}
		
		/****************************************/
		for(int i=0;i<=count+1;i++) {
			// With images A, B, C (count 3), the pages are C, A, B, C, A, and page 1 (A) is shown
			// first with dot 0 focused.
			ImageView iv = new ImageView(context);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setBackgroundResource(R.drawable.loading);
			if(i == 0) {//复制最后一个
				String imageUrl = imageUrlList.get(count-1);
				bitmapUtils.display(iv, imageUrl);
			}else if(i == count+ 1){//复制第一个
				String imageUrl = imageUrlList.get(0);
				bitmapUtils.display(iv, imageUrl);
			}else {//原始数据
				String imageUrl = imageUrlList.get(i-1);
				bitmapUtils.display(iv, imageUrl);				
			}
			viewList.add(iv);
		}
		
	}
	
	private void initListener() {
		vp.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	
	// 离开窗口时停止轮播, 回到窗口时再开始
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (vp != null) {
			// Clearing first keeps a reattach from leaving two MyTask chains running; vp stays
			// null until setImageForNet has built the layout.
			mHandler.removeCallbacksAndMessages(null);
			mHandler.postDelayed(new MyTask(), switchTime);
		}
	}

	//自动轮播
	private void showTime() {
		// The adapter must be set before setCurrentItem(1), which starts on the first real image
		// rather than on the copied last one.
		vp.setAdapter(new MyAdapter());
		vp.setCurrentItem(1);
		// switchTime sets only this first delay, and MyTask then reposts with its own intervals.
		mHandler.postDelayed(new MyTask(), switchTime);//延迟两秒执行
	}
	
	
	
/********************* 内部类 ******************************/
	
	// ViewPager的适配器
	private class MyAdapter extends PagerAdapter{
		@Override
		public int getCount() {
			return viewList.size();
		}
		
		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// 此方法负责 , 写View进容器。
			
			ImageView iv = viewList.get(position);
			// destroyItem keeps pages attached, so a reused ImageView may still have a parent, and
			// addView on a view that already has one throws IllegalStateException.
			ViewParent parent = iv.getParent();
			if(parent != null) {
				ViewGroup vg = (ViewGroup)parent;
				vg.removeView(iv);
			}
			//把view添加对ViewPager中
			vp.addView(iv);
			return iv;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			//不移除View,在instantiateItem中复用
		}
	}
	
	
	//ViewPager的监听事件
	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			/************* 处理 圆点 **************/
			int i = vp.getCurrentItem();
			// With count 3, landing on page 0 (copy of C) jumps to page 3, and landing on page 4
			// (copy of A) jumps to page 1.
			if(i == 0) {
				vp.setCurrentItem(count, false);
			}else if(i == count+1) {
				vp.setCurrentItem(1, false);
			}
			
			/***************************************/
			int childCount = ll_dot.getChildCount();
			
			int currentItem = vp.getCurrentItem();
			
			// Dot j is focused when j equals the page index minus one; the index is read after the
			// jump, so the copies map to the right dot.
			for(int j=0;j<childCount;j++) {
				if(j == currentItem-1) {
					ImageView v = (ImageView) ll_dot.getChildAt(j);
					v.setBackgroundResource(R.drawable.dot_focus);
				}else {
					ImageView v = (ImageView) ll_dot.getChildAt(j);
					v.setBackgroundResource(R.drawable.dot_blur);
				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Only IDLE resumes auto-play; while the pager is dragging or settling, MyTask reposts
			// with the longer delay.
			switch (state) {
			case ViewPager.SCROLL_STATE_DRAGGING:
				isAutoPlay = false;
				break;
			case ViewPager.SCROLL_STATE_IDLE:
				isAutoPlay = true;
				break;
			case ViewPager.SCROLL_STATE_SETTLING:
				isAutoPlay = false;
				break;
			}
		}
	}
	
	
}
