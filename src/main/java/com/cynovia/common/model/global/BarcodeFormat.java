/*
 * Barcode formats Gson reads from JSON names such as "Code 128" or "QR", convertible to the
 * matching ZXing format.
 */
package com.cynovia.common.model.global;

import com.google.gson.annotations.SerializedName;

/**
 * Enumeration that represents supported card formats.
 */
public enum BarcodeFormat {
	
	@SerializedName("Code 128")
	CODE_128,
	@SerializedName("QR")
	QR_CODE,
	@SerializedName("PDF 417")
	PDF_417,
	@SerializedName("Aztec")
	AZTEC,
	@SerializedName("EAN 13")
	EAN_13;

	/**
	 * Looks up the ZXing constant with the same name, returning null when ZXing has none.
	 */
	public com.google.zxing.BarcodeFormat getZxingFormatFromCardFormat(){
		try {
			return com.google.zxing.BarcodeFormat.valueOf(this.name());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
