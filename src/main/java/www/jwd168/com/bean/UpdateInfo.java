/*
 * Holds an update-check reply: error and msg plus map, an UpdateApkInfo inner object with version,
 * code, content, download and updatetime strings.
 */
package www.jwd168.com.bean;

public class UpdateInfo {
	public String error;
	public String msg;
	public UpdateApkInfo map;
	public class UpdateApkInfo{
		public String code;
		public String content;
		public String download;
		public String id;
		public String updatetime;
		public String version;
	}
}
