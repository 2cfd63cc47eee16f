/*
 * UI tests for the logged-in account area, run against LendingServer, which Net starts fresh for
 * each test. open seeds preferences and a saved UserLoginInfo the way login does, opens the
 * account tab and waits for the welcome text; settings goes on to the settings page. tap, submit,
 * pay and row drive screens and wait on toasts, started intents or list rows. Tests that change a
 * user record put it back, since LendingServer's tables outlive one test.
 */
package www.jwd168.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.jwd168.com.fragment.HomeTest.pull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.LendingServer;
import www.jwd168.com.Net;
import www.jwd168.com.R;
import www.jwd168.com.app.AppContext;
import www.jwd168.com.bean.UserLoginInfo;
import www.jwd168.com.ui.*;
import www.jwd168.com.utils.SPUtils;
import www.jwd168.com.view.PullDownListView;

/**
 * 我的账户: 已登录用户从 MainUI 的 "我的账户" 进入各项, 经服务端替身
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Set by open; the MainUI whose account tab each test drives.
	 */
	private MainUI main;

	@Before
	public void setUp() {
		// Each test starts with LendingServer running and no injected failures.
		Net.start();
	}

	/** 像 LoginUI 那样存下登录信息, 打开 "我的账户" */
	private void open(String id) {
		JsonObject user = LendingServer.find("users", "id", id);
		// Pairs of preference key, then user-record field, walked two at a time. Example:
		// login_user_id takes the record's id.
		String[] keys = { "login_user_id", "id", "login_user_name", "username", "login_user_phone", "mobilePhone", "login_user_useful_RMB", "usableSum", "user_email", "email" };
		for (int i = 0; i < keys.length; i += 2) {
			SPUtils.putString(RuntimeEnvironment.getApplication(), keys[i], user.get(keys[i + 1]).getAsString());
		}
		// Saved under the key UserLoginInfo, parsed from the same LendingServer record.
		AppContext.getInstance().saveObject(new Gson().fromJson(user, UserLoginInfo.class), "UserLoginInfo");
		main = Robolectric.buildActivity(MainUI.class).setup().get();
		main.findViewById(R.id.rb_account).performClick();
		// The view is null until the account page is attached, so the null check comes before
		// reading its text.
		Net.until(() -> main.findViewById(R.id.tv_welcome_user) != null && text(main, R.id.tv_welcome_user).length() > 0);
	}

	private void settings(String id) {
		open(id);
		// 连点两下
		main.findViewById(R.id.rb_account_setting).performClick();
		main.findViewById(R.id.rb_account_setting).performClick();
		// tv_open_third exists only on the settings page, so its appearance marks that page as
		// loaded.
		Net.until(() -> main.findViewById(R.id.tv_open_third) != null);
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String next(Activity a) {
		// Consumes the next started intent, so each call needs a new one to have been started.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/** 点一下, 打开它启动的界面 */
	private static <T extends Activity> ActivityController<T> tap(Activity from, int id, Class<T> cls) {
		from.findViewById(id).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		// Fails at once if the click opened a different screen than cls.
		assertEquals(cls.getName(), next.getComponent().getClassName());
		// Builds the new screen from the exact started intent, extras included, and runs it
		// through create, start and resume.
		return Robolectric.buildActivity(cls, next).setup();
	}

	/** 填写各栏 (ids 与 values 一一对应), 点按钮, 等到提示 */
	private static void submit(Activity a, int button, String toast, int[] ids, String... values) {
		for (int i = 0; i < ids.length; i++) {
			((EditText) a.findViewById(ids[i])).setText(values[i]);
		}
		a.findViewById(button).performClick();
		// Only that exact toast text ends the wait, so any other message times the test out.
		Net.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** 点按钮; 订单记下后, 环迅替身启动的 intent 交回界面 (onNewIntent), 界面显示 "未执行"; 返回订单 */
	private static JsonObject pay(ActivityController<?> c, int button) {
		JsonArray orders = LendingServer.list("orders");
		// The wait below compares orders.size() with n, so n records how many orders existed
		// before the click.
		int n = orders.size();
		c.get().findViewById(button).performClick();
		// Needs both the started intent and a new order; peek leaves the intent in place for
		// newIntent below.
		Net.until(() -> shadowOf(c.get()).peekNextStartedActivity() != null && orders.size() > n);
		c.newIntent(shadowOf(c.get()).getNextStartedActivity());
		assertEquals("环迅托管插件不可用，操作未执行", ShadowToast.getTextOfLatestToast());
		// The new order sits at index n, right after the earlier ones.
		return orders.get(n).getAsJsonObject();
	}

	@Test
	public void overviewShowsTheAccountAndLogoutClearsTheSession() {
		open("1");
		assertEquals("欢迎您,zhangsan", text(main, R.id.tv_welcome_user));
		assertEquals("138****0001", text(main, R.id.tv_welcome_phone));
		assertEquals("5000.00", text(main, R.id.tv_useful_rmb));
		assertEquals("15560.50", text(main, R.id.tv_total_rmb));
		assertEquals("850.00", text(main, R.id.tv_collection_rmb));
		// iv_more logs out: the stored user id becomes empty and LoginUI opens for a result.
		main.findViewById(R.id.iv_more).performClick();
		assertEquals("", SPUtils.getString(main, "login_user_id", null));
		IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginUI.class.getName(), login.intent.getComponent().getClassName());
		// 不登录, 返回: 首页按钮选中, 显示首页
		LoginUI ui = Robolectric.buildActivity(LoginUI.class, login.intent).setup().get();
		ui.findViewById(R.id.iv_back).performClick();
		// Passes LoginUI's result code back to MainUI by hand, since Robolectric does not link the
		// two activities.
		shadowOf(main).receiveResult(login.intent, shadowOf(ui).getResultCode(), null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.id.rb_home, main.rg_main.getCheckedRadioButtonId());
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment);
		// The overview request must not have gone over plain http.
		Net.secure("/app/queryHome.do");
	}

	@Test
	public void overviewFailureShowsTheEntriesAndSaysSo() {
		// The overview path answers 503 for this test only; the next Net.start clears it.
		LendingServer.broken.put("/app/queryHome.do", 503);
		SPUtils.putString(RuntimeEnvironment.getApplication(), "login_user_id", "1");
		main = Robolectric.buildActivity(MainUI.class).setup().get();
		main.findViewById(R.id.rb_account).performClick();
		Net.until(() -> "获取网络数据失败".equals(ShadowToast.getTextOfLatestToast()));
		// Even after the failure the content stays visible and the loading view is hidden.
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_content).getVisibility());
		assertFalse(main.findViewById(R.id.ll_loading).isShown());
	}

	@Test
	public void assetsDetailShowsTheOverviewSums() {
		open("1");
		AssetsDetailUI ui = tap(main, R.id.rb_assets_detail, AssetsDetailUI.class).get();
		// The balance label shows the same 15560.50 as tv_total_rmb on the overview.
		assertEquals("账户余额15560.50元", text(ui, R.id.tv_account_balance));
	}

	@Test
	public void rechargeChecksTheAmountThenRecordsTheOrderAndShowsTheIpsAnswer() {
		open("1");
		RechargerUI r = tap(main, R.id.rb_recharge, RechargerUI.class).get();
		// Waits for the usable balance so the page is loaded before submitting.
		Net.until(() -> "5000.00".equals(text(r, R.id.tv_useful_rmb)));
		int[] amount = { R.id.et_recharger_rmb };
		// Empty, zero and a lone dot each get their own toast.
		submit(r, R.id.bt_recharger, "充值金额不能为空！", amount, "");
		submit(r, R.id.bt_recharger, "充值金额应该大于零！", amount, "0");
		submit(r, R.id.bt_recharger, "充值金额格式不正确！", amount, ".");
		((EditText) r.findViewById(R.id.et_recharger_rmb)).setText("100.5");
		// A valid amount opens the escrow recharge screen, which shows the saved identity.
		ActivityController<RechargeHuanXunUI> c = tap(r, R.id.bt_recharger, RechargeHuanXunUI.class);
		assertEquals("110101199001011234", text(c.get(), R.id.tv_identity_card));
		assertEquals("zhangsan", text(c.get(), R.id.tv_ips_account_num));
		JsonObject order = pay(c, R.id.btn_go_pay);
		assertEquals("充值接口android", order.get("remark").getAsString());
		// The order's xml carries the amount with two decimals: 100.5 becomes 100.50.
		assertTrue(order.get("xml").getAsString().contains("pTrdAmt=100.50"));
		Net.secure("/app/queryHome.do", "/app/addProt.do");
	}

	@Test
	public void rechargeWithoutEscrowAccountOffersToOpenOne() {
		// User 2 has no escrow account, so the recharge button asks to open one.
		open("2");
		RechargerUI r = tap(main, R.id.rb_recharge, RechargerUI.class).get();
		Net.until(() -> "100.00".equals(text(r, R.id.tv_useful_rmb)));
		r.findViewById(R.id.bt_recharger).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您还没有注册托管账户，不能充值", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming the dialog starts the account-opening screen.
		assertEquals(CreateAcctActivity.class.getName(), next(r));
	}

	@Test
	public void withdrawChecksTheAmountThenRecordsTheOrderAndShowsTheIpsAnswer() {
		open("1");
		ActivityController<PutRMBUI> c = tap(main, R.id.rb_take_out, PutRMBUI.class);
		Activity p = c.get();
		Net.until(() -> "5000.00".equals(text(p, R.id.tv_useful_rmb)));
		int[] amount = { R.id.et_put_rmb };
		submit(p, R.id.bt_put, "提现金额不能为空", amount, "");
		// Amounts under 100 and one cent over the 5000.00 balance are refused.
		submit(p, R.id.bt_put, "提现金额不能小于100！", amount, "50");
		submit(p, R.id.bt_put, "提现金额大于余额！", amount, "5000.01");
		((EditText) p.findViewById(R.id.et_put_rmb)).setText("200");
		JsonObject order = pay(c, R.id.bt_put);
		assertEquals("提现接口android", order.get("remark").getAsString());
		// Withdrawing 200 records 198.00 in the order, 2.00 less than entered.
		assertTrue(order.get("xml").getAsString().contains("pTrdAmt=198.00"));
		Net.secure("/app/queryHome.do", "/app/addProt.do");
	}

	/** 当前标签的列表只有一行, 标题为 title 时返回这一行 */
	private static View row(Activity a, String title) {
		// Polls until the adapter holds exactly one row whose title matches, building that row's
		// view to read it.
		Net.until(() -> {
			ListView lv = a.findViewById(R.id.lv);
			return lv.getAdapter() != null && lv.getCount() == 1 && title.equals(text(lv.getAdapter().getView(0, null, lv), R.id.tv_product_name));
		});
		ListView lv = a.findViewById(R.id.lv);
		// The page hides its empty view with INVISIBLE, not GONE, when rows exist.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_empty).getVisibility());
		return lv.getAdapter().getView(0, null, lv);
	}

	/** 当前标签的页面视图重建 (同一页面实例, 如从返回栈回来), 它重新请求 */
	private static void rebuild(MyInvestUI ui) {
		android.support.v4.app.Fragment f = ui.getSupportFragmentManager().findFragmentById(R.id.fl_container);
		// Detach, then attach, destroys and rebuilds the page's view while keeping the same
		// fragment; idling after each commit lets the transaction run.
		ui.getSupportFragmentManager().beginTransaction().detach(f).commit();
		shadowOf(Looper.getMainLooper()).idle();
		ui.getSupportFragmentManager().beginTransaction().attach(f).commit();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void myInvestmentsListTheUsersRowsInThreeTabs() {
		open("1");
		MyInvestUI ui = tap(main, R.id.rb_my_invest, MyInvestUI.class).get();
		assertEquals("10360.5元", text(row(ui, "车贷周转 3 号"), R.id.tv_money));
		// The same row must come back after the rebuild, so the tab fetched its data again.
		rebuild(ui);
		row(ui, "车贷周转 3 号");
		ui.findViewById(R.id.rb_bidding).performClick();
		// The bidding tab shows its row with a pay-mode label.
		assertEquals("分期还款", text(row(ui, "车贷周转 8 号"), R.id.tv_pay_mode));
		rebuild(ui);
		row(ui, "车贷周转 8 号");
		ui.findViewById(R.id.rb_is_over).performClick();
		row(ui, "企业周转 5 号");
		rebuild(ui);
		row(ui, "企业周转 5 号");
		// All three list requests must have avoided plain http.
		Net.secure("/app/homeBorrowRecycleList.do", "/app/homeBorrowTenderInList.do", "/app/homeBorrowRecycledList.do");
	}

	@Test
	public void myInvestmentsOfAUserWithoutAnyShowTheEmptyView() {
		// User 2 has no investments, so the first tab shows the empty view.
		open("2");
		MyInvestUI ui = tap(main, R.id.rb_my_invest, MyInvestUI.class).get();
		Net.until(() -> ((ListView) ui.findViewById(R.id.lv)).getAdapter() != null);
		assertEquals(View.VISIBLE, ui.findViewById(R.id.ll_empty).getVisibility());
		// 服务端不认得这个用户: 应答里没有 pageBean, 也显示空页
		SPUtils.putString(ui, "login_user_id", "99");
		for (int tab : new int[] { R.id.rb_bidding, R.id.rb_is_over }) {
			ui.findViewById(tab).performClick();
			// Idling runs the tab switch before waiting for its adapter.
			shadowOf(Looper.getMainLooper()).idle();
			Net.until(() -> ((ListView) ui.findViewById(R.id.lv)).getAdapter() != null);
			assertEquals(View.VISIBLE, ui.findViewById(R.id.ll_empty).getVisibility());
		}
	}

	/** 消息列表的行数 (不计下拉头和底部) */
	private static int rows(ListView lv) {
		// Example: adapter count 7 with one header and one footer gives 5 rows.
		return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	@Test
	public void messagesPageWithTheFooterRefreshOnPullAndOpenTheDetail() {
		open("1");
		MessageCenterUI ui = tap(main, R.id.rb_message_center, MessageCenterUI.class).get();
		PullDownListView p = ui.findViewById(R.id.pListView);
		ListView lv = p.getRefreshableView();
		// The first page holds 5 messages.
		Net.until(() -> rows(lv) == 5);
		p.bt_lv_footer.performClick();
		// Advances the looper clock 1500 ms so delayed work after the footer tap runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// The second page adds one message, 6 in all.
		Net.until(() -> rows(lv) == 6);
		p.bt_lv_footer.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// A further footer tap finds no more and says everything is loaded.
		assertEquals("数据全部加载完成", ShadowToast.getTextOfLatestToast());
		// 下拉刷新: 重新载入第一页
		pull(p);
		Net.until(() -> rows(lv) == 5);
		// Clicks list position 1; positions include any header views.
		lv.performItemClick(null, 1, 0);
		Intent next = shadowOf(ui).getNextStartedActivity();
		// The detail screen gets its title through the intent extra.
		assertEquals("充值到账通知", next.getStringExtra("title"));
		MessageDetailUI detail = Robolectric.buildActivity(MessageDetailUI.class, next).setup().get();
		Net.until(() -> text(detail, R.id.tv_content).equals("您充值的 1000.00 元已到账。"));
		Net.secure("/app/queryReviceMsgList.do", "/app/queryMsgDetail.do");

		// 没有这条消息: 提示失败
		ShadowToast.reset();
		// Copies the intent but swaps msgID for one LendingServer does not know.
		Robolectric.buildActivity(MessageDetailUI.class, new Intent(next).putExtra("msgID", "999")).setup();
		Net.until(() -> "获取服务器数据失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void settingsOfAnOpenedAccount() {
		settings("1");
		assertEquals("zhangsan", text(main, R.id.tv_user_name));
		assertEquals("138****0001", text(main, R.id.tv_user_number));
		assertEquals("已开户", text(main, R.id.tv_open_third));
		// With an escrow account open, the account entry only says so.
		main.findViewById(R.id.rl_third_party_escrow_account).performClick();
		assertEquals("您已开户", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Changing the email is refused once an escrow account exists.
		main.findViewById(R.id.rl_modify_email_11).performClick();
		assertEquals("已开户，不可修改", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The bind-phone screen shows the same masked number.
		assertEquals("138****0001", text(tap(main, R.id.rl_modify_bind_phone_number, BindNewPhoneUI.class).get(), R.id.tv_bind_phone));
	}

	@Test
	public void openEscrowAccountSendsTheSavedIdentityAndShowsTheIpsAnswer() {
		settings("2");
		// User 2 has no escrow account yet.
		assertEquals("未开户", text(main, R.id.tv_open_third));
		ActivityController<CreateAcctActivity> c = tap(main, R.id.rl_third_party_escrow_account, CreateAcctActivity.class);
		assertEquals("李四", text(c.get(), R.id.tv_real_name));
		assertEquals("lisi@mail.example", text(c.get(), R.id.tv_register_email));
		// 存下的邮箱格式不对: 不发开户请求
		int orders = LendingServer.list("orders").size();
		// Overwrites the stored email that the screen reads when the button is pressed.
		SPUtils.putString(main, "user_email", "lisi");
		c.get().findViewById(R.id.btn_go_pay).performClick();
		assertEquals("邮箱格式不正确！", ShadowToast.getTextOfLatestToast());
		// Idles 500 ms, then checks that no order was added.
		Net.idle(500);
		assertEquals(orders, LendingServer.list("orders").size());
		// Restores a valid email so the next press records an order.
		SPUtils.putString(main, "user_email", "lisi@mail.example");
		assertEquals("开户接口android", pay(c, R.id.btn_go_pay).get("remark").getAsString());
		Net.secure("/app/addProt.do");
	}

	@Test
	public void loginPasswordChecksTheOldOneAndTheNextLoginTakesTheNewOne() {
		settings("2");
		UpdateLoginPwdUI ui = tap(main, R.id.rl_modify_login_password, UpdateLoginPwdUI.class).get();
		int[] ids = { R.id.et_old_pwd, R.id.et_new_pwd, R.id.et_new_pwd_again };
		// Checked in order: new entries that differ, a wrong old password, then success.
		submit(ui, R.id.bt_sure, "新密码输入不一致", ids, "123456", "abc123", "abc124");
		submit(ui, R.id.bt_sure, "原密码错误", ids, "654321", "abc123", "abc123");
		submit(ui, R.id.bt_sure, "密码修改成功", ids, "123456", "abc123", "abc123");
		// Two seconds of looper time let the screen finish itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(ui.isFinishing());
		Net.secure("/app/updateLoginPwd.do");
		LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
		try {
			// Logging in with the new password shows that LendingServer stored it.
			submit(login, R.id.bt_login, "登录成功", new int[] { R.id.et_user_name, R.id.et_user_password }, "13800000002", "abc123");
		} finally {
			// Restores the old password even if login fails, so later tests can log in as before.
			LendingServer.find("users", "id", "2").addProperty("pwd", "123456");
		}
	}

	@Test
	public void payPasswordChecksTheOldOneAndStoresTheNewOne() {
		settings("1");
		UpdatePayPwdUI ui = tap(main, R.id.rl_modify_pay_password, UpdatePayPwdUI.class).get();
		int[] ids = { R.id.et_old_pay_pwd, R.id.et_new_pay_pwd, R.id.et_new_pay_pwd_again };
		// The old pay password for this user is 888888, so 123456 is refused.
		submit(ui, R.id.bt_sure_update, "原密码错误", ids, "123456", "666666", "666666");
		submit(ui, R.id.bt_sure_update, "密码修改成功", ids, "888888", "666666", "666666");
		JsonObject user = LendingServer.find("users", "id", "1");
		assertEquals("666666", user.get("dealPwd").getAsString());
		// Puts dealPwd back for later tests.
		user.addProperty("dealPwd", "888888");
		Net.secure("/app/updateDealPwd.do");
	}

	@Test
	public void emailCanBeChangedWhileNoEscrowAccountIsOpen() {
		settings("2");
		ModifyEmail ui = tap(main, R.id.rl_modify_email_11, ModifyEmail.class).get();
		assertEquals("lisi@mail.example", text(ui, R.id.tv_old_email));
		// tv_new_email takes the new address.
		submit(ui, R.id.bt_modify, "修改邮箱成功", new int[] { R.id.tv_new_email }, "lisi@new.example");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(ui.isFinishing());
		// Reopening shows the new address as the old one, and LendingServer's record holds it too.
		assertEquals("lisi@new.example", text(tap(main, R.id.rl_modify_email_11, ModifyEmail.class).get(), R.id.tv_old_email));
		assertEquals("lisi@new.example", LendingServer.find("users", "id", "2").get("email").getAsString());
		// Restores the original email for later tests.
		LendingServer.find("users", "id", "2").addProperty("email", "lisi@mail.example");
		Net.secure("/app/updateUserEmail.do");
	}
}
