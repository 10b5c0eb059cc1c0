// Stand-in for GalleryFinal's ThemeConfig: the picker is Android's own, so only DEFAULT exists.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
	public static final ThemeConfig DEFAULT = new ThemeConfig();

	private ThemeConfig() {
	}
}
