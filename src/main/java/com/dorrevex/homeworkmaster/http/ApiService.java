/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit turns each annotated
 * method into a request against the configured base URL. @Path values are spliced into the path,
 * @Query values go into the query string, @Body is sent as given and @Part values become multipart
 * form parts. Every method returns an RxJava 1 Observable of a loosely typed map, so the Retrofit
 * instance needs an RxJava 1 call adapter, which RetrofitServiceManager registers. No request goes
 * out until something subscribes. BaseHttpResponser is written to consume these maps, reading
 * their status, code, msg and data entries.
 */
package com.dorrevex.homeworkmaster.http;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * With a Gson converter, JSON numbers inside these maps arrive as Double. For example, a response
 * of {"code":200} yields 200.0, which is why BaseHttpResponser casts status and code to Double.
 */
public interface ApiService {
  /**
   * The code is URL-encoded into its path segment, so a value such as a/b is sent as a%2Fb instead
   * of adding a segment. A null code makes Retrofit throw instead of sending.
   */
  @GET("/api/channel/booleanToll/{code}")
  Observable<Map<String, Object>> booleanToll(@Path("code") String code);


  @POST("/api/api/addSegmentCommonImage")
  Observable<Map<String, Object>> addSegmentCommonImage(@Query("imageURL") String imageURL, @Query("returnForm") String returnForm);

  /**
   * This path has no leading slash, so Retrofit resolves it against the base URL's path, not the
   * host root; for a base URL with no path, both forms reach the same place. The long is written
   * in decimal, e.g. 42 becomes functionId=42.
   */
  @POST("restApi/record/selectByfunctionId")
  Observable<Map<String, Object>> selectByfunctionId(@Query("channelCode") String channelCode, @Query("functionId") long functionId);


  /**
   * The caller supplies the complete body, and that RequestBody's media type becomes the request's
   * Content-Type. Nothing is added to the query string.
   */
  @POST("/api/login/phoneLogin")
  Observable<Map<String, Object>> change(@Body RequestBody requestBody);

  @GET("/restApi/advent/getChannel")
  Observable<Map<String, Object>> getChannel(@Query("channelCode") String channelCode);

  //记录功能使用次数
  @POST("/restApi/advent/addfunctionCount")
  Observable<Map<String, Object>> addfunctionCount(@Query("functionId") String functionId, @Query("channelCode") String channelCode);

  //添加公园访问次数
  @POST("/restApi/advent/addFriendParkCount")
  Observable<Map<String, Object>> addFriendParkCount(@Query("type") int type, @Query("friendIds") String friendIds);

  //查询推广信息
  @POST("/restApi/advent/selectPopularize")
  Observable<Map<String, Object>> selectPopularize();

  //查询关于我们信息
  @POST("/restApi/advent/selectAboutUs")
  Observable<Map<String, Object>> getContactWayList();

  /**
   * Takes no arguments, so the POST carries an empty body and no query string. Repeated calls
   * therefore send identical requests.
   */
  @POST("/restApi/advent/selectFriendPark")
  Observable<Map<String, Object>> clubJobData();

  /**
   * Each subscription to the returned Observable issues a fresh request. Subscribing twice calls
   * the server twice, so using one result in several places needs a single shared subscription.
   */
  @POST("/restApi/advent/getText")
  Observable<Map<String, Object>> getText();


  /**
   * type is a String and is passed through unchanged. Sibling endpoints take int or long values,
   * which Retrofit turns into their decimal text.
   */
  @POST("/restApi/advent/getAdvent")
  Observable<Map<String, Object>> getAdvent(@Query("type") String type);

  /**
   * Most endpoints further down repeat this channelCode query parameter. The value must be passed
   * on each call, because nothing in the interface adds it automatically.
   */
  @POST("/restApi/advent/getFunctions")
  Observable<Map<String, Object>> getFunctions(@Query("channelCode") String channelCode);

  /**
   * This is the only GET in the /restApi/advent group. Like every GET here it carries no body, so
   * any input would have to go in the path or query.
   */
  @GET("/restApi/advent/getIcpAlgorithm")
  Observable<Map<String, Object>> getIcpAlgorithm();


  //1 .修改任务完成状态
  @POST("/api/user/completeMemberTask")
  Observable<Map<String, Object>> completeMemberTask(@Query("memberId") int memberId, @Query("taskId") int taskId);

  //2 .创建会员订单，支付宝
  @POST("/api/pay/createAliOrder")
  Observable<Map<String, Object>> createAliOrder(@Query("memberId") int memberId);

  //3 .创建会员订单，微信
  @POST("/api/pay/createOrder")
  Observable<Map<String, Object>> createWxOrder(@Query("memberId") int memberId);

  //4. 查询新注册用户任务完成情况
  @GET("/api/user/getExperienceTaskType/{memberId}")
  Observable<Map<String, Object>> getExperienceTaskType(@Path("memberId") int memberId);

  //5.领取自己的会员
  @GET("/api/user/receiveMember/{memberId}")
  Observable<Map<String, Object>> receiveMember(@Path("memberId") int memberId);

  //6.1.1获取评论分享图文
  @GET("/api/user/getImageTextShare")
  Observable<Map<String, Object>> getImageTextShare();

  //6.1.2获取评论URL
  @GET("/api/user/getUrlShare")
  Observable<Map<String, Object>> getUrlShare();

  //6.1.3分享任务
  @GET("/api/user/getTaskShare/{taskId}")
  Observable<Map<String, Object>> getTaskShare(@Path("taskId") int taskId);

  //6.1.4分享任务二维码
  @GET("/api/user/getTaskCodeShare/{taskId}")
  Observable<Map<String, Object>> getTaskCodeShare(@Path("taskId") int taskId);

  //平台服务协议
  @GET("/api/login/getUserAgreement")
  Observable<Map<String, Object>> getUserAgreement();

  //隐私政策
  @GET("/api/login/getPrivacyPolicy")
  Observable<Map<String, Object>> getPrivacyPolicy();

  //6.1.6获取会员购买记录
  @GET("/api/user/getPayRecordList")
  Observable<Map<String, Object>> getPayRecordList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

  //广告位配置
  @GET("/api/index/getAdvertisingSetting")
  Observable<Map<String, Object>> getAdvertisingSetting(@Query("advertisingType") Integer advertisingType);

  @GET("/api/index/getFunctionList")
  Observable<Map<String, Object>> getFunctionList();

  //解析视频
  @GET("/api/index/resolveVideo")
  Observable<Map<String, Object>> resolveVideo(@Query("urlText") String urlText);

  //积分墙
  @GET("/api/26/get26BannerList")
  Observable<Map<String, Object>> get26BannerList();

  //应用任务列表
  @GET("/api/26/get26AppList/{type}")
  Observable<Map<String, Object>> get26AppList(@Path("type") int type);

  //开屏广告
  @GET("/api/advertising/getBootPageList")
  Observable<Map<String, Object>> getBootPageList();

  //应用中心列表
  @GET("/api/advertising/getAdvertisingList/{type}")
  Observable<Map<String, Object>> getAdvertisingList(@Path("type") int type);

  //获取首页banner
  @GET("/api/index/getIndexBannerList")
  Observable<Map<String, Object>> getIndexBannerList();

  //全局设置
  @GET("/restApi/pay/getPayState")
  Observable<Map<String, Object>> getGlobalSetting();

  //文件上传
  @Multipart
  @POST("restApi/file/fileUpload")
  Observable<Map<String, Object>> fileUpload(@Part MultipartBody.Part file);

  //实名认证
  @POST("/restApi/appUser/realNname")
  Observable<Map<String, Object>> realNname(@Query("IdentifyNum") String IdentifyNum, @Query("UserName") String UserName);

  //账号信息
  @POST("/restApi/appUser/getUser")
  Observable<Map<String, Object>> appUserInfo();

  //创建记录
  @POST("/restApi/record/addRequestRecord")
  Observable<Map<String, Object>> addRequestRecord(@Body RequestBody body, @Query("channelCode") String channelCode);

  //注册协议
  @GET("/restApi/rule/getRulePrivacyAgreement")
  Observable<Map<String, Object>> getPrivacyAgreement(@Query("channelCode") String channelCode);

  //记录列表
  @POST("/restApi/record/selectRecordsList")
  Observable<Map<String, Object>> selectRecordsList(@Query("channelCode") String channelCode);

  //记录详情
  @POST("/restApi/record/selectRecordsById")
  Observable<Map<String, Object>> selectRecordsById(@Query("recordId") String recordId, @Query("channelCode") String channelCode);

  //分享配置
  @POST("/restApi/share/getShare")
  Observable<Map<String, Object>> getShare();

  //apk升级接口
  @POST("/restApi/version/getVersion")
  Observable<Map<String, Object>> getAppVersionInfo();

  //会员等级列表
  @POST("/restApi/memberLevel/getMemberLevel")
  Observable<Map<String, Object>> getMemberTypeList();

  //保存任务记录
  @POST("/restApi/memberLevel/addRecord")
  Observable<Map<String, Object>> addRecord(@Query("memberId") String memberId, @Query("taskId") String taskId);

  //领取会员
  @POST("/restApi/memberLevel/addClaimMembership")
  Observable<Map<String, Object>> addClaimMembership(@Query("memberId") String memberId, @Query("channelCode") String channelCode);

  //用户任务列表
  @POST("/restApi/memberLevel/selectTaskByUserId")
  Observable<Map<String, Object>> selectTaskByUserId(@Query("memberId") String memberId);

  //规则查询
  @POST("/restApi/rule/getRule")
  Observable<Map<String, Object>> getRule();

  //订单历史记录
  @POST("/restApi/order/history")
  Observable<Map<String, Object>> history();

  //creat order
  @POST("/restApi/order/createOrder")
  Observable<Map<String, Object>> createOrder(@Query("relationId") String relationId, @Query("channelCode") String channelCode);

  //get payment
  @POST("/restApi/pay/toPay")
  Observable<Map<String, Object>> toPay(@Query("orderId") long orderId, @Query("payType") String payType);

  @Multipart
  @POST("/restApi/you/segmentation")
  Observable<Map<String, Object>> segmentation(@Part MultipartBody.Part file, @Query("channelCode") String channelCode, @Query("type") String type);

  @Multipart
  @POST("/restApi/alins/segmentation2")
  Observable<Map<String, Object>> segmentation2(@Part MultipartBody.Part file, @Query("channelCode") String channelCode);

  /****************************** ocr请求 ******************************/
  //货币识别
  @Multipart
  @POST("/restApi/OCR/currencyDistinguish")
  Observable<Map<String, Object>> currencyDistinguish(@Query("channelCode") String channelCode, @Part MultipartBody.Part file);

  //拍照修图
  @Multipart
  @POST("restApi/OCR/fileScanning?type=9")
  Observable<Map<String, Object>> imageCorrection(@Part MultipartBody.Part file);

  //题目检查
  @Multipart
  @POST("/restApi/you/questionChecking")
  Observable<Map<String, Object>> questionChecking(@Part MultipartBody.Part file, @Query("channelCode") String channelCode);

  //翻译语言列表
  @POST("/restApi/fanyi/TranslationLanguageList")
  Observable<Map<String, Object>> TranslationLanguageList(@Query("channelCode") String channelCode);


  /****************************** 翻译 ******************************/
  @POST("/restApi/fanyi/textTranslation")
  Observable<Map<String, Object>> textTranslation(@Query("channelCode") String channelCode, @Query("sourceLanguage") String sourceLanguage, @Query("targetLanguage") String targetLanguage, @Query("type") int type, @Body RequestBody rb);

  //拍照翻译
  @Multipart
  @POST("/restApi/fanyi/photoTranslation")
  Observable<Map<String, Object>> photoTranslation(@Query("channelCode") String channelCode, @Query("sourceLanguage") String sourceLanguage, @Query("targetLanguage") String targetLanguage, @Part MultipartBody.Part file);

  /****************************** 极速数据 ******************************/
  //近反义词
  @POST("/restApi/jisu/nearAntonym")
  Observable<Map<String, Object>> nearAntonym(@Query("channelCode") String channelCode, @Query("word") String word);

  //成语详情
  @POST("/restApi/jisu/chengYuComplete")
  Observable<Map<String, Object>> chengYuComplete(@Query("channelCode") String channelCode, @Query("chengyu") String chengyu);

  //成语搜索
  @POST("/restApi/jisu/chengYuSearch")
  Observable<Map<String, Object>> chengYuSearch(@Query("channelCode") String channelCode, @Query("keyword") String keyword);

  //字典查询
  @POST("/restApi/jisu/dictionaryQuery")
  Observable<Map<String, Object>> dictionaryQuery(@Query("channelCode") String channelCode, @Query("word") String word);

  //词典查询
  @POST("/restApi/jisu/dictionaryLookup")
  Observable<Map<String, Object>> dictionaryLookup(@Query("channelCode") String channelCode, @Query("word") String word);

  //唐诗
  @POST("/restApi/jisu/tangPoetry")
  Observable<Map<String, Object>> tangPoetry(@Query("keyword") String keyword, @Query("type") String type, @Query("pagesize") String pagesize, @Query("pagenum") String pagenum, @Query("channelCode") String channelCode);

  //单位换算
  @POST("/restApi/jisu/unitconvertConvert")
  Observable<Map<String, Object>> unitconvertConvert(@Query("channelCode") String channelCode, @Query("from") String from, @Query("to") String to, @Query("amount") String amount);

  //单位转换查询列表
  @POST("/restApi/jisu/unitconvertAll")
  Observable<Map<String, Object>> unitconvertAll(@Query("channelCode") String channelCode);

  //修改拼音
  @POST("/restApi/pinyin/pinYinXiuGai")
  Observable<Map<String, Object>> pinYinXiuGai(@Query("channelCode") String channelCode, @Query("imageUrl") String imageUrl);

  /****************************** 用户登录注册，保存信息 ******************************/
  //退出登录
  @POST("/restApi/appUser/logout")
  Observable<Map<String, Object>> logout();

  //注销账号
  @POST("/restApi/appUser/delUser")
  Observable<Map<String, Object>> exit();

  //账号密码登录
  @POST("/restApi/appUser/accountLogin")
  Observable<Map<String, Object>> passwordLogin(@Query("password") String password, @Query("userName") String userName);

  //验证码登录
  @POST("/restApi/appUser/smsLogin")
  Observable<Map<String, Object>> phoneLogin(@Query("userName") String userName, @Query("smsCode") String smsCode, @Query("originate") String originate);

  //注册
  @POST("/restApi/appUser/accountRegister")
  Observable<Map<String, Object>> register(@Query("smsCode") String smsCode, @Query("password") String password, @Query("userName") String userName, @Query("originate") String originate, @Query("confirmPwd") String confirmPwd);

  //忘记密码
  @POST("/restApi/appUser/forgetPwd")
  Observable<Map<String, Object>> forgetPassword(@Query("smsCode") String smsCode, @Query("password") String password, @Query("userName") String userName, @Query("confirmPwd") String confirmPwd);

  //发送验证码
  @POST("/restApi/appUser/sendSms")
  Observable<Map<String, Object>> getSmsCode(@Query("userName") String userName);

  //三方登录
  @POST("/restApi/appUser/authLogin")
  Observable<Map<String, Object>> threeLogin(@Body RequestBody body);

  //一键登录
  @POST("/restApi/appUser/fastLogin")
  Observable<Map<String, Object>> oneKeyLogin(@Query("access_token") String access_token, @Query("originate") String originate);

  //反馈详情
  @GET("/restApi/feedback/feedbackGetInfo")
  Observable<Map<String, Object>> feedbackGetInfo(@Query("feedbackId") Integer feedbackId);

  //获取反馈列表接口
  @GET("/restApi/feedback/list")
  Observable<Map<String, Object>> list(@Query("appId") Integer appId, @Query("userId") Integer userId);

  //获取常见问题列表接口
  @GET("/restApi/feedback/problemList")
  Observable<Map<String, Object>> problemList(@Query("appId") Integer appId, @Query("userId") Integer userId);

  //新增反馈
  @POST("/restApi/feedback/feedbackAdd")
  Observable<Map<String, Object>> feedbackAdd(@Body RequestBody body);

  //反馈回复
  @POST("/restApi/feedback/feedbackReply")
  Observable<Map<String, Object>> feedbackReply(@Body RequestBody body);

  //反馈接口
  @POST("/restApi/feedback")
  Observable<Map<String, Object>> feedback(@Body RequestBody body);

  //删除记录
  @POST("/restApi/record/deleteIds")
  Observable<Map<String, Object>> deleteIds(@Query("recordIds") String recordIds);

  //反馈上传图片
  @Multipart
  @POST("/restApi/feedback/upload")
  Observable<Map<String, Object>> upload(@Part MultipartBody.Part file, @Part("appId") RequestBody appId, @Part("userId") RequestBody userId);

  //反馈获取未读问题个数接口
  @GET("/restApi/feedback/feedbackRecordSize")
  Observable<Map<String, Object>> feedbackRecordSize(@Query("appId") Integer appId, @Query("userId") Integer userId);


  /****************************** 作文 ******************************/
  //作文详情
  @POST("/restApi/juhe/zuoWeContentById")
  Observable<Map<String, Object>> zuoWeContentById(@Query("id") String id, @Query("gradeId") String gradeId, @Query("name") String name, @Query("channelCode") String channelCode, @Query("writer") String writer, @Query("time") String time);

  //作文列表
  @POST("/restApi/juhe/zuoWenBaseList")
  Observable<Map<String, Object>> zuoWenBaseList(@Query("gradeId") Integer gradeId, @Query("typeId") Integer typeId, @Query("wordId") Integer wordId, @Query("page") Integer page, @Query("channelCode") String channelCode);

  //作文分类
  @POST("/restApi/juhe/zuoWenTypeList")
  Observable<Map<String, Object>> zuoWenTypeList(@Query("id") Integer id);

  //中文作文批改
  @Multipart
  @POST("/restApi/you/cnCompositionCorrect")
  Observable<Map<String, Object>> cnCompositionCorrect(@Query("channelCode") String channelCode, @Part MultipartBody.Part file);

  //语音评测
  @Multipart
  @POST("/restApi/xfyl/quickly")
  Observable<Map<String, Object>> quickly(@Query("channelCode") String channelCode, @Part MultipartBody.Part file);

  //英文作文批改
  @Multipart
  @POST("/restApi/you/englishCompositionCorrect")
  Observable<Map<String, Object>> englishCompositionCorrect(@Query("channelCode") String channelCode, @Part MultipartBody.Part file);

}
