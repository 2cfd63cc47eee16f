/*
 * Shows a read-only breakdown of the user's assets. onCreate inflates the layout, lets xUtils
 * ViewUtils fill the @ViewInject fields, then init sets the header and fills the text views. All
 * figures come from a UserLoginAccountInfo passed as the "userLoginAccountInfo" serializable extra
 * of the starting intent. Each amount string is shown with its Chinese label before it and 元 after
 * it. The back arrow only finishes the activity, and nothing is fetched from the network here.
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
import www.jwd168.com.bean.UserLoginAccountInfo;

/**
 * 资产明细
 */
public class AssetsDetailUI extends Activity {

	@ViewInject(R.id.tv_account_balance)
	private TextView tv_account_balance;//账户余额
	@ViewInject(R.id.tv_usableAmount)
	private TextView tv_usableAmount;//可用余额
	@ViewInject(R.id.tv_freezeAmount)
	private TextView tv_freezeAmount;//冻结金额
	@ViewInject(R.id.tv_forPayPrincipal)
	private TextView tv_forPayPrincipal;//代收本金
	@ViewInject(R.id.tv_forPayInterest)
	private TextView tv_forPayInterest;//代收利息
	@ViewInject(R.id.tv_hasPayInterest)
	private TextView tv_hasPayInterest;//净赚利息
	@ViewInject(R.id.tv_net_proceeds)
	private TextView tv_net_proceeds;//累计净收益
	@ViewInject(R.id.tv_other)
	private TextView tv_other;//其他收益
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_assets_deatail);
		// Injection must follow setContentView, because the annotated views are looked up in the
		// inflated layout; until then every injected field is null and init would throw.
		ViewUtils.inject(this);
		init();
		
	}
	
	private void init() {
		initHeader();
		initData();
	}

	private void initData() {
		// The caller must supply this extra; without it the cast yields null and the next line
		// throws a NullPointerException.
		UserLoginAccountInfo userLoginAccountInfo = (UserLoginAccountInfo) getIntent().getSerializableExtra("userLoginAccountInfo");
		String usableAmount = userLoginAccountInfo.usableAmount;//可用余额
		String freezeAmount = userLoginAccountInfo.freezeAmount;//冻结金额
		String forPayPrincipal = userLoginAccountInfo.forPayPrincipal;//代收本金
		String forPayInterest = userLoginAccountInfo.forPayInterest;//代收利息
		String rateEarnAmount = userLoginAccountInfo.rateEarnAmount;//净赚利息
		String accountSum = userLoginAccountInfo.accountSum;//账户总额
		String earnSum = userLoginAccountInfo.earnSum;//累计净收益
		String otherEarnAmount = userLoginAccountInfo.otherEarnAmount;//其他收益
		
		// Plain string concatenation, so accountSum "1000.00" shows as "账户余额1000.00元", and a null
		// field shows the text "null".
		tv_account_balance.setText("账户余额" + accountSum + "元");
		tv_usableAmount.setText("可用余额" + usableAmount+ "元");
		tv_freezeAmount.setText("冻结金额" + freezeAmount + "元");
		tv_forPayPrincipal.setText("代收本金" + forPayPrincipal + "元");
		tv_forPayInterest.setText("代收利息" + forPayInterest + "元");
		// This view shows rateEarnAmount, the value labelled 净赚利息.
		tv_hasPayInterest.setText("净赚利息" + rateEarnAmount + "元");
		tv_net_proceeds.setText("累计净收益" + earnSum + "元");
		tv_other.setText("其他收益" + otherEarnAmount+ "元");

	}

	private void initHeader() {
		tv_title.setText("资产明细");
		iv_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
}
