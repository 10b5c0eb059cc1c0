/*
 * Central table of the SOAP endpoint, namespace and operation names that KsoapUtils sends. A
 * request uses URL_WEBSERVICE as the transport address, NAMESPACE as the request namespace, and
 * NAMESPACE plus the operation name as the SOAPAction. Each constant's value, not its field name,
 * is what goes on the wire, so renaming a field is harmless but changing a string changes which
 * server operation is called. URL_WEBSERVICE, HOME_PIC and FILEPATH are not final and can be
 * reassigned at run time; RecyclerPageSize and TOTALTIME are the only numbers.
 */
package com.mimelix.wine.utils;

import android.os.Environment;

public class Constant {
	/**
	 * Same address as URL_WEBSERVICE, but KsoapUtils reads URL_WEBSERVICE, so changing only this
	 * one does not move those requests.
	 */
	public static final String SERVER_INTERNET = "http://203.0.113.10:8011/jdws.asmx";
	
	public static final String NAMESPACE = "http://ws.example/";

	public static final String LOGIN = "Login";
	public static final String SIGN = "Signed";

	public static final String REGISTER = "Register";//注册
	public static final String REGISTER_PASSWORD ="Register_Password";
	public static final String REGISTER_RECOVERED_PASS ="Register_RecoveredPass";//找回密码
	
	public static final String REGISTER_FINISH= "Register_Finish";//注册完成
	public static final String HOME_BANNER = "Advertise_SYLB"; // 首页分页
	public static final String HOME_GOODS = "Advertise_SYSP"; // 首页产品

	public static final String WINE_CULTURE = "Wine_Culture"; // 葡萄酒文化列表
	public static final String WINE_DETAIL = "Wine_Detail"; // 葡萄酒文化详情
	public static final String GOODS_DETAIL = "Product_Detail"; // 产品详情
	public static final String GOODS_TYPE = "Product_Type"; // 产品类型
	public static final int RecyclerPageSize = 10;// 购物精选产品一次获取的数量

	public static final String ADD_CART = "Product_Cart_Add"; // 将商品加入购物车
	public static final String CHECK_CART = "Product_Cart_List"; // 查看购物车
	public static final String COLLECTION_LIST = "Collection_List"; // 查看收藏夹
	public static final String PRODUCT_COLLECTION = "Product_Collection"; // 收藏产品
	public static final String PRODUCT_COMMENT = "Product_Comment"; // 产品评论
	public static final String DELETE_CART = "Product_Cart_Delete"; // 删除购物车商品
	public static final String UPDATE_CART = "Product_Cart_Update"; // 更新购物
	public static final String Product_Query = "Product_Query"; //扫描条形码

	public static final String COUNTRY = "Country"; // 获取国家信息
	public static final String POINTS = "Personal_Integral"; // 积分
	public static final String POINTS_HISTORY = "Integral_History"; // 积分历史记录
	public static final String WITHDRAW_HISTORY = "Atm_History"; // 提现历史记录
	public static final String ORDER = "Order";// 订单
	public static final String ORDER_LIST = "Order_List";// 订单
	/**
	 * Holds the same string as ORDER_CART_ADD, so both names select the same server operation.
	 */
	public static final String ORDER_CHART_ADD = "Order_Cart_Add"; // 加入购物车并进入确认页面
	public static final String ORDER_PRODUCT_ADD = "Order_Product_Add"; // 加入购物车并进入确认页面
	public static final String ORDER_CART_ADD = "Order_Cart_Add";//进入购物车页面（带选中）
	public static final String ORDER_BTN = "Order_Button";//订单按钮传入订单编号和按钮编号，返回操作结果

	
	public static final String MY = "My";//我
	public static final String PERSONAL="Personal";//个人中心
	public static final String PERSONAL_FEEDBACK = "Personal_Feedback";//意见反馈
	public static final String PERSONAL_EMAIL= "Personal_Mail";//邮箱
	public static final String PERSONAL_PASSWORD = "Personal_Password";//密码
	public static final String PERSONAL_NAME = "Personal_Name";//昵称
	public static final String PERSONAL_SEX = "Personal_Sex";//性别
	public static final String PERSONAL_DATE = "Personal_Date";//生日
	public static final String PERSONAL_UPDATE_TEAM = "Personal_UpdateTeam";//团队编号
	public static final String PERSONAL_TEAM= "Personal_Team";//团队
	public static final String PERSONAL_QQ= "Personal_QQ";//QQ

	public static final String ADDRESS = "Address";  //物品地址
	public static final String ADDRESS_ADD = "Address_Add";  //添加物品地址
	public static final String ADDRESS_DELETE = "Address_Delete";  //删除物品地址
	public static final String ADDRESS_LIST = "Address_List"; //获取物品地址列表
	public static final String ADDRESS_UPDATE = "Address_Update"; //选择默认地址
	public static final String DEFAULT_ADDRESS = "Address_Istrue";  //默认地址

	public static final String ORDER_COMMENT = "Order_Comment"; //确认收货评价
	public static final String ORDER_PRODUCT_COMMENT = "Order_Product_Comment";  //订单评价获取商品信息
	public static final String ORDER_PRODUCT_COMMENT_ADD = "Order_Product_Comment_Add"; //确认完商品
	public static final String ORDER_PRODUCT_COMMENT_UPDATE = "Order_Product_Comment_Update"; //订单页评价 已评论

	//广告

	public static final String ADVER_XPZS = "Advertise_XPZS"; //新品首发
	public static final String ADVER_LHZS = "Advertise_LHZS"; //联合支助
	public static final String ADVER_XPQG = "Advertise_XPQG"; //新品抢购
	public static final String ADVER_JDLH = "Advertise_JDLH"; //君度联合广告
//	第二页
	public static final String Advertise_YPTJ = "Advertise_YPTJ"; //酒庄推荐广告
	public static final String Advertise_YPHH= "Advertise_YPHH"; //酒庄优惠广告
	public static final String Advertise_GGFL= "Advertise_GGFL"; //新品优惠广告
	public static final String Advertise_YPZS = "Advertise_YPZS"; //酒庄首发广告


	/**
	 * Not final, and KsoapUtils reads it each time it builds a transport, so reassigning it
	 * redirects every later request.
	 */
	public static String URL_WEBSERVICE =    //网络
			"http://203.0.113.10:8011/jdws.asmx";

	public static String HOME_PIC   = "Advertise_SYZS"; // 图片
	/**
	 * Built once, when the class is first loaded, from the external storage root; the trailing
	 * slash lets a file name be appended directly.
	 */
	public static String FILEPATH   = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/android/data/com.mimelix.wine/cache/"; // 缓存文件

	/**
	 * 60*1000 = 60000, which is one minute if read as milliseconds.
	 */
	public static final long TOTALTIME = 60*1000;//总时间

	public static final String SAVE_IMAGE = "SaveTImage";

	public static final String WxPay = "WxPay  ";
	public static final String AliPay = "AliPay";

	public static final String Personal_ATM = "Personal_ATM";
}
