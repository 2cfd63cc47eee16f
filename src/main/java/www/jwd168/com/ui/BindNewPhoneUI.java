/*
 * Shows the phone number stored under "login_user_phone", passed through Utils.processPhoneData,
 * and a back arrow that finishes the activity. init sets the header and the number, then calls
 * initListener, which has an empty body.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import www.jwd168.com.R;
import www.jwd168.com.utils.SPUtils;
import www.jwd168.com.utils.Utils;

/**
 * 绑定新手机号码界面
 */
public class BindNewPhoneUI extends Activity {

	@ViewInject(R.id.tv_bind_phone)
	private TextView tv_bind_phone;
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_bind_new_phone);
		// Must come before init, because initHeader writes to the injected views.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		initHeader();
		initListener();
	}

	private void initHeader() {
		tv_title.setText("手机号");
		iv_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// When no phone number is stored, an empty string is passed to processPhoneData.
		String phoneNum = SPUtils.getString(this, "login_user_phone", "");
		tv_bind_phone.setText(Utils.processPhoneData(phoneNum));
		
	}

	private void initListener() {

	}
}
