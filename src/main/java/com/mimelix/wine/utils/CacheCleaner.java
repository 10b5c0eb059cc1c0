/*
 * Sums and empties the app's internal and external cache folders. sizeOf walks the tree adding up
 * file lengths, delete walks it the same way removing entries, and formatSize turns the byte total
 * into a short label. Both public methods cover both folders, and either folder may be null or
 * missing.
 */
package com.mimelix.wine.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 计算和清除应用缓存（内部与外部缓存目录）
 */
public class CacheCleaner {

	public static String getTotalCacheSize(Context context) {
		// getExternalCacheDir returns null when external storage is unavailable; sizeOf counts
		// that case as 0.
		long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
		return formatSize(size);
	}

	public static void clearAllCache(Context context) {
		delete(context.getCacheDir());
		delete(context.getExternalCacheDir());
	}

	private static long sizeOf(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	/** 删除目录下的所有内容，目录本身保留 */
	private static void delete(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			delete(child);
			// Each child is emptied first because File.delete fails on a directory that is not
			// empty.
			child.delete();
		}
	}

	private static String formatSize(long size) {
		DecimalFormat df = new DecimalFormat("0.##");
		double kb = size / 1024.0;
		if (kb < 1) {
			// Anything under 1024 bytes shows as 0K. For example, 1536 bytes gives kb 1.5 and
			// prints 1.5K, while 3145728 bytes gives 3072 kb and prints 3M.
			return "0K";
		} else if (kb < 1024) {
			return df.format(kb) + "K";
		} else if (kb < 1024 * 1024) {
			return df.format(kb / 1024) + "M";
		}
		return df.format(kb / 1024 / 1024) + "G";
	}
}
