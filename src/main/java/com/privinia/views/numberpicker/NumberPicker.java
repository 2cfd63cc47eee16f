/*
 * Subclass of the platform NumberPicker that accepts its own Formatter and OnValueChangeListener
 * types and wraps each in the platform interface. The constructor clears the input filters of the
 * child EditText, so formatted text is not filtered away.
 */
package com.privinia.views.numberpicker;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 滚轮选择器: 借用系统 NumberPicker,只把格式化和值变化的回调换成本类自己的接口
 */
public class NumberPicker extends android.widget.NumberPicker {

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 系统滚轮中间一项是只收数字的输入框, 会滤掉格式化出的名字而显示空白: 去掉它的过滤
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof EditText) {
				((EditText) getChildAt(i)).setFilters(new InputFilter[0]);
			}
		}
	}

	public void setFormatter(final Formatter formatter) {
		super.setFormatter(new android.widget.NumberPicker.Formatter() {
			@Override
			public String format(int value) {
				// Forwards every value unchanged; a later setFormatter call replaces the earlier
				// wrapper.
				return formatter.format(value);
			}
		});
	}

	public void setOnValueChangedListener(final OnValueChangeListener listener) {
		super.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
				// Passes NumberPicker.this instead of the platform picker argument, so listeners
				// receive this subclass type.
				listener.onValueChange(NumberPicker.this, oldVal, newVal);
			}
		});
	}

	public interface Formatter {
		String format(int value);
	}

	public interface OnValueChangeListener {
		void onValueChange(NumberPicker picker, int oldVal, int newVal);
	}
}
