// Stand-in for the IPS escrow payment plugin: carries out nothing and answers the calling activity at once with "not carried out".
package com.ips.p2p.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class IPSp2pPluginAssist {

	public static void start2IPSp2pPlugin(int operation, Activity activity, Bundle params) {
		Intent intent = new Intent(activity, activity.getClass());
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("pErrCode", "9999");
		intent.putExtra("pErrMsg", "环迅托管插件不可用，操作未执行");
		activity.startActivity(intent);
	}
}
