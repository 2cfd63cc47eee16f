/*
 * Fetches the logged-in user's debt list from the server once, when the view is created, and shows
 * each debt as a row. onViewCreated injects the views and creates the Gson and HttpUtils
 * instances, then initData attaches an empty adapter and calls debted. debted POSTs the stored
 * user id and, on success, refills viewList and notifies the adapter. MyAdapter reads viewList
 * directly, so the list is the only state the callback and the rows share.
 */
package www.jwd168.com.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import www.jwd168.com.bean.MyDebtedInfo;
import www.jwd168.com.utils.SPUtils;

public class MyDebtedFragment extends Fragment {

	/**
	 * Set by ViewUtils.inject in onViewCreated, and null before that call.
	 */
	@ViewInject(R.id.lv)
	private ListView lv;
	@ViewInject(R.id.ll_empty)
	private LinearLayout ll_empty;
	
	private MyAdapter adapter;
	/**
	 * Written by the success callback and read by MyAdapter by position; it holds only the items
	 * from the latest successful response.
	 */
	private List<MyDebtedInfo.MyDebtItem> viewList = new ArrayList<MyDebtedInfo.MyDebtItem>();
	private HttpUtils httpUtils;
	private Gson gson;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_debt, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must come before initData, because lv is used there and ll_empty is used in the request
		// callbacks.
		ViewUtils.inject(this, view);
		gson = new Gson();
		httpUtils = new HttpUtils();
		initData();
	}
	
	private void initData() {
		// The adapter is attached before the request, so the list shows zero rows until a response
		// arrives.
		adapter = new MyAdapter();
		lv.setAdapter(adapter);
		
		debted();
	}
	
	private void debted() {
		RequestParams params = new RequestParams();
		Map<String, String> authMap = new HashMap<String, String>();
		authMap.put("uid", SPUtils.getString(getActivity(), "login_user_id", ""));
		// Gson turns the one-entry map into a JSON object, so a stored id of 42 is sent as the
		// form field auth with the value {"uid":"42"}.
		String auth = gson.toJson(authMap);
		params.addBodyParameter("auth", auth);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.lending.example/app/queryAuctedDebt.do",
				params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException e, String s) {
						// 没取到数据, 不显示 "没有" 的空页
						ll_empty.setVisibility(View.INVISIBLE);
						Toast.makeText(ll_empty.getContext(), "获取服务器数据失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						String json = info.result;
						MyDebtedInfo myDebtedInfo = gson.fromJson(json, MyDebtedInfo.class);
						List<MyDebtedInfo.MyDebtItem> pageInfo = myDebtedInfo.pageBean.page;
						// Clearing first makes the list match this response only, instead of
						// adding to earlier items.
						viewList.clear();
						viewList.addAll(pageInfo);
						// The empty view is hidden only when at least one item came back; with
						// zero items it keeps its current visibility.
						if(viewList.size() > 0)
							ll_empty.setVisibility(View.INVISIBLE);
						// This tells the ListView to call getCount and getView again against the
						// new contents of viewList.
						adapter.notifyDataSetChanged();
					}
				});
	}

	private class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return viewList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are recycled: lookups run only for a newly inflated row, and the holder is kept
			// in the tag so a reused row skips findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_aucted_debt, null);
				holder = new ViewHolder();
				holder.tv_rate = (TextView) convertView
						.findViewById(R.id.tv_rate);
				holder.tv_base = (TextView) convertView
						.findViewById(R.id.tv_base);
				holder.tv_sum = (TextView) convertView.findViewById(R.id.tv_sum);
				holder.tv_name = (TextView) convertView
						.findViewById(R.id.tv_name);
				holder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				holder.tv_pay_mode = (TextView) convertView.findViewById(R.id.tv_pay_mode);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			MyDebtedInfo.MyDebtItem myDebtItem = viewList.get(position);
			
			// Each amount gets its unit appended, so an annualRate of 12 shows as 12% and a
			// debtSum of 5000 shows as 5000元.
			holder.tv_rate.setText(myDebtItem.annualRate + "%");
			holder.tv_base.setText(myDebtItem.auctionBasePrice + "元");
			holder.tv_sum.setText(myDebtItem.debtSum + "元");
			holder.tv_name.setText(myDebtItem.borrowerName);
			holder.tv_title.setText(myDebtItem.borrowTitle);
			// debtStatus is used as an index into the debt_status string array, so a value of 0
			// shows the array's first entry.
			holder.tv_pay_mode.setText(getResources().getStringArray(R.array.debt_status)[myDebtItem.debtStatus]);
			
			return convertView;
		}
	}

	/**
	 * Holds the six TextViews of one row, cached through the row's tag.
	 */
	static class ViewHolder {
		private TextView tv_rate;
		private TextView tv_base;
		private TextView tv_sum;
		private TextView tv_name;
		private TextView tv_title;
		private TextView tv_pay_mode;
	}
}
