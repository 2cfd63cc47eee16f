/*
 * Holds an account summary reply in Serializable public String fields only, covering amounts,
 * counts, credit values, timestamps and VIP state. Callers must parse each value before comparing
 * or adding.
 */
package www.jwd168.com.bean;

import java.io.Serializable;

public class UserLoginAccountInfo implements Serializable{
   public String error;
   public String msg;//登录成功！"
   /**
    * Numbers arrive as text: Double.parseDouble("12.50") gives 12.5, while a null field makes that
    * call throw NullPointerException.
    */
   public String accountSum;//累积金额
   public String borrowNum;//总共借款
   public String borrowOverNum;//已完成的借款
   public String borrowSuccNum;//成功借了的次数
   public String cashFreezeAmount;//冻结金额
   public String createTime;//注册时间
   public String crediting;
   public String credit;//信誉值
   public String creditLimit;
   public String earnSum;//收益
   public String forPayInterest;//代付利息
   public String forPayPrincipal;
   public String forPaySum;//代付总额
   public String forRePayInterest;
   public String forRePayPrincipal;
   public String forRePaySum;
   public String forpayCount;
   public String hasPayInterest;//利息
   public String hasPayPrincipal;//已还款本金
   public String hasPaySum;//已还款总额
   public String hasRePayInterest;//已还款利息
   public String hasRePayPrincipal;//已还款本金
   public String hasRePaySum;//已还款总额
   public String investNum;//投资成功的次数
   public String lastDate;
   public String lastIP;
   public String rateEarnAmount;//利息收益
   public String otherEarnAmount;
   public String lateRepayCount;//待逾期还款数目
   /**
    * lateRepayCount, lateRepayCount_Later and lateRepayCount_all are three separate fields and are
    * never derived from one another here.
    */
   public String lateRepayCount_Later;
   public String lateRepayCount_all;//逾期还款
   public String lateRepayMoney_all;//逾期还款金额
   public String materis;
   public String personalHead;//用户的头像
   public String rating;//用户评分
   public String repayCount;//待还款数目
   public String unReadCount;//未读消息数量
   public String usableAmount;//可用金额
   public String usableCreditLimit;
   public String username;
   public String waitBorrowCount;
   public String vip;
   public String vipCreateTime;
   public String vipStatus;
   public String freezeAmount;
}
