/*
 * Recharge entry screen: it loads the cached user, asks queryHome.do for the account summary, and
 * shows the usable balance. It also saves the balance and the account name into preferences, where
 * RechargeHuanXunUI later reads "login_user_name". The button checks the account first: with no
 * name or phone it sends the user to login, and when the name equals the phone it offers to create
 * a custody account. Only a non-empty, numeric, positive amount then starts RechargeHuanXunUI with
 * "rechNum".
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import www.jwd168.com.bean.UserLoginAccountInfo;
import www.jwd168.com.bean.UserLoginInfo;
import www.jwd168.com.utils.SPUtils;

public class RechargerUI extends Activity {
      @ViewInject(R.id.iv_back)
      private ImageView iv_back;
      @ViewInject(R.id.tv_title)
      private TextView tv_title;
      @ViewInject(R.id.et_recharger_rmb)
      private EditText et_recharger_rmb;
      @ViewInject(R.id.tv_useful_rmb)
      private TextView tv_useful_rmb;
     @ViewInject(R.id.bt_recharger)
      private Button bt_recharger;
     
      private UserLoginInfo user;
      
    	private HttpUtils httpUtils;
    	private Gson gson;
    	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_recharger);
		// Fills the @ViewInject fields. It must follow setContentView, and everything in init uses
		// those fields.
		ViewUtils.inject(this);
		init();
	}
	private void init() {
		// The argument is 3 * 1000, so requests from this screen use a 3000 ms timeout.
		httpUtils = new HttpUtils(3 * 1000);
		gson = new Gson();
		initHeader();
		initListener();
		
	}
	
	private void initHeader() {
		// 获取登录成功后的用户数据
		user = (UserLoginInfo) AppContext.getInstance().readObject(
				UserLoginInfo.class.getSimpleName());
		// 头标题
				tv_title.setText("充值");
				iv_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 点击布局界面返回
						finish();
					}
				});
				// Runs after the cached user has been read, so user is already set when the
				// summary request goes out.
				initObtainUseData();
	}
	private void initObtainUseData() {
		
		// Falls back to an empty uid when none is stored; the request is still sent.
		String uid = SPUtils.getString(this,"login_user_id","");
		// 发送数据
		String url = "https://www.lending.example/app/queryHome.do";
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", uid);
		String auth = gson.toJson(map);
		RequestParams params = new RequestParams();
		params.addBodyParameter("auth",auth);
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<String>() {
			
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
	protected void processView(String json) {
		UserLoginAccountInfo userLoginAccountInfo = gson.fromJson(json, UserLoginAccountInfo.class);
		// This API marks success with error "-1". Only then are the balance and name displayed and
		// stored; any other value shows the server's msg instead.
		if ("-1".equals(userLoginAccountInfo.error)) {
			SPUtils.putString(this,"login_user_useful_RMB",userLoginAccountInfo.usableAmount);
			tv_useful_rmb.setText(userLoginAccountInfo.usableAmount);
			Log.i("用户名",userLoginAccountInfo.username);
			SPUtils.putString(this,"login_user_name",userLoginAccountInfo.username);
		}else{
			Toast.makeText(this, userLoginAccountInfo.msg, Toast.LENGTH_SHORT).show();
		}
	}
	private void initListener() {
		bt_recharger.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stored preference values are used first, with the cached user's fields as the
				// fallback values.
				String userName = SPUtils.getString(RechargerUI.this,"login_user_name",user.username);
				String phone = SPUtils.getString(RechargerUI.this,"login_user_phone",user.mobilePhone);
				if(userName==null||TextUtils.isEmpty(userName)||phone==null){
					startActivity(new Intent(RechargerUI.this,LoginUI.class));
					return;
				}
				// 托管账户名与手机号相同表示尚未开通托管账户
				if(TextUtils.equals(userName, phone)){
					
					// The negative button has a null listener, so it only dismisses the dialog.
					// Both branches return without checking the amount.
					AlertDialog dialog = new AlertDialog.Builder(RechargerUI.this)
							.setTitle("温馨提示:")
							.setMessage("您还没有注册托管账户，不能充值")
							.setPositiveButton("立即注册", new DialogInterface.OnClickListener() {
								
								public void onClick(DialogInterface dialog, int which) {
									startActivity(new Intent(RechargerUI.this,CreateAcctActivity.class));
								}

							})
							.setNegativeButton("稍后再说", null).create();
					dialog.show();
					return;
				}
				String rechargerRMB = et_recharger_rmb.getText().toString().trim();
				if(TextUtils.isEmpty(rechargerRMB)){
					Toast.makeText(RechargerUI.this, "充值金额不能为空！", Toast.LENGTH_SHORT).show();
					return;
				}
				// Parses once just to validate, so the second parse below cannot throw. For
				// example, "abc" is caught here, while "0" and "-5" are stopped by the next check.
				try {
					Double.parseDouble(rechargerRMB);
				} catch (NumberFormatException e) {
					Toast.makeText(RechargerUI.this, "充值金额格式不正确！", Toast.LENGTH_SHORT).show();
					return;
				}
				if (Double.parseDouble(rechargerRMB) <=0 ) {
					Toast.makeText(RechargerUI.this, "充值金额应该大于零！", Toast.LENGTH_SHORT).show();
					return;
				}else{
					Intent intent = new Intent(RechargerUI.this,RechargeHuanXunUI.class);
					// Passes the trimmed text unrounded. RechargeHuanXunUI rounds it to two
					// decimals and applies its own minimum.
					intent.putExtra("rechNum", rechargerRMB);
					startActivity(intent);
				}
			}
		});
	}
	
	
}
