/*
 * Shows a looping image carousel. setImageForNet inflates the layout, adds one indicator dot per
 * URL and count+2 image views, then sets the adapter and starts a Handler task that advances the
 * pages. The image list is padded with a copy of the last image at index 0 and of the first at
 * index count+1, so a swipe past either end lands on a duplicate, and when scrolling goes idle the
 * listener jumps without animation to the matching real page. The shared isAutoPlay flag is set by
 * the scroll-state listener and read by the timer task, which pauses advancing while the user
 * drags.
 */
package cn.prirarel;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.switch_image_vp.R;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 自定义ViewPager轮播显示图片
 */

public class SwitchImageViewPager extends FrameLayout {
    private ViewPager vp;//轮播的页面
    private Context context;
    private BitmapUtils bitmapUtils;
    /**
     * Holds count+2 views: the real images plus one wrap-around copy at each end.
     */
    private List<ImageView> viewList;//内容集合
    private LinearLayout ll_dot;//点的布局
    /**
     * Number of real images, fixed by loadData and used by the listener and timer to spot the
     * duplicate pages 0 and count+1.
     */
    private int count;//页面个数
    /**
     * All MyTask runs are posted here, so they run on the thread that created this view.
     */
    private Handler mHandler=new Handler();
    /**
     * Used only as the delay before the first automatic slide; later delays are set inside MyTask.
     */
    private int switchTime;//轮播的时间间隔

    public SwitchImageViewPager(Context context) {
        this(context,null);
    }

    public SwitchImageViewPager(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SwitchImageViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init();

    }

    private void init() {
        bitmapUtils=new BitmapUtils(context);
        viewList =new ArrayList<ImageView>();
        switchTime =2000;
    }

    /**
     * Written by the scroll-state listener and read by MyTask to decide whether to advance.
     */
    private boolean isAutoPlay=true;

    public void setImageForNet(List<String> imageUrlList){
        // 没有图片就不显示轮播
        if (imageUrlList.isEmpty()) {
            return;
        }
        // The order matters: initLayout must set vp and ll_dot before loadData fills them, and
        // viewList must be full before showTime sets the adapter that reads it.
        initLayout();
        loadData(imageUrlList);
        initListener();
        showTime();
    }

    private void initLayout() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.switch_image_vp_layout, this, true);
        vp = (ViewPager) rootView.findViewById(R.id.vp);
        ll_dot = (LinearLayout) rootView.findViewById(R.id.ll_dot);

    }

    /**
     * Requires a non-empty list (setImageForNet returns early on an empty one), because the first
     * dot and imageUrlList.get(count-1) are read without a size check.
     */
    private void loadData(List<String> imageUrlList) {
        count=imageUrlList.size();
        //加载点的布局
        for (int i = 0; i < count; i++) {
            ImageView iv_dot = new ImageView(context);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            // Spaces the dots 10 pixels apart, with no margin on the left.
            params.rightMargin=10;
            iv_dot.setBackgroundResource(R.drawable.dot_blur);
            ll_dot.addView(iv_dot,params);
        }
        //默认选中第一个点
        ImageView firstDot =(ImageView) ll_dot.getChildAt(0);
        firstDot.setBackgroundResource(R.drawable.dot_focus);
        //加载图片内容集合
        for (int i = 0; i <=count+1 ; i++) {
            ImageView iv=new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setBackgroundResource(R.drawable.loading);
            if (i==0){//在开头添加最后一张内容
                String url =imageUrlList.get(count-1);
                bitmapUtils.display(iv,url);
            }else if(i==count+1){//在结尾添加第一张内容
                String url =imageUrlList.get(0);
                bitmapUtils.display(iv,url);
            }else//中间添加其他内容
            {
                String url =imageUrlList.get(i-1);
                bitmapUtils.display(iv,url);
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
        // Drops every pending MyTask post, so no slide fires while the view is off screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // vp stays null until setImageForNet runs, so attaching before images are set starts no
        // timer.
        if (vp != null) {
            // Clears any earlier posts first, so only one timer chain runs after re-attaching.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new MyTask(), switchTime);
        }
    }

    private void showTime(){
        vp.setAdapter(new MyAdapter());
        // Index 1 is the first real image; index 0 holds the copy of the last one.
        vp.setCurrentItem(1);
        //自动轮播
        mHandler.postDelayed(new MyTask(),switchTime);
    }

    private class MyAdapter extends PagerAdapter{
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view==obj;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Views are reused rather than created, and destroyItem leaves them in the pager, so
            // one may still have a parent; Android rejects adding a view that already has one,
            // hence the removal first.
            ImageView iv = viewList.get(position);
            ViewParent parent = iv.getParent();
            if (parent!=null) {
                ViewGroup vg=(ViewGroup) parent;
                vg.removeView(iv);
            }
            vp.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //视图在instantiateItem中复用并移除,这里不做处理
        }
    }

    //页面改变监听的方法
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrollStateChanged(int state) {
            //滚动状态的改变
            //0-->空闲/停止
            //1-->拖动
            //2-->自动滑向目标页
            switch (state){
                case ViewPager.SCROLL_STATE_IDLE:
                    isAutoPlay=true;
                    int currentItem=vp.getCurrentItem();
                    // With count 3, idle on page 0 jumps to page 3 (the real last image), and idle
                    // on page 4 jumps to page 1.
                    if (currentItem==0){//跳到最后一张真实内容，用户不觉察
                        vp.setCurrentItem(count,false);
                    }else if(currentItem ==count+1){
                        vp.setCurrentItem(1,false);//跳回第一张真实内容
                    }
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    isAutoPlay=false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    isAutoPlay=false;
                    break;
            }
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //滚动的时候调用的方法
        }

        @Override
        public void onPageSelected(int position) {
            //在切换的时候,会调用的方法
            //修改非选中的条目,点选中对应当前的position
            int childCount=ll_dot.getChildCount();
            int currentItem=vp.getCurrentItem();
            for (int i=0;i<childCount;i++){
                // Dot index is page minus one; on the duplicate pages 0 and count+1 no dot
                // matches, so all show blurred until the idle jump lands on a real page.
                if (i == (currentItem-1)) {
                    ImageView iv_dot =(ImageView) ll_dot.getChildAt(i);
                    iv_dot.setBackgroundResource(R.drawable.dot_focus);
                }else {
                    ImageView iv_dot =(ImageView) ll_dot.getChildAt(i);
                    iv_dot.setBackgroundResource(R.drawable.dot_blur);
                }
            }
        }
    }
    private class MyTask implements Runnable{

        @Override
        public void run() {
            // The task reposts itself while the view is in a window: 3000 ms after a slide, or
            // 5000 ms while the user is dragging or the pager is settling.
            if (isAutoPlay) {
                //获取当前的条目位置,可以选择条目+1
                int currentItem=vp.getCurrentItem();
                // On the trailing duplicate (page 4 when count is 3) the timer snaps to page 1
                // without animation, because page count+2 does not exist.
                if(currentItem==count+1){
                    vp.setCurrentItem(1,false);
                }else {
                    currentItem++;
                    // Animated slide; if it lands on a duplicate page, the idle jump in the
                    // listener moves it to the real page.
                    vp.setCurrentItem(currentItem);
                }
                mHandler.postDelayed(this, 3000);
            }else {
                mHandler.postDelayed(this,5000);
            }
        }
    }
}
