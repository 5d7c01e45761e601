/*
 * Builds an OkHttp RequestBody from a parameter map and chooses the encoding by comparing the
 * given MIME type with three of the constants. Form and JSON bodies are serialized from the map
 * itself, while multipart and binary bodies are taken ready-made from map entries under the keys
 * named by MULTIPART_BODY and INPUT_STREAM_ENTITY.
 */
package com.dorrevex.homeworkmaster.sdk.paasclientsign.util;

import com.google.gson.Gson;
import com.dorrevex.homeworkmaster.sdk.paasclientsign.util.httpclientcompat.BasicNameValuePair;
import com.dorrevex.homeworkmaster.sdk.paasclientsign.util.httpclientcompat.URLEncodedUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpUtil {


	/***
	 * application/octet-stream; —— 二进制流数据（如常见的文件下载）
	 * application/x-www-form-urlencoded; —— <form encType=”“>中默认的encType，form表单数据被编码为key/value格式发送到服务器（表单默认的提交数据的格式）
	 * application/json; —— JSON数据格式
	 * multipart/form-data ; —— 文件上传
	 *
	 ***/

	public static final String APPLICATION_JSON = "application/json";
	public static final String BINARY = "application/octet-stream";
	public static final String APPLICATION_X_WWW_FORM_URLENCODED = "application/x-www-form-urlencoded";
	public static final String MULTIPART_FORM_DATA = "multipart/form-data";

	/**
	 * These are map keys, not MIME types: getRequestBody reads the entries they name for binary
	 * and multipart bodies.
	 */
	public static final String INPUT_STREAM_ENTITY = "inputStreamEntity";
	public static final String MULTIPART_BODY = "multipartBody";

	/**
	 * mimeType is matched with equals, so a value with parameters, such as one ending in ";
	 * charset=utf-8", falls through to the JSON branch.
	 */
	public static RequestBody getRequestBody(Map<String, Object> paramsMap, String mimeType) throws Exception {
		MediaType mediaType = MediaType.parse(mimeType);
		if (APPLICATION_X_WWW_FORM_URLENCODED.equals(mimeType)) {
			List<BasicNameValuePair> params = new ArrayList<>();
			if (paramsMap != null) {
				paramsMap.forEach((k, v) -> {
					// Each value is JSON-encoded before form encoding, so the string v is sent as
					// "v" with its quotes, while the number 5 stays 5.
					params.add(new BasicNameValuePair(k,new Gson().toJson(v)));
				});
			}
			return RequestBody.create(mediaType, URLEncodedUtils.format(params, "UTF-8"));
		} else if (MULTIPART_FORM_DATA.equals(mimeType) ) {
			// Needs a non-null map holding a MultipartBody under MULTIPART_BODY; a null map throws
			// NullPointerException and a value of another type throws ClassCastException.
			return (MultipartBody)paramsMap.get(MULTIPART_BODY);
		} else if (BINARY.equals(mimeType)) {
			File source = (File) paramsMap.get(INPUT_STREAM_ENTITY);
			// The File becomes the body and is read from disk when OkHttp writes the request.
			return RequestBody.create(MediaType.parse(BINARY), source);
		} else {
			// Any other MIME type, APPLICATION_JSON included, sends the whole map as one JSON
			// object; a null map becomes the text null.
			return RequestBody.create(mediaType, new Gson().toJson(paramsMap));
		}
	}

}
