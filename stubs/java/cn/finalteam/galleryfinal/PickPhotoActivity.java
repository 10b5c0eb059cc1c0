// Stand-in for GalleryFinal's screens: an invisible Activity that asks Android's picker (ACTION_GET_CONTENT
// image/*) or camera (ACTION_IMAGE_CAPTURE into the take-photo folder) and returns the photo's file path;
// with a forced square crop, the path of the picture's centred square, as a user accepting the crop frame gets it.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
				crop(file.getAbsolutePath());
			} else {
				done(null, "拍照失败");
			}
		} else {
			Uri uri = data == null ? null : data.getData();
			if (uri == null) {
				done(null, "选择图片失败");
			} else if ("file".equals(uri.getScheme())) {
				crop(uri.getPath());
			} else {
				try {
					crop(copyToCache(uri).getAbsolutePath());
				} catch (IOException | SecurityException e) {
					done(null, "读取图片失败");
				}
			}
		}
	}

	// returns the photo, or with setCropSquare and setForceCrop its centred square, saved in the cache folder
	private void crop(String path) {
		FunctionConfig config = GalleryFinal.functionConfig;
		if (config == null || !config.cropSquare || !config.forceCrop) {
			done(path, null);
			return;
		}
		Bitmap photo = BitmapFactory.decodeFile(path);
		if (photo == null) {
			done(null, "读取图片失败");
			return;
		}
		int side = Math.min(photo.getWidth(), photo.getHeight());
		Bitmap square = Bitmap.createBitmap(photo, (photo.getWidth() - side) / 2, (photo.getHeight() - side) / 2, side, side);
		File file = new File(cacheFolder(), "crop_" + System.currentTimeMillis() + ".png");
		try (OutputStream out = new FileOutputStream(file)) {
			square.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			done(null, "裁剪图片失败");
			return;
		}
		done(file.getAbsolutePath(), null);
	}

	// the edit-photo cache folder, or the app cache when that can't be made
	private File cacheFolder() {
		File folder = GalleryFinal.coreConfig.editPhotoCacheFolder;
		return folder != null && (folder.isDirectory() || folder.mkdirs()) ? folder : getCacheDir();
	}

	// copies a content: Uri into the cache folder
	private File copyToCache(Uri uri) throws IOException {
		File file = new File(cacheFolder(), "pick_" + System.currentTimeMillis() + ".jpg");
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
