package www.jwd168.com.bean;

import java.io.Serializable;

public class RechargeInfoBean implements Serializable{
	public String	pMerCode;//-- 商户号
	public String	pErrCode;//--- 错误代码
    public String	pErrMsg;//----错误消息
    public String	pRealName;//--真实姓名
    public String	pIdentNo;//----证件类型为身份证的证件号,当证件类型为其它时,则是空
    /**
     * pStatus is "Y" or "N", so compare the string rather than expecting a boolean.
     */
    public String	pStatus;//-----充值状态，Y：成功 N失败
    /**
     * Money fields are strings in yuan with two decimals. Parse them with BigDecimal to keep cents
     * exact, e.g. "12.30".
     */
    public String	pFee;//-----手续费,精确到小数点后两位，单位为“元”
    public String	pTrdDate;//----充值日期
    public String	pAcctType;//--账户类型。 该字段是否有意义与业务类型的设置有关
    public String	pTotalAmt;//--订单总金额,精确到小数点后两位，单位为“元”
    public String	pIpsAcctNo;//--IPS 账号
	public String	pMerBillNo;//	商户订单号
	public String	pIpsBillNo;	//	IPS订单号
	public String	pTrdAmt;	//	成功金额,精确到小数点后两位，单位为“元”
	public String	pCupBillNo;//	卡支付是才有的返回银联 流水号
}
