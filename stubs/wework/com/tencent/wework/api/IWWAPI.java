// Stand-in for the WeWork (企业微信) API (not served by any registry): the link to the WeWork app.
package com.tencent.wework.api;

import com.tencent.wework.api.model.WWMediaMessage;

public interface IWWAPI {
    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    boolean sendMessage(WWMediaMessage message);
}
