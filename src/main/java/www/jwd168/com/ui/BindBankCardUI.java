/*
 * Collects the details for binding a bank card and submits them to the server. onCreate
 * initialises CityHelper before inflating, injects the views, then sets the header, builds
 * HttpUtils and Gson, and creates two rotation animations. Taps on the bank row and the province
 * row open action sheets, whose callbacks fill et_bank or store mProvince and mCity. bind checks
 * those values and the text fields in a fixed order, and bindBankCard posts them as auth and info
 * JSON. On error -1 it sends a "finish" broadcast and opens HavingBindBankCardUI.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.privinia.entity.ProvinceCityItem;
import com.privinia.utils.CityHelper;
import com.privinia.views.BankActionSheet;
import com.privinia.views.CityActionSheet;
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
import www.jwd168.com.bean.BindBankCardResponse;
import www.jwd168.com.utils.SPUtils;

/**
 * 绑定银行卡界面
 */
public class BindBankCardUI extends Activity {
	protected static final String TAG = "BindBankCardUI";
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	private PopupWindow pw;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.iv_choose_bank_card)
	private ImageView iv_choose_bank_card;
	@ViewInject(R.id.et_bank_name)
	private EditText et_bank_name;
	@ViewInject(R.id.et_bank_number)
	private EditText et_bank_number;
	@ViewInject(R.id.et_ensure_bank_number)
	private EditText et_ensure_bank_number;
	@ViewInject(R.id.et_cardUserName)
	private EditText et_cardUserName;
	@ViewInject(R.id.bt_bind_bank_card)
	private Button bt_bind_bank_card;
	private HttpUtils httpUtils;
	private String bank_name;
	private String bank_number;
	private String ensure_bank_number;
	private String cardUserName;
	private Gson gson;
	private String province;
	private String bank_sub;
	private String city;
	private RotateAnimation rotateAnimation2;
	private RotateAnimation rotateAnimation1;
	@ViewInject(R.id.rl_choose_bank)
	private RelativeLayout rl_choose_bank;
	@ViewInject(R.id.et_bank)
	private EditText et_bank;
	
	@ViewInject(R.id.rl_choose_province)
	private RelativeLayout rl_choose_province;
	@ViewInject(R.id.et_province_name)
	private TextView et_province_name;
	private String area;
	
	private ProvinceCityItem mCity;
	private ProvinceCityItem mProvince;
	private String bank;
	private String mBank;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs first, before the layout and before any city sheet can be opened.
		CityHelper.init(this);
		setContentView(R.layout.ui_bind_bank_card);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		initHead();
		initData();
		initAnimation();
	}

	private void initData() {
		// In xUtils the int argument is the connection timeout, here 3000 ms.
		httpUtils = new HttpUtils(3000);
		gson = new Gson();
	}

	private void initAnimation() {
		// Turns a view from 0 to 90 degrees about its own centre in 200 ms and keeps the end
		// angle; rotateAnimation2 turns it back from 90 to 0 the same way.
		rotateAnimation1 = new RotateAnimation(0, 90, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation1.setDuration(200);
		rotateAnimation1.setFillAfter(true);
		rotateAnimation2 = new RotateAnimation(90, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation2.setDuration(200);
		rotateAnimation2.setFillAfter(true);
	}

	private void initHead() {
		tv_title.setText("绑定银行卡");
		iv_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}

	static class ViewHolder{
		TextView tv_banks_name;
	}
	
	/**
	 * ViewUtils.inject binds this annotated method to the row's click, and it hands off to the
	 * private no-argument version.
	 */
	@OnClick(R.id.rl_choose_bank)
	public void chooseBank(View v){
		chooseBank();
	}
	
	private void chooseBank() {
		BankActionSheet actionSheet = new BankActionSheet(BindBankCardUI.this);
        actionSheet.setOnSheetListener(new BankActionSheet.OnSheetListener() {
            @Override
            public void onSheet(String bank) {
            	// The chosen bank goes into et_bank, and that field's text is what bind later
            	// reads as the bank name.
            	mBank = bank;
                et_bank.setText(bank);
            }
        });
        actionSheet.show();
	
	}
	
	@OnClick(R.id.rl_choose_province)
	public void chooseProvince(View v){
		chooseProvinceCity();
	}
	
	private void chooseProvinceCity() {
		CityActionSheet actionSheet = new CityActionSheet(BindBankCardUI.this);
        actionSheet.setOnSheetListener(new CityActionSheet.OnSheetListener() {
            @Override
            public void onSheet(ProvinceCityItem province, ProvinceCityItem city) {
                // Both items are kept so that bind can send their ids; the field shows only their
                // names joined by one space.
                mProvince = province;
                mCity = city;
                et_province_name.setText(province.getName()+" "+city.getName());
            }
        });
        actionSheet.show();
	}
	
	@OnClick(R.id.bt_bind_bank_card)
	public void bind(View v){
		
		// Taken from et_bank, which is filled only by the bank action sheet, and trimmed.
		bank_name = et_bank.getText().toString().trim();
		if(TextUtils.isEmpty(bank_name) || ""==bank_name){
			Toast.makeText(BindBankCardUI.this,  "请选择银行卡", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The province and city are sent as the items' ids, not the names shown on screen, and
		// both must be chosen.
		if(mProvince!= null && mCity != null){
			province = mProvince.getId();
			city = mCity.getId();
		}else{
			Toast.makeText(BindBankCardUI.this,  "请选择省市", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// All four fields are trimmed before checking, so input made only of spaces counts as
		// empty.
		bank_sub = et_bank_name.getText().toString().trim();
		bank_number = et_bank_number.getText().toString().trim();
		ensure_bank_number = et_ensure_bank_number.getText().toString().trim();
		cardUserName = et_cardUserName.getText().toString().trim();
		
		if(TextUtils.isEmpty(bank_sub)){
			Toast.makeText(BindBankCardUI.this,  "开户行不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(TextUtils.isEmpty(bank_number)){
			Toast.makeText(BindBankCardUI.this,  "银行卡号不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(TextUtils.isEmpty(ensure_bank_number)){
			Toast.makeText(BindBankCardUI.this,  "确认卡号不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Exact match after trimming, so "6222 0001" and "62220001" are rejected as different.
		if(!bank_number.equals(ensure_bank_number)){
			Toast.makeText(BindBankCardUI.this,  "确认卡号与银行卡号不一致", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(TextUtils.isEmpty(cardUserName)){
			Toast.makeText(BindBankCardUI.this,  "持卡人姓名不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		
		bindBankCard();
		
	}
	
	private void bindBankCard() {
		// The logged-in user id comes from SharedPreferences, with an empty string when none is
		// stored.
		String uid = SPUtils.getString(BindBankCardUI.this, "login_user_id", "");
		Map<String, String> auth_map = new HashMap<String,String>();
		auth_map.put("uid", uid);
		
		Map<String, String> info_map = new HashMap<String,String>();
		info_map.put("bankName",bank_name);
		info_map.put("province", province);
		info_map.put("city", city);
		info_map.put("subBankName", bank_sub);
		info_map.put("bankCard", bank_number);
		info_map.put("cardUserName", cardUserName);
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("auth", gson.toJson(auth_map));
		params.addBodyParameter("info", gson.toJson(info_map));
		
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.lender-app.example/app/addBank.do", params ,new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				
				BindBankCardResponse bindBankCardResponse = parseData(json);
				// The server uses error -1 for success here; any other value counts as a rejected
				// binding.
				if(bindBankCardResponse.error == -1){
					Toast.makeText(BindBankCardUI.this, "银行卡绑定成功", Toast.LENGTH_SHORT).show();
					
					Intent intent = new Intent();
					// Any receiver registered for the "finish" action gets this broadcast; this
					// activity itself keeps running.
					intent.setAction("finish");
					sendBroadcast(intent);
					
					// Opened on top of this screen, which is left in the back stack.
					startActivity(new Intent(BindBankCardUI.this,HavingBindBankCardUI.class));
				}else{
					Toast.makeText(BindBankCardUI.this,"银行卡绑定失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Covers transport failures, with a message of its own, unlike a server rejection
				// handled in onSuccess.
				Toast.makeText(BindBankCardUI.this,  "绑定银行卡失败", Toast.LENGTH_SHORT).show();
			}
		});
		
	}


	/**
	 * Maps the response body onto BindBankCardResponse using the shared gson created in initData.
	 */
	private BindBankCardResponse parseData(String json) {
		return gson.fromJson(json, BindBankCardResponse.class);
	}
	
}
