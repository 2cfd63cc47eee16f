/*
 * Carries the error code and message returned after a bank-card binding request.
 */
package www.jwd168.com.bean;

import java.io.Serializable;

public class BindBankCardResponse implements Serializable{
    public int error;
    public String msg;
}
