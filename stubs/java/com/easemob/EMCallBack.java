// Stand-in for EaseMob's EMCallBack: the outcome of an asynchronous chat call.
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onProgress(int progress, String status);

	void onError(int code, String message);
}
