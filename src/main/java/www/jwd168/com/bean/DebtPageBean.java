/*
 * Wraps a list of DebtItem records as one serializable page, storing and returning the list
 * reference without copying it.
 */
package www.jwd168.com.bean;

import java.io.Serializable;
import java.util.List;

public class DebtPageBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<DebtItem> page;

	public List<DebtItem> getPage() {
		return page;
	}

	public void setPage(List<DebtItem> page) {
		this.page = page;
	}

}
