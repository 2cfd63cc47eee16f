/*
 * Response wrapper holding the project image list under borrimg.
 */
package www.jwd168.com.bean;

import java.util.List;

/**
 * 项目图片列表返回
 */
public class InvestImgList {
	private List<InvestImg> borrimg;

	public List<InvestImg> getBorrimg() {
		return borrimg;
	}
}
