/*
 * Checked exception that may carry a WKSExceptionInfo error code. Only the int constructor creates
 * a new info object. The no-argument and message constructors leave it null unless setInfo is
 * called later.
 */
package com.zenrevan.wallet.core.wks;

public class WKSException extends Exception {
	private WKSExceptionInfo info;
	
	public WKSException() {
		this.info = null;
	}
	
	public WKSException(String errDesp) {
		super(errDesp);
		this.info = null;
	}

	public WKSException(WKSExceptionInfo info) {
		this.info = info;
	}
	
	public WKSException(int errCode) {
		this.info = null;
		this.info = new WKSExceptionInfo();
		this.info.errCode = errCode;
	}

	public WKSExceptionInfo getInformation() {
		return info;
	}

	public void setInfo(WKSExceptionInfo info) {
		this.info = info;
	}
};
