/*
 * Reuses the add-address form to edit one address, identified by the HA_ID extra. onCreate loads
 * that address and fills the inherited fields. save then sends the same form to the update
 * service, with ha_id as the leading parameter in place of HP_ID.
 */
package com.mimelix.wine.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.model.Address;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;

/**
 * 编辑地址：按 HA_ID 读取地址，保存后返回
 */
public class EditAddressActivity extends AddAddressActivity {

    private String haId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.bar_title)).setText("编辑地址");
        // This is null when the extra is absent, and it is passed as-is to both the load and the
        // update.
        haId = getIntent().getStringExtra("HA_ID");
        KsoapUtils.call(Constant.ADDRESS, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null) {
                    Address address = new Gson().fromJson(result, Address.class);
                    if ("true".equals(address.getIsok())) {
                        Address.DataBean data = address.getData();
                        etName.setText(data.getHA_Username());
                        etPhone.setText(data.getHA_Usertel());
                        etProvince.setText(data.getHA_Province());
                        etCity.setText(data.getHA_City());
                        etDistrict.setText(data.getHA_District());
                        etDetail.setText(data.getHA_Address());
                        // Any HA_Istrue other than "0", including null, checks the default box;
                        // this matches the "1" or "0" that addressProperties sends back.
                        cbDefault.setChecked(!"0".equals(data.getHA_Istrue()));
                    }
                }
            }
        }, new Property("ha_id", haId));
    }

    @Override
    protected void save() {
        KsoapUtils.call(Constant.ADDRESS_UPDATE, new SaveCallBack(), addressProperties(new Property("ha_id", haId)));
    }
}
