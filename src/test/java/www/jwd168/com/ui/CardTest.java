package www.jwd168.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.privinia.entity.ProvinceCityItem;
import com.privinia.utils.CityHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import www.jwd168.com.Net;
import www.jwd168.com.R;
import www.jwd168.com.utils.SPUtils;

/**
 * 我的银行卡 (绑卡), 我的红包, 选择框示例: 经界面与服务端替身
 */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

	@Before
	public void setUp() {
		Net.start();
	}

	/**
	 * A field, because the waiting lambda in enter must assign it; it also keeps the last entry
	 * intent for reuse with extra flags.
	 */
	private Intent next;

	/** 以 uid 登录, 在我的账户里点入口, 返回它启动的界面 */
	private Intent enter(String uid, int entry) {
		// Logs in by writing the user id and the phone built from it, e.g. uid "2" gives
		// 13800000002.
		SPUtils.putString(RuntimeEnvironment.getApplication(), "login_user_id", uid);
		SPUtils.putString(RuntimeEnvironment.getApplication(), "login_user_phone", "1380000000" + uid);
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		main.findViewById(R.id.rb_account).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(entry).performClick();
		// Waits until the entry has started a screen, which can take a server round trip.
		Net.until(() -> (next = shadowOf(main).getNextStartedActivity()) != null);
		return next;
	}

	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		// Fails early if the entry opened a different screen than the test expects.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** 点开选择框 */
	private static Dialog sheet(View row) {
		row.performClick();
		return ShadowDialog.getLatestDialog();
	}

	/** 转动滚轮: 如同用户滑动, 设值并通知监听者 */
	private static void turn(Dialog sheet, int picker, int value) {
		// NumberPicker.setValue does not tell its listener, so the private setValueInternal is
		// called with notify true. Otherwise the bank or city text would not follow the wheel.
		ReflectionHelpers.callInstanceMethod(sheet.findViewById(picker), "setValueInternal", ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
	}

	private static String text(TextView v) {
		return v.getText().toString();
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/** 银行选第 bank 家, 省市选第一个省的第一个市 */
	private static void choose(BindBankCardUI bind, int bank) {
		Dialog d = sheet(bind.findViewById(R.id.rl_choose_bank));
		turn(d, R.id.num_bank, bank);
		d.findViewById(R.id.btn_ok).performClick();
		// The province sheet is confirmed without turning any wheel, so the first province and its
		// first city are used.
		sheet(bind.findViewById(R.id.rl_choose_province)).findViewById(R.id.btn_ok).performClick();
	}

	@Test
	public void userWithoutCardsBindsOneAndThenSeesIt() {
		MyBankCardUI my = open(MyBankCardUI.class, enter("2", R.id.rb_my_bank_card));
		my.findViewById(R.id.bt_bind_bank_card).performClick();
		BindBankCardUI bind = open(BindBankCardUI.class, shadowOf(my).getNextStartedActivity());
		// Bank index 5 of the wheel is expected to be 招商银行.
		choose(bind, 5);
		assertEquals("招商银行", text(bind.findViewById(R.id.et_bank)));
		type(bind, R.id.et_bank_name, "武汉光谷支行");
		type(bind, R.id.et_bank_number, "6225880187654321");
		type(bind, R.id.et_ensure_bank_number, "6225880187654321");
		type(bind, R.id.et_cardUserName, "李四");
		bind.findViewById(R.id.bt_bind_bank_card).performClick();
		// Binding goes to the server, so the test waits for the success toast and then idles for
		// the follow-up navigation.
		Net.until(() -> "银行卡绑定成功".equals(ShadowToast.getTextOfLatestToast()));
		shadowOf(Looper.getMainLooper()).idle();
		// After a successful bind the card overview that opened the form is finished.
		assertTrue(my.isFinishing());

		HavingBindBankCardUI having = open(HavingBindBankCardUI.class, shadowOf(bind).getNextStartedActivity());
		ListView lv = having.findViewById(R.id.lv_my_bank_card);
		Net.until(() -> lv.getAdapter() != null);
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("6225880187654321", text(row.findViewById(R.id.tv_bank_code)));
		// The list row shows the chosen province and city with the spaces of the form text
		// removed.
		assertEquals(text(bind.findViewById(R.id.et_province_name)).replace(" ", ""), text(row.findViewById(R.id.tv_bank_city)));

		// 再从我的账户进来: 已有卡, 直接列出
		having = open(HavingBindBankCardUI.class, enter("2", R.id.rb_my_bank_card));
		// The same user coming back now has one card and lands straight on the list, so server
		// state carries over within the test.
		assertEquals(1, ((ListView) having.findViewById(R.id.lv_my_bank_card)).getAdapter().getCount());
		Net.secure("/app/queryBank.do", "/app/addBank.do");

		// 选卡: 卡的信息只广播给本应用
		having = open(HavingBindBankCardUI.class, new Intent(next).putExtra("flag", "choose"));
		((ListView) having.findViewById(R.id.lv_my_bank_card)).performItemClick(null, 0, 0);
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals("action.info", sent.get(sent.size() - 1).getAction());
		// The broadcast is limited to this app's own package, so other apps do not receive the
		// card details.
		assertEquals(having.getPackageName(), sent.get(sent.size() - 1).getPackage());
		assertTrue(having.isFinishing());
	}

	@Test
	public void bindFormRefusesAnEmptyBankAndMismatchedNumbers() {
		BindBankCardUI bind = Robolectric.buildActivity(BindBankCardUI.class).setup().get();
		bind.findViewById(R.id.bt_bind_bank_card).performClick();
		// Submitting with no bank chosen is refused before any other field is checked.
		assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
		choose(bind, 0);
		type(bind, R.id.et_bank_name, "南京新街口支行");
		type(bind, R.id.et_bank_number, "6222020200112233445");
		type(bind, R.id.et_ensure_bank_number, "6222020200112233446");
		type(bind, R.id.et_cardUserName, "张三");
		bind.findViewById(R.id.bt_bind_bank_card).performClick();
		// Card numbers that differ only in their last digit are still refused.
		assertEquals("确认卡号与银行卡号不一致", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void redPacketsListTypeAndStatusAndScrollWithTheHeader() {
		MyRedPackgeUI ui = open(MyRedPackgeUI.class, enter("1", R.id.rb_my_red_packet));
		ListView lv = ui.findViewById(R.id.listView1);
		Net.until(() -> lv.getAdapter() != null);
		// User 1 has 3 red packets.
		assertEquals(3, lv.getAdapter().getCount());
		// Idling lets the list lay out its rows so getChildAt returns them.
		shadowOf(Looper.getMainLooper()).idle();
		View used = lv.getChildAt(1);
		assertEquals("推荐红包", text(used.findViewById(R.id.tv_type)));
		assertEquals("已失效", text(used.findViewById(R.id.tv_status)));
		// An expired packet has its status shown in the red color.
		assertEquals(ui.getColor(R.color.red), ((TextView) used.findViewById(R.id.tv_status)).getCurrentTextColor());
		View fresh = lv.getChildAt(0);
		assertEquals("注册红包 可使用 3650天", text(fresh.findViewById(R.id.tv_type)) + " " + text(fresh.findViewById(R.id.tv_status)) + " " + text(fresh.findViewById(R.id.tv_validate)));
		// 手指拖动表头: 一连串横向滚动, 行跟着滚
		View head = ui.findViewById(R.id.head).findViewById(R.id.horizontalScrollView1);
		// Two scrolls in a row, like a drag, must both pass to the rows; the row ends at the
		// header's final offset of 120.
		head.scrollTo(60, 0);
		head.scrollTo(120, 0);
		assertEquals(120, used.findViewById(R.id.horizontalScrollView1).getScrollX());
		Net.secure("/app/myRedEvenList.do");
	}

	@Test
	public void noRedPacketsShowsTheEmptyView() {
		MyRedPackgeUI ui = open(MyRedPackgeUI.class, enter("2", R.id.rb_my_red_packet));
		ListView lv = ui.findViewById(R.id.listView1);
		Net.until(() -> lv.getAdapter() != null);
		// User 2 has no packets, so the list's empty view is shown.
		assertEquals(View.VISIBLE, ui.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void choosersExampleShowsThePicksAndAProvinceChangeRefillsTheCities() {
		Activity ex = Robolectric.buildActivity(com.example.bindbank.MainActivity.class).setup().get();
		Dialog d = sheet(ex.findViewById(R.id.tv_bank));
		turn(d, R.id.num_bank, 2);
		d.findViewById(R.id.btn_ok).performClick();
		assertEquals("中国银行", text(ex.findViewById(R.id.tv_bank)));

		// Province names are read in the helper's key order, so that indexOf gives each province's
		// wheel position.
		List<ProvinceCityItem> provinces = new ArrayList<ProvinceCityItem>(CityHelper.getInstance().getMap().keySet());
		List<String> names = new ArrayList<String>();
		for (ProvinceCityItem p : provinces) {
			names.add(p.getName());
		}
		d = sheet(ex.findViewById(R.id.tv_province_city));
		NumberPicker city = d.findViewById(R.id.num_city);
		turn(d, R.id.num_province, names.indexOf("广东省"));
		// A max value of 4 means 广东省 lists five cities.
		assertEquals(4, city.getMaxValue());
		// The city is moved to index 3 first, which lies past the next province's range, to check
		// that a province change resets it.
		turn(d, R.id.num_city, 3);
		turn(d, R.id.num_province, names.indexOf("四川省"));
		assertEquals(1, city.getMaxValue());
		// Switching to 四川省 leaves two cities (max 1) and sets the city back to index 0.
		assertEquals(0, city.getValue());
		d.findViewById(R.id.btn_ok).performClick();
		assertEquals("四川省 成都市", text(ex.findViewById(R.id.tv_province_city)));
	}
}
