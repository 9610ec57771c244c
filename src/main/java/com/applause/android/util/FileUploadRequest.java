/*
 * Builds a multipart/form-data body on the connection from AbstractRequest. writeParams emits one
 * text part per JSON key, and writeFile or writeData emit a file part whose bytes are piped from
 * disk with progress callbacks. writeEnding writes a closing boundary and then opens the response
 * stream, which completes the request. connect must run first so that os exists, and the boundary
 * in the header set by setConnectionParams must match the one written into the body.
 */
package com.applause.android.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploadRequest extends AbstractRequest {
	/**
	 * A random per-instance boundary built from three base-36 longs, so it is unlikely to appear
	 * inside uploaded data.
	 */
	String boundary = "---------------------------" + randomString() + randomString() + randomString();

	private void boundary() throws IOException {
		write("--");
		write(boundary);
	}

	private String getContentDisposition(String name, final File file) throws IOException {
		return String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"", name, file.getName());
	}

	private String getContentDisposition(String name) throws IOException {
		return String.format("Content-Disposition: form-data; name=\"%s\"", name);
	}

	private String getContentType(final File file) throws IOException {
		final MimeMap mimetypesFileTypeMap = MimeMap.forFile(file);
		// The content type follows the file extension, falling back to application/octet-stream
		// through MimeMap.
		return String.format("Content-Type: %s", mimetypesFileTypeMap.mimeType);
	}

	public FileUploadRequest(final URL url) {super(url);}

	@Override
	public void setConnectionParams() {
		if (connection == null) {
			return;
		}

		connection.setInstanceFollowRedirects(true);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
	}

	public void writeData(String name, final File file, FileUploadProgressCallback progressCallback) throws IOException {
		if (file == null) {
			return;
		}
		InputStream is = null;
		boundary();
		newline();
		write(getContentDisposition(name, file));
		newline();
		write(getContentType(file));
		newline();
		// The blank line separates the part headers from the part content, as multipart requires.
		newline();
		try {
			is = new FileInputStream(file);
			pipe(is, os, progressCallback);
		} finally {
			if (is != null) {
				is.close();
			}
		}
		newline();
		boundary();
		write("--");
		newline();
		writeEnding();
	}

	public void writeEnding() throws IOException {
		boundary();
		write("--");
		newline();
		// Opening the input stream completes the request; it is closed at once, so the response
		// body is discarded.
		InputStream is = null;
		try {
			is = connection.getInputStream();
		} finally {
			if (is != null) {
				is.close();
			}
		}
	}

	public void writeFile(String name, File zipFile, FileUploadProgressCallback progressCallback) throws IOException {
		InputStream is = null;
		boundary();
		newline();
		write(getContentDisposition("file", zipFile));
		newline();
		write(getContentType(zipFile));
		newline();
		newline();
		try {
			is = new FileInputStream(zipFile);
			pipe(is, os, progressCallback);
		} finally {
			if (is != null) {
				is.close();
			}
		}
		newline();
	}

	public void writeParams(JSONObject params) throws JSONException, IOException {
		String name, value;
		// Every key becomes its own part, each opened with a boundary line. No closing boundary is
		// written here, so writeEnding must follow.
		for (Iterator<String> keys = params.keys(); keys.hasNext();) {
			name = keys.next();
			value = params.getString(name);

			boundary();
			newline();
			write(getContentDisposition(name));
			newline();
			newline();
			write(value);
			newline();
		}
	}

	/**
	 * Base-36 text of a random long, which may start with a minus sign because nextLong can be
	 * negative.
	 */
	protected static String randomString() {return Long.toString(random.nextLong(), 36);}

	/**
	 * The upload reply is not read; the result is always an empty string.
	 */
	@Override
	public String readData()  {return "";}

	private static Random random = new Random();

	public interface FileUploadProgressCallback {
		void uploadProgress(final int progress);
	}
}
