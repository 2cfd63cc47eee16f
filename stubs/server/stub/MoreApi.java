// Stand-in for the platform server's calls on help, feedback and app updates; part of LendingServer.
package stub;

import java.util.Map;

import com.google.gson.JsonObject;

public class MoreApi {

	static void register(Map<String, LendingServer.Api> apis) {
		// 帮助中心: 全部问答
		apis.put("/app/showCallcenterHelp.do", req -> {
			JsonObject answer = LendingServer.ok("查询成功");
			answer.add("helpCenterList", LendingServer.list("help_center"));
			return answer;
		});
		// 某平台 (info.code) 的最新版本
		apis.put("/app/app_update.do", req -> {
			JsonObject app = LendingServer.find("app_versions", "code", String.valueOf(req.info("code")));
			if (app == null) {
				return LendingServer.fail("没有该平台的版本");
			}
			JsonObject answer = LendingServer.ok("查询成功");
			answer.add("map", app);
			return answer;
		});
	}
}
