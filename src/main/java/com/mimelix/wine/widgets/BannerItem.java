/*
 * Plain data holder pairing a banner's title with its image URL.
 */
package com.mimelix.wine.widgets;

/**
 * BannerItem实体类
 */

public class BannerItem {

    public String title;
    public String imgUrl;

}
