/*
 * Holds one invest-record response: an int error with its msg, two amount strings, an int
 * remainTime and the list of InvestRecord entries. Every value is read and written only through
 * plain getters and setters.
 */
package www.jwd168.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 投资记录列表包装类，包含总数目和此次获取的投标集合
 */
public class InvestRecordList implements Serializable{
	
	/**投资记录列表
	 */
	private static final long serialVersionUID = 1L;
	
	private int error;
    /**
     * Amounts are kept as strings, so any arithmetic on them has to parse them first.
     */
    private String hasInvestAmount;
    /**
     * Null until setInvestList is called; the setter keeps the caller's list reference, so later
     * changes to that list show through getInvestList.
     */
    private List<InvestRecord> investList;
    private String investAmount;
    private String msg;
    private int remainTime;
    
    
	public int getError() {
		return error;
	}
	public void setError(int error) {
		this.error = error;
	}
	
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getInvestAmount() {
		return investAmount;
	}
	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}
	public int getRemainTime() {
		return remainTime;
	}
	public void setRemainTime(int remainTime) {
		this.remainTime = remainTime;
	}
	public String getHasInvestAmount() {
		return hasInvestAmount;
	}
	public void setHasInvestAmount(String hasInvestAmount) {
		this.hasInvestAmount = hasInvestAmount;
	}
	public List<InvestRecord> getInvestList() {
		return investList;
	}
	public void setInvestList(List<InvestRecord> investList) {
		this.investList = investList;
	}
	
}
