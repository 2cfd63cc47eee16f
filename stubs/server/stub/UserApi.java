// Stand-in for the platform server's user calls (login, SMS code, register, account overview); part of LendingServer.
package stub;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.google.gson.JsonObject;

public class UserApi {

	/** randomCode -> "手机号 验证码" */
	private static final Map<String, String> codes = new HashMap<String, String>();

	static void register(Map<String, LendingServer.Api> apis) {
		apis.put("/app/login.do", req -> {
			String name = req.info("name");
			JsonObject user = LendingServer.find("users", "username", name);
			if (user == null) {
				user = LendingServer.find("users", "mobilePhone", name);
			}
			if (user == null || !user.get("pwd").getAsString().equals(req.info("pwd"))) {
				return LendingServer.fail("用户名或密码错误");
			}
			JsonObject answer = user.deepCopy();
			answer.remove("pwd");
			answer.remove("dealPwd");
			answer.addProperty("error", "-1");
			answer.addProperty("msg", "登录成功");
			return answer;
		});
		apis.put("/app/sendSMS.do", req -> {
			String phone = req.info("cellPhone");
			if (phone == null || !phone.matches("1\\d{10}")) {
				return LendingServer.fail("手机号格式不正确");
			}
			String code = String.format("%06d", new Random().nextInt(1000000));
			String randomCode = UUID.randomUUID().toString();
			codes.put(randomCode, phone + " " + code);
			LendingServer.outbox().add(phone + " " + code);
			System.out.println("lending stand-in: SMS to " + phone + ": " + code);
			JsonObject answer = LendingServer.ok("验证码已发送");
			answer.addProperty("randomCode", randomCode);
			return answer;
		});
		apis.put("/app/register.do", req -> {
			String phone = req.info("cellPhone");
			String sent = codes.get(String.valueOf(req.info("randomCode")));
			if (sent == null || !sent.equals(phone + " " + req.info("code"))) {
				return LendingServer.fail("验证码错误");
			}
			if (LendingServer.find("users", "mobilePhone", phone) != null || LendingServer.find("users", "username", phone) != null) {
				return LendingServer.fail("该手机号已注册");
			}
			codes.remove(req.info("randomCode"));
			JsonObject user = new JsonObject();
			user.addProperty("id", String.valueOf(LendingServer.list("users").size() + 1));
			// 用户名即手机号: 表示尚未开通托管账户
			user.addProperty("username", phone);
			user.addProperty("mobilePhone", phone);
			user.addProperty("pwd", req.info("pwd"));
			user.addProperty("realName", req.info("realName"));
			user.addProperty("idNo", req.info("idNo"));
			user.addProperty("email", req.info("email"));
			for (String sum : new String[] { "usableSum", "freezeAmount", "forPayPrincipal", "forPayInterest", "rateEarnAmount", "otherEarnAmount" }) {
				user.addProperty(sum, "0.00");
			}
			LendingServer.list("users").add(user);
			return LendingServer.ok("注册成功");
		});
		apis.put("/app/addProt.do", req -> order(req));
		apis.put("/app/queryHome.do", req -> {
			JsonObject user = req.user();
			JsonObject answer = LendingServer.ok("查询成功");
			answer.addProperty("username", user.get("username").getAsString());
			answer.addProperty("usableAmount", user.get("usableSum").getAsString());
			for (String sum : new String[] { "freezeAmount", "forPayPrincipal", "forPayInterest", "rateEarnAmount", "otherEarnAmount" }) {
				answer.addProperty(sum, user.get(sum).getAsString());
			}
			// 总额 = 可用 + 冻结 + 待收本金 + 待收利息; 收益 = 利息收益 + 其他收益
			answer.addProperty("accountSum", sum(user, "usableSum", "freezeAmount", "forPayPrincipal", "forPayInterest"));
			answer.addProperty("earnSum", sum(user, "rateEarnAmount", "otherEarnAmount"));
			return answer;
		});
	}

	/** 托管接口的订单 (开户, 充值, 提现, 投标): 记下, 由 IPS 插件去办; remark 说明是哪一种 */
	static JsonObject order(LendingServer.Req req) {
		JsonObject order = new JsonObject();
		order.addProperty("uid", req.uid());
		order.addProperty("pMerBillNo", req.info("pMerBillNo"));
		order.addProperty("remark", req.info("remark"));
		order.addProperty("xml", req.info("xml"));
		LendingServer.list("orders").add(order);
		return LendingServer.ok("订单已受理");
	}

	static String sum(JsonObject o, String... keys) {
		BigDecimal total = BigDecimal.ZERO;
		for (String key : keys) {
			total = total.add(o.get(key).getAsBigDecimal());
		}
		return total.setScale(2).toPlainString();
	}
}
