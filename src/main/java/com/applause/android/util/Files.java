/*
 * Static file helpers. Stream copying reports success as a boolean instead of throwing. Other
 * helpers create randomly named media files in the app's private directory or the public Pictures
 * folder, and parse "key: value" text into a map. Name builders join fixed prefixes and extensions
 * with Strings.randomString, and MimeMap uses getExtension to classify files.
 */
package com.applause.android.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.applause.android.inject.DaggerInjector;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Files {

	/**
	 * Returns false if either file can't be opened. When the input opened but the output failed,
	 * the input is closed here, because the stream copy never received it.
	 */
	public static boolean copy(File src, File dest) {
		FileInputStream in = null;
		try {
			in = new FileInputStream(src);
			return copy(in, new FileOutputStream(dest));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) { }
			}
		}
		return false;
	}

	/**
	 * Instance method, unlike the other helpers; it returns false when either stream can't be
	 * opened.
	 */
	public boolean copy(FileDescriptor src, File dest) {
		try {
			return copy(new FileInputStream(src), new FileOutputStream(dest));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Copies in 1 KB chunks until read returns 0 or -1, and closes both streams on every path,
	 * including failure. It returns true only if the loop and the first closes finished without an
	 * exception.
	 */
	private static boolean copy(InputStream iis, OutputStream os)  {
		boolean bReturn = false;
		try {
			byte[] buffer = new byte[1024];
			int length;
			do {
				length = iis.read(buffer);
				if (length <= 0) {
					break;
				}
				os.write(buffer, 0, length);
			} while(true);
			iis.close();
			os.close();
			bReturn = true;
		} catch(Exception e) {
			e.printStackTrace();
			bReturn = false;
		} finally {
			try {
				iis.close();
			} catch (IOException ignored) { }
			try {
				os.close();
			} catch (IOException ignored) { }
		}
		return bReturn;
	}

	public static boolean safeDelete(final String filename) {
		// A null or empty name counts as success, so callers can pass an unset path unchecked;
		// otherwise the result is that of File.delete.
		return TextUtils.isEmpty(filename)?true:new File(filename).delete();
	}

	static File getApplauseDir() {
		Context context = DaggerInjector.get().getContext();
		File imageDir = new File(context.getFilesDir(), "applause");
		// The mkdirs result is ignored. It is false when the directory already exists, which is
		// fine here.
		imageDir.mkdirs();
		return imageDir;

	}

	public static File getRandomImageFile() {
		return new File(getApplauseDir(), getScreenshotFilename());
	}

	public static File getRandomVideoFile() {
		return new File(getApplauseDir(), createRandomVideoName());
	}

	public static File getCameraFile() {
		// Uses shared external storage rather than the private app directory, so the file is
		// visible outside the app.
		File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		return new File(path, getScreenshotFilename());
	}

	public static File createOverlayFile(String baseFileName) {
		File file = new File(baseFileName);
		// Places the overlay in the same directory as the base file. A bare file name has no
		// parent, which gives a path relative to the working directory.
		return new File(file.getParent(), createRandomOverlayName());
	}

	public static String[] readLines(final InputStream stream) {
		BufferedReader reader = null;
		final List<String> list = new ArrayList<String>();
		try {
			reader = new BufferedReader(new InputStreamReader(new DataInputStream(stream)), 1024);
			for (;;) {
				final String line = reader.readLine();
				if (line == null) {
					break;
				}
				list.add(line);
			}
		} catch (IOException ignored) {
			// Any read error returns null rather than a partial list; readMap checks for this.
			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ignored) { }
			}
		}
		return list.toArray(new String[list.size()]);
	}

	public static Map<String, String> readMap(final File mapFile) {
		InputStream mapStream = null;
		try {
			mapStream = new FileInputStream(mapFile);
			return readMap(mapStream);
		} catch (FileNotFoundException e) {
			// A missing file yields an empty map; otherwise readLines closes the stream through
			// its reader.
			return new HashMap<String, String>();
		}
	}

	public static Map<String, String> readMap(final InputStream mapStream) {
		final Map<String, String> map = new HashMap<String, String>();

		final String[] lines = readLines(mapStream);
		// readLines returns null when reading fails
		if (lines == null) {
			return map;
		}
		for (final String line : lines) {
			// Splits on every colon and keeps only the first two trimmed tokens: "time: 12:30"
			// gives key "time" with value "12". Lines without a colon are skipped, and a repeated
			// key keeps its last value.
			final String[] tokens = line.split(":");
			if (tokens.length < 2) {
				continue;
			}
			for (int i = 0; i < tokens.length; i++) {
				tokens[i] = tokens[i].trim();
			}
			map.put(tokens[0], tokens[1]);
		}
		return map;
	}

	public static final String VIDEO_FILENAME_PREFIX = "video_";
	public static final String VIDEO_FILENAME_EXTENSION = ".mp4";
	public static final String SCREENSHOT_FILENAME_PREFIX = "screen_";
	public static final String OVERLAY_FILENAME_PREFIX = "screen_overlay_";
	public static final String MERGED_FILENAME_PREFIX = "merged_";
	public static final String SCREENSHOT_FILENAME_EXTENSION = ".png";

	public static String getRandomName(String prefix, String suffix) {
		if (suffix == null) {
			suffix = "";
		}
		if (prefix == null) {
			prefix = "";
		}
		// A null prefix or suffix becomes empty; ("video_", ".mp4") gives video_ plus the random
		// part plus .mp4.
		return prefix + Strings.randomString() + suffix;
	}

	public static String createRandomVideoName() {
		return getRandomName(VIDEO_FILENAME_PREFIX, VIDEO_FILENAME_EXTENSION);
	}

	public static String createRandomMergedName() {
		return getRandomName(MERGED_FILENAME_PREFIX, SCREENSHOT_FILENAME_EXTENSION);
	}

	public static String getScreenshotFilename() {
		return getRandomName(SCREENSHOT_FILENAME_PREFIX, SCREENSHOT_FILENAME_EXTENSION);
	}

	public static String createRandomOverlayName() {
		return getRandomName(OVERLAY_FILENAME_PREFIX, SCREENSHOT_FILENAME_EXTENSION);
	}

	public static String getExtension(String url) {
		if (url == null) {
			return null;
		}
		int startIndex = url.lastIndexOf('.');
		// The result includes the dot: "a.b.png" gives ".png", a name with no dot gives "", and
		// null gives null. A dot in a directory part also counts.
		return startIndex == -1? "": url.substring(startIndex);
	}
}
