// Stand-in for the WeWork (企业微信) API (not served by any registry): a web link message.
package com.tencent.wework.api.model;

public class WWMediaLink extends WWMediaMessage {
    public String thumbUrl;
    public String webpageUrl;
    public String title;
    public String description;
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
