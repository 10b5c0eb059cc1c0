/*
 * Collects a shipping address in a form and sends it to the server through KsoapUtils, closing the
 * screen when the reply's isok is "true". onClick checks the required fields and then calls save.
 * save puts one leading parameter in front of the shared form list that addressProperties builds.
 * A subclass can reuse the views, the form list and SaveCallBack, and override save to change the
 * service and the leading parameter.
 */
package com.mimelix.wine.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.model.GsonResult;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;

/**
 * 添加地址；编辑地址页面沿用此表单
 */
public class AddAddressActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The form fields are package-visible so EditAddressActivity can fill them with a stored
     * address.
     */
    EditText etName;
    EditText etPhone;
    EditText etProvince;
    EditText etCity;
    EditText etDistrict;
    EditText etDetail;
    CheckBox cbDefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ((TextView) findViewById(R.id.bar_title)).setText("添加地址");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_save_address).setOnClickListener(this);
        etName = (EditText) findViewById(R.id.et_name_address);
        etPhone = (EditText) findViewById(R.id.et_phone_address);
        etProvince = (EditText) findViewById(R.id.et_province_address);
        etCity = (EditText) findViewById(R.id.et_city_address);
        etDistrict = (EditText) findViewById(R.id.et_district_address);
        etDetail = (EditText) findViewById(R.id.et_detail_address);
        cbDefault = (CheckBox) findViewById(R.id.cb_default_address);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_save_address:
                // Only name, phone and detail must be non-empty; province, city and district may
                // be sent blank.
                if (etName.getText().length() == 0 || etPhone.getText().length() == 0
                        || etDetail.getText().length() == 0) {
                    Toast.makeText(this, "请填写完整的收货信息", Toast.LENGTH_SHORT).show();
                } else {
                    save();
                }
                break;
        }
    }

    /**
     * Adds an address for the user whose HP_ID is read through SPUtils, with 0 passed as the
     * default value.
     */
    protected void save() {
        KsoapUtils.call(Constant.ADDRESS_ADD, new SaveCallBack(), addressProperties(
                new Property("HP_ID", SPUtils.get(this, "HP_ID", 0))));
    }

    /** 表单各项，first 为放在最前面的参数 */
    protected Property[] addressProperties(Property first) {
        // The order is fixed: first, then name, phone, province, city, district, detail, and the
        // default flag as "1" when the box is checked or "0" otherwise, which makes eight
        // properties in all.
        return new Property[]{first,
                new Property("HA_Username", etName.getText().toString()),
                new Property("HA_Usertel", etPhone.getText().toString()),
                new Property("HA_Province", etProvince.getText().toString()),
                new Property("HA_City", etCity.getText().toString()),
                new Property("HA_District", etDistrict.getText().toString()),
                new Property("HA_Address", etDetail.getText().toString()),
                new Property("HA_Istrue", cbDefault.isChecked() ? "1" : "0")};
    }

    /** 保存成功后返回地址列表，列表在 onResume 时重新加载 */
    protected class SaveCallBack implements KsoapUtils.soapCallBack {
        @Override
        public void callBack(String result) {
            // A null result is ignored with no message. Otherwise the server's info text is shown
            // whatever the outcome, and only an isok of "true" closes the form.
            if (result != null) {
                GsonResult res = new Gson().fromJson(result, GsonResult.class);
                Toast.makeText(AddAddressActivity.this, res.getInfo(), Toast.LENGTH_SHORT).show();
                if ("true".equals(res.getIsok())) {
                    finish();
                }
            }
        }
    }
}
