/*
 * Lists transferable debts with pull-to-refresh and a load-more footer. The whole list arrives in
 * one GET response, which is kept in cache and parsed into debtItems. localDebtItem holds only the
 * rows shown: it starts with the first eight and grows by five per footer tap, and MyAdapter reads
 * nothing else. onScroll removes the footer once every item is shown. A pull-to-refresh clears the
 * shown rows and the cache, then fetches again. Tapping a row opens DebtDetailFragment over this
 * page on the back stack.
 */
package www.jwd168.com.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.SoundPullEventListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.bean.DebtItem;
import www.jwd168.com.bean.DebtList;
import www.jwd168.com.view.PullDownListView;

public class DebtFragment extends Fragment implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {

	@ViewInject(R.id.pListView)
	private PullDownListView mPullRefreshListView;
	@ViewInject(R.id.bt_lv_footer)
	private Button bt_load;
	@ViewInject(R.id.ll_loading)
	private LinearLayout pb;
	@ViewInject(R.id.fl_invest_loading)
	private FrameLayout fl_invest_loading;

	private View moreData;
	private MyAdapter mAdapter;
	private Context mContext;
	private ListView actualListView;
	/**
	 * Last parsed response; debtItems is its page list.
	 */
	private DebtList debtList;
	private Handler handler;

	/**
	 * Number of rows shown after a parse; later rows arrive five at a time through loadMoreData.
	 */
	private int count = 8;
	/**
	 * 网络返回最多可显示数据
	 */
	private int maxSize;
	/**
	 * The rows shown, always a prefix of debtItems; the adapter counts and reads only this list.
	 */
	private List<DebtItem> localDebtItem = new ArrayList<DebtItem>();
	/**
	 * True until onScroll has removed the footer for a fully shown list; a pull-to-refresh puts the
	 * footer back and sets it to true again.
	 */
	private boolean hasFooter = true;
	/**
	 * Holds the last successful response under "data". Once filled, getProjectListData reparses
	 * it instead of fetching; pull-to-refresh clears it so that the list is fetched again.
	 */
	private Map<String, String> cache = new HashMap<String, String>();
	/**
	 * Every item from the last parsed response, including those not yet shown.
	 */
	private List<DebtItem> debtItems;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initContext();
		View view = inflater.inflate(R.layout.activity_ptr_list, null);
		// Created on the main thread, so the delayed load-more work posted through it changes the
		// list on the UI thread.
		handler = new Handler();
		ViewUtils.inject(this, view);
		initListener();
		return view;
	}

	private void initContext() {
		mContext = getActivity();
	}

	private void initListener() {
		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Do work to refresh the list here.
						new NewDataTask().execute();
					}
				});

		// The footer button shows the progress row for two seconds, then appends the next rows,
		// restores the button and refreshes the adapter.
		bt_load.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pb.setVisibility(View.VISIBLE);
				bt_load.setVisibility(View.GONE);
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						loadMoreData();
						bt_load.setVisibility(View.VISIBLE);
						pb.setVisibility(View.GONE);
						mAdapter.notifyDataSetChanged();
					}
				}, 2000);
			}
		});

		// Taken before getProjectListData, whose success callback attaches the adapter to this
		// list.
		actualListView = mPullRefreshListView.getRefreshableView();

		getProjectListData();
		mAdapter = new MyAdapter();

		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(
				mContext);
		soundListener.addSoundEvent(PullToRefreshBase.State.PULL_TO_REFRESH, R.raw.pull_event);
		soundListener.addSoundEvent(PullToRefreshBase.State.RESET, R.raw.reset_sound);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
		mPullRefreshListView.setOnPullEventListener(soundListener);
		mPullRefreshListView.setOnItemClickListener(this);
		mPullRefreshListView.setEmptyView(LayoutInflater.from(mContext).inflate(
				R.layout.view_empty, null));
	}

	/**
	 * Appends up to five items after those shown, starting at the adapter's count. With 20 items
	 * and 8 shown it adds items 8 to 12, then 13 to 17, then only 18 and 19, because 18 + 5 is not
	 * below 20. The caller must notify the adapter afterwards.
	 */
	private void loadMoreData() {
		int size = mAdapter.getCount();

		if (size + 5 < debtItems.size()) {
			for (int i = size; i < size + 5; i++) {
				localDebtItem.add(debtItems.get(i));
			}
		} else {
			for (int i = size; i < debtItems.size(); i++) {
				localDebtItem.add(debtItems.get(i));
			}
		}

	}

	/**
	 * Sends a request only while cache is empty. A success stores the raw JSON under "data",
	 * parses it and attaches the adapter; a failure toasts and hides the loading overlay. With
	 * cache filled, the stored JSON is reparsed without a request.
	 */
	private void getProjectListData() {

		HttpUtils httpUtils = new HttpUtils();
		if (0 == cache.size()) {
			httpUtils
					.send(HttpRequest.HttpMethod.GET,
							"https://api.lending.example/app/queryFrontAllDebt.do",
							new RequestCallBack<String>() {

								@Override
								public void onFailure(HttpException error,
										String msg) {
									Toast.makeText(mContext, "加载投资项目数据失败",
											Toast.LENGTH_SHORT).show();
									fl_invest_loading.setVisibility(View.GONE);
								}

								@Override
								public void onSuccess(
										ResponseInfo<String> responseInfo) {
									String json = responseInfo.result;
									cache.put("data", json);
									processData(json);
									actualListView.setAdapter(mAdapter);
									fl_invest_loading.setVisibility(View.GONE);
								}
							});
		} else {
			String json = cache.get("data");
			processData(json);
		}

	}

	/**
	 * Replaces debtItems and maxSize from the JSON and appends the first count items to
	 * localDebtItem, or all of them when there are no more than count. For example, 5 items adds
	 * all five, while 20 adds items 0 to 7. It appends, so NewDataTask clears localDebtItem before
	 * fetching again.
	 */
	private void processData(String json) {
		Gson gson = new Gson();
		debtList = gson.fromJson(json, DebtList.class);
		debtItems = debtList.getPageBean().getPage();
		maxSize = debtItems.size();
		if (count >= maxSize) {
			localDebtItem.addAll(debtItems);
		} else {
			for (int i = 0; i < count; i++) {
				localDebtItem.add(debtItems.get(i));
			}
		}
		// Registered only after a parse: before that, maxSize and the shown count are both 0, and
		// onScroll would treat the list as fully loaded.
		actualListView.setOnScrollListener(this);
	}

	// 需要手动进行ListView设置监听类型为OnScrollListener
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		// This runs once per load, because hasFooter turns false here and only a refresh sets it
		// back. An empty response also meets the size test and gets the no-data toast.
		if (maxSize == localDebtItem.size() && hasFooter) {
			actualListView.removeFooterView(mPullRefreshListView.rl_lv_footer);
			if (null != localDebtItem && localDebtItem.size() >= 1) {
				Toast.makeText(mContext, "数据全部加载完成！", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(mContext, "没有数据！", Toast.LENGTH_LONG).show();
			}
			hasFooter = false;
			mAdapter.notifyDataSetChanged();
			mPullRefreshListView.onRefreshComplete();
		}

	}

	/**
	 * Shows localDebtItem rows, reusing each row's views through a ViewHolder kept as the view's
	 * tag.
	 */
	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return localDebtItem.size();
		}

		@Override
		public Object getItem(int position) {

			return localDebtItem.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			View view = null;
			// A recycled row already carries its ViewHolder, so findViewById runs only for newly
			// inflated rows.
			if (null == convertView) {
				holder = new ViewHolder();
				view = LayoutInflater.from(mContext).inflate(
						R.layout.debt_item, null);
				holder.tv_out_invest_num = (TextView) view
						.findViewById(R.id.tv_out_invest_num);
				holder.tv_year_interest = (TextView) view
						.findViewById(R.id.tv_year_interest);
				holder.tv_price_limit = (TextView) view
						.findViewById(R.id.tv_price_limit);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}
			DebtItem debtItem = localDebtItem.get(position);

			holder.tv_out_invest_num.setText(debtItem.getDebtSum()+"元");
			holder.tv_year_interest.setText(debtItem.getAnnualRate() + "%");
			holder.tv_price_limit.setText(debtItem.getAuctionBasePrice() + "");

			return view;
		}
	}

	static class ViewHolder {
		TextView tv_out_invest_num, tv_year_interest, tv_price_limit;
	}

	/**
	 * Pull-to-refresh work: waits 1.5 s off the main thread, then on the main thread rebuilds the
	 * list from a new request.
	 */
	private class NewDataTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Simulates a background job.
			SystemClock.sleep(1500);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (null == localDebtItem) {
				fl_invest_loading.setVisibility(View.GONE);
			} else {
				localDebtItem.clear();
				// With the cache cleared, getProjectListData sends a new request instead of
				// reparsing the old response.
				cache.clear();
				if (!hasFooter) {
					// Puts back the footer that onScroll removed, so the new list can load more
					// again.
					actualListView.addFooterView(mPullRefreshListView.rl_lv_footer);
					hasFooter = true;
				}
				getProjectListData();
				// This runs before the response arrives, so the list shows empty until the
				// callback fills it.
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
			}

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		DebtDetailFragment idf = new DebtDetailFragment();
		Bundle bundle = new Bundle();
		// The click position counts one row ahead of localDebtItem, so position 1 maps to item 0.
		bundle.putSerializable(DebtItem.class.getSimpleName(),
				localDebtItem.get(position-1));
		idf.setArguments(bundle);
		// The detail page is added to fl_content and this page is hidden in one back-stack entry,
		// so popping it shows the list again without rebuilding it.
		ft.add(R.id.fl_content, idf).addToBackStack(null).hide(this);
		ft.commitAllowingStateLoss();
	}

}
