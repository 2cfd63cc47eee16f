/*
 * Models the detail response for one debt offered to self-service investors: an error code and a
 * message, plus three nested objects for the debt listing, its parameter table and the owner's
 * user data. Each nested class is a non-static inner class. An instance can only be created
 * through an existing DebtDetail, and serializing one also writes that enclosing DebtDetail. All
 * the types are plain beans whose accessors store and return values without checks or conversion.
 * The nested objects stay null until set, so callers check error before reading them.
 */
package www.jwd168.com.bean;

import java.io.Serializable;

public class DebtDetail implements Serializable {

	/**自助投 ， 债券详情*/
	private static final long serialVersionUID = 1L;
	/**
	 * 错误码 0 成功,其他数字则为错误
	 */
	private int error;
	/**
	 * 错误消息
	 */
	private String msg;
	/**
	 * 借款标
	 */
	private Borrow borrow;
	/**
	 * 参数表
	 */
	private ParamMap paramMap;
	/**
	 * 用户信息
	 */
	private UserMap userMap;

	/**
	 * A response that never had this set reads 0, the same value the field comment gives for
	 * success.
	 */
	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

	/**
	 * Null until set.
	 */
	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Returns the shared Borrow itself, not a copy; it is null until setBorrow is called.
	 */
	public Borrow getBorrow() {
		return borrow;
	}

	/**
	 * The Borrow passed in must come from some DebtDetail, for example through outer.new Borrow().
	 * It need not be this instance, and it keeps its own hidden outer reference.
	 */
	public void setBorrow(Borrow borrow) {
		this.borrow = borrow;
	}

	public ParamMap getParamMap() {
		return paramMap;
	}

	/**
	 * Like setBorrow, this needs a ParamMap built through a DebtDetail instance and stores the
	 * reference unchanged.
	 */
	public void setParamMap(ParamMap paramMap) {
		this.paramMap = paramMap;
	}

	public UserMap getUserMap() {
		return userMap;
	}

	/**
	 * Stores the UserMap reference as given; null clears it.
	 */
	public void setUserMap(UserMap userMap) {
		this.userMap = userMap;
	}

	/**
	 * 内部类, 借款标
	 */
	public class Borrow implements Serializable {

		/**
		 * A fixed version id. Changing it makes Borrow objects serialized before the change fail
		 * to deserialize.
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * 资金托管方
		 */
		private String agent;
		/**
		 * 年化收益
		 */
		private String annualRate;

		/**
		出售人
		 */
		private String assets;
		/**
		 * auditOpinion 审核意见
		 */
		private String auditOpinion;
		/**
		 * 债券金额
		 */
		private String borrowAmount;
		/**
		 * 尚未出售的债券描述
		 */
		private String borrowInfo;

		/**
		 * 尚未出售的债券描述
		 */
		private String borrowShow;

		/**
		 * 债券状态
		 */
		private String borrowStatus;

		/**
		 * 按此金额拆分债券
		 */
		private String borrowSum;

		/**
		 * 债券名称
		 */
		private String borrowTitle;

		/**
		 * 借款方式（each,day）
		 */
		private String borrowWay;

		/**
		 * 投资详情
		 */
		private String businessDetail;

		/**
		 * 转让份数
		 */
		private String circulationNumber;

		/**
		 * 转让状态{circulationStatus:0已转让,1未转让,2转让中}
		 */
		private String circulationStatus;

		/**
		 * 担保机构
		 */
		private String counterAgent;

		/**
		 * 天数deadline:积分借款标这个字段小时的意思{38|39|40|41|42|43|51|52}
		 */
		private String deadline;

		/**
		 * 奖励类型{excitationType:0|1|2}附加利率
		 */
		private String excitationType;

		/**
		 * hasCirculationNumber 剩余份数
		 */
		private String hasCirculationNumber;

		/**
		 * 已出售份数
		 */
		private String hasInvestAmount;

		/**
		 * 债券id
		 */
		private String id;

		/**
		 * imgPath 未知
		 */
		private String imgPath;

		/**
		 * investAmount 已投资金
		 */
		private String investAmount;

		/**
		 * 投资人数
		 */
		private int investNum;

		/**
		 * 是否为每天都付息{isDayThe:0|1}
		 */
		private int isDayThe;

		/**
		 * isRecommend 是否推荐{isRecommend:0|1}
		 */
		private int isRecommend;

		/**
		 * 最高出售份数
		 */
		private double maxTenderedSum;

		/**
		 * 最低出售份数
		 */
		private double minTenderedSum;

		/**
		 * moneyPurposes 借款用途(与assets一样)
		 */
		private String moneyPurposes;

		/**
		 * monthRate 未知
		 */
		private double monthRate;

		/**
		 * nid_log 未知($userMap.id)
		 */
		private String nid_log;

		/**
		 * 标上线时间
		 */
		private String openTime;

		/**
		 * 还款方式{1,2,3,4}
		 */
		private int paymentMode;

		/**
		 * 上传用户名(发布者)
		 */
		private String publisher;
		/**
		 * 借款用途
		 */
		private String purpose;
		/**
		 * remainCirculationNumber 未知 (等同于hasCirculationNumber)
		 */
		private String remainCirculationNumber;
		/**
		 * remainTime 剩余时间
		 */
		private String remainTime;

		/**
		 * schedules 进度
		 */
		private double schedules;

		/**
		 * smallestFlowUnit 每份债券最小拆分金额{margin:50|100|500|1000|5000|10000|20000}
		 */
		private double smallestFlowUnit;
		/**
		 * tradeType:0|1
		 */
		private String tradeType;
		/**
		 * visitors:0
		 */
		private String visitors;

		public String getAgent() {
			return agent;
		}

		public void setAgent(String agent) {
			this.agent = agent;
		}

		/**
		 * The rate is kept as text, unlike the double annualRate in the list item beans. Parse it
		 * before any arithmetic, and handle null or malformed text.
		 */
		public String getAnnualRate() {
			return annualRate;
		}

		public void setAnnualRate(String annualRate) {
			this.annualRate = annualRate;
		}

		public String getAssets() {
			return assets;
		}

		public void setAssets(String assets) {
			this.assets = assets;
		}

		public String getAuditOpinion() {
			return auditOpinion;
		}

		public void setAuditOpinion(String auditOpinion) {
			this.auditOpinion = auditOpinion;
		}

		/**
		 * The amount is text as well. A caller that needs a number must parse it and deal with
		 * null.
		 */
		public String getBorrowAmount() {
			return borrowAmount;
		}

		public void setBorrowAmount(String borrowAmount) {
			this.borrowAmount = borrowAmount;
		}

		public String getBorrowInfo() {
			return borrowInfo;
		}

		public void setBorrowInfo(String borrowInfo) {
			this.borrowInfo = borrowInfo;
		}

		public String getBorrowShow() {
			return borrowShow;
		}

		public void setBorrowShow(String borrowShow) {
			this.borrowShow = borrowShow;
		}

		public String getBorrowStatus() {
			return borrowStatus;
		}

		public void setBorrowStatus(String borrowStatus) {
			this.borrowStatus = borrowStatus;
		}

		/**
		 * The split amount is text. Parse it before comparing it with the double values
		 * smallestFlowUnit, minTenderedSum or maxTenderedSum.
		 */
		public String getBorrowSum() {
			return borrowSum;
		}

		public void setBorrowSum(String borrowSum) {
			this.borrowSum = borrowSum;
		}

		public String getBorrowTitle() {
			return borrowTitle;
		}

		public void setBorrowTitle(String borrowTitle) {
			this.borrowTitle = borrowTitle;
		}

		public String getBorrowWay() {
			return borrowWay;
		}

		public void setBorrowWay(String borrowWay) {
			this.borrowWay = borrowWay;
		}

		public String getBusinessDetail() {
			return businessDetail;
		}

		public void setBusinessDetail(String businessDetail) {
			this.businessDetail = businessDetail;
		}

		public String getCirculationNumber() {
			return circulationNumber;
		}

		public void setCirculationNumber(String circulationNumber) {
			this.circulationNumber = circulationNumber;
		}

		public String getCirculationStatus() {
			return circulationStatus;
		}

		public void setCirculationStatus(String circulationStatus) {
			this.circulationStatus = circulationStatus;
		}

		public String getCounterAgent() {
			return counterAgent;
		}

		public void setCounterAgent(String counterAgent) {
			this.counterAgent = counterAgent;
		}

		/**
		 * The value is text. Its field comment says its unit changes with the borrow type, so know
		 * the type before you treat the value as days.
		 */
		public String getDeadline() {
			return deadline;
		}

		public void setDeadline(String deadline) {
			this.deadline = deadline;
		}

		/**
		 * The backing field is declared below these accessors. Java allows that, and the field
		 * still starts as null.
		 */
		public String getExcitationSum() {
			return excitationSum;
		}

		public void setExcitationSum(String excitationSum) {
			this.excitationSum = excitationSum;
		}

		/**
		 * 总共奖励，每奖励1元，加2%
		 */
		private String excitationSum;

		public String getExcitationType() {
			return excitationType;
		}

		public void setExcitationType(String excitationType) {
			this.excitationType = excitationType;
		}

		public String getHasCirculationNumber() {
			return hasCirculationNumber;
		}

		public void setHasCirculationNumber(String hasCirculationNumber) {
			this.hasCirculationNumber = hasCirculationNumber;
		}

		public String getHasInvestAmount() {
			return hasInvestAmount;
		}

		public void setHasInvestAmount(String hasInvestAmount) {
			this.hasInvestAmount = hasInvestAmount;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getImgPath() {
			return imgPath;
		}

		public void setImgPath(String imgPath) {
			this.imgPath = imgPath;
		}

		public String getInvestAmount() {
			return investAmount;
		}

		public void setInvestAmount(String investAmount) {
			this.investAmount = investAmount;
		}

		/**
		 * A plain int count; it reads 0 when the response never set it.
		 */
		public int getInvestNum() {
			return investNum;
		}

		public void setInvestNum(int investNum) {
			this.investNum = investNum;
		}

		/**
		 * Returns the raw flag; it reads 0 when never set.
		 */
		public int getIsDayThe() {
			return isDayThe;
		}

		public void setIsDayThe(int isDayThe) {
			this.isDayThe = isDayThe;
		}

		public int getIsRecommend() {
			return isRecommend;
		}

		public void setIsRecommend(int isRecommend) {
			this.isRecommend = isRecommend;
		}

		/**
		 * One of the few amount fields here kept as a double; it reads 0.0 when never set.
		 */
		public double getMaxTenderedSum() {
			return maxTenderedSum;
		}

		public void setMaxTenderedSum(double maxTenderedSum) {
			this.maxTenderedSum = maxTenderedSum;
		}

		/**
		 * A double; it reads 0.0 when never set.
		 */
		public double getMinTenderedSum() {
			return minTenderedSum;
		}

		public void setMinTenderedSum(double minTenderedSum) {
			this.minTenderedSum = minTenderedSum;
		}

		public String getMoneyPurposes() {
			return moneyPurposes;
		}

		public void setMoneyPurposes(String moneyPurposes) {
			this.moneyPurposes = moneyPurposes;
		}

		/**
		 * A double rate; it reads 0.0 when never set.
		 */
		public double getMonthRate() {
			return monthRate;
		}

		public void setMonthRate(double monthRate) {
			this.monthRate = monthRate;
		}

		public String getNid_log() {
			return nid_log;
		}

		public void setNid_log(String nid_log) {
			this.nid_log = nid_log;
		}

		public String getOpenTime() {
			return openTime;
		}

		public void setOpenTime(String openTime) {
			this.openTime = openTime;
		}

		/**
		 * Returns the stored code; a value outside those listed in the field comment is not
		 * rejected.
		 */
		public int getPaymentMode() {
			return paymentMode;
		}

		public void setPaymentMode(int paymentMode) {
			this.paymentMode = paymentMode;
		}

		public String getPublisher() {
			return publisher;
		}

		public void setPublisher(String publisher) {
			this.publisher = publisher;
		}

		public String getPurpose() {
			return purpose;
		}

		public void setPurpose(String purpose) {
			this.purpose = purpose;
		}

		/**
		 * Set apart from hasCirculationNumber; nothing here keeps the two equal.
		 */
		public String getRemainCirculationNumber() {
			return remainCirculationNumber;
		}

		public void setRemainCirculationNumber(String remainCirculationNumber) {
			this.remainCirculationNumber = remainCirculationNumber;
		}

		public String getRemainTime() {
			return remainTime;
		}

		public void setRemainTime(String remainTime) {
			this.remainTime = remainTime;
		}

		/**
		 * No range is enforced on this progress value, so a display that expects a fixed range
		 * must bound it itself.
		 */
		public double getSchedules() {
			return schedules;
		}

		public void setSchedules(double schedules) {
			this.schedules = schedules;
		}

		/**
		 * A double, while borrowSum is text, so comparing the two needs a parse first.
		 */
		public double getSmallestFlowUnit() {
			return smallestFlowUnit;
		}

		public void setSmallestFlowUnit(double smallestFlowUnit) {
			this.smallestFlowUnit = smallestFlowUnit;
		}

		public String getTradeType() {
			return tradeType;
		}

		public void setTradeType(String tradeType) {
			this.tradeType = tradeType;
		}

		public String getVisitors() {
			return visitors;
		}

		/**
		 * Stores the text as given; visitors is not counted or checked here.
		 */
		public void setVisitors(String visitors) {
			this.visitors = visitors;
		}
	}

	/**
	 * 内部类, 参数表
	 */
	public class ParamMap implements Serializable {

		/**
		 * Fixed version id for ParamMap; changing it breaks deserialization of ParamMap objects
		 * written earlier.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * 自动招标成功标的的id
		 */
		private String alienatorId;

		/**
		 * applyTime 进入标的 查询失败 可能与此有关
		 */
		private String applyTime;

		/**
		 * auctionBasePrice 拍卖最低价格
		 */
		private String auctionBasePrice;

		/**
		 * auctionCount 拍卖量(0|1|2|3)
		 */
		private String auctionCount;

		/**
		 * auctionDays 拍卖天数(不为空即有值)
		 */
		private String auctionDays;

		/**
		 * auctionEndTime 标拍卖有效期限
		 */
		private String auctionEndTime;

		/**
		 * auctionHighPrice 拍卖最高价格(页面没有展示,也不用设置)
		 */
		private String auctionHighPrice;

		/**
		 * auctionMode 拍卖级别{0|1|8}
		 */
		private String auctionMode;

		/**
		 * auctionerId 拍卖者(卷轴id)
		 */
		private String auctionerId;

		/**
		 * borrowId 借款标id
		 */
		private String borrowId;

		/**
		 * borrowerId 未知
		 */
		private String borrowerId;

		/**
		 * 现有债权c{"borrowId":"","borrowTitle":"","borrowAmount":"","forTotalSum":"","totalSum":"","annualRate":0.15,"repayStatus":"","isDayThe":"","borrower":"","credit":"","id":"","startData":""}
		 */
		private String debtId;

		/**
		 * debtLimit A array 未知,此项可能有问题, 详情页无法提供, 进行确定债权已经变现/转让
		 */
		private String debtLimit;

		/**
		 * debtStatus 债权状态{0|1}
		 */
		private int debtStatus;

		/**
		 * debtSum 债权价值
		 */
		private double debtSum;

		/**
		 * details 函数
		 */
		private String details;

		/**
		 * id, 债务id
		 */
		private String id;

		/**
		 * investId 债务id,等同于id
		 */
		private String investId;

		/**
		 * 管理费
		 */
		private double manageFee;

		/**
		 * maxAuctionPrice 最大购买金额
		 */
		private String maxAuctionPrice;

		/**
		 * 债权所以人籍贯
		 */
		private String nativePlaceCity;

		/**
		 * 债权所以人籍贯
		 */
		private String nativePlacePro;

		/**
		 * publishTime 标的发布时间
		 */
		private String publishTime;

		/**
		 * remainDays 发布方还有几天才能出售完债权
		 */
		private String remainDays;

		/**
		 * userId 用户id，等同于$.id
		 */
		private String userId;

		/**
		 * viewCount 查看总数
		 */
		private String viewCount;

		/**
		 * Returns the stored id text; null until set.
		 */
		public String getAlienatorId() {
			return alienatorId;
		}

		public void setAlienatorId(String alienatorId) {
			this.alienatorId = alienatorId;
		}

		public String getApplyTime() {
			return applyTime;
		}

		public void setApplyTime(String applyTime) {
			this.applyTime = applyTime;
		}

		public String getAuctionBasePrice() {
			return auctionBasePrice;
		}

		public void setAuctionBasePrice(String auctionBasePrice) {
			this.auctionBasePrice = auctionBasePrice;
		}

		public String getAuctionCount() {
			return auctionCount;
		}

		public void setAuctionCount(String auctionCount) {
			this.auctionCount = auctionCount;
		}

		public String getAuctionDays() {
			return auctionDays;
		}

		public void setAuctionDays(String auctionDays) {
			this.auctionDays = auctionDays;
		}

		public String getAuctionEndTime() {
			return auctionEndTime;
		}

		public void setAuctionEndTime(String auctionEndTime) {
			this.auctionEndTime = auctionEndTime;
		}

		public String getAuctionHighPrice() {
			return auctionHighPrice;
		}

		public void setAuctionHighPrice(String auctionHighPrice) {
			this.auctionHighPrice = auctionHighPrice;
		}

		public String getAuctionMode() {
			return auctionMode;
		}

		public void setAuctionMode(String auctionMode) {
			this.auctionMode = auctionMode;
		}

		public String getAuctionerId() {
			return auctionerId;
		}

		public void setAuctionerId(String auctionerId) {
			this.auctionerId = auctionerId;
		}

		public String getBorrowId() {
			return borrowId;
		}

		public void setBorrowId(String borrowId) {
			this.borrowId = borrowId;
		}

		public String getBorrowerId() {
			return borrowerId;
		}

		public void setBorrowerId(String borrowerId) {
			this.borrowerId = borrowerId;
		}

		/**
		 * The field comment shows a JSON-shaped sample, but the value is kept as a plain string
		 * and nothing here parses it.
		 */
		public String getDebtId() {
			return debtId;
		}

		public void setDebtId(String debtId) {
			this.debtId = debtId;
		}

		public String getDebtLimit() {
			return debtLimit;
		}

		public void setDebtLimit(String debtLimit) {
			this.debtLimit = debtLimit;
		}

		/**
		 * A plain int; it reads 0 when never set.
		 */
		public int getDebtStatus() {
			return debtStatus;
		}

		public void setDebtStatus(int debtStatus) {
			this.debtStatus = debtStatus;
		}

		/**
		 * The debt value is a double, while the auction prices beside it are text.
		 */
		public double getDebtSum() {
			return debtSum;
		}

		public void setDebtSum(double debtSum) {
			this.debtSum = debtSum;
		}

		public String getDetails() {
			return details;
		}

		public void setDetails(String details) {
			this.details = details;
		}

		/**
		 * id and investId are separate fields. Although the field comment calls them the same,
		 * each is set on its own.
		 */
		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getInvestId() {
			return investId;
		}

		public void setInvestId(String investId) {
			this.investId = investId;
		}

		/**
		 * The fee is a double; it reads 0.0 when never set.
		 */
		public double getManageFee() {
			return manageFee;
		}

		public void setManageFee(double manageFee) {
			this.manageFee = manageFee;
		}

		/**
		 * The maximum is text, so parse it before comparing it with debtSum.
		 */
		public String getMaxAuctionPrice() {
			return maxAuctionPrice;
		}

		public void setMaxAuctionPrice(String maxAuctionPrice) {
			this.maxAuctionPrice = maxAuctionPrice;
		}

		/**
		 * The same name appears in UserMap; the two copies are set independently.
		 */
		public String getNativePlaceCity() {
			return nativePlaceCity;
		}

		public void setNativePlaceCity(String nativePlaceCity) {
			this.nativePlaceCity = nativePlaceCity;
		}

		public String getNativePlacePro() {
			return nativePlacePro;
		}

		public void setNativePlacePro(String nativePlacePro) {
			this.nativePlacePro = nativePlacePro;
		}

		public String getPublishTime() {
			return publishTime;
		}

		public void setPublishTime(String publishTime) {
			this.publishTime = publishTime;
		}

		public String getRemainDays() {
			return remainDays;
		}

		public void setRemainDays(String remainDays) {
			this.remainDays = remainDays;
		}

		/**
		 * Not linked to UserMap.id; each is filled on its own.
		 */
		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getViewCount() {
			return viewCount;
		}

		/**
		 * The count is stored as text.
		 */
		public void setViewCount(String viewCount) {
			this.viewCount = viewCount;
		}

	}

	/**
	 * 内部类, 用户信息
	 */
	public class UserMap implements Serializable {

		/**
		 * Fixed version id for UserMap; changing it breaks deserialization of UserMap objects
		 * written earlier.
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * 地址
		 */
		private String address;
		/**
		 * 创建时间
		 */
		private String createTime;
		/**
		 * 信用评级
		 */
		private String creditrating;
		/**
		 * 信用评级图标
		 */
		private String creditratingIco;
		/**
		 * 用户id
		 */
		private String id;
		/**
		 * 上次登陆日期
		 */
		private String lastDate;
		/**
		 * 原籍城市
		 */
		private String nativePlaceCity;
		/**
		 * 原籍省份
		 */
		private String nativePlacePro;
		/**
		 * 头像路径
		 */
		private String personalHead;
		/**
		 * 评级
		 */
		private String rating;
		/**
		 * 评级图标
		 */
		private String ratingIco;
		/**
		 * 可用余额
		 */
		private double usableSum;
		/**
		 * 用户名
		 */
		private String username;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getCreditrating() {
			return creditrating;
		}

		public void setCreditrating(String creditrating) {
			this.creditrating = creditrating;
		}

		public String getCreditratingIco() {
			return creditratingIco;
		}

		public void setCreditratingIco(String creditratingIco) {
			this.creditratingIco = creditratingIco;
		}

		/**
		 * Returns the user id text; ParamMap.userId is a separate copy.
		 */
		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getLastDate() {
			return lastDate;
		}

		public void setLastDate(String lastDate) {
			this.lastDate = lastDate;
		}

		public String getNativePlaceCity() {
			return nativePlaceCity;
		}

		public void setNativePlaceCity(String nativePlaceCity) {
			this.nativePlaceCity = nativePlaceCity;
		}

		public String getNativePlacePro() {
			return nativePlacePro;
		}

		public void setNativePlacePro(String nativePlacePro) {
			this.nativePlacePro = nativePlacePro;
		}

		public String getPersonalHead() {
			return personalHead;
		}

		public void setPersonalHead(String personalHead) {
			this.personalHead = personalHead;
		}

		public String getRating() {
			return rating;
		}

		public void setRating(String rating) {
			this.rating = rating;
		}

		public String getRatingIco() {
			return ratingIco;
		}

		public void setRatingIco(String ratingIco) {
			this.ratingIco = ratingIco;
		}

		/**
		 * The balance is a double; it reads 0.0 when never set, so a missing value looks like an
		 * empty balance.
		 */
		public double getUsableSum() {
			return usableSum;
		}

		public void setUsableSum(double usableSum) {
			this.usableSum = usableSum;
		}

		public String getUsername() {
			return username;
		}

		/**
		 * Stores the name as given, with no trimming or null check.
		 */
		public void setUsername(String username) {
			this.username = username;
		}

	}

}
