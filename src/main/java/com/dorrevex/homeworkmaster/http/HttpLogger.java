/*
 * Buffers OkHttp logging lines and pretty-prints JSON bodies. It writes each request and response
 * exchange to Logcat as one entry once the response's end line arrives.
 */
package com.dorrevex.homeworkmaster.http;

import android.util.Log;

import com.dorrevex.homeworkmaster.utils.JsonUtil;

import okhttp3.logging.HttpLoggingInterceptor;

class HttpLogger implements HttpLoggingInterceptor.Logger {
        private StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            // 请求或者响应开始
            if (message.startsWith("--> ") && !message.startsWith("--> END")) {
                // A new request line resets the buffer. "--> END" is excluded because it only
                // closes the request half of the same exchange.
                mMessage.setLength(0);
            }
            // 以 { 开头、以 } 结尾的 或者 以 [ 开头、以 ] 结尾的，都是 json 格式化内容
            if ((message.startsWith("{") && message.endsWith("}")) || (message.startsWith("[") && message.endsWith("]"))) {
                message=JsonUtil.formatJson(JsonUtil.decodeUnicode(message));
            }
            mMessage.append(message.concat("\n"));
            // 请求或者响应结束，打印整条日志
            if (message.startsWith("<-- END HTTP")) {
                Log.d("HttpLogInfo", mMessage.toString());
            }
        }
    }
