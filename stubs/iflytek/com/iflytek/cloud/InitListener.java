// Stand-in for iFlytek MSC (not served by any registry): the recognizer's start-up result.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
