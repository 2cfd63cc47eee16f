/*
 * Shows a debt item passed in the starting Intent and lets the user place a bid on it. onCreate
 * reads the DebtDetail extra, injects the annotated views with ViewUtils, and then setup fills the
 * labels from the detail's borrow and paramMap parts. When the invest button is tapped,
 * debtInvestNow checks the amount and the trade password, posts the stored uid with the debt id,
 * password and amount as JSON, and shows the server's message.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import www.jwd168.com.bean.BaseResponse;
import www.jwd168.com.bean.DebtDetail;
import www.jwd168.com.utils.SPUtils;

public class DebtActivity extends Activity {

	protected static final String TAG = "DebtActivity";
	private DebtDetail mDebtDetail;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.tv_type)
	private TextView tv_type;
	@ViewInject(R.id.tv_date)
	private TextView tv_date;
	@ViewInject(R.id.tv_rate)
	private TextView tv_rate;
	@ViewInject(R.id.tv_sum)
	private TextView tv_sum;
	@ViewInject(R.id.tv_base)
	private TextView tv_base;
	@ViewInject(R.id.tv_balance)
	private TextView tv_balance;
	@ViewInject(R.id.et_num)
	private EditText et_num;
	@ViewInject(R.id.et_pwd)
	private EditText et_pwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_debt);
		// The extra is stored under DebtDetail's simple class name; setup dereferences it without
		// a null check, so callers must supply it.
		mDebtDetail = (DebtDetail) getIntent().getSerializableExtra(
				DebtDetail.class.getSimpleName());
		// Must run after setContentView, because every @ViewInject field is null until it does.
		ViewUtils.inject(this);
		tv_title.setText("投资");
		setup();
	}

	private void setup() {
		DebtDetail.Borrow borrow = mDebtDetail.getBorrow();

		// paymentMode is used directly as an index, so it must fall within the pay_mode array:
		// mode 1 picks the second entry.
		String[] modes = getResources().getStringArray(R.array.pay_mode);

		tv_type.setText(borrow.getBorrowTitle() + "("
				+ modes[borrow.getPaymentMode()] + ")");
		// An isDayThe value of 1 appends the i_mouth unit; any other value appends i_day.
		String deadline = borrow.getIsDayThe() == 1 ? borrow.getDeadline()
				+ getString(R.string.i_mouth) : borrow.getDeadline()
				+ getString(R.string.i_day);
		tv_date.setText(getString(R.string.i_an_deadline) + "  " + deadline);

		tv_rate.setText(getString(R.string.i_an_rate) + "  "
				+ borrow.getAnnualRate() + "%");

		DebtDetail.ParamMap paramMap = mDebtDetail.getParamMap();
		
		// i_sum is a format string, and the sum with its yuan suffix is passed as its argument.
		tv_sum.setText(getString(R.string.i_sum, paramMap.getDebtSum()
				+ getString(R.string.i_yuan)));
		tv_base.setText(paramMap.getAuctionBasePrice() + getString(R.string.i_yuan));

		// 详情应答不知道是谁在看 (不带 uid), 余额用登录时存下的, 同 DebtDetailFragment
		tv_balance.setText(getString(R.string.i_balance_1, SPUtils.getString(this,
				"login_user_useful_RMB", "")));

	}

	/**
	 * ViewUtils.inject binds this private method to bt_invest_now by reflection.
	 */
	@OnClick(R.id.bt_invest_now)
	private void debtInvestNow(View view) {
		// The raw text is neither trimmed nor parsed, so only a completely empty field is
		// rejected.
		String money = et_num.getText().toString();
		String pwd = et_pwd.getText().toString();
		if (TextUtils.isEmpty(money)) {
			Toast.makeText(this, "金额不能为空", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(pwd)) {
			Toast.makeText(this, "交易密码不能为空", Toast.LENGTH_SHORT).show();
		} else {

			// utils
			HttpUtils httpUtils = new HttpUtils();
			Map<String, String> auth_map = new HashMap<String, String>();
			// auth
			String uid = SPUtils.getString(this, "login_user_id", "");

			auth_map.put("uid", uid);

			// info
			Map<String, String> info_map = new HashMap<String, String>();
			info_map.put("debtId", mDebtDetail.getParamMap().getDebtId());
			info_map.put("pwd", pwd);
			info_map.put("auctionPrice", money);
			RequestParams params = new RequestParams();
			String auth = new Gson().toJson(auth_map);
			String info = new Gson().toJson(info_map);
			params.addBodyParameter("auth", auth);
			params.addBodyParameter("info",info);

			httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.p2p-lender.example/app/addAuctingDebt.do",
					params, new RequestCallBack<String>() {
						private BaseResponse baseResponse;
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {

							String json=responseInfo.result;

							// Gson returns null for empty response text; that case goes to
							// onFailure with a null error so the user sees the same failure toast.
							baseResponse = new Gson().fromJson(
									json, BaseResponse.class);
							if (baseResponse == null) {
								onFailure(null, json);
								return;
							}
							//提示是否申请成功
							Toast.makeText(DebtActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT)
									.show();
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							Toast.makeText(DebtActivity.this, "债权转让失败！",
									Toast.LENGTH_SHORT).show();
						}
					});

		}

	}

	/**
	 * Bound to iv_back by ViewUtils.inject.
	 */
	@OnClick(R.id.iv_back)
	public void back(View view) {
		finish();
	}

}
