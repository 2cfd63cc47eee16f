// Stand-in for the platform server's calls on help, feedback and app updates; part of LendingServer.
package stub;

import java.util.Map;

public class MoreApi {

	static void register(Map<String, LendingServer.Api> apis) {
	}
}
