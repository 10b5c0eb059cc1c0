/*
 * Sends SOAP 1.1 requests to Constant.URL_WEBSERVICE with ksoap2, naming the operation by action
 * and using NAMESPACE plus action as the SOAPAction. The reply becomes a string by cutting the
 * text between the first = and the last ; of the response object's toString. The two sendRequest
 * overloads run on the caller's thread; one throws on transport errors and the other returns null.
 * call checks connectivity, then runs the request on a shared ten-thread pool. It delivers the
 * result, or null on failure, through a Handler created on the calling thread.
 */
package com.mimelix.wine.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.mimelix.wine.WineApplication;
import com.mimelix.wine.entity.Property;

import java.io.IOException;
import java.net.ConnectException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class KsoapUtils {
	/**
	 * Shared by every call(); beyond ten concurrent requests, extra tasks wait in the pool's
	 * queue.
	 */
	private static final ExecutorService executorService = Executors.newFixedThreadPool(10);
	/**
	 * 发送请求
	 * 
	 * @param action
	 *            服务名
	 * @param propertys
	 *            参数
	 * @return 返回json字符串
	 */
	public static String sendRequest(String action, Property... propertys) throws IOException, XmlPullParserException {

		SoapObject request = new SoapObject(Constant.NAMESPACE, action);
		for (Property property : propertys) {
			request.addProperty(property.getName(), property.getValue());
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE obj = new HttpTransportSE(Constant.URL_WEBSERVICE);
		obj.debug = true;
		String soapAction = Constant.NAMESPACE + action;
		obj.call(soapAction, envelope);
		SoapObject object = (SoapObject) envelope.bodyIn;
		// For a reply whose toString is XResponse{XResult=abc; }, this returns abc; a reply with
		// no ; makes substring throw here.
		String response = object.toString().substring(object.toString().indexOf("=") + 1,
				object.toString().lastIndexOf(";"));
		return response;
	}

	/**
	 * 发送无参数的请求，失败时返回null
	 * @param action 服务名
	 */

	public static String sendRequest(String action) {

		SoapObject request = new SoapObject(Constant.NAMESPACE, action);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE obj = new HttpTransportSE(Constant.URL_WEBSERVICE);
		obj.debug = true;
		String soapAction = Constant.NAMESPACE + action;
		try {
			// Errors are only printed; when the failure comes before a reply is parsed, bodyIn
			// stays null and the method returns null below.
			obj.call(soapAction, envelope);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

		SoapObject object = (SoapObject) envelope.bodyIn;

		String response = null;

		if (object != null) {
			response = object.toString().substring(object.toString().indexOf("=") + 1,
					object.toString().lastIndexOf(";"));
		}
		return response;
	}

	/**
	 * 线程池封装，结果在主线程回调
	 * @param action 服务名
	 * @param callBack 回调
	 * @param propertys 参数
     */
	public static void call(String action, soapCallBack callBack,Property... propertys) {
		// 先判断网络状态

		if (!NetworkUtils.isNetworkConnected(WineApplication.getContext())) {
			// With no network only a toast is shown and callBack is never invoked, so callers must
			// not wait on it.
			Toast.makeText(WineApplication.getContext(), "无网络连接", Toast.LENGTH_SHORT).show();
		} else {
			final HttpTransportSE httpTransportSE = new HttpTransportSE(Constant.URL_WEBSERVICE);
			final SoapObject request = new SoapObject(Constant.NAMESPACE, action);
			for (Property arg : propertys) {
				request.addProperty(arg.getName(), arg.getValue());
				Log.i("Property", " name= " + arg.getName());
			}
			final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			soapEnvelope.setOutputSoapObject(request);
			soapEnvelope.dotNet = true;//设置是否调用的是.Net开发的WebService
			httpTransportSE.debug = true;
			final String soapAction = Constant.NAMESPACE + action;
			// A Handler built with no Looper argument binds to the calling thread's Looper. call()
			// must therefore run on a thread that has one, normally the main thread, and the
			// callback then runs there.
			Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					callBack.callBack((String) msg.obj);
				}
			};
			executorService.submit(new Runnable() {
				@Override
				public void run() {
					String response = null;
					try {
						httpTransportSE.call(soapAction, soapEnvelope);
						if (soapEnvelope.getResponse() != null) {
							SoapObject object = (SoapObject) soapEnvelope.bodyIn;
							//取第一个"="与最后一个";"之间的内容，否则返回整个字符串
							if (object.toString().contains("=")&object.toString().contains(";")) {
								response = object.toString().substring(object.toString().indexOf("=") + 1,
										object.toString().lastIndexOf(";"));
							}else{
								response=object.toString();
							}
							// A response shorter than 13 characters throws here; the catch below
							// swallows it, and because response is already set, the callback still
							// gets it.
							Log.i(action, "网络访问成功 " + response.substring(9, 13));

						}

					} catch (ConnectException e) {
						e.printStackTrace();
						Log.e("net", "run: 无网络连接+++++++++++++++++++++++++++++++++++++++++++++++++++" +
								"无网络连接+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ " );
					} catch (IOException e) {
						e.printStackTrace();
					} catch (XmlPullParserException e) {
						e.printStackTrace();
					} catch (Exception e){
						e.printStackTrace();
					} finally {
						//无论成功与否都回调，失败时结果为null
						mHandler.sendMessage(mHandler.obtainMessage(0, response));
					}
				}
			});
		}

	}

	public interface soapCallBack {
		void callBack(String response);
	}
}
