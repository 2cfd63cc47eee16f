/*
 * Screen for changing the payment password: after local checks, it posts the stored user id and
 * the old and new payment passwords to the deal-password endpoint. The request carries two JSON
 * strings: auth, with uid read through SPUtils from login_user_id, and info, with oldPwd and
 * newPwd. A reply with error -1 schedules MyTask on mHandler, which closes the screen after two
 * seconds. Other parsed replies only show the server's msg.
 */
package www.jwd168.com.ui;

import android.app.Activity;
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
import www.jwd168.com.utils.SPUtils;

/**
 * 描述:修改支付密码页面
 */
public class UpdatePayPwdUI extends Activity {
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.et_old_pay_pwd)
	private EditText et_old_pay_pwd;
	@ViewInject(R.id.et_new_pay_pwd)
	private EditText et_new_pay_pwd;
	@ViewInject(R.id.et_new_pay_pwd_again)
	private EditText et_new_pay_pwd_again;
	@ViewInject(R.id.bt_sure_update)
	private Button bt_sure_update;
	
	private Gson gson;
	private HttpUtils httpUtils;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_update_pay_pwd);
		ViewUtils.inject(this);
		init();
		
	}
	
	
	
	private void init() {
		// The client gets a 3000 ms timeout. It and Gson must exist before initListener wires the
		// button, because processData uses both.
		httpUtils = new HttpUtils(3000);
		gson=new Gson();
		initHeader();
		initListener();
	}
	
	
	
	private void initHeader() {
		tv_title.setText("修改支付密码");
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				finish();
			}
		});
	}
	
	private void initListener() {
		bt_sure_update.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
				
			processData();
			}
		});
	}
	protected void processData() {
		
		String oldPwd = et_old_pay_pwd.getText().toString().trim();
		String newPayPwd = et_new_pay_pwd.getText().toString().trim();
		String newPayPwdAgain = et_new_pay_pwd_again.getText().toString().trim();
		
		// The checks run in order and stop at the first failure. The old password must be
		// non-empty, and the new one must be non-empty and equal to its repeat after trimming.
		if(TextUtils.isEmpty(oldPwd)){
			Toast.makeText(this, "原始密码不能为空", Toast.LENGTH_SHORT).show();
		}else if(TextUtils.isEmpty(newPayPwd)){
			Toast.makeText(this, "请输入您的新密码", Toast.LENGTH_SHORT).show();	
		}else if(TextUtils.isEmpty(newPayPwdAgain)){
			Toast.makeText(this, "请再次输入您的新密码", Toast.LENGTH_SHORT).show();	
		}else if(!newPayPwd.equals(newPayPwdAgain)){
			Toast.makeText(this, "两次输入不一致", Toast.LENGTH_SHORT).show();		
		}else {
		
			RequestParams params = new RequestParams();
		
			
			Map<String, String> map = new HashMap<String, String>();
			// The id comes from the login session's stored value; when none was stored, the
			// empty-string default is sent unchanged.
			map.put("uid", SPUtils.getString(this, "login_user_id", ""));
			String auth = gson.toJson(map);
			params.addBodyParameter("auth", auth);
			
			Map<String, String> map2 = new HashMap<String, String>();
			// The keys are the same as the login-password request uses; only the endpoint differs,
			// so the server tells the two apart by URL.
			map2.put("newPwd", newPayPwd);
			map2.put("oldPwd", oldPwd);
			String info = gson.toJson(map2);
			params.addBodyParameter("info", info);
			
			
			httpUtils.send(HttpRequest.HttpMethod.POST,
					"https://api.lending.example/app/updateDealPwd.do",
					params,
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException error, String msg) {
							// On a network failure the fields stay filled, so the user can tap
							// again without retyping.
							Toast.makeText(UpdatePayPwdUI.this, "获取网络数据失败", Toast.LENGTH_SHORT).show();
						}
						
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							try {
								String json = responseInfo.result;
								// Parsing sits inside the try, so a non-JSON body or a missing key
								// is only logged: no toast appears and the screen stays open.
								JSONObject jsonObject = new JSONObject(json);
								
								String error = jsonObject.getString("error");
								String msg = jsonObject.getString("msg");
								Toast.makeText(UpdatePayPwdUI.this, msg, Toast.LENGTH_SHORT).show();
								
								// Only the string -1 counts as success. A reply with any other
								// error code leaves the screen open after its message is shown.
								if("-1".equals(error)){
									// 2000毫秒后关闭当前页面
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
	 * Initialized when the activity is constructed on the main thread, so the delayed MyTask runs
	 * on the UI thread and may call finish.
	 */
	private Handler mHandler = new Handler();

	private class MyTask implements Runnable {

		@Override
		public void run() {
			// 关闭当前页面
			finish();
			
		}

	}

}
