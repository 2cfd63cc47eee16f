/*
 * Wraps one page of BorrowRecycleItem rows for the cashing and transfer list; the list reference
 * is stored and returned as given, and it stays null until set.
 */
package www.jwd168.com.bean;

import java.io.Serializable;
import java.util.List;

public class BorrowRecyclePageBean implements Serializable{

	/** 债券转让。项目变现 ! */
	private static final long serialVersionUID = 1L;

    private List<BorrowRecycleItem> page;

    public List<BorrowRecycleItem> getPage() {
        return page;
    }

    public void setPage(List<BorrowRecycleItem> page) {
        this.page = page;
    }
}
