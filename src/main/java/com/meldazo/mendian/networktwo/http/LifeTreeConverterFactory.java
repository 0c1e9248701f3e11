/*
 * Gives Retrofit a response converter that reads the JSON envelope of each reply. A status of 0
 * becomes a LifeTreeAPIException that carries the server's msg. Any other status returns the data
 * field, either as a string or deserialized with Gson into the requested type. Malformed JSON or
 * missing keys are raised as a LifeTreeAPIException with code 0 and a localized parse-error
 * message. Because of this, HttpObserver.onError sees both kinds of failure through one exception
 * type. convert delegates to parser2.
 */
package com.meldazo.mendian.networktwo.http;

import com.meldazo.mendian.R;
import com.meldazo.mendian.application.MdApplication;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * des:自定义一个CalljavaConverterFactory解析数据
 */
public class LifeTreeConverterFactory extends Converter.Factory {
    private static final String TAG = "LifeTreeConverterFactor";
    private static final int STATE_SUCCESS = 1;
    private static final int STATE_FAILED = 0;
    private Gson mGson = new Gson();

    public static LifeTreeConverterFactory create() {
        return new LifeTreeConverterFactory();
    }

    /**
     * 响应体转换
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Every return type is accepted, so every body this factory is asked to convert goes
        // through the envelope check.
        return new LifeTreeResponseConverter<>(type);
    }

    private class LifeTreeResponseConverter<T> implements Converter<ResponseBody, T> {
        private Type mType;

        LifeTreeResponseConverter(Type type) {
            this.mType = type;
        }

        /**
         * 如果处理失败，可以直接将错误抛出。
         * 目标类型为String时直接返回原始响应字符串
         */
        @SuppressWarnings("unchecked")
        private T parser(ResponseBody response) throws IOException {
            try {
                String ret = response.string();
                // In this variant the String check comes before JSON parsing, so the whole raw
                // body is returned without any status check.
                if (mType == String.class) {
                    return (T) ret;
                }
                JSONObject json = new JSONObject(ret);
                int status = json.getInt("status");
                if (status == 0) {
                    String msg = json.getString("msg");
                    throw new LifeTreeAPIException(status, msg);
                }
                String data = json.getString("data");
                return mGson.fromJson(data, mType);
            } catch (JSONException e) {
                throw new LifeTreeAPIException(STATE_FAILED, MdApplication.getContext().getString(R.string.text_http_data_parser_error));
            } finally {
                response.close();
            }
        }

        /**
         * status不为0时取出data，目标类型为String时直接返回data字符串
         */
        @SuppressWarnings("unchecked")
        private T parser2(ResponseBody response) throws IOException {
            try {
                String ret = response.string();

                JSONObject json = new JSONObject(ret);
                int status = json.getInt("status");
                // Only status 0 counts as failure; any other value, for example 1 or 2, falls
                // through to reading data.
                if (status == 0) {
                    String msg = json.getString("msg");
                    throw new LifeTreeAPIException(status, msg);
                }
                String data = json.getString("data");
                // getString returns the data value as text, so a nested object arrives as its JSON
                // string and Gson parses it again.
                if (mType == String.class) {
                    return (T) data;
                }
                return mGson.fromJson(data, mType);
            } catch (JSONException e) {
                // This covers a body that is not JSON and a missing status, msg or data key.
                throw new LifeTreeAPIException(STATE_FAILED, MdApplication.getContext().getString(R.string.text_http_data_parser_error));
            } finally {
                // Closing in finally releases the body on success and on every thrown exception.
                response.close();
            }
        }


        @Override
        public T convert(ResponseBody value) throws IOException {
            return parser2(value);
        }
    }
}
