package www.jwd168.com.bean;

import java.util.List;

/**
 * 我的红包列表
 */
public class MyRedPackageInfo {
	public List<MyRedEven> myRedEvenList;

	public static class MyRedEven {
		public String menoy;// 金额
		public String period;// 有效期
		public String type;// 1 注册红包, 2 推荐红包
		public RedTime create_time;
		public RedTime end_time;
		public int status;// 状态,作 red_status 数组下标
	}

	public static class RedTime {
		public String time;// 毫秒数
	}
}
