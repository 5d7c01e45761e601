package com.dorrevex.homeworkmaster.util

import android.graphics.Point
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Moshi 工具
 * 全局共用一个 Moshi 实例（支持 Kotlin 数据类的默认值，以及 android.graphics.Point 坐标）
 */
object MoshiUtils {

    val instance: Moshi by lazy {
        Moshi.Builder()
            // 平台类 Point 需要单独的转换器，要放在 KotlinJsonAdapterFactory 之前
            .add(PointAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * 是否是 json 对象字符串 {...}
     */
    fun isJsonObject(json: String?): Boolean {
        if (json.isNullOrBlank()) return false
        return try {
            JSONObject(json)
            true
        } catch (e: JSONException) {
            false
        }
    }

    /**
     * 是否是 json 数组字符串 [...]
     */
    fun isJsonArray(json: String?): Boolean {
        if (json.isNullOrBlank()) return false
        return try {
            JSONArray(json)
            true
        } catch (e: JSONException) {
            false
        }
    }

    /**
     * 是否是网络地址（http / https），否则视为本地文件路径
     */
    fun isHttp(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return url.startsWith("http://", true) || url.startsWith("https://", true)
    }

    /**
     * 坐标点：写成 [x, y]；读取时 [x, y] 与 {"x":x,"y":y} 两种写法都支持
     */
    class PointAdapter {
        @ToJson
        fun toJson(writer: JsonWriter, point: Point?) {
            if (point == null) {
                writer.nullValue()
                return
            }
            writer.beginArray()
            writer.value(point.x.toLong())
            writer.value(point.y.toLong())
            writer.endArray()
        }

        @FromJson
        fun fromJson(reader: JsonReader): Point? {
            return when (reader.peek()) {
                JsonReader.Token.NULL -> reader.nextNull<Point>()
                JsonReader.Token.BEGIN_ARRAY -> {
                    reader.beginArray()
                    val x = readCoordinate(reader)
                    val y = readCoordinate(reader)
                    // 多余的值（如 z）忽略
                    while (reader.hasNext()) reader.skipValue()
                    reader.endArray()
                    Point(x, y)
                }
                JsonReader.Token.BEGIN_OBJECT -> {
                    var x = 0
                    var y = 0
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "x" -> x = readCoordinate(reader)
                            "y" -> y = readCoordinate(reader)
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    Point(x, y)
                }
                else -> throw JsonDataException("Expected a point but was ${reader.peek()} at path ${reader.path}")
            }
        }

        /**
         * 坐标可能是小数，取整
         */
        private fun readCoordinate(reader: JsonReader): Int = reader.nextDouble().toInt()
    }
}
