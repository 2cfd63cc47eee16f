/*
 * Response wrapper holding an error code and one page of investments.
 */
package www.jwd168.com.bean;

/**
 * 投资列表返回: error 为 -1 表示成功
 */
public class InvestList {
	private int error;
	private InvestPageBean pageBean;

	public int getError() {
		return error;
	}

	public InvestPageBean getPageBean() {
		return pageBean;
	}
}
