// Stand-in for the WeWork (企业微信) API (not served by any registry): messages sent as one merged chat.
package com.tencent.wework.api.model;

import java.util.ArrayList;
import java.util.List;

public class WWMediaMergedConvs {
    public final List<WWMediaConversation> messages = new ArrayList<>();

    public void addItem(WWMediaConversation conversation) {
        messages.add(conversation);
    }
}
