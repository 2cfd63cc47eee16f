/*
 * Full-screen pager over project images passed in the intent: imgList comes from the serializable
 * extra imgList, each page loads its image path through BitmapUtils, and the pager opens at the
 * page extra, or at 0 when it is absent. The adapter reads imgList directly, so the extra has to
 * be present.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import www.jwd168.com.R;
import www.jwd168.com.bean.InvestImg;

/**
 * 项目图片大图浏览: 与 ProductDetail 画廊里的图片相同,打开时停在点中的那一张("page")
 */
public class InvestImgActvity extends Activity {

	@ViewInject(R.id.vp)
	private ViewPager vp;

	private List<InvestImg> imgList;
	private BitmapUtils bitmapUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_img);
		ViewUtils.inject(this);
		// Unchecked cast: the extra must hold a List of InvestImg.
		imgList = (List<InvestImg>) getIntent().getSerializableExtra("imgList");
		bitmapUtils = new BitmapUtils(this);

		vp.setAdapter(new ImgAdapter());
		// Called after setAdapter so the index refers to adapter pages; ViewPager clamps an index
		// past the end to the last page.
		vp.setCurrentItem(getIntent().getIntExtra("page", 0));
	}

	private class ImgAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imgList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView iv = new ImageView(InvestImgActvity.this);
			// Each image path is appended to a fixed base URL and loaded by BitmapUtils into the
			// new view.
			bitmapUtils.display(iv, "http://api.p2p-lender.example/" + imgList.get(position).getImagePath());
			container.addView(iv);
			return iv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
