/*
 * Runs a spoken-pronunciation test. Once the record-audio permission is granted, it fetches a
 * reference sentence from the server and configures a TAIOralEvaluation session with it. The
 * microphone button then toggles between recording and stopping. When the evaluator delivers its
 * final result, the four scores are shown and posted back as a history record. The text and oral
 * fields are shared between the network callbacks and the click handlers, so init() must run after
 * text is set. When launched with a "text" extra, the screen instead replays a saved result and
 * hides the record controls.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.TextEntity;
import com.dorrevex.homeworkmaster.http.Request.AddRecordRequest;
import com.dorrevex.homeworkmaster.utils.PermissionUtils;
import com.dorrevex.homeworkmaster.widget.PermissionDialog;

import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SpokenEvaluationActivity extends BaseActivity {
    /**
     * Limits the "open permissions manually" toast to one per permission-result batch: it is
     * cleared at the first permanently denied permission and reset after the loop.
     */
    private boolean isToast = true;
    private RelativeLayout rlTitle;
    private ImageView ivBack, ivMicro,ivRecord;
    private TextView tvTest;
    private RelativeLayout rlSpoken;
    private TextView tvText;
    private TextView tvPrepare;
    private VoiceLineView voicLine;
    private RelativeLayout rlResult;

    private TextView tvJingzhun;
    private TextView tvLiuli;
    private TextView tvWanzheng;
    private TextView tvPinfen;
    private TextView tvTip;
    private TextView tvExample;
    /**
     * Two-value toggle for the microphone button. "prepare" means the next click starts recording;
     * any other value (it is set to "doing") means the next click stops it.
     */
    private String state = "prepare";
    /**
     * Evaluator instance, replaced with a new one by every init() call, including the one made
     * after each stop.
     */
    private TAIOralEvaluation oral;

    private PermissionDialog dialog;


    /**
     * Reference sentence loaded by getText(). It is used as refText for evaluation, shown in
     * tvText, and saved as the request side of the history record.
     */
    private String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spoken_evaluation);

        rlTitle = findViewById(R.id.rl_title);
        ivBack = findViewById(R.id.iv_back);
        tvTest = findViewById(R.id.tv_test);
        ivRecord = findViewById(R.id.iv_record);
        rlSpoken = findViewById(R.id.rl_spoken);
        tvText = findViewById(R.id.tv_text);
        tvPrepare = findViewById(R.id.tv_prepare);
        voicLine = findViewById(R.id.voicLine);
        rlResult = findViewById(R.id.rl_result);
        ivMicro = findViewById(R.id.iv_micro);
        tvJingzhun = findViewById(R.id.tv_jingzhun);
        tvLiuli = findViewById(R.id.tv_liuli);
        tvWanzheng = findViewById(R.id.tv_wanzheng);
        tvPinfen = findViewById(R.id.tv_pinfen);
        tvTip = findViewById(R.id.tv_tip);
        tvExample = findViewById(R.id.tv_example);

        // The dialog explains why the microphone is needed. It is dismissed in
        // onRequestPermissionsResult once every requested permission is granted.
        dialog = new PermissionDialog(this, "录音权限使用说明", "用于录制发音进行口语测评", R.style.DialogStyle);
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};

        // When the check returns true, the sentence is fetched right away. Otherwise the
        // explanation dialog is shown, and fetching waits for onRequestPermissionsResult.
        boolean b = PermissionUtils.checkPermissionFirst(this, 19, permissions);
        if (b) {
            getText();
        } else {
            dialog.show();
        }

        // This local is separate from the text field. A non-empty extra puts the screen in replay
        // mode: it is split on "@" into the sentence and a comma-separated list of four score
        // strings, in the order accuracy, fluency, completeness, suggested score. This is the same
        // order addRequestRecord joins them in. For example "Hello@a,b,c,d" shows Hello and sets
        // the four result views to a, b, c and d.
        String text = getIntent().getStringExtra("text");
        if ((!StringUtils.isEmpty(text))) {
             String texts[] = text.split("@");
             tvPrepare.setVisibility(View.GONE);
             tvText.setText(texts[0]);
             tvText.setVisibility(View.VISIBLE);
             tvExample.setVisibility(View.VISIBLE);
             rlResult.setVisibility(View.VISIBLE);
             String result[] = texts[1].split(",");
             tvJingzhun.setText(result[0]);
             tvLiuli.setText(result[1]);
             tvWanzheng.setText(result[2]);
             tvPinfen.setText(result[3]);
             // Hiding the microphone and history buttons keeps replay mode read-only, even though
             // getText() may already have run above if the permission was granted.
             ivMicro.setVisibility(View.GONE);
             ivRecord.setVisibility(View.GONE);
        }

    }

    private void getText() {
        // On success, the generic response object is re-serialised to JSON and parsed again as
        // TextEntity to get a typed entity.
        dealHttp(apiService.getText(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object date) {
                String s = GsonUtils.toJson(date);
                TextEntity entity = GsonUtils.fromJson(s, TextEntity.class);
                text = entity.getText();
                // init() runs only after the text arrives, so refText is never set before it. If
                // the request fails, a microphone click fetches the text again.
                init();
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(SpokenEvaluationActivity.this, "获取测评句子失败，点击麦克风重试", Toast.LENGTH_SHORT).show();
                // Retry path: the microphone listener is replaced so that a tap refetches the
                // sentence instead of recording. A later successful fetch calls init(), which
                // installs the recording listener over it.
                ivMicro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getText();
                    }
                });
            }
        });
    }

    /**
     * Builds a fresh evaluator and its parameters, and rebinds both button listeners. Because the
     * microphone listener closes over oralParam, each init() call fixes the session id and
     * reference text used by the next recording.
     */
    private void init() {
        oral = new TAIOralEvaluation();
        oral.setListener(new TAIOralEvaluationListener() {
            @Override
            public void onEvaluationData(TAIOralEvaluationData taiOralEvaluationData, TAIOralEvaluationRet taiOralEvaluationRet) {
                Log.v("onEvaluationData", String.valueOf(taiOralEvaluationRet));
            }

            @Override
            public void onFinalEvaluationData(TAIOralEvaluationData result, TAIOralEvaluationRet taiOralEvaluationRet) {
                // Shows each of the four scores after its label with two fraction digits. The
                // history record is then built from the displayed text, so each of the four
                // comma-joined parts carries its label as well as the number.
                Log.v("onFinalEvaluationData", String.valueOf(taiOralEvaluationRet));
                rlResult.setVisibility(View.VISIBLE);
                tvJingzhun.setText("精准度：" + NumberUtils.format(taiOralEvaluationRet.pronAccuracy, 2));
                tvLiuli.setText("流利度：" + NumberUtils.format(taiOralEvaluationRet.pronFluency, 2));
                tvWanzheng.setText("完整度：" + NumberUtils.format(taiOralEvaluationRet.pronCompletion, 2));
                tvPinfen.setText("参考评分：" + NumberUtils.format(taiOralEvaluationRet.suggestedScore, 2));

                addRequestRecord(tvJingzhun.getText().toString() + "," + tvLiuli.getText().toString() + "," + tvWanzheng.getText().toString() + "," + tvPinfen.getText().toString());
            }

            @Override
            public void onEndOfSpeech(boolean b) {
                Log.v("onEndOfSpeech", String.valueOf(b));
            }

            @Override
            public void onVolumeChanged(int i) {
                Log.v("onVolumeChanged", String.valueOf(i));
            }

            @Override
            public void onEvaluationError(TAIOralEvaluationData taiOralEvaluationData, TAIError taiError) {
                Log.e("onEvaluationError", String.valueOf(taiError));
            }
        });

        TAIOralEvaluationParam oralParam = new TAIOralEvaluationParam();
        oralParam.context = this;
        oralParam.appId = "YOUR_APP_ID";
        oralParam.secretId = "YOUR_SECRET_ID";
        oralParam.secretKey = "YOUR_SECRET_KEY";
        oralParam.token = "";
        // A random UUID per init() call gives each recording its own session id.
        oralParam.sessionId = UUID.randomUUID().toString();
        oralParam.workMode = 0;
        oralParam.evalMode = 2;
        oralParam.serverType = 0;
        oralParam.fileType = 3;
        oralParam.scoreCoeff = 1.0;
        oralParam.refText = text;
        ivMicro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting hides any previous result, starts recording with the parameters built
                // in this init() call, switches the icon to the pause image, and shows the
                // sentence being evaluated.
                if (state.equals("prepare")) {
                    rlResult.setVisibility(View.GONE);
                    oral.startRecordAndEvaluation(oralParam);
                    ivMicro.setImageResource(R.drawable.micor_pause);
                    voicLine.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.VISIBLE);
                    tvText.setVisibility(View.VISIBLE);
                    tvExample.setVisibility(View.VISIBLE);
                    tvPrepare.setVisibility(View.GONE);
                    tvText.setText(text);
                    state = "doing";
                } else {
                    // Stopping ends recording; the scores arrive later through
                    // onFinalEvaluationData. init() then rebuilds the evaluator and listeners, so
                    // the next start uses a new session.
                    tvTip.setVisibility(View.GONE);
                    oral.stopRecordAndEvaluation();
                    voicLine.setVisibility(View.INVISIBLE);
                    ivMicro.setImageResource(R.drawable.micro);
                    rlResult.setVisibility(View.VISIBLE);
                    state = "prepare";
                    init();
                }
            }
        });

        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 18 is the same function id that addRequestRecord sends, so the history screen
                // opens with the id under which these records are saved.
                HistoryActivity.start(SpokenEvaluationActivity.this,18);
            }
        });


    }

    // 保存口语测评历史记录
    private void addRequestRecord(String responseRecord) {
        // Sends the sentence as the request side and the joined score strings as the response
        // side, tagged with answer type 口语测评 and function id 18. Both callbacks are empty, so the
        // outcome of the save is not shown to the user.
        AddRecordRequest request = new AddRecordRequest();
        request.setRequestRecord(text);
        request.setResponseRecord(responseRecord);
        request.setAnswerType("口语测评");
        request.setAnswerNub("1");
        request.setFunctionId(18);
        String json = GsonUtils.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        dealHttp(apiService.addRequestRecord(body, channel), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object date) {
            }

            @Override
            public void onFail(String message) {
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // hasAllGranted starts true and turns false at any denied entry. requestCode is not
        // checked, so every permission result delivered to this activity takes this path.
        boolean hasAllGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                hasAllGranted = false;
                //在用户已经拒绝授权的情况下，如果shouldShowRequestPermissionRationale返回false则
                // 可以推断出用户选择了“不在提示”选项，在这种情况下需要引导用户至设置页手动授权
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    if (isToast) {
                        Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                        isToast = false;
                    }
                }
            }
        }
        isToast = true;

        // On a full grant, the sentence is fetched and the dialog is closed. Any denial finishes
        // the activity instead.
        if (hasAllGranted) {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 允许所有权限");
            getText();
            dialog.dismiss();
        } else {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 有权限不允许");
            finish();
        }
    }
}
