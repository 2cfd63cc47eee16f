/*
 * Holds a paged debt listing: error and msg, then a PageBean with paging strings and a list of
 * Page entries, each holding a nested RemainAuctionTime. Nothing here is Serializable, and the
 * nested classes are inner, not static.
 */
package www.jwd168.com.bean;

import java.util.List;

public class MyDebtingInfo {
	public String error;
	public String msg;
	public PageBean pageBean;
	public class PageBean{
		public String pageNum;
		public String pageSize;
		public String startOfPage;
		public String totalNum;
		public String totalPageNum;
		public List<Page> page;
	}
	public class Page{
		public String alienatorId;
		public String annualRate;
		public String auctionBasePrice;
		public String auctionDays;
		public String borrowAmount;
		public String borrowId;
		public String borrowTitle;
		public String borrowWay;
		public String borrowerName;
		public String deadline;
		public String debtId;
		public String debtLimit;
		/**
		 * debtStatus is the only int in Page; every other field, amounts and days included, is a
		 * String or the nested time object.
		 */
		public int debtStatus;
		public String debtSum;
		public String investor;
		public String paymentMode;
		public String realAmount;
		/**
		 * Broken into separate string fields rather than one timestamp, so a caller has to combine
		 * them.
		 */
		public  RemainAuctionTime remainAuctionTime;
		public String remainDays;
	}
	public  class RemainAuctionTime{
		public String date;
	    public String day;
	    public String hours;
	    public String minutes;
	    public String month;
	    public String nanos;
	    public String seconds;
	    public String time;
	    public String timezoneOffset;
	    public String year;
	}
}
