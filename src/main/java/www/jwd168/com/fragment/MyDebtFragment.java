/*
 * Lists the user's debts that can be assigned to others. initData installs a fresh adapter and
 * calls debt, which posts the stored uid and, on success, refills viewList and toggles the empty
 * panel. initData runs from onViewCreated and again from every onResume, so the first display
 * sends the request twice. getView binds each row from the shared list and also installs the
 * list's click listener, which opens AssignDebtUI for a row unless its debtStatus is "1".
 */
package www.jwd168.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import www.jwd168.com.bean.MyDebtInfo;
import www.jwd168.com.ui.AssignDebtUI;
import www.jwd168.com.utils.SPUtils;

public class MyDebtFragment extends Fragment {

	private MyAdapter adapter;
	/**
	 * Holds whichever row getView bound last; each call overwrites it.
	 */
	private MyDebtInfo.Page page;
	/**
	 * Shared by the request callback and the adapter; it is cleared and refilled in place, so the
	 * adapter always reads the latest reply.
	 */
	private List<MyDebtInfo.Page> viewList = new ArrayList<MyDebtInfo.Page>();
	@ViewInject(R.id.lv)
	private ListView lv;
	private Gson gson;
	private HttpUtils httpUtils;
	private ImageView iv_apply;
	@ViewInject(R.id.ll_empty)
	private LinearLayout ll_empty;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_my_debt, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewUtils.inject(this, view);
		gson = new Gson();
		httpUtils = new HttpUtils();
		
		
		initData();
	}

	private void initData() {
		adapter = new MyAdapter();
		lv.setAdapter(adapter);
		debt();
	}

	private void debt() {
		
		RequestParams params =new RequestParams();
		
		Map<String,String> authMap = new HashMap<String,String>();
		authMap.put("uid", SPUtils.getString(getActivity(), "login_user_id", ""));
		String auth = gson.toJson(authMap);
		params.addBodyParameter("auth", auth);
		
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.lending-site.example/app/queryCanAssignmentDebt.do", params, new RequestCallBack<String>(){

			@Override
			public void onFailure(HttpException error, String msg) {
				// 没取到数据, 不显示 "没有" 的空页
				ll_empty.setVisibility(View.INVISIBLE);
				Toast.makeText(ll_empty.getContext(), "获取服务器数据失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				MyDebtInfo myDebtInfo = gson.fromJson(json, MyDebtInfo.class);
				List<MyDebtInfo.Page> pageInfo = myDebtInfo.pageBean.page;
				viewList.clear();
				viewList.addAll(pageInfo);
				// Example: a reply with three pages hides the empty panel and shows three rows;
				// zero pages shows the empty panel over an empty list.
				ll_empty.setVisibility(viewList.size()>0 ? View.INVISIBLE : View.VISIBLE);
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
		public MyDebtInfo.Page getItem(int position) {
			return viewList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_assign_debt,	null);
				holder = new ViewHolder();
				holder.tv_rate = (TextView) convertView.findViewById(R.id.tv_rate);
				holder.tv_deadline = (TextView) convertView.findViewById(R.id.tv_deadline);
				holder.tv_sum = (TextView) convertView.findViewById(R.id.tv_sum);
				holder.tv_for_sum = (TextView) convertView.findViewById(R.id.tv_for_sum);
				holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.tv_pay_mode = (TextView) convertView.findViewById(R.id.tv_pay_mode);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// 获得对应的item对象
			page = viewList.get(position);
			// Units are appended as text: annualRate 12 shows "12%", deadline 6 shows "6月", and
			// both amounts get "元".
			holder.tv_rate.setText(page.annualRate+"%");
			holder.tv_deadline.setText(page.deadline+"月");
			holder.tv_sum.setText(page.realAmount+"元");
			holder.tv_for_sum.setText(page.hasPI+"元");
			holder.tv_title.setText(page.borrowTitle);
			
			String[] payMode = getResources().getStringArray(R.array.pay_mode);
			// paymentMode indexes the pay_mode string array, so 0 picks its first entry; a value
			// past the array's end throws ArrayIndexOutOfBoundsException.
			holder.tv_pay_mode.setText(payMode[page.paymentMode]);
			
			// 复用的行也要重设
			iv_apply= (ImageView) convertView.findViewById(R.id.iv_apply);
			iv_apply.setVisibility("1".equals(page.debtStatus) ? View.VISIBLE : View.INVISIBLE);
			
			// Each bind replaces the list's single listener with an identical one; the listener
			// uses its own position argument, which names the tapped row, not the row being bound.
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Status "1" blocks assignment with a toast; any other status, including null,
					// opens AssignDebtUI with the row's Page as an extra.
					if("1".equals(viewList.get(position).debtStatus)){
						Toast.makeText(getActivity(), "正在申请中，不可以转让", Toast.LENGTH_SHORT).show();
					} else {
						MyDebtInfo.Page item = adapter.getItem(position);
						Intent intent = new Intent(getActivity(), AssignDebtUI.class);
						intent.putExtra("item", item);
						startActivity(intent);
					}
				}
			});
			return convertView;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		initData();
	}

	static class ViewHolder {
		private TextView tv_rate;
		private TextView tv_deadline;
		private TextView tv_sum;
		private TextView tv_for_sum;
		private TextView tv_title;
		private TextView tv_pay_mode;
	}
}
