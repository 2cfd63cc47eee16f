/*
 * Wraps one page of BorrowRecycledItem rows for the cashed or transferred list; the list reference
 * is stored and returned as given, and it stays null until set.
 */
package www.jwd168.com.bean;

import java.io.Serializable;
import java.util.List;

public class BorrowRecycledPageBean implements Serializable{

	/**已经变现，债券转让*/
	private static final long serialVersionUID = 1L;

    private List<BorrowRecycledItem> page;

    public List<BorrowRecycledItem> getPage() {
        return page;
    }

    public void setPage(List<BorrowRecycledItem> page) {
        this.page = page;
    }
}
