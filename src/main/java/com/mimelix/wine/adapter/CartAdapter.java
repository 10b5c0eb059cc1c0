/*
 * Binds shopping-cart rows to the item_cart_list layout and keeps a select-all CheckBox and two
 * total labels in step with each row's checked state. Tapping a row toggles its checked flag,
 * re-syncs the select-all box and recomputes the totals. Changing a row's count updates the item,
 * recomputes the totals and sends the new count through KsoapUtils. delCart removes every checked
 * row locally and asks the server to delete it, and the totals count only checked rows.
 */
package com.mimelix.wine.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimelix.wine.R;
import com.mimelix.wine.common.NumChangedListener;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.entity.ShoppingCart;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;
import com.mimelix.wine.widgets.NumEditText;
import com.mimelix.wine.widgets.SquareImageView;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public class CartAdapter extends SimpleAdapter<ShoppingCart> implements BaseAdapter.OnItemClickListener {
    public static final String TAG = "CartAdapter";
    private CheckBox checkBox;
    private TextView textViewPrice;
    private TextView textViewPoint;

    public CartAdapter(Context context, List<ShoppingCart> datas, CheckBox checkBox, TextView tvPrice
            , TextView tvPoint) {
        // The two text views are assigned before showTotalPrice runs, because it writes into them.
        super(context, R.layout.item_cart_list, datas);
        setCheckBox(checkBox);
        this.textViewPrice = tvPrice;
        this.textViewPoint = tvPoint;
        setOnItemClickListener(this);
        showTotalPrice();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final ShoppingCart item) {
        viewHolder.getTextView(R.id.text_title).setText(item.getHCS_Name());
        viewHolder.getTextView(R.id.text_point).setText("积分:" + item.getHCS_Integral());
        viewHolder.getTextView(R.id.text_price).setText("¥" + item.getHCS_Price());
        // Users with this stored role see an empty points text on the row.
        if(SPUtils.get(context,"HP_Role","").equals("不分销")){
            viewHolder.getTextView(R.id.text_point).setText("");
        }
        SquareImageView imageView = (SquareImageView) viewHolder.getView(R.id.iv_item_cart);
        //显示图片,建议使用Glide，Fresco
        Glide.with(context).load(item.getHJPI_Image())
                .fitCenter()
                .into(imageView);
        final CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.checkbox);
        checkBox.setChecked(item.isChecked());//isChecked应该写在这里

        final NumEditText numEditText = (NumEditText) viewHolder.getView(R.id
                .net_product_count_cart);
        // The tag marks which item this row view currently shows. The listener below writes the
        // count only while the tag still equals its item.
        numEditText.setTag(item);
        int num = (int) Double.parseDouble(item.getHCS_Firstcount());
        numEditText.setNum(num);
        numEditText.setNumChangedListener(new NumChangedListener() {
            @Override
            public void numchanged(int num) {
                if (numEditText.getTag().equals(item)) {
                    item.setHCS_Firstcount(num + "");
                }

                showTotalPrice();
                // HP_ID falls back to 0 when none is stored.
                updateCart(item.getHCS_ID(), num, (int) SPUtils.get(context, "HP_ID", 0));
                Log.i(TAG, "numchanged: hcs id is " + item.getHCS_ID() + ", num is " + num);

            }
        });
    }


    //计算总价钱
    private float getTotalPrice() {
        // Adds count times price for each checked item. For example, 2 at 9.5 and 1 at 30 give
        // 49.0. Both fields are parsed from strings on every call, so a non-numeric value throws
        // NumberFormatException.
        float sum = 0;
        // A null or empty list gives 0.
        if (!hasData()) {
            return sum;
        }
        for (ShoppingCart shopCart : datas) {
            if (shopCart.isChecked()) {
                sum += (Double.parseDouble(shopCart.getHCS_Firstcount()) * (Double
                        .parseDouble(shopCart.getHCS_Price())));
            }
        }
        return sum;
    }

    //计算总积分
    private float getTotalPoint() {
        // Works like the price total but multiplies each checked item's count by its points.
        float sum = 0;
        if (!hasData()) {
            return sum;
        }
        for (ShoppingCart shopCart : datas) {
            if (shopCart.isChecked()) {
                sum += (Double.parseDouble(shopCart.getHCS_Firstcount()) * (Double
                        .parseDouble(shopCart.getHCS_Integral())));
            }
        }
        return sum;
    }

    //显示总价格
    public void showTotalPrice() {
        float total = getTotalPrice();
        float totalPoint = getTotalPoint();
        // The DecimalFormat groups thousands and keeps two decimals, so 1234.5 shows as 1,234.50,
        // wrapped in a span colored #FF4500.
        textViewPrice.setText(Html.fromHtml("应付 ¥<span style='color:#FF4500'>" + new DecimalFormat("#,##0.00").format(total) + "</span>"), TextView.BufferType.SPANNABLE);
        textViewPoint.setText(Html.fromHtml("积分 <span style='color:#FF4500'>" + new DecimalFormat("#,##0.00").format(totalPoint) + "</span>"), TextView.BufferType.SPANNABLE);

    }

    //return true if datas has data
    private boolean hasData() {
        return datas != null && datas.size() > 0;
    }

    //触发item
    @Override
    public void onItemClick(View view, int position) {
        Log.i(TAG, "onItemClick:position is " + position);
        ShoppingCart shopCart = getItem(position);//不要用data.get(position)
        // The row is redrawn, and then the select-all box and totals are updated from the new
        // state.
        shopCart.setChecked(!shopCart.isChecked());
        notifyItemChanged(position);
        checkListen();
        showTotalPrice();
    }

    private void checkAll() {
        for (ShoppingCart shopCart : datas) {
            if (shopCart.isChecked()) {
                datas.indexOf(shopCart);
            }
        }
    }

    /**
     * The select-all box ends checked only when every item is checked, and the loop stops at the
     * first unchecked item. An empty list makes count and checkNum both 0, so the box is checked.
     */
    private void checkListen() {
        if (datas != null) {
            int count = datas.size();
            int checkNum = 0;
            for (ShoppingCart item : datas) {
                if (!item.isChecked()) {
                    checkBox.setChecked(false);
                    break;
                } else {
                    checkBox.setChecked(true);
                    checkNum++;
                }
            }
            if (count == checkNum) {
                checkBox.setChecked(true);
            }
        }
    }

    //全选和反选
    public void checkAll_None(boolean isChecked) {
        // Only updates the items and notifies each row. Callers recompute the totals afterwards,
        // as the select-all listener does.
        int position = 0;
        if (hasData()) {
            for (ShoppingCart shopCart : datas) {
                shopCart.setChecked(isChecked);
                notifyItemChanged(position);
                position++;
            }
        }
    }

    //删除数据
    public void delCart() {
        if (hasData()) {
            Iterator<ShoppingCart> iter = datas.iterator();
            while (iter.hasNext()) {
                ShoppingCart shopCart = iter.next();
                if (shopCart.isChecked()) {
                    // The index is taken before iter.remove, so notifyItemRemoved gets the row's
                    // position at the moment of removal. Each later item is looked up again after
                    // earlier removals have shifted it.
                    int position = datas.indexOf(shopCart);
                    deleteCart(datas.get(position).getHCS_ID());
                    iter.remove();
                    notifyItemRemoved(position);
                }
            }
        }
    }

    public void setCheckBox(final CheckBox checkBox) {
        this.checkBox = checkBox;
        // A click has already flipped the box, so its new state is applied to every item before
        // the totals are redrawn.
        this.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAll_None(checkBox.isChecked());
                showTotalPrice();
            }
        });
    }

    /**
     * The id and count are sent with a trailing comma, and the reply is ignored.
     */
    private void updateCart(String hcs_id, int num, int hp_id) {
        KsoapUtils.call(Constant.UPDATE_CART, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {

            }
        }, new Property("HCS_ID", hcs_id + ","), new Property("FirstCount", num + ","), new
                Property("HP_ID", hp_id));
    }

    /**
     * Sends the id as both HCS_ID and Delcs_ID with a count of "1,", and the reply is only logged.
     */
    private void deleteCart(String hcs_id) {
        KsoapUtils.call(Constant.DELETE_CART, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i(TAG, " deleteCart: " + result);
            }
        }, new Property("HCS_ID", hcs_id + ","), new Property("FirstCount", "1,"), new
                Property("Delcs_ID", hcs_id + ","));
    }

}
