/*
 * Connects each view field of GoodsDetailsActivity to its view in the layout, routes the clicks of
 * five views to the activity's onClick handlers, and returns an unbinder that undoes both. bind
 * looks up every id through the Finder, casts the view to the field's declared type and stores it
 * on the target. For each clickable id it also records the view on the InnerUnbinder, so the
 * listener can be removed later. InnerUnbinder.unbind clears those listeners and nulls every bound
 * field, and it may run only once, because a second call throws.
 */
package com.mimelix.wine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

/**
 * T is bounded by GoodsDetailsActivity so bind can assign the activity's package-private fields
 * directly, and a subclass of the activity can reuse this binder.
 */
public class GoodsDetailsActivity$$ViewBinder<T extends GoodsDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any lookup, so each clickable view can be recorded on it as soon
    // as it is found; a subclass can change its type through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not found in source, and the quoted description names
    // the field and the method in that failure; lookups run in order, so the first missing id
    // stops binding and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView converts the found view to the field's declared type, here ImageView, and uses the
    // same description if the view is of another type.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Kept on the unbinder because unbind removes the listener through this reference, not through
    // target.back, which it nulls separately.
    unbinder.backView = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, and passes the accepted click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so onClick(View) can switch on its id; that one method
        // serves back, comments, add-to-cart and share.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.banner_goods_detail, "field 'bannerGoodsDetail'");
    target.bannerGoodsDetail = finder.castView(view, R.id.banner_goods_detail, "field 'bannerGoodsDetail'");
    view = finder.findRequiredView(source, R.id.tv_name_goodsdetail, "field 'tvNameGoodsdetail'");
    target.tvNameGoodsdetail = finder.castView(view, R.id.tv_name_goodsdetail, "field 'tvNameGoodsdetail'");
    view = finder.findRequiredView(source, R.id.tv_number_goods, "field 'tvCodeGoods'");
    target.tvCodeGoods = finder.castView(view, R.id.tv_number_goods, "field 'tvCodeGoods'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_point, "field 'tvProductPoint'");
    target.tvProductPoint = finder.castView(view, R.id.tv_product_point, "field 'tvProductPoint'");
    view = finder.findRequiredView(source, R.id.ll_price_goodsdetail, "field 'llPriceGoodsdetail'");
    target.llPriceGoodsdetail = finder.castView(view, R.id.ll_price_goodsdetail, "field 'llPriceGoodsdetail'");
    view = finder.findRequiredView(source, R.id.tv_year_goods, "field 'tvYearGoods'");
    target.tvYearGoods = finder.castView(view, R.id.tv_year_goods, "field 'tvYearGoods'");
    view = finder.findRequiredView(source, R.id.tv_color_goods, "field 'tvColorGoods'");
    target.tvColorGoods = finder.castView(view, R.id.tv_color_goods, "field 'tvColorGoods'");
    view = finder.findRequiredView(source, R.id.tv_degree_goods, "field 'tvDegreeGoods'");
    target.tvDegreeGoods = finder.castView(view, R.id.tv_degree_goods, "field 'tvDegreeGoods'");
    view = finder.findRequiredView(source, R.id.tv_netcontent_goods, "field 'tvNetContentGoods'");
    target.tvNetContentGoods = finder.castView(view, R.id.tv_netcontent_goods, "field 'tvNetContentGoods'");
    view = finder.findRequiredView(source, R.id.ll_store_goodsdetail, "field 'llStoreGoodsdetail'");
    target.llStoreGoodsdetail = finder.castView(view, R.id.ll_store_goodsdetail, "field 'llStoreGoodsdetail'");
    view = finder.findRequiredView(source, R.id.tv_partner_goods, "field 'tvPartnerGoods'");
    target.tvPartnerGoods = finder.castView(view, R.id.tv_partner_goods, "field 'tvPartnerGoods'");
    view = finder.findRequiredView(source, R.id.ll_store_goodsdetail1, "field 'llStoreGoodsdetail1'");
    target.llStoreGoodsdetail1 = finder.castView(view, R.id.ll_store_goodsdetail1, "field 'llStoreGoodsdetail1'");
    // The description names both field and method because this id also receives a click listener;
    // every id described with "and method" is recorded on the unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.iv_check_comment_goods, "field 'ivCheckCommentGoods' and method 'onClick'");
    target.ivCheckCommentGoods = finder.castView(view, R.id.iv_check_comment_goods, "field 'ivCheckCommentGoods'");
    unbinder.ivCheckCommentGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The quantity minus and plus images are bound as fields only; no listener is set on them
    // here.
    view = finder.findRequiredView(source, R.id.iv_product_num_des, "field 'ivProductNumDes'");
    target.ivProductNumDes = finder.castView(view, R.id.iv_product_num_des, "field 'ivProductNumDes'");
    view = finder.findRequiredView(source, R.id.et_product_num, "field 'etProductNum'");
    target.etProductNum = finder.castView(view, R.id.et_product_num, "field 'etProductNum'");
    view = finder.findRequiredView(source, R.id.iv_product_num_add, "field 'ivProductNumAdd'");
    target.ivProductNumAdd = finder.castView(view, R.id.iv_product_num_add, "field 'ivProductNumAdd'");
    // Cast to the custom NumEditText, whose getNum the activity reads for the quantity to buy or
    // add to the cart.
    view = finder.findRequiredView(source, R.id.net_product_count, "field 'netProductCount'");
    target.netProductCount = finder.castView(view, R.id.net_product_count, "field 'netProductCount'");
    view = finder.findRequiredView(source, R.id.tv_product_details, "field 'tvProductDetails'");
    target.tvProductDetails = finder.castView(view, R.id.tv_product_details, "field 'tvProductDetails'");
    view = finder.findRequiredView(source, R.id.tv_product_add_cart, "field 'tvProductAddCart' and method 'onClick'");
    target.tvProductAddCart = finder.castView(view, R.id.tv_product_add_cart, "field 'tvProductAddCart'");
    unbinder.tvProductAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_product_buy, "field 'tvProductBuy'");
    target.tvProductBuy = finder.castView(view, R.id.tv_product_buy, "field 'tvProductBuy'");
    view = finder.findRequiredView(source, R.id.img_test, "field 'imgTest'");
    target.imgTest = finder.castView(view, R.id.img_test, "field 'imgTest'");
    // The collect icon is the only clickable view routed to the no-argument onClick overload.
    view = finder.findRequiredView(source, R.id.iv_collect_goodsDeatil, "field 'ivCollectGoodsDeatil' and method 'onClick'");
    target.ivCollectGoodsDeatil = finder.castView(view, R.id.iv_collect_goodsDeatil, "field 'ivCollectGoodsDeatil'");
    unbinder.ivCollectGoodsDeatilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on; the overload toggles the collected state on its own.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_option_goodsdetail, "field 'llOptionGoodsdetail'");
    target.llOptionGoodsdetail = finder.castView(view, R.id.ll_option_goodsdetail, "field 'llOptionGoodsdetail'");
    view = finder.findRequiredView(source, R.id.tv_feedbackmoney_goodsdetail, "field 'tvFeedbackmoneyGoodsdetail'");
    target.tvFeedbackmoneyGoodsdetail = finder.castView(view, R.id.tv_feedbackmoney_goodsdetail, "field 'tvFeedbackmoneyGoodsdetail'");
    view = finder.findRequiredView(source, R.id.bar_share, "field 'barShare' and method 'onClick'");
    target.barShare = finder.castView(view, R.id.bar_share, "field 'barShare'");
    unbinder.barShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im1, "field 'im1'");
    target.im1 = finder.castView(view, R.id.im1, "field 'im1'");
    view = finder.findRequiredView(source, R.id.im2, "field 'im2'");
    target.im2 = finder.castView(view, R.id.im2, "field 'im2'");
    view = finder.findRequiredView(source, R.id.im3, "field 'im3'");
    target.im3 = finder.castView(view, R.id.im3, "field 'im3'");
    view = finder.findRequiredView(source, R.id.load, "field 'load'");
    target.load = finder.castView(view, R.id.load, "field 'load'");
    view = finder.findRequiredView(source, R.id.ll_goods_details, "field 'llGoodsDetails'");
    target.llGoodsDetails = finder.castView(view, R.id.ll_goods_details, "field 'llGoodsDetails'");
    view = finder.findRequiredView(source, R.id.iv_maintenance, "field 'ivMaintenance'");
    target.ivMaintenance = finder.castView(view, R.id.iv_maintenance, "field 'ivMaintenance'");
    view = finder.findRequiredView(source, R.id.framlayout, "field 'framlayout'");
    target.framlayout = finder.castView(view, R.id.framlayout, "field 'framlayout'");
    // The returned unbinder is the only way to release these bindings; the fields stay set until
    // its unbind runs.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an InnerUnbinder subclass that also
   * clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the five views that received click listeners; the other views need no
   * reference, because releasing them only nulls the target field.
   */
  protected static class InnerUnbinder<T extends GoodsDetailsActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, and that null is what marks the bindings as already
     * cleared.
     */
    private T target;

    View backView;

    View ivCheckCommentGoodsView;

    View tvProductAddCartView;

    View ivCollectGoodsDeatilView;

    View barShareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after the per-field work, so any later call trips the guard
      // above.
      target = null;
    }

    /**
     * Protected so a subclass can clear extra fields and call this to keep these; for each
     * clickable view the listener is removed just before its field is nulled, in the same order as
     * bind.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.bannerGoodsDetail = null;
      target.tvNameGoodsdetail = null;
      target.tvCodeGoods = null;
      target.tvProductPrice = null;
      target.tvProductPoint = null;
      target.llPriceGoodsdetail = null;
      target.tvYearGoods = null;
      target.tvColorGoods = null;
      target.tvDegreeGoods = null;
      target.tvNetContentGoods = null;
      target.llStoreGoodsdetail = null;
      target.tvPartnerGoods = null;
      target.llStoreGoodsdetail1 = null;
      ivCheckCommentGoodsView.setOnClickListener(null);
      target.ivCheckCommentGoods = null;
      target.ivProductNumDes = null;
      target.etProductNum = null;
      target.ivProductNumAdd = null;
      target.netProductCount = null;
      target.tvProductDetails = null;
      tvProductAddCartView.setOnClickListener(null);
      target.tvProductAddCart = null;
      target.tvProductBuy = null;
      target.imgTest = null;
      ivCollectGoodsDeatilView.setOnClickListener(null);
      target.ivCollectGoodsDeatil = null;
      target.llOptionGoodsdetail = null;
      target.tvFeedbackmoneyGoodsdetail = null;
      barShareView.setOnClickListener(null);
      target.barShare = null;
      target.im1 = null;
      target.im2 = null;
      target.im3 = null;
      target.load = null;
      target.llGoodsDetails = null;
      target.ivMaintenance = null;
      target.framlayout = null;
    }
  }
}
