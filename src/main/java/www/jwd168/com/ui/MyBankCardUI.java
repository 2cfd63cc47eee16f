/*
 * Shows the bank card screen with a title, a back arrow and a button that opens BindBankCardUI. It
 * closes itself when a broadcast with the action "finish" arrives. The receiver is registered in
 * onCreate and unregistered in onDestroy, so it lives as long as the activity.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import www.jwd168.com.R;

public class MyBankCardUI extends Activity{

	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.bt_bind_bank_card)
	private Button bt_bind_bank_card;
	private MyReceiver receiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_my_bank_card);
		// ViewUtils.inject fills the annotated fields and binds enterBindBankCard to the button.
		// It must run after setContentView and before init touches tv_title.
		ViewUtils.inject(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("finish");
		receiver = new MyReceiver();
		registerReceiver(receiver, intentFilter);
		init();
	}

	private void init() {
		initHead();
	}

	private void initHead() {
		tv_title.setText("我的银行卡");
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@OnClick(value = { R.id.bt_bind_bank_card })
	public void enterBindBankCard(View v) {
		startActivity(new Intent(this, BindBankCardUI.class));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
	
	/**
	 * The intent's contents are ignored; receiving the registered action is enough to close this
	 * screen.
	 */
	private class MyReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
		
	}
}
