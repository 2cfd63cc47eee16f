/*
 * Drives MainUI's home page and the latest-news list against the stub server under Robolectric.
 * The package-private helpers rows, text, noStaleIcon and pull are also imported by DebtTest and
 * InvestTest. Tests that change the stub's shared data, such as the banner list or a product's
 * borrowShow, restore it in a finally block so that later tests see the usual data.
 */
package www.jwd168.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import stub.LendingServer;

import www.jwd168.com.Net;
import www.jwd168.com.R;
import www.jwd168.com.ui.MainUI;
import www.jwd168.com.ui.NoticeDetailUI;
import www.jwd168.com.view.PullDownListView;

/**
 * 首页 (轮播图, 两个列表标签, 行 → 项目详情) 与最新公告 (分页, 详情); 经界面与服务端替身
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void setUp() {
		Net.start();
	}

	/** 列表的数据行数 (不算页头页脚) */
	static int rows(ListView lv) {
		// getCount includes headers and footers. For example, a count of 6 with one header and one
		// footer gives 4 data rows.
		return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	static String text(View v, int id) {
		// Trims the text, unlike DebtTest's version, so padding around a value does not affect the
		// comparison.
		return ((TextView) v.findViewById(id)).getText().toString().trim();
	}

	@Test
	public void homeShowsTheBannerAndBothTabsAndOpensARow() {
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		ListView lv = (ListView) main.findViewById(R.id.lv_home);
		// 推荐项目: isRecommend 1 的四个标
		Net.until(() -> rows(lv) == 4);
		View row = lv.getAdapter().getView(4, null, lv);
		assertEquals("短期周转借款", text(row, R.id.tv_product_name));
		assertEquals("5000.00元", text(row, R.id.tv_lend_num));
		assertEquals("8.80%", text(row, R.id.tv_year_interest));
		assertEquals("15天", text(row, R.id.tv_time_limit));
		// 三张轮播图, 各一个圆点; 图片由服务端给出
		assertEquals(3, ((LinearLayout) main.findViewById(R.id.ll_dot)).getChildCount());
		ViewPager vp = (ViewPager) main.findViewById(R.id.vp);
		// Waits until the first pager page has a drawable, that is, until the first banner image
		// has loaded.
		Net.until(() -> ((ImageView) vp.getChildAt(0)).getDrawable() != null);

		// rb_right switches the home list to its second tab, which has three rows.
		main.findViewById(R.id.rb_right).performClick();
		Net.until(() -> rows(lv) == 3);
		assertEquals("门店装修借款", text(lv.getAdapter().getView(1, null, lv), R.id.tv_product_name));

		lv.performItemClick(null, 1, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof InvestDetailFragment);
		assertEquals("门店装修借款", text(main.findViewById(R.id.fl_content), R.id.tv_product_name));
		// 首页已离开: 轮播停下
		int item = vp.getCurrentItem();
		// Ten seconds of looper time would move the banner on if its auto-scroll were still
		// running.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(item, vp.getCurrentItem());
	}

	@Test
	public void withoutBannersTheHomeListStillLoads() {
		JsonArray banners = LendingServer.list("banners");
		// JsonObject.add replaces the existing banners member. The saved array is put back the
		// same way in finally.
		LendingServer.data.add("banners", new JsonArray());
		try {
			MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
			ListView lv = (ListView) main.findViewById(R.id.lv_home);
			Net.until(() -> rows(lv) == 4);
			assertNull(main.findViewById(R.id.vp));
		} finally {
			LendingServer.data.add("banners", banners);
		}
	}

	/** 行 iconRow 有状态图标; 它的 view 复用给 plainRow (投标中而不显示购买) 时不留旧图标 */
	static void noStaleIcon(ListView lv, int iconRow, int plainRow) {
		// Inflating iconRow with a null convertView gives a fresh view. Passing that view back for
		// plainRow checks that the adapter clears the background instead of keeping the old one.
		View row = lv.getAdapter().getView(iconRow, null, lv);
		assertNotNull(row.findViewById(R.id.iv_state).getBackground());
		assertNull(lv.getAdapter().getView(plainRow, row, lv).findViewById(R.id.iv_state).getBackground());
	}

	@Test
	public void aRecycledRowShowsOnlyItsOwnStateIcon() {
		JsonObject product = LendingServer.find("products", "id", "28");
		// Product 28's borrowShow is set to 0 for this test and restored to 1 in finally. The rows
		// checked below depend on this value.
		product.addProperty("borrowShow", 0);
		try {
			MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
			ListView lv = (ListView) main.findViewById(R.id.lv_home);
			Net.until(() -> rows(lv) == 4);
			noStaleIcon(lv, 1, 3);
			main.findViewById(R.id.rb_invest).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			ListView invest = ((PullDownListView) main.findViewById(R.id.pListView)).getRefreshableView();
			Net.until(() -> rows(invest) == 8);
			noStaleIcon(invest, 1, 8);
		} finally {
			product.addProperty("borrowShow", 1);
		}
	}

	/** 手指下拉列表再松开 */
	static void pull(View v) {
		// All events share one timestamp. The finger goes down at y 100, moves in 16 steps of 50
		// from 150 to 900, and lifts at 900: an 800-pixel drag.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		for (int y = 150; y <= 900; y += 50) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
	}

	@Test
	public void newsComesInPagesOfTenAndOpensItsDetail() {
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		main.findViewById(R.id.tv_new_notice).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		PullDownListView plv = (PullDownListView) main.findViewById(R.id.pListView);
		ListView lv = plv.getRefreshableView();
		Net.until(() -> rows(lv) == 10);
		// From here on, the news list query answers 503, so both the load-more and the pull below
		// fail.
		LendingServer.broken.put("/app/frontQueryNewsList.do", 503);
		// 加载更多失败: 按钮回来, 可再点
		plv.bt_lv_footer.performClick();
		Net.until(() -> "获取网络数据失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, plv.bt_lv_footer.getVisibility());
		// 下拉刷新失败: 刷新结束
		pull(plv);
		// A failed refresh must still end; otherwise isRefreshing would stay true.
		Net.until(() -> !plv.isRefreshing());
		LendingServer.broken.clear();
		plv.bt_lv_footer.performClick();
		// With the error cleared, load-more brings the last two items, 12 in all, and the footer
		// then reports that there is no more data.
		Net.until(() -> rows(lv) == 12);
		assertEquals("没有更多数据", plv.bt_lv_footer.getText().toString());

		lv.performItemClick(null, 1, 0);
		// The notice detail is a separate activity, built from the intent main started.
		Intent next = shadowOf(main).getNextStartedActivity();
		NoticeDetailUI detail = Robolectric.buildActivity(NoticeDetailUI.class, next).setup().get();
		Net.until(() -> text(detail.getWindow().getDecorView(), R.id.tv_notice_title).equals("端午节放假安排"));
		assertEquals("2015-06-16 09:00:00", text(detail.getWindow().getDecorView(), R.id.tv_notice_time));
		assertEquals("端午节放假三天, 期间照常发标.", text(detail.getWindow().getDecorView(), R.id.tv_notice_content));
	}
}
