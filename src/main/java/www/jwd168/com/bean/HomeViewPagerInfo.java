/*
 * Holds one entry's image, link, id, order, time and type as public fields, set together through a
 * single constructor.
 */
package www.jwd168.com.bean;

public class HomeViewPagerInfo {
	public String companyImg;
	public String companyURL;
	public String id;
	public String ordershort;
	public publishTimeInfo publishTime;
	public String serialCount;
	public String type;
	
	/**
	 * This is the only declared constructor, so Java supplies no no-argument one. Every instance
	 * needs all seven values, though any of them may be null.
	 */
	public HomeViewPagerInfo(String companyImg, String companyURL, String id,
			String ordershort, publishTimeInfo publishTime, String serialCount,
			String type) {
		super();
		this.companyImg = companyImg;
		this.companyURL = companyURL;
		this.id = id;
		this.ordershort = ordershort;
		this.publishTime = publishTime;
		this.serialCount = serialCount;
		this.type = type;
	}

	/**
	 * Non-static inner class, so an instance is made through an existing HomeViewPagerInfo, as in
	 * outer.new publishTimeInfo(). Every part of the time is kept as text.
	 */
	public class publishTimeInfo{
		public String date;
		public String day;
		public String hours;
		public String minutes;
		public String month;
		public String nanos;
		public String seconds;
		public String time;
		public String timezoneOffset;
		public String year;
	}
}
