/*
 * Reacts to a push notification being opened. With a stored HP_ID it parses the push extra into
 * PushInfo, then parses that object's nested JSON into PushInfoState. It then starts HomeActivity,
 * OrderTypeActivity and OrderDetailsActivity in that order. Before those starts it posts sticky
 * EventBus events carrying tab 4, order type 3 and the order id, which the activities can read
 * after they start. Without a stored HP_ID it opens LoginActivity instead.
 */
package com.mimelix.wine.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.mimelix.wine.activity.HomeActivity;
import com.mimelix.wine.activity.LoginActivity;
import com.mimelix.wine.activity.OrderDetailsActivity;
import com.mimelix.wine.activity.OrderTypeActivity;
import com.mimelix.wine.event.OrderDetailsEvent;
import com.mimelix.wine.event.OrderTypeIdEvent;
import com.mimelix.wine.event.TabIdEvent;
import com.mimelix.wine.model.PushInfo;
import com.mimelix.wine.model.PushInfoState;
import com.mimelix.wine.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理推送通知的点击，跳转到对应的订单详情
 */
public class MyReceiver extends BroadcastReceiver {
	private String TAG = getClass().getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Any other broadcast action is ignored.
		if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			//判断是否登录
			if ((int)SPUtils.get(context, "HP_ID", -1) != -1) {
				Log.e(TAG, "onReceive: "+
				bundle.getString(JPushInterface.EXTRA_EXTRA));
				PushInfo pushInfo = new Gson().fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), PushInfo.class);
				// A missing extra or an absent nested object leaves pushInfoState null, so nothing
				// is started.
				PushInfoState pushInfoState = pushInfo == null ? null : new Gson().fromJson(pushInfo.getJson(),PushInfoState.class);
				if (pushInfoState == null) {
					return; // 通知里没有订单
				}

				// postSticky keeps only the latest event of each class, so the same
				// OrderDetailsEvent posted again below replaces this one.
				EventBus.getDefault().postSticky(new OrderDetailsEvent(pushInfoState.getHo_id()));//无论哪种消息都要跳到首页的我们的订单页
				Intent intent1 = new Intent(context, HomeActivity.class);
				EventBus.getDefault().postSticky(new TabIdEvent(4));
				// NEW_TASK is required because a receiver's context is not an activity.
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent1);

				Intent intentType = new Intent(context, OrderTypeActivity.class);//三个跳转都要走的activity
				intentType.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				EventBus.getDefault().postSticky(new OrderTypeIdEvent(3));
				context.startActivity(intentType);
				Intent intent2 = new Intent(context, OrderDetailsActivity.class);
				Log.e(TAG, "H:"+ pushInfoState.getHo_id()+":H"  );
				EventBus.getDefault().postSticky(new OrderDetailsEvent(pushInfoState.getHo_id()));

				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent2);
			} else {
				//用户未登录
				Intent intent1 = new Intent(context, LoginActivity.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent1);
			}
		}
	}


}
