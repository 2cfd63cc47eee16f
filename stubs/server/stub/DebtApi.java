// Stand-in for the platform server's calls on the debt market and the user's debts; part of LendingServer.
package stub;

import java.math.BigDecimal;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 债权状态 debtStatus: 1 申请中, 2 转让中 (在市场上, 可竞拍), 3 已转让.
 * 表 debtInvests: 用户可转让的投资; debts: 债权 (uid 为转让人); debtBids: 竞拍记录; auctionDays: 可选的拍卖天数.
 */
public class DebtApi {

	static void register(Map<String, LendingServer.Api> apis) {
		apis.put("/app/queryFrontAllDebt.do", req -> LendingServer.page(status(LendingServer.list("debts"), 2, 9)));
		apis.put("/app/queryDebtDetail.do", req -> {
			JsonObject debt = LendingServer.find("debts", "id", String.valueOf(req.info("debtId")));
			if (debt == null) {
				return LendingServer.fail("债权不存在");
			}
			JsonObject paramMap = debt.deepCopy();
			paramMap.addProperty("debtId", debt.get("id").getAsString());
			JsonObject answer = LendingServer.ok("查询成功");
			answer.add("borrow", debt);
			answer.add("paramMap", paramMap);
			return answer;
		});
		apis.put("/app/addAuctingDebt.do", req -> {
			JsonObject user = req.user();
			JsonObject debt = LendingServer.find("debts", "id", String.valueOf(req.info("debtId")));
			if (debt == null) {
				return LendingServer.fail("债权不存在");
			}
			BigDecimal price = new BigDecimal(req.info("auctionPrice"));
			if (!user.get("dealPwd").getAsString().equals(req.info("pwd"))) {
				return LendingServer.fail("交易密码错误");
			}
			if (price.compareTo(debt.get("auctionBasePrice").getAsBigDecimal()) < 0) {
				return LendingServer.fail("竞拍价格不能低于拍卖底价");
			}
			if (price.compareTo(user.get("usableSum").getAsBigDecimal()) > 0) {
				return LendingServer.fail("可用余额不足");
			}
			JsonObject bid = new JsonObject();
			bid.addProperty("uid", req.uid());
			bid.addProperty("debtId", req.info("debtId"));
			bid.addProperty("auctionPrice", price.toPlainString());
			LendingServer.list("debtBids").add(bid);
			return LendingServer.ok("竞拍成功");
		});
		apis.put("/app/queryCanAssignmentDebt.do", req -> LendingServer.page(LendingServer.of("debtInvests", req.uid())));
		apis.put("/app/queryAuctingDebt.do", req -> LendingServer.page(status(LendingServer.of("debts", req.uid()), 1, 2)));
		apis.put("/app/queryAuctedDebt.do", req -> LendingServer.page(status(LendingServer.of("debts", req.uid()), 3, 9)));
		apis.put("/app/getAuctionDaysList.do", req -> {
			JsonObject answer = LendingServer.ok("查询成功");
			answer.add("auctionDaysList", LendingServer.list("auctionDays"));
			return answer;
		});
		// 申请转让: 这笔投资成为转让中的债权, 上市场
		apis.put("/app/addAssignmentDebt.do", req -> {
			JsonObject invest = null;
			for (JsonElement e : LendingServer.of("debtInvests", req.uid())) {
				if (e.getAsJsonObject().get("investId").getAsString().equals(req.info("investId"))) {
					invest = e.getAsJsonObject();
				}
			}
			if (invest == null) {
				return LendingServer.fail("没有这笔可转让的投资");
			}
			JsonObject debt = invest.deepCopy();
			debt.addProperty("id", String.valueOf(LendingServer.list("debts").size() + 1));
			debt.add("debtSum", invest.get("recievedPI"));
			debt.addProperty("auctionBasePrice", new BigDecimal(req.info("auctionBasePrice")));
			debt.addProperty("auctionDays", Integer.parseInt(req.info("auctionDays")));
			debt.addProperty("debtStatus", 2);
			LendingServer.list("debts").add(debt);
			LendingServer.list("debtInvests").remove(invest);
			return LendingServer.ok("转让申请成功");
		});
	}

	/** 状态在 from..to 之间的债权 */
	private static JsonArray status(JsonArray debts, int from, int to) {
		JsonArray out = new JsonArray();
		for (JsonElement e : debts) {
			int s = e.getAsJsonObject().get("debtStatus").getAsInt();
			if (s >= from && s <= to) {
				out.add(e);
			}
		}
		return out;
	}
}
