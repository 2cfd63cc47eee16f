/*
 * Holds error, msg and a list of bank cards; each card is a MyBankCardList inner object with
 * public strings for bank, branch, card number, holder and location.
 */
package www.jwd168.com.bean;

import java.io.Serializable;
import java.util.List;

public class MyBankCardBean implements Serializable{
	public String error;
	public String msg;
	public List<MyBankCardList> lists;
	public class MyBankCardList implements Serializable{
		public String id;
		public String bankName;
		public String branchBankName;
		public String cardNo;
		public String cardStatus;
		public String cardUserName;
		public String city;
		public String cityName;
		public String province;
		public String provinceName;
	}
}
