/*
 * Holds one message's full details, including mailContent, as public strings; sendTime is a single
 * string here, and the class is not Serializable.
 */
package www.jwd168.com.bean;

/**
 * 消息详情实体类*/
public class MessageDetailInfo{
	public String error;
	public String id;
	public String mailContent;
	public String mailStatus;
	public String mailTitle;
	public String mailType;
	public String msg;
	public String reciver;
	public String reviceName;
	public String sendName;
	public String sendTime;
	public String sender;
}
