// Stand-in for GalleryFinal's FunctionConfig: keeps the options it is given.
package cn.finalteam.galleryfinal;

public class FunctionConfig {
	boolean enableEdit, enableRotate, enableCrop, cropSquare, forceCrop, enableCamera, enablePreview;

	public static class Builder {
		private final FunctionConfig config = new FunctionConfig();

		public Builder setEnableEdit(boolean b) {
			config.enableEdit = b;
			return this;
		}

		public Builder setEnableRotate(boolean b) {
			config.enableRotate = b;
			return this;
		}

		public Builder setEnableCrop(boolean b) {
			config.enableCrop = b;
			return this;
		}

		public Builder setCropSquare(boolean b) {
			config.cropSquare = b;
			return this;
		}

		public Builder setForceCrop(boolean b) {
			config.forceCrop = b;
			return this;
		}

		public Builder setEnableCamera(boolean b) {
			config.enableCamera = b;
			return this;
		}

		public Builder setEnablePreview(boolean b) {
			config.enablePreview = b;
			return this;
		}

		public FunctionConfig build() {
			return config;
		}
	}
}
