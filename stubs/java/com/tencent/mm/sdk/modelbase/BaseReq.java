// Stand-in for the WeChat SDK's BaseReq: a request type handed to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
