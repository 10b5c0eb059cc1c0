// Stand-in for GalleryFinal's screens: an invisible Activity that asks Android's picker (ACTION_GET_CONTENT
// image/*) or camera (ACTION_IMAGE_CAPTURE into the take-photo folder) and returns the photo's file path.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PickPhotoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			return; // recreated while the picker is open: its result still comes here
		}
		Intent intent;
		if (GalleryFinal.camera) {
			File folder = GalleryFinal.coreConfig.takePhotoFolder;
			if (folder == null || !(folder.isDirectory() || folder.mkdirs())) {
				done(null, "无法创建拍照目录");
				return;
			}
			GalleryFinal.cameraFile = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(GalleryFinal.cameraFile));
		} else {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			intent.addCategory(Intent.CATEGORY_OPENABLE);
		}
		try {
			startActivityForResult(intent, 1);
		} catch (ActivityNotFoundException e) {
			done(null, GalleryFinal.camera ? "没有可用的相机" : "没有可用的相册");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK) {
			done(null, "已取消");
		} else if (GalleryFinal.camera) {
			File file = GalleryFinal.cameraFile;
			if (file != null && file.length() > 0) {
				done(file.getAbsolutePath(), null);
			} else {
				done(null, "拍照失败");
			}
		} else {
			Uri uri = data == null ? null : data.getData();
			if (uri == null) {
				done(null, "选择图片失败");
			} else if ("file".equals(uri.getScheme())) {
				done(uri.getPath(), null);
			} else {
				try {
					done(copyToCache(uri).getAbsolutePath(), null);
				} catch (IOException | SecurityException e) {
					done(null, "读取图片失败");
				}
			}
		}
	}

	// copies a content: Uri into the edit-photo cache folder (or the app cache when that can't be made)
	private File copyToCache(Uri uri) throws IOException {
		File folder = GalleryFinal.coreConfig.editPhotoCacheFolder;
		if (folder == null || !(folder.isDirectory() || folder.mkdirs())) {
			folder = getCacheDir();
		}
		File file = new File(folder, "pick_" + System.currentTimeMillis() + ".jpg");
		try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
			if (in == null) {
				throw new IOException("no stream for " + uri);
			}
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		}
		return file;
	}

	private void done(String path, String errorMsg) {
		GalleryFinal.deliver(path, errorMsg);
		finish();
	}
}
