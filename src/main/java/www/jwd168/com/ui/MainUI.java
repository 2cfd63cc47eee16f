/*
 * Hosts four tabbed fragments in one content container, switched by a radio group, and asks the
 * server on start whether a newer app version exists. init fills the fragment list in tab order,
 * then initFooter attaches the listener and checks the home button, which makes the first replace.
 * The account tab needs a stored user id; without one it opens the login screen for a result, and
 * onActivityResult either shows the account fragment or re-checks the button at position index.
 * The list and index are shared by the listener and onActivityResult. On the root screen, the back
 * key must be pressed twice within 1500 ms to leave.
 */
package www.jwd168.com.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import www.jwd168.com.R;
import www.jwd168.com.bean.UpdateInfo;
import www.jwd168.com.fragment.HomeFragment;
import www.jwd168.com.fragment.FinanceFragment;
import www.jwd168.com.fragment.MoreFragment;
import www.jwd168.com.fragment.MyAccountFragment;
import www.jwd168.com.utils.ManagerUpdate;
import www.jwd168.com.utils.SPUtils;
import www.jwd168.com.utils.UIHelper;

public class MainUI extends FragmentActivity {

	@ViewInject(R.id.rb_home)
	private RadioButton rb_home;

	@ViewInject(R.id.rb_account)
	private RadioButton rb_account;

	@ViewInject(R.id.rb_more)
	private RadioButton rb_more;
	@ViewInject(R.id.rb_invest)
	private RadioButton rb_invest;
	
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;

	@ViewInject(R.id.iv_more)
	private ImageView iv_more;

	@ViewInject(R.id.tv_title)
	private TextView tv_title;

	/**
	 * Ties startActivityForResult in the listener to the check in onActivityResult; the parameter
	 * of the same name there shadows this field, so that code reads this.requestCode.
	 */
	private int requestCode = 100;

	@ViewInject(R.id.rg_main)
	public RadioGroup rg_main;

	/**
	 * Positions 0 to 3 hold the home, finance, account and more fragments; the listener and
	 * onActivityResult use these indices directly.
	 */
	private List<Fragment> list;
	private UpdateInfo updateInfo;
	/**
	 * Position of the tab last shown by the home, invest or more branch; the account branch leaves
	 * it unchanged, so onActivityResult can return to the tab shown before login.
	 */
	private int index = 0;
	/**
	 * Uptime of the last back press that showed the exit hint; it starts at 0.
	 */
	private long startClickTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_ui);

		ViewUtils.inject(this);

		init();
	}

	private void init() {
		// The order of the adds fixes the indices that the listener and onActivityResult use.
		list = new ArrayList<Fragment>();
		list.add(new HomeFragment());
		list.add(new FinanceFragment());
		list.add(new MyAccountFragment());
		list.add(new MoreFragment());

		// Must run after the list is filled, because checking rb_home fires the listener, which
		// reads list.get(0).
		initFooter();

		checkUpdate();
	}

	/**
	 * 判断是否需要更新版本
	 */
	private void checkUpdate() {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams requestParams = new RequestParams();
		requestParams.addQueryStringParameter("info", "{code:'android'}");
		httpUtils.send(HttpRequest.HttpMethod.GET, "http://www.lending-app.example/app/app_update.do",
				requestParams, new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						processData(json);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(MainUI.this, "获取网络数据失败", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	/**
	 * Gson gives null for an empty body, so both an empty and an unparsable reply reach the toast;
	 * only an error field equal to "-1" goes on to the version check, and any other value is
	 * ignored.
	 */
	protected void processData(String json) {
		Gson gson = new Gson();
		try {
			updateInfo = gson.fromJson(json, UpdateInfo.class);
		} catch (JsonSyntaxException e) {
			// 非 JSON 的应答 (如出错页) 同没有取到
			updateInfo = null;
		}

		if (updateInfo == null) {
			Toast.makeText(MainUI.this, "获取服务器信息数据失败", Toast.LENGTH_SHORT)
					.show();
		} else if (updateInfo != null && TextUtils.equals(updateInfo.error, "-1")) {
			setUpdate(updateInfo);
		}

	}

	/**
	 * Compares the server version as an integer with the installed version code; e.g. server "12"
	 * against installed 11 shows the dialog, while 11 or lower does nothing. A missing map skips
	 * the check.
	 */
	private void setUpdate(UpdateInfo result) {
		UpdateInfo.UpdateApkInfo map = result.map;
		if (map != null) {
			// 获取服务器的最新版本号
			if (Integer.parseInt(map.version) > UIHelper.getVersionCode(MainUI.this)) {
				showUpdate(map);
			}
		}
	}

	/**
	 * The negative button has a null listener, so it only dismisses; the positive button hands a
	 * fixed download address to ManagerUpdate.
	 */
	private void showUpdate(UpdateInfo.UpdateApkInfo map) {
		new AlertDialog.Builder(MainUI.this)
				.setTitle(R.string.soft_updating_title)
				.setMessage(map.content)
				.setPositiveButton(R.string.soft_update_ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								String url_down = "https://www.lending-app.example/app.apk";
								// 下载手机安装包
								new ManagerUpdate(MainUI.this)
										.showDownloadDialog(url_down);
							}
						}).setNegativeButton(R.string.soft_update_cancel, null)
				.create().show();
	}

	private void initFooter() {

		// The listener is attached before setChecked(true) so that the initial check runs the home
		// branch and shows the first fragment.
		MyOnCheckedChangeListener listener = new MyOnCheckedChangeListener();
		rg_main.setOnCheckedChangeListener(listener);

		rb_home.setChecked(true);

	}

	private class MyOnCheckedChangeListener implements
			RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// Empties the whole back stack before each tab switch, so screens pushed inside one
			// tab don't stay, and onKeyDown sees zero entries afterwards.
			fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			switch (checkedId) {
			case R.id.rb_home:
				index = 0;
				ft.replace(R.id.fl_content, list.get(0)).commit();
				break;
			case R.id.rb_invest:
				index = 1;
				ft.replace(R.id.fl_content, list.get(1)).commit();
				break;
			case R.id.rb_account:

				// 加入判断是否登录
				String uId = SPUtils.getString(MainUI.this, "login_user_id", "");

				if ("".equals(uId)) {// 表示没有登录
					// The transaction is not committed on this path, so the content stays as it
					// was until onActivityResult decides.
					startActivityForResult(new Intent(MainUI.this,
							LoginUI.class), requestCode);
				} else {
					ft.replace(R.id.fl_content, list.get(2)).commit();
					break;
				}

				break;
			case R.id.rb_more:
				index = 3;
				ft.replace(R.id.fl_content, list.get(3)).commit();
			// The more branch falls through into default, which only breaks.
			default:
				break;
			}

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Only result code 200 on this request code counts as a logged-in return; any other pair
		// goes to the else branch.
		if (requestCode == this.requestCode && resultCode == 200) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.fl_content, list.get(2)).commit();
		} else {
			// 未登录返回: 原来的页面仍在就只选回它的按钮, 否则 (如注销后) 换回该页
			boolean shown = getSupportFragmentManager().findFragmentById(R.id.fl_content) == list.get(index);
			// Detaching the listener around setChecked stops the still-shown fragment from being
			// popped and replaced again; when it is not shown, the listener stays on so that the
			// check itself swaps the page back.
			if (shown) rg_main.setOnCheckedChangeListener(null);
			RadioButton childAt = (RadioButton) rg_main.getChildAt(index);
			childAt.setChecked(true);
			if (shown) rg_main.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
		}

	}

	/**
	 * 监听back键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 判断栈中有多少个Fragment
		FragmentManager fm = getSupportFragmentManager();
		int backStackEntryCount = fm.getBackStackEntryCount();

		// Only the back key with an empty back stack is intercepted. E.g. a press at uptime 10000
		// after one at 8000 (gap 2000) shows the hint and is consumed; a press at 10800 (gap 800)
		// goes to super for default back handling.
		if (backStackEntryCount == 0 && keyCode == KeyEvent.KEYCODE_BACK) {
			// 表示在第一个主页面 在设置两次点击的时间间隔 防止重复点击
			long clickTime = SystemClock.uptimeMillis();
			if (clickTime - startClickTime >= 1500) {
				startClickTime = clickTime;
				Toast.makeText(MainUI.this, "再次点击退出", Toast.LENGTH_SHORT)
						.show();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
