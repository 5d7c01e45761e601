/*
 * Shows the results of checking an image file given by the path extra. The image is loaded at full
 * size, uploaded to be split into question regions, and each selected region is then cropped and
 * uploaded again to get its results, which are shown as rich text. The selected index qPo drives
 * markBitmap. markBitmap dims everything outside that region, draws numbered circles on the other
 * regions, and stores the region's coordinates in place and the tap targets in circles.
 * questionChecking crops by place, so the marking has to run first. Tapping a circle or a question
 * tab clears the results and repeats this, and checkSeq drops answers that arrive after a newer
 * selection; a share sheet with an ad banner sends a link built from recordId to QQ, Qzone, Douyin
 * or WeChat.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.bean.Circle;
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.AdEntity;
import com.dorrevex.homeworkmaster.http.Entity.AliEduPaperCutEntity;
import com.dorrevex.homeworkmaster.http.Entity.AnswerEntity;
import com.dorrevex.homeworkmaster.http.Entity.SegmentEntity;
import com.dorrevex.homeworkmaster.utils.BitmapUtils;
import com.dorrevex.homeworkmaster.utils.DisplayUtil;
import com.dorrevex.homeworkmaster.utils.Util;
import com.dorrevex.homeworkmaster.widget.AnswerShareDialogFragment;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;
import com.dorrevex.homeworkmaster.wxapi.WeChatService;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The activity is its own touch listener for the image and its own QQ share callback, whose four
 * methods are empty. It is also the click listener for the five share buttons in the share sheet.
 */
public class AnswerActivity extends BaseActivity implements View.OnTouchListener, IUiListener, View.OnClickListener {
    private ImageView ivBack;
    private ImageView ivImage;
    private LinearLayout bottomSheet;
    private RecyclerView rvQuestion;
    private RecyclerView rvAnswer;
    private TextView tvDayin;
    private TextView tvNext;
    private TextView tvShare;
    private TextView tvAnswer;
    private TextView tvQuestion;
    private ImageView ivToVip;
    // 列表数据 答案
    private List<AnswerEntity.QuestionsDTO> aList;
    // 列表数据 题目
    private List<SegmentEntity.RegionsDTO> qList;
    // 适配器 题目图片
    private CommonRecycleViewAdapter<SegmentEntity.RegionsDTO> qAdapter;
    // 适配器 答案
    private CommonRecycleViewAdapter<AnswerEntity.QuestionsDTO> aAdapter;

    /**
     * Tap targets for the unselected regions, rebuilt by every markBitmap call. Each Circle's num
     * is that region's index in qList, so a hit can be used directly as qPo.
     */
    private List<Circle> circles;
    private RelativeLayout rlBottom;
    private AnswerShareDialogFragment answerShareDialogFragment;

    /**
     * Index in qList of the selected question. It picks the region markBitmap leaves undimmed and
     * questionChecking crops, and the tab the question adapter highlights. It starts at 0, so
     * segmentation checks the first region.
     */
    public int qPo = 0;
    /**
     * Index in aList of the highlighted result tab. questionChecking resets it to 0 when new
     * results arrive.
     */
    public int aPO = 0;
    /**
     * Full-size image from the Glide callback. markBitmap draws over a copy of it and
     * questionChecking crops from it, so both need it set first.
     */
    Bitmap bitmap;
    private CoordinatorLayout cl_root;
    /**
     * Local image file taken from the intent, uploaded whole by segmentation.
     */
    private String path;
    /**
     * The four dimmed strips around the selected region, recomputed by each markBitmap call.
     */
    private RectF topRect;
    private RectF leftRect;
    private RectF rightRect;
    private RectF bottomRect;
    /**
     * Split bounding box of the selected region, written by markBitmap and read by
     * questionChecking. Indices 0, 1, 2 and 5 are used as left, top, right and bottom.
     */
    private String[] place;
    private final String TAG = "AnswerActivity";
    /**
     * Checking-result JSON from the intent. When present it is shown directly instead of uploading
     * the image.
     */
    private String response;
    /**
     * Record id from a finished check, or from the intent for a stored result. It stays null until
     * one of these sets it, and it keys the share link.
     */
    private Long recordId;
    /**
     * Counter bumped by each questionChecking call. A response is applied only if no newer check
     * has started since, so quick taps cannot mix results from two questions into aList.
     */
    private int checkSeq = 0;
    private FrameLayout flAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        rlBottom = findViewById(R.id.rl_bottom);
        ivBack = findViewById(R.id.iv_back);
        ivImage = findViewById(R.id.iv_image);
        bottomSheet = findViewById(R.id.bottom_sheet);
        rvQuestion = findViewById(R.id.rv_question);
        rvAnswer = findViewById(R.id.rv_answer);
        tvDayin = findViewById(R.id.tv_dayin);
        tvNext = findViewById(R.id.tv_next);
        tvShare = findViewById(R.id.tv_share);
        tvAnswer = findViewById(R.id.tv_answer);
        tvQuestion = findViewById(R.id.tv_question);
        ivToVip = findViewById(R.id.iv_to_vip);
        flAd = findViewById(R.id.fl_ad);
        //答案列表
        aList = new ArrayList<>();
        //题目列表
        qList = new ArrayList<>();
        circles = new ArrayList<>();

        // The "from" extra: "history" hides the finish button, and "CameraActivity" makes response
        // come from an asset file further down.
        String stringExtra = getIntent().getStringExtra("from");
        if (stringExtra != null && stringExtra.equals("history")) {
            tvNext.setVisibility(View.GONE);
        }
        LinearLayoutManager qLinearLayoutManager = new LinearLayoutManager(this);
        qLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvQuestion.setLayoutManager(qLinearLayoutManager);
        // Question tabs: the tab at qPo shows tv_q_select labelled "题目" plus its 1-based number,
        // and every other tab shows just the number, so position 2 reads "3".
        qAdapter = new CommonRecycleViewAdapter<SegmentEntity.RegionsDTO>(this, R.layout.item_q, qList) {
            @Override
            public void convert(ViewHolderHelper helper, SegmentEntity.RegionsDTO item) {
                TextView tv_q = helper.getView(R.id.tv_q);
                TextView tv_q_select = helper.getView(R.id.tv_q_select);
                if (qPo == helper.getPosition()) {
                    tv_q.setVisibility(View.GONE);
                    tv_q_select.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_q_select, "题目" + (helper.getAdapterPosition() + 1));
                } else {
                    tv_q.setVisibility(View.VISIBLE);
                    tv_q_select.setVisibility(View.GONE);
                    helper.setText(R.id.tv_q, (helper.getAdapterPosition() + 1) + "");
                }
            }
        };
        // Choosing a question updates qPo and rebinds all tabs. The old results are cleared and
        // the empty list shown at once, then questionChecking re-marks the image and starts an
        // upload whose results are appended later.
        qAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                qPo = position;
                qAdapter.notifyDataSetChanged();
                aList.clear();
                questionChecking();
                aAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        rvQuestion.setAdapter(qAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAnswer.setLayoutManager(mLinearLayoutManager);
        // Result tabs follow the same pattern as the question tabs, with "结果" on the tab at aPO.
        aAdapter = new CommonRecycleViewAdapter<AnswerEntity.QuestionsDTO>(this, R.layout.item_a, aList) {
            @Override
            public void convert(ViewHolderHelper helper, AnswerEntity.QuestionsDTO item) {
                TextView tv_a = helper.getView(R.id.tv_a);
                TextView tv_a_select = helper.getView(R.id.tv_a_select);
                if (aPO == helper.getPosition()) {
                    tv_a.setVisibility(View.GONE);
                    tv_a_select.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_a_select, "结果" + (helper.getAdapterPosition() + 1));
                } else {
                    tv_a.setVisibility(View.VISIBLE);
                    tv_a_select.setVisibility(View.GONE);
                    helper.setText(R.id.tv_a, (helper.getAdapterPosition() + 1) + "");
                }
            }
        };
        // Choosing a result only moves the highlight and rewrites the two text panes; no request
        // is made.
        aAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                aPO = position;
                aAdapter.notifyDataSetChanged();
                refresh(aList.get(position));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        rvAnswer.setAdapter(aAdapter);
        // The results panel starts half expanded; its state and slide callbacks do nothing.
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {


            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // type 2, the default, runs the region flow; any other value checks the whole image as a
        // single question.
        int type = getIntent().getIntExtra("type", 2);
        path = getIntent().getStringExtra("path");
        response = getIntent().getStringExtra("response");

        // For this source the intent's response is replaced by the JSON in the answer_json.json
        // asset, so a nonempty asset leads to the stored-result branch below.
        if (!StringUtils.isEmpty(stringExtra) && stringExtra.equals("CameraActivity")) {
            response = Util.loadJSONFromAsset(this, "answer_json.json");
        }
        // Loads the image at its original pixel size, so region coordinates from the server can be
        // used directly as bitmap pixels. All checking starts inside this callback, because
        // marking, cropping and uploading need the bitmap.
        Glide.with(this)
                .asBitmap()
                .load(path)
                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        bitmap = resource;
                        ivImage.setImageBitmap(bitmap);
                        if (type == 2) {
                            // With no stored response the image is uploaded for segmentation. With
                            // one, the saved results are listed and the first shown, the finish
                            // button is hidden, and recordId comes from the intent, defaulting to
                            // 0.
                            if (StringUtils.isEmpty(response)) {
                                segmentation(path);
                            } else {

                                AnswerEntity answerEntity = GsonUtils.fromJson(response, AnswerEntity.class);

                                List<AnswerEntity.QuestionsDTO> questions = answerEntity.getQuestions();
                                if (questions != null && questions.size() > 0) {
                                    aList.addAll(questions);
                                    aAdapter.notifyDataSetChanged();
                                    refresh(questions.get(0));
                                }
                                tvNext.setVisibility(View.GONE);
                                recordId = getIntent().getLongExtra("recordId", 0);

                            }
                        } else {
                            // Whole-image check: no regions or circles are created, so taps on the
                            // image select nothing.
                            singleQuestionChecking();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The VIP entry is visible only to users who are not VIP, and it opens VipCenterActivity.
        if (HomeworkLocalData.INSTANCE.isVip()) {
            ivToVip.setVisibility(View.GONE);
        } else {
            ivToVip.setVisibility(View.VISIBLE);
        }
        ivToVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AnswerActivity.this, VipCenterActivity.class));
            }
        });
        // 绑定触摸事件
        ivImage.setOnTouchListener(this);
        // 完成
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // 分享
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing first fetches ads. The share sheet opens only when that request
                // succeeds, since its onFail does nothing.
                getAdvertisingList("8");
            }
        });

    }

    /**
     * type 1 shares the link to QQ. Any other value adds the auto-open flag and shares to Qzone. A
     * new Tencent instance is created for each share, and this activity receives the result
     * callbacks.
     */
    private void shareToQQ(int type, String url) {
        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "作业助手");
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        Tencent mTencent = Tencent.createInstance(AppConstant.QQ_KEY, this);
        if (type == 1) {
            // 分享到QQ
            mTencent.shareToQQ(this, params, AnswerActivity.this);
        } else {
            //分享到空间
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
            mTencent.shareToQzone(this, params,AnswerActivity.this);
        }
    }

    /**
     * Shares the link as an HTML object to Douyin contacts when the installed host app supports
     * it; otherwise a short toast is shown and nothing is sent.
     */
    public void shareToDouyin(String url) {
        //初始化openApi
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(this);
        //初始化分享对象
        ShareToContact.Request request = new ShareToContact.Request();
        ContactHtmlObject contactHtmlObject = new ContactHtmlObject();
        contactHtmlObject.setHtml(url);  //分享的Html
        contactHtmlObject.setDiscription("作业助手");
        contactHtmlObject.setTitle("作业助手");
        request.htmlObject = contactHtmlObject; //设置分享的内容
        //判断是否存在可用的宿主
        boolean ready = douYinOpenApi.isAppSupportShareToContacts();
        if (ready) {
            //调用api接口发起分享
            douYinOpenApi.shareToContacts(request);
        }else{
            ToastUtils.showShort("版本不支持");
        }
    }


    /**
     * 标记 bitmap
     *
     * @param activity 活动
     * @param bitmap   位图
     * @return {@link Bitmap}
     */
    public Bitmap markBitmap(Activity activity, Bitmap bitmap, List<SegmentEntity.RegionsDTO> aList) {
        // Draws on a new ARGB copy of the bitmap. The region at qPo stays clear, the rest is
        // dimmed, corner marks outline the region, and every other region gets a numbered disc.
        // The list parameter is the region list (qList is passed), not the answer field it
        // shadows. Any exception, such as qPo outside the list or a box that does not parse,
        // returns the unmarked bitmap.
        try {
            // Cleared first so tap targets from the previous selection never outlive a redraw,
            // even when drawing fails.
            circles.clear();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            //第一步创建图像
            Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);//绑定canvas
            Paint paint = new Paint();//画笔
            paint.setAntiAlias(true);
            //参数分别是原矩形，目标矩形，画笔
            canvas.drawBitmap(bitmap,
                    new Rect(0, 0, bitmapWidth, bitmapHeight),
                    new Rect(0, 0, bitmapWidth, bitmapHeight),
                    paint);

            Paint squarePaint = new Paint();
            // 设置矩形的颜色
            squarePaint.setColor(0x3F000000);
            // 设置画笔样式
            squarePaint.setStyle(Paint.Style.FILL);
            // 设置抗锯齿
            squarePaint.setAntiAlias(true);

            // 创建画笔
            Paint circlePaint = new Paint();
            // 设置点的颜色
            circlePaint.setColor(Color.BLUE);
            // 设置画笔样式
            circlePaint.setStyle(Paint.Style.STROKE);
            // 设置画笔宽度
            circlePaint.setStrokeWidth(4);
            // 设置抗锯齿
            circlePaint.setAntiAlias(true);
            // Reads the selected box. With "100,200,500,200,500,400,100,400", place[0]=100 is
            // left, place[1]=200 top, place[2]=500 right and place[5]=400 bottom. Only these four
            // values are read, so the region is treated as an axis-aligned rectangle.
            place = aList.get(qPo).getBoundingBox().split(",");
            // 创建四个矩形的区域
            //topLeftX, topLeftY, topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY
            topRect = new RectF(0, 0, bitmapWidth, Integer.parseInt(place[1]));
            // The strips tile the image around the selection. On an 800x1000 bitmap with the box
            // above they are: top 0,0 to 800,200; left 0,200 to 100,400; right 500,200 to 800,400;
            // bottom 0,400 to 800,1000. That leaves 100..500 by 200..400 clear.
            leftRect = new RectF(0, Integer.parseInt(place[1]), Integer.parseInt(place[0]), Integer.parseInt(place[5]));
            rightRect = new RectF(Integer.parseInt(place[2]), Integer.parseInt(place[1]), bitmapWidth, Integer.parseInt(place[5]));
            bottomRect = new RectF(0, Integer.parseInt(place[5]), bitmapWidth, bitmapHeight);

            // 绘制区域
            canvas.drawRect(topRect, squarePaint);
            canvas.drawRect(leftRect, squarePaint);
            canvas.drawRect(rightRect, squarePaint);
            canvas.drawRect(bottomRect, squarePaint);


            // Corner marks have 20 px arms and are drawn on the inner edges of the side strips, so
            // they sit on the corners of the clear region.
            int dx = 20; // x 轴偏移量
            int dy = 20; // y 轴偏移量

            // 在选中区域的四个角绘制角标
            Path topLeft = new Path();
            // With the box above, the top-left mark runs from (120,200) to (100,200) and then down
            // to (100,220).
            topLeft.moveTo(leftRect.right + dx, leftRect.top); // 直线起始点（矩形左上角点）
            topLeft.lineTo(leftRect.right, leftRect.top);
            topLeft.lineTo(leftRect.right, leftRect.top + dy);
            canvas.drawPath(topLeft, circlePaint);

            Path topRight = new Path();
            topRight.moveTo(rightRect.left - dx, rightRect.top); // 直线起始点（矩形右上角点）
            topRight.lineTo(rightRect.left, rightRect.top);
            topRight.lineTo(rightRect.left, rightRect.top + dy);
            canvas.drawPath(topRight, circlePaint);

            Path bottomLeft = new Path();
            bottomLeft.moveTo(leftRect.right + dx, leftRect.bottom); // 直线起始点（矩形左下角点）
            bottomLeft.lineTo(leftRect.right, leftRect.bottom);
            bottomLeft.lineTo(leftRect.right, leftRect.bottom - dy);
            canvas.drawPath(bottomLeft, circlePaint);

            Path bottomRight = new Path();
            bottomRight.moveTo(rightRect.left - dx, rightRect.bottom); // 直线起始点（矩形右下角点）
            bottomRight.lineTo(rightRect.left, rightRect.bottom);
            bottomRight.lineTo(rightRect.left, rightRect.bottom - dy);
            canvas.drawPath(bottomRight, circlePaint);


            // Unselected regions get a half-transparent black disc with a white number. Radius,
            // text size and text offsets are in dp, so they scale with screen density while the
            // bitmap coordinates do not.
            Paint circleBlackPaint = new Paint();
            // 设置圆的颜色
            circleBlackPaint.setColor(0x80000000);
            // 设置画笔样式
            circleBlackPaint.setStyle(Paint.Style.FILL);
            // 设置抗锯齿
            circleBlackPaint.setAntiAlias(true);

            Paint circlewhitePaint = new Paint();
            // 设置文字的颜色
            circlewhitePaint.setColor(Color.WHITE);
            // 设置抗锯齿
            circlewhitePaint.setAntiAlias(true);
            // 设置字体大小
            int size = DisplayUtil.dp2px(activity, 10);
            circlewhitePaint.setTextSize(size);

            // 圆的半径及文字的偏移量
            int radius = DisplayUtil.dp2px(activity, 10);
            int centerY = DisplayUtil.dp2px(activity, 4);
            int centerX = DisplayUtil.dp2px(activity, 3);
            // aa counts every region, including the selected one, so each circle's number and num
            // match the region's position in the list.
            int aa = 0;
            // 在其余题目中心绘制带序号的实心圆
            for (SegmentEntity.RegionsDTO dto : aList) {
                String[] place = dto.getBoundingBox().split(",");
                if (qPo != aa) {
                    // Centre of the box: with left 100, right 500, top 200 and bottom 400 this is
                    // (300, 300).
                    int x = Integer.parseInt(place[0]) + (Integer.parseInt(place[2]) - Integer.parseInt(place[0])) / 2;
                    int y = Integer.parseInt(place[1]) + (Integer.parseInt(place[5]) - Integer.parseInt(place[1])) / 2;
                    Log.e("circle", x + "...." + y);
                    // num is aa, so tapping this disc later makes this region the selection.
                    circles.add(new Circle(x, y, radius, aa));

                    canvas.drawCircle(x, y, radius, circleBlackPaint);
                    // Labels 1 to 9 are one digit and shift left by centerX. From 10 on the label
                    // is shifted further left to make room for the second digit.
                    if (aa < 9) {
                        canvas.drawText(aa + 1 + "", x - centerX < 0 ? 0 : x - centerX, y + centerY, circlewhitePaint);
                    } else {
                        canvas.drawText(aa + 1 + "", x - centerX < 0 ? 0 : x - centerX * 2, y + centerY, circlewhitePaint);
                    }
                }
                aa++;
            }

            canvas.save();
            canvas.restore();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls BitmapUtils.clearImages after the base teardown. Both check methods save their
        // uploads through BitmapUtils.saveBitmap.
        BitmapUtils.clearImages();
    }

    /**
     * Uploads the whole image as the multipart part "file", together with channel. The response is
     * a list of entries, each holding regions, flattened in order into qList so indices match tab
     * positions and circle numbers.
     */
    private void segmentation(String path) {
        //最终保存的文件路径
        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //创建multipart对象
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // 上传到服务器分割出每道题
        dealHttp(apiService.segmentation2(multipartBody, channel), new BaseHttpResponser.OnResultListener() {
                    @Override
                    public void onSuccess(Object bean) {
                        // The response object is converted to JSON and back to turn it into typed
                        // entities.
                        List<AliEduPaperCutEntity> regionList = GsonUtils.fromJson(GsonUtils.toJson(bean), new TypeToken<List<AliEduPaperCutEntity>>() {
                        }.getType());

                        List<SegmentEntity.RegionsDTO> aList = new ArrayList<>();

                        for (AliEduPaperCutEntity d : regionList) {
                            aList.addAll(d.getRegions());
                        }

                        // Regions are appended to qList. questionChecking then checks the region
                        // at qPo, the first one unless qPo has been changed.
                        qList.addAll(aList);
                        qAdapter.notifyDataSetChanged();
                        // 批改
                        questionChecking();
                    }

                    @Override
                    public void onFail(String err) {
                        // On failure the image stays unmarked and no question tabs are listed.
                        Log.e(TAG, "onFail: " + err);
                        ToastUtils.showShort("识别失败");
                    }
                }
        );
    }

    /**
     * 得到广告列表
     */
    private void getAdvertisingList(String position) {
        // Requests the ads for the given position. On success the response is converted to
        // AdEntity and the share sheet is opened with it.
        dealHttp(apiService.getAdvent(position), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object bean) {
                AdEntity adListEntity = GsonUtils.fromJson(GsonUtils.toJson(bean), AdEntity.class);
                showBottomSheetDialog(adListEntity);
            }

            @Override
            public void onFail(String err) {


            }
        });
    }

    /**
     * Marks the image for qPo, crops the selected box out of the full bitmap, saves the crop and
     * uploads it with the UMENG_CHANNEL meta-data value. markBitmap must run before the crop
     * because it sets place. Callers clear aList first, since results are appended. With the box
     * 100,200,500,200,500,400,100,400 the crop starts at (100,200) and measures 400 by 200.
     */
    private void questionChecking() {
        // The request keeps its own sequence number; see checkSeq.
        final int seq = ++checkSeq;
        ivImage.setImageBitmap(markBitmap(this, bitmap, qList));

        Bitmap bitmap1 = null;
        try {
            // Width is right minus left and height is bottom minus top. Any failure while
            // cropping, saving or preparing the upload is rethrown as a RuntimeException.
            bitmap1 = Bitmap.createBitmap(bitmap, Integer.parseInt(place[0]), Integer.parseInt(place[1]), Integer.parseInt(place[2]) - Integer.parseInt(place[0]), Integer.parseInt(place[5]) - Integer.parseInt(place[1]));
            String path = BitmapUtils.saveBitmap(bitmap1);
            //最终保存的文件路径
            File file = new File(path);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //创建multipart对象
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            // 上传到服务器识别答案
            dealHttp(apiService.questionChecking(multipartBody, Util.getAppMetaData(this, "UMENG_CHANNEL")), new BaseHttpResponser.OnResultListener() {
                        @Override
                        public void onSuccess(Object data) {
                            // A newer selection has started another check since this one, so these
                            // results are dropped.
                            if (seq != checkSeq) {
                                return;
                            }
                            AnswerEntity beans = GsonUtils.fromJson(GsonUtils.toJson(data), AnswerEntity.class);
                            recordId = beans.getRecordId();
                            List<AnswerEntity.QuestionsDTO> questions = beans.getQuestions();
                            if (questions != null && questions.size() > 0) {
                                // aPO is reset so the first new result is the highlighted one and
                                // is shown in the panes.
                                aPO = 0;
                                aList.addAll(questions);
                                aAdapter.notifyDataSetChanged();
                                refresh(questions.get(0));
                            }

                        }

                        @Override
                        public void onFail(String err) {
                            // On failure aList stays as the caller left it, empty after a tab or
                            // circle tap, and the list is only redrawn.
                            aAdapter.notifyDataSetChanged();

                        }
                    }
            );
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Saves the full bitmap and uploads it as one question, with no cropping, marking or sequence
     * check. Results are appended to aList and the first is shown.
     */
    private void singleQuestionChecking() {
        try {
            String path = BitmapUtils.saveBitmap(bitmap);
            //最终保存的文件路径
            File file = new File(path);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //创建multipart对象
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            // 上传到服务器识别答案
            dealHttp(apiService.questionChecking(multipartBody, Util.getAppMetaData(this, "UMENG_CHANNEL")), new BaseHttpResponser.OnResultListener() {
                        @Override
                        public void onSuccess(Object data) {
                            AnswerEntity beans = GsonUtils.fromJson(GsonUtils.toJson(data), AnswerEntity.class);
                            recordId = beans.getRecordId();
                            List<AnswerEntity.QuestionsDTO> questions = beans.getQuestions();
                            if (questions != null && questions.size() > 0) {
                                aList.addAll(questions);
                                aAdapter.notifyDataSetChanged();
                                refresh(questions.get(0));
                            }

                        }

                        @Override
                        public void onFail(String err) {
                            aAdapter.notifyDataSetChanged();

                        }
                    }
            );
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Renders the question content into tvQuestion and its answer into tvAnswer as rich text.
     * Result taps and newly arrived results both show their text through this method.
     */
    private void refresh(AnswerEntity.QuestionsDTO questionsDTO) {
        RichText.from(questionsDTO.getContent())
                .into(tvQuestion);
        RichText.from(questionsDTO.getAnswer())
                .into(tvAnswer);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a press is handled. The touch is scaled from view to bitmap pixels by the width and
        // height ratios, which assumes the drawable is stretched over the whole view. With a 1600
        // px wide bitmap in an 800 px view, a touch at x=150 becomes 300.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ImageView imageView = (ImageView) v;
            Drawable drawable = imageView.getDrawable();
            // The drawable is the marked copy, or the original after a whole-image check. Both
            // have the original size, so circle coordinates apply.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null) {
                return false;
            }
            // 将触摸坐标换算为Bitmap上的坐标
            float widthRatio = (float) bitmap.getWidth() / imageView.getWidth();
            float heightRatio = (float) bitmap.getHeight() / imageView.getHeight();
            float adjustedX = event.getX() * widthRatio;
            float adjustedY = event.getY() * heightRatio;

            // The first circle in the list that contains the point wins. Selecting it runs the
            // same reset and check as a question tab click and consumes the event; a press outside
            // every circle returns false.
            for (int i = 0; i < circles.size(); i++) {
                if (circles.get(i).isPointInside(adjustedX, adjustedY)) {
                    qPo = circles.get(i).num;
                    qAdapter.notifyDataSetChanged();
                    aList.clear();
                    questionChecking();
                    aAdapter.notifyDataSetChanged();
                    return true;
                }
            }

        }
        return false;
    }


    /**
     * 弹出 本界面内的 BottomSheetDialog
     */
    private void showBottomSheetDialog(AdEntity adListEntity) {
        // 初始化一个Dialog。其中style样式用于指定该Dialog占用屏幕范围，当然也可以通过style去去除自带的蒙层等效果。
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        // 传入自定义布局文件，dialog的布局文件将基于该文件生成。
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_answer_share, null);
        dialog.setCancelable(false); // 设置点击取消事件，默认为true，点击取消才取消dialog
        dialog.setCanceledOnTouchOutside(true);// 设置点击外部是否可取消dialog
        Banner banner = dialogView.findViewById(R.id.banner);
        TextView tv_wx_share = dialogView.findViewById(R.id.tv_wx_share);
        TextView tv_qq_share = dialogView.findViewById(R.id.tv_qq_share);
        TextView tv_share_douyin = dialogView.findViewById(R.id.tv_share_douyin);
        TextView tv_share_wx_circle = dialogView.findViewById(R.id.tv_share_wx_circle);
        TextView tv_share_qq_zone = dialogView.findViewById(R.id.tv_share_qq_zone);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // All five share buttons go to this activity's onClick, which picks the target by view id.
        tv_wx_share.setOnClickListener(this);
        tv_qq_share.setOnClickListener(this);
        tv_share_douyin.setOnClickListener(this);
        tv_share_wx_circle.setOnClickListener(this);
        tv_share_qq_zone.setOnClickListener(this);
        // A null ad list leaves the banner empty.
        List<AdEntity.AdvertisingListDTO> adBanners = new ArrayList<>();
        if (adListEntity.getAdvertisingList() != null)
            adBanners.addAll(adListEntity.getAdvertisingList());
        Integer useType = adListEntity.getUseType();
        // useType 0 hides the banner, but the adapter and indicator are still set.
        if (useType == 0) {
            banner.setVisibility(View.GONE);
        }
        banner.setAdapter(new BannerImageAdapter<AdEntity.AdvertisingListDTO>(adBanners) {
            @Override
            public void onBindView(BannerImageHolder holder, AdEntity.AdvertisingListDTO data, int position, int size) {
                // Each banner image is loaded with 30 px rounded corners.
                Glide.with(holder.itemView).load(data.getImg()).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A click does something only when isJump is "1". With urlType "0" it
                        // opens an in-app page: VipCenterActivity if the URL contains "21",
                        // otherwise AppRecommendActivity if it contains "26". Any other urlType
                        // opens WebActivity with the URL.
                        if (data.getIsJump().equals("1")) {
                            String url = data.getUrl();
                            if (data.getUrlType().equals("0")) {
                                if (url.contains("21")) {
                                    Intent intent = new Intent(AnswerActivity.this, VipCenterActivity.class);
                                    startActivity(intent);
                                } else if (url.contains("26")) {
                                    Intent intent = new Intent(AnswerActivity.this, AppRecommendActivity.class);
                                    startActivity(intent);
                                }

                            } else {
                                Intent intent = new Intent(AnswerActivity.this, WebActivity.class);
                                intent.putExtra("url", data.getUrl());
                                startActivity(intent);
                            }
                        }
                    }
                });

            }
        });
        banner.setIndicator(new CircleIndicator(this));
        dialog.setContentView(dialogView); // 给dialog设置布局。
        dialog.show();// 将dialog显示出来
    }

    @Override
    public void onClick(View view) {
        // The link is built from the latest recordId. Before any check has finished, recordId is
        // null, and nothing is shared.
        if (recordId == null) {
            ToastUtils.showShort("请等待批改完成");
            return;
        }
        // classId is fixed at 1. For example, recordId 42 gives share_url followed by
        // "recordId=42&classId=1".
        String url = AppConstant.share_url + "recordId=" + recordId + "&classId=1";
        // Button ids map to targets: QQ and Qzone go through shareToQQ with type 1 or 2, the
        // Douyin button through shareToDouyin, and WeChat gets "Timeline" or "Session".
        switch (view.getId()) {
            case R.id.tv_qq_share:
                shareToQQ(1, url);
                break;
            case R.id.tv_share_douyin:
                shareToDouyin(url);
                break;
            case R.id.tv_share_qq_zone:
                shareToQQ(2, url);
                break;
            case R.id.tv_share_wx_circle:
                WeChatService.GetInstance().openWeChatShare(url, "Timeline");
                break;
            case R.id.tv_wx_share:
                WeChatService.GetInstance().openWeChatShare(url, "Session");
                break;

        }
    }

    /**
     * QQ share callbacks received by this activity as IUiListener; all four ignore the outcome.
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
