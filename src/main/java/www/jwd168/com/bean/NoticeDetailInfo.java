/*
 * Holds a notice detail reply: error and msg, the notice itself in paramMap, and a second record
 * in previousDate. ParamMap and PreviousDate declare identical fields but are separate inner
 * types, so one cannot be assigned to the other.
 */
package www.jwd168.com.bean;

/**
 * 详情
 */
public class NoticeDetailInfo{
	public String error;
    public String msg;
    public ParamMap paramMap;
    public PreviousDate previousDate;
    public class ParamMap{
    	public String content;
    	public String id;
    	public String publishTime;
    	public String title;
    	public String username;
    	public String visits;
    }
    public class PreviousDate{
    	public String content;
    	public String id;
    	public String publishTime;
    	public String title;
    	public String username;
    	public String visits;
    }
}
