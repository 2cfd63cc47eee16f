/*
 * Holds a paged message listing as public fields: error and msg, then a PageBean with paging
 * strings and a list of ItemInfo entries, each with a SendTime. Every nested class is an inner
 * class, not static, so creating one with new needs an enclosing MessageBean.
 */
package www.jwd168.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息get方法实体类*/
public class MessageBean implements Serializable{
   public String error;
   public String msg;
   public PageBean pageBean;
	public class PageBean implements Serializable{
		public String pageNum;
		public String pageSize;
		public String startOfPage;
		public String totalNum;
		public String totalPageNum;
		public List<ItemInfo> page;
	}
	public class ItemInfo implements Serializable{
		public String id;
        public String mailStatus;
        public String mailTitle;
        public String mailType;
        public String reciver;
        public String reviceName;
        public String sendName;
        public String sender;
        /**
         * The send time is split into separate string fields, such as year, month and time, rather
         * than kept as one value.
         */
        public SendTime sendTime;
	}
	public class  SendTime implements Serializable{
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
