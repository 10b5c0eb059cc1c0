// Stand-in for GalleryFinal: hands off to Android's image picker or camera through PickPhotoActivity.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryFinal {
	static CoreConfig coreConfig;
	// the request in progress (one at a time)
	static int requestCode;
	static boolean camera;
	static File cameraFile;
	static FunctionConfig functionConfig;
	private static OnHanlderResultCallback callback;

	public interface OnHanlderResultCallback {
		void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

		void onHanlderFailure(int requestCode, String errorMsg);
	}

	public static void init(CoreConfig config) {
		coreConfig = config;
	}

	public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
		open(requestCode, false, config, callback);
	}

	public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
		open(requestCode, true, config, callback);
	}

	private static void open(int code, boolean useCamera, FunctionConfig config, OnHanlderResultCallback cb) {
		if (coreConfig == null) {
			if (cb != null) {
				cb.onHanlderFailure(code, "请先初始化GalleryFinal");
			}
			return;
		}
		requestCode = code;
		camera = useCamera;
		cameraFile = null;
		functionConfig = config;
		callback = cb;
		Context context = coreConfig.context;
		Intent intent = new Intent(context, PickPhotoActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	// Called on the main thread by PickPhotoActivity: a file path, or null and the reason.
	static void deliver(String path, String errorMsg) {
		OnHanlderResultCallback cb = callback;
		callback = null;
		if (cb == null) {
			return;
		}
		if (path != null) {
			PhotoInfo info = new PhotoInfo();
			info.setPhotoPath(path);
			List<PhotoInfo> list = new ArrayList<>();
			list.add(info);
			cb.onHanlderSuccess(requestCode, list);
		} else {
			cb.onHanlderFailure(requestCode, errorMsg);
		}
	}
}
