/*
 * Holds a paged debt listing: error and msg, then a PageBean with paging strings and a list of
 * Page entries. All the classes are Serializable, and the nested ones are inner classes that need
 * an enclosing MyDebtInfo to be created with new.
 */
package www.jwd168.com.bean;

import java.io.Serializable;
import java.util.List;

public class MyDebtInfo implements Serializable{
	
	public String error;
	public String msg;
	public PageBean pageBean;
	public class PageBean implements Serializable{
		public String pageNum;
		public String pageSize;
		public String startOfPage;
		public String totalNum;
		public String totalPageNum;
		public List<Page> page;
	}
	
	public class Page implements Serializable{
		public String alienatorId;
		public String annualRate;
		public String auctionDays;
		public String borrowAmount;
		public String borrowId;
		public String borrowTitle;
		public String borrowWay;
		public String borrowerName;
		public String deadline;
		public String debtId;
		public String debtLimit;
		public String debtStatus;
		public String debtSum;
		public String hasPI;
		public String hasPrincipal;
		public String investAmount;
		public String investId;
		public String investor;
		/**
		 * paymentMode is the only int in Page; every other Page field is a String, so values such
		 * as debtSum or annualRate must be parsed before any arithmetic.
		 */
		public int paymentMode;
		public String publishTime;
		public String publisher;
		public String realAmount;
		public String recievedPI;
		public String recivedPrincipal;
		public String remainBorrowLimit;
		public String remainDay;
	}
}
