/*
 * Lists the logged-in user's finished loans in a plain list. After its view is created, it reads
 * the stored user id, sends it as JSON `{"uid": ...}` in an `auth` body field of a POST request,
 * and parses the reply with Gson. The parsed list is copied into `isOverPage`, which backs a new
 * adapter. Every row is drawn as fully complete, with the progress set to 100 and the finished
 * icon.
 */
package www.jwd168.com.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import www.jwd168.com.bean.BorrowRecycledItem;
import www.jwd168.com.bean.BorrowRecycledList;
import www.jwd168.com.utils.SPUtils;
import www.jwd168.com.view.NumberProgressBar;

/**
 * 已完成
 *
 */
public class IsOverFragment extends Fragment {
	/**
	 * Created in `init` with a 3000 ms timeout; `getData` needs it set first.
	 */
	private HttpUtils httpUtils;
	private Gson gson;
	private BorrowRecycledList myRecycledInvest;
	/**
	 * Created with the field, so the adapter never sees null; it is refilled from `page` on each
	 * response.
	 */
	private List<BorrowRecycledItem> isOverPage = new ArrayList<BorrowRecycledItem>();
	private MyBaseAdapter adapter;
	@ViewInject(R.id.lv)
	private ListView lv;
	@ViewInject(R.id.ll_empty)
	private LinearLayout ll_empty;
	/**
	 * Set by `processData` to the parsed list, or to an empty list; it is never null once a
	 * response has been handled.
	 */
	private List<BorrowRecycledItem> page;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_is_over, null);
		return view;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewUtils.inject(this, view);
		init();
		// A missing login id arrives as null and is still sent in the request.
		String userID = SPUtils.getString(getActivity(), "login_user_id", null);
		//同时加载数据
		getData(userID);
	}

	private void init() {
		httpUtils = new HttpUtils(3000);
		gson = new Gson();
	}


	/**
	 * Success parses the reply and then builds the adapter, in that order, because
	 * `setListViewAdapter` reads `page`. Failure only shows a toast and leaves the list as it was.
	 */
	private void getData(String userID) {
		Map<String,String> map = new HashMap<String, String>();
		map.put("uid", userID);
		String info = gson.toJson(map);
		RequestParams params = new RequestParams();
		params.addBodyParameter("auth", info);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.lending.example/app/homeBorrowRecycledList.do", params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				processData(json);
				//数据解析完成后开始设置适配器
				setListViewAdapter();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(lv.getContext(), "获取服务器数据失败", Toast.LENGTH_SHORT).show();
			}

		});
	}
	/**
	 * 设置ListView的适配器
	 */
	private void setListViewAdapter() {
			// 视图重建后重新请求, 先清掉上次的
			isOverPage.clear();
			for (int i = 0; i < page.size(); i++) {
				isOverPage.add(page.get(i));
			}
		// The empty view is hidden only when there is data and is never shown again here.
		// INVISIBLE keeps its space in the layout.
		if (isOverPage.size()>0) {
			ll_empty.setVisibility(View.INVISIBLE);
		}
		// A new adapter is set on each response instead of notifying the old one.
		adapter = new MyBaseAdapter();
		lv.setAdapter(adapter);
	}

	private void processData(String json) {
		myRecycledInvest = gson.fromJson(json, BorrowRecycledList.class);
		// 应答为空或没有 pageBean 时按没有数据处理
		page = myRecycledInvest != null && myRecycledInvest.getPageBean() != null && myRecycledInvest.getPageBean().getPage() != null
				? myRecycledInvest.getPageBean().getPage() : new ArrayList<BorrowRecycledItem>();
	}
	
	private class MyBaseAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return isOverPage.size();
		}

		@Override
		public Object getItem(int position) {
			return isOverPage.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The lowercase `viewHolder` is the nested class below, used as both the type and the
			// local variable name.
			viewHolder viewHolder;
			View view;
			if (convertView==null) {
				viewHolder = new viewHolder();
				view = View.inflate(getActivity(), R.layout.my_invest_item, null);
				viewHolder.tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
				viewHolder.tv_lend_num = (TextView) view.findViewById(R.id.tv_lend_num);
				viewHolder.tv_year_interest = (TextView) view.findViewById(R.id.tv_year_interest);
				viewHolder.tv_time_limit = (TextView) view.findViewById(R.id.tv_time_limit);
				viewHolder.pb_invest = (NumberProgressBar) view.findViewById(R.id.pb_invest);
				viewHolder.iv_state = (ImageView) view.findViewById(R.id.iv_state);
				viewHolder.tv_money = (TextView) view.findViewById(R.id.tv_money);
				view.setTag(viewHolder);
			}else{
				view = convertView;
				viewHolder = (viewHolder) view.getTag();
			}
			BorrowRecycledItem pageItem = isOverPage.get(position);
			viewHolder.tv_product_name.setText(pageItem.getBorrowTitle());
			// The amount shown is the real amount, not the requested one, followed by the yuan
			// sign.
			viewHolder.tv_lend_num.setText(pageItem.getRealAmount()+"元");
			viewHolder.tv_year_interest.setText(pageItem.getAnnualRate()+"%");
			String timeLimit;
			// 1 means months; any other value means days.
			if (pageItem.getIsDayThe() == 1) {
				timeLimit = pageItem.getDeadline() + "月";
			} else {
				timeLimit = pageItem.getDeadline() + "天";
			}
			viewHolder.tv_time_limit.setText(timeLimit);
			
			// 设置当前进度条的值
			int schedules = (int)Float.parseFloat("100");
			viewHolder.pb_invest.setProgress(schedules);
			// 如果当前投资进度是100%则把投资详情的进度条和文字改为原色
			if (schedules == 100) {
				viewHolder.pb_invest.setReachedBarColor(Color
						.parseColor("#00b542"));
				viewHolder.pb_invest.setProgressTextColor(Color
						.parseColor("#00b542"));
			} else {
				viewHolder.pb_invest.setReachedBarColor(Color
						.parseColor("#007de3"));
				viewHolder.pb_invest.setProgressTextColor(Color
						.parseColor("#007de3"));
			}
			viewHolder.iv_state.setBackgroundResource(R.drawable.is_over);
			// The total amount collected for the item, shown in yuan.
			viewHolder.tv_money.setText(pageItem.getForTotalSum()+"元");
			return view;
		}
	}
	
	/**
	 * Holds one row's child views in the row's tag so recycled rows skip `findViewById`.
	 */
	static class viewHolder{
		TextView tv_product_name;// 项目名
		TextView tv_lend_num;// 借款金额
		TextView tv_year_interest;// 年利率
		TextView tv_time_limit;// 投资期限
		NumberProgressBar pb_invest;// 投资进度
		ImageView iv_state;// 投资的状态
		TextView tv_money;
	}
}
