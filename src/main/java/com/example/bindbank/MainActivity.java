/*
 * Collects bank-card binding input. Tapping the province/city field or the bank field opens a new
 * action sheet, and the sheet's callback stores the chosen values in fields and shows them in the
 * tapped TextView. The three EditText fields are only looked up and can be cleared by reset.
 */
package com.example.bindbank;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privinia.entity.ProvinceCityItem;
import com.privinia.utils.CityHelper;
import com.privinia.views.BankActionSheet;
import com.privinia.views.CityActionSheet;

public class MainActivity extends Activity implements View.OnClickListener {

	private EditText et_bank_sub, et_bank_code, et_pwd;
	private TextView tv_province_city, tv_bank;
	private String province, city;// 省/市
	private String mBank;// 开户行

	/**
	 * Items from the last city sheet selection; null until the user picks one.
	 */
	private ProvinceCityItem mProvince, mCity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the layout is built and before any CityActionSheet can be opened from this
		// activity.
		CityHelper.init(this);
		setContentView(R.layout.activity_bind_bankcard);
		initView();
	}

	private void initView() {
		tv_province_city = (TextView) findViewById(R.id.tv_province_city);// 省份
		tv_bank = (TextView) findViewById(R.id.tv_bank);// 开户行
		et_bank_sub = (EditText) findViewById(R.id.et_bank_sub);// 支行名称
		et_bank_code = (EditText) findViewById(R.id.et_bank_code);// 银行卡号
		et_pwd = (EditText) findViewById(R.id.et_pwd);// 交易密码

		tv_province_city.setOnClickListener(this);
		// Only these two views are given this activity as their click listener here.
		tv_bank.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_province_city:
			chooseProvinceCity();
			break;
		case R.id.tv_bank:
			chooseBank();
			break;
		case R.id.btn_bind:
			break;
		}
	}

	private void chooseProvinceCity() {
		// A new sheet is made on each tap; the choice reaches this activity only through the
		// listener callback.
		CityActionSheet actionSheet = new CityActionSheet(this);
		actionSheet.setOnSheetListener(new CityActionSheet.OnSheetListener() {
			@Override
			public void onSheet(ProvinceCityItem province, ProvinceCityItem city) {
				mProvince = province;
				mCity = city;
				// Shows both names separated by a single space.
				tv_province_city.setText(province.getName() + " " + city.getName());
			}
		});
		actionSheet.show();
	}

	private void chooseBank() {
		BankActionSheet actionSheet = new BankActionSheet(this);
		actionSheet.setOnSheetListener(new BankActionSheet.OnSheetListener() {
			@Override
			public void onSheet(String bank) {
				mBank = bank;
				// The bank string is both kept in mBank and shown as the field's text.
				tv_bank.setText(bank);
			}
		});
		actionSheet.show();
	}

	/**
	 * Clears only the three text inputs; the chosen province, city and bank stay as they are.
	 */
	private void reset() {
		et_bank_sub.setText("");
		et_bank_code.setText("");
		et_pwd.setText("");
	}
}
