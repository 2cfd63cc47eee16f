/*
 * Drives the debt-transfer market and the My Debts screens under Robolectric, building each
 * activity from the intent the previous screen started and reading results from views, toasts and
 * the stub server's stored lists. Several tests first call login, which writes user details into
 * SPUtils that the screens then read. The navigation helpers build on each other: market opens the
 * invest tab's transfer list, detail opens that list's first row, and buy opens DebtActivity from
 * the detail. myDebts opens MyDebtUI through the account tab, and assign opens AssignDebtUI from
 * one of its rows. The field main holds the MainUI most recently built by market or myDebts, and
 * buy reads the next started activity from it, so detail must run before buy.
 */
package www.jwd168.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.jwd168.com.fragment.HomeTest.pull;
import static www.jwd168.com.fragment.HomeTest.rows;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import stub.LendingServer;
import www.jwd168.com.Net;
import www.jwd168.com.R;
import www.jwd168.com.ui.AssignDebtUI;
import www.jwd168.com.ui.DebtActivity;
import www.jwd168.com.ui.LoginUI;
import www.jwd168.com.ui.MainUI;
import www.jwd168.com.ui.MyDebtUI;
import www.jwd168.com.utils.SPUtils;
import www.jwd168.com.view.PullDownListView;

/**
 * 债权转让市场 (列表 → 详情 → 购买) 与我的债权 (三个标签, 申请转让); 经界面与服务端替身
 */
@RunWith(RobolectricTestRunner.class)
public class DebtTest {

	/**
	 * Set by market and myDebts. buy and the login step in marketDetailLoginThenBuy read started
	 * activities from it, so it must be the activity that showed the detail.
	 */
	private MainUI main;

	@Before
	public void setUp() {
		Net.start();
	}

	/** 如 LoginUI 登录 zhangsan 后所存 */
	private void login() {
		// The stored balance of 5000.00 is what the detail's tv_login and DebtActivity's balance
		// line are checked against after login.
		Context a = RuntimeEnvironment.getApplication();
		SPUtils.putString(a, "login_user_id", "1");
		SPUtils.putString(a, "login_user_name", "zhangsan");
		SPUtils.putString(a, "login_user_useful_RMB", "5000.00");
	}

	/**
	 * Casts without checking, so id must name a TextView inside v. The text is returned untrimmed,
	 * unlike HomeTest.text.
	 */
	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Because only the latest toast is compared, a matching toast already on screen satisfies the
	 * wait at once. The refusal test therefore expects two different texts in a row.
	 */
	private static void tap(View v, String toast) {
		v.performClick();
		Net.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** 列表中 id 这一栏为 value 的行号 */
	private static int find(ListView lv, int id, String value) {
		// Starts after the header rows and inflates every row fresh with a null convertView. The
		// loop has no bound, so value must be present. The result is an adapter position that
		// counts headers, as performItemClick and getView expect.
		for (int i = lv.getHeaderViewsCount();; i++) {
			if (value.equals(text(lv.getAdapter().getView(i, null, lv), id))) {
				return i;
			}
		}
	}

	/**
	 * Inflates a second, fresh view of the matched row so that its other fields can be read.
	 */
	private static View row(ListView lv, int id, String value) {
		return lv.getAdapter().getView(find(lv, id, value), null, lv);
	}

	/** 首页 → 我的账户 → 我的债权 */
	private MyDebtUI myDebts() {
		// Builds a new MainUI on each call and replaces whatever main held before.
		main = Robolectric.buildActivity(MainUI.class).setup().get();
		main.findViewById(R.id.rb_account).performClick();
		// Idling lets the account tab's switch finish, so that rb_my_debt is in the view hierarchy
		// before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.rb_my_debt).performClick();
		// MyDebtUI is built from the intent MainUI started, so it gets the extras set by the tap.
		return Robolectric.buildActivity(MyDebtUI.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** 我的债权里当前标签的列表, 等到有数据 */
	private static ListView list(MyDebtUI a) {
		// Idles first so that a pending tab switch is done before fl_content is looked up. The
		// wait then needs at least one row, so this helper cannot be used on a tab that is
		// expected to be empty.
		shadowOf(Looper.getMainLooper()).idle();
		ListView lv = (ListView) a.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView().findViewById(R.id.lv);
		Net.until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		return lv;
	}

	/** 首页 → 投资 → 债权转让 */
	private ListView market() {
		main = Robolectric.buildActivity(MainUI.class).setup().get();
		main.findViewById(R.id.rb_invest).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.r_debt).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Unwraps the pull-to-refresh wrapper to its inner ListView, whose header and footer views
		// are the ones rows() subtracts.
		ListView lv = ((PullDownListView) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView()
				.findViewById(R.id.pListView)).getRefreshableView();
		// Waits only for an adapter, not for rows, so callers that need data must check the count
		// themselves.
		Net.until(() -> lv.getAdapter() != null);
		return lv;
	}

	/** 市场第一行 (农机采购借款) 的详情, 等到载入 */
	private View detail() {
		market().performItemClick(null, 1, 0);
		shadowOf(Looper.getMainLooper()).idle();
		View v = main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
		// The detail counts as loaded once its loading overlay fl_invest_loading is GONE.
		Net.until(() -> v.findViewById(R.id.fl_invest_loading).getVisibility() == View.GONE);
		return v;
	}

	/**
	 * Each call consumes the next activity started from main, so the detail must have come from
	 * the current main.
	 */
	private DebtActivity buy(View detail) {
		detail.findViewById(R.id.btn_invest).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(DebtActivity.class, next).setup().get();
	}

	@Test
	public void marketDetailLoginThenBuy() {
		View detail = detail();
		assertEquals("农机采购借款", text(detail, R.id.tv_debt_title));
		assertEquals("分期还款", text(detail, R.id.tv_pay_way));
		assertEquals("2000.00元", text(detail, R.id.tv_base));
		assertTrue(detail.findViewById(R.id.btn_invest).isEnabled());

		// 未登录: 点 "登录" 去 LoginUI, 登录回来后显示余额
		detail.findViewById(R.id.tv_login).performClick();
		// receiveResult hands main a result as if LoginUI had returned, after login() has stored
		// the user. The detail must then show the stored balance.
		ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginUI.class.getName(), login.intent.getComponent().getClassName());
		login();
		shadowOf(main).receiveResult(login.intent, 200, null);
		assertEquals("5000.00", text(detail, R.id.tv_login));

		DebtActivity ui = buy(detail);
		assertEquals("可用余额：5000.00元", text(ui.getWindow().getDecorView(), R.id.tv_balance));
		type(ui, R.id.et_num, "2050");
		type(ui, R.id.et_pwd, "888888");
		tap(ui.findViewById(R.id.bt_invest_now), "竞拍成功");
		// The last element of the stub's debtBids list is the bid this purchase added. uid and
		// price are joined so that one assertion covers both.
		JsonObject bid = LendingServer.list("debtBids").get(LendingServer.list("debtBids").size() - 1).getAsJsonObject();
		assertEquals("1 2050", bid.get("uid").getAsString() + " " + bid.get("auctionPrice").getAsString());
		Net.secure("/app/addAuctingDebt.do");
	}

	@Test
	public void pullingTheMarketFetchesItAgainAndMoreCanBeLoaded() {
		ListView lv = market();
		PullDownListView plv = (PullDownListView) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView()
				.findViewById(R.id.pListView);
		// 不到 8 条, 都已显示, 底部已去掉; 这时市场上又来了几条, 共 10 条
		int shown = rows(lv);
		int footers = lv.getFooterViewsCount();
		JsonArray debts = LendingServer.list("debts");
		int n = debts.size();
		// Each copy of the first debt gets the new id 100+i. With, say, 6 shown, the loop adds ids
		// 106 to 109 and the market holds 10.
		for (int i = shown; i < 10; i++) {
			JsonObject d = debts.get(0).getAsJsonObject().deepCopy();
			d.addProperty("id", String.valueOf(100 + i));
			debts.add(d);
		}
		// The finally block trims the shared stub list back to its first n entries, so later tests
		// see the usual market.
		try {
			pull(plv);
			// Advances the main looper's clock by three seconds so the refresh's delayed steps can
			// run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			Net.until(() -> rows(lv) == 8);
			// A full page of 8 brings back one footer view more than the short list had.
			assertEquals(footers + 1, lv.getFooterViewsCount());
			plv.bt_lv_footer.performClick();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			// The load-more click fetches the remaining two of the 10 entries.
			assertEquals(10, rows(lv));
		} finally {
			while (debts.size() > n) {
				debts.remove(n);
			}
		}
	}

	@Test
	public void buyRefusesALowPriceOrAWrongDealPassword() {
		login();
		DebtActivity ui = buy(detail());
		// 1999 is one below the 2000.00 base price shown on the detail. 2000 then passes the price
		// check, so the password check is reached.
		type(ui, R.id.et_num, "1999");
		type(ui, R.id.et_pwd, "888888");
		tap(ui.findViewById(R.id.bt_invest_now), "竞拍价格不能低于拍卖底价");
		type(ui, R.id.et_num, "2000");
		type(ui, R.id.et_pwd, "123456");
		tap(ui.findViewById(R.id.bt_invest_now), "交易密码错误");
	}

	@Test
	public void myDebtsTabsShowTheirStatus() {
		login();
		MyDebtUI ui = myDebts();
		ListView lv = list(ui);
		View applying = row(lv, R.id.tv_title, "门店装修借款");
		assertEquals("先息后本", text(applying, R.id.tv_pay_mode));
		assertEquals(View.VISIBLE, applying.findViewById(R.id.iv_apply).getVisibility());
		// 这一行的 view 复用给不在申请中的行: 不留申请图标
		View reused = lv.getAdapter().getView(find(lv, R.id.tv_title, "果园灌溉借款"), applying, lv);
		assertEquals(View.INVISIBLE, reused.findViewById(R.id.iv_apply).getVisibility());
		// 申请中的不能再申请
		lv.performItemClick(null, find(lv, R.id.tv_title, "门店装修借款"), 0);
		assertEquals("正在申请中，不可以转让", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(ui).getNextStartedActivity());

		// Each tab switch replaces the list fragment, so lv is fetched again through list() after
		// every click.
		ui.findViewById(R.id.r_debting).performClick();
		lv = list(ui);
		assertEquals("转让中", text(row(lv, R.id.tv_title, "茶园扩建借款"), R.id.tv_pay_mode));
		// The debt that is still being applied for also appears on the transferring tab, marked
		// 申请中 in the pay-mode column.
		assertEquals("申请中", text(row(lv, R.id.tv_title, "门店装修借款"), R.id.tv_pay_mode));
		ui.findViewById(R.id.r_debted).performClick();
		lv = list(ui);
		assertEquals("已转让", text(row(lv, R.id.tv_title, "仓储租赁借款"), R.id.tv_pay_mode));
		Net.secure("/app/queryAuctedDebt.do");
	}

	/** 我的债权 → 可转让 的 title 这一行 → 申请转让 */
	private AssignDebtUI assign(MyDebtUI debts, String title) {
		// Works on MyDebtUI's current tab, so that tab must still be the transferable list. The
		// row click must start AssignDebtUI.
		ListView lv = list(debts);
		lv.performItemClick(null, find(lv, R.id.tv_title, title), 0);
		return Robolectric.buildActivity(AssignDebtUI.class, shadowOf(debts).getNextStartedActivity()).setup().get();
	}

	@Test
	public void assignPutsTheDebtUnderTransferringAndOnTheMarket() {
		login();
		MyDebtUI debts = myDebts();
		AssignDebtUI ui = assign(debts, "车辆周转借款");
		// The same 1060 amount is later used to find this debt on the market, where it is listed
		// as 1060.0元.
		assertEquals("1060.00元", text(ui.getWindow().getDecorView(), R.id.tv_sum));
		type(ui, R.id.et_sum, "1000");
		// 拍卖天数的对话框 (天数列表到了才弹出)
		Net.until(() -> {
			ui.findViewById(R.id.item_auction_days).performClick();
			return ShadowAlertDialog.getLatestAlertDialog() != null;
		});
		// Item 1 is the second choice in the dialog, which is expected to read 3天.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("3天", text(ui.getWindow().getDecorView(), R.id.tv_day));
		tap(ui.findViewById(R.id.btn_ok), "转让申请成功");
		assertTrue(ui.isFinishing());

		debts.findViewById(R.id.r_debting).performClick();
		ListView lv = list(debts);
		assertEquals("转让中", text(row(lv, R.id.tv_title, "车辆周转借款"), R.id.tv_pay_mode));
		// market() builds a new MainUI. The row is found by its 1060.0元 amount, and its price
		// limit must show the 1000 typed above.
		lv = market();
		assertEquals("1000.0", text(row(lv, R.id.tv_out_invest_num, "1060.0元"), R.id.tv_price_limit));
		Net.secure("/app/queryCanAssignmentDebt.do", "/app/queryAuctingDebt.do", "/app/addAssignmentDebt.do");
	}

	@Test
	public void myDebtsFailuresAreShownNotTakenForNone() {
		login();
		// All three tab queries answer with HTTP 503, so each tab click must end in the failure
		// toast.
		for (String path : new String[] { "/app/queryCanAssignmentDebt.do", "/app/queryAuctingDebt.do", "/app/queryAuctedDebt.do" }) {
			LendingServer.broken.put(path, 503);
		}
		MyDebtUI ui = myDebts();
		for (int tab : new int[] { R.id.r_debt, R.id.r_debting, R.id.r_debted }) {
			ui.findViewById(tab).performClick();
			Net.until(() -> "获取服务器数据失败".equals(ShadowToast.getTextOfLatestToast()));
			// Resetting the toast shadow keeps the next tab's wait from matching the previous
			// tab's toast.
			ShadowToast.reset();
		}
		// After all three failures, each fragment must hide ll_empty, so a failed load is not
		// shown as an empty list.
		for (Fragment f : ui.getSupportFragmentManager().getFragments()) {
			Net.until(() -> f.getView().findViewById(R.id.ll_empty).getVisibility() == View.INVISIBLE);
		}
	}

	@Test
	public void assignFormWantsAPriceAndAuctionDays() {
		login();
		AssignDebtUI ui = assign(myDebts(), "果园灌溉借款");
		// The price is checked first. With nothing typed, the price message appears. Once a price
		// is typed, the missing auction days give the second message, and the form stays open.
		tap(ui.findViewById(R.id.btn_ok), "竞拍低价不能为空");
		type(ui, R.id.et_sum, "2000");
		tap(ui.findViewById(R.id.btn_ok), "竞拍期限不能为空");
		assertFalse(ui.isFinishing());
	}
}
