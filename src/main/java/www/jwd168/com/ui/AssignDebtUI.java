/*
 * Lets the user put one of their debts up for transfer by auction. onCreate reads the
 * MyDebtInfo.Page "item" extra: initView uses it for the displayed sum and term, and addAssign
 * uses it for the request ids. initData fetches the auction-day options asynchronously into list.
 * Tapping the days row builds a dialog from that list, and the chosen selectValue goes into day.
 * addAssign checks the base price and day, then posts auth and info JSON, and closes the screen
 * when the server returns error "-1".
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import www.jwd168.com.R;
import www.jwd168.com.bean.DebtTimeInfo;
import www.jwd168.com.bean.MyDebtInfo;
import www.jwd168.com.utils.SPUtils;

/**
 * 申请债权转让
 */
public class AssignDebtUI extends Activity implements View.OnClickListener {

	private HttpUtils httpUtils;
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	private TextView tv_days;
	private TextView tv_limit;
	private TextView tv_sum;
	private EditText et_base;
	private EditText et_pwd;
	private EditText et_des;
	private View item_days;
	private List<DebtTimeInfo.AuctionDaysList> list;
	private int day;
	private MyDebtInfo.Page item;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_assign_debt);
		ViewUtils.inject(this);
		// Read before init because initView dereferences item right away; a missing extra makes
		// initView throw.
		item = (MyDebtInfo.Page) getIntent().getSerializableExtra("item");
		init();
	}

	private void init() {
		httpUtils = new HttpUtils();
		// gson is set here, before initData sends its request, because the success callback parses
		// with it.
		gson = new Gson();
		initHeader();
		initView();
		initData();
	}

	private void initHeader() {
		tv_title.setText("申请债权转让");
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	private void initView() {

		item_days = findViewById(R.id.item_auction_days);
		tv_days = (TextView) findViewById(R.id.tv_day);
		tv_limit = (TextView) findViewById(R.id.tv_limit);
		tv_sum = (TextView) findViewById(R.id.tv_sum);
		et_base = (EditText) findViewById(R.id.et_sum);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_des = (EditText) findViewById(R.id.et_des);

		// The activity itself handles the click and routes it in onClick by view id.
		item_days.setOnClickListener(this);

		// For example, recievedPI "5000" shows as "5000元", and deadline "6" shows as "6月".
		tv_sum.setText(item.recievedPI + "元");
		tv_limit.setText(item.deadline + "月");
	}

	private Gson gson;

	/**
	 * If this request fails, list stays null, so showAuctionDays does nothing and day can never be
	 * set.
	 */
	private void initData() {
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.lender-app.example/app/getAuctionDaysList.do",
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						Toast.makeText(AssignDebtUI.this, "获取竞拍期限失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						DebtTimeInfo debtTimeInfo = gson.fromJson(json,
								DebtTimeInfo.class);
						list = debtTimeInfo.auctionDaysList;

					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_auction_days:
			showAuctionDays();
			break;
		case R.id.btn_ok:
			addAssign();
			break;
		}

	}

	/**
	 * The checks run in order and the first failure shows a toast and returns, so the request is
	 * sent only when both checks pass.
	 */
	private void addAssign() {

		String base = et_base.getText().toString();
		if (TextUtils.isEmpty(base)) {
			Toast.makeText(this, "竞拍低价不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// day starts at 0 and only the dialog changes it, so 0 is taken to mean no choice has been
		// made yet.
		if (day == 0) {
			Toast.makeText(this, "竞拍期限不能为空", Toast.LENGTH_SHORT).show();
			return;
		}

		// The uid comes from SharedPreferences key "login_user_id", and is an empty string when
		// nothing is stored.
		Map<String, String> auth_map = new HashMap<String, String>();
		auth_map.put("uid",
				SPUtils.getString(AssignDebtUI.this, "login_user_id", ""));

		Map<String, String> info_map = new HashMap<String, String>();
		info_map.put("auctionBasePrice", base);
		info_map.put("investId", item.investId);
		info_map.put("debtSum", item.recievedPI);
		info_map.put("borrowId", item.borrowId);
		// Sent as text, so a chosen value of 7 becomes "7".
		info_map.put("auctionDays", day + "");
		RequestParams params = new RequestParams();
		// Both body parameters are JSON object strings, for example auth as {"uid":"123"}.
		params.addBodyParameter("auth", new Gson().toJson(auth_map));
		params.addBodyParameter("info", new Gson().toJson(info_map));
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.lender-app.example/app/addAssignmentDebt.do",
				params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						Toast.makeText(AssignDebtUI.this, "获取网络数据失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						try {
							JSONObject jsonObject = new JSONObject(json);
							String msg = jsonObject.getString("msg");
							Toast.makeText(AssignDebtUI.this, msg , Toast.LENGTH_SHORT).show();
							// The server message is shown in every case, but only error "-1"
							// closes the screen; any other code leaves the form open for another
							// try.
							if("-1".equals(jsonObject.getString("error"))){
								finish();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}

	private void showAuctionDays() {
		// the auction day list is loaded asynchronously and may not be there yet
		if (list == null) {
			return;
		}
		// items follows list index for index, so the dialog's which position maps straight back to
		// list.get(which).
		final String[] items = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			DebtTimeInfo.AuctionDaysList auctionDaysList = list.get(i);
			items[i] = auctionDaysList.selectName;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(AssignDebtUI.this);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// For example, tapping the second row sets day to list.get(1).selectValue and
				// shows that row's selectName.
				day = list.get(which).selectValue;
				tv_days.setText(items[which]);
			}
		});
		builder.show();

	}

}
