/*
 * Holds a paged invest listing: error and msg, a PageBean with paging strings, and Page entries
 * that each carry a PageInvestTime. The trailing comments show sample values, so several fields
 * that hold numbers are still typed String. The classes are not Serializable.
 */
package www.jwd168.com.bean;

import java.util.List;

public  class MyInvest {
	public String error;
	public String msg;
	public PageBean pageBean;
	public class PageBean{
		public String pageNum;// ": 1,
	    public String pageSize;// ": 3,
	    public String startOfPage;// ": 0,
	    public String totalNum;// ": 4,
	    public String totalPageNum;// ": 2,
	    public List<Page> page;
	}
	public class Page{
		public String annualRate;// ": "7.0",
	    public String borrowAmount;// ": "1000.0",
	    public String borrowId;// ": "1",
	    public String borrowShow;
	    public String borrowStatus;// ": "1",
	    public String borrowTitle;// ": "test",
	    public String borrowWay;// ": "0",
	    public String borrower;
	    public String credit;// ": "0",
	    public String creditrating;
	    public String deadline;// ": "1",
	    public String id;// ": "2",
	    /**
	     * Typed String though the sample value is a bare number; the field still holds it only as
	     * text.
	     */
	    public String investAmount;// ": 1000,
	    public PageInvestTime investTime;
	    public String isRecommend;// ": "0",
	    public String publishTime;// ": "2014-01-23 00:00:00",
	    public String schedules;// ": 0.0,
	    public String times;// ": "1",
	    
	    /**
	     * isDayThe and paymentMode are the only int fields in Page; all the others are Strings
	     * except investTime.
	     */
	    public int isDayThe;// ": 0,
	    public int paymentMode;// ": 1
	    
	}
	public class PageInvestTime{
		public String date;// ": 27,
	    public String day;// ": 4,
	    public String hours;// ": 0,
	    public String minutes;// ": 0,
	    public String month;// ": 0,
	    public String nanos;// ": 0,
	    public String seconds;// ": 0,
	    /**
	     * Kept as a String, so a value such as the 13-digit sample, which exceeds the int range,
	     * is held without overflow; parse it with Long.parseLong, not Integer.parseInt.
	     */
	    public String time;// ": 1390752000000,
	    public String timezoneOffset;// ": -480,
	    public String year;// ": 114
	}
}
