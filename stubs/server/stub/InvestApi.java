// Stand-in for the platform server's calls on products, news, banners, invest orders; part of LendingServer.
package stub;

import java.util.Map;

public class InvestApi {

	static void register(Map<String, LendingServer.Api> apis) {
	}
}
