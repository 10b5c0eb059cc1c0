// Stand-in for GalleryFinal's PauseOnScrollListener: pauses image loading while a list scrolls or flings.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.widget.AbsListView;

public abstract class PauseOnScrollListener implements AbsListView.OnScrollListener {
	private final boolean pauseOnScroll;
	private final boolean pauseOnFling;
	Activity activity;

	public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
		this.pauseOnScroll = pauseOnScroll;
		this.pauseOnFling = pauseOnFling;
	}

	// the Activity of the CoreConfig this listener was set on
	public Activity getActivity() {
		return activity;
	}

	public abstract void resume();

	public abstract void pause();

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		boolean paused = (scrollState == SCROLL_STATE_TOUCH_SCROLL && pauseOnScroll)
				|| (scrollState == SCROLL_STATE_FLING && pauseOnFling);
		if (paused) {
			pause();
		} else {
			resume();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
