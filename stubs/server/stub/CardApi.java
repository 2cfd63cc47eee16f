// Stand-in for the platform server's calls on bank cards and red packets; part of LendingServer.
package stub;

import java.text.SimpleDateFormat;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 表 bankAreas: 省市 (行政区划代码, 市的前两位同省); bankCards: 已绑定的卡; redPackets: 红包 (createTime 起 days 天有效).
 */
public class CardApi {

	static void register(Map<String, LendingServer.Api> apis) {
		apis.put("/app/queryBank.do", req -> {
			JsonObject answer = LendingServer.ok("查询成功");
			answer.add("lists", LendingServer.of("bankCards", req.uid()));
			return answer;
		});
		apis.put("/app/addBank.do", req -> {
			String cardNo = String.valueOf(req.info("bankCard"));
			String province = String.valueOf(req.info("province"));
			String city = String.valueOf(req.info("city"));
			JsonObject p = LendingServer.find("bankAreas", "id", province);
			JsonObject c = LendingServer.find("bankAreas", "id", city);
			if (!cardNo.matches("\\d{16,19}")) {
				return LendingServer.fail("银行卡号应为16到19位数字");
			}
			if (p == null || c == null || !province.endsWith("0000") || city.endsWith("0000") || !city.startsWith(province.substring(0, 2))) {
				return LendingServer.fail("开户地区不正确");
			}
			if (LendingServer.find("bankCards", "cardNo", cardNo) != null) {
				return LendingServer.fail("该银行卡已绑定");
			}
			JsonObject card = new JsonObject();
			card.addProperty("id", String.valueOf(LendingServer.list("bankCards").size() + 1));
			card.addProperty("uid", req.uid());
			card.addProperty("bankName", req.info("bankName"));
			card.addProperty("branchBankName", req.info("subBankName"));
			card.addProperty("cardNo", cardNo);
			card.addProperty("cardStatus", "1");
			card.addProperty("cardUserName", req.info("cardUserName"));
			card.addProperty("province", province);
			card.addProperty("provinceName", p.get("name").getAsString());
			card.addProperty("city", city);
			card.addProperty("cityName", c.get("name").getAsString());
			LendingServer.list("bankCards").add(card);
			return LendingServer.ok("绑定成功");
		});
		apis.put("/app/myRedEvenList.do", req -> {
			// 状态: 0 可使用; 1 已失效 (用过或过期)
			JsonArray rows = new JsonArray();
			for (JsonElement e : LendingServer.of("redPackets", req.uid())) {
				JsonObject red = e.getAsJsonObject();
				long start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(red.get("createTime").getAsString()).getTime();
				long end = start + red.get("days").getAsLong() * 24 * 3600 * 1000;
				JsonObject row = new JsonObject();
				row.addProperty("menoy", red.get("menoy").getAsString());
				row.addProperty("period", red.get("days").getAsString() + "天");
				row.addProperty("type", red.get("type").getAsString());
				row.add("create_time", LendingServer.time(start));
				row.add("end_time", LendingServer.time(end));
				row.addProperty("status", red.get("used").getAsBoolean() || end < System.currentTimeMillis() ? 1 : 0);
				rows.add(row);
			}
			JsonObject answer = LendingServer.ok("查询成功");
			answer.add("myRedEvenList", rows);
			return answer;
		});
	}
}
