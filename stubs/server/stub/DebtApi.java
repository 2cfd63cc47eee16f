// Stand-in for the platform server's calls on the debt market and the user's debts; part of LendingServer.
package stub;

import java.util.Map;

public class DebtApi {

	static void register(Map<String, LendingServer.Api> apis) {
	}
}
