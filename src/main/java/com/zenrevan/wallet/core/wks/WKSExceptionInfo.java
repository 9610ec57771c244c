package com.zenrevan.wallet.core.wks;

public final class WKSExceptionInfo {
	// 1. Error of Key Generating
	public static final int KEY_ALREADY_EXIST		= -100;

	// 2. Error of Insert Key
	public static final int WALLET_KEY_DOES_NOT_EXIST	= -101;

	// 3. Error of Make Cryptogram
	public static final int HRN_DOES_NOT_EXIST				= -102;
	public static final int CRN_DOES_NOT_EXIST				= -103;
	public static final int WALLET_SESSION_KEY_DOES_NOT_EXIST		= -104;

	// 999. Unknown Error
	public static final int UNKNOWN_ERROR			= -999;

	public int errCode;
};
