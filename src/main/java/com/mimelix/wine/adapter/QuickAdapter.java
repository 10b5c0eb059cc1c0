/*
 * Fills each address row of a BaseQuickAdapter list from an AddressList.DatasBean. Each row shows
 * the consignee name and phone, a full address joined from province, city, district and street
 * text, and a default-address checkbox. Edit and delete buttons get click handlers that feed the
 * adapter's item-child click listener.
 */
package com.mimelix.wine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimelix.wine.R;
import com.mimelix.wine.model.AddressList;

import java.util.List;

public class QuickAdapter extends BaseQuickAdapter<AddressList.DatasBean> {

    public QuickAdapter(Context context, int layoutResId, List<AddressList.DatasBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressList.DatasBean datasBean) {
            // The address parts are joined with no separator. The checkbox is unchecked only when
            // HA_Istrue equals "0"; any other value checks it, and a null value throws on equals.
            baseViewHolder.setText(R.id.tv_consignee_myaddress, datasBean.getHA_Username())
                    .setText(R.id.tv_tel_myaddress, datasBean.getHA_Usertel())
                    .setText(R.id.tv_addresssDetail_myaddress, datasBean.getHA_Province() + datasBean.getHA_City() + datasBean.getHA_District() + datasBean.getHA_Address())
                    .setChecked(R.id.cb_isDefault_myaddress, datasBean.getHA_Istrue().equals("0") ? false : true)
                    .setOnClickListener(R.id.tv_edit_myaddress, new OnItemChildClickListener())
                    .setOnClickListener(R.id.tv_delete_myaddress, new OnItemChildClickListener());
    }
}
