// Stand-in for GalleryFinal's CoreConfig: keeps the context, folders and listeners it is given.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Context;

import java.io.File;

public class CoreConfig {
	final Context context;
	final ImageLoader imageLoader;
	final ThemeConfig themeConfig;
	FunctionConfig functionConfig;
	File editPhotoCacheFolder;
	File takePhotoFolder;
	PauseOnScrollListener pauseOnScrollListener;
	boolean noAnimation;

	private CoreConfig(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
		this.context = context;
		this.imageLoader = imageLoader;
		this.themeConfig = themeConfig;
	}

	public static class Builder {
		private final CoreConfig config;

		public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
			config = new CoreConfig(context, imageLoader, themeConfig);
		}

		public Builder setFunctionConfig(FunctionConfig functionConfig) {
			config.functionConfig = functionConfig;
			return this;
		}

		public Builder setEditPhotoCacheFolder(File folder) {
			config.editPhotoCacheFolder = folder;
			return this;
		}

		public Builder setTakePhotoFolder(File folder) {
			config.takePhotoFolder = folder;
			return this;
		}

		public Builder setPauseOnScrollListener(PauseOnScrollListener listener) {
			config.pauseOnScrollListener = listener;
			if (listener != null && config.context instanceof Activity) {
				listener.activity = (Activity) config.context;
			}
			return this;
		}

		public Builder setNoAnimcation(boolean noAnimation) {
			config.noAnimation = noAnimation;
			return this;
		}

		public CoreConfig build() {
			return config;
		}
	}
}
