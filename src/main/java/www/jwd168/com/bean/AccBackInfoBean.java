package www.jwd168.com.bean;

import java.io.Serializable;

/**
 * ips开户后返回的资料
 */
public class AccBackInfoBean implements Serializable{

	/**
	 * Every field is a public String with no accessors, so flags such as pStatus, pPhStatus and
	 * pCardStatus hold text: test them with "0".equals(pStatus), not ==. No serialVersionUID is
	 * declared, so adding or renaming a field changes the computed one.
	 */
	public String startComponent;
	/**
	 * 交易密码
	 */
	public String pTranPwd;
	/**
	 * 数字签名
	 */
	public String pTranSign;
	/**
	 * 证件号码
	 */
	public String pIdentNo;
	/**
	 * 会员代码
	 */
	public String pMerCode;
	/**
	 * 会员订单号
	 */
	public String pMerBillNo;
	/**
	 * S2S 地址
	 */
	public String pS2SUrl;
	/**
	 * 类别
	 */
	public String pIdentType;
	/**
	 * IPS开户日期 
	 */
	public String pIpsAcctDate;
	/**
	 * 手机验证状态 0:未验证 1:已验证
	 */
	public String pPhStatus;
	/**
	 * 密保问题
	 */
	public String pQuestion;
	/**
	 * 电子邮件
	 */
	public String pEmail;
	/**
	 * 预留信息
	 */
	public String pMemo3;
	/**
	 * 会员显示名称
	 */
	public String pMerShowName;
	/**
	 * 登陆签名
	 */
	public String pLogSign;
	/**
	 * 真实姓名
	 */
	public String pRealName;
	/**
	 * 预留信息 1
	 */
	public String pMemo1;
	/**
	 * 预留信息 2
	 */
	public String pMemo2;
	/**
	 * 响应代码
	 */
	public String pErrCode;
	/**
	 * 交易业务代码
	 */
	public String busiCode;
	/**
	 * IPS 资金账号
	 */
	public String pIpsAcctNo;
	/**
	 * 登陆密码
	 */
	public String pLogPwd;
	public String pSmDate;
	/**
	 * 随机数
	 */
	public String pSrandNum;
	/**
	 * 银行名称
	 */
	public String pBankName;
	/**
	 * 手机号码
	 */
	public String pMobileNo;
	/**
	 * 银行账户
	 */
	public String pBkAccNo;
	/**
	 * 密保答案
	 */
	public String pAnswer;
	/**
	 * 错误信息
	 */
	public String pErrMsg;
	/**
	 * 绑定卡状态 0:未绑定 1:已绑定
	 */
	public String pCardStatus;
	/**
	 * 银行开户名
	 */
	public String pBkAccName;
	/**
	 * 状态码   0:成功  其他为错误码
	 */
	public String pStatus;
}
