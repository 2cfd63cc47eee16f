/*
 * Shows the cached login user's email, ID number, real name and phone number on an account-opening
 * screen, then builds and submits an account-opening request when goCreateNewAcct runs. That
 * method checks the user's values, puts the same twelve parameters into both the acctInfo Bundle
 * and a map, posts the map as JSON to the server, and on an HTTP success calls createAcc.
 * createAcc hands acctInfo to IPSp2pPluginAssist with request code 100, so it does nothing until a
 * submission has built the Bundle. Extras delivered later through onNewIntent go to printExtras,
 * which shows an error message or stores a returned account number.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ips.p2p.utils.IPSp2pPluginAssist;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import www.jwd168.com.R;
import www.jwd168.com.app.AppContext;
import www.jwd168.com.bean.UserLoginInfo;
import www.jwd168.com.mer.Mer;
import www.jwd168.com.utils.SPUtils;

public class CreateAcctActivity extends Activity {
	public static final String TAG = "CreateAcctActivity";
	/**
	 * Rebuilt from scratch on every goCreateNewAcct call and read by createAcc; it stays null
	 * before the first submission.
	 */
	private Bundle acctInfo;// 存储开户信息
	static final int MSG_CREATE_NEW_ACCT = 1;// 开通新帐户
	static final int MSG_CREATE_NEW_ACCT_RESULT_BACK = 2;
	static final int MSG_BACK_PAY = 3;

	// 组装信息
	private String pMerBillNo;
	/**
	 * Fixed identity type, sent unchanged in both the Bundle and the posted map.
	 */
	private String pIdentType = "1";
	private String pIdentNo;
	private String pRealName;
	private String pMobileNo;
	private String pEmail;
	private String pS2SUrl;
	private String pMemo1;
	private String pMemo2;
	/**
	 * Gives an 8-digit day stamp for pSmDate; timeFormatter gives the 14-digit second stamp used
	 * in the bill number.
	 */
	private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd",
			Locale.CHINA);
	private SimpleDateFormat timeFormatter = new SimpleDateFormat(
			"yyyyMMddHHmmss", Locale.CHINA);
	private TextView tv_register_email;
	private UserLoginInfo user;
	private TextView et_memo;
	RadioGroup radioGroup_card_type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_acct);
		findViewById(R.id.iv_back).setOnClickListener(
	             new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CreateAcctActivity.this.finish();
			}
		 });
		((TextView) findViewById(R.id.tv_title)).setText("开户");
		// Every user field shown here and submitted later comes from this cached object, stored
		// under the class's simple name.
		user = (UserLoginInfo) AppContext.getInstance().readObject(UserLoginInfo.class.getSimpleName());
		tv_register_email = (TextView) findViewById(R.id.tv_register_email);
		// goCreateNewAcct repeats this same preference lookup, so the email shown and the email
		// submitted come from one source.
		String useEmail = SPUtils.getString(this, "user_email", user.email);
		if (tv_register_email != null) {
			tv_register_email.setText(useEmail);
		}else{
			Toast.makeText(this, "请输入您的邮箱！",
              Toast.LENGTH_SHORT).show();
		}
		TextView tv_pIdentNo = (TextView) findViewById(R.id.tv_pIdentNo);
		// A missing value only shows a toast and the screen stays open; goCreateNewAcct checks the
		// same fields again and refuses to submit without them.
		if (tv_pIdentNo != null && !TextUtils.isEmpty(user.idNo)) {
			tv_pIdentNo.setText(user.idNo);
	   }else{
		   Toast.makeText(this, "请实名认证！",
	              Toast.LENGTH_SHORT).show();
	 	}
		TextView tv_real_name = (TextView) findViewById(R.id.tv_real_name);
		if (tv_real_name != null && !TextUtils.isEmpty(user.realName)) {
			tv_real_name.setText(user.realName);
		}else{
		   Toast.makeText(this, "请实名认证！",
	              Toast.LENGTH_SHORT).show();
       }
		TextView tv_phone_num = (TextView) findViewById(R.id.tv_phone_num);
		if (tv_phone_num != null && !TextUtils.isEmpty(user.mobilePhone)) {
			tv_phone_num.setText(user.mobilePhone);
		}else{
		   Toast.makeText(this, "获取手机号失败！",
	              Toast.LENGTH_SHORT).show();
      }

		et_memo = (TextView) findViewById(R.id.et_memo);
		
	}
	
	private boolean isEmailFormat(String edtEmail) {
		Pattern pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");  
        Matcher mc = pattern.matcher(edtEmail);  
        return mc.matches(); 
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Extras from an intent delivered to the running instance are inspected here rather than
		// in onActivityResult.
		printExtras(intent.getExtras());
	}

	/**
	 * 封装开户信息
	 */
	public void goCreateNewAcct(View v) {

		// Required fields are checked in order: ID number, real name, phone, then email. The first
		// failure shows a toast and returns before anything is built or sent.
		String pMerCode = Mer.MER_CODE;
		
		Date currentTime = new Date();
		// Local variable, so the field of the same name is left untouched. The value is "android"
		// plus a 14-digit timestamp, so two submissions within the same second get the same bill
		// number.
		String pMerBillNo = "android" + timeFormatter.format(currentTime);
		if (user != null && !TextUtils.isEmpty(user.idNo)) {
			pIdentNo = user.idNo;
		}else{
			 Toast.makeText(this, "获取用户数据失败！",
               Toast.LENGTH_SHORT).show();
			 return;
		}
		if (user != null && !TextUtils.isEmpty(user.realName)) {
			pRealName = user.realName;
		}else{
			 Toast.makeText(this, "获取用户数据失败！",
                   Toast.LENGTH_SHORT).show();
			 return;
		}
		if (user != null && !TextUtils.isEmpty(user.mobilePhone)) {
			pMobileNo = user.mobilePhone;
		}else{
			 Toast.makeText(this, "获取用户数据失败！",
                   Toast.LENGTH_SHORT).show();
			 return;
		}
		// The email must be non-empty and pass isEmailFormat; either failure aborts the
		// submission.
		String useEmail = SPUtils.getString(this, "user_email", user.email);
		boolean format;
		if (!TextUtils.isEmpty(useEmail)) {
			format = isEmailFormat(useEmail);
			if (format) {
				pEmail = useEmail;
			}else{
				 Toast.makeText(this, "邮箱格式不正确！",
                       Toast.LENGTH_SHORT).show();
				 return;
			}
		}else{
			 Toast.makeText(this, "获取用户数据失败！",
                   Toast.LENGTH_SHORT).show();
			 return;
		}
		// Uses the same currentTime as the bill number, so the day stamp and the bill number
		// always agree.
		String pSmDate = dateFormatter.format(currentTime);
		String Host = "http://www.p2p-lender.example";
		if (!TextUtils.isEmpty(Host)) {
			pS2SUrl = Host + "/app/getChanIpay.do";
		}
		if (et_memo != null) {
			pMemo1 = et_memo.getText().toString().trim();
		}
		// Unlike the checks above, this one does not return, so the request goes ahead with pMemo2
		// as it was before (null on a first run).
		if (user != null && !TextUtils.isEmpty(user.id)) {
			pMemo2 = user.id;
		}else{
			Toast.makeText(this, "获取用户id失败！",
                    Toast.LENGTH_SHORT).show();
		}
		String pMemo3 = "";

		acctInfo = new Bundle();
		acctInfo.putString("pMerCode", pMerCode);
		acctInfo.putString("pMerBillNo", pMerBillNo);
		acctInfo.putString("pIdentType",pIdentType);
		acctInfo.putString("pIdentNo", pIdentNo);
		acctInfo.putString("pRealName", pRealName);
		acctInfo.putString("pMobileNo", pMobileNo);
		acctInfo.putString("pEmail",pEmail);
		acctInfo.putString("pSmDate",pSmDate);
		acctInfo.putString("pS2SUrl", pS2SUrl);
		acctInfo.putString("pMemo1", pMemo1);
		acctInfo.putString("pMemo2", pMemo2);
		acctInfo.putString("pMemo3", pMemo3);
		
		
		//上传开户信息
		// 1.初始化utils
		HttpUtils http = new HttpUtils();
		
		Map<String, String> auth_map = new HashMap<String, String>();
		if (user != null && user.id != null) {
			auth_map.put("uid", user.id);
		}else{
			Toast.makeText(this, "获取用户数据失败！",
                    Toast.LENGTH_SHORT).show();
		}
	
		
		Map<String, String> order = new HashMap<String, String>();
		if (pMerBillNo != null) {
			order.put("pMerBillNo", pMerBillNo);
		}else{
			Toast.makeText(this, "获取订单号数据失败！",
                    Toast.LENGTH_SHORT).show();
		}

		Map<String, String> create_acc = new HashMap<String, String>();
		create_acc.put("pMerCode", pMerCode);
		create_acc.put("pMerBillNo", pMerBillNo);
		create_acc.put("pIdentType",pIdentType);
		create_acc.put("pIdentNo", pIdentNo);
		create_acc.put("pRealName", pRealName);
		create_acc.put("pMobileNo", pMobileNo);
		create_acc.put("pEmail",pEmail);
		create_acc.put("pSmDate",pSmDate);
		create_acc.put("pS2SUrl", pS2SUrl);
		create_acc.put("pMemo1", pMemo1);
		create_acc.put("pMemo2", pMemo2);
		create_acc.put("pMemo3", pMemo3);
		   
		// HashMap.toString gives "{key=value, ...}" text in hash order, not JSON. That text is
		// stored under "xml" and then embedded as a string when Gson serializes the order map.
		order.put("xml",create_acc.toString());
		order.put("remark","开户接口android");
		RequestParams params = new RequestParams();
		String auth = new Gson().toJson(auth_map);
		String info = new Gson().toJson(order);
		// The server receives two form fields, each holding a JSON object: auth with the uid, and
		// info with the order.
		params.addBodyParameter("auth", auth);
		params.addBodyParameter("info", info);
		http.send(HttpRequest.HttpMethod.POST, "https://www.p2p-lender.example/app/addProt.do", params,
				     new RequestCallBack<String>() {

				         @Override
				         public void onFailure(HttpException error, String msg) {
				        	 Toast.makeText(CreateAcctActivity.this, "获取网络数据失败", Toast.LENGTH_SHORT).show();
				         }

				         @Override
				         public void onSuccess(ResponseInfo<String> responseInfo) {
				        	 // Runs on any HTTP success without reading the response body, then
				        	 // passes the Bundle built above to the plugin.
				        	 createAcc();
				         }
				     });
	   
	}
	/**
	 * 开通账户
	 */
	protected void createAcc() {
		if(acctInfo==null||acctInfo.isEmpty()){
			return;
		}else{
			// Request code 100; onActivityResult is where the plugin's result returns.
			IPSp2pPluginAssist.start2IPSp2pPlugin(100, CreateAcctActivity.this,acctInfo);
		}
	}

	public void cancelCreateAcct(View v) {
		Toast.makeText(getApplicationContext(), "放弃开通账户", Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Shows the same toast whatever the request code, result code or data.
		Toast.makeText(this, "开户处理完毕", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Only the first back press (repeat count 0) closes the page; returning false leaves the
		// event unconsumed.
		if(keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
			finish();
		}
		return false;		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Key matching ignores case. A non-empty pIpsAcctNo is saved under "login_user_name", but an
	 * empty one returns at once and skips any keys not yet visited.
	 */
	protected void printExtras(Bundle extras) {
		if (extras == null)
			return;
		Set<String> keySet = extras.keySet();
		for (String key : keySet) {
			if (key.equalsIgnoreCase("pErrMsg")) {
				Toast.makeText(getApplicationContext(), (extras.get(key).toString()), Toast.LENGTH_SHORT).show();
			}
			if (key.equalsIgnoreCase("pIpsAcctNo")) {
				String ipsNo = extras.get(key).toString();
				if (!TextUtils.isEmpty(ipsNo)) {
					SPUtils.putString(this, "login_user_name",ipsNo);
				} else
					return;
			}
		}
	}

}
