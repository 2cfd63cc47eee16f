/*
 * Shows a paged list of notices with pull-to-refresh and a footer button that loads more; tapping
 * a notice opens NoticeDetailUI with its id. After injection, init creates the HTTP client and
 * Gson, sets up the header, loads the first page and wires the listeners. loadNewData always
 * fetches page 1 and replaces viewList. loadMoreData appends the page named by curPage and
 * advances curPage. isMoreData and curPage are shared between the footer handler, the refresh
 * listener and both callbacks, and a refresh resets both of them.
 */
package www.jwd168.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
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
import www.jwd168.com.bean.NoticeInfo;
import www.jwd168.com.ui.NoticeDetailUI;
import www.jwd168.com.view.PullDownListView;

public class NewNoticeFragment extends Fragment {
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.pListView)
	private PullDownListView pListView;
	private MyAdapter adapter;
	private List<NoticeInfo.NewsList> viewList = new ArrayList<NoticeInfo.NewsList>();
	private HttpUtils httpUtils;
	private Gson gson;
	/**
	 * Set to false once a page comes back with fewer than 10 items; a refresh sets it back to
	 * true.
	 */
	private boolean isMoreData = true;// 是否还有更多数据
	/**
	 * This is the next page loadMoreData will request, because page 1 always comes from
	 * loadNewData.
	 */
	private int curPage = 2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_new_notice, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewUtils.inject(this, view);
		init();
	}

	private void init() {
		httpUtils = new HttpUtils(3000);
		gson = new Gson();
		initHeader();
		initData();
		initListener();
	}

	private void initHeader() {
		tv_title.setText(getString(R.string.home_new_notice));
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Pops this fragment off the back stack instead of finishing the activity.
				getFragmentManager().popBackStack();
			}
		});
	}

	private void initData() {

		// The request runs asynchronously, so its callback uses adapter only after the lines below
		// have set it.
		loadNewData();

		View emptyView = LayoutInflater.from(getActivity()).inflate(
				R.layout.loading_layout, null);
		// The loading layout is shown while the list has no items.
		pListView.setEmptyView(emptyView);
		adapter = new MyAdapter();
		pListView.setAdapter(adapter);
	}

	private void initListener() {
		pListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// A refresh restarts paging: the next footer tap asks for page 2 again and
						// the footer is enabled again.
						curPage = 2;
						isMoreData = true;
						pListView.bt_lv_footer.setText("加载更多数据");
						loadNewData();
					}
				});

		pListView.bt_lv_footer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Once no more data is expected, taps do nothing. Swapping the button for the
				// loading view prevents a second tap while a request is pending.
				if (isMoreData) {
					pListView.ll_loading.setVisibility(View.VISIBLE);
					pListView.bt_lv_footer.setVisibility(View.INVISIBLE);

					loadMoreData();
				}
			}
		});

		pListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// the pull-to-refresh header takes position 0
				NoticeInfo.NewsList item = adapter.getItem(position - 1);
				Intent intent = new Intent(getActivity(), NoticeDetailUI.class);
				// Only the notice id is passed on to the detail screen.
				intent.putExtra("id", item.id);
				startActivity(intent);
			}
		});
	}

	private void loadNewData() {

		RequestParams params = new RequestParams();
		Map<String, String> dataMap = new HashMap<String, String>();
		// Here the value is a string while loadMoreData uses an Integer, so the bodies are
		// {"curPage":"1"} and {"curPage":2}.
		dataMap.put("curPage", "1");
		String info = gson.toJson(dataMap);
		params.addBodyParameter("info", info);

		httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.lending.example/app/frontQueryNewsList.do",
				params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException e, String s) {
						// The refresh header is stopped on every path: on failure, with data and
						// without data.
						pListView.onRefreshComplete();
						Toast.makeText(pListView.getContext(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						String json = info.result;
						NoticeInfo noticeInfo = gson.fromJson(json,
								NoticeInfo.class);
						List<NoticeInfo.NewsList> list = noticeInfo.newsList;
						// An empty or absent list leaves the current items in place and only shows
						// a toast.
						if (list != null && list.size() > 0) {
							viewList.clear();
							viewList.addAll(list);
							adapter.notifyDataSetChanged();
							pListView.onRefreshComplete();
						} else {
							pListView.onRefreshComplete();
							Toast.makeText(getActivity(), "没有最新公告！",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	private void loadMoreData() {

		RequestParams params = new RequestParams();
		Map<String, Integer> dataMap = new HashMap<String, Integer>();
		// Post-increment sends the current page and then advances it, so the first tap sends 2 and
		// leaves curPage at 3.
		dataMap.put("curPage", curPage++);
		String info = gson.toJson(dataMap);
		params.addBodyParameter("info", info);

		httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.lending.example/app/frontQueryNewsList.do",
				params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException e, String s) {
						// 这一页没取到: 页码退回, 底部按钮可再点
						curPage--;
						pListView.ll_loading.setVisibility(View.INVISIBLE);
						pListView.bt_lv_footer.setVisibility(View.VISIBLE);
						Toast.makeText(pListView.getContext(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {

						String json = info.result;
						NoticeInfo noticeInfo = gson.fromJson(json,
								NoticeInfo.class);
						List<NoticeInfo.NewsList> list = noticeInfo.newsList;
						// The new items are appended after those already shown, unlike
						// loadNewData, which replaces them.
						viewList.addAll(list);

						adapter.notifyDataSetChanged();
						// The footer is restored before the end-of-data check, so that check can
						// relabel it.
						pListView.ll_loading.setVisibility(View.INVISIBLE);
						pListView.bt_lv_footer.setVisibility(View.VISIBLE);

						// A short page is treated as the last one: 7 items ends paging, while 10
						// items keeps the button active.
						if (list.size() >= 0 && list.size() < 10) {
							isMoreData = false;
							pListView.bt_lv_footer.setText("没有更多数据");
						}
					}
				});
	}

	private class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return viewList.size();
		}

		@Override
		public NoticeInfo.NewsList getItem(int position) {
			return viewList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.lv_notice_item, null);
				holder = new ViewHolder();
				holder.tv_item_title = (TextView) convertView
						.findViewById(R.id.tv_item_title);
				holder.tv_item_time = (TextView) convertView
						.findViewById(R.id.tv_item_time);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			NoticeInfo.NewsList newsList = viewList.get(position);
			holder.tv_item_title.setText(newsList.title);
			// The value is passed to DateUtils as epoch milliseconds and formatted with both date
			// and time for the device locale.
			Long time = newsList.publishTime.time;
			String formatDateTime = DateUtils.formatDateTime(getActivity(),
					time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
			holder.tv_item_time.setText(formatDateTime);
			return convertView;
		}
	}

	/**
	 * Caches a row's title and time views in its tag.
	 */
	static class ViewHolder {
		TextView tv_item_title;
		TextView tv_item_time;
	}
}
