/*
 * Writes tagged, timestamped log lines either to Logcat or, while file output is on, to a text
 * file under external storage. debug and error both route to appendLog. On first use, appendLog
 * creates the folder and the file and opens a RandomAccessFile kept in a static field. Before each
 * write it seeks to the file's current length, so entries accumulate.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;

public class LogDebug {
	private static String logFolderName = "sns";

	private static String logFileName = "log.txt";

	/**
	 * Built once at class load from the external storage root, so the file lives at that root plus
	 * sns/log.txt.
	 */
	private static final String logDirPath = Environment
			.getExternalStorageDirectory()
			+ File.separator
			+ logFolderName
			+ File.separator;

	private static final String logFilePath = logDirPath + logFileName;
	
	private static RandomAccessFile logWriter = null;

	private static File logFile = null;

	private static boolean writeToFile = true;

	private static boolean loggingEnabled = true;

	/**
	 * Fields are not zero-padded, so a time of five past nine with three seconds prints as 9:5:3.
	 */
	public static String getTimestamp() {
		Calendar instance = Calendar.getInstance();
		instance.setTime(new Date(System.currentTimeMillis()));
		int year = instance.get(Calendar.YEAR);

		// Calendar从0代表1月
		int month = instance.get(Calendar.MONTH) + 1;
		int day = instance.get(Calendar.DATE);
		int hour = instance.get(Calendar.HOUR_OF_DAY);
		int minute = instance.get(Calendar.MINUTE);
		int second = instance.get(Calendar.SECOND);
		StringBuilder sb = new StringBuilder(20);

		sb.append(year).append("-").append(month).append("-").append(day).append(" ").append(hour).append(":")
				.append(minute).append(":").append(second);

		return sb.toString();
	}

	private static void initLogFile(Context conetext) {
		File dir = new File(logDirPath);
		if (!dir.exists()) {
			dir.mkdir();
		}
		logFile = new File(logFilePath);
		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Mode rw neither truncates nor moves to the end, so the three marker bytes below land at
		// offset 0, over the start of any existing file.
		try {
			logWriter = new RandomAccessFile(logFilePath, "rw");
			
			// UTF-8 BOM
			logWriter.write(0xEF);
			logWriter.write(0xBB);
			logWriter.write(0xBF);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void debug(String tag, String msg, Context context) {
		if (loggingEnabled) {
			if (!writeToFile) {
				Log.d(tag, msg);
			} else {
				appendLog(tag, msg, context);
			}
		}
	}

	public static void error(String tag, String msg, Context context) {
		if (loggingEnabled) {
			if (!writeToFile) {
				Log.e(tag, msg);
			} else {
				appendLog(tag, msg, context);
			}
		}
	}

	private static void appendLog(String tag, String msg, Context context) {
		if (logFile == null) {
			initLogFile(context);
		}
		if (logWriter == null) {
			try {
				logWriter = new RandomAccessFile(logFilePath, "rw");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			}
		}
		
		// Entries are appended by seeking to the file length; Integer.parseInt throws
		// NumberFormatException once that length passes Integer.MAX_VALUE.
		int pos = Integer.parseInt(String.valueOf(logFile.length()));
		try {
			logWriter.seek(pos);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			synchronized (logFile) {
				// 加上时间和tag
				msg = new StringBuilder().append(getTimestamp()).append(":").append(tag)
						.append(":").append(msg).toString();
				// getBytes uses the platform default charset, UTF-8 on Android, which matches the
				// byte-order mark written at creation.
				logWriter.write(msg.getBytes());
				logWriter.write("\r\n".getBytes());
			}
		} catch (UnsupportedEncodingException e) {
		} catch (IOException e) {
		}
	}
}
