/*
 * Four public strings hold a phone-verification reply, including randomCode and recivePhone.
 */
package www.jwd168.com.bean;

/**
 * 手机验证返回来的数据*/
public class PhoneValidateInfo {
    public String error;
   public String msg;//发送成功 验证码发送成功！",
   public String randomCode;
   public String recivePhone;
}
