/*
 * Serializable date wrapper; callers parse the public time string themselves.
 */
package www.jwd168.com.bean;

import java.io.Serializable;

/**
 * 服务器返回的日期对象, time 为毫秒数
 */
public class InvestTime implements Serializable {
	private static final long serialVersionUID = 1L;
	public String time;
}
