package com.cynovia.common.model.global;

import json.JsonName;

/**
 * Enumeration that represents supported card formats.
 */
public enum BarcodeFormat {
	
	@JsonName("Code 128")
	CODE_128,
	@JsonName("QR")
	QR_CODE,
	@JsonName("PDF 417")
	PDF_417,
	@JsonName("Aztec")
	AZTEC,
	@JsonName("EAN 13")
	EAN_13;

	/**
	 * Maps by constant name, so each name here must match a ZXing constant exactly; returns null
	 * when ZXing has no such name.
	 */
	public com.google.zxing.BarcodeFormat getZxingFormatFromCardFormat(){
		try {
			return com.google.zxing.BarcodeFormat.valueOf(this.name());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
