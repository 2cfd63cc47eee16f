package www.jwd168.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.LendingServer;
import www.jwd168.com.Net;
import www.jwd168.com.R;
import www.jwd168.com.app.AppContext;
import www.jwd168.com.bean.UserLoginInfo;
import www.jwd168.com.utils.SPUtils;

/**
 * 登录与注册: 经界面与服务端替身
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Before
	public void setUp() {
		Net.start();
	}

	private LoginUI login(String name, String pwd, String toast) {
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		main.findViewById(R.id.rb_account).performClick();
		// A logged-out user on the account tab is sent to LoginUI with request code 100.
		ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(100, next.requestCode);
		LoginUI ui = Robolectric.buildActivity(LoginUI.class, next.intent).setup().get();
		((EditText) ui.findViewById(R.id.et_user_name)).setText(name);
		((EditText) ui.findViewById(R.id.et_user_password)).setText(pwd);
		ui.findViewById(R.id.bt_login).performClick();
		Net.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		// Gives LoginUI's delayed finish 2 seconds to run before the caller checks the result.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return ui;
	}

	@Test
	public void loginStoresTheSessionAndReturns200() {
		LoginUI ui = login("13800000001", "123456", "登录成功");
		assertTrue(ui.isFinishing());
		// A successful login returns result code 200 to MainUI and stores the id and name in
		// SPUtils and the user object in AppContext.
		assertEquals(200, shadowOf(ui).getResultCode());
		assertEquals("1", SPUtils.getString(ui, "login_user_id", ""));
		// Logging in by phone stores the account's user name, not the text typed.
		assertEquals("zhangsan", SPUtils.getString(ui, "login_user_name", ""));
		assertEquals("zhangsan", ((UserLoginInfo) AppContext.getInstance().readObject("UserLoginInfo")).username);
		Net.secure("/app/login.do");
	}

	@Test
	public void wrongPasswordShowsTheMessageAndStays() {
		LoginUI ui = login("zhangsan", "bad", "用户名或密码错误");
		assertFalse(ui.isFinishing());
		// A failed login leaves no user id stored.
		assertEquals("", SPUtils.getString(ui, "login_user_id", ""));
	}

	private RegistUI regist;

	private void type(int id, String text) {
		((EditText) regist.findViewById(id)).setText(text);
	}

	private void tap(int id, String toast) {
		regist.findViewById(id).performClick();
		// Each tap waits for its exact toast text, including any trailing space.
		Net.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** 注册表单的其余各项 */
	private void fill(String code, String name, String email) {
		type(R.id.et_regist_validate, code);
		type(R.id.et_regist_password, "abc123");
		type(R.id.et_regist_password_again, "abc123");
		type(R.id.et_identity_num, "110101199303033456");
		type(R.id.et_real_name, name);
		type(R.id.et_email, email);
	}

	private void openRegist() {
		LoginUI ui = Robolectric.buildActivity(LoginUI.class).setup().get();
		ui.findViewById(R.id.tv_quckly_register).performClick();
		Intent next = shadowOf(ui).getNextStartedActivity();
		regist = Robolectric.buildActivity(RegistUI.class, next).setup().get();
	}

	@Test
	public void registerThenLoginWithThePhone() {
		openRegist();
		type(R.id.et_regist_phone, "13900000009");
		tap(R.id.bt_get_validate, "验证码已发送");
		// The get-code button is disabled after a code is sent.
		assertFalse(regist.findViewById(R.id.bt_get_validate).isEnabled());
		String sms = LendingServer.outbox().get(LendingServer.outbox().size() - 1);
		assertTrue(sms.startsWith("13900000009 "));
		// An outbox entry is the 11-digit phone, a space, then the code, so substring(12) is the
		// code.
		fill(sms.substring(12), "王五", "wangwu@mail.example");
		tap(R.id.bt_regist, "注册成功");
		// Registration finishes after a 2 second delay and then starts LoginUI.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(regist.isFinishing());
		assertEquals(LoginUI.class.getName(), shadowOf(regist).getNextStartedActivity().getComponent().getClassName());

		assertTrue(login("13900000009", "abc123", "登录成功").isFinishing());
		// For a newly registered user the stored login name is the phone number.
		assertEquals("13900000009", SPUtils.getString(regist, "login_user_name", ""));
		Net.secure("/app/sendSMS.do", "/app/register.do");
	}

	@Test
	public void registerRefusesAnEmptyOrMalformedPhoneAndAWrongCode() {
		openRegist();
		// With no phone typed the toast is "请输入手机号 ", with a trailing space, and the wait must
		// match it exactly.
		tap(R.id.bt_get_validate, "请输入手机号 ");
		type(R.id.et_regist_phone, "1234567");
		tap(R.id.bt_get_validate, "请输入正确的手机号");
		type(R.id.et_regist_phone, "13900000008");
		tap(R.id.bt_get_validate, "验证码已发送");
		fill("000000x", "赵六", "zhaoliu@mail.example");
		// A code that was never sent is refused, and the form stays open.
		tap(R.id.bt_regist, "验证码错误");
		assertFalse(regist.isFinishing());
	}
}
