/*
 * Grades a photographed maths worksheet. Glide decodes the image at the "path" extra, then a
 * grading result is either parsed from JSON or fetched by uploading that file. After that,
 * markBitmap stamps a right or wrong icon beside each judged line, and the list below shows one
 * row per recognised line. The JSON comes from the "response" extra, or from the bundled
 * correct_math.json asset when "from" is "example". correctMathEntity is shared by the callback
 * and the adapter: it is assigned before list is filled, so every bound row can look up its
 * verdict.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.bean.ImpLineInfo;
import com.dorrevex.homeworkmaster.bean.LineWordResult;
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.CorrectMathEntity;
import com.dorrevex.homeworkmaster.utils.Util;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CorrectMathActivity extends BaseActivity {

    private ImageView ivBack;
    private ImageView ivImage;
    private LinearLayout bottomSheet;
    private RecyclerView rvQuestion;
    private RelativeLayout rlBottom;
    private TextView tvDayin;
    private TextView tvNext;
    private TextView tvShare;
    private FrameLayout flAd;
    private ImageView ivToVip;


    /**
     * The adapter renders list, which starts empty and is appended to once a result arrives, then
     * refreshed with notifyDataSetChanged.
     */
    private CommonRecycleViewAdapter<LineWordResult> adapter;
    private List<LineWordResult> list = new ArrayList<>();
    /**
     * Set in both result paths before any row exists; convert reads it on every bind, so it must
     * be assigned before list gets items.
     */
    private CorrectMathEntity correctMathEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_math);
        ivBack = findViewById(R.id.iv_back);
        ivImage = findViewById(R.id.iv_image);
        bottomSheet = findViewById(R.id.bottom_sheet);
        rvQuestion = findViewById(R.id.rv_question);
        rlBottom = findViewById(R.id.rl_bottom);
        tvDayin = findViewById(R.id.tv_dayin);
        tvNext = findViewById(R.id.tv_next);
        tvShare = findViewById(R.id.tv_share);
        flAd = findViewById(R.id.fl_ad);
        ivToVip = findViewById(R.id.iv_to_vip);



        // Both icons are decoded up front because markBitmap draws them and can only run later,
        // from the Glide callback or the upload reply.
        errorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_wrong);
        answerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_right);

        adapter = new CommonRecycleViewAdapter<LineWordResult>(this, R.layout.item_correct_math, list) {

            @Override
            public void convert(ViewHolderHelper helper, LineWordResult item) {
                // Only the first word_content entry is rendered, as rich text; a row whose
                // word_content is null gets no text set.
                if (item.word_content != null) {
                    TextView tvContent = (TextView) helper.getView(R.id.tv_content);
                    RichText.from(item.word_content.get(0)).into(tvContent);
                }
                // The verdict for row n is read from imp_line_info at index n, so line_word_result
                // and imp_line_info must line up by position. A total_score of 1 shows the right
                // badge, and any other value shows the wrong one.
                if (correctMathEntity.getITRResult().multi_line_info.imp_line_info.get(helper.getAdapterPosition()).total_score == 1) {
                    helper.setBackgroundRes(R.id.iv_icon,R.drawable.right_result);
                } else {
                    helper.setBackgroundRes(R.id.iv_icon,R.drawable.error_result);
                }
            }
        };
        rvQuestion.setLayoutManager(new LinearLayoutManager(this));
        rvQuestion.setAdapter(adapter);


        BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Example mode replaces any passed response with the asset's JSON, and a null extra counts
        // as empty, which leads to the upload.
        response = getIntent().getStringExtra("response");
        String from = getIntent().getStringExtra("from");
        if (!StringUtils.isEmpty(from) && from.equals("example")) {
            response = Util.loadJSONFromAsset(this, "correct_math.json");
        }

        Glide.with(this)
                .asBitmap()
                .load(getIntent().getStringExtra("path"))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The unmarked image is shown first; in both result paths it is replaced
                        // by the marked bitmap once the result is known.
                        ivImage.setImageBitmap(resource);

                        //如果为空，网络请求，否则解析已有数据
                        if(StringUtils.isEmpty(response)){
                            quickly(resource);
                        }else{
                            // The entity goes into the field before list is filled, because
                            // binding rows reads it.
                            correctMathEntity = GsonUtils.fromJson(response, CorrectMathEntity.class);

                            if (StringUtils.isEmpty(from) || !from.equals("example")) {//不为样例的时候，隐藏下面的
                                rlBottom.setVisibility(View.GONE);
                            }

                            ivImage.setImageBitmap(markBitmap(resource, correctMathEntity.getITRResult().multi_line_info.imp_line_info));
                            // Only the first recog_result entry supplies rows.
                            list.addAll(correctMathEntity.getITRResult().recog_result.get(0).line_word_result);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

        if (HomeworkLocalData.INSTANCE.isVip()) {
            ivToVip.setVisibility(View.GONE);
        } else {
            ivToVip.setVisibility(View.VISIBLE);
        }
        ivToVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CorrectMathActivity.this, VipCenterActivity.class));
            }
        });
    }

    /**
     * Grading JSON carried from onCreate into the Glide callback; null or empty there means the
     * image must be uploaded.
     */
    String response;

    /**
     * 上传数学题进行批改
     */
    private void quickly(Bitmap resource) {
        // Uploads the file at the path extra; resource is only held so the reply can be drawn onto
        // it.
        File file = new File(getIntent().getStringExtra("path"));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        dealHttp(apiService.quickly(channel, body), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object response) {
                // The Object reply is serialised and parsed back into the typed entity, then
                // marked and listed exactly as in the stored-result path.
                correctMathEntity = GsonUtils.fromJson(GsonUtils.toJson(response), CorrectMathEntity.class);

                ivImage.setImageBitmap(markBitmap(resource, correctMathEntity.getITRResult().multi_line_info.imp_line_info));
                list.addAll(correctMathEntity.getITRResult().recog_result.get(0).line_word_result);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String err) {

            }
        });
    }

    /**
     * Icons stamped by markBitmap: answerBitmap for lines scored 1, errorBitmap for every other
     * score.
     */
    Bitmap errorBitmap = null;
    Bitmap answerBitmap = null;

    /**
     * 标记正确和错误
     */
    public Bitmap markBitmap(Bitmap bitmap, List<ImpLineInfo> list) {
        // Draws directly onto the passed bitmap rather than a copy, so the returned bitmap is the
        // input object with icons added. The list parameter here is the imp_line_info list, not
        // the adapter's list field.
        Bitmap bmp = bitmap;
        try {
            int bmp_w = bmp.getWidth();
            int bmp_h = bmp.getHeight();
            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint();
            paint.setAntiAlias(true);

            // Each icon's top-left corner goes at the line rectangle's right edge and top edge,
            // placing it just right of the line. For example, right_down_point_x 420 and
            // left_up_point_y 80 put the icon at (420, 80), drawn at its own pixel size.
            for (ImpLineInfo impLineInfo : list) {
                if (impLineInfo.total_score == 1) {//正确
                    canvas.drawBitmap(answerBitmap, impLineInfo.imp_line_rect.right_down_point_x, impLineInfo.imp_line_rect.left_up_point_y, paint);
                } else {//错误
                    canvas.drawBitmap(errorBitmap, impLineInfo.imp_line_rect.right_down_point_x, impLineInfo.imp_line_rect.left_up_point_y, paint);
                }
            }
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bmp;
    }
}
