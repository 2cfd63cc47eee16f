/*
 * Reads the running app's versionCode and versionName from its own PackageInfo, looked up with
 * flags 0.
 */
package www.jwd168.com.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 取本应用的版本信息
 */
public class UIHelper {

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// 自己的包一定存在
			throw new RuntimeException(e);
		}
	}

	public static int getVersionCode(Context context) {
		// versionCode is the integer build number; versionName is the display string.
		return getPackageInfo(context).versionCode;
	}

	public static String getVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}
}
