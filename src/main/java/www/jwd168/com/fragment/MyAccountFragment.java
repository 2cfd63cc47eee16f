/*
 * Shows the signed-in user's account summary and routes its buttons to account screens. Each
 * onStart shows the loading panel, then init creates the HTTP client and Gson, takes the
 * activity's fragment manager, sets up the header with a logout button, and posts the stored uid
 * to fetch balances, which processView fills in once the reply arrives. Views and @OnClick
 * handlers are bound by ViewUtils.inject in onViewCreated, but the handlers use gson, httpUtils
 * and fm, which init sets, so they work only after onStart has run. The bank card button first
 * asks the server for bound cards and opens one of two screens based on the answer.
 */
package www.jwd168.com.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.bean.MyBankCardBean;
import www.jwd168.com.bean.UserLoginAccountInfo;
import www.jwd168.com.ui.AssetsDetailUI;
import www.jwd168.com.ui.HavingBindBankCardUI;
import www.jwd168.com.ui.LoginUI;
import www.jwd168.com.ui.MessageCenterUI;
import www.jwd168.com.ui.MyBankCardUI;
import www.jwd168.com.ui.MyDebtUI;
import www.jwd168.com.ui.MyInvestUI;
import www.jwd168.com.ui.MyRedPackgeUI;
import www.jwd168.com.ui.PutRMBUI;
import www.jwd168.com.ui.RechargerUI;
import www.jwd168.com.utils.SPUtils;
import www.jwd168.com.utils.Utils;

/**
 * 类描述：我的账户
 */
public class MyAccountFragment extends Fragment{

	protected static final String TAG = "MyAccountFragment";
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.iv_more)
	private TextView iv_more;
	@ViewInject(R.id.ll_loading)
	private LinearLayout ll_loading;
	@ViewInject(R.id.ll_content)
	private LinearLayout ll_content;
	@ViewInject(R.id.tv_total_rmb)
	private TextView tv_total_rmb;
	@ViewInject(R.id.tv_useful_rmb)
	private TextView tv_useful_rmb;
	@ViewInject(R.id.iv_arrow)
	private ImageView iv_arrow;
	@ViewInject(R.id.tv_collection_rmb)
	private TextView tv_collection_rmb;
	@ViewInject(R.id.rb_recharge)
	private RadioButton rb_recharge;
	@ViewInject(R.id.rb_take_out)
	private RadioButton rb_take_out;
	@ViewInject(R.id.rb_assets_detail)
	private RadioButton rb_assets_detail;
	@ViewInject(R.id.rb_message_center)
	private RadioButton rb_message_center;
	@ViewInject(R.id.rb_my_invest)
	private RadioButton rb_my_invest;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	/**
	 * Taken from getActivity() in onCreateView; later used to read the stored phone number.
	 */
	private Context context;
	@ViewInject(R.id.rg_four)
	private RadioGroup rg_four;
	@ViewInject(R.id.rg_double)
	private RadioGroup rg_double;
	@ViewInject(R.id.tv_welcome_user)
	private TextView tv_welcome_user;
	@ViewInject(R.id.tv_welcome_phone)
	private TextView tv_welcome_phone;
	private HttpUtils httpUtils;
	private Gson gson;
	private UserLoginAccountInfo userLoginAccountInfo;
	private MyBankCardBean myBankCardBean;
	/**
	 * Set in initFragment on every onStart; enterAccountSetting starts each transaction on it.
	 */
	private FragmentManager fm; 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_my_account, null);
		context =getActivity();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewUtils.inject(this, view);
		
	}

	@Override
	public void onStart() {
		super.onStart();
		
		// The content stays hidden until either callback of initData swaps the two panels back.
		ll_loading.setVisibility(View.VISIBLE);
		ll_content.setVisibility(View.INVISIBLE);
		
		init();
	}
	private void init() {
		
		// A new client and Gson are made on each onStart, so every return to this screen reloads
		// the data.
		httpUtils = new HttpUtils();
		gson = new Gson();
		
		initFragment();
		
		initHeader();
		
		initData();
	}
	@SuppressLint("NewApi")
	private void initHeader() {
		tv_title.setText("我的账户");
		iv_back.setVisibility(View.INVISIBLE);
		iv_more.setVisibility(View.VISIBLE);
		
		iv_more.setBackgroundColor(getResources().getColor(R.color.black));
		iv_more.setText("注销");
		iv_more.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				//清除存储在sharedpreference中的登录信息
				SPUtils.putString(getActivity(),"login_user_id", "");
				SPUtils.putString(getActivity(),"login_validata_name", "");
				SPUtils.putString(getActivity(),"login_validata_idcard", "");
				startActivityForResult(new Intent(getActivity(),LoginUI.class), 100);
			}
		});
	}
	private void initFragment() {
		 fm = getActivity().getSupportFragmentManager(); 
	}

	private void initData() {
		
		String uid =SPUtils.getString(getActivity(), "login_user_id", "");
		
		// The auth body is the uid wrapped as JSON, e.g. uid 42 becomes {"uid":"42"}; with no
		// stored login it becomes {"uid":""}.
		Map<String,String> map =new HashMap<String,String>();
		map.put("uid", uid);
		String auth = gson.toJson(map);
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("auth", auth);
		
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.lending-site.example/app/queryHome.do", params, 
				new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				
				String json = responseInfo.result;
				processView(json);
				
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// On failure the content panel is still shown, with whatever values it already
				// holds, plus a toast.
				ll_content.setVisibility(View.VISIBLE);
				ll_loading.setVisibility(View.INVISIBLE);
				Toast.makeText(ll_content.getContext(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	protected void processView(String json) {

		ll_content.setVisibility(View.VISIBLE);
		ll_loading.setVisibility(View.INVISIBLE);
		userLoginAccountInfo = gson.fromJson(json, UserLoginAccountInfo.class);
		// An error of "-1" marks success and fills in the name and the three amounts; any other
		// value shows the server's msg instead.
		if ("-1".equals(userLoginAccountInfo.error)) {
			tv_welcome_user.setText("欢迎您," + userLoginAccountInfo.username);
			// The phone shown comes from SharedPreferences, not from this reply, and is passed
			// through Utils.processPhoneData first.
			tv_welcome_phone
					.setText(Utils.processPhoneData(SPUtils.getString(context, "login_user_phone", "")));
			tv_useful_rmb.setText(userLoginAccountInfo.usableAmount);
			tv_total_rmb.setText(userLoginAccountInfo.accountSum);
			tv_collection_rmb.setText(userLoginAccountInfo.earnSum);
		} else {
			Toast.makeText(getActivity(), userLoginAccountInfo.msg, Toast.LENGTH_SHORT).show();
		}
	}
	
	@OnClick(R.id.rb_account_setting)
	public void enterAccountSetting(View v){
		// 每次点击用新的事务: 已提交的不能再提交
		fm.beginTransaction().addToBackStack(null)
		.replace(R.id.fl_content, new AccountSettingFragment())
		.commit();
	}
	
	@OnClick(R.id.rb_recharge)
	public void recharge(View v){
		startActivity(new Intent(getActivity(), RechargerUI.class));
	}
	
	@OnClick(R.id.rb_take_out)
	public void takeOut(View v){
		startActivity(new Intent(getActivity(), PutRMBUI.class));
	}
	
	@OnClick(R.id.rb_my_invest)
	public void enterMyInvest(View v){
		startActivity(new Intent(getActivity(),MyInvestUI.class));
	}
	
	@OnClick(R.id.rb_assets_detail)
	public void enterAssetsDetail(View v){
		Intent intent =new Intent(getActivity(),AssetsDetailUI.class);
		// Passes the last queryHome result; before the first reply arrives this field is still
		// null.
		intent.putExtra("userLoginAccountInfo", userLoginAccountInfo);
		startActivity(intent);
	}
	
	@OnClick(R.id.rb_message_center)
	public void enterMessageCenter(View v){
		startActivity(new Intent(getActivity(),MessageCenterUI.class));
	}
	
	@OnClick(R.id.rb_my_bank_card)
	public void enterMyBankCard(View v){
		determineBindingAndEnter();
	}
	
	@OnClick(R.id.rb_my_debt)
	public void enterMyDebt(View v){
		startActivity(new Intent(getActivity(),MyDebtUI.class));
	}
	
	@OnClick(R.id.rb_my_red_packet)
	public void enterMyRedPacket(View v){
		startActivity(new Intent(getActivity(),MyRedPackgeUI.class));
	}
	
	private void determineBindingAndEnter(){
		
		// Same auth shape as initData: the stored uid as a one-key JSON object in the auth body
		// field.
		String uid =SPUtils.getString(getActivity(),"login_user_id", "");
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", uid);
		String info = gson.toJson(map);
		RequestParams params =new RequestParams();
		params.addBodyParameter("auth",info);
		
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.lending-site.example/app/queryBank.do", params,new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				myBankCardBean = gson.fromJson(json, MyBankCardBean.class);
				// A non-empty card list opens the bound-card screen with the whole bean as an
				// extra; an empty one opens MyBankCardUI instead.
				if(myBankCardBean.lists.size()>0){
					Intent intent =new Intent(getActivity(),HavingBindBankCardUI.class);
					intent.putExtra("myBankCardBean", myBankCardBean);
					startActivity(intent);
				}else{
					startActivity(new Intent(getActivity(),MyBankCardUI.class));
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// The toast context comes from the content view rather than getActivity().
				Toast.makeText(ll_content.getContext(), "获取用户银行卡信息失败", Toast.LENGTH_SHORT).show();
			}
		});
		
	}
}
