/*
 * Shows the conversation for one feedback report, chosen by the id extra, and lets the user post a
 * reply with pictures. feedbackGetInfo loads the messages into a vertical list, where each row
 * shows either a user bubble or a server bubble, each with its own three-column picture grid. The
 * reply button opens FeedbackDialogFragment, whose result goes to submit. submit uploads any
 * pictures in parallel and then calls feedbackReply, and a successful reply reloads the
 * conversation through feedbackGetInfo.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.FeedbackDetailEntity;
import com.dorrevex.homeworkmaster.http.Request.ReplyRequest;
import com.dorrevex.homeworkmaster.ui.pickvideo.beans.ImageFile;
import com.dorrevex.homeworkmaster.widget.FeedbackDialogFragment;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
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
 * 反馈详情页
 */
public class FeedbackDetailActivity extends BaseActivity {

    private ImageView ivBack;
    private RecyclerView rvFeedback;
    private TextView tvFeedback;
    /**
     * Messages of the conversation, replaced as a whole on each load.
     */
    private List<FeedbackDetailEntity> list;
    private CommonRecycleViewAdapter<FeedbackDetailEntity> adapter;

    /**
     * Feedback id from the launching intent, 0 when absent; both the load request and the reply
     * request use it.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        ivBack = findViewById(R.id.iv_back);
        rvFeedback = findViewById(R.id.rv_feedback);
        tvFeedback = findViewById(R.id.tv_feedback);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        id = getIntent().getIntExtra("id", 0);
        list = new ArrayList<>();
        adapter = new CommonRecycleViewAdapter<FeedbackDetailEntity>(FeedbackDetailActivity.this, R.layout.item_feedback, list) {
            @Override
            public void convert(ViewHolderHelper helper, FeedbackDetailEntity item) {
                // A replyStatus of "1" shows the user layout and hides the server one; any other
                // value does the reverse. Both branches set the visibility of both layouts because
                // a recycled row may have shown the other kind before.
                if (item.getReplyStatus().equals("1")) {
                    helper.setVisible(R.id.rl_user, true);
                    helper.setVisible(R.id.rl_server, false);
                    helper.setText(R.id.tv_content_user, item.getContent());
                    helper.setText(R.id.tv_time_user, item.getReplyTime());
                    // Glide shows the feedback icon as a placeholder until the avatar loads.
                    Glide.with(FeedbackDetailActivity.this)
                            .load(item.getUserUrl()).placeholder(R.drawable.user_feedback_icon).into((ImageView) helper.getView(R.id.iv_user_icon));

                    RecyclerView rvPic = helper.getView(R.id.rv_pic_user);
                    // A new layout manager and adapter are set on each bind, so the nested grid
                    // always shows this row's urls.
                    rvPic.setLayoutManager(new GridLayoutManager(FeedbackDetailActivity.this, 3));
                    if (item.getUrls() != null) {
                        rvPic.setAdapter(new CommonRecycleViewAdapter<String>(FeedbackDetailActivity.this, R.layout.item_feedback_detail_pic, item.getUrls()) {
                            @Override
                            public void convert(ViewHolderHelper helper, String item) {
                                Glide.with(FeedbackDetailActivity.this).load(item).into((ImageView) helper.getView(R.id.iv_pic));
                                helper.setOnClickListener(R.id.iv_pic, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(FeedbackDetailActivity.this, BigPicActivity.class);
                                        intent.putExtra("path", item);
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    } else {
                        // Clearing the adapter stops a recycled row from still showing the
                        // pictures of the message it held before.
                        rvPic.setAdapter(null);
                    }

                } else {
                    // Server messages use the same fields in the server layout, including
                    // getUserUrl for the avatar.
                    helper.setVisible(R.id.rl_server, true);
                    helper.setVisible(R.id.rl_user, false);
                    helper.setText(R.id.tv_content_server, item.getContent());
                    helper.setText(R.id.tv_time_server, item.getReplyTime());
                    Glide.with(FeedbackDetailActivity.this)
                            .load(item.getUserUrl()).placeholder(R.drawable.user_feedback_icon).into((ImageView) helper.getView(R.id.iv_server_icon));

                    RecyclerView rvPic = helper.getView(R.id.rv_pic_server);
                    rvPic.setLayoutManager(new GridLayoutManager(FeedbackDetailActivity.this, 3));
                    if (item.getUrls() != null) {
                        rvPic.setAdapter(new CommonRecycleViewAdapter<String>(FeedbackDetailActivity.this, R.layout.item_feedback_detail_pic, item.getUrls()) {
                            @Override
                            public void convert(ViewHolderHelper helper, String s) {
                                Glide.with(FeedbackDetailActivity.this).load(s).into((ImageView) helper.getView(R.id.iv_pic));
                                helper.setOnClickListener(R.id.iv_pic, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(FeedbackDetailActivity.this, BigPicActivity.class);
                                        intent.putExtra("path", s);
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    } else {
                        rvPic.setAdapter(null);
                    }
                }
            }
        };
        rvFeedback.setLayoutManager(new LinearLayoutManager(this));
        rvFeedback.setAdapter(adapter);
        // The dialog hands back the typed text and its picture list, and both go straight to
        // submit.
        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedbackDialogFragment feedbackDialogFragment = new FeedbackDialogFragment();
                feedbackDialogFragment.setResultListener(new FeedbackDialogFragment.ResultListener() {
                    @Override
                    public void result(String content, List<ImageFile> list) {
                        submit(list, content);
                    }
                });
                feedbackDialogFragment.show(FeedbackDetailActivity.this.getFragmentManager(), "");
            }
        });

        feedbackGetInfo();

    }

    private void feedbackGetInfo() {
        // The untyped model is serialised back to JSON and parsed with a TypeToken into a list of
        // FeedbackDetailEntity. Clearing before adding stops the list from growing on each reload;
        // a failed load leaves the current list as it was.
        dealHttp(apiService2.feedbackGetInfo(id), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object model) {
                String json = GsonUtils.toJson(model);
                List<FeedbackDetailEntity> l = GsonUtils.fromJson(json, new TypeToken<List<FeedbackDetailEntity>>() {
                }.getType());
                list.clear();
                list.addAll(l);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Posts the reply text and the uploaded urls (null when there is no picture) for this feedback
     * id as a JSON body. On success it hides the loading indicator, shows a toast and reloads the
     * conversation so the new message appears; on failure it only hides the loading indicator.
     */
    private void feedbackReply(List<String> urls, String content) {
        ReplyRequest replyRequest = new ReplyRequest();
        replyRequest.setFeedbackId(id);
        replyRequest.setContent(content);
        replyRequest.setUrls(urls);
        String json = GsonUtils.toJson(replyRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        dealHttp(apiService2.feedbackReply(requestBody), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object model) {
                hideLoading();
                ToastUtils.showShort("提交成功");
                feedbackGetInfo();
            }

            @Override
            public void onFail(String error) {
                hideLoading();
            }
        });
    }

    public void submit(List<ImageFile> list, String content) {
        // A list of exactly one entry is treated as having no picture, so the reply is sent
        // without uploading anything.
        if (list.size() == 1) {
            //没有添加图片
            feedbackReply(null, content);
        } else {
            List<Observable<Map<String, Object>>> observables = new ArrayList<>();
            // Only entries with a non-empty path are uploaded.
            for (int j = 0; j < list.size(); j++) {
                if (!StringUtils.isEmpty(list.get(j).getPath())) {
                    observables.add(upload(list.get(j).getPath()));
                }
            }
            List<String> urls = new ArrayList<>();
            // Uploads run together on the io scheduler, showLoading runs on the thread that calls
            // subscribe, and responses reach the main thread in the order uploads finish. The
            // reply is sent whether the merge completes or fails, and it carries only the urls
            // gathered up to that point.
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
                            feedbackReply(urls, content);
                        }

                        @Override
                        public void onError(Throwable e) {
                            feedbackReply(urls, content);
                        }

                        @Override
                        public void onNext(Map<String, Object> response) {
                            // A status or code of 200 means the data field holds the uploaded url.
                            // Otherwise msg is shown and that picture is left out of the reply.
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
     * Uploads one file as multipart: the file under the part name "file", plus appId and the
     * stored userId as text parts.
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
