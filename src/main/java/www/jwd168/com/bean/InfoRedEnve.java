/*
 * Serializable type for a user's red envelope; it declares no fields.
 */
package www.jwd168.com.bean;

import java.io.Serializable;

/**
 * 用户红包(随 Info 一起返回,目前没有读取的字段)
 */
public class InfoRedEnve implements Serializable {
	private static final long serialVersionUID = 1L;
}
