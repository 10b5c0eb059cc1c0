// Stand-in for the Alipay SDK's PayTask (billing): never pays. pay() returns at once, as if the user
// cancelled, in the form  resultStatus={6001};result={};memo={用户取消}
// (fields "key={value}" joined by ';'; resultStatus 9000 would be paid and never comes from here).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static final String RESULT_CANCELLED = "resultStatus={6001};result={};memo={用户取消}";

	public PayTask(Activity activity) {
	}

	// meant to be called off the main thread, as the real one blocks
	public String pay(String orderInfo, boolean showLoading) {
		return RESULT_CANCELLED;
	}
}
