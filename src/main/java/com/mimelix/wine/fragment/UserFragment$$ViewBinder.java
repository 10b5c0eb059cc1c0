/*
 * Connects UserFragment's fields and click handlers to the views of its inflated layout, and later
 * undoes that. bind looks up each id in source through the Finder, casts the view to the field's
 * type and stores it in the fragment. Views that also take clicks get a debounced listener and are
 * recorded on an InnerUnbinder. The returned unbinder may be called once. After that the
 * fragment's bound fields are null and those views no longer reach the fragment through their
 * listeners.
 */
package com.mimelix.wine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

/**
 * The type bound lets this binder accept UserFragment subclasses. It writes the fragment's fields
 * directly, so those fields must stay non-private and the fragment must stay in this package.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> implements ViewBinder<T> {
  /**
   * Views are bound in a fixed sequence. The first id missing from source makes findRequiredView
   * throw and no unbinder is returned, so fields assigned before that point stay set on the
   * target.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as that view is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only feeds the exception message when the id is absent. It names both
    // the field and the handler that this view serves.
    view = finder.findRequiredView(source, R.id.btn_address_userfragment, "field 'btnAddressUser' and method 'onClick'");
    // castView casts to the type of the target field, so a layout view of another class fails here
    // rather than later, when the fragment uses it.
    target.btnAddressUser = finder.castView(view, R.id.btn_address_userfragment, "field 'btnAddressUser'");
    // Kept on the unbinder so the listener can still be removed after the fragment's own field has
    // been cleared.
    unbinder.btnAddressUserfragmentView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one's turn on
    // the main thread has finished, so a fast double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Only this view uses the no-argument onClick, which opens the address screen for a
        // result. Every other listener below passes the clicked view to the shared onClick(View)
        // switch.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_settings_user, "field 'ivSettingsUser' and method 'onClick'");
    target.ivSettingsUser = finder.castView(view, R.id.iv_settings_user, "field 'ivSettingsUser'");
    unbinder.ivSettingsUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onClick(View) picks its action from p0.getId(), so any id bound this way must also
        // appear in that method's @OnClick list and in its switch.
        target.onClick(p0);
      }
    });
    // Display-only view: it gets no listener, so it is not recorded on the unbinder, and unbind
    // only nulls the field.
    view = finder.findRequiredView(source, R.id.iv_head_user, "field 'ivHeadUser'");
    target.ivHeadUser = finder.castView(view, R.id.iv_head_user, "field 'ivHeadUser'");
    view = finder.findRequiredView(source, R.id.btn_username_user, "field 'btnUsernameUser' and method 'onClick'");
    target.btnUsernameUser = finder.castView(view, R.id.btn_username_user, "field 'btnUsernameUser'");
    unbinder.btnUsernameUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_head_user, "field 'llHeadUser'");
    target.llHeadUser = finder.castView(view, R.id.ll_head_user, "field 'llHeadUser'");
    view = finder.findRequiredView(source, R.id.iv_pay_user, "field 'ivPayUser'");
    target.ivPayUser = finder.castView(view, R.id.iv_pay_user, "field 'ivPayUser'");
    view = finder.findRequiredView(source, R.id.ll_pay_user, "field 'llPayUser' and method 'onClick'");
    target.llPayUser = finder.castView(view, R.id.ll_pay_user, "field 'llPayUser'");
    unbinder.llPayUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_deliver_user, "field 'ivDeliverUser'");
    target.ivDeliverUser = finder.castView(view, R.id.iv_deliver_user, "field 'ivDeliverUser'");
    view = finder.findRequiredView(source, R.id.ll_deliver_user, "field 'llDeliverUser' and method 'onClick'");
    target.llDeliverUser = finder.castView(view, R.id.ll_deliver_user, "field 'llDeliverUser'");
    unbinder.llDeliverUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_receive_user, "field 'ivReceiveUser'");
    target.ivReceiveUser = finder.castView(view, R.id.iv_receive_user, "field 'ivReceiveUser'");
    view = finder.findRequiredView(source, R.id.ll_receive_user, "field 'llReceiveUser' and method 'onClick'");
    target.llReceiveUser = finder.castView(view, R.id.ll_receive_user, "field 'llReceiveUser'");
    unbinder.llReceiveUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_comment_user, "field 'ivCommentUser'");
    target.ivCommentUser = finder.castView(view, R.id.iv_comment_user, "field 'ivCommentUser'");
    view = finder.findRequiredView(source, R.id.ll_comment_user, "field 'llCommentUser' and method 'onClick'");
    target.llCommentUser = finder.castView(view, R.id.ll_comment_user, "field 'llCommentUser'");
    unbinder.llCommentUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_profit_user, "field 'llProfitUser' and method 'onClick'");
    target.llProfitUser = finder.castView(view, R.id.ll_profit_user, "field 'llProfitUser'");
    unbinder.llProfitUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collection_user, "field 'llCollectionUser' and method 'onClick'");
    target.llCollectionUser = finder.castView(view, R.id.ll_collection_user, "field 'llCollectionUser'");
    unbinder.llCollectionUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tutor_user, "field 'llTutorUser' and method 'onClick'");
    target.llTutorUser = finder.castView(view, R.id.ll_tutor_user, "field 'llTutorUser'");
    unbinder.llTutorUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_group_user, "field 'llGroupUser' and method 'onClick'");
    target.llGroupUser = finder.castView(view, R.id.ll_group_user, "field 'llGroupUser'");
    unbinder.llGroupUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kefu_user, "field 'llKefuUser' and method 'onClick'");
    target.llKefuUser = finder.castView(view, R.id.ll_kefu_user, "field 'llKefuUser'");
    unbinder.llKefuUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_signed_user, "field 'btnSignedUser' and method 'onClick'");
    target.btnSignedUser = finder.castView(view, R.id.btn_signed_user, "field 'btnSignedUser'");
    unbinder.btnSignedUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order4types_user, "field 'llOrder4typesUser' and method 'onClick'");
    target.llOrder4typesUser = finder.castView(view, R.id.ll_order4types_user, "field 'llOrder4typesUser'");
    unbinder.llOrder4typesUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_user, "field 'llOrderUser' and method 'onClick'");
    target.llOrderUser = finder.castView(view, R.id.ll_order_user, "field 'llOrderUser'");
    unbinder.llOrderUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cover_layout, "field 'coverLayout' and method 'onClick'");
    target.coverLayout = finder.castView(view, R.id.cover_layout, "field 'coverLayout'");
    unbinder.coverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is declared as a plain View, so no cast is needed and the found view is assigned
    // directly.
    view = finder.findRequiredView(source, R.id.profit_top_line, "field 'profitTopLine'");
    target.profitTopLine = view;
    // The caller keeps this object and calls unbind on it when the views go away.
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can supply an InnerUnbinder subclass whose unbind(T)
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment and each view that got a click listener: exactly the sixteen view fields
   * assigned in bind.
   */
  protected static class InnerUnbinder<T extends UserFragment> implements Unbinder {
    /**
     * Becomes null once unbind has run, and serves as the already-cleared marker.
     */
    private T target;

    /**
     * Package-private so that bind can fill them. Each one is set in bind before the unbinder is
     * returned, so unbind(T) assumes none of them is null.
     */
    View btnAddressUserfragmentView;
    View ivSettingsUserView;
    View btnUsernameUserView;
    View llPayUserView;
    View llDeliverUserView;
    View llReceiveUserView;
    View llCommentUserView;
    View llProfitUserView;
    View llCollectionUserView;
    View llTutorUserView;
    View llGroupUserView;
    View llKefuUserView;
    View btnSignedUserView;
    View llOrder4typesUserView;
    View llOrderUserView;
    View coverLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the cleared check and the reset of target always wrap the overridable unbind(T).
     */
    @Override public final void unbind() {
      // A second call fails here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected even while this unbinder is still
      // held.
      target = null;
    }

    /**
     * Each listener is removed before the matching field is nulled. The anonymous listeners
     * capture target, so a listener left on a view that outlives the fragment would keep the
     * fragment reachable.
     */
    protected void unbind(T target) {
      btnAddressUserfragmentView.setOnClickListener(null);
      target.btnAddressUser = null;
      ivSettingsUserView.setOnClickListener(null);
      target.ivSettingsUser = null;
      target.ivHeadUser = null;
      btnUsernameUserView.setOnClickListener(null);
      target.btnUsernameUser = null;
      target.llHeadUser = null;
      target.ivPayUser = null;
      llPayUserView.setOnClickListener(null);
      target.llPayUser = null;
      target.ivDeliverUser = null;
      llDeliverUserView.setOnClickListener(null);
      target.llDeliverUser = null;
      target.ivReceiveUser = null;
      llReceiveUserView.setOnClickListener(null);
      target.llReceiveUser = null;
      target.ivCommentUser = null;
      llCommentUserView.setOnClickListener(null);
      target.llCommentUser = null;
      llProfitUserView.setOnClickListener(null);
      target.llProfitUser = null;
      llCollectionUserView.setOnClickListener(null);
      target.llCollectionUser = null;
      llTutorUserView.setOnClickListener(null);
      target.llTutorUser = null;
      llGroupUserView.setOnClickListener(null);
      target.llGroupUser = null;
      llKefuUserView.setOnClickListener(null);
      target.llKefuUser = null;
      btnSignedUserView.setOnClickListener(null);
      target.btnSignedUser = null;
      llOrder4typesUserView.setOnClickListener(null);
      target.llOrder4typesUser = null;
      llOrderUserView.setOnClickListener(null);
      target.llOrderUser = null;
      coverLayoutView.setOnClickListener(null);
      target.coverLayout = null;
      target.profitTopLine = null;
    }
  }
}
