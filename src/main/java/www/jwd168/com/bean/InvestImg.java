/*
 * Holds one uploaded image record as a serializable object. Each private field is read and written
 * only through its getter and setter, with no checks.
 */
package www.jwd168.com.bean;

import java.io.Serializable;

public class InvestImg implements Serializable {
	/**
	 * Kept at 1L so that streams written before a field change still read back, with any added
	 * fields taking their defaults.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	/**
	 * 审核状态
	 */
	private String auditStatus;
	private String imagePath;
	/**
	 * 是否可见
	 */
	private int visiable;
	/**
	 * 上传时间
	 */
	private InvestTime uploadingTime;
	private String materialsauthid;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getAuditStatus() {
		return auditStatus;
	}
	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	/**
	 * visiable is an int that stays 0 until set, while auditStatus is text; nothing here relates
	 * the two.
	 */
	public int getVisiable() {
		return visiable;
	}
	public void setVisiable(int visiable) {
		this.visiable = visiable;
	}
	public InvestTime getUploadingTime() {
		return uploadingTime;
	}
	public void setUploadingTime(InvestTime uploadingTime) {
		this.uploadingTime = uploadingTime;
	}
	public String getMaterialsauthid() {
		return materialsauthid;
	}
	public void setMaterialsauthid(String materialsauthid) {
		this.materialsauthid = materialsauthid;
	}
	

}
