/*
 * Holds an int error code, a message, two double amounts and an InfoRedEnve object. Each is
 * reached only through its getter and setter, with no checks.
 */
package www.jwd168.com.bean;

import java.io.Serializable;

public class Info implements Serializable{
	private static final long serialVersionUID = 1L;
	private int error;
	private String msg;
	/**
	 * 待收金额
	 */
	private double forPaySum;
	/**
	 * 红包钱
	 */
	private double red_mnery;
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
	public double getForPaySum() {
		return forPaySum;
	}
	public void setForPaySum(double forPaySum) {
		this.forPaySum = forPaySum;
	}
	public double getRed_mnery() {
		return red_mnery;
	}
	public void setRed_mnery(double red_mnery) {
		this.red_mnery = red_mnery;
	}
	/**
	 * The userRedEnve field is declared below its accessors, which works the same because Java
	 * field order has no effect here. The reference is stored and returned as given.
	 */
	public InfoRedEnve getUserRedEnve() {
		return userRedEnve;
	}
	public void setUserRedEnve(InfoRedEnve userRedEnve) {
		this.userRedEnve = userRedEnve;
	}
	private InfoRedEnve userRedEnve;

	
}
