/*
 * Test helpers: start brings up LendingServer and clears its injected failures, and secure checks
 * LendingServer's record of plain-http paths. until drives the Robolectric main looper every 20 ms
 * until a condition holds or 10 seconds pass; idle reuses it with a clock-only condition.
 */
package www.jwd168.com;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import stub.LendingServer;

/**
 * 测试用: 启动服务端替身, 等待网络回调在主线程上跑完
 */
public class Net {

	/** 每个测试开始时: 服务端替身在跑, 没有出故障的路径 */
	public static void start() {
		try {
			LendingServer.start();
			// broken is static and shared by all tests, so failures injected earlier are dropped
			// here.
			LendingServer.broken.clear();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** 这些请求 (带身份或密码) 都没有走明文 http */
	public static void secure(String... paths) {
		for (String path : paths) {
			assertFalse(path + " 走了明文 http", LendingServer.plain.contains(path));
		}
	}

	/** 空转主线程 ms 毫秒 (等一个不该来的应答) */
	public static void idle(long ms) {
		long end = System.currentTimeMillis() + ms;
		until(() -> System.currentTimeMillis() > end);
	}

	/** 反复空转主线程, 直到条件成立 (至多 10 秒) */
	public static void until(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					// fail throws AssertionError, an Error, so the catch below does not wrap it.
					fail("timed out");
				}
				Thread.sleep(20);
				// Idling the main looper runs callbacks posted to the UI thread, such as network
				// responses.
				shadowOf(Looper.getMainLooper()).idle();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
