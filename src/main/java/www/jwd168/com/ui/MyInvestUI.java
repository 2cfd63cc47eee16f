/*
 * Shows the user's investments in three tabs, each a fragment placed in fl_container through
 * replace. The listener is attached before rb_back_in is checked, so that check fires it and the
 * first tab loads on open.
 */
package www.jwd168.com.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import www.jwd168.com.R;
import www.jwd168.com.fragment.BackInFragment;
import www.jwd168.com.fragment.BiddingFragment;
import www.jwd168.com.fragment.IsOverFragment;

/**
 * 
 * @ClassName: MyInvestUI
 * @Description: 我的投资界面
 * 
 */
public class MyInvestUI extends FragmentActivity {
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.rg_my_invest)
	private RadioGroup rg_my_invest;
	@ViewInject(R.id.rb_back_in)
	private RadioButton rb_back_in;
	@ViewInject(R.id.rb_bidding)
	private RadioButton rb_bidding;
	@ViewInject(R.id.rb_is_over)
	private RadioButton rb_is_over;
	@ViewInject(R.id.fl_container)
	private FrameLayout fl_container;
	private FragmentManager fm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_my_invest);
		ViewUtils.inject(this);

		init();

		MyOnCheckedChangeListener listener = new MyOnCheckedChangeListener();
		rg_my_invest.setOnCheckedChangeListener(listener);
		rb_back_in.setChecked(true);

	}

	private void init() {
		initHeader();
		initFragment();

	}

	private void initFragment() {
		// fm must be set before the listener first runs, which is why init is called before
		// setChecked in onCreate.
		fm = getSupportFragmentManager();
	}

	private void initHeader() {
		tv_title.setText("我的投资");
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			// Each switch creates a fresh fragment, and replace removes whatever the container
			// held. The tab's page is rebuilt every time and keeps no state between switches.
			switch (checkedId) {
			case R.id.rb_back_in:// 回款中
				fm.beginTransaction()
						.replace(R.id.fl_container, new BackInFragment())
						.commit();
				break;
			case R.id.rb_bidding:// 投标中
				fm.beginTransaction()
						.replace(R.id.fl_container, new BiddingFragment())
						.commit();
				break;
			case R.id.rb_is_over:// 已结束
				fm.beginTransaction()
						.replace(R.id.fl_container, new IsOverFragment())
						.commit();
				break;

			}
		}
	}
}
