// Stand-in for the Douyin open SDK (not served by any registry): an answer of the Douyin app
// (type 2 = authorization, 4 = share; errorCode 0 = success).
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
