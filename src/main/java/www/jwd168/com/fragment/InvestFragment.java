/*
 * Shows investment projects in a list that pages through the loaded data locally and can be pulled
 * to refresh. Data comes from one GET request and is parsed with Gson; `page` holds every project
 * from the response, and `localInvestItem` holds the slice the adapter shows. The first `count`
 * items appear at once, and the footer button adds five more after a two-second delay. Scrolling
 * removes the footer once the slice reaches `maxSize`. Tapping a row opens a detail fragment on
 * the back stack with the chosen item.
 */
package www.jwd168.com.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import www.jwd168.com.R;
import www.jwd168.com.bean.InvestItem;
import www.jwd168.com.bean.InvestList;
import www.jwd168.com.view.NumberProgressBar;
import www.jwd168.com.view.PullDownListView;

/**
 * 我要投资的fragment
 * 
 */
public class InvestFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	protected static final String TAG = "InvestFragment";
	/**
	 * Created as an empty list but never read by the list or adapter.
	 */
	private LinkedList<String> mListItems;
	@ViewInject(R.id.pListView)
	private PullDownListView mPullRefreshListView;
	@ViewInject(R.id.fl_invest_loading)
	private FrameLayout fl_invest_loading;
	/**
	 * Latest parsed response; replaced on each successful request.
	 */
	private InvestList investListData;
	private Context mContext;
	private ListView actualListView;
	private MyAdapter mAdapter;
	/**
	 * Full project list from the last response; `loadMoreData` copies from it into
	 * `localInvestItem`.
	 */
	private List<InvestItem> page;
	/**
	 * Rows the adapter displays; a new instance is created on each response, so a refetch starts
	 * again from the first `count` rows.
	 */
	private List<InvestItem> localInvestItem;
	/**
	 * Size of `page` when it was parsed, used by `onScroll` to tell when every item is shown.
	 */
	private int maxSize;
	/**
	 * Number of rows shown right after a response.
	 */
	private int count=8;
	@ViewInject(R.id.bt_lv_footer)
	private Button bt_load;
	@ViewInject(R.id.ll_loading)
	private LinearLayout pb;
	/**
	 * Becomes false once the footer is removed, so `onScroll` removes it and shows the toast only
	 * once.
	 */
	private boolean hasFooter=true;
	/**
	 * Created on the UI thread, so delayed runnables posted to it run on that thread and can touch
	 * views.
	 */
	private Handler handler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		View view = inflater.inflate(R.layout.activity_ptr_list, null);
		(view.findViewById(R.id.iv_back)).setVisibility(View.GONE);
		((TextView)view.findViewById(R.id.tv_title)).setText("我的资产");
		handler=new Handler();
		// Must run before `initListener`, which uses the injected list, button and loading views.
		ViewUtils.inject(this, view);
		initListener();
		return view;
	}

	private void initListener() {
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						new NewDataTask().execute();
					}
				});
		
		bt_load.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pb.setVisibility(View.VISIBLE);
				bt_load.setVisibility(View.GONE);
				// The progress bar shows for two seconds before rows are appended, then the button
				// comes back and the adapter redraws.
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
		
		actualListView = mPullRefreshListView.getRefreshableView();
		mListItems = new LinkedList<String>();
		// The request is asynchronous, so `mAdapter` is created below before the response arrives;
		// the adapter is attached only in `processData`.
		getProjectListData();
		mAdapter = new MyAdapter();
		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(getActivity());
		soundListener.addSoundEvent(PullToRefreshBase.State.PULL_TO_REFRESH, R.raw.pull_event);
		soundListener.addSoundEvent(PullToRefreshBase.State.RESET, R.raw.reset_sound);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
		mPullRefreshListView.setOnPullEventListener(soundListener);
		mPullRefreshListView.setOnItemClickListener(this);
		mPullRefreshListView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null));
		
	}
	/**
	 * Appends up to five rows from `page`, starting where the shown slice ends. With 20 items and
	 * 8 shown, 13 < 20, so indices 8 to 12 are added. With 12 items and 8 shown, 13 < 12 is false,
	 * so indices 8 to 11 are added.
	 */
	private void loadMoreData() {
		int size = mAdapter.getCount();
		if(size+5<page.size()){
			for (int i = size; i < size+5; i++) {
				localInvestItem.add(page.get(i));
			}
		}else{
			for (int i = size; i < page.size(); i++) {
				localInvestItem.add(page.get(i));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs again after the request in `initListener`, so the list reloads and falls back to
		// its first `count` rows each time the fragment resumes.
		getProjectListData();
	}

	private void getProjectListData() {
		HttpUtils httpUtils = new HttpUtils();
		String uri = "http://www.lending.example/app/queryInvestList.do";
		httpUtils.send(HttpRequest.HttpMethod.GET, uri, new RequestCallBack<String>() {
			// 请求失败的时候调用
			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(fl_invest_loading.getContext(), "加载投资项目数据失败", Toast.LENGTH_SHORT)
						.show();
				fl_invest_loading.setVisibility(View.GONE);
			}

			// 请求成功的时候调用
			@Override
			public void onSuccess(ResponseInfo<String> resultInfo) {
				String json = resultInfo.result;
				processData(json);
			}
		});
	}

	/**
	 * Parses the response and shows the first rows. If the body, its pageBean or its page list is
	 * null, only the loading overlay is hidden, and the previous list and adapter stay as they
	 * were.
	 */
	private void processData(String data) {
		Gson gson = new Gson();
		investListData = gson.fromJson(data, InvestList.class);
		if (investListData != null) {
			if (investListData.getPageBean()!= null) {
				if (investListData.getPageBean().getPage() != null) {
					page = investListData.getPageBean().getPage();
					localInvestItem = new ArrayList<InvestItem>();
					maxSize = page.size();
					// With 5 items, all 5 are shown. With 20 items, indices 0 to 7 are copied.
					if (maxSize<=count) {
						localInvestItem.addAll(page);
					}else{
						for (int i = 0; i < count; i++) {
							localInvestItem.add(page.get(i));
						}
					}
					actualListView.setAdapter(mAdapter);
					fl_invest_loading.setVisibility(View.GONE);
					// The scroll listener is set only after data exists, and `onScroll` also
					// checks `localInvestItem` for null.
					actualListView.setOnScrollListener(this);
					return;
				}
			} 
		} 
		fl_invest_loading.setVisibility(View.GONE);
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if(localInvestItem!=null){
			// True once every parsed item has been appended. It also holds on the first scroll
			// when the response had `count` or fewer items.
			if(maxSize==localInvestItem.size()&&hasFooter){
				actualListView.removeFooterView(mPullRefreshListView.rl_lv_footer);
				Toast.makeText(getActivity(), "数据全部加载完成，没有更多数据！", Toast.LENGTH_LONG).show();
				hasFooter=false;
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		InvestDetailFragment idf = new InvestDetailFragment();
		Bundle bundle = new Bundle();
		// The position is reduced by one before indexing `localInvestItem`, so the first data row
		// is expected at position 1.
		bundle.putParcelable("currItemValue", localInvestItem.get(position-1));
		idf.setArguments(bundle);
		ft.addToBackStack(null).add(R.id.fl_content, idf);
		ft.hide(this);
		// Hides this fragment instead of replacing it, so it comes back with its list as it was
		// when back is pressed.
		ft.commitAllowingStateLoss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	/**
	 * 适配器
	 *
	 */
	private class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return localInvestItem.size();
		}

		@Override
		public InvestItem getItem(int position) {
			return localInvestItem.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so ids cannot tell rows apart.
			return 0;
		}

		/**
		 * Reuses the row's `ViewHolder` from its tag. Every field and icon is set on every call so
		 * that a recycled row shows nothing left from its previous item.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			View view;
			if (convertView==null) {
				viewHolder = new ViewHolder();
				view = LayoutInflater.from(getActivity()).inflate(R.layout.invest_item, null);
				viewHolder.tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
				viewHolder.tv_lend_num = (TextView) view.findViewById(R.id.tv_lend_num);
				viewHolder.tv_year_interest = (TextView) view.findViewById(R.id.tv_year_interest);
				viewHolder.tv_time_limit = (TextView) view.findViewById(R.id.tv_time_limit);
				viewHolder.pb_invest = (NumberProgressBar) view.findViewById(R.id.pb_invest);
				viewHolder.iv_state = (ImageView) view.findViewById(R.id.iv_state);
				view.setTag(viewHolder);
			}else{
				view = convertView;
				viewHolder = (ViewHolder) view.getTag();
			}
			//判断是否有对象
			if (localInvestItem==null||localInvestItem.size()==0) {
				return view;
			}
			
			//根据位置得到对应的对象
			InvestItem investItem = localInvestItem.get(position);
			
			viewHolder.tv_product_name.setText(investItem.getBorrowTitle());
			if (TextUtils.isEmpty(investItem.getUtil())) {
				viewHolder.tv_lend_num.setText(investItem.getBorrowAmount() + "元");
			} else {
				viewHolder.tv_lend_num.setText(investItem.getBorrowAmount()
						+ investItem.getUtil());
			}
			
			viewHolder.tv_year_interest.setText(investItem.getAnnualRate()+"%");
			
			String timeLimit;
			// `isDayThe` equal to 1 means the deadline is shown in months; any other value shows
			// days.
			if (investItem.getIsDayThe() == 1) {
				timeLimit = investItem.getDeadline() + "月";
			} else {
				timeLimit = investItem.getDeadline() + "天";
			}
			viewHolder.tv_time_limit.setText(timeLimit);
			
			// 设置当前进度条的值
			BigDecimal decimal = new BigDecimal(investItem.getSchedules());
			// Rounds the percentage half up to a whole number, for example 66.5 becomes 67 and
			// 66.4 becomes 66, before it is passed to the bar as an int.
			decimal = decimal.setScale(0, BigDecimal.ROUND_HALF_UP);
			double schedule = decimal.doubleValue();
			viewHolder.pb_invest.setProgress((int) schedule);
			// 如果当前投资进度是100%则把投资详情的进度条和文字改为原色
			if (investItem.getSchedules() == 100) {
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

			// A positive opening time takes priority over the borrow status. The string must parse
			// as a number, or `parseDouble` throws.
			if (!TextUtils.isEmpty(investItem.getOpenTime())
					&& Double.parseDouble(investItem.getOpenTime()) > 0) {
				viewHolder.iv_state
						.setBackgroundResource(R.drawable.icon_c_wait);
			} else {
				// 当前投资的项目状态; 先清掉复用行上的图标
				int borrowStatus = investItem.getBorrowStatus();
				viewHolder.iv_state.setBackgroundResource(0);
				//开始设置当前投资项目的状态图片
				switch (borrowStatus) {
				// Status 1 leaves the row with no icon.
				case 1:
					break;
				case 2:// 申请
					if (1 == investItem.getBorrowShow()) {
						// 购买
						viewHolder.iv_state
								.setBackgroundResource(R.drawable.buy);
					}
					break;
				case 3:// 结束
					viewHolder.iv_state.setBackgroundResource(R.drawable.over);
					break;
				case 4:// 审核
					if (2 == investItem.getBorrowShow()) {
						// 查看
						viewHolder.iv_state
								.setBackgroundResource(R.drawable.icon_c_hg);
					} else {
						// 还款
						viewHolder.iv_state
								.setBackgroundResource(R.drawable.repay);
					}
					break;
				case 5:// 完成
					viewHolder.iv_state
							.setBackgroundResource(R.drawable.repay_over);
					break;
				default:// 默认蓝色
					viewHolder.iv_state
							.setBackgroundResource(R.drawable.icon_c_lb);
					break;
				}
			}
			return view;
		}
		
	}
	
	/**
	 * Caches a row's child views in its tag so that reused rows skip `findViewById`.
	 */
	static class ViewHolder {
		TextView tv_product_name;   // 项目名
		TextView tv_lend_num;       // 借款金额
		TextView tv_year_interest;  // 年利率
		TextView tv_time_limit;     // 投资期限
		NumberProgressBar pb_invest;// 投资进度
		ImageView iv_state;         // 投资的状态
	}
	
	/**
	 * The refresh waits 1.5 seconds off the UI thread, then clears `page` and starts a new request
	 * on the UI thread. The shown rows come from `localInvestItem`, so they change only when the
	 * new response replaces that list.
	 */
	private class NewDataTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			SystemClock.sleep(1500);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// 更新的时候首先判断集合里面是否有数据，如果有则清空
			if (page == null) {
				// No data has been loaded yet, so the spinner is simply stopped.
				fl_invest_loading.setVisibility(View.GONE);
				mPullRefreshListView.onRefreshComplete();
			} else {
				page.clear();
				getProjectListData();
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
			}
		}
	}
}
