/*
 * Checks the launch path: Welcome finishes after a delay and starts the guide on first start, or
 * the main screen later. The guide's last page shows the enter button, and clicking it stores
 * IS_IN_GUIDE before opening MainUI. A second call to welcome in the same test then starts MainUI,
 * because that flag is still stored.
 */
package www.jwd168.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import www.jwd168.com.R;
import www.jwd168.com.fragment.HomeFragment;
import www.jwd168.com.utils.SPUtils;

/**
 * 启动: 首次经引导页进入主页面, 再次启动直接进入主页面
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private Intent welcome() {
		Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
		// Advances the clock 2 seconds so Welcome's delayed step runs and it finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(welcome.isFinishing());
		return shadowOf(welcome).getNextStartedActivity();
	}

	@Test
	public void firstStartGoesThroughGuideThenStraightToMain() {
		Intent next = welcome();
		assertEquals(GuideUI.class.getName(), next.getComponent().getClassName());

		GuideUI guide = Robolectric.buildActivity(GuideUI.class, next).setup().get();
		View enter = guide.findViewById(R.id.bt_enter_main);
		// The enter button stays hidden until the pager reaches the last page, index 3.
		assertEquals(View.GONE, enter.getVisibility());
		((ViewPager) guide.findViewById(R.id.vp)).setCurrentItem(3);
		assertEquals(View.VISIBLE, enter.getVisibility());
		enter.performClick();
		// The stored flag is what makes a later launch skip the guide.
		assertTrue(SPUtils.getBoolean(guide, "IS_IN_GUIDE", false));
		next = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainUI.class.getName(), next.getComponent().getClassName());

		MainUI main = Robolectric.buildActivity(MainUI.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		RadioGroup tabs = main.rg_main;
		int[] ids = { R.id.rb_home, R.id.rb_invest, R.id.rb_account, R.id.rb_more };
		for (int i = 0; i < ids.length; i++) {
			// The bottom tabs must be, in order, home, invest, account and more.
			assertEquals(ids[i], ((RadioButton) tabs.getChildAt(i)).getId());
		}
		// The main screen opens on the home tab.
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment);

		assertEquals(MainUI.class.getName(), welcome().getComponent().getClassName());
	}
}
