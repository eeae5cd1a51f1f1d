/*
 * Keeps the current progress dialog in a static field so any screen can close it; confirm dialogs
 * are built fresh on each call and are not tracked.
 */
package com.microcloud.dt.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * One progress dialog at a time, and the confirm dialogs of the app.
 */
public class DialogUtils {

	private static ProgressDialog progressDialog;

	public static void showProgress(Context context) {
		// Closing first means a second showProgress replaces the open dialog instead of stacking
		// another.
		closeProgress();
		progressDialog = ProgressDialog.show(context, null, null, true);
	}

	public static void closeProgress() {
		if(progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Cancel passes no listener, so it only dismisses the dialog.
	 */
	public static void showConfirmCancelDialog(Context context, String title, String message, DialogInterface.OnClickListener onConfirm) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, onConfirm)
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
