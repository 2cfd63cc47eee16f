/*
 * Shows the detail page for one loan listing, first from the list item passed in the arguments and
 * then again from a detail request, and lets the user act on it. onCreateView injects the views,
 * fills them from the list item, checks the login state and requests the detail; onResume repeats
 * the account and detail requests each time the page returns. A login user id stored in
 * preferences gates investing and the product, record and repayment screens. An empty id opens the
 * login screen with request code 82, and its result triggers the balance request. Investing needs
 * the detail response, because its publisher is compared with the login id first.
 */
package www.jwd168.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.bean.InvestDetail;
import www.jwd168.com.bean.InvestItem;
import www.jwd168.com.bean.UserLoginAccountInfo;
import www.jwd168.com.ui.InvestNote;
import www.jwd168.com.ui.InvestNow;
import www.jwd168.com.ui.LoginUI;
import www.jwd168.com.ui.ProductDetail;
import www.jwd168.com.ui.RepayWay;
import www.jwd168.com.utils.SPUtils;
import www.jwd168.com.view.NumberProgressBar;

public class InvestDetailFragment extends Fragment {

	@ViewInject(R.id.tv_title)
	private TextView tv_title;

	@ViewInject(R.id.fl_invest_loading)
	private FrameLayout fl_invest_loading;

	@ViewInject(R.id.tv_product_name)
	private TextView tv_product_name;

	// 标总额
	@ViewInject(R.id.tv_lend_num)
	private TextView tv_lend_num;

	@ViewInject(R.id.tv_year_interest)
	private TextView tv_year_interest;

	@ViewInject(R.id.tv_time_limit)
	private TextView tv_time_limit;

	@ViewInject(R.id.pb_invest)
	private NumberProgressBar pb_invest;
	// 剩余标总数
	@ViewInject(R.id.tv_may_invest)
	private TextView tv_may_invest;

	@ViewInject(R.id.iv_invest)
	private ImageView iv_invest;
	// 还款方式
	@ViewInject(R.id.tv_huan_kuan_way)
	private TextView tv_huan_kuan_way;

	@ViewInject(R.id.bt_invest_now)
	private Button bt_invest_now;

	@ViewInject(R.id.tv_login)
	private TextView tv_login;

	@ViewInject(R.id.tv_please)
	private TextView tv_please;

	@ViewInject(R.id.tv_o)
	private TextView tv_o;

	/**
	 * 用户名
	 */
	private String userAccount;

	/**
	 * List item read from the "currItemValue" argument in init; the display, investNow and
	 * loadBidDetail all read it.
	 */
	private InvestItem currItemValue;
	/**
	 * Listing id, copied only when the list item is present; the detail and record screens receive
	 * it as borrowId.
	 */
	private String id;
	private Context mContext;

	/**
	 * 详细数据对象
	 */
	private InvestDetail investDetail;

	/**
	 * Built in init and shared by the account request and the detail request.
	 */
	private HttpUtils httpUtils;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Must run before init, because initIsLogin reads preferences through mContext.
		initContext();

		View view = inflater.inflate(R.layout.fragment_ptr_list_detail, null);
		// Injection must come before init, which writes to the injected views; it also binds the
		// @OnClick handlers.
		ViewUtils.inject(this, view);
		init();

		// onResume also calls this, so the first display sends two detail requests.
		loadBidDetail();

		return view;
	}

	/**
	 * Built in init and used only for the account request and its response; loadBidDetail creates
	 * its own Gson instances.
	 */
	private Gson gson;

	/**
	 * 初始化上下文数据
	 */
	private void initContext() {
		mContext = getActivity();
	}

	/**
	 * 页面初始化数据
	 */
	private void init() {
		httpUtils = new HttpUtils(3000);
		gson = new Gson();
		tv_title.setText("项目列表详情");
		// The fragment must be created with arguments; getArguments() returning null would throw
		// here.
		currItemValue = getArguments().getParcelable("currItemValue");

		if (currItemValue != null) {
			// The loading overlay is hidden only when a list item was passed.
			fl_invest_loading.setVisibility(View.GONE);

			id = currItemValue.getId();
			initAdapterData();
		}

		initIsLogin();

		initRepayWay();
	}

	/**
	 * 初始化还款方式
	 */
	private void initRepayWay() {
		// Maps the payment mode to a label; for example 2 shows "先息后本", and any value outside 1 to
		// 4 shows "无".
		int paymentMode = currItemValue.getPaymentMode();
		switch (paymentMode) {
		case 1:
			tv_huan_kuan_way.setText("分期还款");
			break;
		case 2:
			tv_huan_kuan_way.setText("先息后本");
			break;
		case 3:

			tv_huan_kuan_way.setText("秒还");
			break;
		case 4:

			tv_huan_kuan_way.setText("一次性还款");
			break;
		default:
			tv_huan_kuan_way.setText("无");
			break;
		}
	}

	/**
	 * 初始化是否在登录状态
	 */
	private void initIsLogin() {
		// The empty default means no user is logged in, so no account request is sent.
		String user_id = SPUtils.getString(mContext, "login_user_id", "");
		if (!TextUtils.isEmpty(user_id)) {
			showUserAccount();
		}
	}

	/**
	 * 设置适配器的数据
	 */
	private void initAdapterData() {

		tv_product_name.setText(currItemValue.getBorrowTitle());

		// getUtil is used as the amount's unit suffix; for example an amount of 50000 with an
		// empty unit shows "50000元".
		if (TextUtils.isEmpty(currItemValue.getUtil())) {
			tv_lend_num.setText(currItemValue.getBorrowAmount() + "元");
		} else {
			tv_lend_num.setText(currItemValue.getBorrowAmount()
					+ currItemValue.getUtil());
		}

		tv_year_interest.setText(currItemValue.getAnnualRate() + "%");
		// An isDayThe of 1 means months, anything else days; for example deadline 6 shows "6个月"
		// with 1 and "6天" with 0.
		tv_time_limit.setText(currItemValue.getDeadline() + (currItemValue.getIsDayThe() == 1 ? "个月" : "天"));

		// Rounds half up to a whole percent for the bar; for example 66.5 becomes 67.
		double schedulePercent = new BigDecimal(currItemValue.getSchedules()).setScale(0,
				BigDecimal.ROUND_HALF_UP).doubleValue();

		pb_invest.setProgress((int) schedulePercent);

		// Only exactly 100 turns the bar green; 99.6 fills the bar to 100 but stays blue.
		if (currItemValue.getSchedules() == 100) {
			pb_invest.setReachedBarColor(Color.parseColor("#00b542"));
			pb_invest.setProgressTextColor(Color.parseColor("#00b542"));
		} else {
			pb_invest.setReachedBarColor(Color.parseColor("#007de3"));
			pb_invest.setProgressTextColor(Color.parseColor("#007de3"));
		}

		if (TextUtils.isEmpty(currItemValue.getUtil())) {
			tv_may_invest.setText(currItemValue.getInvestNum() + "元");
		} else {
			tv_may_invest.setText(currItemValue.getInvestNum()
					+ currItemValue.getUtil());
		}

		// 标剩余时间
		if (!TextUtils.isEmpty(currItemValue.getOpenTime())
				&& Double.parseDouble(currItemValue.getOpenTime()) > 0) {
			// A positive open time means bidding has not opened yet, so the wait stamp is shown,
			// the status switch is skipped and the button keeps its layout text. A non-numeric
			// open time would make parseDouble throw.
			iv_invest.setBackgroundResource(R.drawable.icon_c_wait);
		} else {
			int borrow_status = currItemValue.getBorrowStatus();
			// Status 1 changes nothing. Status 2 stamps only when borrowShow is 1. Status 3 and 5
			// grey the button. Status 4 splits on borrowShow 2. Any other value is shown as "流标".
			switch (borrow_status) {
			case 1:
				break;
			case 2:
				if (1 == currItemValue.getBorrowShow()) {
					iv_invest.setBackgroundResource(R.drawable.buytamp);
				}
				break;
			case 3:
				iv_invest.setBackgroundResource(R.drawable.overtamp);
				// Greying only changes the look; investNow still handles clicks, deciding by
				// status.
				bt_invest_now.setBackgroundColor(Color.parseColor("#B5B5B7"));
				bt_invest_now.setText("抢光了");
				break;
			case 4:
				if (2 == currItemValue.getBorrowShow()) {
					iv_invest.setBackgroundResource(R.drawable.icon_c_hg);
					bt_invest_now.setText("正在回购");
				} else {
					iv_invest.setBackgroundResource(R.drawable.repaytamp);

					bt_invest_now.setBackgroundColor(Color.parseColor("#B5B5B7"));
					bt_invest_now.setText("还款中");
				}
				break;
			case 5:
				iv_invest.setBackgroundResource(R.drawable.repay_over_tamp);
				bt_invest_now.setBackgroundColor(Color.parseColor("#B5B5B7"));
				bt_invest_now.setText("已还完");
				break;
			default:
				iv_invest.setBackgroundResource(R.drawable.icon_c_lb);
				bt_invest_now.setText("流标");
				break;
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * 标签跳转到登录页面
	 * 
	 * @param v
	 */
	@OnClick(R.id.tv_login)
	public void getLogIn(View v) {

		// After login tv_login shows the balance, so clicking it then does nothing.
		String user_id = SPUtils.getString(mContext, "login_user_id", "");
		if (TextUtils.isEmpty(user_id)) {
			logIn();
		}
	}

	// 跳转到登录界面
	private void logIn() {
		Intent intent = new Intent(mContext, LoginUI.class);

		// Request code 82 is the one onActivityResult checks.
		startActivityForResult(intent, 82);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode and data are ignored, so any return from the login screen sends the account
		// request with whatever id is stored at that time.
		if (requestCode == 82) {

			showUserAccount();
		}
	}


	/**
	 * Posts the user id as JSON in the auth field; for example uid 123 sends auth={"uid":"123"}. A
	 * failed request is silently ignored.
	 */
	private void showUserAccount() {

		String uid = SPUtils.getString(mContext, "login_user_id", "");

		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", uid);

		String auth = gson.toJson(map);

		RequestParams params = new RequestParams();
		params.addBodyParameter("auth", auth);

		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://www.lending.example/app/queryHome.do", params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;

						processView(json);
					}

					@Override
					public void onFailure(HttpException error, String msg) {

					}
				});
	}

	/**
	 * An error value of "-1" counts as success: the usable amount and username are saved to
	 * preferences and the login prompt becomes a balance label. Any other value shows the server's
	 * msg as a toast.
	 */
	protected void processView(String json) {
		UserLoginAccountInfo userLoginAccountInfo = gson.fromJson(json,
				UserLoginAccountInfo.class);

		if ("-1".equals(userLoginAccountInfo.error)) {
			SPUtils.putString(mContext, "login_user_useful_RMB",
					userLoginAccountInfo.usableAmount);
			tv_please.setText("余额（元）:");

			tv_o.setVisibility(View.INVISIBLE);

			tv_login.setText(userLoginAccountInfo.usableAmount);
			SPUtils.putString(mContext, "login_user_name",
					userLoginAccountInfo.username);
		} else {
			Toast.makeText(mContext, userLoginAccountInfo.msg, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Refreshes the balance and the listing each time the page comes back, for example after
	 * returning from the investing screen.
	 */
	@Override
	public void onResume() {
		super.onResume();
		String user_id = SPUtils.getString(mContext, "login_user_id", "");
		if (!TextUtils.isEmpty(user_id)) {
			showUserAccount();
		}

		loadBidDetail();
	}

	/**
	 * 立即投资
	 */
	@OnClick(R.id.bt_invest_now)
	public void investNow(View v) {

		// Decides by the list item's status, not the detail's. Only status 2 with borrowShow 1 can
		// lead to investing; status 1, or status 2 with another borrowShow, does nothing at all.
		int borrow_status = currItemValue.getBorrowStatus();
		switch (borrow_status) {
		case 1:
			break;
		case 2:
			if (1 == currItemValue.getBorrowShow()) {

				String user_id = SPUtils.getString(mContext, "login_user_id",
						"");

				if (TextUtils.isEmpty(user_id)) {

					logIn();

				} else {
					// 详情未到 (或获取失败) 时不知道发标人
					if (investDetail == null) {
						Toast.makeText(mContext, "获取投资数据失败！", Toast.LENGTH_SHORT).show();
						return;
					}
					// TextUtils.equals is also true when both values are null, and the publisher
					// must use the same id format as the stored login id.
					if(TextUtils.equals(investDetail.getPublisher(), SPUtils.getString(mContext, "login_user_id", ""))){
						
						Toast.makeText(mContext, "不能投自己发的标！", Toast.LENGTH_SHORT).show();
						return;
					}
					
					Intent intent = new Intent(mContext, InvestNow.class);
					Bundle bundle = new Bundle();
					// The investing screen receives the list item as "currItem" inside a nested
					// bundle under the key "bundle".
					bundle.putParcelable("currItem", currItemValue);
					intent.putExtra("bundle", bundle);
					startActivity(intent);
				}

			}
			break;
		case 3:
			Toast.makeText(mContext, "亲，已经抢光了！", Toast.LENGTH_SHORT).show();
			break;
		case 4:
			if (2 == currItemValue.getBorrowShow()) {
				Toast.makeText(mContext, "亲，当前状态不能注资！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(mContext, "亲，当前状态不能注资！", Toast.LENGTH_SHORT).show();
			}
			break;
		case 5:
			Toast.makeText(mContext, "亲，当前状态不能注资！", Toast.LENGTH_SHORT).show();
			break;
		default:
			Toast.makeText(mContext, "亲，当前状态不能注资！", Toast.LENGTH_SHORT).show();
			break;
		}
	}
	/**
	 * 获取标的详情数据（含发标人）
	 */
	private void loadBidDetail() {
		// Sends the listing id as a JSON query parameter; for example id 7 sends
		// info={"borrowId":"7"} by GET.
		Map<String, String> map = new HashMap<String, String>();
		map.put("borrowId", currItemValue.getId());

		RequestParams params = new RequestParams();
		params.addQueryStringParameter("info", new Gson().toJson(map));
		httpUtils.send(HttpRequest.HttpMethod.GET,
				"http://www.lending.example/app/queryBorrowDetail.do", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(mContext, "获取投资数据失败！", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						Log.i("详细json数据", json);
						// An empty body leaves investDetail unchanged. Otherwise it is replaced
						// before the error check, so a parsed error response still makes it
						// non-null.
						if (!TextUtils.isEmpty(json)) {
							investDetail = new Gson().fromJson(json,
									InvestDetail.class);

							if (investDetail != null) {
								Log.i("investDetail", String.valueOf(investDetail.getPublisher()));

								// The error is compared as a string, so both a numeric and a
								// string -1 match.
								if (TextUtils.equals(
										investDetail.getError() + "", "-1")) {

									processDetailData(investDetail);

								} else {
									Toast.makeText(mContext, "获取投资数据失败！", Toast.LENGTH_SHORT)
											.show();
								}
							}
						}

					}
				});
	}

	/**
	 * Mirrors initAdapterData but reads most values from the detail; the unit suffix and the
	 * investable amount still come from the list item.
	 */
	protected void processDetailData(InvestDetail investDetail) {
		tv_product_name.setText(investDetail.getBorrowTitle());

		if (TextUtils.isEmpty(currItemValue.getUtil())) {
			tv_lend_num.setText(investDetail.getBorrowAmount() + "元");
		} else {
			tv_lend_num.setText(investDetail.getBorrowAmount()
					+ currItemValue.getUtil());
		}

		tv_year_interest.setText(investDetail.getAnnualRate() + "%");
		tv_time_limit.setText(investDetail.getDeadline() + (investDetail.getIsDayThe() == 1 ? "个月" : "天"));

		// Here schedules is a string; for example "66.5" rounds half up to 67.
		double schedulePercent = new BigDecimal(investDetail.getSchedules()).setScale(0,
				BigDecimal.ROUND_HALF_UP).doubleValue();

		pb_invest.setProgress((int) schedulePercent);

		// Parses the string so that a value like "100.00" also counts as complete and turns green.
		if (Double.parseDouble(investDetail.getSchedules()) == 100) {
			pb_invest.setReachedBarColor(Color.parseColor("#00b542"));
			pb_invest.setProgressTextColor(Color.parseColor("#00b542"));
		} else {
			pb_invest.setReachedBarColor(Color.parseColor("#007de3"));
			pb_invest.setProgressTextColor(Color.parseColor("#007de3"));
		}

		if (TextUtils.isEmpty(currItemValue.getUtil())) {
			tv_may_invest.setText(currItemValue.getInvestNum() + "元");
		} else {
			tv_may_invest.setText(currItemValue.getInvestNum()
					+ currItemValue.getUtil());
		}

		// 标剩余时间
		if (!TextUtils.isEmpty(investDetail.getOpenTime())
				&& Double.parseDouble(investDetail.getOpenTime()) > 0) {
			iv_invest.setBackgroundResource(R.drawable.icon_c_wait);
		} else {
			// The detail's status updates the stamp and the button only; investNow still reads the
			// list item's status.
			int borrow_status = investDetail.getBorrowStatus();
			switch (borrow_status) {
			case 1:
				break;
			case 2:
				if (1 == investDetail.getBorrowShow()) {
					iv_invest.setBackgroundResource(R.drawable.buytamp);
				}
				break;
			case 3:
				iv_invest.setBackgroundResource(R.drawable.overtamp);
				bt_invest_now.setBackgroundColor(Color.parseColor("#B5B5B7"));
				bt_invest_now.setText("抢光了");
				break;
			case 4:
				if (2 == investDetail.getBorrowShow()) {
					iv_invest.setBackgroundResource(R.drawable.icon_c_hg);
					bt_invest_now.setText("正在回购");
				} else {
					iv_invest.setBackgroundResource(R.drawable.repaytamp);

					bt_invest_now.setBackgroundColor(Color.parseColor("#B5B5B7"));
					bt_invest_now.setText("还款中");
				}
				break;
			case 5:
				iv_invest.setBackgroundResource(R.drawable.repay_over_tamp);
				bt_invest_now.setBackgroundColor(Color.parseColor("#B5B5B7"));
				bt_invest_now.setText("已还完");
				break;
			default:
				iv_invest.setBackgroundResource(R.drawable.icon_c_lb);
				bt_invest_now.setText("流标");
				break;
			}
		}
	}

	/**
	 * 项目详情
	 * 
	 * @param v
	 */
	@OnClick(R.id.rl_product_detail)
	public void productDetail(View v) {

		// A logged-out user is sent to login instead of the product detail.
		String userId = SPUtils.getString(mContext, "login_user_id", "");
		if (TextUtils.isEmpty(userId)) {
			logIn();
		} else {
			Intent intent = new Intent(mContext, ProductDetail.class);
			intent.putExtra("borrowId", id);
			startActivity(intent);
		}

	}

	/**
	 * 记录
	 * 
	 * @param v
	 */
	@OnClick(R.id.rl_invest_note)
	public void investNote(View v) {

		// Same login gate as productDetail, then opens the record screen for this listing.
		String userId = SPUtils.getString(mContext, "login_user_id", "");
		if (TextUtils.isEmpty(userId)) {
			logIn();
		} else {
			Intent intent = new Intent(mContext, InvestNote.class);
			intent.putExtra("borrowId", id);
			startActivity(intent);
		}
	}

	/**
	 * 还款介绍
	 * 
	 * @param v
	 */
	@OnClick(R.id.rl_repay_way)
	public void repayWay(View v) {
		String userId = SPUtils.getString(mContext, "login_user_id", "");
		if (TextUtils.isEmpty(userId)) {
			logIn();
		} else {
			// Opens the repayment explanation without passing any listing data.
			Intent intent = new Intent(mContext, RepayWay.class);
			startActivity(intent);
		}

	}

	/**
	 * 点击回退
	 * 
	 * @param v
	 */
	@OnClick(R.id.iv_back)
	public void back(View v) {
		// Pops this fragment's back stack to return to the previous page.
		getFragmentManager().popBackStack();
	}
}
