/*
 * Shows the splash layout, then after 2000 ms opens MainUI if the stored IS_IN_GUIDE flag is true,
 * or GuideUI when it is false or was never stored, since false is the default read here.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import www.jwd168.com.R;
import www.jwd168.com.utils.SPUtils;

/**
 * 
 * 欢迎界面
 * 
 */
public class Welcome extends Activity {

	
	Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		
		isGuideUI();
	}
	
	private void isGuideUI() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				//思想:添加一个状态(布尔类型),代表是否引导过了。
				//判断：如果引导过了,进入主页面,否则进入GuideUI。
				boolean is_guide = SPUtils.getBoolean(Welcome.this, "IS_IN_GUIDE", false);
				if(is_guide) {//进入主页面
					startActivity(new Intent(Welcome.this,MainUI.class));
				}else {//进入引导界面
					startActivity(new Intent(Welcome.this,GuideUI.class));	
				}
				// Finishing here means Back on the next screen does not return to this splash.
				finish();
			}
		},2000);
	}
	
}
