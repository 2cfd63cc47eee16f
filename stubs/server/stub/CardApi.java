// Stand-in for the platform server's calls on bank cards and red packets; part of LendingServer.
package stub;

import java.util.Map;

public class CardApi {

	static void register(Map<String, LendingServer.Api> apis) {
	}
}
