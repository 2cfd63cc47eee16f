/*
 * Response wrapper holding the page of investments already repaid.
 */
package www.jwd168.com.bean;

/**
 * 已回收的投资列表返回
 */
public class BorrowRecycledList {
	private BorrowRecycledPageBean pageBean;

	public BorrowRecycledPageBean getPageBean() {
		return pageBean;
	}
}
