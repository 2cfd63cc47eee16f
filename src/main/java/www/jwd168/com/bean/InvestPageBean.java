/*
 * Wraps a list of InvestItem objects in a Serializable holder; page stays null until setPage is
 * called.
 */
package www.jwd168.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用于存放投资列表的标包装类
 */
public class InvestPageBean implements Serializable{
	
	/** 马上投资界面标列表包装类*/
	private static final long serialVersionUID = 1L;
	
	private List<InvestItem> page;

	public List<InvestItem> getPage() {
		return page;
	}

	public void setPage(List<InvestItem> page) {
		this.page = page;
	}
	
}
