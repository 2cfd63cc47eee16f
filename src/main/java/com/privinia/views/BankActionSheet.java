/*
 * Builds a bottom sheet with a picker over the bank names from a string-array resource and an OK
 * button. The dialog is created in the constructor and displayed by show. Pressing OK dismisses it
 * and passes the chosen name to the listener, if one is set.
 */
package com.privinia.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.example.bindbank.R;
import com.privinia.views.numberpicker.NumberPicker;

public class BankActionSheet extends ActionSheet {

	private Dialog dialog;

	private NumberPicker number_bank;

	private Button btn_ok;

	private OnSheetListener mOnSheetListener;

	public void setOnSheetListener(OnSheetListener onSheetListener) {
		this.mOnSheetListener = onSheetListener;
	}

	public BankActionSheet(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.view_bank, null);
		number_bank = (NumberPicker) layout.findViewById(R.id.num_bank);
		btn_ok = (Button) layout.findViewById(R.id.btn_ok);
		final String[] banks = context.getResources().getStringArray(R.array.bank_name);
		// Picker values are indices into banks, so the range runs from 0 to the last index and the
		// formatter turns each index back into its name.
		number_bank.setMinValue(0);
		number_bank.setMaxValue(banks.length - 1);
		number_bank.setFocusable(true);
		number_bank.setFocusableInTouchMode(true);
		number_bank.setFormatter(new NumberPicker.Formatter() {
			@Override
			public String format(int value) {
				return banks[value];
			}
		});
		dialog = ActionSheet.showActionSheet(context, layout);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (mOnSheetListener != null) {
					String bank = banks[number_bank.getValue()];
					mOnSheetListener.onSheet(bank);
				}
			}
		});
	}

	public void show() {
		dialog.show();
	}

	public interface OnSheetListener {
		public void onSheet(String bank);
	}
}
