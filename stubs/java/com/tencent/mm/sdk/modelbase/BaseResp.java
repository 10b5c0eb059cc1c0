// Stand-in for the WeChat SDK's BaseResp: a reply with its error code (0 success, -2 user cancelled).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int errCode;
}
