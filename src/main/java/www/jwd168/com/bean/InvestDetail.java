/*
 * Holds the full detail of one borrowing listing as a flat serializable record, together with an
 * error code and message, so one object carries both the result status and the data. Every field
 * is private and reached only through its own getter and setter, which store and return values as
 * given without checks or conversion. Most amounts, rates and counts are text, while status, way
 * and mode codes are ints, so parsing and validation fall to the caller. No field is derived from
 * another.
 */
package www.jwd168.com.bean;

import java.io.Serializable;

public class InvestDetail implements Serializable{
	/**
	 * Fixed stream version for Java serialization. With it left at 1L, a stream written before a
	 * field was added still reads back, and the new field takes 0, 0L or null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 错误
	 */
	private int error;
	/**
	 * msg is returned as stored; nothing here sets it from error or the other way round.
	 */
	private String msg;
	/**
	 * 居住地
	 */
	private String address;
	/**
	 * 代理
	 */
	private String agent;
	/**
	 * 利率
	 */
	private String annualRate;
	/**
	 * 总资产
	 */
	private String assets;
	/**
	 * 审核意见
	 */
	private String auditOpinion;
	/**
	 * 借款金额
	 */
	private String borrowAmount;
	/**
	 * 借款Id
	 */
	private String borrowId;
	/**
	 * 借款说明
	 */
	private String borrowInfo;
	/**
	 * 借款标展示
	 */
	private int borrowShow;
	/**
	 * 借款状态
	 */
	private int borrowStatus;
	/**
	 * 借款总额
	 */
	private String borrowSum;
	/**
	 * 借款标题
	 */
	private String borrowTitle;
	/**
	 * 借款方式
	 */
	private int borrowWay;
	/**
	 * 商家介绍
	 */
	private String businessDetail;
	/**
	 * 流转数
	 */
	private String circulationNumber;
	/**
	 * 流转状态
	 */
	private String circulationStatus;
	/**
	 * 对家
	 */
	private String counterAgent;
	/**
	 * 创建时间
	 */
	private String createTime;
	/**
	 * 信誉积分
	 */
	private String credit;
	/**
	 * 信用等级
	 */
	private String creditrating;
	/**
	 * 交易类型
	 */
	private int tradeType;
	/**
	 * 借款期限
	 */
	private int deadline;
	/**
	 * 应收金额
	 */
	private String earnAmount;
	/**
	 * 奖励总额
	 */
	private String excitationSum;
	/**
	 * 奖励类型
	 */
	private int excitationType;
	/**
	 * 已流转数
	 */
	private String hasCirculationNumber;
	/**
	 * 已投金额
	 */
	private String hasInvestAmount;
	/**
	 * 是否设置密码
	 */
	private String hasPWD;
	/**
	 * 图片
	 */
	private String imgPath;
	/**
	 * 投资金额
	 */
	private String investAmount;
	/**
	 * 投资人数
	 */
	private String investNum;
	/**
	 * 投资密码
	 */
	private String investPWD;
	/**
	 * isDayThe is an int that stays 0 until set. The class attaches no meaning to its values and
	 * checks no range.
	 */
	private int isDayThe;
	/**
	 * 是否推荐
	 */
	private String isRecommend;
	/**
	 * 最后日期
	 */
	private String lastDate;
	/**
	 * 最大投资
	 */
	private String maxTenderedSum;
	/**
	 * 最小投资
	 */
	private String minTenderedSum;
	/**
	 * 手机端资金用途
	 */
	private String moneyPurposes;
	/**
	 * 月利率
	 */
	private String monthRate;
	/**
	 * 籍贯
	 */
	private String nativePlace;
	/**
	 * 第三方标id
	 */
	private String nid_log;
	/**
	 * 还款方式
	 */
	private int paymentMode;
	/**
	 * 个人头像
	 */
	private String personalHead;
	/**
	 * 用户id
	 */
	private String publisher;
	/**
	 * 借款用途
	 */
	private String purpose;
	/**
	 * 剩余流转数
	 */
	private String remainCirculationNumber;
	/**
	 * 剩余时间
	 */
	private long remainTime;
	/**
	 * 进度
	 */
	private String schedules;
	/**
	 * 最小流转单位
	 */
	private String smallestFlowUnit;
	/**
	 * 用户名
	 */
	private String username;
	/**
	 * VIP状态
	 */
	private int vipStatus;
	/**
	 * 访问者
	 */
	private String visitors;
	/**
	 * 开标时间
	 */
	private String openTime;
	/**
	 * Because this field's name itself begins with set, its bean accessors are getSetDuein and
	 * setSetDuein. Renaming the field changes both method names and the property name that bean
	 * tools derive from them.
	 */
	private String setDuein;
	
	/**
	 * error is an int here, so if nothing sets it the value stays 0 and cannot be told apart from
	 * a real 0.
	 */
	public int getError() {
		return error;
	}
	public void setError(int error) {
		this.error = error;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAgent() {
		return agent;
	}
	public void setAgent(String agent) {
		this.agent = agent;
	}
	/**
	 * annualRate is text here, unlike the double in DebtItem. A caller needing a number must parse
	 * it, and Double.parseDouble throws NullPointerException on null and NumberFormatException on
	 * non-numeric text.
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
	 * Amounts such as borrowAmount, borrowSum and hasInvestAmount are Strings, so comparing them
	 * as text misorders them: "100".compareTo("20") is negative, which places 100 before 20.
	 * Convert them to numbers before comparing or adding.
	 */
	public String getBorrowAmount() {
		return borrowAmount;
	}
	public void setBorrowAmount(String borrowAmount) {
		this.borrowAmount = borrowAmount;
	}
	public String getBorrowId() {
		return borrowId;
	}
	public void setBorrowId(String borrowId) {
		this.borrowId = borrowId;
	}
	public int getBorrowShow() {
		return borrowShow;
	}
	public void setBorrowShow(int borrowShow) {
		this.borrowShow = borrowShow;
	}
	public int getBorrowStatus() {
		return borrowStatus;
	}
	public void setBorrowStatus(int borrowStatus) {
		this.borrowStatus = borrowStatus;
	}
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
	public int getBorrowWay() {
		return borrowWay;
	}
	public void setBorrowWay(int borrowWay) {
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
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCredit() {
		return credit;
	}
	public void setCredit(String credit) {
		this.credit = credit;
	}
	public String getCreditrating() {
		return creditrating;
	}
	public void setCreditrating(String creditrating) {
		this.creditrating = creditrating;
	}
	/**
	 * deadline is an int while lastDate and createTime are text; this class does not work any of
	 * them out from another.
	 */
	public int getDeadline() {
		return deadline;
	}
	public void setDeadline(int deadline) {
		this.deadline = deadline;
	}
	public String getEarnAmount() {
		return earnAmount;
	}
	public void setEarnAmount(String earnAmount) {
		this.earnAmount = earnAmount;
	}
	public String getExcitationSum() {
		return excitationSum;
	}
	public void setExcitationSum(String excitationSum) {
		this.excitationSum = excitationSum;
	}
	public int getExcitationType() {
		return excitationType;
	}
	public void setExcitationType(int excitationType) {
		this.excitationType = excitationType;
	}
	/**
	 * circulationNumber, hasCirculationNumber and remainCirculationNumber are set independently.
	 * With 10 in total and 3 already taken, nothing here makes the remaining count 7, so whoever
	 * fills the record must keep the three in step.
	 */
	public String getHasCirculationNumber() {
		return hasCirculationNumber;
	}
	public void setHasCirculationNumber(String hasCirculationNumber) {
		this.hasCirculationNumber = hasCirculationNumber;
	}
	/**
	 * schedules is not computed from hasInvestAmount and borrowSum. If 300 of 1000 has been
	 * invested, schedules still holds whatever text was last set.
	 */
	public String getHasInvestAmount() {
		return hasInvestAmount;
	}
	public void setHasInvestAmount(String hasInvestAmount) {
		this.hasInvestAmount = hasInvestAmount;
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
	public String getInvestNum() {
		return investNum;
	}
	public void setInvestNum(String investNum) {
		this.investNum = investNum;
	}
	public int getIsDayThe() {
		return isDayThe;
	}
	public void setIsDayThe(int isDayThe) {
		this.isDayThe = isDayThe;
	}
	public String getIsRecommend() {
		return isRecommend;
	}
	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}
	public String getLastDate() {
		return lastDate;
	}
	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}
	/**
	 * maxTenderedSum and minTenderedSum are stored as given, with no check that the minimum stays
	 * at or below the maximum. Both are text and must be parsed before any bound test.
	 */
	public String getMaxTenderedSum() {
		return maxTenderedSum;
	}
	public void setMaxTenderedSum(String maxTenderedSum) {
		this.maxTenderedSum = maxTenderedSum;
	}
	public String getMinTenderedSum() {
		return minTenderedSum;
	}
	public void setMinTenderedSum(String minTenderedSum) {
		this.minTenderedSum = minTenderedSum;
	}
	public String getMoneyPurposes() {
		return moneyPurposes;
	}
	public void setMoneyPurposes(String moneyPurposes) {
		this.moneyPurposes = moneyPurposes;
	}
	public String getMonthRate() {
		return monthRate;
	}
	public void setMonthRate(String monthRate) {
		this.monthRate = monthRate;
	}
	public String getNativePlace() {
		return nativePlace;
	}
	public void setNativePlace(String nativePlace) {
		this.nativePlace = nativePlace;
	}
	
	/**
	 * nativePlaceCity and nativePlacePro are declared here, apart from the other fields, which has
	 * no effect on how they work. Nothing keeps them consistent with nativePlace.
	 */
	private String nativePlaceCity;
	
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
	private String nativePlacePro;
	
	public String getNid_log() {
		return nid_log;
	}
	public void setNid_log(String nid_log) {
		this.nid_log = nid_log;
	}
	/**
	 * paymentMode, borrowWay, borrowStatus, borrowShow, excitationType and vipStatus are int codes
	 * whose values this class neither names nor checks.
	 */
	public int getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(int paymentMode) {
		this.paymentMode = paymentMode;
	}
	public String getPersonalHead() {
		return personalHead;
	}
	public void setPersonalHead(String personalHead) {
		this.personalHead = personalHead;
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
	public String getRemainCirculationNumber() {
		return remainCirculationNumber;
	}
	public void setRemainCirculationNumber(String remainCirculationNumber) {
		this.remainCirculationNumber = remainCirculationNumber;
	}
	/**
	 * remainTime is the only long field. It is returned exactly as last set, so it does not count
	 * down on its own after the object is filled.
	 */
	public long getRemainTime() {
		return remainTime;
	}
	public void setRemainTime(long remainTime) {
		this.remainTime = remainTime;
	}
	public String getSchedules() {
		return schedules;
	}
	public void setSchedules(String schedules) {
		this.schedules = schedules;
	}
	public String getSmallestFlowUnit() {
		return smallestFlowUnit;
	}
	public void setSmallestFlowUnit(String smallestFlowUnit) {
		this.smallestFlowUnit = smallestFlowUnit;
	}
	/**
	 * tradeType is declared near the credit fields but its accessors sit here. Like the other int
	 * codes, it stays 0 until set.
	 */
	public int getTradeType() {
		return tradeType;
	}
	public void setTradeType(int tradeType) {
		this.tradeType = tradeType;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public int getVipStatus() {
		return vipStatus;
	}
	public void setVipStatus(int vipStatus) {
		this.vipStatus = vipStatus;
	}
	public String getVisitors() {
		return visitors;
	}
	public void setVisitors(String visitors) {
		this.visitors = visitors;
	}
	/**
	 * borrowInfo and openTime have their accessors near the end of the class; where they are
	 * placed has no effect on behaviour.
	 */
	public String getBorrowInfo() {
		return borrowInfo;
	}
	public void setBorrowInfo(String borrowInfo) {
		this.borrowInfo = borrowInfo;
	}
	public String getOpenTime() {
		return openTime;
	}
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}
	public String getSetDuein() {
		return setDuein;
	}
	public void setSetDuein(String setDuein) {
		this.setDuein = setDuein;
	}
	/**
	 * hasPWD is a String rather than a boolean, so callers test its text. Nothing here links it to
	 * whether investPWD holds a value.
	 */
	public String getHasPWD() {
		return hasPWD;
	}
	public void setHasPWD(String hasPWD) {
		this.hasPWD = hasPWD;
	}
	public String getInvestPWD() {
		return investPWD;
	}
	public void setInvestPWD(String investPWD) {
		this.investPWD = investPWD;
	}

}
