/*
 * Carries an error, a message and a list of name-value choices, all as public fields.
 */
package www.jwd168.com.bean;

import java.util.List;

public class DebtTimeInfo {
	public String error;
	public String msg;
	public List<AuctionDaysList> auctionDaysList;
	
	public class AuctionDaysList{
		public String selectName;
		public int selectValue;
	}
}
