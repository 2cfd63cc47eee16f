/*
 * Holds the fields of one item, with a getter and setter for each field, and can be passed between
 * Android components as a Parcelable or stored through Java serialization. To parcel,
 * writeToParcel writes mData and then the fields in a fixed order. CREATOR.createFromParcel hands
 * the Parcel to the private constructor, which reads the same values back in that same order. The
 * only declared constructor is that private Parcel one, so code outside this class cannot call new
 * InvestItem() directly.
 */
package www.jwd168.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class InvestItem implements Parcelable, Serializable {

  /**
   * 获取该标相关信息
   */
  private static final long serialVersionUID = 1L;

  /**
   * Strings such as this one go through writeString and readString, which accept null and give
   * null back, so unset strings come back unset after parceling.
   */
  private String annualRate;
  private String auditStatus;
  private String borrowAmount;
  private int borrowShow   ;
  private int borrowStatus;
  private String borrowTitle;
  private int borrowWay;
  private String borrow_num;
  private int credit;
  private int creditrating;
  private int deadline;
  /**
   * One of only two double fields, with schedules; both use writeDouble and readDouble, so
   * changing either type means changing both calls.
   */
  private double excitationSum;
  private int excitationType;  
  private int hasPWD;
  private String id;
  private String imgPath;
  private String investNum;
  private int isDayThe;
  private int purpose;
  private double schedules;
  private String username;
  private int vip;
  private int vipStatus;
  private int paymentMode;
  private String util;
  private String openTime;
  
  	public String getAnnualRate() {
		return annualRate;
	}
	public void setAnnualRate(String annualRate) {
		this.annualRate = annualRate;
	}
	public String getAuditStatus() {
		return auditStatus;
	}
	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}
	public String getBorrowAmount() {
		return borrowAmount;
	}
	public void setBorrowAmount(String borrowAmount) {
		this.borrowAmount = borrowAmount;
	}
	public int getBorrowShow() {
		return borrowShow;
	}
	public void setBorrowShow(int borrowShow) {
		this.borrowShow = borrowShow;
	}
	public int getBorrowStatus() {
		return borrowStatus;
	}
	public void setBorrowStatus(int borrowStatus) {
		this.borrowStatus = borrowStatus;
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
	public String getBorrow_num() {
		return borrow_num;
	}
	public void setBorrow_num(String borrow_num) {
		this.borrow_num = borrow_num;
	}
	public int getCredit() {
		return credit;
	}
	public void setCredit(int credit) {
		this.credit = credit;
	}
	public int getCreditrating() {
		return creditrating;
	}
	public void setCreditrating(int creditrating) {
		this.creditrating = creditrating;
	}
	public int getDeadline() {
		return deadline;
	}
	public void setDeadline(int deadline) {
		this.deadline = deadline;
	}
	
	public double getExcitationSum() {
		return excitationSum;
	}
	public void setExcitationSum(double excitationSum) {
		this.excitationSum = excitationSum;
	}
	public int getExcitationType() {
	return excitationType;
	}
	public void setExcitationType(int excitationType) {
		this.excitationType = excitationType;
	}
	public int getHasPWD() {
		return hasPWD;
	}
	public void setHasPWD(int hasPWD) {
		this.hasPWD = hasPWD;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getImgPath() {
		return imgPath;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public String getInvestNum() {
		return investNum;
	}
	public void setInvestNum(String investNum) {
		this.investNum = investNum;
	}
	public int getIsDayThe() {
		return isDayThe;
	}
	public void setIsDayThe(int isDayThe) {
		this.isDayThe = isDayThe;
	}
	public int getPurpose() {
		return purpose;
	}
	public void setPurpose(int purpose) {
		this.purpose = purpose;
	}
	public double getSchedules() {
		return schedules;
	}
	public void setSchedules(double schedules) {
		this.schedules = schedules;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public int getVip() {
		return vip;
	}
	public void setVip(int vip) {
		this.vip = vip;
	}
	public int getVipStatus() {
		return vipStatus;
	}
	public void setVipStatus(int vipStatus) {
		this.vipStatus = vipStatus;
	}
	public int getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(int paymentMode) {
		this.paymentMode = paymentMode;
	}
	
	
	public String getUtil() {
		return util;
	}
	public void setUtil(String util) {
		this.util = util;
	}
	public String getOpenTime() {
		return openTime;
	}
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}
	/**
	 * Returns 0 because no field holds a file descriptor, which is the only case the
	 * CONTENTS_FILE_DESCRIPTOR flag covers.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Writes mData first and then every field, ignoring flags. The constructor reads in exactly
	 * this order, so adding, removing or reordering one write without the matching read shifts
	 * every later value; swapping two writeInt calls, for example, swaps those two ints on the
	 * reading side.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
	out.writeInt(mData);
	out.writeString(annualRate);
	out.writeString(auditStatus);
	out.writeString(borrowAmount);
	out.writeInt(borrowShow);
	out.writeInt(borrowStatus);
	out.writeString(borrowTitle);
	out.writeInt(borrowWay);
	out.writeString(borrow_num);
	out.writeInt(credit);
	out.writeInt(creditrating);
	out.writeInt(deadline);
	out.writeDouble(excitationSum);
	out.writeInt(excitationType);
	out.writeInt(hasPWD);
	out.writeString(id);
	out.writeString(imgPath);
	out.writeString(investNum);	
	out.writeInt(isDayThe);
	out.writeInt(purpose);
	out.writeDouble(schedules);
	out.writeString(username);
	out.writeInt(vip);
	out.writeInt(vipStatus);
	// util is written before paymentMode, which is not the order the fields are declared in; the
	// constructor follows this write order, not the declaration order.
	out.writeString(util);
	out.writeInt(paymentMode);
	out.writeString(openTime);
	}
	/**
	 * Android looks up this public static CREATOR field by name when it unparcels an InvestItem;
	 * without it, reading one from a Parcel fails at runtime.
	 */
	public static final Parcelable.Creator<InvestItem> CREATOR = new Parcelable.Creator<InvestItem>() {
	@Override
	public InvestItem createFromParcel(Parcel in) {
	return new InvestItem(in);
	
	}
	@Override
	public InvestItem[] newArray(int size) {
	return new InvestItem[size];
	}
	
	};
	/**
	 * Written first and read first in the parcel; no getter or setter touches it, and it is not
	 * transient, so Java serialization stores it too.
	 */
	private int mData;
	/**
	 * Must read the same types in the same order as writeToParcel: the 13th value read,
	 * excitationSum, uses readDouble because the 13th value written used writeDouble.
	 */
	private InvestItem(Parcel in) {
	mData = in.readInt();
	 	
	annualRate = in.readString();
	auditStatus = in.readString();
	borrowAmount = in.readString();
	borrowShow = in.readInt();
	borrowStatus = in.readInt();
	borrowTitle = in.readString();
	borrowWay = in.readInt();
	borrow_num = in.readString();
	credit = in.readInt();
	creditrating = in.readInt();
	deadline = in.readInt();
	excitationSum = in.readDouble();
	excitationType = in.readInt();
	hasPWD = in.readInt();
	id = in.readString();
	imgPath = in.readString();
	investNum = in.readString();	
	isDayThe = in.readInt();
	purpose = in.readInt();
	schedules = in.readDouble();
	username = in.readString();
	vip = in.readInt();
	vipStatus = in.readInt();   
	// util and then paymentMode, mirroring the write order rather than the field order.
	util = in.readString();   
	paymentMode = in.readInt(); 
	openTime = in.readString();   
	}
  
}
