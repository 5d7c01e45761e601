/*
 * Gathers the app's homework-related network calls, each of which blocks until one response
 * arrives and then returns a typed result or throws IllegalArgumentException. Most calls go
 * through the lazily built Retrofit api. Its untyped Map response is written back to JSON with
 * GsonUtils and parsed through a TypeToken into ApiResponse, whose isSuccess decides between
 * returning data and throwing. The composition-correction calls skip Retrofit: they sign a
 * parameter map, build the URL from the signed parameters, post JSON through OkHttp and parse a
 * PaascApiResponse. Suspend variants move the blocking work onto Dispatchers.IO, while the Sync
 * variants block the calling thread; some calls also store results in AppConstant and
 * HomeworkLocalData.
 */
package com.dorrevex.homeworkmaster.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.util.Base64
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.privirel.ailab.enums.RequestMethod
import com.privirel.ailab.sign.SignatureSDK
import com.privirel.ailab.util.DateUtil
import com.dorrevex.homeworkmaster.base.AppConstant
import com.dorrevex.homeworkmaster.base.MyApplication
import com.dorrevex.homeworkmaster.bean.ChineseCompositionCorrectBean
import com.dorrevex.homeworkmaster.bean.CorrectBean
import com.dorrevex.homeworkmaster.bean.ImageCorrectionBean
import com.dorrevex.homeworkmaster.bean.PrivacyAgreementBean
import com.dorrevex.homeworkmaster.bean.SplitQuestBean
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData
import com.dorrevex.homeworkmaster.data.remote.ApiResponse
import com.dorrevex.homeworkmaster.data.remote.PaascApiResponse
import com.dorrevex.homeworkmaster.http.ApiService
import com.dorrevex.homeworkmaster.http.ApiConfig
import com.dorrevex.homeworkmaster.http.Entity.AliEduPaperCutEntity
import com.dorrevex.homeworkmaster.http.Entity.AnswerEntity
import com.dorrevex.homeworkmaster.http.Entity.MeEntity
import com.dorrevex.homeworkmaster.http.Entity.SegmentEntity
import com.dorrevex.homeworkmaster.http.Entity.TranslateEntity
import com.dorrevex.homeworkmaster.http.OkHttpManager
import com.dorrevex.homeworkmaster.http.Request.AddRecordRequest
import com.dorrevex.homeworkmaster.http.Request.TranslateRequest
import com.dorrevex.homeworkmaster.http.RetrofitServiceManager
import com.dorrevex.homeworkmaster.sdk.paasclientsign.enums.RequestMethod2
import com.dorrevex.homeworkmaster.sdk.paasclientsign.sign.SendSignHttp
import com.dorrevex.homeworkmaster.sdk.paasclientsign.sign.SignatureSDK2
import com.dorrevex.homeworkmaster.util.MoshiUtils
import com.dorrevex.homeworkmaster.utils.Util
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

object HomeworkData {
    /**
     * Created on first access and then shared by every Retrofit-based call in this object, so the
     * service interface is built only once per process.
     */
    private val api by lazy {
        RetrofitServiceManager.getInstance().create(ApiService::class.java)
    }

    /**
     * Blocks the calling thread, so call it off the main thread or use the suspend wrapper below.
     * As a side effect, a successful call stores the agreement link in AppConstant.sPrivateUrl,
     * where other code can read it.
     */
    fun getPrivacyAgreementSync(): PrivacyAgreementBean {
        val type = object : TypeToken<ApiResponse<PrivacyAgreementBean>>() {}.type
        val other = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")
        // The channel value from the app's manifest metadata goes along as a parameter. single()
        // waits for exactly one emission from the Rx call and rethrows any error from the call.
        val obj = api.getPrivacyAgreement(other).toBlocking().single() as Map<String, Any>
        val json = GsonUtils.toJson(obj)
        val result = GsonUtils.fromJson<ApiResponse<PrivacyAgreementBean>>(json, type)
        if (!result.isSuccess) {
            throw IllegalArgumentException("获取隐私协议错误")
        }
        val data = result.data
        // A success response with null data fails here with a NullPointerException rather than the
        // IllegalArgumentException above.
        AppConstant.sPrivateUrl = data!!.link
        return data
    }

    /**
     * Runs the blocking version on the IO dispatcher, so coroutines on the main thread can call it
     * without freezing the UI.
     */
    suspend fun getPrivacyAgreement() = withContext(Dispatchers.IO) {
        getPrivacyAgreementSync()
    }

    /**
     * Throws with the server's own msg when the call fails and with a fixed message when data is
     * missing. Only after both checks pass does it update HomeworkLocalData.
     */
    fun getUserInfoSync(): MeEntity {
        val type = object : TypeToken<ApiResponse<MeEntity>>() {}.type
        val obj = api.appUserInfo().toBlocking().single() as Map<String, Any>
        val json = GsonUtils.toJson(obj)
        val result = GsonUtils.fromJson<ApiResponse<MeEntity>>(json, type)
        if (!result.isSuccess) {
            throw IllegalArgumentException(result.msg)
        }
        if (result.data == null) {
            throw IllegalArgumentException("获取用户信息失败")
        }
        val data = result.data
        // identifyNum is stored for every user. userId is written only for types "1" and "2", so
        // for any other type it keeps whatever value was stored before, while isVip is reset to
        // false.
        HomeworkLocalData.identifyNum = data.identifyNum
        if (data.type == "1" || data.type == "2") {
            HomeworkLocalData.userId = data.userId.toInt()
            HomeworkLocalData.isVip = true
        } else {
            HomeworkLocalData.isVip = false
        }
        return result.data
    }

    suspend fun getUserInfo() = withContext(Dispatchers.IO) {
        getUserInfoSync()
    }

    /**
     * Returns only the success flag: a rejected submission yields false instead of throwing,
     * unlike most calls here.
     */
    suspend fun uploadIdentity(identityNumber: String, realName: String) = withContext(Dispatchers.IO) {
        val type = object : TypeToken<ApiResponse<Any>>() {}.type
        val obj = api.realNname(identityNumber, realName).toBlocking().single() as Map<String, Any>
        val json = GsonUtils.toJson(obj)
        val result = GsonUtils.fromJson<ApiResponse<Any>>(json, type)
        result.isSuccess
    }

    /**
     * Streams the file at filePath as the multipart part named "file", keeping the file's own
     * name, and returns the string data from the server.
     */
    suspend fun fileUpload(filePath: String) = withContext(Dispatchers.IO) {
        // 创建 RequestBody 对象
        val file = File(filePath)
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val type = object : TypeToken<ApiResponse<String>>() {}.type
        val obj = api.fileUpload(body).toBlocking().single() as Map<String, Any>
        val json = GsonUtils.toJson(obj)
        val result = GsonUtils.fromJson<ApiResponse<String>>(json, type)
        if (!result.isSuccess) {
            throw IllegalArgumentException("文件上传失败")
        }
        // Success alone is not enough: a success response with null data still throws the same
        // upload-failure exception.
        result.data ?: throw IllegalArgumentException("文件上传失败")
    }

    // 从图片创建 MultipartBody.Part
    suspend fun fileUpload(bitmap: Bitmap) = withContext(Dispatchers.IO) {
        // 将 Bitmap 转换为字节流
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Encodes at JPEG quality 100, so any bitmap format is sent as a JPEG. The fixed file name
        // "image.jpg" below matches that encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()

        // 创建 RequestBody
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), byteArray)

        // 创建 MultipartBody.Part，"file" 是形参名，"image.jpg" 是文件名
        val body = MultipartBody.Part.createFormData("file", "image.jpg", requestFile)
        val type = object : TypeToken<ApiResponse<String>>() {}.type
        val obj = api.fileUpload(body).toBlocking().single() as Map<String, Any>
        val json = GsonUtils.toJson(obj)
        val result = GsonUtils.fromJson<ApiResponse<String>>(json, type)
        if (!result.isSuccess) {
            throw IllegalArgumentException("文件上传失败")
        }
        result.data ?: throw IllegalArgumentException("文件上传失败")
    }

    /**
     * Uploads the file and decodes the corrected image, which comes back as Base64 text in
     * resultImageBase64, into a new Bitmap. It blocks the caller, and a success response without
     * data throws a NullPointerException at the decode step.
     */
    fun imageCorrectionSync(filePath: String): Bitmap {
        // 创建 RequestBody 对象
        val file = File(filePath)
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val type = object : TypeToken<ApiResponse<ImageCorrectionBean>>() {}.type
        val obj = api.imageCorrection(body).toBlocking().single() as Map<String, Any>
        val json = GsonUtils.toJson(obj)
        val result = GsonUtils.fromJson<ApiResponse<ImageCorrectionBean>>(json, type)
        if (!result.isSuccess) {
            throw IllegalArgumentException("文件矫正失败")
        }
        val decodedByteArray = Base64.decode(result.data!!.resultImageBase64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.size)
    }

    /**
     * Same exchange as the file-path version, but the bitmap is first encoded to JPEG in memory,
     * so nothing is written to disk.
     */
    fun imageCorrectionSync(bitmap: Bitmap): Bitmap {
        // 将 Bitmap 转换为字节流
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()

        // 创建 RequestBody
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), byteArray)

        // 创建 MultipartBody.Part，"file" 是形参名，"image.jpg" 是文件名
        val body = MultipartBody.Part.createFormData("file", "image.jpg", requestFile)
        val type = object : TypeToken<ApiResponse<ImageCorrectionBean>>() {}.type
        val obj = api.imageCorrection(body).toBlocking().single() as Map<String, Any>
        val json = GsonUtils.toJson(obj)
        val result = GsonUtils.fromJson<ApiResponse<ImageCorrectionBean>>(json, type)
        if (!result.isSuccess) {
            throw IllegalArgumentException("文件矫正失败")
        }
        val decodedByteArray = Base64.decode(result.data!!.resultImageBase64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.size)
    }

    /**
     * Sends the image to the segmentation2 endpoint and expects a list of cut entities. The type
     * argument does not affect the request.
     */
    suspend fun splitQuestImage2(type: String, questImageFile: File): List<SplitQuestBean> = withContext(Dispatchers.IO) {
        // 创建 RequestBody 对象
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), questImageFile)
        val body = MultipartBody.Part.createFormData("file", questImageFile.name, requestFile)
        val typeToken = object : TypeToken<ApiResponse<List<AliEduPaperCutEntity>>>() {}.type
        val other = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")
        val obj = api.segmentation2(body, other).toBlocking().single() as Map<String, Any>
        val json = GsonUtils.toJson(obj)
        val result = GsonUtils.fromJson<ApiResponse<List<AliEduPaperCutEntity>>>(json, typeToken)
        if (!result.isSuccess) {
            throw IllegalArgumentException("切题失败")
        }
        // Flattens the splitQuestBeans of every entity into one list in response order. Null data
        // gives an empty list instead of an error.
        val list = ArrayList<SplitQuestBean>()
        result.data?.forEach {
            list.addAll(it.splitQuestBeans)
        }
        return@withContext list
    }

    /**
     * Also calls segmentation2, but reads the reply as a SegmentEntity whose regions carry
     * comma-separated bounding boxes, and turns each box into a SplitQuestBean of four points.
     */
    suspend fun splitQuestImage(type: String, questImageFile: File): List<SplitQuestBean> = withContext(Dispatchers.IO) {
        // 创建 RequestBody 对象
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), questImageFile)
        val body = MultipartBody.Part.createFormData("file", questImageFile.name, requestFile)
        val typeToken = object : TypeToken<ApiResponse<SegmentEntity>>() {}.type
        val other = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")
        val obj = api.segmentation2(body, other).toBlocking().single() as Map<String, Any>
        val json = GsonUtils.toJson(obj)
        val result = GsonUtils.fromJson<ApiResponse<SegmentEntity>>(json, typeToken)
        // Unlike splitQuestImage2, null data here counts as a failure and throws.
        if (!result.isSuccess || result.data == null) {
            throw IllegalArgumentException("切题失败")
        }
        val list = ArrayList<SplitQuestBean>()
        result.data.regions.forEach {
            // Example: "10,20,90,20,90,60,10,60" gives 8 ints, which chunked(2) pairs into 4
            // Points. A token that is not an integer throws NumberFormatException and aborts the
            // whole call. An odd count leaves a one-element last chunk, so it[1] throws.
            val points = it.boundingBox.split(",").map {
                it.toInt()
            }.chunked(2).map {
                Point(it[0], it[1])
            }.toList()
            // Regions that produce any number of points other than four are dropped silently. An
            // even count such as 6 yields 3 points and is skipped, not rejected.
            if (points.size == 4) {
                list.add(SplitQuestBean(points))
            }
        }
        return@withContext list
    }

    /**
     * Uploads one question image to the question-checking endpoint and returns the list of matched
     * questions.
     */
    suspend fun searchQuest(questImageFile: File) = withContext(Dispatchers.IO) {
        // 创建 RequestBody 对象
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), questImageFile)
        val body = MultipartBody.Part.createFormData("file", questImageFile.name, requestFile)
        val typeToken = object : TypeToken<ApiResponse<AnswerEntity>>() {}.type
        val other = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")
        val obj = api.questionChecking(body, other).toBlocking().single() as Map<String, Any>
        val json = GsonUtils.toJson(obj)
        val result = GsonUtils.fromJson<ApiResponse<AnswerEntity>>(json, typeToken)
        if (!result.isSuccess || result.data == null) {
            throw IllegalArgumentException("搜题失败")
        }
        // A null questions list becomes an empty list, so callers never receive null from this
        // function.
        result.data.questions ?: emptyList()
    }

    // 英文作文批改
    suspend fun correctEnglishComposition(compositionUrls: List<String>): CorrectBean {
        // Checked on the caller's thread before switching to IO, so more than five URLs fail fast
        // without any network work. An empty list is not rejected here.
        if (compositionUrls.size > 5) {
            throw IllegalArgumentException("最多支持5张图片")
        }
        // 创建 RequestBody 对象
        return withContext(Dispatchers.IO) {
            val hashMap = LinkedHashMap<String, Any?>()
            hashMap["image_url"] = compositionUrls
            val signParams = LinkedHashMap<String, Any?>()
            // signParams starts empty and is passed to the signing call together with hashMap.
            // Because getFullUrl reads signParams afterwards, signing has to happen first. hashMap
            // is then serialized unchanged as the body, so it must not be modified between signing
            // and serializing.
            SignatureSDK.getSignature(
                DateUtil.getCurrentDate(),
                signParams,
                hashMap,
                RequestMethod.POST,
                "application/json"
            )
            // The signed parameters end up in the URL, while the image URLs travel only in the
            // JSON body.
            val fullUrl =
                SendSignHttp.getFullUrl(ApiConfig.getPaasUrl() + "/aitext/english-composition/text-correction", signParams)
            val body = SignatureSDK.gson.toJson(hashMap)
            val request =
                Request.Builder().url(fullUrl).post(
                    RequestBody.create(
                        MediaType.get("application/json"), body
                    )
                ).build()
            val call = OkHttpManager.getInstance().simpleOkHttpClient.newCall(request)
            val execute = call.execute()
            // A non-2xx status or a missing body closes the response and throws a fixed message.
            // On the success path, string() below reads the body and releases it.
            if (!(execute.isSuccessful && execute.body() != null)) {
                execute.close()
                throw IllegalArgumentException("作文批改失败")
            }
            val typeToken = object : TypeToken<PaascApiResponse<CorrectBean>>() {}.type
            // An HTTP success can still carry a business failure, reported through
            // PaascApiResponse.isSuccess and its msg. A success response with null data throws a
            // NullPointerException at data!!.
            val bean = GsonUtils.fromJson<PaascApiResponse<CorrectBean>>(execute.body()!!.string(), typeToken)
            if (!bean.isSuccess) {
                throw IllegalArgumentException(bean.msg)
            }
            bean.data!!
        }
    }

    // 英文作文批改
    suspend fun correctEnglishComposition(content: String): CorrectBean {
        // 创建 RequestBody 对象
        return withContext(Dispatchers.IO) {
            val hashMap = LinkedHashMap<String, Any?>()
            // Removes every U+2002 en space from the text before it is signed and sent. The same
            // URL and flow as the image version are used, with "content" in place of "image_url".
            hashMap["content"] = content.replace("\u2002", "")
            val signParams = LinkedHashMap<String, Any?>()
            SignatureSDK.getSignature(
                DateUtil.getCurrentDate(),
                signParams,
                hashMap,
                RequestMethod.POST,
                "application/json"
            )
            val fullUrl =
                SendSignHttp.getFullUrl(ApiConfig.getPaasUrl() + "/aitext/english-composition/text-correction", signParams)
            val body = SignatureSDK.gson.toJson(hashMap)
            val request =
                Request.Builder().url(fullUrl).post(
                    RequestBody.create(
                        MediaType.get("application/json"), body
                    )
                ).build()
            val call = OkHttpManager.getInstance().simpleOkHttpClient.newCall(request)
            val execute = call.execute()
            if (!(execute.isSuccessful && execute.body() != null)) {
                // On failure, this variant logs the status code and any body text before throwing,
                // and string() consumes the body in the process.
                if (execute.body() != null) {
                    val bodyStr = execute.body()?.string() ?: ""
                    Log.i(
                        "HomeworkData",
                        "correctEnglishComposition: code(${execute.code()}) body($bodyStr)"
                    )
                }
                throw IllegalArgumentException("作文批改失败")
            }
            val typeToken = object : TypeToken<PaascApiResponse<CorrectBean>>() {}.type
            val bean = GsonUtils.fromJson<PaascApiResponse<CorrectBean>>(execute.body()!!.string(), typeToken)
            if (!bean.isSuccess) {
                throw IllegalArgumentException(bean.msg)
            }
            return@withContext bean.data!!
        }
    }

    // 文本翻译： 英译汉
    suspend fun translationEnglish2Chinese(content: String?): String {
        // Null or empty input returns "" at once, with no thread switch and no request.
        if (content.isNullOrEmpty()) {
            return ""
        }
        return withContext(Dispatchers.IO) {
            val request = TranslateRequest()
            request.text = content
            val mediaType = MediaType.parse("application/json; charset=utf-8")
            // If the Moshi adapter throws, the body falls back to "", so the request is still sent
            // and the server response decides the outcome.
            val requestBodyString = MoshiUtils.instance.adapter(TranslateRequest::class.java)
                .lenient().run {
                    try {
                        this.toJson(request)
                    } catch (e: Exception) {
                        ""
                    }
                }
            val requestBody = RequestBody.create(mediaType, requestBodyString)
            val other = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")
            // The direction is fixed as "en" to "zh". The channel metadata and the literal 0 are
            // passed through unchanged.
            val obj = api.textTranslation(other, "en", "zh", 0, requestBody).toBlocking().single() as Map<String, Any>
            val json = GsonUtils.toJson(obj)
            val typeToken = object : TypeToken<ApiResponse<TranslateEntity>>() {}.type
            val bean = GsonUtils.fromJson<ApiResponse<TranslateEntity>>(json, typeToken)
            if (!bean.isSuccess || bean.data == null) {
                throw IllegalArgumentException("翻译失败")
            }
            bean.data.translated
        }
    }

    // 语文作文批改
    suspend fun correctChineseComposition(
        grade: Int = 3,
        compositionUrls: List<String>
    ): ChineseCompositionCorrectBean {
        // Up to ten image URLs are accepted, checked before the IO switch. grade defaults to 3
        // when the caller omits it.
        if (compositionUrls.size > 10) {
            throw IllegalArgumentException("最多支持10张图片")
        }
        // 创建 RequestBody 对象
        return withContext(Dispatchers.IO) {
            val hashMap = LinkedHashMap<String, Any?>()
            hashMap["grade"] = grade
            hashMap["answer_url"] = compositionUrls
            // max_text_length goes out as the fixed value 1400 with every request. Like grade and
            // answer_url, it is included in the signed map.
            hashMap["max_text_length"] = 1400
            val signParams = LinkedHashMap<String, Any?>()
            // This call signs with SignatureSDK2, which takes the application context instead of a
            // date. The map is serialized with Moshi rather than Gson, but the same URL-building
            // step follows.
            SignatureSDK2.getSignature(
                MyApplication.getContext(),
                signParams,
                hashMap,
                RequestMethod2.POST,
                "application/json"
            )
            val fullUrl =
                SendSignHttp.getFullUrl(ApiConfig.getPaasUrl() + "/aitext/ch-composition/text-correction", signParams)
            // A Moshi serialization error leaves the body as "", and that empty body is still
            // posted.
            val body = MoshiUtils.instance.adapter(Map::class.java)
                .lenient().run {
                    try {
                        this.toJson(hashMap)
                    } catch (e: Exception) {
                        ""
                    }
                }
            val request =
                Request.Builder().url(fullUrl).post(
                    RequestBody.create(
                        MediaType.get("application/json"), body
                    )
                ).build()
            val call = OkHttpManager.getInstance().simpleOkHttpClient.newCall(request)
            val execute = call.execute()
            // Error handling matches the English image version: close the response and throw on
            // HTTP failure, then throw with the server's msg on business failure.
            if (!(execute.isSuccessful && execute.body() != null)) {
                execute.close()
                throw IllegalArgumentException("作文批改失败")
            }
            val typeToken =
                object : TypeToken<PaascApiResponse<ChineseCompositionCorrectBean>>() {}.type
            val bean =
                GsonUtils.fromJson<PaascApiResponse<ChineseCompositionCorrectBean>>(
                    execute.body()!!.string(),
                    typeToken
                )
            if (!bean.isSuccess) {
                throw IllegalArgumentException(bean.msg)
            }
            bean.data!!
        }
    }

    /**
     * Uploads one usage record and returns the new record id as a string. recordId defaults to
     * null, in which case it is sent as null.
     */
    suspend fun addRecord(
        funcId: Int,
        answerType: String,
        requestRecord: String,
        responseRecord: String,
        recordId: String? = null
    ) = withContext(Dispatchers.IO) {
        val request = AddRecordRequest()
        request.recordId = recordId
        request.requestRecord = requestRecord
        request.responseRecord = responseRecord
        request.answerType = answerType
        // answerNub is always sent as "1", whatever the other arguments are.
        request.answerNub = "1"
        request.functionId = funcId
        val json = GsonUtils.toJson(request)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), json
        )
        val other = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")
        val obj = api.addRequestRecord(requestBody, other).toBlocking().single() as Map<String, Any>
        val json2 = GsonUtils.toJson(obj)
        val typeToken = object : TypeToken<ApiResponse<Any>>() {}.type
        val bean = GsonUtils.fromJson<ApiResponse<Any>>(json2, typeToken)
        if (!bean.isSuccess) {
            throw IllegalArgumentException(bean.msg)
        }
        // Gson reads an untyped JSON number as a Double, so it is cast to Number and converted.
        // For example, 57.0 becomes 57 and then "57". Non-numeric or null data throws a
        // ClassCastException or NullPointerException here.
        val id = (bean.data as Number).toInt().toString()
        id
    }
}
