package www.jwd168.com;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import stub.LendingServer;

/**
 * 测试用: 启动服务端替身, 等待网络回调在主线程上跑完
 */
public class Net {

	public static void start() {
		try {
			LendingServer.start();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** 反复空转主线程, 直到条件成立 (至多 10 秒) */
	public static void until(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					fail("timed out");
				}
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
