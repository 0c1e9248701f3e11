// Stand-in for OkGo 3 (not served by any registry): the cache modes the app asks for (no cache is kept).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
