/*
 * Holds a single merchant code as a shared static constant.
 */
package www.jwd168.com.mer;

public class Mer {
	//商户号
	public static final String MER_CODE = "037481";
}
