package www.jwd168.com.bean;

/**
 * 通用返回: error 为 -1 表示成功, msg 为提示信息
 */
public class BaseResponse {
	private int error;
	private String msg;

	public int getError() {
		return error;
	}

	public String getMsg() {
		return msg;
	}
}
