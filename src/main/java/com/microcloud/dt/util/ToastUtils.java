/*
 * Shows a long toast from either a literal message or a string resource id; the two overloads
 * differ only in how the text is given.
 */
package com.microcloud.dt.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtils {

	public static void showLong(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static void showLong(Context context, @StringRes int message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
