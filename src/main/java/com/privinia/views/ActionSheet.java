/*
 * Wraps a view in a dialog pinned to the bottom of the screen at full display width, closing when
 * the user touches outside it; the caller shows the returned dialog.
 */
package com.privinia.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.bindbank.R;

public class ActionSheet {

	public static Dialog showActionSheet(Context context, View v) {
		Dialog dlg = new Dialog(context, R.style.ActionSheet);
		Window w = dlg.getWindow();
		w.setContentView(v);
		WindowManager.LayoutParams lp = w.getAttributes();
		// The context must be an Activity, since its window supplies the display width.
		Display d = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay();
		lp.x = 0;
		lp.y = -1000;
		lp.gravity = Gravity.BOTTOM;
		lp.width = d.getWidth(); // 宽度为屏幕宽度
		dlg.getWindow().setAttributes(lp);
		dlg.setCanceledOnTouchOutside(true);
		return dlg;
	}

}
