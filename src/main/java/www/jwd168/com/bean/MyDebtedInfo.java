/*
 * Holds a debt listing whose error is an int, unlike sibling beans, with MyDebtItem entries that
 * mix int, double, String and InvestTime fields. None of these classes is Serializable.
 */
package www.jwd168.com.bean;

import java.util.List;

public class MyDebtedInfo {
	public int error;
	public String msg;
	public MyDebtPageBean pageBean;
	public class MyDebtPageBean{
		public List<MyDebtItem> page;
	}
	public class MyDebtItem{
		public String alienatorId;
		public String annualRate;
		public String auctionBasePrice;
		public int auctionDays;
		public InvestTime auctionEndTime;
		/**
		 * The amount fields here are doubles, so sums carry binary rounding: 0.1 + 0.2 gives
		 * 0.30000000000000004.
		 */
		public double auctionHighPrice;
		public String auctionName;
		public double borrowAmount;
		public String borrowId;
		public String borrowTitle;
		public int borrowWay;
		public String borrowerName;
		public int deadline;
		public String debtId;
		public int debtLimit;
		public int debtStatus;
		public String debtSum;
		public String investor;
		public int paymentMode;
		public double realAmount;
		public InvestTime  remainAuctionTime;
	}
	public class InvestTime{
		public int date;
	    public int day;
	    public int hours;
	    public int minutes;
	    
	    public long nanos;
	    public long seconds;
	    /**
	     * time, nanos and seconds are longs, so values beyond the int limit of 2147483647 fit
	     * without overflow.
	     */
	    public long time;
	    public int timezoneOffset;
	    public int year;
	}
}
