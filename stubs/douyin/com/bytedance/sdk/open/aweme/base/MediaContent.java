// Stand-in for the Douyin open SDK (not served by any registry): the content of a share.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public IMediaObject mMediaObject;
}
