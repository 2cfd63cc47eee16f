package www.jwd168.com.bean;

import java.io.Serializable;

/**
 * 提现之后的返回参数*/
public class WithdrawBean implements Serializable{
	 public String	pMerCode;//	--- 商户号
	 public String	pErrCode;//	--- 错误代码
	 public String	pErrMsg;//	--- 错误消息
	 public String	pRealName;//	--真实姓名
	 public String	pIdentNo;//	----身份证号
	 public String	pStatus;//	-----状态值,Y表示成功,N表示失败
	 public String	pFee;//	-----手续费,精确到小数点后两位，单位为“元”
	 public String	pDwDate;//	----提现日期
	 public String	pAcctType;//	--账户类型, 该字段是否有意义与业务类型的设置有关
	 /**
	  * pTotalAmt includes the fee. For example, a total of 100.00 with pFee 2.00 leaves 98.00
	  * besides the fee, and pTrdAmt carries the transferred amount.
	  */
	 public String	pTotalAmt;//	--订单总金额,包括手续费,精确到小数点后两位，单位为“元”
	 public String	pIpsAcctNo;//	--IPS 账号
	 public String	pMerBillNo;//	--商户订单号
	 public String	pIpsBillNo;//	--IPS订单号
	 public String	pTrdAmt;//	--成功转账金额,精确到小数点后两位，单位为“元
}
