/*
 * Supplies fixed lists: three guide drawables, three tutor drawables, and banner items built from
 * image entries. Each call returns a new list, so a caller may change it freely.
 */
package com.mimelix.wine.utils;

import com.mimelix.wine.R;
import com.mimelix.wine.model.GoodsDetails;
import com.mimelix.wine.widgets.BannerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页、新手指导页图片和商品详情轮播图数据
 */
public class DataProvider {

	public static ArrayList<Integer> getUserGuides() {
		ArrayList<Integer> list = new ArrayList<>();
		list.add(R.drawable.guide_1);
		list.add(R.drawable.guide_2);
		list.add(R.drawable.guide_3);
		return list;
	}

	public static ArrayList<Integer> getNewGuides() {
		ArrayList<Integer> list = new ArrayList<>();
		list.add(R.drawable.tutor_1);
		list.add(R.drawable.tutor_2);
		list.add(R.drawable.tutor_3);
		return list;
	}

	public static ArrayList<BannerItem> getBannerImgList(List<GoodsDetails.DatasBean.ImgBean> imgs) {
		ArrayList<BannerItem> list = new ArrayList<>();
		// imgs must be non-null. An empty list gives an empty banner list, and the order maps one
		// to one.
		for (GoodsDetails.DatasBean.ImgBean img : imgs) {
			BannerItem item = new BannerItem();
			item.imgUrl = img.getImage();
			list.add(item);
		}
		return list;
	}
}
