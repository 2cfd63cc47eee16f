/*
 * Builds the account-security screen: it shows the stored user name and phone and sends each row
 * to its own activity for opening an escrow account, changing the phone, the login or pay
 * password, or the email. Account state is derived, not fetched. Each check reads login_user_name
 * and login_user_phone through SPUtils and treats equal values as not yet opened. onViewCreated
 * injects the views, which also binds the @OnClick methods, then init fills the header, back
 * button, labels and listeners in a fixed sequence.
 */
package www.jwd168.com.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import www.jwd168.com.R;
import www.jwd168.com.ui.BindNewPhoneUI;
import www.jwd168.com.ui.CreateAcctActivity;
import www.jwd168.com.ui.ModifyEmail;
import www.jwd168.com.ui.UpdateLoginPwdUI;
import www.jwd168.com.ui.UpdatePayPwdUI;
import www.jwd168.com.utils.SPUtils;
import www.jwd168.com.utils.Utils;

/***
 * 账户安全界面
 */
public class AccountSettingFragment extends Fragment {

	/** 返回 */
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;

	@ViewInject(R.id.rl_third_party_escrow_account)
	private RelativeLayout rl_third_party_escrow_account;

	@ViewInject(R.id.rl_modify_bind_phone_number)
	private RelativeLayout rl_modify_bind_phone_number;

	@ViewInject(R.id.rl_modify_login_password)
	private RelativeLayout rl_modify_login_password;

	/** 更换邮箱 */
	@ViewInject(R.id.rl_modify_email_11)
	private RelativeLayout rl_modify_email_11;

	@ViewInject(R.id.tv_user_name)
	private TextView tv_user_name;

	@ViewInject(R.id.tv_user_number)
	private TextView tv_user_number;

	/** 开户 */
	@ViewInject(R.id.tv_open_third)
	private TextView tv_open_third;

	@ViewInject(R.id.tv_title)
	private TextView tv_title;

	private FragmentTransaction transaction;
	private FragmentManager fm;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = View.inflate(getActivity(), R.layout.fragment_account_setting, null);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewUtils.inject(this, view); // 找到控件

		init();
	}

	/**
	 * initFragment must run before any back click, because the back listener set in initHeader
	 * reads fm.
	 */
	private void init() {
		initHeader();
		initFragment();
		processView();
		initModifyEmail();
		initOpen();
	}

	/**
	 * Sets the status label only when both values are present: name 123 with phone 123 gives 未开户,
	 * and name abc with phone 123 gives 已开户. An empty value leaves the text from the layout
	 * unchanged.
	 */
	private void initOpen() {
		String userName = SPUtils.getString(AccountSettingFragment.this.getActivity(), "login_user_name", "");
		String phone = SPUtils.getString(AccountSettingFragment.this.getActivity(), "login_user_phone", "");
		if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(phone)) {
			if (TextUtils.equals(userName, phone)) {

				tv_open_third.setText("未开户");

			} else {
				tv_open_third.setText("已开户");
			}

		}
	}

	private void initModifyEmail() {
		// The email can be changed only before the account is opened, using the same
		// name-equals-phone rule as initOpen; if either value is empty the tap does nothing.
		rl_modify_email_11.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {

				String userName = SPUtils.getString(AccountSettingFragment.this.getActivity(), "login_user_name", "");
				String phone = SPUtils.getString(AccountSettingFragment.this.getActivity(), "login_user_phone", "");
				if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(phone)) {
					if (TextUtils.equals(userName, phone)) {

						Intent it = new Intent(AccountSettingFragment.this.getActivity(), ModifyEmail.class);
						startActivity(it);

					} else {
						// Shows a message-only dialog with no buttons.
						new AlertDialog.Builder(AccountSettingFragment.this.getActivity()).setMessage("已开户，不可修改")
								.setTitle("提示").show();
					}

				}

			}
		});

	}

	private void processView() {

		tv_user_name.setText(SPUtils.getString(this.getActivity(), "login_user_name", ""));
		// The phone goes through Utils.processPhoneData for display only; the status checks
		// compare the raw stored value.
		tv_user_number.setText(Utils.processPhoneData(SPUtils.getString(this.getActivity(),
				"login_user_phone", "")));
	}

	private void initFragment() {
		// Kept in a field so the back listener can pop the back stack later.
		fm = getFragmentManager();
		transaction = fm.beginTransaction();
	}

	private void initHeader() {
		tv_title.setText("账户设置");

		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 返回
				fm.popBackStack();

			}
		});
	}

	/**
	 * 开户
	 * 
	 * @param v
	 */

	@OnClick(R.id.rl_third_party_escrow_account)
	public void identification(View v) {

		// Unlike initOpen, this handler does not check for empty values, so two empty strings
		// compare equal and open the create-account screen.
		String userName = SPUtils.getString(getActivity(), "login_user_name", "");
		String phone = SPUtils.getString(getActivity(), "login_user_phone", "");

		if (TextUtils.equals(userName, phone)) {
			Intent it = new Intent(getActivity(), CreateAcctActivity.class);
			startActivity(it);
		} else {
			new AlertDialog.Builder(getActivity()).setMessage("您已开户").setTitle("提示").show();
		}

	}

	/**
	 * 绑定新手机
	 * 
	 * @param v
	 */
	@OnClick(R.id.rl_modify_bind_phone_number)
	public void bindNewPhone(View v) {

		// This handler and the two below only launch an activity and read no result back, so the
		// labels here change only when the view is rebuilt and processView runs again.
		Intent it = new Intent(getActivity(), BindNewPhoneUI.class);
		startActivity(it);
	}

	/** 修改登录密码 */
	@OnClick(R.id.rl_modify_login_password)
	public void updateLoginPwd(View v) {

		Intent it = new Intent(getActivity(), UpdateLoginPwdUI.class);
		startActivity(it);
	}

	/** 修改支付密码 */
	@OnClick(R.id.rl_modify_pay_password)
	public void updatePayPwd(View v) {

		// Bound to rl_modify_pay_password through injection, even though no field holds that view.
		Intent it = new Intent(getActivity(), UpdatePayPwdUI.class);
		startActivity(it);
	}

}
