/*
 * Shows a share screen for the app and sends either a snapshot of a picture card or a web link to
 * WeChat chat or Moments, QQ chat, Qzone or Douyin. onCreate binds the views, wires the two tab
 * labels that set select (1 for picture, 2 for link), and starts the network loads. The loads fill
 * appShareEntity and, when a task id was passed, taskUrlEntity; the tabs and onClick read these
 * fields later. Picture shares capture the rlPic container as a bitmap, and QQ and Douyin first
 * write it to a JPEG file because they take a file path. The activity is its own QQ callback
 * listener.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.AppShareEntity;
import com.dorrevex.homeworkmaster.http.Entity.TaskPicEntity;
import com.dorrevex.homeworkmaster.http.Entity.TaskUrlEntity;
import com.dorrevex.homeworkmaster.utils.DisplayUtil;
import com.dorrevex.homeworkmaster.wxapi.WeChatService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AppShareActivity extends BaseActivity implements View.OnClickListener, IUiListener {
    private View view;
    private RelativeLayout rlTitle ,rlUrl,rlPic,rlTaskShare;
    private LinearLayout llSwitch;
    private TextView tvSharePic,tvShareUrl,tvWxShare,tvQqShare,tvShareDouyin,tvShareWxCircle,tvShareQqZone,tvAppName,tvAppDesc ,tvTask,tvUrlText,tvUrlContent;
    private ImageView ivSharePic,ivUrlPic,ivQrcode,ivBack,ivTaskIcon;
    /**
     * Share mode that every button handler checks: 1 sends the rlPic snapshot, 2 sends a link. It
     * starts at 1, so buttons act in picture mode until the link tab is tapped.
     */
    private int select=1;
    private TaskPicEntity taskPicEntity;
    private TaskUrlEntity taskUrlEntity;
    /**
     * Task id from the intent extra, or -1 when none was given; it also chooses the chat or
     * Moments target for the task icon.
     */
    private int taskId;
    /**
     * Stays null until getShare succeeds, so every use is guarded or follows a select==1 check.
     */
    private AppShareEntity appShareEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_share);
        rlTitle = findViewById(R.id.rl_title);
        llSwitch = findViewById(R.id.ll_switch);
        tvSharePic = findViewById(R.id.tv_share_pic);
        tvShareUrl = findViewById(R.id.tv_share_url);
        rlUrl = findViewById(R.id.rl_url);
        ivUrlPic = findViewById(R.id.iv_url_pic);
        tvUrlText = findViewById(R.id.tv_url_text);
        ivSharePic = findViewById(R.id.iv_share_pic);
        tvWxShare = findViewById(R.id.tv_wx_share);
        tvQqShare = findViewById(R.id.tv_qq_share);
        tvShareDouyin = findViewById(R.id.tv_share_douyin);
        tvShareWxCircle = findViewById(R.id.tv_share_wx_circle);
        tvShareQqZone = findViewById(R.id.tv_share_qq_zone);
        rlPic = findViewById(R.id.rl_pic);
        tvAppName = findViewById(R.id.tv_app_name);
        tvAppDesc = findViewById(R.id.tv_app_desc);
        rlTaskShare = findViewById(R.id.rl_task_share);
        ivTaskIcon = findViewById(R.id.iv_task_icon);
        tvTask = findViewById(R.id.tv_task);
        ivQrcode = findViewById(R.id.iv_qrcode);
        ivBack = findViewById(R.id.iv_back);
        tvUrlContent = findViewById(R.id.tv_url_content);

        // Picture tab: shows rlPic and re-applies the general card image, description and QR code
        // whenever the content has already loaded.
        tvSharePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // INVISIBLE rather than GONE, so the hidden panel keeps its place in the layout.
                rlUrl.setVisibility(View.INVISIBLE);
                rlPic.setVisibility(View.VISIBLE);
                tvSharePic.setTextColor(Color.parseColor("#004CFF"));
                tvShareUrl.setTextColor(Color.parseColor("#222222"));
                select = 1;
                if(appShareEntity!=null) {
                    Glide.with(AppShareActivity.this).load(appShareEntity.getCopywritingCopyPicture()).into(ivSharePic);
                    tvAppDesc.setText(appShareEntity.getCopywritingDescription());
                    Glide.with(AppShareActivity.this).load(appShareEntity.getCopywritingQrCode()).into(ivQrcode);
                }
            }
        });
        // Link tab: once appShareEntity has loaded, this replaces whatever is in the link views,
        // including a task picture and title set by getTaskShare, with the general link content.
        tvShareUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvShareUrl.setTextColor(Color.parseColor("#004CFF"));
                tvSharePic.setTextColor(Color.parseColor("#222222"));
                rlUrl.setVisibility(View.VISIBLE);
                rlPic.setVisibility(View.INVISIBLE);
                select=2;
                if(appShareEntity!=null){
                    Glide.with(AppShareActivity.this).load(appShareEntity.getLinkPic()).into(ivUrlPic);
                    tvUrlText.setText(appShareEntity.getLinkTitle());
                    tvUrlContent.setText(appShareEntity.getLinkContent());
                }
            }
        });
        tvQqShare.setOnClickListener(this);
        tvShareQqZone.setOnClickListener(this);
        tvShareDouyin.setOnClickListener(this);
        tvShareWxCircle.setOnClickListener(this);
        tvWxShare.setOnClickListener(this);
        ivTaskIcon.setOnClickListener(this);
        // -1 means no task was passed. Both branches load the general share content; a task id
        // adds the task row and its link (getTaskShare), and 2 picks the moments icon while any
        // other value picks the chat icon.
        taskId=getIntent().getIntExtra("taskId",-1);
        if(taskId==-1){
            getShare();
        }else {
            // The icon and label chosen here match the target that onClick uses for iv_task_icon.
            if(taskId==2){
                ivTaskIcon.setImageResource(R.drawable.app_share_wx_circle);
                tvTask.setText("朋友圈");
            }else {
                ivTaskIcon.setImageResource(R.drawable.app_share_wx);
                tvTask.setText("微信");
            }
            rlTaskShare.setVisibility(View.VISIBLE);
            getShare();
            getTaskShare();
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tells the QQ SDK that permission has been granted. It runs before any
        // Tencent.createInstance call, because those happen only on button taps.
        Tencent.setIsPermissionGranted(true);
        // Enlarges the back button's touch area by 8 dp on each side without changing how it
        // looks.
        ClickUtils.expandClickArea(ivBack, DisplayUtil.dipToPx(8));
    }

    /**
     * Loads the general share content and fills the picture card. tvAppName gets the link title.
     */
    private void getShare() {
        dealHttp(apiService.getShare(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object resultData) {
                // dealHttp passes back an untyped object, so it is serialised to JSON and parsed
                // again into the typed entity.
                appShareEntity= GsonUtils.fromJson(GsonUtils.toJson(resultData),AppShareEntity.class);
                Glide.with(AppShareActivity.this).load(appShareEntity.getCopywritingCopyPicture()).into(ivSharePic);
                tvAppDesc.setText(appShareEntity.getCopywritingDescription());
                tvAppName.setText(appShareEntity.getLinkTitle());
                Glide.with(AppShareActivity.this).load(appShareEntity.getCopywritingQrCode()).into(ivQrcode);
            }

            // A failure is ignored: appShareEntity stays null and the link-mode buttons do
            // nothing.
            @Override
            public void onFail(String msg) {

            }
        });
    }
    /**
     * Loads the task's link preview into the link tab. It runs alongside getShare, and the order
     * in which the two responses arrive is not fixed.
     */
    private void getTaskShare() {
        dealHttp(apiService.getTaskShare(taskId), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object resultData) {
                // taskUrlEntity supplies the URL for the task icon in link mode.
                taskUrlEntity=GsonUtils.fromJson(GsonUtils.toJson(resultData),TaskUrlEntity.class);
                Glide.with(AppShareActivity.this).load(taskUrlEntity.getPics()).into(ivUrlPic);
                tvUrlText.setText(taskUrlEntity.getTitle());
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
    /**
     * Captures rlPic as it is drawn at the moment of the call, so images Glide has not finished
     * loading are absent from the snapshot.
     */
    private Bitmap getBitmap() {
        rlPic.setDrawingCacheEnabled(true);//打开缓存，才能获取
        rlPic.buildDrawingCache(); //获取缓存
        Bitmap bmp = Bitmap.createBitmap(rlPic.getDrawingCache());  //创建一个DrawingCache的拷贝，因为DrawingCache得到的位图在禁用后会被回收
        rlPic.setDrawingCacheEnabled(false);
        return bmp;
    }
    /**
     * Fills the picture card from a task-specific response: description text and QR code, plus the
     * image view.
     */
    private void getTaskCodeShare() {
        dealHttp(apiService.getTaskCodeShare(taskId), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object resultData) {
                taskPicEntity=GsonUtils.fromJson(GsonUtils.toJson(resultData),TaskPicEntity.class);
                Glide.with(AppShareActivity.this).load(taskPicEntity.getShareDesc()).into(ivSharePic);
                tvAppDesc.setText(taskPicEntity.getShareDesc());
                Glide.with(AppShareActivity.this).load(taskPicEntity.getCode()).into(ivQrcode);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
    /**
     * Sends one local file to Douyin by wrapping its path in a single-entry video path list.
     */
    private void shareToDouYin(String path) {
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(this);
        Share.Request req = new Share.Request();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        VideoObject videoObject = new VideoObject();
        videoObject.mVideoPaths = paths;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = videoObject;
        req.mMediaContent = mediaContent;
        // The publish flag is set only when the installed Douyin app reports that it supports it;
        // otherwise the default share request is sent.
        if (douYinOpenApi.isAppSupportShareToPublish()) {
            req.shareToPublish = true;
        }
        douYinOpenApi.share(req);
    }

    /**
     * Shares a link with a fixed title. Type 1 goes to QQ chat, and any other value goes to Qzone
     * with the extra cflag parameter.
     */
    private void shareToQQ(int type, String url) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "作业助手");
//分享跳转URL
        params.putString("targetUrl", url);

        // A new Tencent instance is created on every share, and this activity receives the result
        // callbacks.
        Tencent mTencent = Tencent.createInstance(AppConstant.QQ_KEY, this);
        if (type == 1) {//QQ
            mTencent.shareToQQ(this, params, this);
        } else {//qq空间
            params.putInt("cflag", 1);
            mTencent.shareToQzone(this, params, this);
        }
    }
    /**
     * Shares the rlPic snapshot. Type 1 goes to QQ chat with only the image path; any other value
     * goes to Qzone, which also needs a link URL.
     */
    private void sharePicToQQ(int type) {
        // The Qzone branch reads appShareEntity.getLinkUrl(), so it returns before any file is
        // written if that entity has not loaded. QQ chat needs only the image.
        if (type != 1 && appShareEntity == null) {
            return;
        }
        Bundle params = new Bundle();
        String path = saveBitmap(getBitmap());
        // saveBitmap returns null when writing fails, and then nothing is shared.
        if (path == null) {
            return;
        }
        params.putString("imageLocalUrl", path);
        Tencent mTencent = Tencent.createInstance(AppConstant.QQ_KEY, this);
        if (type == 1) {//QQ
            params.putInt("req_type", 5);
            mTencent.shareToQQ(this, params, this);
        } else {//qq空间
            params.putInt("req_type", 1);
            params.putString("title", "作业助手");
            params.putString("targetUrl", appShareEntity.getLinkUrl());
            params.putInt("cflag", 1);
            mTencent.shareToQzone(this, params, this);
        }

    }
    /**
     * Writes the bitmap as a JPEG at quality 80 into a folder at the external storage root and
     * returns the file path, or null on an IOException.
     */
    private String saveBitmap(Bitmap bitmap) {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dorrevex";
        File file = new File(filePath);
        if (!file.exists()) {
            // mkdir creates only this one level, which is enough because the parent is the storage
            // root.
            file.mkdir();
        }
        // The name comes from the current time in milliseconds, for example 1700000000000.jpg.
        // Each share creates a new file, and nothing here deletes the old ones.
        File fileImage = new File(filePath, System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream on both success and failure.
        try (FileOutputStream fileOutputStream = new FileOutputStream(fileImage)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return fileImage.getPath();
    }
    @Override
    public void onClick(View view) {
        // The link branches need appShareEntity, which is null until getShare has succeeded;
        // until then they do nothing.
        switch (view.getId()) {
            case R.id.tv_wx_share://微信
                if (select == 1) {//分享图片
                    // The second argument is 0 for chat and 1 for Moments, matching the "Session"
                    // and "Timeline" targets used in link mode.
                    WeChatService.GetInstance().sharePicture(getBitmap(), 0);
                } else if (appShareEntity != null) {
                    WeChatService.GetInstance().openWeChatShare(appShareEntity.getLinkUrl(),"Session");

                }
                break;
            case R.id.tv_qq_share://qq
                if (select == 1) {//分享图片
                    sharePicToQQ(1);
                } else if (appShareEntity != null) {
                    shareToQQ(1, appShareEntity.getLinkUrl());
                }
                break;
            case R.id.tv_share_douyin://抖音
                // Douyin ignores select and always receives the picture snapshot as a saved file.
                String path = saveBitmap(getBitmap());
                if (path != null) {
                    shareToDouYin(path);//图片
                }
                break;
            case R.id.tv_share_wx_circle://微信朋友圈
                if (select == 1) {
                    WeChatService.GetInstance().sharePicture(getBitmap(), 1);
                } else if (appShareEntity != null) {
                    WeChatService.GetInstance().openWeChatShare(appShareEntity.getLinkUrl(),"Timeline");
                }
                break;
            case R.id.tv_share_qq_zone://qq空间
                if (select == 1) {//分享图片
                    sharePicToQQ(2);
                } else if (appShareEntity != null) {
                    shareToQQ(2, appShareEntity.getLinkUrl());
                }
                break;
            // The task icon sends to Moments when taskId is 2 and to chat otherwise, matching the
            // icon set in onCreate. In link mode it shares the task's own URL, which is absent
            // until getTaskShare succeeds.
            case R.id.iv_task_icon:
                if(taskId==2){
                    if (select == 1) {
                        WeChatService.GetInstance().sharePicture(getBitmap(), 1);
                    } else if (taskUrlEntity != null) {
                        WeChatService.GetInstance().openWeChatShare(taskUrlEntity.getUrl(),"Timeline");
                    }
                }else {
                    if (select == 1) {
                        WeChatService.GetInstance().sharePicture(getBitmap(), 0);
                    } else if (taskUrlEntity != null) {
                        WeChatService.GetInstance().openWeChatShare(taskUrlEntity.getUrl(),"Session");
                    }
                }
                break;
        }
    }

    /**
     * The QQ listener callbacks are empty, so success, error, cancel and warning results from QQ
     * shares are all ignored.
     */
    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onWarning(int i) {

    }
}
