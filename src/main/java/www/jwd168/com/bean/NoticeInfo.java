/*
 * Holds a notice list reply as public fields: error, msg and a list of NewsList entries, each with
 * a PublishTime. All these classes are Serializable inner classes.
 */
package www.jwd168.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公告接口返回的数据*/
public class NoticeInfo implements Serializable{
	public String error;
    public String msg;
    public List<NewsList> newsList;
    public class NewsList implements Serializable{
    	public String content;
        public String id;
        public PublishTime publishTime;
        public String sort;
        public String state;
        public String title;
        public String userId;
        public String userName;
        public String visits;
    }
    public class PublishTime implements Serializable{
    	public String date;
        public String day;
        public String hours;
        public String minutes;
        public String month;
        public String nanos;
        public String seconds;
        /**
         * time is a boxed Long, unlike the other String fields, so it can be null; unboxing a null
         * Long into a long throws NullPointerException.
         */
        public Long time;
        public String timezoneOffset;
        public String year;
    }
}
