/*
 * Response wrapper holding the page of investments being repaid.
 */
package www.jwd168.com.bean;

/**
 * 回收中的投资列表返回
 */
public class BorrowRecycleList {
	private BorrowRecyclePageBean pageBean;

	public BorrowRecyclePageBean getPageBean() {
		return pageBean;
	}
}
