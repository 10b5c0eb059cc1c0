// Stand-in for okhttputils' OkHttpUtils: a GET download on okhttp3, results posted to the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
	private static final OkHttpClient CLIENT = new OkHttpClient();

	public static GetBuilder get() {
		return new GetBuilder();
	}

	public static class GetBuilder {
		private String url;

		public GetBuilder url(String url) {
			this.url = url;
			return this;
		}

		public RequestCall build() {
			return new RequestCall(new Request.Builder().url(url).get().build());
		}
	}

	public static class RequestCall {
		private final Request request;

		RequestCall(Request request) {
			this.request = request;
		}

		// Runs the request in the background; the callback hears back on the main thread.
		public void execute(final FileCallBack callback) {
			final Handler main = new Handler(Looper.getMainLooper());
			// Callbacks always get id 0 here and never get onBefore or onAfter, while okhttputils
			// passes the id set on the builder and calls both.
			final int id = 0;
			CLIENT.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(final Call call, final IOException e) {
					main.post(() -> callback.onError(call, e, id));
				}

				@Override
				public void onResponse(final Call call, Response response) {
					try {
						if (!response.isSuccessful()) {
							throw new IOException("HTTP " + response.code());
						}
						final File file = callback.saveFile(response, id, main);
						main.post(() -> callback.onResponse(file, id));
					} catch (final IOException e) {
						main.post(() -> callback.onError(call, e, id));
					} finally {
						response.close();
					}
				}
			});
		}
	}
}
