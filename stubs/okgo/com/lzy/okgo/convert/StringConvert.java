// Stand-in for OkGo 3 (not served by any registry): reads the answer body as a string.
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

public class StringConvert implements Converter<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
