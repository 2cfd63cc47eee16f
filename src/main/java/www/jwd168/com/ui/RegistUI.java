/*
 * Registration screen: it collects phone, password twice, ID number, real name, email, SMS code
 * and an optional referrer, checks them locally, then posts them as one JSON string to the
 * register endpoint. The code button first posts the phone to the SMS endpoint. Its reply supplies
 * randomCode, which the later register request carries, so the SMS step has to come first. After a
 * successful SMS reply, ButtonTask runs a countdown on mHandler that keeps the code button
 * disabled. After a successful registration, MyTask closes this screen and opens LoginUI.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import org.json.JSONObject;

import www.jwd168.com.R;

/**
 * 描述:注册页面
 */
public class RegistUI extends Activity {

	/**
	 * String.matches needs the whole input to match: a 1, then one of 3, 5, 7 or 8, then nine more
	 * digits, 11 digits in all. So 13812345678 passes, while 12812345678 and the 12-digit
	 * 138123456789 fail.
	 */
	String match = "[1][3578]\\d{9}";// 手机号输入的正则表达
	
	
	@ViewInject(R.id.et_regist_phone)//手机
	private EditText et_regist_phone;
	@ViewInject(R.id.et_regist_password)//密码
	private EditText et_regist_password;
	@ViewInject(R.id.et_regist_password_again)//确认密码
	private EditText et_regist_password_again;
	@ViewInject(R.id.et_identity_num)//身份证
	private EditText et_identity_num;
	@ViewInject(R.id.et_real_name)//真实姓名
	private EditText et_real_name;
	@ViewInject(R.id.et_email)//邮箱
	private EditText et_email;
	@ViewInject(R.id.bt_regist)//注册按钮
	private Button bt_regist;
	@ViewInject(R.id.et_regist_validate)//验证码
	private EditText et_regist_validate;
	@ViewInject(R.id.bt_get_validate)//获取验证码
	private Button bt_get_validate;
	@ViewInject(R.id.et_invested)//推荐人
	private EditText et_invested;
	
	
	
	/**
	 * Created in init with a 3000 ms timeout and shared by the SMS request and the register
	 * request.
	 */
	private HttpUtils httpUtils;
	private Gson gson;
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;


	// 通过该变量接受验证码并将其封装到请求json中
	private String randomCode;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ui_regist);
		// Must run after setContentView, because the injected views are looked up in that layout.
		// It must also run before init, which uses those views.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		httpUtils = new HttpUtils(3000);
		gson = new Gson();
		initHeader();
		initListener();
	}

	private void initHeader() {
		tv_title.setText("手机注册");
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				finish();
			}
		});
	}

	private void initListener() {
		bt_regist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			
				processRegistData();
			}
		});
		//获取验证码
		bt_get_validate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				processValidateData();		
			}
		});
	}

	
	/**
	 * 处理注册数据
	 */
	private void processRegistData() {

		// 获取数据
		final String userPhone = et_regist_phone.getText().toString().trim();// 手机号
		String userPwd = et_regist_password.getText().toString().trim();// 密码
		String userPwdAgain = et_regist_password_again.getText().toString()
				.trim();// 确认密码
		String IdentityNum = et_identity_num.getText().toString().trim();//身份证
		String realName = et_real_name.getText().toString().trim();// 真实姓名
		final String email = et_email.getText().toString().trim();// 邮箱
		String userValidate = et_regist_validate.getText().toString().trim();// 验证码
		String etInvested = et_invested.getText().toString().trim();//推荐人

		// 校验数据
		if (TextUtils.isEmpty(userPhone)) {
			// The checks run in order and stop at the first failure, so each tap shows at most one
			// toast and sends nothing until every required field is filled.
			Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
			
		} else if (!userPhone.matches(match)) {

			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			
		} else if (TextUtils.isEmpty(userPwd)) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
			
		} else if (TextUtils.isEmpty(userPwdAgain)) {
			Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_SHORT).show();
		
		} else if (!userPwd.equals(userPwdAgain)) {
			// Both values are compared after trim, so "abc " and "abc" count as equal, and the
			// trimmed value is what gets sent.
			Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
			
		} else if (TextUtils.isEmpty(IdentityNum)) {
			Toast.makeText(this, "身份证号码不能为空", Toast.LENGTH_SHORT).show();
	
		} else if (TextUtils.isEmpty(realName)) {
			Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
			
		} else if (TextUtils.isEmpty(email)) {
			Toast.makeText(this, "邮箱不能为空", Toast.LENGTH_SHORT).show();
			
		} else if (TextUtils.isEmpty(userValidate)) {
			Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
		} else {
			
			// 数据
			Map<String, String> map = new HashMap<String, String>();
			map.put("realName", realName);
			map.put("pwd", userPwd);
			map.put("cellPhone", userPhone);
			map.put("email", email);
			map.put("code", userValidate);
			// This is null until an SMS reply has been parsed; after that it holds the value from
			// the latest such reply.
			map.put("randomCode", randomCode);
			map.put("idNo", IdentityNum);
			// The referrer key is added only when the field is non-empty, so an empty referrer
			// leaves the key out of the JSON entirely.
			if(!TextUtils.isEmpty(etInvested)){
				map.put("refferee", etInvested);
			}
			// All fields travel as a single JSON string in the info body parameter rather than as
			// separate form fields.
			String info = gson.toJson(map);
			
			RequestParams params = new RequestParams();
			params.addBodyParameter("info",info);
			// 发送请求到服务器
			httpUtils.send(
					HttpRequest.HttpMethod.POST,
					"https://api.lending.example/app/register.do",
					params,
					new RequestCallBack<String>() {

						// A failed request does nothing here: no message is shown and the form
						// stays as filled.
						@Override
						public void onFailure(HttpException error, String msg) {
						}

						

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							String json = responseInfo.result;
							try {
								JSONObject jsonObject = new JSONObject(json);
								// A reply without msg or error makes getString throw. The catch
								// only logs it, so neither the toast nor the navigation follows.
								String msg = jsonObject.getString("msg");// 服务器传递过来的消息
								String error = jsonObject.getString("error");// 服务器传递过来的错误类型 注册成功返回的错误类型为-1
								// The server's message is shown whatever the result, but only an
								// error of -1 leads on to the login screen.
								Toast.makeText(RegistUI.this, msg, Toast.LENGTH_SHORT).show();
						
								if (error.equals("-1")) {

									// 2000毫秒后跳转到登陆页面
									mHandler.postDelayed(new MyTask(), 2000);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}

						

					});

		}
	}

	/**
	 * 发送验证码
	 */
	protected void processValidateData() {

		String userPhone = et_regist_phone.getText().toString().trim();// 手机号

		// 校验
		if (TextUtils.isEmpty(userPhone)) {
			Toast.makeText(this, "请输入手机号 ", Toast.LENGTH_SHORT).show();
		} else if (!userPhone.matches(match)) {

			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		} else {
			Map<String, String> map = new HashMap<String, String>();
			map.put("cellPhone", userPhone);
			String json = gson.toJson(map);
			RequestParams params = new RequestParams();
			params.addBodyParameter("info", json);
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.lending.example/app/sendSMS.do",
					params, new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException error, String msg) {
						}

						

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							String json = responseInfo.result;
							try {
								JSONObject jsonObject = new JSONObject(json);
								// randomCode is stored before error is checked, so any reply
								// carrying the key replaces it, even one reporting failure. If the
								// key is missing, getString throws and the old value stays.
								randomCode = jsonObject.getString("randomCode");// 服务器返回的随机验证码
								String error = jsonObject.getString("error");
								String msg = jsonObject.getString("msg");
								Toast.makeText(RegistUI.this, msg, Toast.LENGTH_SHORT).show();

								if ("-1".equals(error)) {
									// 如果是-1代表发送验证码成功 并且将按钮设置成不可以点击
									bt_get_validate.setEnabled(false);
									// The button stays disabled while the countdown runs, so a
									// second tap cannot start a parallel chain of ButtonTask.
									mHandler.postDelayed(new ButtonTask(), 1000);

								}

							} catch (Exception e) {
								e.printStackTrace();
							}

						}


					});

		}
	}

	

	

	/**
	 * Seconds left in the resend countdown; it is reset to RESEND when it reaches 0.
	 */
	private int time = 30;
	private final int RESEND = 30;

	/**
	 * Created when the activity is constructed on the main thread, so both posted tasks run on the
	 * UI thread and may touch views.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Each run shows the current count and re-posts itself one second later. Traced from the first
	 * post: at 1 s it shows 30 and time becomes 29. At 30 s it shows 1 and time becomes 0. At 31 s
	 * it resets the label and re-enables the button.
	 */
	private class ButtonTask implements Runnable {

		@Override
		public void run() {
			if (time == 0) {
				time = RESEND;
				bt_get_validate.setText("获取验证码");
				bt_get_validate.setEnabled(true);
			} else {
				bt_get_validate.setText(time + "秒重新发送");
				time--;
				// 每隔1000毫秒再次执行倒计时
				mHandler.postDelayed(this, 1000);

			}

		}

	}

	/**
	 * finish() only marks the activity to close; the lines after it still run, so LoginUI is
	 * started while this screen goes away.
	 */
	private class MyTask implements Runnable {

		@Override
		public void run() {
			// 关闭当前页面
			finish();
			Intent intent = new Intent(RegistUI.this, LoginUI.class);
			startActivity(intent);

		}

	}

}
