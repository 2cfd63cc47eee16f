/*
 * Holds one repayment row's values in private fields, each behind a plain getter and setter, for
 * Java serialization. Money is split between doubles and Strings, and the flags are ints.
 */
package www.jwd168.com.bean;

import java.io.Serializable;

public class RecyleDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stored as a double; summing doubles carries binary rounding, so 0.1 + 0.2 gives
	 * 0.30000000000000004, and rounding to two places is needed before showing amounts.
	 */
	private double principalBalance;  //剩余本金
	private String repayPeriod;
	private String repayDate;
	private String borrowTitle; //标题
	private String forFI;
	private double forpayPrincipal; //待收本金
	private double  forpayInterest; //待收利息
	/**
	 * Unlike the other amounts this is a String, so it has to be parsed before it can be added to
	 * earn or the other doubles.
	 */
	private String manage; //收取的管理费
	private String username;
	/**
	 * isLate, lateDay and isWebRepay are plain ints, so each defaults to 0 when never set.
	 */
	private int isLate;
	private int lateDay;
	private int isWebRepay;
	private double earn; //应收金额
	
	public String getBorrowTitle() {
		return borrowTitle;
	}
	public void setBorrowTitle(String borrowTitle) {
		this.borrowTitle = borrowTitle;
	}
	public double getEarn() {
		return earn;
	}
	public void setEarn(double earn) {
		this.earn = earn;
	}
	public String getForFI() {
		return forFI;
	}
	public void setForFI(String forFI) {
		this.forFI = forFI;
	}
	public double getForpayInterest() {
		return forpayInterest;
	}
	public void setForpayInterest(double forpayInterest) {
		this.forpayInterest = forpayInterest;
	}
	public double getForpayPrincipal() {
		return forpayPrincipal;
	}
	public void setForpayPrincipal(double forpayPrincipal) {
		this.forpayPrincipal = forpayPrincipal;
	}
	
	public int getIsLate() {
		return isLate;
	}
	public void setIsLate(int isLate) {
		this.isLate = isLate;
	}
	public int getIsWebRepay() {
		return isWebRepay;
	}
	public void setIsWebRepay(int isWebRepay) {
		this.isWebRepay = isWebRepay;
	}
	public int getLateDay() {
		return lateDay;
	}
	public void setLateDay(int lateDay) {
		this.lateDay = lateDay;
	}
	public String getManage() {
		return manage;
	}
	public void setManage(String manage) {
		this.manage = manage;
	}
	public double getPrincipalBalance() {
		return principalBalance;
	}
	public void setPrincipalBalance(double principalBalance) {
		this.principalBalance = principalBalance;
	}
	public String getRepayDate() {
		return repayDate;
	}
	public void setRepayDate(String repayDate) {
		this.repayDate = repayDate;
	}
	public String getRepayPeriod() {
		return repayPeriod;
	}
	public void setRepayPeriod(String repayPeriod) {
		this.repayPeriod = repayPeriod;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}

}
