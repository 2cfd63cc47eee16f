/*
 * Serializable record of one investment whose username, amount and time all stay strings, so any
 * number or date parsing is left to callers.
 */
package www.jwd168.com.bean;

import java.io.Serializable;

/**
 * 一条投资记录: 投资人、金额、时间(yyyy-MM-dd HH:mm:ss)
 */
public class InvestRecord implements Serializable {
	private static final long serialVersionUID = 1L;
	private String username;
	private String investAmount;
	private String investTime;

	public String getUsername() {
		return username;
	}

	public String getInvestAmount() {
		return investAmount;
	}

	public String getInvestTime() {
		return investTime;
	}
}
