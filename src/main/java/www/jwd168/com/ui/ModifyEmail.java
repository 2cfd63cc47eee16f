/*
 * Lets the logged-in user replace the stored email address. init shows the current address read
 * from SPUtils, and it wires the button only when an address exists. onClick reads the new address
 * and posts it with the user id to the server. A success reply writes the new address back to
 * SPUtils and closes the screen. The gson made in onCreate serves both the request body and the
 * reply, and newEmail carries the typed value from onClick into the async callback.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.bean.BaseResponse;
import www.jwd168.com.utils.SPUtils;

public class ModifyEmail extends Activity implements View.OnClickListener {
	private TextView tv_old_email;
	private EditText tv_new_email;
	private Gson gson;
	private String newEmail;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gson = new Gson();
		setContentView(R.layout.ui_modify_email);
		init();
	}
	/**
	 * When no stored email is found, only a toast shows: neither the button nor the back arrow
	 * gets a listener, and tv_new_email stays null.
	 */
	private void init() {
		tv_old_email = (TextView) findViewById(R.id.tv_old_email);
		String email = SPUtils.getString(this, "user_email", "");
		if(!TextUtils.isEmpty(email)){
			tv_old_email.setText(email);
			tv_new_email = (EditText) findViewById(R.id.tv_new_email);
			Button bt_modify = (Button) findViewById(R.id.bt_modify);
			bt_modify.setOnClickListener(this);
			((TextView) findViewById(R.id.tv_title)).setText("修改邮箱");
			ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
			iv_back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}else{
			Toast.makeText(this, "获取用户邮箱失败", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onClick(View v) {
		// The null check matches init leaving the field unset; an empty trimmed entry stops here
		// before any request is built.
		if(tv_new_email!=null){
			newEmail = tv_new_email.getText().toString().trim();
			if(TextUtils.isEmpty(newEmail)){
				Toast.makeText(this, "请输入新邮箱", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		
		HttpUtils httpUtils = new HttpUtils();
		Map<String ,String> map = new HashMap<String, String>();
		Map<String ,String> auth_map = new HashMap<String, String>();
		//参数封装
		map.put("email",newEmail);
		auth_map.put("uid",SPUtils.getString(this, "login_user_id", ""));
		// Both maps go out as JSON strings in separate form fields: auth carries the uid and info
		// carries the email.
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("auth",gson.toJson(auth_map));
		String info = gson.toJson(map);
		requestParams.addBodyParameter("info",info);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.lending-app.example/app/updateUserEmail.do", requestParams, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				Toast.makeText(ModifyEmail.this, "修改邮箱失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				String json = response.result;
				Log.i("modify_email_json", json);
				if(!TextUtils.isEmpty(json)){
					BaseResponse baseResponse = gson.fromJson(json, BaseResponse.class);
					 // Success is recognised only when the error field, turned to text, equals
					 // "-1". Any other value, and an empty body, gets no message and leaves the
					 // stored email unchanged.
					 if(TextUtils.equals(baseResponse.getError()+"", "-1")){
						 Toast.makeText(ModifyEmail.this, "修改邮箱成功", Toast.LENGTH_SHORT).show();
						 // Writing the value back means the next open of this screen shows the new
						 // address as the old one.
						 SPUtils.putString(ModifyEmail.this, "user_email", newEmail);
						 // 800 毫秒后关闭, 不卡住主线程
						 new Handler().postDelayed(new Runnable() {
							 @Override
							 public void run() {
								 finish();
							 }
						 }, 800);
					 }
				}
			}
		});
		
	}
}
