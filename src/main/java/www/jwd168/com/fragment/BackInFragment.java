/*
 * Fetches the stored user's item list from the server and shows each BorrowRecycleItem in a
 * recycled row with a fixed state icon. Data flows from getData to onSuccess, then processData,
 * then setListViewAdapter. setListViewAdapter copies page into backInPage, which is the list the
 * adapter reads. The empty-state layout is hidden when rows exist and shown when the reply lacks a
 * page list. Network callbacks update the views directly.
 */
package www.jwd168.com.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.bean.BorrowRecycleItem;
import www.jwd168.com.bean.BorrowRecycleList;
import www.jwd168.com.utils.SPUtils;
import www.jwd168.com.view.NumberProgressBar;

public class BackInFragment extends Fragment {
	@ViewInject(R.id.lv)
	private ListView lv;
	protected static final String Tag = "BackInFragment";
	@ViewInject(R.id.ll_empty)
	private LinearLayout ll_empty;

	private Gson gson;
	private HttpUtils httpUtils;

	private MyBaseAdapter adapter;

	private List<BorrowRecycleItem> page;
	/**
	 * Owned by this class and cleared and refilled on each reply, so the adapter never reads the
	 * parsed list itself.
	 */
	private List<BorrowRecycleItem> backInPage = new ArrayList<BorrowRecycleItem>();
	private BorrowRecycleList borrowRecycleList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = View.inflate(getActivity(), R.layout.fragment_back_in, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ViewUtils.inject(this, view); // 找到控件

		init();

		// -----------------------------请求初始化数据-------------------------------------

		String userID = SPUtils.getString(getActivity(), "login_user_id", null);
		// The id defaults to null when nothing is stored, and is sent as is.
		Log.i("回款fragment执行没？", String.valueOf(userID));
		getData(userID);

	}

	private void init() {

		// 3000 is the connection timeout in milliseconds passed to the xUtils client.
		httpUtils = new HttpUtils(3000);
		gson = new Gson();

	}

	private void getData(String userID) {

		// The request body is one form field, auth, whose value is a JSON object with the single
		// key uid; for example id 42 gives {"uid":"42"}.
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", userID);

		String info = gson.toJson(map);
		RequestParams params = new RequestParams();
		params.addBodyParameter("auth", info);

		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://www.lending.example/app/homeBorrowRecycleList.do", params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						// An empty body is ignored, leaving the list and the empty layout as they
						// were.
						if (!TextUtils.isEmpty(json)) {
							processData(json);
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Failures only show a toast; there is no retry and the empty layout is
						// not changed.
						Toast.makeText(lv.getContext(), "获取服务器数据失败", Toast.LENGTH_SHORT).show();
					}
				});

	}

	private void setListViewAdapter() {

		// 视图重建后重新请求, 先清掉上次的
		backInPage.clear();
		// Items are copied in server order with no filtering.
		for (int i = 0; i < page.size(); i++) {
			backInPage.add(page.get(i));
		}

		// 查看是否为空集合，如果不为空，就要隐藏空布局；
		if (backInPage.size() > 0) {
			// This line only hides the layout: a reply with an empty page list leaves ll_empty as
			// the layout or an earlier call left it.
			ll_empty.setVisibility(View.INVISIBLE);
		}
		// A new adapter is attached on every reply instead of notifying the old one.
		adapter = new MyBaseAdapter();
		lv.setAdapter(adapter);
	}

	/** 解析数据 */
	private void processData(String json) {
		borrowRecycleList = gson.fromJson(json, BorrowRecycleList.class);

		// A missing level anywhere in this chain counts as no data.
		if (borrowRecycleList != null
				&& borrowRecycleList.getPageBean() != null
				&& borrowRecycleList.getPageBean().getPage() != null) {
			page = borrowRecycleList.getPageBean().getPage();

			setListViewAdapter();

		} else {
			// 集合为空，显示空布局
			ll_empty.setVisibility(View.VISIBLE);
		}
	}

	private class MyBaseAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return backInPage.size();
		}

		@Override
		public Object getItem(int position) {
			return backInPage.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			viewHolder holder = null;
			if (convertView == null) {
				holder = new viewHolder();
				convertView = View.inflate(getActivity(),
						R.layout.my_invest_item, null);// 子布局
				holder.tv_product_name = (TextView) convertView
						.findViewById(R.id.tv_product_name);
				holder.tv_lend_num = (TextView) convertView
						.findViewById(R.id.tv_lend_num);
				holder.tv_year_interest = (TextView) convertView
						.findViewById(R.id.tv_year_interest);
				holder.tv_time_limit = (TextView) convertView
						.findViewById(R.id.tv_time_limit);
				holder.pb_invest = (NumberProgressBar) convertView
						.findViewById(R.id.pb_invest);
				holder.iv_state = (ImageView) convertView
						.findViewById(R.id.iv_state);
				holder.tv_money = (TextView) convertView
						.findViewById(R.id.tv_money);

				convertView.setTag(holder);
			} else {
				holder = (viewHolder) convertView.getTag();
			}
			BorrowRecycleItem pageItem = backInPage.get(position);
			holder.tv_product_name.setText(pageItem.getBorrowTitle());

			holder.tv_lend_num.setText(pageItem.getRealAmount() + "元");
			holder.tv_year_interest.setText(pageItem.getAnnualRate() + "%");
			String deadline;

			// An isDayThe of 1 labels the term in months and any other value in days; for example
			// deadline 3 with isDayThe 1 shows 3月.
			if (pageItem.getIsDayThe() == 1) {
				deadline = pageItem.getDeadline() + "月";
			} else {
				deadline = pageItem.getDeadline() + "天";
			}
			holder.tv_time_limit.setText(deadline);

			// 处理进度
			String schedules = "100";

			// Progress is fixed at 100 for every row, so the bar is full and the green branch
			// below is always taken.
			int schedulePercent = (int) Float.parseFloat(schedules);

			holder.pb_invest.setProgress(schedulePercent);

			if (schedulePercent == 100) {
				holder.pb_invest.setReachedBarColor(Color.parseColor("#00b542"));
				holder.pb_invest
						.setProgressTextColor(Color.parseColor("#00b542"));
			} else {
				holder.pb_invest.setReachedBarColor(Color.parseColor("#007de3"));
				holder.pb_invest
						.setProgressTextColor(Color.parseColor("#007de3"));
			}

			// Every row gets the same back_in state image.
			holder.iv_state.setBackgroundResource(R.drawable.back_in);

			// The last column shows getForTotalSum with the 元 suffix, e.g. 1050 becomes 1050元.
			holder.tv_money.setText(backInPage.get(position).getForTotalSum()
					+ "元");

			return convertView;
		}

	}

	/**
	 * Caches the child views of a row, so recycled rows skip the lookups.
	 */
	static class viewHolder {
		TextView tv_product_name;
		TextView tv_lend_num;
		TextView tv_year_interest;
		TextView tv_time_limit;
		NumberProgressBar pb_invest;
		ImageView iv_state;
		TextView tv_money;
	}
}
