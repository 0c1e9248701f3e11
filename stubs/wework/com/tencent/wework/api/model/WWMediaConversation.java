// Stand-in for the WeWork (企业微信) API (not served by any registry): one message of a merged chat.
package com.tencent.wework.api.model;

public class WWMediaConversation {
    public long date;
    public WWMediaMessage message;
}
