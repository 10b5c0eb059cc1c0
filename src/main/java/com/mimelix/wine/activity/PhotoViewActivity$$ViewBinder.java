/*
 * Fills PhotoViewActivity's view fields from the source by id. bind finds each required view,
 * casts it to the field's type and stores it on the target, then returns an InnerUnbinder that
 * nulls the same fields. No click listeners are attached here, so the unbinder keeps no views of
 * its own and unbind only clears fields.
 */
package com.mimelix.wine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity$$ViewBinder<T extends com.mimelix.wine.activity.PhotoViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails if the id is absent from the source, with the quoted field name in the
    // error; castView fails likewise if the view isn't of the field's type.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.progressbar_photo_view, "field 'progressbarPhotoView'");
    target.progressbarPhotoView = finder.castView(view, R.id.progressbar_photo_view, "field 'progressbarPhotoView'");
    view = finder.findRequiredView(source, R.id.frame_photoview, "field 'framePhotoview'");
    target.framePhotoview = finder.castView(view, R.id.frame_photoview, "field 'framePhotoview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mimelix.wine.activity.PhotoViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because target is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivPhoto = null;
      target.back = null;
      target.barTitle = null;
      target.progressbarPhotoView = null;
      target.framePhotoview = null;
    }
  }
}
