// Stand-in for the Douyin open SDK (not served by any registry): a Douyin sign-in and its answer.
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static class Request extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Response extends BaseResp {
        public String authCode;

        @Override
        public int getType() {
            return 2;
        }
    }
}
