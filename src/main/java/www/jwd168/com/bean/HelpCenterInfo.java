/*
 * Carries an error, a message and a list of question-and-answer entries in public fields with no
 * accessors.
 */
package www.jwd168.com.bean;

import java.util.List;

public class HelpCenterInfo {
	public String error;
	public String msg;
	public List<HelpCenterList> helpCenterList;
	
	public class HelpCenterList{
		public String answerId;
		public String anwer;
		public String questionDescribe;
		public String questionId;
	}
}
