package com.telnono.motoristphoenix.business.mpp;

/**
 * This is a class present a single MPP response result
 *
 */
public class MppErrorResponse {
	/**
	 * A response status for an MPP request
	 */
	public enum MppResponseStatus {
		SUCCESS,
		BUSY,
		INVALID_PARAMETER,
		NEED_PIN_VERIFICATION,
		NEED_SET_COUNTRY_CODE,
		FINGERPRINT_AUTH_NOT_AVAILABLE,
		FINGERPRINT_PIN_NOT_AVAILABLE,
		WALLET_ERROR,
		ERROR,
		EXCEPTION
	}

	private int errorCode;
	private MppResponseStatus status;
	private Object extraInfo;

	//Constructor
	public MppErrorResponse(MppResponseStatus mppResponseStatus, int mppError){
		this.errorCode = mppError;
		this.status = mppResponseStatus;
	}

	//Constructor
	public MppErrorResponse(MppResponseStatus mppResponseStatus, int mppError, Object extraInfo) {
		this.errorCode = mppError;
		this.status = mppResponseStatus;
		this.extraInfo = extraInfo;
	}

	//Accessor
	public final Object getExtraInfo() {
		return extraInfo;
	}

	/**
	 * The error code is stored independently of the status, so any combination of the two can be
	 * built.
	 */
	public final int getErrorCode() {
		return errorCode;
	}

	public final MppResponseStatus getStatus() {
		return status;
	}

}
