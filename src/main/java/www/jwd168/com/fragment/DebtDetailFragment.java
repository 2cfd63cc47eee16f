/*
 * Shows the detail page for one transferable debt picked from the debt list. onCreateView takes
 * the DebtItem passed in the arguments, binds the views and sends a GET request. The request's
 * success callback parses a DebtDetail, fills every field, sets the invest button by the debt's
 * status and, when a login is stored, shows the balance. Tapping the login text opens LoginUI with
 * request code 82, and the matching result reloads the balance. The invest button hands the parsed
 * DebtDetail on to DebtActivity, and back pops the back stack.
 */
package www.jwd168.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

import java.util.HashMap;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.bean.DebtDetail;
import www.jwd168.com.bean.DebtItem;
import www.jwd168.com.ui.DebtActivity;
import www.jwd168.com.ui.LoginUI;
import www.jwd168.com.utils.SPUtils;

public class DebtDetailFragment extends Fragment {
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.tv_base)
	private TextView tv_base;

	@ViewInject(R.id.tv_date)
	private TextView tv_date;
	@ViewInject(R.id.tv_debt_title)
	private TextView tv_debt_title;
	@ViewInject(R.id.tv_info)
	private TextView tv_info;
	@ViewInject(R.id.tv_auditOpinion)
	private TextView tv_auditOpinion;
	@ViewInject(R.id.tv_pay_way)
	private TextView tv_pay_way;
	@ViewInject(R.id.tv_rate)
	private TextView tv_rate;
	@ViewInject(R.id.tv_purpose)
	private TextView tv_purpose;
	@ViewInject(R.id.tv_sum)
	private TextView tv_sum;
	@ViewInject(R.id.fl_invest_loading)
	private FrameLayout fl_invest_loading;
	@ViewInject(R.id.btn_invest)
	private Button btn_invest;
	@ViewInject(R.id.tv_login)
	private TextView tv_login;
	@ViewInject(R.id.tv_please)
	private TextView tv_please;
	@ViewInject(R.id.tv_o)
	private TextView tv_o;

	/**
	 * Balance text read from SharedPreferences under login_user_useful_RMB; set both in the
	 * success callback and in showUserAccount.
	 */
	private String userAccount;
	/**
	 * Row chosen in the debt list, read from the arguments; its id is the only value sent with the
	 * request.
	 */
	private DebtItem mDebtItem;
	/**
	 * Filled only by a successful response and null before then; debtNow passes it on as it
	 * stands.
	 */
	private DebtDetail mDebtDetail;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The caller must set arguments holding a DebtItem under its simple class name, as
		// DebtFragment.onItemClick does.
		mDebtItem = (DebtItem) getArguments().getSerializable(
				DebtItem.class.getSimpleName());
		View view = inflater.inflate(R.layout.fragment_debt_detail, null);
		ViewUtils.inject(this, view);
		tv_title.setText("债权转让详情");
		// Sent after injection, so the callback finds its views already bound; it runs again on
		// every view creation.
		initLoadDebtDetail();
		return view;
	}

	private void initLoadDebtDetail() {

		Map<String, String> map = new HashMap<String, String>();
		map.put("debtId", mDebtItem.getId());
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// The server takes one query parameter, info, holding JSON of the form {"debtId": id}.
		params.addQueryStringParameter("info", new Gson().toJson(map));
		httpUtils.send(HttpRequest.HttpMethod.GET,
				"https://api.lending.example/app/queryDebtDetail.do", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(tv_title.getContext(), "获取债权转让详细数据失败！",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						Gson gson = new Gson();
						mDebtDetail = gson.fromJson(json, DebtDetail.class);
						// The loading overlay is hidden only here, on success; a failure only
						// shows a toast.
						fl_invest_loading.setVisibility(View.GONE);
						DebtDetail.Borrow borrow = mDebtDetail.getBorrow();

						tv_debt_title.setText(borrow.getBorrowTitle());

						// paymentMode is used directly as an index into the pay_mode array, so it
						// must be a valid position there.
						tv_pay_way.setText(getResources().getStringArray(
								R.array.pay_mode)[borrow.getPaymentMode()]);
						String deadline = null;
						// The unit depends on isDayThe: 1 appends R.string.i_mouth and any other
						// value R.string.i_day. For example, a deadline of 6 with isDayThe 1 shows
						// 6 followed by the i_mouth text.
						if (1 == borrow.getIsDayThe()) {
							deadline = borrow.getDeadline()
									+ getString(R.string.i_mouth);
						} else {
							deadline = borrow.getDeadline()
									+ getString(R.string.i_day);
						}
						tv_info.setText(borrow.getBorrowInfo());
						tv_date.setText(deadline);
						tv_rate.setText(borrow.getAnnualRate()+"%");
						tv_purpose.setText(borrow.getPurpose());
						tv_auditOpinion.setText(borrow.getAuditOpinion());

						DebtDetail.ParamMap paramMap = mDebtDetail
								.getParamMap();
						tv_sum.setText(paramMap.getDebtSum()
								+ getString(R.string.i_yuan));
						tv_base.setText(paramMap.getAuctionBasePrice()
								+ getString(R.string.i_yuan));
						// Status 2 is the only status that enables investing. Any other status
						// disables the button and labels it with debt_nine_status[status], so the
						// status must index that array.
						int status = paramMap.getDebtStatus();
						if (2 == status) {
							btn_invest.setEnabled(true);
						} else {
							btn_invest.setEnabled(false);
							btn_invest.setText(getResources()
									.getStringArray(R.array.debt_nine_status)[status]);
						}
						// A non-empty login_user_id counts as logged in; this repeats
						// showUserAccount, replacing the login prompt with the stored balance.
						if (!TextUtils.isEmpty(SPUtils.getString(
								getActivity(), "login_user_id", ""))) {
							userAccount = SPUtils.getString(getActivity(),
									"login_user_useful_RMB", "");
							tv_please.setText("余额（元）:");
							tv_login.setText(userAccount);
							tv_o.setVisibility(View.INVISIBLE);
						}
					}
				});
	}

	@OnClick(R.id.tv_login)
	public void getLogIn(View v) {
		// Login opens only when no user id is stored; once the text shows a balance, tapping it
		// does nothing.
		if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "login_user_id",
				""))) {
			logIn();
		}
	}

	private void logIn() {
		Intent intent = new Intent(getActivity(), LoginUI.class);
		// 82 is the request code that onActivityResult matches.
		startActivityForResult(intent, 82);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code is accepted because showUserAccount checks the stored user id itself, so
		// a cancelled login leaves the prompt as it was.
		if (requestCode == 82) {
			showUserAccount();
		}
	}

	private void showUserAccount() {
		if (!TextUtils.isEmpty(SPUtils.getString(getActivity(), "login_user_id",
				""))) {
			userAccount = SPUtils.getString(getActivity(),
					"login_user_useful_RMB", "");
			tv_please.setText("余额（元）:");
			tv_login.setText(userAccount);
			tv_o.setVisibility(View.INVISIBLE);
		}
	}

	@OnClick(R.id.btn_invest)
	public void debtNow(View v) {
		Intent intent = new Intent(getActivity(), DebtActivity.class);
		// Passes the parsed detail to DebtActivity under the DebtDetail simple class name.
		intent.putExtra(DebtDetail.class.getSimpleName(), mDebtDetail);
		startActivity(intent);
	}
	@OnClick(R.id.iv_back)
	public void back(View v){
		FragmentManager fragmentManager = getFragmentManager();
		// Popping reverses the transaction DebtFragment committed, which removes this page and
		// shows the hidden list again.
		fragmentManager.popBackStack();
	}
}
