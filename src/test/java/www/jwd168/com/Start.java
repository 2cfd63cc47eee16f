/*
 * Walks the app from its launcher activity to MainUI under Robolectric, saving a PNG of each
 * screen. Each step builds the activity from the intent the previous one started, runs the main
 * looper for 3 seconds, saves the screen, and stops at MainUI. When a screen starts nothing, it is
 * treated as the guide: the pager jumps to the last page, the enter button is clicked, and the
 * intent it starts continues the loop.
 */
package www.jwd168.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import www.jwd168.com.ui.MainUI;

/**
 * 启动程序 (宿主为 Robolectric): 先起服务端替身, 再从清单的启动页一路走到主页面, 每一屏存一张 PNG 到 target/screens
 * 运行: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

	@Test
	public void start() throws Exception {
		Net.start();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// i numbers screenshots in visit order; the loop also ends when no intent follows.
		for (int i = 0; intent != null; i++) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			// Advancing the looper clock lets posts delayed up to three seconds run before the
			// capture.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			save(activity, i + "-" + type.getSimpleName());
			if (type == MainUI.class) {
				break;
			}
			intent = shadowOf(activity).getNextStartedActivity();
			if (intent == null) {
				// 引导页: 翻到最后一页, 点进入
				ViewPager vp = (ViewPager) activity.findViewById(R.id.vp);
				vp.setCurrentItem(vp.getAdapter().getCount() - 1);
				save(activity, i + "-" + type.getSimpleName() + "-last");
				activity.findViewById(R.id.bt_enter_main).performClick();
				intent = shadowOf(activity).getNextStartedActivity();
			}
		}
	}

	private void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The bitmap matches the decor view's laid-out size; native graphics mode makes draw
		// produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		// A file with the same name from an earlier run is overwritten.
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + new File(dir, name + ".png"));
	}
}
