/*
 * Detects Flyme by reflection: getMethod finds a public hasSmartBar on Build and gives true, or
 * throws, which gives false.
 */
package com.mimelix.wine.utils;

import android.os.Build;

import java.lang.reflect.Method;

public final class FlymeUtils {
	
	//检查系统版本是否为Flyme
	public static boolean isFlyme() {
		try {
			final Method method = Build.class.getMethod("hasSmartBar");
			return method != null;
		} catch (final Exception e) {
			return false;
		}
	}
}
