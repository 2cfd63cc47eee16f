/*
 * Loads the user's red packages from the server and lists them in rows that scroll sideways in
 * step with a fixed header. initData posts the user id and parses the reply into myRedPackageInfo;
 * only then is MyAdapter set, which reads every row from that object. Touches on the header or the
 * list are fed to the header's scroll view. Each row's scroll view listens to it, so moving the
 * header moves every row to the same offset.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.bean.MyRedPackageInfo;
import www.jwd168.com.utils.SPUtils;
import www.jwd168.com.view.MyHScrollView;

public class MyRedPackgeUI extends Activity {
	protected static final String TAG = "MyRedPackgeUI";
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;

	private HttpUtils httpUtils;
	private Gson gson;
	private ListView redListView;// 显示红包列表
	private MyRedPackageInfo myRedPackageInfo;
	private MyAdapter adapter;
	private RelativeLayout head;
	private int[] colors = new int[] { R.color.green, R.color.red };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_my_red_packge);
		ViewUtils.inject(this);

		init();
	}

	/**
	 * Order matters: initUtils must create httpUtils and gson before initData uses them, and
	 * initView must find head and redListView before the reply arrives.
	 */
	private void init() {
		initHeader();
		initUtils();
		initView();
		initData();
	}

	private void initUtils() {
		httpUtils = new HttpUtils();
		gson = new Gson();
	}

	private void initView() {
		head = (RelativeLayout) findViewById(R.id.head);
		redListView = (ListView) findViewById(R.id.listView1);
		// Until the adapter is set, and whenever it reports zero rows, the empty view is shown in
		// place of the list.
		redListView.setEmptyView(findViewById(R.id.empty));

		head.setFocusable(true);
		head.setClickable(true);
		head.setOnTouchListener(new ListViewAndHeadViewTouchListener());
		redListView.setOnTouchListener(new ListViewAndHeadViewTouchListener());
	}

	private void initData() {
		String uid = SPUtils.getString(this, "login_user_id", "");
		Map<String, String> auth_map = new HashMap<String, String>();
		auth_map.put("uid", uid);
		RequestParams params = new RequestParams();
		params.addBodyParameter("auth", gson.toJson(auth_map));

		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://www.lending-app.example/app/myRedEvenList.do", params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						myRedPackageInfo = processData(json);

						adapter = new MyAdapter();
						redListView.setAdapter(adapter);
					}

					// A failed request leaves the list without an adapter, so only the empty view
					// stays visible.
					@Override
					public void onFailure(HttpException error, String msg) {

					}
				});
	}

	private MyRedPackageInfo processData(String json) {
		return gson.fromJson(json, MyRedPackageInfo.class);
	}

	private void initHeader() {
		tv_title.setText("我的红包");
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	class ListViewAndHeadViewTouchListener implements
			View.OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// The header's scroll view is looked up on every touch and given the same event.
			// Returning false still lets the touched view handle the event itself.
			HorizontalScrollView headScrollView = (HorizontalScrollView) head
					.findViewById(R.id.horizontalScrollView1);
			headScrollView.onTouchEvent(event);

			return false;
		}
	}

	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list counts as zero rows, so a reply without myRedEvenList shows the empty
			// view. getItem and getView have no such check; the list calls them only for positions
			// below this count.
			return myRedPackageInfo.myRedEvenList == null ? 0
					: myRedPackageInfo.myRedEvenList.size();
		}

		@Override
		public Object getItem(int position) {
			return myRedPackageInfo.myRedEvenList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			viewHolder holder;

			View view;
			// A new row is inflated and its views cached in a viewHolder kept as the tag; a
			// recycled row reuses that holder, so the lookups run once per row view.
			if (convertView == null) {
				// 没有被复用的View
				holder = new viewHolder();
				view = View.inflate(MyRedPackgeUI.this,
						R.layout.item_red_money, null);

				holder.horizontalScrollView1 = (MyHScrollView) view
						.findViewById(R.id.horizontalScrollView1);
				holder.tv_sum = (TextView) view.findViewById(R.id.tv_money);
				holder.tv_type = (TextView) view.findViewById(R.id.tv_type);
				holder.tv_validate = (TextView) view
						.findViewById(R.id.tv_validate);
				holder.tv_start = (TextView) view.findViewById(R.id.tv_start);
				holder.tv_end = (TextView) view.findViewById(R.id.tv_end);
				holder.tv_status = (TextView) view.findViewById(R.id.tv_status);

				// 每行只在新建时挂一次, 复用的行已挂过
				MyHScrollView headScrollView = (MyHScrollView) head
						.findViewById(R.id.horizontalScrollView1);
				headScrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(holder.horizontalScrollView1));

				view.setTag(holder);
			} else {
				view = convertView;
				holder = (viewHolder) view.getTag();
			}

			holder.tv_sum
					.setText(myRedPackageInfo.myRedEvenList.get(position).menoy
							+ "");
			holder.tv_validate
					.setText(myRedPackageInfo.myRedEvenList.get(position).period);
			// Type "1" and type "2" each pick their own label; any other value falls back to
			// i_red_other.
			String type = myRedPackageInfo.myRedEvenList.get(position).type;
			if (type.equals("1")) {
				holder.tv_type.setText(R.string.i_red_reg);
			} else if (type.equals("2")) {
				holder.tv_type.setText(R.string.i_red_reff);
			} else {
				holder.tv_type.setText(R.string.i_red_other);
			}

			// create_time.time and end_time.time are strings of milliseconds since the epoch. They
			// are parsed to long and shown as month.day hour:minute in the device's default time
			// zone.
			SimpleDateFormat format = new SimpleDateFormat("MM.dd HH:mm");
			String start = format.format(new Date(Long.parseLong(myRedPackageInfo.myRedEvenList.get(position).create_time.time)));
			String end = format.format(new Date(Long.parseLong(myRedPackageInfo.myRedEvenList.get(position).end_time.time)));
			holder.tv_start.setText(start);
			holder.tv_end.setText(end);
			// status indexes both the red_status array and colors, so status 0 pairs the first
			// text with green and status 1 the second with red. colors has only those two entries.
			holder.tv_status.setText(getResources().getStringArray(
					R.array.red_status)[myRedPackageInfo.myRedEvenList.get(
					position).status]);
			holder.tv_status.setTextColor(getResources().getColor(
					colors[myRedPackageInfo.myRedEvenList.get(position).status]));

			return view;
		}
	}

	/**
	 * Registered on the header's scroll view once per new row, it forwards each header offset to
	 * that row's scroll view.
	 */
	class OnScrollChangedListenerImp implements MyHScrollView.OnScrollChangedListener {
		MyHScrollView mScrollView;

		public OnScrollChangedListenerImp(MyHScrollView scrollView) {
			mScrollView = scrollView;
		}

		@Override
		public void onScrollChanged(int l, int t, int oldl, int oldt) {
			// smoothScrollTo moves the row to the header's new x and y offsets, so the row's
			// columns stay aligned under the header.
			mScrollView.smoothScrollTo(l, t);
		}
	}

	/**
	 * Holds one row's views, so a recycled row can be refilled without repeating the lookups.
	 */
	static class viewHolder {
		MyHScrollView horizontalScrollView1;
		TextView tv_sum;
		TextView tv_type;
		TextView tv_validate;
		TextView tv_start;
		TextView tv_end;
		TextView tv_status;
	}
}
