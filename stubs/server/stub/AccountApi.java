// Stand-in for the platform server's calls on the user's account screens; part of LendingServer.
package stub;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 表 userMessages: 站内信 (uid 为收信人, sendTime 形如 2015-03-01 10:00:00);
 * borrowRecycle / borrowTenderIn / borrowRecycled: 用户的投资 (回款中, 投标中, 已结束).
 */
public class AccountApi {

	/** 站内信每页条数 */
	static final int PAGE_SIZE = 5;

	static void register(Map<String, LendingServer.Api> apis) {
		apis.put("/app/updateLoginPwd.do", req -> newPwd(req, "pwd"));
		apis.put("/app/updateDealPwd.do", req -> newPwd(req, "dealPwd"));
		apis.put("/app/updateUserEmail.do", req -> {
			JsonObject user = req.user();
			user.addProperty("email", req.info("email"));
			return LendingServer.ok("邮箱修改成功");
		});
		apis.put("/app/queryReviceMsgList.do", req -> {
			JsonArray all = LendingServer.of("userMessages", req.uid());
			JsonArray page = LendingServer.slice(all, req.info("curPage"), PAGE_SIZE);
			for (JsonElement e : page) {
				// 列表里的时间是日期对象, 取其毫秒数 time
				LendingServer.date(e.getAsJsonObject(), "sendTime");
				e.getAsJsonObject().remove("mailContent");
			}
			JsonObject answer = LendingServer.page(page);
			JsonObject pageBean = answer.getAsJsonObject("pageBean");
			pageBean.addProperty("pageNum", req.info("curPage") == null ? "1" : req.info("curPage"));
			pageBean.addProperty("pageSize", String.valueOf(PAGE_SIZE));
			pageBean.addProperty("totalNum", String.valueOf(all.size()));
			pageBean.addProperty("totalPageNum", String.valueOf((all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
			return answer;
		});
		apis.put("/app/queryMsgDetail.do", req -> {
			for (JsonElement e : LendingServer.of("userMessages", String.valueOf(req.uid()))) {
				if (e.getAsJsonObject().get("id").getAsString().equals(req.info("id"))) {
					JsonObject answer = e.getAsJsonObject().deepCopy();
					answer.addProperty("error", "-1");
					answer.addProperty("msg", "查询成功");
					return answer;
				}
			}
			return LendingServer.fail("消息不存在");
		});
		apis.put("/app/homeBorrowRecycleList.do", req -> invests(req, "borrowRecycle"));
		apis.put("/app/homeBorrowTenderInList.do", req -> invests(req, "borrowTenderIn"));
		apis.put("/app/homeBorrowRecycledList.do", req -> invests(req, "borrowRecycled"));
	}

	/** 核对原密码 (登录密码 pwd 或交易密码 dealPwd), 存下新密码 */
	private static JsonObject newPwd(LendingServer.Req req, String key) {
		JsonObject user = req.user();
		if (!user.get(key).getAsString().equals(req.info("oldPwd"))) {
			return LendingServer.fail("原密码错误");
		}
		user.addProperty(key, req.info("newPwd"));
		return LendingServer.ok("密码修改成功");
	}

	private static JsonObject invests(LendingServer.Req req, String table) {
		return LendingServer.page(LendingServer.of(table, req.uid()));
	}
}
