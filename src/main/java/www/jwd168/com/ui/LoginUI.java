/*
 * Login screen: it posts the trimmed user name and password as JSON, shows the server's message,
 * and on error code -1 waits two seconds before storing the session. The stored session is written
 * field by field to SPUtils and as a whole object to AppContext under the UserLoginInfo simple
 * class name, which is the key InvestNow reads. The screen then returns result 200 to its caller
 * and closes. A failed request shows nothing.
 */
package www.jwd168.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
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
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.app.AppContext;
import www.jwd168.com.bean.UserLoginInfo;
import www.jwd168.com.utils.SPUtils;

public class LoginUI extends FragmentActivity {

	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;

	@ViewInject(R.id.et_user_name)
	private EditText et_user_name;
	@ViewInject(R.id.et_user_password)
	private EditText et_user_password;
	@ViewInject(R.id.bt_login)
	private Button bt_login;
	@ViewInject(R.id.tv_quckly_register)
	private TextView tv_quckly_register;
	// 挂载一个handler对象用来推迟执行任务
	private Handler mHandler = new Handler();
	private UserLoginInfo userLoginInfo;// 登录信息
	private HttpUtils httpUtils;
	private Gson gson;
	/**
	 * Returned through setResult when a login completes.
	 */
	private int resultCode = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_ui);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		// HttpUtils built with 3000, the connection timeout in milliseconds.
		httpUtils = new HttpUtils(3000); // 设置连接超时时间
		gson = new Gson();
		initHeader(); // 初始化头布局
		initListener(); // 初始化监听

	}

	// 初始化头布局
	private void initHeader() {
		tv_title.setText("登陆");
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	// 初始化监听
	private void initListener() {
		// One listener serves both the login button and the register link, told apart by view id.
		MyOnClickListener listener = new MyOnClickListener();
		bt_login.setOnClickListener(listener);
		tv_quckly_register.setOnClickListener(listener);
	}

	/**
	 * 设置监听
	 * 
	 */
	private class MyOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 点击登陆
			case R.id.bt_login:
				processLogin();
				break;
			// 点击快速注册
			case R.id.tv_quckly_register:
				startActivity(new Intent(LoginUI.this, RegistUI.class));
				break;
			}
		}
	}

	// 登陆操作
	private void processLogin() {

		// Surrounding spaces are trimmed from both fields before they go into the JSON sent as
		// info.
		String userName = et_user_name.getText().toString().trim();
		String passWord = et_user_password.getText().toString().trim();
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", userName);
		map.put("pwd", passWord);
		String info = gson.toJson(map);
		RequestParams params = new RequestParams();
		params.addBodyParameter("info", info);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.p2p-lending.example/app/login.do", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// A body that parses to null or fails to parse throws inside this try, so it is
				// only logged and no message appears.
				try {
					String json = responseInfo.result;
					userLoginInfo = gson.fromJson(json, UserLoginInfo.class);
					Toast.makeText(LoginUI.this, userLoginInfo.msg, Toast.LENGTH_SHORT).show();
					// The error code here is compared as the string -1; other codes only show the
					// message toast.
					if ("-1".equals(userLoginInfo.error)) {
						// 推迟执行任务
						mHandler.postDelayed(new LoginTask(), 2000);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	// 登陆任务
	private class LoginTask implements Runnable {

		/**
		 * Runs two seconds after a successful reply, on the handler created with the activity, and
		 * uses the userLoginInfo that reply set.
		 */
		@Override
		public void run() {
			// 保存数据
			SPUtils.putString(LoginUI.this, "login_user_id", userLoginInfo.id);
			SPUtils.putString(LoginUI.this, "login_user_name", userLoginInfo.username);
			SPUtils.putString(LoginUI.this, "login_user_phone", userLoginInfo.mobilePhone);
			SPUtils.putString(LoginUI.this, "login_user_useful_RMB", userLoginInfo.usableSum);
			SPUtils.putString(LoginUI.this, "user_email", userLoginInfo.email);
			// 保存bean对象
			if (userLoginInfo != null) {
				AppContext.getInstance().saveObject(userLoginInfo, UserLoginInfo.class.getSimpleName());
			}
			// Sends 200 back to the launching activity, then closes the login screen.
			setResult(resultCode);
			finish();
		}
	}
}
