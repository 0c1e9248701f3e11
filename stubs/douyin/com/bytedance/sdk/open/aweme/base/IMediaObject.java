// Stand-in for the Douyin open SDK (not served by any registry): shared media.
package com.bytedance.sdk.open.aweme.base;

public interface IMediaObject {
}
