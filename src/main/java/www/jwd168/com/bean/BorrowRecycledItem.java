/*
 * Holds one row of the list of holdings already cashed or transferred, as a serializable bean with
 * one getter and setter per field and no logic. BorrowRecycledPageBean collects these rows. Unlike
 * BorrowRecycleItem, it carries bid besides borrowId and has no publish time, publisher id or
 * invest amount.
 */
package www.jwd168.com.bean;

import java.io.Serializable;

public class BorrowRecycledItem implements Serializable{

	/**已经变现，债券转让*/
	private static final long serialVersionUID = 1L;
	/**
     * 实际年化收益
     */
    private double annualRate;
    /**
     *  借款标id
     */
    private String bid;
    /**
     *  借款标
     */
    private String borrowId ;
    /**
     *  标题
     */
    private String borrowTitle ;
    /**
     * 借款人
     */
    private String borrower ;
    /**
     * 个人信用等级
     */
    private String credit ;
    /**
     * 借款人信用等级
     */
    private String creditrating ;
    /**
     * 标的天数
     */
    private int deadline ;
    /**
     * 未收总额
     */
    private double forTotalSum ;
    /**
     *  投资者
     */
    private String investor ;
    /**
     *  投资方式
     */
    private int isDayThe ;
    /**
     *  已变现，已转让
     */
    private int isDebt ;
    /**
     * 投资本金
     */
    private double realAmount ;

    /**
     * Accessors only pass values through, so a number field reads 0 and a String field reads null
     * until it is set.
     */
    public double getAnnualRate() {
        return annualRate;
    }

    public void setAnnualRate(double annualRate) {
        this.annualRate = annualRate;
    }

    /**
     * bid and borrowId are separate fields, each set on its own; nothing here links one to the
     * other.
     */
    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getBorrowId() {
        return borrowId;
    }

    public void setBorrowId(String borrowId) {
        this.borrowId = borrowId;
    }

    public String getBorrowTitle() {
        return borrowTitle;
    }

    public void setBorrowTitle(String borrowTitle) {
        this.borrowTitle = borrowTitle;
    }

    public String getBorrower() {
        return borrower;
    }

    public void setBorrower(String borrower) {
        this.borrower = borrower;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCreditrating() {
        return creditrating;
    }

    public void setCreditrating(String creditrating) {
        this.creditrating = creditrating;
    }

    public int getDeadline() {
        return deadline;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    /**
     * In this bean the field holds the total still uncollected, not the transfer price it can mean
     * in BorrowRecycleItem.
     */
    public double getForTotalSum() {
        return forTotalSum;
    }

    public void setForTotalSum(double forTotalSum) {
        this.forTotalSum = forTotalSum;
    }

    public String getInvestor() {
        return investor;
    }

    public void setInvestor(String investor) {
        this.investor = investor;
    }

    public int getIsDayThe() {
        return isDayThe;
    }

    public void setIsDayThe(int isDayThe) {
        this.isDayThe = isDayThe;
    }

    /**
     * Returns the raw state code with no range check.
     */
    public int getIsDebt() {
        return isDebt;
    }

    public void setIsDebt(int isDebt) {
        this.isDebt = isDebt;
    }

    /**
     * The principal is a binary double, so round it before you show or sum it.
     */
    public double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }
}
