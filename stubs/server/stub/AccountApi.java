// Stand-in for the platform server's calls on the user's account screens; part of LendingServer.
package stub;

import java.util.Map;

public class AccountApi {

	static void register(Map<String, LendingServer.Api> apis) {
	}
}
