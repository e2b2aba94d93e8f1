package com.velvetro.utils.common.helpers;

import android.text.TextUtils;
import android.util.Log;

import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.common.managers.FileManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.NoSuchElementException;

/**
 * This class allows to log all data which going throw applications. Be sure
 * that {@link PIUtilCore#DEBUG} flag is true.
 * 
 * @see PIUtilCore#DEBUG
 * 
 */
public final class Logger {

    /**
     * SimpleDateFormat is not thread-safe. The synchronized f(File...) is its only user.
     */
    private static final String TAG = "Logger";
	private static final SimpleDateFormat PREFIX_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	/**
	 * Sends a Log.d message, if DEBUG is set to true.
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void d(String tag, String msg) {
		if (PIUtilCore.DEBUG) {
			Log.d(tag, msg);
		}
	}

	/**
	 * Sends a Log.d message with thowable, if DEBUG is set to true.
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static void d(String tag, String msg, Throwable tr) {
		if (PIUtilCore.DEBUG) {
			Log.d(tag, msg, tr);
		}
	}

	/**
	 * Sends a Log.e message, if DEBUG is set to true.
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void e(String tag, String msg) {
		if (PIUtilCore.DEBUG) {
			Log.e(tag, msg);
		}
	}

	/**
	 * Sends a Log.e message with throwable, if DEBUG is set to true.
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static void e(String tag, String msg, Throwable tr) {
		if (PIUtilCore.DEBUG) {
			Log.e(tag, msg, tr);
		}
	}

	/**
	 * Sends a Log.i message, if DEBUG is set to true.
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void i(String tag, String msg) {
		if (PIUtilCore.DEBUG) {
			Log.i(tag, msg);
		}
	}

	/**
	 * Sends a Log.i message with throwable, if DEBUG is set to true.
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static void i(String tag, String msg, Throwable tr) {
		if (PIUtilCore.DEBUG) {
			Log.i(tag, msg, tr);
		}
	}

	/**
	 * Sends a Log.v message, if DEBUG is set to true.
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void v(String tag, String msg) {
		if (PIUtilCore.DEBUG) {
			Log.v(tag, msg);
		}
	}

	/**
	 * Sends a Log.v message with throwable, if DEBUG is set to true.
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static void v(String tag, String msg, Throwable tr) {
		if (PIUtilCore.DEBUG) {
			Log.v(tag, msg, tr);
		}
	}

	/**
	 * Sends a Log.w message, if DEBUG is set to true.
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void w(String tag, String msg) {
		if (PIUtilCore.DEBUG) {
			Log.w(tag, msg);
		}
	}

	/**
	 * Sends a Log.w message with throwable, if DEBUG is set to true.
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static void w(String tag, String msg, Throwable tr) {
		if (PIUtilCore.DEBUG) {
			Log.w(tag, msg, tr);
		}
	}

	/**
	 * Appends inputted string to the temp file with some name, if needed.
	 *
	 * @param sourceFileName
	 * @param line
	 * @param maxLinesCount
	 */
	public static void f(String sourceFileName, String line, int maxLinesCount) {
		// The path goes through the FileManager temp file, and nothing is written unless that file
		// already exists.
		f(FileManager.getInstance().getTempFile(sourceFileName), line, maxLinesCount);
	}

	/**
	 * Appends inputted string to the source file you need. Also you need to set maximum lines of file.
	 * If specified amount of lines is capped writing to a file only results in more recent lines being kept.
	 * @param file
	 * @param line
	 * @param maxLinesCount
	 */
	public synchronized static void f(File file, String line, int maxLinesCount) {
		// Holding the class lock keeps two writers from interleaving the read and rewrite of a
		// file. A missing file is skipped and never created.
		if (file != null && file.exists()) {
			InputStream inputStream = null;
			String readData[] = null;

			try {
				inputStream = new FileInputStream(file);
				// An empty file makes the Scanner throw NoSuchElementException, which leaves
				// readData null.
				String readString = StreamUtils.loadString(inputStream);
				// split it by new lines and count
				readData = readString.split("\n");
			} catch(NoSuchElementException ex){
				// the file is empty
			} catch (FileNotFoundException e) {
				e(TAG, null, e);
			} finally {
				StreamUtils.silentClose(inputStream);
			}

			// Drops enough old lines to leave room for the new one. Example: 10 lines with
			// maxLinesCount 5 gives linesToIgnore 6, so 4 old lines remain plus the new one.
			int linesToIgnore = 0;
			if (null != readData) {
				// maximum lines of file
				if (readData.length >= maxLinesCount) {
					// get lines count of file which will be ignored
					linesToIgnore = readData.length - maxLinesCount + 1;
				}
			}

			DataOutputStream outputStream = null;
			try {
				// FileOutputStream truncates the file, so every kept line must be written back
				// before the new one.
				outputStream = new DataOutputStream(new FileOutputStream(file));

				String newLine = System.getProperty("line.separator");
				if (null != readData) {
					for (String info : readData) {
						linesToIgnore--;
						// Empty lines are skipped, yet they still count toward linesToIgnore.
						if (linesToIgnore < 0 && !TextUtils.isEmpty(info)) {
							// writeBytes keeps only the low byte of each char, so text outside
							// Latin-1 is mangled.
							outputStream.writeBytes(info);
							outputStream.writeBytes(newLine);
						}
					}
				}
				d(TAG, "Write file(" + file.getName() + ") line: " + line);
				outputStream.writeBytes("[" + PREFIX_DATE_FORMAT.format(new Date()) + "] " + line);
				outputStream.writeBytes(newLine);
			} catch (FileNotFoundException e) {
				e(TAG, null, e);
			} catch (IOException e) {
				e(TAG, null, e);
			} finally {
				StreamUtils.silentClose(outputStream);
			}
		}
	}
}
