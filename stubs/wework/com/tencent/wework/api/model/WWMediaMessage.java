// Stand-in for the WeWork (企业微信) API (not served by any registry): a media message.
package com.tencent.wework.api.model;

public abstract class WWMediaMessage {
}
