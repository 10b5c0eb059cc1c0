/*
 * Holds one shopping cart line as a Serializable object: a checked flag plus twelve String values,
 * including the IDs HCS_ID, HC_ID, HJP_ID and HP_ID, HCS_Price, HCS_Money and an image value. A
 * single constructor sets every field, and each field has a plain getter and setter with no
 * checks. Because even HCS_Price, HCS_Firstcount and HCS_Money are text, any arithmetic on them
 * needs parsing by the caller.
 */
package com.mimelix.wine.entity;

import java.io.Serializable;

public class ShoppingCart implements Serializable {
    /**
     * The only constructor overwrites this, so the initial true never survives construction.
     * Deserialization takes the value from the stream instead.
     */
    private boolean isChecked = true;
    private String HCS_ID;
    private String HC_ID;
    private String HJP_ID;
    private String HCS_Name;
    private String HCS_Code;
    private String HCS_Date;
    private String HCS_Price;
    private String HCS_Firstcount;
    private String HCS_Money;


    /**
     * Stored as text like the other values; setHCS_Integral accepts any string, including null.
     */
    private String HCS_Integral;
    private String HP_ID;
    private String HJPI_Image;

    /**
     * Arguments follow field order and all but the first are Strings, so two swapped IDs still
     * compile; callers must match this order exactly.
     */
    public ShoppingCart(boolean isChecked, String HCS_ID, String HC_ID, String HJP_ID, String HCS_Name, String HCS_Code,
                        String HCS_Date, String HCS_Price, String HCS_Firstcount, String HCS_Money, String HCS_Integral,
                        String HP_ID, String HJPI_Image) {
        this.isChecked = isChecked;
        this.HCS_ID = HCS_ID;
        this.HC_ID = HC_ID;
        this.HJP_ID = HJP_ID;
        this.HCS_Name = HCS_Name;
        this.HCS_Code = HCS_Code;
        this.HCS_Date = HCS_Date;
        this.HCS_Price = HCS_Price;
        this.HCS_Firstcount = HCS_Firstcount;
        this.HCS_Money = HCS_Money;
        this.HCS_Integral = HCS_Integral;
        this.HP_ID = HP_ID;
        this.HJPI_Image = HJPI_Image;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The getter is isChecked and the setter is setChecked, so bean-style tools see a boolean
     * property named checked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getHCS_ID() {
        return HCS_ID;
    }

    public void setHCS_ID(String HCS_ID) {
        this.HCS_ID = HCS_ID;
    }

    public String getHC_ID() {
        return HC_ID;
    }

    public void setHC_ID(String HC_ID) {
        this.HC_ID = HC_ID;
    }

    public String getHJP_ID() {
        return HJP_ID;
    }

    public void setHJP_ID(String HJP_ID) {
        this.HJP_ID = HJP_ID;
    }

    public String getHCS_Name() {
        return HCS_Name;
    }

    public void setHCS_Name(String HCS_Name) {
        this.HCS_Name = HCS_Name;
    }

    public String getHCS_Code() {
        return HCS_Code;
    }

    public void setHCS_Code(String HCS_Code) {
        this.HCS_Code = HCS_Code;
    }

    public String getHCS_Date() {
        return HCS_Date;
    }

    public void setHCS_Date(String HCS_Date) {
        this.HCS_Date = HCS_Date;
    }

    public String getHCS_Price() {
        return HCS_Price;
    }

    public void setHCS_Price(String HCS_Price) {
        this.HCS_Price = HCS_Price;
    }

    public String getHCS_Firstcount() {
        return HCS_Firstcount;
    }

    public void setHCS_Firstcount(String HCS_Firstcount) {
        this.HCS_Firstcount = HCS_Firstcount;
    }

    public String getHCS_Money() {
        return HCS_Money;
    }

    public void setHCS_Money(String HCS_Money) {
        this.HCS_Money = HCS_Money;
    }

    public String getHCS_Integral() {
        return HCS_Integral;
    }

    public void setHCS_Integral(String HCS_Integral) {
        this.HCS_Integral = HCS_Integral;
    }

    public String getHP_ID() {
        return HP_ID;
    }

    public void setHP_ID(String HP_ID) {
        this.HP_ID = HP_ID;
    }

    public String getHJPI_Image() {
        return HJPI_Image;
    }

    public void setHJPI_Image(String HJPI_Image) {
        this.HJPI_Image = HJPI_Image;
    }
}
