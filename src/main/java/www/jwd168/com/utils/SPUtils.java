/*
 * Static helpers over one private preferences file. Each call looks the file up by name, and each
 * put commits before returning.
 */
package www.jwd168.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置: 所有键值存在同一个 SharedPreferences 文件 "config" 里
 */
public class SPUtils {

	private static SharedPreferences getSp(Context context) {
		return context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String defValue) {
		// defValue comes back when the key was never stored.
		return getSp(context).getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		// commit writes synchronously on the calling thread, so a read right after sees the value.
		getSp(context).edit().putString(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return getSp(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		getSp(context).edit().putBoolean(key, value).commit();
	}
}
