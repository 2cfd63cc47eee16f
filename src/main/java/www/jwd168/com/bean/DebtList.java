/*
 * Response wrapper holding one page of debt-transfer listings.
 */
package www.jwd168.com.bean;

/**
 * 债权转让列表返回
 */
public class DebtList {
	private DebtPageBean pageBean;

	public DebtPageBean getPageBean() {
		return pageBean;
	}
}
