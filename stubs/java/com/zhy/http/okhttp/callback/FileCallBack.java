// Stand-in for okhttputils' FileCallBack: saves the response body as destFileDir/destFileName.
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;

public abstract class FileCallBack {
	private final String destFileDir;
	private final String destFileName;

	public FileCallBack(String destFileDir, String destFileName) {
		this.destFileDir = destFileDir;
		this.destFileName = destFileName;
	}

	public abstract void onError(Call call, Exception e, int id);

	public abstract void onResponse(File response, int id);

	// progress 0..1 of total bytes (total is -1 when the server sends no length)
	public void inProgress(float progress, long total, int id) {
	}

	// Writes the body to the destination file, posting progress to main; called off the main thread.
	public File saveFile(Response response, final int id, Handler main) throws IOException {
		File dir = new File(destFileDir);
		if (!dir.exists() && !dir.mkdirs()) {
			throw new IOException("无法创建目录 " + dir);
		}
		File file = new File(dir, destFileName);
		final long total = response.body().contentLength();
		long done = 0;
		byte[] buf = new byte[8192];
		try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				done += n;
				final float progress = total > 0 ? done * 1f / total : 0f;
				main.post(() -> inProgress(progress, total, id));
			}
		}
		return file;
	}
}
