/*
 * Drives the invest tab, the product detail page with its three rows, and the InvestNow order
 * screen against the stub server under Robolectric. setUp builds a fresh MainUI into main for each
 * test, and the helpers reach every screen from it. investTab opens the tab and waits for 8 rows,
 * detail opens a row, loaded waits for the detail fragment's investDetail field, and tap clicks a
 * view and returns the intent main started. login stores the user both in SPUtils and, as a
 * UserLoginInfo, through AppContext. Failures are produced by putting a path into
 * LendingServer.broken with a status code.
 */
package www.jwd168.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.jwd168.com.fragment.HomeTest.rows;
import static www.jwd168.com.fragment.HomeTest.text;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonObject;

import stub.LendingServer;
import www.jwd168.com.Net;
import www.jwd168.com.R;
import www.jwd168.com.app.AppContext;
import www.jwd168.com.bean.UserLoginInfo;
import www.jwd168.com.ui.InvestImgActvity;
import www.jwd168.com.ui.InvestNote;
import www.jwd168.com.ui.InvestNow;
import www.jwd168.com.ui.LoginUI;
import www.jwd168.com.ui.MainUI;
import www.jwd168.com.ui.ProductDetail;
import www.jwd168.com.ui.RepayWay;
import www.jwd168.com.utils.SPUtils;
import www.jwd168.com.view.PullDownListView;

/**
 * 投资页的项目列表, 项目详情及其三行, 马上投资; 经界面与服务端替身
 */
@RunWith(RobolectricTestRunner.class)
public class InvestTest {

	/**
	 * Rebuilt in setUp and replaced in theInvestTabLeftAndComeBackToHoldsOneList. tap and the
	 * detail helpers read started activities and fragments from it.
	 */
	private MainUI main;

	@Before
	public void setUp() {
		Net.start();
		main = Robolectric.buildActivity(MainUI.class).setup().get();
	}

	/** 如 LoginUI 登录 zhangsan 后所存 */
	private void login() {
		Context a = RuntimeEnvironment.getApplication();
		SPUtils.putString(a, "login_user_id", "1");
		SPUtils.putString(a, "login_user_name", "zhangsan");
		// Besides the preference keys, a UserLoginInfo is saved under the name UserLoginInfo
		// through AppContext. No balance is stored here, unlike DebtTest.
		UserLoginInfo user = new UserLoginInfo();
		user.id = "1";
		user.username = "zhangsan";
		user.realName = "张三";
		user.idNo = "110101199001011234";
		AppContext.getInstance().saveObject(user, "UserLoginInfo");
	}

	/** 投资页: 前 8 个标 */
	private PullDownListView investTab() {
		main.findViewById(R.id.rb_invest).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		PullDownListView plv = (PullDownListView) main.findViewById(R.id.pListView);
		// Waits for the first page of 8 rows.
		Net.until(() -> rows(plv.getRefreshableView()) == 8);
		// 列表页在建视图和 onResume 时各请求一次: 等第二个答复也到, 免得它在 "加载更多" 之后重置列表
		Net.idle(300);
		return plv;
	}

	/** 投资页第 row 行 → 项目详情, 等到详情接口答复 */
	private View detail(int row) {
		ListView lv = investTab().getRefreshableView();
		// row is an adapter position, as performItemClick takes it.
		lv.performItemClick(null, row, 0);
		return loaded();
	}

	/** 等到详情页自己的详情接口答复 (前一个测试迟到的答复不算) */
	private View loaded() {
		shadowOf(Looper.getMainLooper()).idle();
		Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
		// The field is read by reflection, so renaming investDetail in the fragment breaks this
		// wait.
		Net.until(() -> ReflectionHelpers.getField(f, "investDetail") != null);
		return f.getView();
	}

	private Intent tap(View v, int id) {
		v.findViewById(id).performClick();
		// Returns null if the click started nothing from main. Activities started from another
		// activity are not seen here.
		return shadowOf(main).getNextStartedActivity();
	}

	private void pull(View v, int y) {
		// The sign of y picks the action: 0 means ACTION_DOWN at y 0, a negative value means
		// ACTION_UP at |y|, and a positive value means ACTION_MOVE at y. x is fixed at 50.
		v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), y == 0 ? MotionEvent.ACTION_DOWN : y < 0 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 50, Math.abs(y), 0));
	}

	@Test
	public void investTabListsProductsPullsToRefreshWithSoundsAndLoadsMore() throws Exception {
		List<DataSource> sounds = new ArrayList<DataSource>();
		// Every media data source the app opens is recorded in order, so the pull, refresh and
		// reset sounds can be checked below.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> {
			sounds.add(ds);
			return new ShadowMediaPlayer.MediaInfo();
		});
		PullDownListView plv = investTab();
		assertEquals("我要投资", text(main.findViewById(R.id.fl_content), R.id.tv_title));
		ListView lv = plv.getRefreshableView();
		assertEquals("新车采购借款", text(lv.getAdapter().getView(8, null, lv), R.id.tv_product_name));

		plv.bt_lv_footer.performClick();
		// Two seconds of looper time let the load-more finish, which adds 2 rows for 10 in all.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(10, rows(lv));

		// 下拉, 松开: 刷新并重新加载
		for (int y = 0; y <= 600; y += 20) {
			// This gives a down event at 0, then moves from y 120 to 700 in steps of 20, then the
			// up event at 700 below.
			pull(plv, y == 0 ? 0 : 100 + y);
		}
		pull(plv, -700);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// A refresh reloads the first page, so the list drops back to 8 rows.
		Net.until(() -> rows(lv) == 8);
		// 下拉, 刷新, 复位各一声: 三个 WAV 文件
		int[] raw = { R.raw.pull_event, R.raw.refreshing_sound, R.raw.reset_sound };
		assertEquals(3, sounds.size());
		for (int i = 0; i < raw.length; i++) {
			// Each sound's data source must be the android.resource URI of its raw id, in the
			// order pull, refresh, reset.
			assertEquals(DataSource.toDataSource("android.resource://www.jwd168.com/" + raw[i]), sounds.get(i));
			byte[] head = new byte[4];
			// The first four bytes of each raw resource must read RIFF, the tag that opens a WAV
			// file.
			main.getResources().openRawResource(raw[i]).read(head);
			assertEquals("RIFF", new String(head));
		}
	}

	@Test
	public void backFromLoginKeepsTheInvestTabsList() {
		investTab();
		main.findViewById(R.id.rb_account).performClick();
		IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
		LoginUI login = Robolectric.buildActivity(LoginUI.class, next.intent).setup().get();
		// Leaving LoginUI by its back button finishes it. Whatever result code it set is passed on
		// to main unchanged.
		login.findViewById(R.id.iv_back).performClick();
		assertTrue(login.isFinishing());
		shadowOf(main).receiveResult(next.intent, shadowOf(login).getResultCode(), null);
		shadowOf(Looper.getMainLooper()).idle();
		// rg_main is read directly. After the result, the invest tab must still be checked and its
		// list must keep its 8 rows.
		assertEquals(R.id.rb_invest, main.rg_main.getCheckedRadioButtonId());
		PullDownListView plv = (PullDownListView) main.findViewById(R.id.pListView);
		assertTrue(plv.isShown());
		assertEquals(8, rows(plv.getRefreshableView()));
	}

	/** 图片已载入, 即服务端替身 files/borrow/ 下的那张 */
	private static boolean shows(View iv, String name) throws Exception {
		Drawable d = ((ImageView) iv).getDrawable();
		// The path is relative to the working directory of the test run. Only pixel (0,0) of the
		// shown bitmap and of the decoded file are compared.
		byte[] png = Files.readAllBytes(Paths.get("stubs/server/files/borrow/" + name + ".png"));
		// The cast means a drawable of any other type throws instead of returning false.
		return d != null && ((BitmapDrawable) d).getBitmap().getPixel(0, 0) == BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0);
	}

	@Test
	public void detailRowsOpenProductDetailGalleryRecordsAndRepayWays() {
		login();
		View detail = detail(8);
		assertEquals("新车采购借款", text(detail, R.id.tv_product_name));
		assertEquals("30000.00元", text(detail, R.id.tv_may_invest));
		// login() here stores no balance, so the 5000.00 arrives later, which is why this line
		// waits.
		Net.until(() -> text(detail, R.id.tv_login).equals("5000.00"));

		Intent next = tap(detail, R.id.rl_product_detail);
		// Row 8 of the invest list is stub product 28, passed on as the borrowId extra.
		assertEquals("28", next.getStringExtra("borrowId"));
		ProductDetail product = Robolectric.buildActivity(ProductDetail.class, next).setup().get();
		View pv = product.getWindow().getDecorView();
		Net.until(() -> text(pv, R.id.tv_borrow_info).equals("借款人经营汽车租赁, 采购新车三辆"));
		assertEquals("购车", text(pv, R.id.tv_borrow_purpose));
		// 画廊: 该标的两张图, 由服务端替身载入; 点第二张, 大图浏览停在它上面
		Gallery gallery = (Gallery) pv.findViewById(R.id.gall_image);
		// Both gallery children must exist and the second one's image must match 28_2.png before
		// the click.
		Net.until(() -> gallery.getChildCount() == 2 && shows(gallery.getChildAt(1).findViewById(R.id.imageView1), "28_2"));
		assertEquals(2, gallery.getAdapter().getCount());
		gallery.performItemClick(null, 1, 0);
		next = shadowOf(product).getNextStartedActivity();
		InvestImgActvity img = Robolectric.buildActivity(InvestImgActvity.class, next).setup().get();
		ViewPager vp = (ViewPager) img.findViewById(R.id.vp);
		assertEquals(1, vp.getCurrentItem());
		Net.until(() -> {
			for (int i = 0; i < vp.getChildCount(); i++) {
				// A ViewPager's children are not ordered by page, so the position field of each
				// child's LayoutParams is read by reflection to find page 1.
				if ((int) ReflectionHelpers.getField(vp.getChildAt(i).getLayoutParams(), "position") == 1) {
					return shows(vp.getChildAt(i), "28_2");
				}
			}
			return false;
		});

		InvestNote note = Robolectric.buildActivity(InvestNote.class, tap(detail, R.id.rl_invest_note)).setup().get();
		ListView lv = (ListView) note.findViewById(R.id.lv);
		Net.until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
		View row = lv.getAdapter().getView(0, null, lv);
		// The three fields are joined so that one assertion covers them.
		assertEquals("13800000002 20000.00元 2015/06/15 10:20", text(row, R.id.tv_invester) + " " + text(row, R.id.tv_invest_amount) + " " + text(row, R.id.tv_invest_time));

		RepayWay repay = Robolectric.buildActivity(RepayWay.class, tap(detail, R.id.rl_repay_way)).setup().get();
		assertEquals(4, ((ExpandableListView) repay.findViewById(R.id.el)).getExpandableListAdapter().getGroupCount());

		// 投资记录答来一页 HTML 出错页: 提示失败
		LendingServer.broken.put("/app/queryInvestRecord.do", 200);
		// Only setup is needed. The wait that follows checks the failure toast.
		Robolectric.buildActivity(InvestNote.class, tap(detail, R.id.rl_invest_note)).setup();
		Net.until(() -> "获取投资记录数据失败！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void loggedOutADetailRowOpensLogin() {
		// Without login(), a detail row starts LoginUI instead of its own screen.
		Intent next = tap(detail(1), R.id.rl_invest_note);
		assertEquals(LoginUI.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void theUsersOwnProductIsRefused() {
		login();
		main.findViewById(R.id.rb_right).performClick();
		ListView lv = (ListView) main.findViewById(R.id.lv_home);
		Net.until(() -> rows(lv) == 3);
		// The test expects this row, position 3 on the second home tab, to be refused with the
		// own-product toast.
		lv.performItemClick(null, 3, 0);
		View detail = loaded();
		assertEquals("厂房扩建借款", text(detail, R.id.tv_product_name));
		detail.findViewById(R.id.bt_invest_now).performClick();
		assertEquals("不能投自己发的标！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	private InvestNow now;

	private String invest(String amount) {
		((EditText) now.findViewById(R.id.et_num)).setText(amount);
		// Returns the latest toast right after the click, which may still be an earlier one if
		// this click raised none.
		now.findViewById(R.id.bt_commit).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void investNowChecksTheAmountThenOrdersAndShowsTheUnpaidAnswer() {
		login();
		Intent next = tap(detail(8), R.id.bt_invest_now);
		ActivityController<InvestNow> controller = Robolectric.buildActivity(InvestNow.class, next).setup();
		now = controller.get();
		// The hint appears only once InvestNow's own detail request has answered. The amount
		// checks below rely on that data.
		Net.until(() -> "最低投资金额100.00元".equals(String.valueOf(((EditText) now.findViewById(R.id.et_num)).getHint())));
		assertEquals("金额不能为空!", invest(""));
		assertEquals("您输入的金额小于最低投资金额!", invest("50"));
		// 剩余可投 30000, 单笔至多 2000
		assertEquals("您输入的金额超过可投资金额!", invest("40000"));
		assertEquals("您输入的金额超过最大投资金额", invest("3000"));

		// orders is the order count before submitting, so get(orders) is the order this submit
		// added.
		int orders = LendingServer.list("orders").size();
		invest("500");
		Net.until(() -> shadowOf(now).peekNextStartedActivity() != null);
		JsonObject order = LendingServer.list("orders").get(orders).getAsJsonObject();
		assertEquals("1 投标接口android", order.get("uid").getAsString() + " " + order.get("remark").getAsString());
		// An amount of 500 appears in the order's xml field with two decimals, as 500.00.
		assertTrue(order.get("xml").getAsString().contains("pTrdAmt=500.00"));
		// 托管插件替身: 未执行
		controller.newIntent(shadowOf(now).getNextStartedActivity());
		// newIntent hands the started intent back to InvestNow, which answers with this toast
		// instead of running the plugin.
		assertEquals("环迅托管插件不可用，操作未执行", ShadowToast.getTextOfLatestToast());
		Net.secure("/app/queryHome.do", "/app/addProt.do");

		// 订单没有受理 (请求失败, 或服务端拒绝): 提示, 不启动插件
		LendingServer.broken.put("/app/addProt.do", 503);
		invest("500");
		Net.until(() -> "提交投标订单失败！".equals(ShadowToast.getTextOfLatestToast()));
		LendingServer.broken.clear();
		JsonObject user = LendingServer.find("users", "id", "1");
		// Renaming user 1 in the stub makes the server refuse the order with its own message.
		// finally restores the id.
		user.addProperty("id", "1-closed");
		try {
			invest("500");
			Net.until(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			user.addProperty("id", "1");
		}
		// None of the refused orders may start an activity.
		assertNull(shadowOf(now).getNextStartedActivity());
	}

	@Test
	public void withoutTheProductsDetailNoInvestmentGoesOut() {
		login();
		Intent next = tap(detail(8), R.id.bt_invest_now);
		// Breaking the detail query after the detail page has loaded makes only InvestNow's own
		// request fail.
		LendingServer.broken.put("/app/queryBorrowDetail.do", 503);
		// 马上投资: 自己的详情请求失败, 金额无从核对
		now = Robolectric.buildActivity(InvestNow.class, next).setup().get();
		Net.until(() -> "加载投资项目详细数据失败！".equals(ShadowToast.getTextOfLatestToast()));
		int orders = LendingServer.list("orders").size();
		invest("500");
		// After half a second, the stub's order count must be unchanged.
		Net.idle(500);
		assertEquals(orders, LendingServer.list("orders").size());
		// 详情页: 详情未到时点投资
		main.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		ListView lv = ((PullDownListView) main.findViewById(R.id.pListView)).getRefreshableView();
		// Reopens row 8 while the detail query still fails, so this fragment never gets its data.
		lv.performItemClick(null, 8, 0);
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.fl_content).findViewById(R.id.bt_invest_now).performClick();
		assertEquals("获取投资数据失败！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void theInvestTabLeftAndComeBackToHoldsOneList() {
		// The controller is kept so the activity can be recreated below. main is replaced with
		// each new instance.
		ActivityController<MainUI> c = Robolectric.buildActivity(MainUI.class).setup();
		main = c.get();
		investTab();
		main.findViewById(R.id.rb_home).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		investTab();
		assertEquals(1, lists());
		// 屏幕旋转: 重建后也只有一份
		c.recreate();
		main = c.get();
		investTab();
		assertEquals(1, lists());
	}

	/**
	 * Counts the InvestFragment instances the fragment manager holds. A duplicate list fragment
	 * would make this 2.
	 */
	private int lists() {
		int lists = 0;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			lists += f instanceof InvestFragment ? 1 : 0;
		}
		return lists;
	}

	@Test
	public void refreshAfterAFailedLoadEnds() {
		// With the list query at 503, the first load fails with a toast. A pull afterwards must
		// still stop refreshing once three seconds of looper time have passed.
		LendingServer.broken.put("/app/queryInvestList.do", 503);
		main.findViewById(R.id.rb_invest).performClick();
		Net.until(() -> "加载投资项目数据失败".equals(ShadowToast.getTextOfLatestToast()));
		PullDownListView plv = (PullDownListView) main.findViewById(R.id.pListView);
		HomeTest.pull(plv);
		// The pull takes effect at once: isRefreshing is true right after the touch events.
		assertTrue(plv.isRefreshing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Net.until(() -> !plv.isRefreshing());
	}
}
