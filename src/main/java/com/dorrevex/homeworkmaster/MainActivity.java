/*
 * Main screen of the app. It builds a three-tab bottom bar with its fragments, starts three
 * background requests (ads, app version, global settings), and reopens a saved record when
 * launched with both a classId and a recordId extra. To open a record, it fetches the record from
 * the server and picks a screen from the numeric classId; records whose answer type is a V2 string
 * are parsed here and handed to the newer screens. A forced update runs as a chain: version
 * dialog, storage permission, all-files access on Android 11 and above, download on a worker
 * thread with a progress dialog, then install. EventBus links this screen to the rest of the app:
 * it posts the ad list and a settings notice, and it listens for TOEKN_INVALID to send the user
 * back to login.
 */
package com.dorrevex.homeworkmaster;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.next.easynavigation.view.EasyNavigationBar;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.bean.ChineseCompositionCorrectBean;
import com.dorrevex.homeworkmaster.bean.CorrectBean;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.AdEntity;
import com.dorrevex.homeworkmaster.http.Entity.AppVersionEntity;
import com.dorrevex.homeworkmaster.http.Entity.RecordItem;
import com.dorrevex.homeworkmaster.http.Entity.SettingEntity;
import com.dorrevex.homeworkmaster.ui.activity.AnswerActivity;
import com.dorrevex.homeworkmaster.ui.activity.ArticleDetailActivity;
import com.dorrevex.homeworkmaster.ui.activity.CalculateActivity;
import com.dorrevex.homeworkmaster.ui.activity.CorrectArticleActivity;
import com.dorrevex.homeworkmaster.ui.activity.CorrectEnglishArticleActivity;
import com.dorrevex.homeworkmaster.ui.activity.DictionaryActivity;
import com.dorrevex.homeworkmaster.ui.activity.IdiomActivity;
import com.dorrevex.homeworkmaster.ui.activity.LoginActivity;
import com.dorrevex.homeworkmaster.ui.activity.PoemActivity;
import com.dorrevex.homeworkmaster.ui.activity.SimilarWordsActivity;
import com.dorrevex.homeworkmaster.ui.activity.SpokenEvaluationActivity;
import com.dorrevex.homeworkmaster.ui.activity.TranslateActivity;
import com.dorrevex.homeworkmaster.ui.activity.TranslateByPhotoActivity;
import com.dorrevex.homeworkmaster.ui.activity.UnitSwitchActivity;
import com.dorrevex.homeworkmaster.ui.activity.XHDictionaryActivity;
import com.dorrevex.homeworkmaster.ui.business.correctchinesecomposition.CorrectChineseCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition.CorrectEnglishCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctmath.CorrectMathActivity;
import com.dorrevex.homeworkmaster.ui.business.correctpinyin.CorrectPinyinActivity;
import com.dorrevex.homeworkmaster.ui.business.correctquest.CorrectQuestActivity;
import com.dorrevex.homeworkmaster.ui.business.searchquest.SearchQuestActivity;
import com.dorrevex.homeworkmaster.ui.business.searchquest.SearchQuestReqVO;
import com.dorrevex.homeworkmaster.ui.business.searchquest.SearchQuestVO;
import com.dorrevex.homeworkmaster.ui.fragment.HomeFragment;
import com.dorrevex.homeworkmaster.ui.fragment.MyFragment;
import com.dorrevex.homeworkmaster.ui.fragment.RecordFragment;
import com.dorrevex.homeworkmaster.utils.CommonUtils;
import com.dorrevex.homeworkmaster.utils.DownloadUtil;
import com.dorrevex.homeworkmaster.utils.Utils;
import com.dorrevex.homeworkmaster.widget.CommonDialog;
import com.dorrevex.homeworkmaster.widget.PermissionDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so that EasyPermissions can report the outcome of the storage
 * request. onRequestPermissionsResult forwards the system result to EasyPermissions, which then
 * calls onPermissionsGranted or onPermissionsDenied.
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * onGetMessage compares every String posted on EventBus against this value. A match clears the
     * activity stack and opens the login screen.
     */
    public static final String TOEKN_INVALID = "token_invalid";
    /**
     * Set whenever getAppVersionInfo succeeds, even when no update is needed. It stays null until
     * then. loadData reads it on a worker thread, so the download chain can only start after the
     * version response has arrived.
     */
    private String apkUrl;
    /**
     * Created in loadData on the UI thread before the download thread starts. The download
     * callbacks update and cancel it, always through runOnUiThread.
     */
    private ProgressDialog progressDialog;
    private static final int RC_WRITE_AND_READ_EXTERNAL_STORAGE = 300;
    /**
     * A single explanation dialog, shown next to the system permission prompt and behind the
     * all-files confirm. It is dismissed in onRequestPermissionsResult and when the confirm is
     * clicked.
     */
    private PermissionDialog dialog;
    /**
     * Read only by onPermissionsDenied to test for permanent denial. The other permission checks
     * list the same two permissions inline, so a change here has to be made there too.
     */
    String[] perms = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created once here, so every later show and dismiss acts on the same instance.
        dialog = new PermissionDialog(this, "存储权限使用说明", "用于读取、写入文件、获取图片、更改头像。", R.style.DialogStyle);
        EasyNavigationBar navigationBar = findViewById(R.id.navigationBar);
        // tabText, normalIcon, selectIcon and fragments are matched by index: tab 0 uses the first
        // entry of each. Adding or reordering a tab means changing all four the same way.
        String[] tabText = {"首页", "记录", "我的"};
        //未选中icon
        int[] normalIcon = {R.drawable.home_unselect_icon, R.drawable.record_unselect_icon, R.drawable.me_unselect_icon};
        //选中时icon
        int[] selectIcon = {R.drawable.home_select_ic, R.drawable.record_select_icon, R.drawable.me_select_icon};
        // The fragment order (home, record, my) must match the tab order of the text and icon
        // arrays.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new RecordFragment());
        fragments.add(new MyFragment());
        // Setting canScroll to false turns off swiping between fragments, so only a tap switches
        // tabs.
        navigationBar.titleItems(tabText)//Tab文字
                .normalTextColor(Color.parseColor("#7B7B87"))        //Tab未选中时字体颜色
                .selectTextColor(Color.parseColor("#145EFF"))        //Tab选中时字体颜色
                .tabTextSize(12)                                     //Tab字体大小 sp
                .iconSize(28)                                        //Tab图标大小 dp
                .normalIconItems(normalIcon)                         //Tab未选中图标
                .selectIconItems(selectIcon)                         //Tab选中图标
                .fragmentList(fragments)                             //Fragment列表
                .fragmentManager(getSupportFragmentManager())        //用于控制Fragment
                .canScroll(false)//是否可以滑动
                .build();
        // Registered before the requests below are made, and unregistered in onDestroy. Because
        // onGetMessage takes any String, the "getGlobalSetting" notice this activity posts itself
        // also arrives there, where it fails the comparison and is ignored.
        EventBus.getDefault().register(this);
        // "5" is passed unchanged as the classId of the ad request. The response is not shown here
        // but re-posted for other subscribers.
        getAdvertisingList("5");
        // The version and settings requests are not chained, so their responses may arrive in any
        // order.
        getAppVersionInfo();
        getGlobalSetting();
        // Both extras must be non-empty before a record is opened. A launch without them shows
        // only the tabs.
        String type = getIntent().getStringExtra("classId");
        String recordId = getIntent().getStringExtra("recordId");
        if(!StringUtils.isEmpty(type)&&!StringUtils.isEmpty(recordId)){
//         打开记录
            selectRecordsById(recordId,type);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent() still returns the first intent, so the new intent's extras are read
        // directly. This way a record request delivered to the running instance is handled the
        // same way as in onCreate.
        super.onNewIntent(intent);
        String type = intent.getStringExtra("classId");
        String recordId = intent.getStringExtra("recordId");
        if(!StringUtils.isEmpty(type)&&!StringUtils.isEmpty(recordId)){
//         打开记录
            selectRecordsById(recordId,type);
        }
    }

    @Subscribe
    public void onGetMessage(String message) {
        // Any other String payload, such as "getGlobalSetting", falls through without effect.
        if (message.equals(TOEKN_INVALID)) {
            // Every activity, this one included, is finished first, and only then is the login
            // screen started. That leaves login as the only screen and prevents returning to stale
            // pages.
            ActivityUtils.finishAllActivities();
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getAdvertisingList(String classId) {
        // dealHttp and apiService come from BaseActivity. On success the result arrives as an
        // untyped object.
        dealHttp(apiService.getAdvent(classId), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object result) {
                // The untyped result is serialised back to JSON and then parsed as AdEntity, which
                // maps its fields onto the typed class.
                AdEntity entity = GsonUtils.fromJson(GsonUtils.toJson(result), AdEntity.class);
                // A list is posted only when it has at least one item. A missing or empty list
                // posts nothing, so subscribers keep whatever they showed before.
                if (entity.getAdvertisingList() != null && entity.getAdvertisingList().size() > 0) {
                    EventBus.getDefault().post(entity.getAdvertisingList());
                }
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }

    // Registered while the activity is built: registering later, as onNewIntent would, throws.
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {

            }
    );

    private void selectRecordsById(String recordId,String classId) {
        // Only recordId and the channel inherited from the base class go to the server. The screen
        // is chosen from the caller's classId, not from the fetched record.
        dealHttp(apiService.selectRecordsById(recordId,channel), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object result) {
                RecordItem item = GsonUtils.fromJson(GsonUtils.toJson(result), RecordItem.class);
                // classId must be numeric text. A number with no case below, such as 3, matches
                // nothing, and no screen opens.
                switch (Integer.parseInt(classId) ) {
                    case 1://搜题
                        // The stored answer type chooses between the newer screen and the legacy
                        // AnswerActivity. For the newer screen, the request and response JSON are
                        // parsed here into typed objects.
                        if(Objects.equals(item.getAnswerType(), "拍照搜题V2")){
                            // Any parsing or launch exception is caught and shown as an error
                            // toast instead of closing the app.
                            try {
                            // The newer path takes the id from the fetched record, while the
                            // legacy branch below parses the recordId argument.
                            String recordId = String.valueOf(item.getRecordId());
                            SearchQuestReqVO reqVO = GsonUtils.fromJson(item.getRequestRecord(), SearchQuestReqVO.class);
                            SearchQuestVO correctVO = (SearchQuestVO)GsonUtils.fromJson(item.getResponseRecord(), new TypeToken<SearchQuestVO>(){}.getType());
                                Intent intent = SearchQuestActivity.Companion.getIntent(
                                    MainActivity.this,
                                    recordId, reqVO, correctVO);
                                // Started through the result launcher registered at construction
                                // time. Its callback is empty, so nothing happens on return.
                                intentActivityResultLauncher.launch(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show("打开错误");
                            }
                        }else{
                        // The legacy path passes the raw request and response strings as extras,
                        // and the target screen does its own parsing.
                        Intent intent = new Intent(MainActivity.this, AnswerActivity.class);
                        intent.putExtra("response", item.getResponseRecord());
                        intent.putExtra("path", item.getRequestRecord());
                        // recordId must be numeric text here, because Long.parseLong throws on
                        // anything else.
                        intent.putExtra("recordId", Long.parseLong(recordId));
                        startActivity(intent);
                        }
                        break;
                    case 2://作业批改
                        if(Objects.equals(item.getAnswerType(), "作业批改V2")){
                            // The V2 correction screen gets both stored strings unparsed and
                            // decodes them itself.
                            CorrectQuestActivity.Companion.start(MainActivity.this,item.getRequestRecord(),item.getResponseRecord());
                        }else {
                            Intent intent = new Intent(MainActivity.this, AnswerActivity.class);
                            intent.putExtra("response", item.getResponseRecord());
                            intent.putExtra("path", item.getRequestRecord());
                            intent.putExtra("recordId", Long.parseLong(recordId));
                            startActivity(intent);
                        }
                        break;

                    case 4://作文批改
                        if(Objects.equals(item.getAnswerType(), "语文作文批改V2")) {
                            try {
                            // The request record is expected to be a JSON array of strings, which
                            // becomes the paths list. A value of another shape throws, which the
                            // catch below reports by toast.
                            ArrayList<String> paths = (ArrayList<String>)GsonUtils.fromJson(item.getRequestRecord(), new TypeToken<ArrayList<String>>(){}.getType());
                            ChineseCompositionCorrectBean beans = (ChineseCompositionCorrectBean)GsonUtils.fromJson(item.getResponseRecord(), new TypeToken<ChineseCompositionCorrectBean>(){}.getType());
                            CorrectChineseCompositionActivity.Companion.start(MainActivity.this,paths,beans);
                            }catch (Exception e){
                                e.printStackTrace();
                                ToastUtils.show("打开错误");
                            }
                        }else {
                            // The legacy composition screen receives the request under "path" and
                            // the response under "response".
                            Intent intent = new Intent(MainActivity.this, CorrectArticleActivity.class);
                            intent.putExtra("path", item.getRequestRecord());
                            intent.putExtra("response", item.getResponseRecord());
                            startActivity(intent);
                        }
                        break;
                    case 5://拼音批改
                        if(Objects.equals(item.getAnswerType(), "拼音批改V2")) {
                            // Passes the record id as text with both raw strings. Unlike the
                            // composition cases, no parsing happens here, so no catch is needed.
                            CorrectPinyinActivity.Companion.start(MainActivity.this,
                                    String.valueOf(item.getRecordId()),
                                    item.getRequestRecord(),item.getResponseRecord());
                        }else {
                            // Written out in full because the simple name CorrectPinyinActivity
                            // already refers to the imported V2 class from the business package.
                            Intent intent = new Intent(MainActivity.this, com.dorrevex.homeworkmaster.ui.activity.CorrectPinyinActivity.class);
                            intent.putExtra("path", item.getRequestRecord());
                            intent.putExtra("response", item.getResponseRecord());
                            startActivity(intent);
                        }
                        break;
                    case 6://课文朗读
                        Intent intent_article_detail = new Intent(MainActivity.this, ArticleDetailActivity.class);
                        // Only the response is sent, under the key "text". The request record is
                        // not passed to this screen.
                        intent_article_detail.putExtra("text", item.getResponseRecord());
                        startActivity(intent_article_detail);
                        break;
                    case 7://近义词
                        Intent intent_sw = new Intent(MainActivity.this, SimilarWordsActivity.class);
                        intent_sw.putExtra("text", item.getRequestRecord());
                        intent_sw.putExtra("response", item.getResponseRecord());
                        startActivity(intent_sw);
                        break;
                    case 8://词语词典
                        Intent intent_dict = new Intent(MainActivity.this, DictionaryActivity.class);
                        // The dictionary screens use the key "result" for the request record, not
                        // "path" or "text".
                        intent_dict.putExtra("result", item.getRequestRecord());
                        intent_dict.putExtra("response", item.getResponseRecord());
                        startActivity(intent_dict);
                        break;
                    case 9://汉字词典
                        Intent intent_xh_dict = new Intent(MainActivity.this, XHDictionaryActivity.class);
                        intent_xh_dict.putExtra("result", item.getRequestRecord());
                        intent_xh_dict.putExtra("response", item.getResponseRecord());
                        startActivity(intent_xh_dict);
                        break;
                    case 10://成语词典
                        Intent intent_cy = new Intent(MainActivity.this, IdiomActivity.class);
                        intent_cy.putExtra("result", item.getRequestRecord());
                        intent_cy.putExtra("response", item.getResponseRecord());
                        startActivity(intent_cy);
                        break;
                    case 11://古诗朗读
                        Intent intent_poem = new Intent(MainActivity.this, PoemActivity.class);
                        intent_poem.putExtra("text", item.getRequestRecord());
                        intent_poem.putExtra("response", item.getResponseRecord());
                        startActivity(intent_poem);
                        break;
                    case 12://数学批改
                    // Cases 12 and 16 share one legacy answer screen and have no V2 check. As in
                    // case 1, recordId must parse as a long.
                    case 16://语文试卷
                        Intent intent_math = new Intent(MainActivity.this, AnswerActivity.class);
                        intent_math.putExtra("response", item.getResponseRecord());
                        intent_math.putExtra("path", item.getRequestRecord());
                        intent_math.putExtra("recordId", Long.parseLong(recordId));
                        startActivity(intent_math);
                        break;
                    case 13://数学速算
                        if(Objects.equals(item.getAnswerType(), "数学速算批改V2")) {
                            CorrectMathActivity.Companion.start(MainActivity.this,
                                    String.valueOf(item.getRecordId()),
                                    item.getRequestRecord(),item.getResponseRecord());
                        }else {
                            // Written out in full because the simple name refers to the imported
                            // V2 CorrectMathActivity.
                            Intent intent_correct = new Intent(MainActivity.this, com.dorrevex.homeworkmaster.ui.activity.CorrectMathActivity.class);
                            intent_correct.putExtra("path", item.getRequestRecord());
                            intent_correct.putExtra("response", item.getResponseRecord());
                            startActivity(intent_correct);
                        }
                        break;
                    case 14://单位换算
                        Intent intent_unit = new Intent(MainActivity.this, UnitSwitchActivity.class);
                        intent_unit.putExtra("result", item.getRequestRecord());
                        intent_unit.putExtra("response", item.getResponseRecord());
                        startActivity(intent_unit);
                        break;
                    case 15://拍照计算
                        Intent intent_calculate = new Intent(MainActivity.this, CalculateActivity.class);
                        intent_calculate.putExtra("result", item.getRequestRecord());
                        intent_calculate.putExtra("response", item.getResponseRecord());
                        startActivity(intent_calculate);
                        break;
                    case 17://英语作文
                        if(Objects.equals(item.getAnswerType(), "英语作文批改V2")) {
                           try {
                            // Same parsing as the Chinese composition case, except the response is
                            // read as a CorrectBean.
                            ArrayList<String> paths = (ArrayList<String>)GsonUtils.fromJson(item.getRequestRecord(), new TypeToken<ArrayList<String>>(){}.getType());
                            CorrectBean beans = (CorrectBean)GsonUtils.fromJson(item.getResponseRecord(), new TypeToken<CorrectBean>(){}.getType());
                            CorrectEnglishCompositionActivity.Companion.start(MainActivity.this,paths,beans);
                           }catch (Exception e){
                               e.printStackTrace();
                               ToastUtils.show("打开错误");
                           }
                        }else {
                            Intent intent_correct_english = new Intent(MainActivity.this, CorrectEnglishArticleActivity.class);
                            intent_correct_english.putExtra("path", item.getRequestRecord());
                            intent_correct_english.putExtra("response", item.getResponseRecord());
                            startActivity(intent_correct_english);
                        }
                        break;
                    case 18://口语评测
                        Intent intent_voice = new Intent(MainActivity.this, SpokenEvaluationActivity.class);
                        // The "text" extra joins request and response with "@". A request "hello"
                        // with response "{}" gives "hello@{}". The response is also sent by itself
                        // under "response".
                        intent_voice.putExtra("text", item.getRequestRecord() + "@" + item.getResponseRecord());
                        intent_voice.putExtra("response", item.getResponseRecord());
                        startActivity(intent_voice);
                        break;
                    case 19://英语词典
                        Intent intent_block = new Intent(MainActivity.this, TranslateActivity.class);
                        intent_block.putExtra("text", item.getRequestRecord());
                        intent_block.putExtra("response", item.getResponseRecord());
                        // Cases 19 and 20 open the same TranslateActivity and differ only in this
                        // title extra.
                        intent_block.putExtra("title", "英语词典");
                        startActivity(intent_block);
                        break;
                    case 20://英语翻译
                        Intent intent_line = new Intent(MainActivity.this, TranslateActivity.class);
                        intent_line.putExtra("text", item.getRequestRecord());
                        intent_line.putExtra("response", item.getResponseRecord());
                        intent_line.putExtra("title", "英语翻译");
                        startActivity(intent_line);
                        break;
                    case 21://拍照翻译
                        Intent intent_translate = new Intent(MainActivity.this, TranslateByPhotoActivity.class);
                        intent_translate.putExtra("path", item.getRequestRecord());
                        intent_translate.putExtra("response", item.getResponseRecord());
                        startActivity(intent_translate);
                        break;

                }
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }


    private void getGlobalSetting() {
        dealHttp(apiService.getGlobalSetting(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object result) {
                SettingEntity entity = GsonUtils.fromJson(GsonUtils.toJson(result), SettingEntity.class);
                // Both pay states are stored in SharedPreferences before the event is posted.
                // Subscribers that re-read these keys on the notice therefore see the new values.
                SPUtils.getInstance().put("wxPayIcon", entity.getWeCatPayState());
                SPUtils.getInstance().put("aliPayIcon", entity.getAliPayState());
                // A plain String event. Subscribers match on this exact text.
                EventBus.getDefault().post("getGlobalSetting");
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }

    private void getAppVersionInfo() {
        dealHttp(apiService.getAppVersionInfo(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object result) {
                AppVersionEntity entity = GsonUtils.fromJson(GsonUtils.toJson(result), AppVersionEntity.class);
                // The URL is kept even when no update dialog appears, but only the forced-update
                // path ever uses it.
                apkUrl = entity.getUrl();
                // Update is forced only when the flag is exactly "1". The server version is then
                // compared to the installed version name as plain text, so any difference opens
                // the dialog. Installed "1.2.0" against server "1.2.1" shows it, and so would
                // server "1.1.9".
                if (entity.getForceUpdate().equals("1")) {
                    if (!entity.getNo().equals(AppUtils.getAppVersionName())) {
                        CommonDialog mDialog = new CommonDialog(MainActivity.this, new CommonDialog.onDialogClickListener() {
                            @Override
                            public void onclickIntBack(int typeStatus) {
                                // Only status 1 starts the permission and download chain. Any
                                // other value leaves the dialog closed without further action.
                                if (typeStatus == 1) {
                                    requireWriteAndReadExternalStoragePermission();
                                }
                            }
                        }, true, entity.getNo(), entity.getUpdateContent(), "确定");
                        mDialog.show();
                    }
                }
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }

    /**
     * 读写外部存储权限
     */
    @AfterPermissionGranted(RC_WRITE_AND_READ_EXTERNAL_STORAGE)
    private void requireWriteAndReadExternalStoragePermission() {
        // If both permissions are held, the chain moves on to the all-files check. Otherwise the
        // system prompt and the explanation dialog appear together. When the user grants both,
        // EasyPermissions calls this method again through the annotation, and the check then
        // passes.
        if (EasyPermissions.hasPermissions(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            isManager();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permissions), RC_WRITE_AND_READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            dialog.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from the app settings page opened by AppSettingsDialog. If both
        // permissions are now held, the download starts directly without going through isManager.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (hasExteralPermissions()) {
                loadData();
            }
        }

        // 153 matches the code used in getManager, and isExternalStorageManager is only called on
        // Android 11 and above. Without the grant, the screen simply stays as it is.
        if ((requestCode == 153) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                loadData();
            }
        }
    }

    /**
     * Despite its name, this is true on API 30 itself as well as above.
     */
    public boolean gtSdk30() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
    }

    /**
     * 11以上需要处理文件管理权限
     */
    private void isManager() {
        // Below Android 11 the storage permissions are enough and the download starts at once.
        // From 11 onward, all-files access is also required.
        if (gtSdk30()) {
            if (Environment.isExternalStorageManager()) {
                loadData();
            } else {
                getManager();
            }
        } else {
            loadData();
        }
    }

    private void loadData() {
        // The dialog must exist before the thread starts, because the download callbacks use it
        // without a null check.
        progressDialog = Utils.openAppProgressDialog(this);
        // The download runs on a plain new thread so the UI thread is not blocked. Each callback
        // switches back with runOnUiThread before touching views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadApp(apkUrl);
            }
        }).start();
    }

    /**
     * 增加应用内文件管理权限
     */
    private void getManager() {
        // The explanation dialog sits behind the confirm dialog, and either button removes it.
        dialog.show();
        CommonDialog mDialog = new CommonDialog(MainActivity.this, new CommonDialog.onDialogClickListener() {
            @Override
            public void onclickIntBack(int typeStatus) {
                dialog.dismiss();
                if (typeStatus == 1) {
                    // Opens the system page for this package's all-files access. The result comes
                    // back to onActivityResult under code 153.
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 153);

                } else {
                    // Declining all-files access closes MainActivity, which leaves the forced
                    // update unfinished.
                    finish();
                }

            }
        }, getString(R.string.file_manger_msg));
        // Both flags are off so the user has to pick one of the two buttons. That guarantees the
        // explanation dialog is dismissed through the listener.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions is what triggers the granted and denied callbacks and the
        // @AfterPermissionGranted re-call.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        //结束dialog权限
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //成功
        if (requestCode == RC_WRITE_AND_READ_EXTERNAL_STORAGE) {
            // 全部授权后由 requireWriteAndReadExternalStoragePermission 继续处理
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial shows a toast. Only a permanent denial also opens the settings dialog, whose
        // return is handled in onActivityResult under DEFAULT_SETTINGS_REQ_CODE.
        ToastUtils.showShort(getString(R.string.permissions_error));
        if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(this.perms))) {
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton(R.string.authorize_msg)
                    .setTitle(R.string.authorize_title_msg)
                    .setRationale(R.string.modify_permission_msg)
                    .build().show();
        }
    }

    private boolean hasExteralPermissions() {
        // Checks the same two permissions as perms, listed inline.
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 下载APK
     *
     * @param apkUrl apk链接地址
     */
    private void DownloadApp(String apkUrl) {
        // apkUrl is the parameter passed in from loadData, and the second argument is forwarded
        // unchanged. DownloadUtil calls back on its own thread, which is why every callback below
        // posts to the UI thread.
        DownloadUtil.get().download(apkUrl, "dorrevex", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final String absolutePath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress dialog is closed before the installer starts, so it does
                        // not stay on screen behind it.
                        progressDialog.cancel();
                        ToastUtils.showShort("下载完成");
                        // Installation receives the absolute path of the downloaded file as
                        // reported by DownloadUtil.
                        CommonUtils.install(MainActivity.this, absolutePath);
                    }
                });

            }

            @Override
            public void onDownloading(final int progress) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The value from DownloadUtil goes to the dialog unchanged.
                        progressDialog.setProgress(progress);
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the dialog is closed and a toast shown. There is no retry, so
                        // the user has to repeat the update dialog path to try again.
                        progressDialog.cancel();
                        ToastUtils.showShort("下载失败");
                    }
                });
            }
        });
    }

}
