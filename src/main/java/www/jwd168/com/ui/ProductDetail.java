/*
 * Shows a loan project's details and its picture strip. onCreate injects the views and sets the
 * title, then sends two independent GET requests keyed by the intent's "borrowId", each wrapped as
 * JSON in the "info" query parameter. The detail reply hides the loading frame and fills the
 * description and purpose as HTML. The image reply stores the list that GalleryAdapter reads, and
 * only then attaches the adapter to the Gallery. Tapping a picture opens InvestImgActvity at that
 * position with the whole list.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.bean.InvestDetail;
import www.jwd168.com.bean.InvestImg;
import www.jwd168.com.bean.InvestImgList;

public class ProductDetail extends Activity {
	/**
	 * Adapter over imgList.getBorrimg(). Every method dereferences imgList, so the adapter is
	 * attached only after the image reply has set that field.
	 */
	public class GalleryAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return imgList.getBorrimg().size();
		}

		@Override
		public InvestImg getItem(int position) {
			return imgList.getBorrimg().get(position);
		}

		@Override
		public long getItemId(int position) {
			// A constant id of 0 is returned for every row.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled. A new row is inflated, and its ImageView cached in a ViewHolder
			// tag, only when convertView is null; otherwise the cached holder is reused.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(ProductDetail.this).inflate(
						R.layout.item_gallery, null);
				holder.imageView1 = (ImageView) convertView
						.findViewById(R.id.imageView1);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The image path from the server is relative, so it is appended to the site root
			// before BitmapUtils loads it into the row.
			bitmapUtils.display(holder.imageView1, "http://api.p2p-lender.example/" + getItem(position).getImagePath());
			// The click listener is set on the whole Gallery rather than on this row, and the
			// position it receives is the tapped item.
			gall_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intent = new Intent(ProductDetail.this,
							InvestImgActvity.class);
					intent.putExtra("page", position);
					// The list is passed as an extra by casting it to Serializable, along with the
					// tapped index as "page".
					intent.putExtra("imgList", (Serializable) imgList.getBorrimg());
					startActivity(intent);
					
				}
			});
			return convertView;
		}

	}

	/**
	 * Holds the single ImageView found in item_gallery, so getView skips findViewById on recycled
	 * rows.
	 */
	static class ViewHolder {
		ImageView imageView1;
	}

	protected static final String TAG = "ProductDetail";
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.tv_borrow_info)
	private TextView tv_borrow_info;// 借款描述
	@ViewInject(R.id.tv_borrow_purpose)
	private TextView tv_borrow_purpose;// 借款用途
	@ViewInject(R.id.fl_invest_loading)
	private FrameLayout fl_invest_loading;
	@ViewInject(R.id.gall_image)
	private Gallery gall_image;

	private BitmapUtils bitmapUtils;
	private GalleryAdapter mGAdapter;

	private InvestDetail investDetail;
	private InvestImgList imgList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		ViewUtils.inject(this);
		init();
		initData();
		// initImgAdapter must run before initDataImg, because the image callback attaches
		// mGAdapter and getView uses bitmapUtils.
		initImgAdapter();
		initDataImg();

	}

	private void initImgAdapter() {
		mGAdapter = new GalleryAdapter();
		bitmapUtils = new BitmapUtils(this);


	}

	private void initDataImg() {
		HttpUtils httpUtils = new HttpUtils();
		Map<String, String> info_map = new HashMap<String, String>();
		String borrowId = getIntent().getStringExtra("borrowId");
		info_map.put("borrowId", borrowId);
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("info", new Gson().toJson(info_map));

		httpUtils.send(HttpRequest.HttpMethod.GET, "http://api.p2p-lender.example/app/queryBorrowImg.do",
				params, new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						// imgList is assigned before setAdapter so that the adapter's first
						// getCount call finds data.
						imgList = new Gson().fromJson(json, InvestImgList.class);
						gall_image.setAdapter(mGAdapter);
						// 只在设好适配器时选中第三张, 不在每次绑定行时跳回
						if (mGAdapter.getCount() > 2) {
							gall_image.setSelection(2);
						}

					}

					@Override
					public void onFailure(HttpException error, String msg) {

					}
				});
	}

	private void initData() {
		HttpUtils httpUtils = new HttpUtils();
		Map<String, String> map = new HashMap<String, String>();
		// Uses the same key and JSON shape as initDataImg; for a borrowId of "7" the query
		// parameter is info={"borrowId":"7"}.
		String borrowId = getIntent().getStringExtra("borrowId");
		map.put("borrowId", borrowId);
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("info", new Gson().toJson(map));
		
		httpUtils.send(HttpRequest.HttpMethod.GET, "http://api.p2p-lender.example/app/queryBorrowDetail.do",
				params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(ProductDetail.this, "获取资产详情失败！", Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						
						investDetail = new Gson().fromJson(json, InvestDetail.class);
						// The loading overlay is hidden only on success; on failure it stays
						// visible and a toast reports the error.
						fl_invest_loading.setVisibility(View.GONE);
						tv_borrow_info.setText(Html.fromHtml(investDetail
								.getBorrowInfo()));
						tv_borrow_purpose.setText(Html.fromHtml(investDetail
								.getPurpose()));

					}
				});
	}

	private void init() {
		tv_title.setText("项目详情");
	}

	@OnClick(R.id.iv_back)
	public void back(View v) {
		finish();
	}
	
}
