/*
 * Holds one debt-transfer listing as a plain serializable record. Each private field is read and
 * written only through its own getter and setter, with no checks, no conversion and no derived
 * values, and instances share no state. Money and rate fields are doubles while remainDays is
 * text, so any arithmetic or parsing falls to the caller.
 */
package www.jwd168.com.bean;

import java.io.Serializable;

public class DebtItem implements Serializable{
	/**
	 * Fixed version stamp for Java serialization. With it held at 1L, a stream written before a
	 * field was added still reads back, and the new field takes its default of 0, 0.0 or null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 拍卖时间
	 */
	private InvestTime actionTime;
	/**
	 * The alienator and auctioner fields each come as an id and name pair of Strings. Nothing here
	 * keeps a name in step with its id; each is set on its own.
	 */
	private String alienatorId;
	private String alienatorName;
	/**
	 * 年利率
	 */
	private double annualRate;
	/**
	 * 拍卖基价
	 */
	private double auctionBasePrice;
	/**
	 * 拍卖天数
	 */
	private int auctionDays;
	/**
	 * 拍卖最高价
	 */
	private double auctionHighPrice;
	/**
	 * auctionMode is a plain int that starts at 0 until set. The class gives no meaning to its
	 * values and checks no range.
	 */
	private int auctionMode;
	private String auctionerId;
	private String auctionerName;
	/**
	 * 标ID
	 */
	private String borrowId;
	/**
	 * 标题
	 */
	private String borrowTitle;
	/**
	 * 借款方式
	 */
	private int borrowWay;
	/**
	 * 借款人姓名
	 */
	private String borrowerName;
	/**
	 * 信用等级
	 */
	private String creditratingIco;
	/**
	 * debtLimit and debtStatus, like isLate below, stay 0 when never set, so a 0 cannot be told
	 * apart from a missing value.
	 */
	private int debtLimit;
	private int debtStatus;
	/**
	 * 债权原值
	 */
	private double debtSum;
	/**
	 * 债权ID
	 */
	private String id;
	private int isLate;
	/**
	 * 用户头像
	 */
	private String personalHead;
	/**
	 * 发标时间
	 */
	private InvestTime publishTime;
	/**
	 * 用户ID
	 */
	private String publisher;
	/**
	 * 剩余期限
	 */
	private String remainDays;
	public InvestTime getActionTime() {
		return actionTime;
	}
	public void setActionTime(InvestTime actionTime) {
		this.actionTime = actionTime;
	}
	public String getAlienatorId() {
		return alienatorId;
	}
	public void setAlienatorId(String alienatorId) {
		this.alienatorId = alienatorId;
	}
	public String getAlienatorName() {
		return alienatorName;
	}
	public void setAlienatorName(String alienatorName) {
		this.alienatorName = alienatorName;
	}
	public double getAnnualRate() {
		return annualRate;
	}
	public void setAnnualRate(double annualRate) {
		this.annualRate = annualRate;
	}
	public double getAuctionBasePrice() {
		return auctionBasePrice;
	}
	public void setAuctionBasePrice(double auctionBasePrice) {
		this.auctionBasePrice = auctionBasePrice;
	}
	public int getAuctionDays() {
		return auctionDays;
	}
	public void setAuctionDays(int auctionDays) {
		this.auctionDays = auctionDays;
	}
	public double getAuctionHighPrice() {
		return auctionHighPrice;
	}
	public void setAuctionHighPrice(double auctionHighPrice) {
		this.auctionHighPrice = auctionHighPrice;
	}
	public int getAuctionMode() {
		return auctionMode;
	}
	public void setAuctionMode(int auctionMode) {
		this.auctionMode = auctionMode;
	}
	public String getAuctionerId() {
		return auctionerId;
	}
	public void setAuctionerId(String auctionerId) {
		this.auctionerId = auctionerId;
	}
	public String getAuctionerName() {
		return auctionerName;
	}
	public void setAuctionerName(String auctionerName) {
		this.auctionerName = auctionerName;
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
	public int getBorrowWay() {
		return borrowWay;
	}
	public void setBorrowWay(int borrowWay) {
		this.borrowWay = borrowWay;
	}
	public String getBorrowerName() {
		return borrowerName;
	}
	public void setBorrowerName(String borrowerName) {
		this.borrowerName = borrowerName;
	}
	public String getCreditratingIco() {
		return creditratingIco;
	}
	public void setCreditratingIco(String creditratingIco) {
		this.creditratingIco = creditratingIco;
	}
	public int getDebtLimit() {
		return debtLimit;
	}
	public void setDebtLimit(int debtLimit) {
		this.debtLimit = debtLimit;
	}
	public int getDebtStatus() {
		return debtStatus;
	}
	public void setDebtStatus(int debtStatus) {
		this.debtStatus = debtStatus;
	}
	public double getDebtSum() {
		return debtSum;
	}
	public void setDebtSum(double debtSum) {
		this.debtSum = debtSum;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getIsLate() {
		return isLate;
	}
	public void setIsLate(int isLate) {
		this.isLate = isLate;
	}
	public String getPersonalHead() {
		return personalHead;
	}
	public void setPersonalHead(String personalHead) {
		this.personalHead = personalHead;
	}
	public InvestTime getPublishTime() {
		return publishTime;
	}
	public void setPublishTime(InvestTime publishTime) {
		this.publishTime = publishTime;
	}
	public String getPublisher() {
		return publisher;
	}
	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}
	/**
	 * Returns the remaining term as unparsed text. A caller wanting a number must parse it and
	 * handle null or non-numeric text itself.
	 */
	public String getRemainDays() {
		return remainDays;
	}
	public void setRemainDays(String remainDays) {
		this.remainDays = remainDays;
	}

	
}
