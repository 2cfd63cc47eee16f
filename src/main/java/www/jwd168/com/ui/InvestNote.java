/*
 * Lists the investment records of one borrow, whose id comes from the launching intent's
 * "borrowId" extra. initData sends that id as a JSON object in the "info" query parameter of a GET
 * request; the success callback parses the reply into investRecordList, attaches mAdapter and
 * hides the loading frame. MyAdapter reads investRecordList directly, so it reports zero rows
 * until a parsed list exists, and each row shows the investor's name, the amount with a 元 suffix
 * and a reformatted time. A reply without a record list gets an inflated empty view; a failed
 * request or a non-JSON body shows a toast.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.bean.InvestRecord;
import www.jwd168.com.bean.InvestRecordList;

public class InvestNote extends Activity {

	protected static final String TAG = "InvestNote";

	@ViewInject(R.id.lv)
	private ListView lv;

	/**
	 * Written only by the success callback and read by every MyAdapter method; null until a reply
	 * parses.
	 */
	private InvestRecordList investRecordList;

	private MyAdapter mAdapter;

	@ViewInject(R.id.fl_invest_loading)
	private FrameLayout fl_invest_loading;

	@ViewInject(R.id.tv_title)
	private TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_note);
		// Fills the @ViewInject fields and binds the @OnClick back handler; it must follow
		// setContentView and come before init uses tv_title.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		tv_title.setText("投资记录");
		initData();
		// mAdapter is created right after the request is sent; the callback that attaches it runs
		// only once the reply arrives.
		initAdapter();
	}

	private void initAdapter() {
		mAdapter = new MyAdapter();
	}

	private void initData() {
		HttpUtils httpUtils = new HttpUtils();
		Map<String, String> info_map = new HashMap<String, String>();
		String borrowId = getIntent().getStringExtra("borrowId");
		info_map.put("borrowId", borrowId);

		RequestParams params = new RequestParams();
		// The map is serialised to a JSON string such as {"borrowId":"12"} and sent as one query
		// value, not as separate parameters.
		params.addQueryStringParameter("info", new Gson().toJson(info_map));
		httpUtils.send(HttpRequest.HttpMethod.GET,
				"http://www.lender.example/app/queryInvestRecord.do", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(InvestNote.this, "获取投资记录数据失败！",
								Toast.LENGTH_SHORT).show();

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						try {
							investRecordList = new Gson().fromJson(json,
									InvestRecordList.class);
						} catch (JsonSyntaxException e) {
							// 非 JSON 的应答 (如出错页) 按失败处理
							onFailure(null, json);
							// Returning here skips setAdapter and hiding the loading frame, so the
							// loading view stays on screen.
							return;
						}
						// Once attached, the adapter's getCount reads the freshly parsed
						// investRecordList.
						lv.setAdapter(mAdapter);
						fl_invest_loading.setVisibility(View.GONE);

						// The empty view is added only when the reply parsed but had no
						// investList; a present but empty list gets none and just shows zero rows,
						// and a null parse result gets neither.
						if (investRecordList != null
								&& investRecordList.getInvestList() == null) {
							// 空页须放进布局才显示
							View empty = LayoutInflater.from(InvestNote.this).inflate(R.layout.empty_data_layout, null);
							((ViewGroup) lv.getParent()).addView(empty);
							lv.setEmptyView(empty);
						}
					}
				});
	}

	@OnClick(R.id.iv_back)
	public void back(View view) {
		finish();
	}

	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// 无数据时列表为空
			if (investRecordList == null || investRecordList.getInvestList() == null) {
				return 0;
			}
			return investRecordList.getInvestList().size();
		}

		@Override
		public InvestRecord getItem(int position) {
			// The list view asks only for positions below getCount, so the record list is non-null
			// here.
			return investRecordList.getInvestList().get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; rows are told apart only by position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			InvestRecord investRecord = getItem(position);
			View v = null;
			ViewHolder viewHolder = null;
			// A new row inflates the item layout and caches its three text views in a ViewHolder
			// stored as the view's tag; a recycled row takes the holder back from the tag instead
			// of searching again.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				v = LayoutInflater
						.from(InvestNote.this)
						.inflate(R.layout.activity_invest_record_item, null);
				viewHolder.tv_invester = (TextView) v
						.findViewById(R.id.tv_invester);
				viewHolder.tv_invest_amount = (TextView) v
						.findViewById(R.id.tv_invest_amount);
				viewHolder.tv_invest_time = (TextView) v
						.findViewById(R.id.tv_invest_time);
				v.setTag(viewHolder);
			} else {
				v = convertView;
				viewHolder = (ViewHolder) v.getTag();
			}

			viewHolder.tv_invester.setText(investRecord.getUsername());
			viewHolder.tv_invest_amount.setText(investRecord.getInvestAmount()
					+ "元");
			// Server time in yyyy-MM-dd HH:mm:ss is shown as yyyy/MM/dd HH:mm, dropping seconds;
			// if parsing fails the server's text is shown as it is.
			String time = investRecord.getInvestTime();
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat showFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
			try {
				viewHolder.tv_invest_time.setText(showFormat.format(format
						.parse(time)));
			} catch (Exception e) {
				viewHolder.tv_invest_time.setText(time);
			}
			return v;
		}
	}

	/**
	 * Being static, a holder keeps no reference to the activity; there is one per inflated row
	 * view, kept in its tag.
	 */
	static class ViewHolder {
		TextView tv_invester; // 投资人
		TextView tv_invest_amount; // 投资金额
		TextView tv_invest_time; // 投资时间
	}

}
