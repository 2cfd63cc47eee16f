/*
 * Hosts three debt-list fragments in one container and switches between them with a radio group,
 * keeping each fragment once made. onCreate fills the fragment fields from the manager by tag. On
 * each change, the listener hides every known fragment, then shows or adds the one for the checked
 * button in a single transaction. Checking the first radio button at the end of initListener fires
 * the listener once, so a page appears at start.
 */
package www.jwd168.com.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import www.jwd168.com.R;
import www.jwd168.com.fragment.MyDebtFragment;
import www.jwd168.com.fragment.MyDebtedFragment;
import www.jwd168.com.fragment.MyDebtingFragment;

public class MyDebtUI extends FragmentActivity {

	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.radioGroup1)
	private RadioGroup radioGroup1;
	private MyDebtFragment myDebtFragment = null;
	private MyDebtingFragment myDebtingFragment = null;
	private MyDebtedFragment myDebtedFragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_debt);
		ViewUtils.inject(this);// 初始化xutils的view注入
		// 重建后 (如屏幕旋转) 接回已恢复的页面, 不再另加一份
		FragmentManager fm = getSupportFragmentManager();
		// These tags must match the ones passed to ft.add below, or a restored fragment would not
		// be found and a second copy would be added on the next switch.
		myDebtFragment = (MyDebtFragment) fm.findFragmentByTag("debt");
		myDebtingFragment = (MyDebtingFragment) fm.findFragmentByTag("debting");
		myDebtedFragment = (MyDebtedFragment) fm.findFragmentByTag("debted");
		init();
	}

	private void init() {
		initHeader();
		initListener();
	}

	private void initListener() {

		radioGroup1
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						FragmentManager fm = getSupportFragmentManager();
						FragmentTransaction ft = fm.beginTransaction();
						// Hiding all first leaves at most one of the three visible after the
						// commit; hide skips fragments not yet created.
						hide(ft);
						switch (checkedId) {
						case R.id.r_debt:
							// A fragment is made only on first selection. Later selections show
							// the same instance, so its state and loaded data persist across tab
							// switches.
							if (myDebtFragment == null) {
								myDebtFragment = new MyDebtFragment();
								ft.add(R.id.fl_content, myDebtFragment, "debt");
							} else {
								ft.show(myDebtFragment);
							}
							break;
						case R.id.r_debting:
							if (myDebtingFragment == null) {
								myDebtingFragment = new MyDebtingFragment();
								ft.add(R.id.fl_content, myDebtingFragment, "debting");
							} else {
								ft.show(myDebtingFragment);
							}
							break;
						case R.id.r_debted:
							if (myDebtedFragment == null) {
								myDebtedFragment = new MyDebtedFragment();
								ft.add(R.id.fl_content, myDebtedFragment, "debted");
							} else {
								ft.show(myDebtedFragment);
							}
							break;
						}
						// 统一提交
						ft.commit();
					}
				});
		((RadioButton) radioGroup1.getChildAt(0)).setChecked(true);
	}

	protected void hide(FragmentTransaction ft) {
		if (myDebtFragment != null) {
			ft.hide(myDebtFragment);
		}
		if (myDebtingFragment != null) {
			ft.hide(myDebtingFragment);
		}
		if (myDebtedFragment != null) {
			ft.hide(myDebtedFragment);
		}
	}

	private Gson gson;

	private HttpUtils httpUtils;

	private void initHeader() {
		tv_title.setText("我的债券");
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
