/*
 * Masks a phone number for display: null or empty gives "", and "12345678901" becomes
 * "123****8901"; input shorter than seven characters throws.
 */
package www.jwd168.com.utils;

import android.text.TextUtils;

public class Utils {

	/*
	 * 处理手机号,隐藏第4到第7位
	 */
	public static String processPhoneData(String bindPhoneNum) {
		String resultPhoneNum = "";
		if(!TextUtils.isEmpty(bindPhoneNum) && !"".equals(bindPhoneNum)) {
			String head = bindPhoneNum.substring(0, 3);
			String tail = bindPhoneNum.substring(7);
			resultPhoneNum = head + "****" + tail;
		}
		return resultPhoneNum;
	}
}
