/*
 * Collects the logged-in user's identity and the amount handed over by the previous screen, shows
 * them, and on the pay button builds one recharge request. The same request fields go out twice:
 * as a Bundle passed to IPSp2pPluginAssist.start2IPSp2pPlugin, and as a JSON form POST whose
 * "info" field holds the bill number and the fields as map text. onCreate has to run before any
 * click, because it loads the cached user and rechNum that onClick validates again. The bill
 * number and the trade date are both taken from one Date, so they always describe the same moment.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.app.AppContext;
import www.jwd168.com.bean.UserLoginInfo;
import www.jwd168.com.utils.SPUtils;

public class RechargeHuanXunUI extends Activity implements View.OnClickListener{
	public static final String TAG = "RechargeHuanXunUI";
	private String rechNum;
	private TextView tv_ex_1;
	private TextView tv_ex_2;
	private TextView tv_ex_3;
	private String pMemo2;
	private String pMemo3;
	private Bundle rechargeInfo;
	/**
	 * Sent unchanged as "1" in both the plugin Bundle and the posted map.
	 */
	String pIpsFeeType = "1";
	private UserLoginInfo user;
	private String pIdentNo;
	private String pRealName;
	private String pIpsAcctNo;
	private String pTrdAmt;
	/**
	 * Gives the 8-digit trade date; the 14-digit pattern below gives the bill-number suffix. Both
	 * are used only from onClick.
	 */
	private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
	private SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge);
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		((TextView)findViewById(R.id.tv_title)).setText("充值");
		//获取用户数据
		user = (UserLoginInfo) AppContext.getInstance().readObject(
				UserLoginInfo.class.getSimpleName());
		Intent intent = getIntent();
		// Expects a "rechNum" string extra, which RechargerUI always sets. If the intent has no
		// extras at all, getExtras() returns null and this line throws.
		rechNum = (String) intent.getExtras().get("rechNum");
		initView();	
	}
	
	private void initView() {
		//身份证号
		TextView tv_identity_card = (TextView) findViewById(R.id.tv_identity_card);
		//真实姓名
    	TextView tv_real_name = (TextView) findViewById(R.id.tv_real_name);
    	//托管账户
    	TextView tv_ips_account_num = (TextView) findViewById(R.id.tv_ips_account_num);
    	//绑定充值
    	TextView btn_go_pay = (TextView) findViewById(R.id.btn_go_pay);
    	btn_go_pay.setOnClickListener(this);
		// The checks are nested, so a field is shown only when every earlier field is present. The
		// first missing one gets a toast, and the later fields stay blank.
		if(user == null || TextUtils.isEmpty(user.idNo)){
			Toast.makeText(this,"身份证号为空！", Toast.LENGTH_SHORT).show();
		}else{
			if (user != null && tv_identity_card!=null) {// 显示身份证号
				tv_identity_card.setText(user.idNo);
	
			}
			if(TextUtils.isEmpty(user.realName)){
				Toast.makeText(this,"真实姓名为空！", Toast.LENGTH_SHORT).show();
			}else{
				if (user != null && tv_real_name!=null) {// 显示真实姓名
					tv_real_name.setText(user.realName);
		
				}
				// Reads the account name that RechargerUI stores under "login_user_name" from the
				// queryHome response, passing user.username as the fallback value.
				String userName = SPUtils.getString(this, "login_user_name", user.username);
				if(TextUtils.isEmpty(userName)){
					Toast.makeText(this,"托管账户为空！", Toast.LENGTH_SHORT).show();
				}else{
					if(tv_ips_account_num!=null){
						tv_ips_account_num.setText(userName);	
					}
				}
	
			}
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// Any intent delivered to this running instance is only logged and checked for an error
		// message; the screen itself is not changed.
		printExtras(intent.getExtras());
	}
	
	public void cancelRecharge(View view) {
		Toast.makeText(getApplicationContext(), "放弃充值", Toast.LENGTH_SHORT)
				.show();
		this.finish();
	}
	
	protected void printExtras(Bundle extras) {
		if (extras != null) {
			for (String str : extras.keySet()) {
				// The key is matched case-insensitively, and its value is shown as a toast. Every
				// key, including this one, is logged under the tag "dc".
				if (str.equalsIgnoreCase("pErrMsg")) {
					Toast.makeText(getApplicationContext(),
							extras.get(str).toString(), Toast.LENGTH_SHORT)
							.show();
				}
				Log.i("dc", str + ":\t" + extras.get(str));
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_go_pay) {
			
			//以下为截取的必须传递的参数
			String pMerCode = "YOUR_MER_CODE";
			Date currentTime = new Date();
			// Gives "android" plus 14 digits. Two clicks within the same second produce the same
			// bill number.
			String pMerBillNo = "android" + timeFormatter.format(currentTime);
			String pAcctType = "1";
			// The user fields are checked again here because initView only shows toasts and does
			// not stop the button. Any failure returns before the plugin or the server is called.
			if(user==null||TextUtils.isEmpty(user.idNo)){
				Toast.makeText(this,"获取用户数据失败！", Toast.LENGTH_SHORT).show();
				return;
			}
			pIdentNo = user.idNo; 
			if(user==null||TextUtils.isEmpty(user.realName)){
				Toast.makeText(this,"获取用户数据失败！", Toast.LENGTH_SHORT).show();
				return;
			}
			pRealName = user.realName;
			String userName = SPUtils.getString(this, "login_user_name", user.username);
			if(TextUtils.isEmpty(userName)){
				Toast.makeText(this,"获取用户数据失败！", Toast.LENGTH_SHORT).show();
				return;
			}
			pIpsAcctNo = userName;
			String pTrdDate = dateFormatter.format(currentTime);
			if(TextUtils.isEmpty(rechNum)){
				Toast.makeText(this,"充值金额不能为空！", Toast.LENGTH_SHORT).show();
				return;
			}
			// parseDouble throws on non-numeric text; RechargerUI checks the format before
			// starting this screen. The bound is inclusive: "0.01" is rejected and "0.02" passes.
			if(Double.parseDouble(rechNum) <= 0.01){
				Toast.makeText(this,"充值金额不能小于0.01！", Toast.LENGTH_SHORT).show();
				return;
			}
			
			BigDecimal bd=new BigDecimal(rechNum);   
			// Parses the text exactly and rounds half-up to two places: "12.345" becomes "12.35"
			// and "5" becomes "5.00".
			pTrdAmt = bd.setScale(2,BigDecimal.ROUND_HALF_UP).toString();   
			
			// The channel, bank code, merchant fee and notify URL are fixed values, sent the same
			// way in both payloads.
			String pChannelType = "6";
			String pTrdBnkCode = "80200";
			String pMerFee = "0.00";
			String pS2SUrl = "http://www.lending.example/app/getRecharge.do";
			if(user==null||TextUtils.isEmpty(user.id)){
				Toast.makeText(this,"获取用户id失败！", Toast.LENGTH_SHORT).show();
				return;
			}
			pMemo2 = user.id;
			
			if (tv_ex_3 != null) {
				pMemo3 = "充值接口android";
			}
			// Its keys mirror the recharge map built below. When a field is added or renamed, keep
			// the two in step, or the plugin and the server will receive different requests.
			rechargeInfo = new Bundle();
			rechargeInfo.putString("pMerCode", pMerCode);
			rechargeInfo.putString("pMerBillNo", pMerBillNo);
			rechargeInfo.putString("pAcctType", pAcctType);
			rechargeInfo.putString("pIdentNo", pIdentNo);
			rechargeInfo.putString("pRealName", pRealName);
			rechargeInfo.putString("pIpsAcctNo", pIpsAcctNo);
			rechargeInfo.putString("pTrdDate", pTrdDate);
			rechargeInfo.putString("pTrdAmt", pTrdAmt);
			rechargeInfo.putString("pChannelType", pChannelType);
			rechargeInfo.putString("pTrdBnkCode", pTrdBnkCode);
			rechargeInfo.putString("pMerFee", pMerFee);
			rechargeInfo.putString("pIpsFeeType", pIpsFeeType);
			rechargeInfo.putString("pS2SUrl", pS2SUrl);
			rechargeInfo.putString("pMemo1", "");
			rechargeInfo.putString("pMemo2", pMemo2);
			rechargeInfo.putString("pMemo3", pMemo3);

			if (!rechargeInfo.isEmpty()) {
				IPSp2pPluginAssist.start2IPSp2pPlugin(
						101, this, rechargeInfo);
			}
			HttpUtils http = new HttpUtils();
			// Serialised to JSON as {"uid":"…"} and sent as the "auth" form field.
			Map<String, String> auth_map = new HashMap<String, String>(); // auth内的内容
			if(user != null && user.id!=null){
				auth_map.put("uid", user.id);
			}else{
				Toast.makeText(this, "获取用户数据失败！", Toast.LENGTH_SHORT).show();
			}
			Map<String, String> order = new HashMap<String, String>(); // info内大框架内容
			if(pMerBillNo!=null){
				order.put("pMerBillNo", pMerBillNo);
			}else{
				Toast.makeText(this, "获取订单号数据失败！", Toast.LENGTH_SHORT).show();
			}
			Map<String, String> recharge = new HashMap<String, String>();// 唯一复杂点
			recharge.put("pMerCode", pMerCode);
			recharge.put("pMerBillNo", pMerBillNo);
			recharge.put("pAcctType", pAcctType);
			recharge.put("pIdentNo", pIdentNo);
			recharge.put("pRealName", pRealName);
			recharge.put("pIpsAcctNo", pIpsAcctNo);
			recharge.put("pTrdDate", pTrdDate);
			recharge.put("pTrdAmt", pTrdAmt);
			recharge.put("pChannelType", pChannelType);
			recharge.put("pTrdBnkCode", pTrdBnkCode);
			recharge.put("pMerFee", pMerFee);
			recharge.put("pIpsFeeType", pIpsFeeType);
			recharge.put("pS2SUrl", pS2SUrl);
			recharge.put("pMemo1", "");
			recharge.put("pMemo2", pMemo2);
			recharge.put("pMemo3", pMemo3);
			// HashMap.toString gives "{key=value, …}" text, not XML or JSON, and its key order is
			// not fixed. The server receives exactly that string under "xml".
			order.put("xml", recharge.toString());
			order.put("remark", "充值接口android");
			RequestParams params = new RequestParams();
			String auth = new Gson().toJson(auth_map);
			String info = new Gson().toJson(order);
			// Both fields are JSON strings, sent as form body parameters of the POST.
			params.addBodyParameter("auth", auth);
			params.addBodyParameter("info", info);
			http.send(HttpRequest.HttpMethod.POST, "https://www.lending.example/app/addProt.do", params,new RequestCallBack<String>() {

				@Override
				public void onFailure(HttpException error, String msg) {
				}

				@Override
				public void onSuccess(ResponseInfo<String> result) {
				}
			});
		}
	}
	
}
