/*
 * Holds one row of the project-cashing and debt-transfer list as a serializable bean, with one
 * getter and setter per field and no logic of its own. The isDebt code decides how forTotalSum and
 * creditrating are read, so a caller reads it first. BorrowRecyclePageBean groups these rows into
 * a page.
 */
package www.jwd168.com.bean;

import java.io.Serializable;

public class BorrowRecycleItem implements Serializable{

	/** 项目变现，债权转让 */
	private static final long serialVersionUID = 1L;
	/**
     * 年化收益
     */
    private double annualRate;
    /**
     * 投资金额（转让金额）
     */
    private double borrowAmount;
    /**
     * 标的id
     */
    private String borrowId ;
    /**
     * 项目名字（标的名称）
     */
    private String borrowTitle ;
    /**
     * 借款方式
     */
    private String borrowWay ;
    /**
     * 借款人
     */
    private String borrower ;
    /**
     * 信用评分
     */
    private String credit ;
    /**
     * getIsDebt()为1时，债权情况下，此为债权人信用等级，对投资人而言为借款人信用等级
     */
    private String creditrating ;
    /**
     * 投标期限
     */
    private int deadline ;
    /**
     * getIsDebt()为1时，债权情况下，forTotalSum为转让标的价格， 否则未已收金额
     */
    private double forTotalSum ;
    /**
     * 发布者ID
     */
    private String id ;
    /**
     * 投资人
     */
    private String investor ;
    /**
     * 投标方式
     * 比如每天计息
     */
    private int isDayThe ;
    /**
     * 0-已兑现，1-出变现处理中，2-出债权转让处理中
     */
    private int isDebt ;
    /**
     * 发布时间
     */
    private InvestTime publishTime ;
    /**
     * 投资本金
     */
    private double realAmount ;
    /**
     * 投资金额
     */
	private double investAmount;
	
        /**
         * These accessors store and return values without checks or conversion, so a number field
         * never set reads 0 and a String or InvestTime field reads null.
         */
        public double getAnnualRate() {
        return annualRate;
    }

    public void setAnnualRate(double annualRate) {
        this.annualRate = annualRate;
    }

    public double getBorrowAmount() {
        return borrowAmount;
    }

    public void setBorrowAmount(double borrowAmount) {
        this.borrowAmount = borrowAmount;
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

    public String getBorrowWay() {
        return borrowWay;
    }

    public void setBorrowWay(String borrowWay) {
        this.borrowWay = borrowWay;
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
     * Read getIsDebt before this value, because the same double holds a transfer price in one
     * state and an amount already received in the others.
     */
    public double getForTotalSum() {
        return forTotalSum;
    }

    public void setForTotalSum(double forTotalSum) {
        this.forTotalSum = forTotalSum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvestor() {
        return investor;
    }

    public void setInvestor(String investor) {
        this.investor = investor;
    }

    /**
     * Returns the raw code; with no setter call it reads 0.
     */
    public int getIsDayThe() {
        return isDayThe;
    }

    public void setIsDayThe(int isDayThe) {
        this.isDayThe = isDayThe;
    }

    /**
     * Returns the stored state code with no range check; a value outside 0, 1 and 2 comes back
     * unchanged.
     */
    public int getIsDebt() {
        return isDebt;
    }

    /**
     * Accepts any int. Changing it changes how forTotalSum and creditrating must be read, so set
     * it together with those two fields.
     */
    public void setIsDebt(int isDebt) {
        this.isDebt = isDebt;
    }

    /**
     * Returns the held InvestTime reference itself, so changes made through it also show in this
     * item.
     */
    public InvestTime getPublishTime() {
        return publishTime;
    }

    /**
     * Stores the given reference as is; null is accepted.
     */
    public void setPublishTime(InvestTime publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Kept apart from investAmount. Each is set on its own, and nothing here keeps the principal
     * and the invest amount in step.
     */
    public double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    /**
     * Amounts are binary doubles, so a value such as 0.1 is not exact; round before you show or
     * sum them.
     */
    public double getInvestAmount() {
        return investAmount;
    }

    public void setInvestAmount(double investAmount) {
        this.investAmount = investAmount;
    }
}
