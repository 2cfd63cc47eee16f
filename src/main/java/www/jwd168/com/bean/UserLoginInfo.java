package www.jwd168.com.bean;

import java.io.Serializable;

public class UserLoginInfo implements Serializable{
   public String error;
   public String msg; 
   public String email;//邮箱地址
   public String enable;//是否激活 1 与否 0
   public String freezeSum;//冻结金额
   public String headImg;//用户的头像
   public String id;//用户的ID
   public String idNo;//身份证号
   /**
    * isLoginLimit uses 1 and -1, not 1 and 0 like enable and vipStatus, so test it for "1" rather
    * than for "0".
    */
   public String isLoginLimit;//是否登录受限1 表示受 -1表示不受限
   public String mobilePhone;//手机号
   public String realName;//用户的名字
   public String usableSum;//可用金额
   public String username;//用户的用户名
   public String vipStatus;//是否是VIP 1是VIP 0不是VIP
   public String authStep;
}
