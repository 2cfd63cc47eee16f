package www.jwd168.com.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.LendingServer;
import www.jwd168.com.Net;
import www.jwd168.com.R;
import www.jwd168.com.ui.HelpCenter;
import www.jwd168.com.ui.MainUI;

/**
 * 更多: 帮助中心, 热线, 关于, 意见反馈, 检查更新; 经界面与服务端替身
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	/**
	 * Set by the first tap, or directly by the version tests before they call tap, so that tap
	 * reuses the activity they built; JUnit makes a new instance per test, so it starts null each
	 * time.
	 */
	private MainUI main;

	@Before
	public void setUp() {
		Net.start();
	}

	/** 在主页面的更多页 (或由它打开的关于页) 上点第 position 项 */
	private void tap(int position) {
		// Only the first tap per test builds MainUI and switches to the More tab; later taps click
		// rows of whatever lv_more list main then shows.
		if (main == null) {
			main = Robolectric.buildActivity(MainUI.class).setup().get();
			main.findViewById(R.id.rb_more).performClick();
			// Idling the main looper runs the tab switch, or the click's posted work, before the
			// list is read or results are checked.
			shadowOf(Looper.getMainLooper()).idle();
		}
		ListView lv = (ListView) main.findViewById(R.id.lv_more);
		// performItemClick needs the row view, so the row must already be laid out;
		// getChildAt(position) would be null otherwise.
		lv.performItemClick(lv.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private HelpCenter openHelp() {
		tap(0);
		// Row 0 starts HelpCenter; the started intent is replayed into a real HelpCenter so its
		// own loading runs.
		return Robolectric.buildActivity(HelpCenter.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@Test
	public void helpCenterListsQuestionsAndOpensOneAnswerAtATime() {
		ExpandableListView el = (ExpandableListView) openHelp().findViewById(R.id.el);
		// The adapter is only set once the help data arrives, so the test waits for it before
		// counting groups.
		Net.until(() -> el.getExpandableListAdapter() != null);
		JsonArray help = LendingServer.list("help_center");
		assertEquals(help.size(), el.getExpandableListAdapter().getGroupCount());
		el.expandGroup(0);
		el.expandGroup(1);
		// Expanding group 1 collapses group 0, so only one answer is open at a time.
		assertFalse(el.isGroupExpanded(0));
		assertTrue(el.isGroupExpanded(1));
		TextView answer = (TextView) el.getExpandableListAdapter().getChildView(1, 0, true, null, el);
		// The answer text must match the server item's "anwer" field, read under that exact key.
		assertEquals(help.get(1).getAsJsonObject().get("anwer").getAsString(), answer.getText().toString());
	}

	@Test
	public void emptyHelpAnswerShowsTheToast() {
		JsonArray help = LendingServer.list("help_center");
		// Replaces the help list with an empty array, so loading reports failure and no adapter is
		// set.
		LendingServer.data.add("help_center", new JsonArray());
		try {
			ExpandableListView el = (ExpandableListView) openHelp().findViewById(R.id.el);
			// Waits for the failure toast, since the empty result arrives asynchronously.
			Net.until(() -> "获取帮助中心数据失败".equals(ShadowToast.getTextOfLatestToast()));
			assertNull(el.getExpandableListAdapter());
		} finally {
			LendingServer.data.add("help_center", help);
		}
	}

	@Test
	public void hotlineDialsAndAboutOpensSiteWeiboAndMail() {
		// Row 2 dials the hotline with ACTION_DIAL and a tel: URI, without placing the call.
		tap(2);
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:027-00000000", dial.getDataString());
		// Row 3 opens About, after which the test expects lv_more rows 0 to 2 to open the site,
		// the Weibo page and a mailto: link in that order.
		tap(3);
		String[] opens = { "http://www.lending.example/", "http://weibo.com/u/1000000000", "mailto:service@lending.example" };
		for (int i = 0; i < opens.length; i++) {
			tap(i);
			assertEquals(opens[i], shadowOf(main).getNextStartedActivity().getDataString());
		}
	}

	private void feedback(String text) {
		// Row 4 shows the feedback form inside main, so its field and button are found through
		// main.
		tap(4);
		((EditText) main.findViewById(R.id.et_feed_back)).setText(text);
		main.findViewById(R.id.bt_commit).performClick();
	}

	@Test
	public void feedbackIsConfirmed() {
		feedback("希望增加回款提醒");
		// The field is cleared right after commit, before any server reply.
		assertEquals("", ((EditText) main.findViewById(R.id.et_feed_back)).getText().toString());
		// 马上离开本页, 提示照样出来
		main.onBackPressed();
		// The confirmation toast must still appear after leaving the page, so the reply cannot
		// depend on the page staying open.
		Net.until(() -> "您的意见反馈成功,我们会尽快解决".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void emptyFeedbackIsRefused() {
		feedback("  ");
		// Whitespace-only text counts as empty, and it is refused at once with no request, so no
		// wait is needed.
		assertEquals("请输入您宝贵的意见哦", ShadowToast.getTextOfLatestToast());
	}

	/** 在更新对话框上点 "更新": 下载 (带进度) 后启动安装 */
	private void update(AlertDialog offer) throws Exception {
		// The offer dialog's message must equal the content of the server's android app_versions
		// entry.
		String content = LendingServer.find("app_versions", "code", "android").get("content").getAsString();
		assertEquals(content, shadowOf(offer).getMessage().toString());
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(progress.findViewById(R.id.update_progress));
		// Installation is the next activity start, so the test waits for it to be queued; peek
		// leaves it queued for the get below.
		Net.until(() -> shadowOf(main).peekNextStartedActivity() != null);
		// The progress dialog must be closed once the download has finished.
		assertFalse(progress.isShowing());
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file at the install intent's path must match the served app.apk byte for
		// byte.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/app.apk")), Files.readAllBytes(Paths.get(install.getData().getPath())));
		Net.secure("/app.apk");
	}

	@Test
	public void newerVersionIsOfferedAtStartAndFromMoreThenDownloadedAndInstalled() throws Exception {
		main = Robolectric.buildActivity(MainUI.class).setup().get();
		// A newer server version makes MainUI offer an update on its own at start, with no tap.
		Net.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();
		update(atStart);
		main.findViewById(R.id.rb_more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Remembering the current dialog lets the wait below tell the new offer from the one shown
		// at start.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// Because main is already set, tap does not rebuild it and clicks row 1, the version
		// check, on the More list.
		tap(1);
		Net.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		update(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void anErrorPageForTheVersionIsReportedAtStartAndFromMore() {
		// The update endpoint is marked broken with status 200, so a failure must be detected from
		// the response body, not the status.
		LendingServer.broken.put("/app/app_update.do", 200);
		main = Robolectric.buildActivity(MainUI.class).setup().get();
		Net.until(() -> "获取服务器信息数据失败".equals(ShadowToast.getTextOfLatestToast()));
		// Clearing the toast from start makes the second wait need a fresh toast from the More
		// tab's check.
		ShadowToast.reset();
		main.findViewById(R.id.rb_more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		tap(1);
		Net.until(() -> "获取服务器信息数据失败".equals(ShadowToast.getTextOfLatestToast()));
		// A failed check must show no update dialog at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void versionNotAboveTheAppsIsLatest() {
		JsonObject app = LendingServer.find("app_versions", "code", "android");
		String version = app.get("version").getAsString();
		// Server version "1" is not above the app's own version, so the check reports the latest
		// version.
		app.addProperty("version", "1");
		try {
			tap(1);
			Net.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			ListView lv = (ListView) main.findViewById(R.id.lv_more);
			// Row 1 of the More list shows "1.0", not the server's "1".
			assertEquals("1.0", ((TextView) lv.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
		} finally {
			app.addProperty("version", version);
		}
	}
}
