/*
 * Runs a cash withdrawal. On start it loads the logged-in user from AppContext, posts the stored
 * uid to the home endpoint, and shows the usable balance while saving it in shared preferences.
 * Pressing the button validates the amount against that saved balance and checks the user's id
 * number, real name, username and id. It then builds the same withdrawal fields twice, posts them
 * with an order number to addProt.do, and hands the Bundle to IPSp2pPluginAssist with function
 * code 102. Extras delivered by a later new intent are scanned for an error message to toast.
 */
package www.jwd168.com.ui;

import android.app.Activity;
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
import com.ips.p2p.utils.IPSp2pPluginAssist;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.app.AppContext;
import www.jwd168.com.bean.UserLoginAccountInfo;
import www.jwd168.com.bean.UserLoginInfo;
import www.jwd168.com.utils.SPUtils;

public class PutRMBUI extends Activity {
	
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.tv_useful_rmb)
	private TextView tv_useful_rmb;
	@ViewInject(R.id.et_put_rmb)
	private EditText et_put_rmb;
	@ViewInject(R.id.bt_put)
	private Button bt_put;
	private HttpUtils httpUtils;
	private Gson gson;
	private String pTrdAmt;
	private String pIpsAcctNo;
	/**
	 * The fee type is fixed at "1" and is sent unchanged in both the Bundle and the posted map.
	 */
	private String pIpsFeeType="1";
	private String pMerCode;
	private String pRealName;
	private String pIdentNo;
	private String pMemo3;
	/**
	 * Filled by processData and passed to the plugin; it is rebuilt on every button press.
	 */
	private Bundle withdrawalInfo;
	private UserLoginInfo user;
	/**
	 * The day formatter gives pDwDate as eight digits, and the time formatter gives the fourteen
	 * digits used in the order number. Locale.CHINA fixes the digits and calendar they use.
	 */
	private SimpleDateFormat dateFormatter= new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
	private SimpleDateFormat timeFormatter=new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_put_rmb);
		ViewUtils.inject(this);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	private void init() {
		// user may be null if nothing was saved under the class's simple name; processData checks
		// it before reading any field.
		user = (UserLoginInfo) AppContext.getInstance().readObject(UserLoginInfo.class.getSimpleName());
		httpUtils = new HttpUtils(3000);
		gson = new Gson();
		initHeader();
		initListener();
	}
	private void initHeader() {
		tv_title.setText("提现");
		iv_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				finish();
			}
		});
		// The balance request is started from initHeader, so it runs once per onCreate.
		initObtainUseData();
	}
	
	private void initObtainUseData() {
		// The uid comes from shared preferences rather than from user, and an absent value is sent
		// as an empty string.
		String uid = SPUtils.getString(PutRMBUI.this, "login_user_id", "");
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", uid);
		String auth = gson.toJson(map);
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("auth", auth);
		String url = "https://api.p2p-lender.example/app/queryHome.do";
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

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
		// An error field equal to "-1" marks success here. Only then is usableAmount stored under
		// login_user_useful_RMB, the key processData later reads for the balance check.
		if("-1".equals(userLoginAccountInfo.error)){
			
			SPUtils.putString(PutRMBUI.this, "login_user_useful_RMB", userLoginAccountInfo.usableAmount);
			tv_useful_rmb.setText(userLoginAccountInfo.usableAmount);
		}else{
			Toast.makeText(PutRMBUI.this, userLoginAccountInfo.msg, Toast.LENGTH_SHORT).show();
		}
	}
	private void initListener() {
		bt_put.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				processData();
			}
		});
		
	}

	protected void processData() {
		// The trimmed text is checked in this order: empty, not a number, zero or below, under
		// 100, above the saved balance. The first failing check shows a toast and returns.
		String putRMB = et_put_rmb.getText().toString().trim();
		if(TextUtils.isEmpty(putRMB)){
			Toast.makeText(PutRMBUI.this, "提现金额不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		//商户号
		String MerCode="MER_CODE_PLACEHOLDER";
		if(!TextUtils.isEmpty(MerCode)){
			pMerCode = MerCode;
		}else{
			Toast.makeText(PutRMBUI.this, "获取商户号失败", Toast.LENGTH_SHORT).show();
			return;
		}
		
		//订单号
		Date currentTime =new Date();
		// The order number is "android" plus the fourteen-digit current time. It is taken from the
		// same Date as pDwDate, so both agree on the day.
		String pMerBillNo = "android" + timeFormatter.format(currentTime);
		String pAcctType="1";//账户类型
		String pOutType="1";//出款账户类型
		//身份证号
		if(user != null && !TextUtils.isEmpty(user.idNo)){
			pIdentNo = user.idNo;
		}else{
			Toast.makeText(PutRMBUI.this, "获取用户数据失败！", Toast.LENGTH_SHORT).show();
			return;
		}
		if(user != null && !TextUtils.isEmpty(user.realName)){
			pRealName = user.realName;
		}else{
			Toast.makeText(PutRMBUI.this, "获取用户数据失败！", Toast.LENGTH_SHORT).show();
			return;
		}
		if(user != null && !TextUtils.isEmpty(user.username)){
			pIpsAcctNo = user.username;
		}else{
			Toast.makeText(PutRMBUI.this, "获取用户数据失败！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		//交易时间
		String pDwDate = dateFormatter.format(currentTime);
		if(TextUtils.isEmpty(putRMB)){
			Toast.makeText(PutRMBUI.this, "提现金额不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			Double.parseDouble(putRMB);
		} catch (NumberFormatException e) {
			Toast.makeText(PutRMBUI.this, "提现金额格式不正确！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (Double.parseDouble(putRMB) <= 0) {
			Toast.makeText(PutRMBUI.this, "提现金额不能为负！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (Double.parseDouble(putRMB) < 100){
			Toast.makeText(PutRMBUI.this, "提现金额不能小于100！", Toast.LENGTH_SHORT).show();
			return;
		}
		// The saved balance string is parsed here. With a balance of "500.00", an input of "600"
		// is rejected and "300" passes.
		if (Double.parseDouble(putRMB) > Double.parseDouble(SPUtils.getString(
				PutRMBUI.this, "login_user_useful_RMB", ""))) {
			Toast.makeText(PutRMBUI.this, "提现金额大于余额！", Toast.LENGTH_SHORT).show();
			return;
		}
		//交易金额减去手续费
		Double num = Double.parseDouble(putRMB) - 2.0 ;
		pTrdAmt = String.format("%.2f", num);
		//手续费
		String pMerFee ="2.00";
		//服务器通知地址
		String pS2SUrl="http://api.p2p-lender.example/app/getTxWithdraw.do";
		//扩展信息1~3
		String pMemo1="";
		String pMemo2="";
		if(user != null && !TextUtils.isEmpty(user.id)){
			pMemo3 = user.id;
		}else{
			Toast.makeText(PutRMBUI.this, "获取用户数据失败", Toast.LENGTH_SHORT).show();
			return;

		}
		//提现参数bundle
		withdrawalInfo = new Bundle();
		withdrawalInfo.putString("pMerCode",pMerCode);
		withdrawalInfo.putString("pMerBillNo",pMerBillNo);
		withdrawalInfo.putString("pAcctType",pAcctType);
		withdrawalInfo.putString("pOutType",pOutType);
		withdrawalInfo.putString("pBidNo","");
		withdrawalInfo.putString("pContractNo","");
		withdrawalInfo.putString("pDwTo","");
		withdrawalInfo.putString("pIdentNo",pIdentNo);
		withdrawalInfo.putString("pRealName",pRealName);
		withdrawalInfo.putString("pIpsAcctNo",pIpsAcctNo);
		withdrawalInfo.putString("pDwDate",pDwDate);
		withdrawalInfo.putString("pTrdAmt",pTrdAmt);
		Log.i("pTrdAmt1",pTrdAmt);
		withdrawalInfo.putString("pMerFee",pMerFee);
		withdrawalInfo.putString("pIpsFeeType",pIpsFeeType);
		withdrawalInfo.putString("pS2SUrl",pS2SUrl);
		withdrawalInfo.putString("pMemo1",pMemo1);
		withdrawalInfo.putString("pMemo2",pMemo2);
		withdrawalInfo.putString("pMemo3",pMemo3);
		HttpUtils http = new HttpUtils();
		
		Map<String, String> auth_map = new HashMap<String, String>();
		if(user!=null &&user.id!=null){
			auth_map.put("uid",user.id);
		}else{
			Toast.makeText(PutRMBUI.this, "获取用户数据失败！", Toast.LENGTH_SHORT).show();
		}
		
		
		
		Map<String, String> order = new HashMap<String, String>();
		if(pMerBillNo !=null){
			order.put("pMerBillNo", pMerBillNo);
		}else{
			Toast.makeText(PutRMBUI.this, "获取订单号数据失败！", Toast.LENGTH_SHORT).show();
		}
		
		
		//提现参数
		Map<String,String> withDraw = new HashMap<String, String>();
		withDraw.put("pMerCode",pMerCode);
		withDraw.put("pMerBillNo",pMerBillNo);
		withDraw.put("pAcctType",pAcctType);
		withDraw.put("pOutType",pOutType);
		withDraw.put("pBidNo","");
		withDraw.put("pContractNo","");
		withDraw.put("pDwTo","");
		withDraw.put("pIdentNo",pIdentNo);
		withDraw.put("pRealName",pRealName);
		withDraw.put("pIpsAcctNo",pIpsAcctNo);
		withDraw.put("pDwDate",pDwDate);
		withDraw.put("pTrdAmt",pTrdAmt);
		Log.i("pTrdAmt2",pTrdAmt);
		withDraw.put("pMerFee",pMerFee);
		withDraw.put("pIpsFeeType",pIpsFeeType);
		withDraw.put("pS2SUrl",pS2SUrl);
		withDraw.put("pMemo1",pMemo1);
		withDraw.put("pMemo2",pMemo2);
		withDraw.put("pMemo3",pMemo3);
		// The map's toString form, such as {pMerCode=..., pTrdAmt=148.00, ...}, is stored under
		// "xml" in the order JSON. HashMap gives no fixed key order.
		order.put("xml", withDraw.toString());
		order.put("remark", "提现接口android");
		RequestParams params = new RequestParams();
		String auth = new Gson().toJson(auth_map);
		String info = new Gson().toJson(order);
		params.addBodyParameter("auth", auth);
		params.addBodyParameter("info", info);
		// This post is asynchronous and its callbacks do nothing, so the plugin below starts
		// without waiting for the server's reply.
		http.send(HttpRequest.HttpMethod.POST, "https://api.p2p-lender.example/app/addProt.do", params, new RequestCallBack<String>() {

			

			@Override
			public void onFailure(HttpException error, String msg) {
				
			}

			@Override
			public void onSuccess(ResponseInfo<String> result) {
				
			}
		});
	
		
		if(withdrawalInfo !=null){
		// withdrawalInfo was assigned earlier in this call, so the plugin is launched on every
		// press that passes validation.
		IPSp2pPluginAssist.start2IPSp2pPlugin(102, PutRMBUI.this, withdrawalInfo);//第一个参数为102，表示提现功能
		}
	}
	@Override
	protected void onNewIntent(Intent intent) {
		// Only the new intent's extras are inspected; getIntent still returns the launching
		// intent.
		printExtras(intent.getExtras());
	}
	private void printExtras(Bundle extras) {
		if( extras != null){
			for(String key : extras.keySet()){
				// Keys are matched ignoring case, so either "pErrMsg" or "PERRMSG" triggers a
				// toast showing the value's toString.
				if(key.equalsIgnoreCase("pErrMsg")){
					Toast.makeText(getApplicationContext(), extras.get(key).toString(),
							Toast.LENGTH_SHORT).show();

				}
			}
		}
	}

}
