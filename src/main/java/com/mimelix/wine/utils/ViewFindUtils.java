/*
 * Looks up a view by id under the given root and returns null when nothing matches.
 */
package com.mimelix.wine.utils;

import android.view.View;

public class ViewFindUtils {
	public static View find(View root, int id) {
		return root.findViewById(id);
	}
}
