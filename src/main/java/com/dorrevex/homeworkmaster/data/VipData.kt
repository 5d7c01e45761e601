/*
 * Decides whether each numbered feature may be used, combining the local VIP flag with per-feature
 * settings fetched from the server. getRemoteConfig or getRemoteConfigSync requests the feature
 * list for the app's channel and stores every returned function by id in one shared map. The
 * isFunc checks and funcEnable then read that map. Until a successful fetch fills it, the map is
 * empty, so funcEnable returns true for every feature.
 */
package com.dorrevex.homeworkmaster.data

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.dorrevex.homeworkmaster.base.MyApplication
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData
import com.dorrevex.homeworkmaster.data.remote.ApiResponse
import com.dorrevex.homeworkmaster.http.ApiService
import com.dorrevex.homeworkmaster.http.Entity.FunctionEntity
import com.dorrevex.homeworkmaster.http.RetrofitServiceManager
import com.dorrevex.homeworkmaster.utils.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VipData {

    const val FUNC_AI_SEARCH_QUEST: Int = 1 //AI搜题

    const val FUNC_AI_CORRECT_QUEST: Int = 2 //AI批改

    const val FUNC_CHINESE_SEARCH_QUEST: Int = 3 //语文搜题

    const val FUNC_CHINESE_COMPOSITION_CORRECT: Int = 4 //语文作文批改

    const val FUNC_CHINESE_PINYIN_CORRECT: Int = 5 //语文拼音批改

    const val FUNC_CHINESE_COMPOSITIONS: Int = 6 //语文作文范文

    const val FUNC_CHINESE_SYNONYMS_ANTONYMS: Int = 7 //语文近义词反义词

    const val FUNC_CHINESE_DICTIONARY: Int = 8 //语文字典

    const val FUNC_CHINESE_SINHUA_DICTIONARY: Int = 9 //语文新华字典

    const val FUNC_CHINESE_IDIOMS: Int = 10 //语文成语词典

    const val FUNC_CHINESE_CLASSICAL_POETRY: Int = 11 //语文诗词大全

    const val FUNC_MATH_SEARCH_QUEST: Int = 12 //数学搜题

    const val FUNC_MATH_QUICK_CORRECTION: Int = 13 //数学快速订正

    const val FUNC_MATH_UNIT_CONVERSION: Int = 14 //数学单位换算

    const val FUNC_MATH_CALCULATOR: Int = 15 //数学计算器

    const val FUNC_ENGLISH_SEARCH_QUEST: Int = 16 //英语搜题

    const val FUNC_ENGLISH_COMPOSITION_CORRECT: Int = 17 //英语作文批改

    const val FUNC_ENGLISH_ORAL_ASSESSMENT: Int = 18 //英语口语测评

    const val FUNC_ENGLISH_DICTIONARY: Int = 19 //英语词典

    const val FUNC_ENGLISH_TRANSLATE: Int = 20 //英语翻译

    const val FUNC_ENGLISH_PHOTO_TRANSLATE: Int = 21 //英语拍照翻译

    /**
     * Keyed by function id; entries are only added or overwritten here, never removed, so ids from
     * earlier fetches stay.
     */
    private val functions : MutableMap<Int,FunctionEntity.FunctionsDTO> = mutableMapOf()

    private val api by lazy {
        RetrofitServiceManager.getInstance().create(ApiService::class.java)
    }

    fun isVip(): Boolean {
        return HomeworkLocalData.isVip
    }

    fun isFuncFree(func :Int):Boolean{
        val functionsDTO = functions[func]
        // An isFree of "0" means free; an unknown id gives false.
        return functionsDTO?.isFree == "0"
    }

    fun isFuncVip(func :Int):Boolean{
        val functionsDTO = functions[func]
        return functionsDTO?.isFree == "1"
    }

    fun isFuncLimitFree(func :Int):Boolean{
        // Any isFree other than "0" or "1", and any id with no entry, counts as limited-free.
        return !isFuncFree(func) && !isFuncVip(func)
    }

    fun funcEnable(func :Int):Boolean{
        // Checks run in order: no config, VIP, or free all enable the feature.
        if(functions[func] == null || isVip() || isFuncFree(func)){
            return true
        }

        if(isFuncLimitFree(func)){
            // The !! cannot throw here because a missing entry already returned true above.
            val functionEntity = functions[func]!!
            // For example, freeTimes 0 disables the feature; an isFree of "1" without VIP falls to
            // the else branch and is also disabled.
            return functionEntity.freeTimes  > 0
        }else return false
    }

    suspend fun getRemoteConfig(): List<FunctionEntity> {
        // The blocking fetch runs on the IO dispatcher so a caller on the main thread is not
        // blocked.
        return withContext(Dispatchers.IO) {
            return@withContext getRemoteConfigSync()
        }
    }

    fun getRemoteConfigSync(): List<FunctionEntity> {
        try {
            val channel = Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL")
            // The channel from app meta-data selects the config; toBlocking().single() waits for
            // exactly one emission.
            val result = api.getFunctions(channel).toBlocking().single()
            val json = GsonUtils.toJson(result)
            // The result is converted to JSON and back to get a typed
            // ApiResponse<List<FunctionEntity>>.
            val apiResponse =GsonUtils.fromJson(json,object : TypeToken<ApiResponse<List<FunctionEntity>>>(){}.type) as ApiResponse<List<FunctionEntity>>
            // Only a successful response updates the map, but data is returned either way.
            if(apiResponse.isSuccess){
                apiResponse.data?.forEach {
                    it.functions.forEach { function ->
                        functions[function.id] = function
                    }
                }
            }
            return apiResponse.data ?: listOf()
        }catch (e: java.lang.Exception){
            // Any exception, from the network or from parsing, yields an empty list.
            return listOf()
        }
    }
}
