// Stand-in for the Douyin open SDK (not served by any registry): a share to a Douyin contact.
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;

public class ShareToContact {
    public static class Request extends BaseReq {
    }
}
