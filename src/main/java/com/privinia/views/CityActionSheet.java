/*
 * Builds a bottom sheet with two linked pickers for province and city, filled from the map that
 * CityHelper loaded, so CityHelper.init must have run first. Picking a province swaps the city
 * picker's range and labels to that province's cities. Pressing OK dismisses the dialog and hands
 * the selected province and city items to the listener, if one is set.
 */
package com.privinia.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.example.bindbank.R;
import com.privinia.entity.ProvinceCityItem;
import com.privinia.utils.CityHelper;
import com.privinia.views.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CityActionSheet {

	private Dialog dialog;

	private NumberPicker number_province;
	private NumberPicker number_city;

	private Button btn_ok;

	private OnSheetListener mOnSheetListener;

	public void setOnSheetListener(OnSheetListener onSheetListener) {
		this.mOnSheetListener = onSheetListener;
	}

	public CityActionSheet(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.view_city, null);
		number_province = (NumberPicker) layout.findViewById(R.id.num_province);
		number_city = (NumberPicker) layout.findViewById(R.id.num_city);
		btn_ok = (Button) layout.findViewById(R.id.btn_ok);

		final Map<ProvinceCityItem, List<ProvinceCityItem>> map = CityHelper.getInstance().getMap();
		// Picker index i maps to provinces.get(i), in the HashMap's iteration order rather than the
		// file order.
		final List<ProvinceCityItem> provinces = new ArrayList<ProvinceCityItem>();
		for (Map.Entry<ProvinceCityItem, List<ProvinceCityItem>> me : map.entrySet()) {
			ProvinceCityItem key = me.getKey();
			provinces.add(key);
		}

		number_province.setMinValue(0);
		// The map needs at least one province, since the first one is read below to fill the city
		// picker.
		number_province.setMaxValue(map.size() - 1);
		number_province.setFocusable(true);
		number_province.setFocusableInTouchMode(true);

		number_city.setMinValue(0);
		// This upper bound is only a starting value; setCity replaces it with the chosen
		// province's city count.
		number_city.setMaxValue(31);
		number_city.setFocusable(true);
		number_city.setFocusableInTouchMode(true);

		number_province.setFormatter(new NumberPicker.Formatter() {
			@Override
			public String format(int value) {
				return provinces.get(value).getName();
			}
		});

		number_province.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				ProvinceCityItem key = provinces.get(newVal);
				// Resets the city selection so the index points at the first city of the newly
				// chosen province.
				number_city.setValue(0);
				setCity(map, key);
			}
		});

		ProvinceCityItem key = provinces.get(0);
		setCity(map, key);
		number_province.setValue(0);
		dialog = ActionSheet.showActionSheet(context, layout);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (mOnSheetListener != null) {
					// Picker values are indices, so the province is found again by position and
					// its cities are looked up in the map before indexing with the city value.
					ProvinceCityItem province = provinces.get(number_province.getValue());
					List<ProvinceCityItem> cities = map.get(province);
					ProvinceCityItem city = cities.get(number_city.getValue());
					mOnSheetListener.onSheet(province, city);
				}
			}
		});
	}

	public void show() {
		dialog.show();
	}

	private void setCity(Map<ProvinceCityItem, List<ProvinceCityItem>> map, ProvinceCityItem key) {
		final List<ProvinceCityItem> cities = map.get(key);
		number_city.setFocusable(true);
		number_city.setFocusableInTouchMode(true);
		number_city.setMaxValue(cities.size() - 1);
		number_city.setValue(0);
		number_city.setFormatter(new NumberPicker.Formatter() {
			@Override
			public String format(int value) {
				// Indices past the end of this city list are shown as the first city; with 3
				// cities, a value of 5 formats as cities.get(0).
				value = value > cities.size() - 1 ? 0 : value;
				return cities.get(value).getName();
			}
		});
	}

	public interface OnSheetListener {
		public void onSheet(ProvinceCityItem province, ProvinceCityItem city);
	}
}
