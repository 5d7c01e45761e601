/*
 * Collects a feedback report: the user picks one of three categories, enters a contact and a
 * message, and attaches up to ten pictures in a four-column grid. While there is room, the grid
 * ends with an ImageFile that has an empty path and acts as the add button. Picked files come back
 * through onActivityResult, which inserts them before that add cell. On submit, each attached file
 * goes to upload, all uploads run in parallel and their urls are gathered, then feedbackAdd posts
 * the report as JSON and starts a separate appUserInfo call. The adapter, the picker result and
 * submit all share the one list field, so its add-cell layout must hold for all of them.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.FeedbackRequest;
import com.dorrevex.homeworkmaster.http.Entity.MeEntity;
import com.dorrevex.homeworkmaster.http.Request.UserInfoRequest;
import com.dorrevex.homeworkmaster.ui.pickvideo.beans.ImageFile;
import com.dorrevex.homeworkmaster.utils.DisplayUtil;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvSystem;
    private TextView tvOperation;
    private TextView tvAdvice;
    private EditText etContactType;
    private EditText etContent;
    private RecyclerView rvPic;
    private TextView tvFeedback;
    private ImageView ivBack;
    private CommonRecycleViewAdapter<ImageFile> adapter;
    /**
     * Backs the picture grid. Entries with a path are chosen pictures, and the entry with an empty
     * path is the add cell. The add cell is kept last and is dropped only when ten pictures are
     * attached.
     */
    private List<ImageFile> list;
    /**
     * Category sent as contentType. It starts at the first tab's value, so a report sent without
     * tapping a tab still has a category; each tab click sets it to 142, 143 or 144.
     */
    private int select = 142;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        tvSystem = findViewById(R.id.tv_system);
        tvOperation = findViewById(R.id.tv_operation);
        tvAdvice = findViewById(R.id.tv_advice);
        etContactType = findViewById(R.id.et_contact_type);
        etContent = findViewById(R.id.et_content);
        rvPic = findViewById(R.id.rv_pic);
        tvFeedback = findViewById(R.id.tv_feedback);
        ivBack = findViewById(R.id.iv_back);

        tvSystem.setOnClickListener(this);
        tvOperation.setOnClickListener(this);
        tvAdvice.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        list = new ArrayList<>();
        // Seeds the grid with only the add cell, so a list of size one means no picture is
        // attached.
        list.add(new ImageFile());
        adapter = new CommonRecycleViewAdapter<ImageFile>(FeedbackActivity.this, R.layout.item_feedback_pic, list) {
            @Override
            public void convert(ViewHolderHelper helper, ImageFile item) {
                ImageView ivDelete = helper.getView(R.id.iv_delete);
                // An empty path marks the add cell, which shows the add icon and hides the delete
                // button; a real entry decodes its file into a bitmap instead.
                if (StringUtils.isEmpty(item.getPath())) {
                    helper.setImageResource(R.id.iv_image, R.drawable.feedback_add_pic_icon);
                    ivDelete.setVisibility(View.INVISIBLE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                    helper.setImageBitmap(R.id.iv_image, BitmapFactory.decodeFile(item.getPath()));
                }
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the tapped picture by its current position. If the list was
                        // full, the add cell had been dropped, so the last entry now has a path
                        // and a fresh add cell is appended. For example, deleting one of ten
                        // pictures leaves nine pictures plus the add cell.
                        list.remove(helper.getPosition());
                        if (!StringUtils.isEmpty(list.get(list.size() - 1).getPath())) {
                            list.add(new ImageFile());
                        }
                        // A full refresh re-binds every cell, so the positions that the delete
                        // listeners read stay in step with the list.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                // Tapping the add cell opens the picker with request code 1 and a limit of 11
                // minus the list size. With three pictures plus the add cell, the size is 4, so up
                // to 7 more may be picked. Tapping a picture opens it full screen instead.
                if (StringUtils.isEmpty(list.get(i).getPath())) {
                    Intent intent = new Intent(FeedbackActivity.this, ImagePickActivity.class);
                    intent.putExtra("MaxNumber", 11 - list.size());
                    startActivityForResult(intent, 1);
                }else {
                    Intent intent=new Intent(FeedbackActivity.this,BigPicActivity.class);
                    intent.putExtra("path",list.get(i).getPath());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return false;
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvPic.setLayoutManager(gridLayoutManager);
        rvPic.setAdapter(adapter);

        // Widens the back icon's touch area by 8 dp, converted to pixels.
        ClickUtils.expandClickArea(ivBack, DisplayUtil.dipToPx(8));
    }

    @Override
    public void onClick(View view) {
        // The three category tabs act as a single choice: the tapped tab gets the blue frame and
        // blue text, the other two go back to grey, and select records the tab's value.
        switch (view.getId()) {
            case R.id.tv_system:
                select = 142;
                tvSystem.setBackgroundResource(R.drawable.frame_blue1450ff_radius_5);
                tvSystem.setTextColor(Color.parseColor("#1450FF"));
                tvAdvice.setBackgroundColor(Color.parseColor("#F8F8F8"));
                tvAdvice.setTextColor(Color.parseColor("#666666"));
                tvOperation.setBackgroundColor(Color.parseColor("#F8F8F8"));
                tvOperation.setTextColor(Color.parseColor("#666666"));
                break;
            case R.id.tv_operation:
                select = 143;
                tvOperation.setBackgroundResource(R.drawable.frame_blue1450ff_radius_5);
                tvOperation.setTextColor(Color.parseColor("#1450FF"));
                tvAdvice.setBackgroundColor(Color.parseColor("#F8F8F8"));
                tvAdvice.setTextColor(Color.parseColor("#666666"));
                tvSystem.setBackgroundColor(Color.parseColor("#F8F8F8"));
                tvSystem.setTextColor(Color.parseColor("#666666"));
                break;
            case R.id.tv_advice:
                select = 144;
                tvAdvice.setBackgroundResource(R.drawable.frame_blue1450ff_radius_5);
                tvAdvice.setTextColor(Color.parseColor("#1450FF"));
                tvOperation.setBackgroundColor(Color.parseColor("#F8F8F8"));
                tvOperation.setTextColor(Color.parseColor("#666666"));
                tvSystem.setBackgroundColor(Color.parseColor("#F8F8F8"));
                tvSystem.setTextColor(Color.parseColor("#666666"));
                break;
            case R.id.tv_feedback:
                // Contact and content are both required; an empty field shows a toast and returns
                // before any upload starts.
                if (StringUtils.isEmpty(etContactType.getText().toString())) {
                    ToastUtils.showShort("请输入联系方式");
                    return;
                }

                if (StringUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showShort("请输入反馈内容");
                    return;
                }
                submit();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled, and a pick that returns no data is ignored.
        if (requestCode == 1 && data != null) {
            ArrayList<ImageFile> imagePath = data.getParcelableArrayListExtra("imagePath");
            // New files go in before the add cell. If that takes the list past ten entries, the
            // trailing add cell is removed. So nine pictures plus the add cell stay at ten
            // entries, while ten pictures plus the add cell become ten pictures and no add cell.
            list.addAll(list.size() - 1, imagePath);
            if (list.size() > 10) {
                list.remove(list.size() - 1);
            }
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Builds the report from the form, the stored userId, the device maker, the SDK version name
     * and the app version, then posts it as a JSON body; urls is null when no picture was
     * attached. On success it opens the result screen and closes this one; on failure it only
     * hides the loading indicator.
     */
    private void feedbackAdd(List<String> urls) {
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.setAppId(AppConstant.appId);
        feedbackRequest.setUserId("" + SPUtils.getInstance().getInt("userId"));
        feedbackRequest.setContactWay(etContactType.getText().toString());
        feedbackRequest.setContent(etContent.getText().toString());
        feedbackRequest.setPhoneName(DeviceUtils.getManufacturer());
        feedbackRequest.setPhoneSystem(DeviceUtils.getSDKVersionName());
        feedbackRequest.setPhoneAppVersion(AppUtils.getAppVersionName());
        feedbackRequest.setContentType(select);
        feedbackRequest.setUrls(urls);
        String json = GsonUtils.toJson(feedbackRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        dealHttp(apiService2.feedbackAdd(requestBody), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object model) {
                Intent intent=new Intent(FeedbackActivity.this,FeedbackResultActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String error) {
                hideLoading();
            }
        });

        // Runs as soon as the report request is handed to dealHttp, without waiting for its
        // result.
        appUserInfo();
    }

    /**
     * Fetches the current user's profile and forwards selected fields to a second endpoint; the
     * results of both calls are not used.
     */
    private void appUserInfo() {
        dealHttp(apiService.appUserInfo(), new BaseHttpResponser.OnResultListener() {

            @Override
            public void onSuccess(Object model) {
                // The listener gets an untyped model, so it is serialised back to JSON and parsed
                // as MeEntity to read typed fields.
                String json = GsonUtils.toJson(model);
                MeEntity meEntity=GsonUtils.fromJson(json,MeEntity.class);
                UserInfoRequest userInfoRequest=new UserInfoRequest();
                userInfoRequest.setUserId(""+meEntity.getUserId());
                userInfoRequest.setUserName(meEntity.getUsername());
                userInfoRequest.setUserType(meEntity.getType());
                userInfoRequest.setLoginType(meEntity.getLoginType());
                userInfoRequest.setSources(meEntity.getOriginate());
                userInfoRequest.setRegistrationDate(meEntity.getCreateTime());
                userInfoRequest.setMemberEndTime(meEntity.getExpTime());
                userInfoRequest.setUserUrl(meEntity.getAvatar());
                String json1 = GsonUtils.toJson(userInfoRequest);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json1);
                dealHttp(apiService2.feedback(requestBody), new BaseHttpResponser.OnResultListener() {

                    @Override
                    public void onSuccess(Object model) {

                    }

                    @Override
                    public void onFail(String error) {

                    }
                });

            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    public void submit() {
        // A single entry can only be the add cell, so the report is sent without pictures.
        if (list.size() == 1) {
            //没有添加图片
            feedbackAdd(null);
        } else {
            List<Observable<Map<String, Object>>> observables = new ArrayList<>();
            // Only entries with a path are uploaded, which skips the add cell whether or not it is
            // present.
            for (int j = 0; j < list.size(); j++) {
                if (!StringUtils.isEmpty(list.get(j).getPath())) {
                    observables.add(upload(list.get(j).getPath()));
                }
            }
            List<String> urls = new ArrayList<>();
            // merge runs the uploads together and emits each response as it arrives, so urls
            // follows the order in which uploads finish, not list order. subscribeOn moves the
            // uploads to the io scheduler and observeOn delivers the results on the main thread.
            // Because doOnSubscribe sits after subscribeOn, showLoading runs on the thread that
            // calls subscribe, here the click handler's.
            Observable.merge(observables)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showLoading();
                        }
                    })
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {

                        }
                    })
                    .subscribe(new Subscriber<Map<String, Object>>() {
                        @Override
                        public void onCompleted() {
                            feedbackAdd(urls);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed upload adds no url, so the feedback posts with the urls
                            // gathered so far.
                            feedbackAdd(urls);
                        }

                        @Override
                        public void onNext(Map<String, Object> response) {
                            // An upload counts as done when either status or code equals 200, and
                            // its data field is taken as the url. Any other response shows its msg
                            // and adds no url, but the report is still sent in onCompleted.
                            Double status = (Double) response.get("status");
                            Double code = (Double) response.get("code");
                            if ((status != null && status == 200) || (code != null && code == 200)) {
                                urls.add((String) response.get("data"));
                            } else {
                                ToastUtils.showShort(String.valueOf(response.get("msg")));
                            }
                        }
                    });
        }
    }

    /**
     * Sends one file as a multipart request: the file under the part name "file" with its own file
     * name, plus appId and the stored userId as text parts.
     */
    private Observable<Map<String, Object>> upload(String url) {
        File file = new File(url);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody appId = RequestBody.create(MediaType.parse("multipart/form-data"), "" + AppConstant.appId);
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), "" + SPUtils.getInstance().getInt("userId"));
        return apiService2.upload(body, appId, userId);
    }
}
