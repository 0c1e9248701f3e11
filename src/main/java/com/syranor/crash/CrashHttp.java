/*
 * Builds an x-www-form-urlencoded body from the map, POSTs it with HttpURLConnection, and reads
 * the whole response as text in the given charset. Any failure along the way is caught and
 * returned as an empty string.
 */
package com.syranor.crash;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 以表单 POST 发送崩溃日志。
 */
public class CrashHttp {

    /** 发送参数，返回服务器的应答；失败时返回 ""。 */
    public static String submitPostData(String url, Map<String, String> params, String encode) {
        try {
            StringBuilder body = new StringBuilder();
            // Keys and values are percent-encoded in the same charset as the body bytes and joined
            // as k=v&k=v; the pair a and "1 2", for example, gives "a=1+2". A null value makes
            // URLEncoder throw, which ends in "", and an empty map sends an empty body.
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(e.getKey(), encode)).append('=').append(URLEncoder.encode(e.getValue(), encode));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(encode));
            }
            // getInputStream throws for HTTP error statuses, so a 4xx or 5xx reply also returns
            // "".
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                // Copies until the end of the stream, so the whole reply is held in memory before
                // it is decoded.
                in.transferTo(bo);
                return bo.toString(encode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
