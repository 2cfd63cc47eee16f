/*
 * Shows the user's received messages as a paged pull-to-refresh list and opens a detail screen
 * when one is tapped. loadData fetches page 1 and installs a new adapter, while loadMoreData
 * fetches the next page and appends to it; both post the stored user id and the page number as
 * JSON body parameters. localMessageBean is the one list both requests fill and the adapter and
 * click listener read. curPage and totalPageNum decide whether the load button fetches more, and a
 * pull waits 1.5 s in the background, clears the list and reloads page 1.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.bean.MessageBean;
import www.jwd168.com.utils.SPUtils;
import www.jwd168.com.view.PullDownListView;

/**
 * 
 * 
 * 我的消息页面
 * 
 *
 */
public class MessageCenterUI extends Activity {
	protected static final String TAG = "MessageCenterUI";

	@ViewInject(R.id.iv_back)
	private ImageView iv_back;

	@ViewInject(R.id.tv_title)
	private TextView tv_title;

	@ViewInject(R.id.ll_loading)
	private LinearLayout ll_loading;

	@ViewInject(R.id.pListView)
	private PullDownListView pListView;

	private HttpUtils httpUtils;

	/**
	 * The 1-based page last requested: loadData resets it to 1, loadMoreData increments it before
	 * sending, and its failure callback decrements it again.
	 */
	private int curPage = 1;

	private Gson gson;

	private String json;

	private MyAdapter adapter;

	/**
	 * Grows only by appends; it is emptied only by GetDataTask before a reload.
	 */
	private List<MessageBean.ItemInfo> localMessageBean = new ArrayList<MessageBean.ItemInfo>();

	/**
	 * Bound to the same ll_loading view as the ll_loading field, so both names refer to one
	 * progress layout.
	 */
	@ViewInject(R.id.ll_loading)
	private LinearLayout pb;

	@ViewInject(R.id.bt_lv_footer)
	private Button bt_load;

	@ViewInject(R.id.rl_lv_footer)
	private RelativeLayout rl_lv_footer;

	private MessageBean messageBean;

	/**
	 * Taken from the last page-1 response; it is 0 until that arrives, so the load button then
	 * only shows the all-loaded toast.
	 */
	private int totalPageNum;

	/**
	 * Created during construction of the activity on the main thread, so the delayed runnable
	 * below runs on the UI thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_message_center);

		ViewUtils.inject(this);
		init();

	}

	private void init() {
		initHeader();
		initUtils();
		initData();
		initListener();

	}

	private void initListener() {
		pListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// Do work to refresh the list here.
				new GetDataTask().execute();

			}
		});

		bt_load.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pb.setVisibility(View.VISIBLE);
				bt_load.setVisibility(View.GONE);

				// After 1500 ms, more is fetched only while curPage is below totalPageNum; e.g. at
				// page 2 of 3 it requests page 3, and at 3 of 3 it shows the toast. loadMoreData
				// is asynchronous, so the button comes back before the rows arrive.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {

						if (curPage < totalPageNum) {
							loadMoreData();
							bt_load.setVisibility(View.VISIBLE);
							pb.setVisibility(View.GONE);
						} else {
							pb.setVisibility(View.INVISIBLE);
							bt_load.setVisibility(View.VISIBLE);
							Toast.makeText(MessageCenterUI.this, "数据全部加载完成", Toast.LENGTH_SHORT).show();
						}

					}
				}, 1500);
			}
		});

		pListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The click position runs one ahead of the list index, so position 1 maps to
				// element 0.
				String title = localMessageBean.get(position - 1).mailTitle;
				String result = localMessageBean.get(position - 1).sendTime.time;

				String msgID = localMessageBean.get(position - 1).id;

				// sendTime.time holds epoch milliseconds as a string; it is formatted with seconds
				// in the device time zone and sent with the title and id as the extras that
				// MessageDetailUI reads.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String time = formatter.format(new Date(Long.parseLong(result)));

				Intent intent = new Intent(MessageCenterUI.this, MessageDetailUI.class);
				intent.putExtra("title", title);
				intent.putExtra("time", time);
				intent.putExtra("msgID", msgID);
				startActivity(intent);
			}
		});
	}

	private void initUtils() {
		gson = new Gson();
		// The argument is xUtils' connection timeout in milliseconds.
		httpUtils = new HttpUtils(3000);
	}

	private void initHeader() {
		tv_title.setText("消息中心");
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}
		});

		ListView rfView = pListView.getRefreshableView();
		rfView.setBackgroundColor(Color.WHITE);
		rfView.setPadding(20, 0, 20, 0);

		// The list shows this view while the adapter has no rows.
		View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
		pListView.setEmptyView(emptyView);

	}

	private void initData() {
		loadData();
	}

	private void loadData() {

		String uid = SPUtils.getString(this, "login_user_id", "");

		Map<String, String> auth_map = new HashMap<String, String>();
		auth_map.put("uid", uid);

		Map<String, String> info_map = new HashMap<String, String>();
		// The reset makes every call, including a pull refresh, start again from the first page.
		curPage = 1;
		info_map.put("curPage", String.valueOf(curPage));

		RequestParams params = new RequestParams();
		params.addBodyParameter("auth", gson.toJson(auth_map));
		params.addBodyParameter("info", gson.toJson(info_map));
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.lending-app.example/app/queryReviceMsgList.do", params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				json = responseInfo.result;

				messageBean = processData(json);
				// addAll appends without clearing; page 1 replaces old rows only because
				// GetDataTask clears the list first.
				localMessageBean.addAll(messageBean.pageBean.page);

				totalPageNum = Integer.parseInt(messageBean.pageBean.totalPageNum);

				// A new adapter is set on every successful page-1 load; loadMoreData then notifies
				// whichever adapter this set last.
				adapter = new MyAdapter();
				pListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();

				// Both callbacks end the pull indicator, so a failed refresh does not leave it
				// spinning.
				pListView.onRefreshComplete();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(MessageCenterUI.this, "获取服务器数据失败", Toast.LENGTH_SHORT).show();
				pListView.onRefreshComplete();
			}
		});

	}

	private void loadMoreData() {

		String uid = SPUtils.getString(this, "login_user_id", "");

		Map<String, String> auth_map = new HashMap<String, String>();
		auth_map.put("uid", uid);

		Map<String, String> info_map = new HashMap<String, String>();
		// The pre-increment updates the field before sending; e.g. from 1 it requests page 2.
		info_map.put("curPage", String.valueOf(++curPage));

		RequestParams params = new RequestParams();
		params.addBodyParameter("auth", gson.toJson(auth_map));
		params.addBodyParameter("info", gson.toJson(info_map));
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.lending-app.example/app/queryReviceMsgList.do", params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				json = responseInfo.result;

				messageBean = processData(json);

				for (int i = 0; i < messageBean.pageBean.page.size(); i++) {
					localMessageBean.add(messageBean.pageBean.page.get(i));
				}

				adapter.notifyDataSetChanged();

			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// 这一页没取到, 页码退回
				curPage--;
				Toast.makeText(MessageCenterUI.this, "获取服务器数据失败", Toast.LENGTH_SHORT).show();
			}
		});

	}

	private MessageBean processData(String json) {
		return gson.fromJson(json, MessageBean.class);
	}

	/**
	 * doInBackground only sleeps 1500 ms off the UI thread and returns null; onPostExecute runs on
	 * the UI thread, where it clears the list and reloads.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			// 休眠1.5秒
			SystemClock.sleep(1500);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Clearing before loadData keeps the new page 1 from being appended to the old rows.
			localMessageBean.clear();
			// 列表已清空, 告诉适配器
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}

			loadData();
		}
	}

	/**
	 * Reads localMessageBean directly, so every change to that list needs notifyDataSetChanged.
	 */
	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return localMessageBean.size();
		}

		@Override
		public Object getItem(int position) {
			return localMessageBean.get(position);
		}

		@Override
		public long getItemId(int position) {
			// All rows report id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder holder = null;
			// Recycled rows keep their holder in the view tag, so findViewById runs only when a
			// row is first inflated.
			if (convertView == null) {
				holder = new viewHolder();
				convertView = View.inflate(MessageCenterUI.this, R.layout.item_my_message, null);
				holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(holder);
			} else {
				holder = (viewHolder) convertView.getTag();
			}

			String title = localMessageBean.get(position).mailTitle;

			holder.tv_title.setText(title);

			// The list shows only the date part, while the detail screen receives the time with
			// seconds.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			String time = localMessageBean.get(position).sendTime.time;
			String result = formatter.format(new Date(Long.parseLong(time)));
			holder.tv_time.setText(result);

			return convertView;
		}

	}

	static class viewHolder {
		TextView tv_title;
		TextView tv_time;
	}

}
