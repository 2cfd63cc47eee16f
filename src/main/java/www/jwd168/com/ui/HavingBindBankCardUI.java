/*
 * Lists the user's bound bank cards. The list comes either from a "myBankCardBean" extra or, when
 * that extra is absent and again on every onNewIntent, from a POST to queryBank.do with the stored
 * uid. The adapter reads the myBankCardBean field directly, so it is attached to the ListView only
 * after that field is non-null. When the starting intent carries a non-empty "flag", tapping a
 * card broadcasts it to this app and closes the page.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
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
import www.jwd168.com.utils.SPUtils;

/**
 * 绑定过银行卡的页面
 */
public class HavingBindBankCardUI extends Activity {

	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.lv_my_bank_card)
	private ListView lv_my_bank_card;
	@ViewInject(R.id.tv_bind_bank_card)
	private TextView tv_bind_bank_card;
	
	/**
	 * Shared by loadData, the adapter and the item listener; each load replaces it completely, and
	 * the adapter keeps no copy of its own.
	 */
	private MyBankCardBean myBankCardBean;
	private MyBaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_having_bind_bank_card);
		ViewUtils.inject(this);
		
		init();
	}

	/**
	 * 初始化页面
	 */
	private void init() {
		initHead();
		initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		Intent intent = getIntent();
		myBankCardBean = (MyBankCardBean) intent.getSerializableExtra("myBankCardBean");
		// Created before the branch so the loadData callback can attach the same adapter once data
		// arrives.
		adapter = new MyBaseAdapter();
		if(myBankCardBean != null){
			lv_my_bank_card.setAdapter(adapter);
		}else{
			// 绑卡成功后新开的本页没有带卡列表: 从服务端取
			loadData();
		}
		String flag = intent.getStringExtra("flag");
		// Cards can be picked only when a flag is present; otherwise the list is display-only.
		if(!TextUtils.isEmpty(flag)){
			lv_my_bank_card.setOnItemClickListener(new MyOnItemClickListener());
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent is not called, so getIntent still returns the first intent and its flag.
		super.onNewIntent(intent);
		loadData();
	}

	/**
	 * 初始化头布局
	 */
	private void initHead() {
		tv_title.setText("我的银行卡");
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@OnClick(R.id.tv_bind_bank_card)
	public void goToBind(View view){
		// Opens the binding page as a new activity while this page stays on the back stack.
		startActivity(new Intent(this,BindBankCardUI.class));
	}
	
	private void loadData(){
		Gson gson = new Gson();
		HttpUtils httpUtils = new HttpUtils();
	
		String uid = SPUtils.getString(HavingBindBankCardUI.this, "login_user_id", "");
		
		Map<String, String> map = new HashMap<String,String>();
		map.put("uid", uid);
		String info = gson.toJson(map);
		RequestParams params = new RequestParams();
		// This request sends only an auth field holding the uid, with no info field.
		params.addBodyParameter("auth", info);
		
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.p2p-lender.example/app/queryBank.do", params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				myBankCardBean = gson.fromJson(json, MyBankCardBean.class);
				if(myBankCardBean != null){
					// Setting the adapter again makes the ListView re-read the count and rows from
					// the newly loaded bean.
					lv_my_bank_card.setAdapter(adapter);
				}
				
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(HavingBindBankCardUI.this, "获取用户银行卡信息失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	private class MyBaseAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Assumes lists is non-null whenever the adapter is attached.
			return myBankCardBean.lists.size();
		}

		@Override
		public MyBankCardBean.MyBankCardList getItem(int position) {
			return myBankCardBean.lists.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so the listener uses the position instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder holder = null;
			// A row is inflated only when none is available to recycle; its four TextViews are
			// cached in the tag and reused after that.
			if(convertView == null){
				holder = new viewHolder();
				convertView = View.inflate(HavingBindBankCardUI.this, R.layout.item_bank, null);
				holder.tv_bank_code = (TextView) convertView.findViewById(R.id.tv_bank_code);
				holder.tv_bank_name = (TextView) convertView.findViewById(R.id.tv_bank_name);
				holder.tv_sub_bank = (TextView) convertView.findViewById(R.id.tv_sub_bank);
				holder.tv_bank_city = (TextView) convertView.findViewById(R.id.tv_bank_city);
				convertView.setTag(holder);
			}else{
				holder = (viewHolder) convertView.getTag();
			}
			String cardNo = myBankCardBean.lists.get(position).cardNo;
			String bankName = myBankCardBean.lists.get(position).bankName;
			String branchBankName = myBankCardBean.lists.get(position).branchBankName;
			String cityName = myBankCardBean.lists.get(position).cityName;
			String provinceName = myBankCardBean.lists.get(position).provinceName;
			
			holder.tv_bank_code.setText(cardNo);
			holder.tv_bank_name.setText(bankName);
			holder.tv_sub_bank.setText(branchBankName);
			// Province and city are joined with no separator.
			holder.tv_bank_city.setText(provinceName+cityName);
			return convertView;
		}
	}
	
	/**
	 * Holds a row's views between getView calls so findViewById runs only once per inflated row.
	 */
	static class viewHolder{
		private TextView tv_bank_code;
		private TextView tv_bank_name;
		private TextView tv_sub_bank;
		private TextView tv_bank_city;
	}
	
	private class MyOnItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			MyBankCardBean.MyBankCardList info = adapter.getItem(position);
			// The selected card is sent under "info"; setPackage limits delivery to receivers in
			// this app.
			Intent intent = new Intent("action.info");
			// 卡号只发给本应用
			intent.setPackage(getPackageName());
			intent.putExtra("info", info);
			HavingBindBankCardUI.this.sendBroadcast(intent);
			HavingBindBankCardUI.this.finish();
		}
		
	}
}
