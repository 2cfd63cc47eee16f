/*
 * Forwards info logs to Android's Log only while isOnline is false.
 */
package www.jwd168.com.utils;

import android.util.Log;

public class MyLog {

	private static final boolean isOnline = false;//是否是线上版标识,线上版不能打印log
	
	public static void i(String tag, String msg) {
		if(!isOnline) {
			Log.i(tag, msg);
		}
	}
}
