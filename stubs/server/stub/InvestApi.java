// Stand-in for the platform server's calls on products, news, banners, invest orders; part of LendingServer.
package stub;

import java.math.BigDecimal;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 表 products: 借款标 (字段同 InvestItem/InvestDetail; publisher 为发标人 uid; isRecommend 1 推荐, 4 企业贷);
 * investRecords: 投资记录; productImgs: 标的图片; news: 公告 (新的在前); banners: 首页轮播图 (图片在 files/ 下).
 * 已投金额由投资记录算出: 进度 schedules, 剩余可投 investNum / borrowSum.
 */
public class InvestApi {

	static void register(Map<String, LendingServer.Api> apis) {
		apis.put("/app/queryBannerList.do", req -> LendingServer.list("banners"));
		apis.put("/app/queryInvestList.do", req -> {
			String recommend = req.info("isRecommend");
			JsonArray rows = new JsonArray();
			for (JsonElement e : LendingServer.list("products")) {
				if (recommend == null || recommend.equals(e.getAsJsonObject().get("isRecommend").getAsString())) {
					JsonObject item = invested(e.getAsJsonObject());
					// 列表项 InvestItem 的 purpose 是数字, 用途文字只在详情里给
					item.remove("purpose");
					rows.add(item);
				}
			}
			return LendingServer.page(rows);
		});
		apis.put("/app/queryBorrowDetail.do", req -> {
			JsonObject product = LendingServer.find("products", "id", String.valueOf(req.info("borrowId")));
			if (product == null) {
				return LendingServer.fail("借款标不存在");
			}
			JsonObject answer = invested(product);
			answer.addProperty("borrowId", product.get("id").getAsString());
			answer.addProperty("error", "-1");
			answer.addProperty("msg", "查询成功");
			return answer;
		});
		apis.put("/app/queryInvestRecord.do", req -> ofBorrow(req, "investRecords", "investList"));
		apis.put("/app/queryBorrowImg.do", req -> ofBorrow(req, "productImgs", "borrimg"));
		// 每页 10 条, curPage 从 1 起
		apis.put("/app/frontQueryNewsList.do", req -> {
			JsonArray page = LendingServer.slice(LendingServer.list("news"), req.info("curPage"), 10);
			for (JsonElement item : page) {
				LendingServer.date(item.getAsJsonObject(), "publishTime");
			}
			JsonObject answer = LendingServer.ok("查询成功");
			answer.add("newsList", page);
			return answer;
		});
		apis.put("/app/frontNewsDetails.do", req -> {
			JsonObject news = LendingServer.find("news", "id", String.valueOf(req.info("newid")));
			if (news == null) {
				return LendingServer.fail("公告不存在");
			}
			JsonObject answer = LendingServer.ok("查询成功");
			answer.add("paramMap", news);
			return answer;
		});
	}

	/** 某标的各条 (投资记录, 图片), 以 key 为名答复 */
	static JsonObject ofBorrow(LendingServer.Req req, String table, String key) {
		String borrowId = String.valueOf(req.info("borrowId"));
		if (LendingServer.find("products", "id", borrowId) == null) {
			return LendingServer.fail("借款标不存在");
		}
		JsonObject answer = LendingServer.ok("查询成功");
		answer.add(key, rows(table, borrowId));
		return answer;
	}

	/** 标的副本, 加上由投资记录算出的已投金额, 进度与剩余可投 */
	static JsonObject invested(JsonObject product) {
		BigDecimal amount = product.get("borrowAmount").getAsBigDecimal();
		BigDecimal sum = BigDecimal.ZERO;
		for (JsonElement e : rows("investRecords", product.get("id").getAsString())) {
			sum = sum.add(e.getAsJsonObject().get("investAmount").getAsBigDecimal());
		}
		JsonObject o = product.deepCopy();
		o.addProperty("hasInvestAmount", sum.setScale(2).toPlainString());
		o.addProperty("schedules", sum.multiply(new BigDecimal(100)).divide(amount, 2, BigDecimal.ROUND_HALF_UP).toPlainString());
		o.addProperty("investNum", amount.subtract(sum).setScale(2).toPlainString());
		o.addProperty("borrowSum", amount.subtract(sum).setScale(2).toPlainString());
		return o;
	}

	/** 表 name 中属于标的 borrowId 的条目 */
	static JsonArray rows(String name, String borrowId) {
		JsonArray out = new JsonArray();
		for (JsonElement e : LendingServer.list(name)) {
			if (borrowId.equals(e.getAsJsonObject().get("borrowId").getAsString())) {
				out.add(e);
			}
		}
		return out;
	}
}
