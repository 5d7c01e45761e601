/*
 * Shows the saved records of one app function, picked by an integer id passed through start, and
 * reopens a tapped record in the screen that made it. onCreate picks a row layout and binding by
 * id and wires the click router. It then loads the records from the server through
 * getUserRecordList into the shared list that the adapter shows. A manage mode, toggled from
 * tv_operate, reveals select and delete icons on each row. Ticked adapter positions collect in
 * selectPos and become record IDs for a bulk delete, while a row's own delete icon removes one
 * record. Both delete paths reset the manage state on success.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.bean.ChineseCompositionCorrectBean;
import com.dorrevex.homeworkmaster.bean.CorrectBean;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.RecordItem;
import com.dorrevex.homeworkmaster.ui.business.correctchinesecomposition.CorrectChineseCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition.CorrectEnglishCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctquest.CorrectQuestActivity;
import com.dorrevex.homeworkmaster.ui.business.searchquest.SearchQuestActivity;
import com.dorrevex.homeworkmaster.ui.business.searchquest.SearchQuestReqVO;
import com.dorrevex.homeworkmaster.ui.business.searchquest.SearchQuestVO;
import com.dorrevex.homeworkmaster.ui.fragment.RecordFragment;
import com.dorrevex.homeworkmaster.utils.Util;
import com.dorrevex.homeworkmaster.widget.CommonDialog2;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The function id read in onCreate drives two separate switches: one picks how rows look, the
 * other picks which screen a tap opens. An id that is missing from the second switch still lists
 * its records, but tapping a row opens nothing.
 */
public class HistoryActivity extends BaseActivity {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Shared with every adapter, which is built over this same instance. Reloads change it in
     * place with clear and addAll instead of reassigning it, so the adapter keeps seeing the
     * current rows.
     */
    public List<RecordItem> list = new ArrayList<>();
    public CommonRecycleViewAdapter<RecordItem> adapter;

    /**
     * Function id from the launching intent, 0 when the extra is absent. It is also sent to the
     * server to choose which records to load.
     */
    private int id;
    private RecordFragment creationFragment;
    private RecyclerView rvCreation;
    private ImageView ivBack;
    private int layoutId;
    private TextView tvEmpty;

    /**
     * Debounce flag for row taps: set on the first tap and cleared 1000 ms later, so further taps
     * in that window are ignored.
     */
    private boolean isProcessingClick;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * When true, every bound row shows its select and delete icons. Toggled by tv_operate and
     * reset after a successful delete.
     */
    public boolean isInManage = false;

    /**
     * Tracks the select-all icon state. It flips after each tap on iv_select_all and is reset
     * after a successful delete.
     */
    public boolean isSelectAll=false;
    public LinearLayout llManage;
    private TextView tvManage;
    /**
     * Adapter positions, not record IDs, of the rows ticked in manage mode. They become record IDs
     * only when the bulk delete runs, and the list is cleared after any successful delete.
     */
    public List<Integer> selectPos=new ArrayList<>();
    private TextView tvDelete;
    private ImageView ivSelectAll;
    private TextView tvCancel;
    /**
     * Entry point: the id extra is what onCreate reads back to choose the row layout, the click
     * target and the server query.
     */
    public static void start(Context mContext,int id) {
        Intent intent = new Intent(mContext, HistoryActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }
    private void perAdapterCommonOperation() {

    }
    /**
     * Called from every adapter's convert, so it runs on each bind. It shows or hides the manage
     * icons from isInManage, reattaches both icon listeners, and draws the tick from whether this
     * row's position is in selectPos.
     */
    private void setItemManagerStyle(ViewHolderHelper helper){
        if (isInManage){
            helper.setVisible(R.id.iv_select,true);
            helper.setVisible(R.id.iv_delete,true);
        }else {
            helper.setVisible(R.id.iv_select,false);
            helper.setVisible(R.id.iv_delete,false);
        }
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the icon is clicked, not when the row is bound. The
                // record ID is turned into a string because removeUserRecord passes it straight to
                // deleteIds.
                removeUserRecord(helper.getPosition(),""+list.get(helper.getPosition()).getRecordId());
            }
        });
        helper.setOnClickListener(R.id.iv_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPos.contains(helper.getPosition())){
                    // The Integer cast makes List.remove drop the matching value rather than the
                    // element at that index. With a plain int, tapping row 2 would instead remove
                    // whatever sits at index 2 of selectPos.
                    selectPos.remove((Integer) helper.getPosition());
                }else {
                    selectPos.add(helper.getPosition());
                }
                // Rebinding all rows redraws this row's tick through the check below.
                adapter.notifyDataSetChanged();
            }
        });
        if (selectPos.contains(helper.getAdapterPosition())){
            helper.setImageResource(R.id.iv_select,R.drawable.history_select);
        }else {
            helper.setImageResource(R.id.iv_select,R.drawable.circle_white);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        rvCreation = findViewById(R.id.rv_creation);
        ivBack = findViewById(R.id.iv_back);
        tvEmpty=findViewById(R.id.tv_empty);
        tvManage = findViewById(R.id.tv_operate);
        llManage=findViewById(R.id.ll_manage);
        tvDelete = findViewById(R.id.tv_delete);
        ivSelectAll = findViewById(R.id.iv_select_all);

        // The default of 0 falls through to the fallback layout and matches no click case.
        id = getIntent().getIntExtra("id",0);
        // Reassigned before any adapter is built, so the adapter and the click handler both hold
        // this same instance.
        list = new ArrayList<>();
        // Ids 19 and 20 show request and response text. Id 1 shows a thumbnail and an answer
        // count. Ids 13, 17, 5, 4 and 2 show either the request image or the request text. Every
        // other id uses the fallback binding.
        switch (id) {
            case 20:
            case 19:
                adapter = new CommonRecycleViewAdapter<RecordItem>(this, R.layout.item_history, list) {
                    @Override
                    public void convert(ViewHolderHelper helper, RecordItem item) {
                        helper.setText(R.id.tv_time, item.getRequestTime());
                        helper.setText(R.id.tv_original, item.getRequestRecord());
                        helper.setText(R.id.tv_translation, item.getResponseRecord());
                        setItemManagerStyle(helper);
                    }
                };
                break;
            // 搜题
            case 1:
                adapter = new CommonRecycleViewAdapter<RecordItem>(this, R.layout.item_record_ai_searchquest, list) {
                    @Override
                    public void convert(ViewHolderHelper helper, RecordItem item) {
                        helper.setText(R.id.tv_time, item.getRequestTime());
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(item.getResponseRecord());
                            // Counts splitQuests when present, otherwise questions. For a response
                            // of {"splitQuests":[a,b]} this gives 2. A parse error, or a response
                            // with neither array, lands in the catch and shows 0.
                            int count = object.has("splitQuests") ? object.getJSONArray("splitQuests").length() : object.getJSONArray("questions").length();
                            helper.setText(R.id.tv_answer_count, count + "个答案");
                        } catch (Exception e) {
                            helper.setText(R.id.tv_answer_count, 0 + "个答案");

                        }
                        String reqImage = item.getReqImageUrl();
                        // Loads the request image with 8 dp rounded corners, converted to pixels
                        // by the banner library helper.
                        Glide.with(mContext)
                                .load(reqImage)
                                .transform(new RoundedCorners(MZBannerView.dpToPx(8)))
                                .into((ImageView) helper.getView(R.id.iv_image));
                        setItemManagerStyle(helper);
                    }
                };
                break;
            // 数学速算批改
            case 13:
                // 英语作文批改
            case 17:
            case 5:
            case 4:
            case 2:
                adapter = new CommonRecycleViewAdapter<RecordItem>(this, R.layout.item_dp_record, list) {
                    @Override
                    public void convert(ViewHolderHelper helper, RecordItem item) {
                        helper.setText(R.id.tv_time, item.getRequestTime());
                        helper.setText(R.id.tv_question, item.getRequestRecord());
                        String image = item.getReqImageUrl();
                        // An empty image URL shows the text instead; otherwise the image takes the
                        // place of the text view. Visibility is set both ways because RecyclerView
                        // reuses row views.
                        if (TextUtils.isEmpty(image)) {
                            helper.setVisible(R.id.iv_image, false);
                            helper.setVisible(R.id.tv_question, true);
                            helper.setText(R.id.tv_question, item.getRequestRecord());
                        } else {
                            helper.setVisible(R.id.iv_image, true);
                            helper.setVisible(R.id.tv_question, false);

                            Glide.with(mContext)
                                    .load(image)
                                    .into((ImageView) helper.getView(R.id.iv_image));
                        }
                        setItemManagerStyle(helper);
                    }
                };
                break;
            default:
                adapter = new CommonRecycleViewAdapter<RecordItem>(this, R.layout.item_dp_record, list) {
                    @Override
                    public void convert(ViewHolderHelper helper, RecordItem item) {
                        helper.setText(R.id.tv_time, item.getRequestTime());
                        helper.setText(R.id.tv_question, item.getRequestRecord());
                        // the request record may itself be an image URL
                        if (item.getRequestRecord().contains("http")) {
                            helper.setVisible(R.id.iv_image, true);
                            helper.setVisible(R.id.tv_question, false);
                            Glide.with(mContext)
                                    .load(item.getRequestRecord())
                                    .into((ImageView) helper.getView(R.id.iv_image));
                        } else {
                            helper.setVisible(R.id.iv_image, false);
                            helper.setVisible(R.id.tv_question, true);
                            helper.setText(R.id.tv_question, item.getRequestRecord());
                            // Only for id 18 with no http in the request: a non-empty response is
                            // split on commas and its last piece replaces the question text. For
                            // example, a response of a,b,c shows c.
                            if (id == 18 && !StringUtils.isEmpty(item.getResponseRecord())) {
                                String[] answerStr = item.getResponseRecord().split(",");
                                helper.setText(R.id.tv_question, answerStr[answerStr.length - 1]);
                            }
                        }
                        setItemManagerStyle(helper);
                    }
                };
                break;
        }
        // Registered during onCreate because AndroidX needs result launchers registered before the
        // activity starts. Only the search-question V2 branch launches through it, and an OK
        // result reloads the list; other result codes leave the list as it was.
        ActivityResultLauncher searchQuestLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
                    if (result.getResultCode() == -1) { // Activity.RESULT_OK
                        getUserRecordList();
                    }
                });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Ignores taps while an earlier one is still inside its 1000 ms window. The flag
                // is set even for ids with no case below, and the delayed post at the end clears
                // it.
                if (isProcessingClick) return;
                isProcessingClick = true;
                RecordItem item = list.get(position);
                // Routes by function id. For ids 17, 13, 1, 4, 5 and 2, the record's answerType
                // label picks between the V2 screen and the older one, which gets the raw request
                // and response strings as extras.
                switch (id) {
                    case 19:
                        Intent i = new Intent(HistoryActivity.this, TranslateActivity.class);
                        i.putExtra("text", list.get(position).getRequestRecord());
                        i.putExtra("response", list.get(position).getResponseRecord());
                        i.putExtra("title", "英语词典");
                        startActivity(i);
                        break;
                    case 20:
                         i = new Intent(HistoryActivity.this, TranslateActivity.class);
                        i.putExtra("text", list.get(position).getRequestRecord());
                        i.putExtra("response", list.get(position).getResponseRecord());
                        i.putExtra("title", "英语翻译");
                        startActivity(i);
                        break;
                    case 21:
                        i = new Intent(HistoryActivity.this, TranslateResultActivity.class);
                        i.putExtra("result", list.get(position).getResponseRecord());
                        startActivity(i);
                        break;
                    case 18:
                        i = new Intent(HistoryActivity.this, SpokenEvaluationActivity.class);
                        // The spoken-evaluation screen gets request and response joined with @ as
                        // its text, plus the response again on its own.
                        i.putExtra("text", list.get(position).getRequestRecord()+"@"+list.get(position).getResponseRecord());
                        i.putExtra("response", list.get(position).getResponseRecord());
                        startActivity(i);
                        break;
                    case 17:
                        // A record with the V2 label goes to the composition screen's companion
                        // start with parsed data; any other label goes to the older article screen
                        // with raw strings.
                        if (Objects.equals(list.get(position).getAnswerType(), "英语作文批改V2")) {
                            try {
                                // V2 records store the request as a JSON array of image URLs and
                                // the response as the result bean's JSON. A parse failure prints
                                // the stack trace and shows 打开错误.
                                ArrayList<String> imageList = GsonUtils.fromJson(list.get(position).getRequestRecord(), new TypeToken<ArrayList<String>>() {
                                }.getType());
                                CorrectBean correctBean = GsonUtils.fromJson(list.get(position).getResponseRecord(), new TypeToken<CorrectBean>() {
                                }.getType());
                                CorrectEnglishCompositionActivity.Companion.start(HistoryActivity.this,imageList,correctBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show("打开错误");
                            }
                        } else {
                            i = new Intent(HistoryActivity.this, CorrectEnglishArticleActivity.class);
                            i.putExtra("path", list.get(position).getRequestRecord());
                            i.putExtra("response", list.get(position).getResponseRecord());
                            startActivity(i);
                        }
                        break;
                    case 13:
                        if (Objects.equals(list.get(position).getAnswerType(), "数学速算批改V2")) {
                            // V2 math records pass the record ID as a string, together with the
                            // raw request and response.
                            com.dorrevex.homeworkmaster.ui.business.correctmath.CorrectMathActivity.Companion.start(HistoryActivity.this, String.valueOf(item.getRecordId()), item.getRequestRecord(), item.getResponseRecord());
                        } else {
                            //数学速算
                            i = new Intent(HistoryActivity.this, CorrectMathActivity.class);
                            i.putExtra("path", item.getRequestRecord());
                            i.putExtra("response", item.getResponseRecord());
                            startActivity(i);
                        }
                        break;
                    case 12:
                    case 16:
                        // Ids 12 and 16 share the answer screen with the non-V2 branches of ids 1
                        // and 2, and like them pass recordId.
                        Intent intent = new Intent(HistoryActivity.this, AnswerActivity.class);
                        intent.putExtra("response", list.get(position).getResponseRecord());
                        intent.putExtra("path", list.get(position).getRequestRecord());
                        intent.putExtra("recordId", list.get(position).getRecordId());
                        startActivity(intent);
                        break;
                    case 10:
                        i = new Intent(HistoryActivity.this, IdiomActivity.class);
                        i.putExtra("result", list.get(position).getRequestRecord());
                        i.putExtra("response", list.get(position).getResponseRecord());
                        startActivity(i);
                        break;
                    case 11:
                        //诗词大文豪
                        i = new Intent(HistoryActivity.this, PoemActivity.class);
                        i.putExtra("text", list.get(position).getRequestRecord());
                        i.putExtra("response", list.get(position).getResponseRecord());
                        startActivity(i);
                        break;
                    case 9:
                        //汉语词典
                        i = new Intent(HistoryActivity.this, XHDictionaryActivity.class);
                        i.putExtra("result", list.get(position).getRequestRecord());
                        i.putExtra("response", list.get(position).getResponseRecord());
                        startActivity(i);
                        break;
                    case 7:
                        i = new Intent(HistoryActivity.this, SimilarWordsActivity.class);
                        i.putExtra("text", list.get(position).getRequestRecord());
                        i.putExtra("response", list.get(position).getResponseRecord());
                        startActivity(i);
                        break;
                    case 8:
                        i = new Intent(HistoryActivity.this, DictionaryActivity.class);
                        i.putExtra("result", list.get(position).getRequestRecord());
                        i.putExtra("response", list.get(position).getResponseRecord());
                        startActivity(i);
                        break;
                    case 6:
                        i = new Intent(HistoryActivity.this, ArticleDetailActivity.class);
                        i.putExtra("text", list.get(position).getResponseRecord());
                        startActivity(i);
                        break;
                    case 1:
                        // Only this V2 branch opens through searchQuestLauncher, so an OK result
                        // from the search screen refreshes this list. The request JSON is parsed
                        // into SearchQuestReqVO and the response into SearchQuestVO, and the
                        // record ID is passed as a string.
                        if (Objects.equals(list.get(position).getAnswerType(), "拍照搜题V2")) {
                            try {
                                String reqRecord = String.valueOf(list.get(position).getRecordId());
                                SearchQuestReqVO reqVO = GsonUtils.fromJson(list.get(position).getRequestRecord(), SearchQuestReqVO.class);
                                SearchQuestVO questVO = GsonUtils.fromJson(list.get(position).getResponseRecord(), new TypeToken<SearchQuestVO>() {
                                }.getType());
                                searchQuestLauncher.launch(SearchQuestActivity.Companion.getIntent(HistoryActivity.this, reqRecord, reqVO, questVO));
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show("打开错误");
                            }
                        } else {
                            i = new Intent(HistoryActivity.this, AnswerActivity.class);
                            i.putExtra("response", list.get(position).getResponseRecord());
                            i.putExtra("path", list.get(position).getRequestRecord());
                            i.putExtra("recordId", list.get(position).getRecordId());
                            startActivity(i);
                        }
                        break;
                    case 4:
                        //语文作文批改
                        if (Objects.equals(list.get(position).getAnswerType(), "语文作文批改V2")) {
                            try {
                                // Same storage format as the English V2 branch: request is a JSON
                                // array of image URLs, response is the bean JSON. Failure prints
                                // the stack trace and shows 打开错误.
                                ArrayList<String> imageList = GsonUtils.fromJson(list.get(position).getRequestRecord(), new TypeToken<ArrayList<String>>() {
                                }.getType());
                                ChineseCompositionCorrectBean correctBean = GsonUtils.fromJson(list.get(position).getResponseRecord(), new TypeToken<ChineseCompositionCorrectBean>() {
                                }.getType());
                                CorrectChineseCompositionActivity.Companion.start(HistoryActivity.this,imageList,correctBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show("打开错误");
                            }
                        } else {
                            i = new Intent(HistoryActivity.this, CorrectArticleActivity.class);
                            i.putExtra("path", list.get(position).getRequestRecord());
                            i.putExtra("response", list.get(position).getResponseRecord());
                            startActivity(i);
                        }
                        break;
                    case 5:
                        if (Objects.equals(list.get(position).getAnswerType(), "拼音批改V2")) {
                            com.dorrevex.homeworkmaster.ui.business.correctpinyin.CorrectPinyinActivity.Companion.start(HistoryActivity.this, String.valueOf(item.getRecordId()), item.getRequestRecord(), item.getResponseRecord());
                        } else {
                            // 拼音批改
                            i = new Intent(HistoryActivity.this, CorrectPinyinActivity.class);
                            i.putExtra("path", list.get(position).getRequestRecord());
                            i.putExtra("response", list.get(position).getResponseRecord());
                            startActivity(i);
                        }
                        break;
                    case 2:
                        if (Objects.equals(list.get(position).getAnswerType(), "作业批改V2")) {
                            // V2 homework records pass the raw request and response strings
                            // without the record ID.
                            CorrectQuestActivity.Companion.start(HistoryActivity.this, list.get(position).getRequestRecord(), list.get(position).getResponseRecord());
                        } else {
                            i = new Intent(HistoryActivity.this, AnswerActivity.class);
                            i.putExtra("response", list.get(position).getResponseRecord());
                            i.putExtra("path", list.get(position).getRequestRecord());
                            i.putExtra("recordId", list.get(position).getRecordId());
                            startActivity(i);
                        }
                        break;
                }
                // Clears the debounce flag after one second, posted on the looper of the thread
                // running this handler, which is the UI thread.
                new Handler().postDelayed(() -> {
                    isProcessingClick = false;
                }, 1000);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        // The adapter must be attached before getUserRecordList runs, because its success callback
        // notifies the adapter.
        rvCreation.setLayoutManager(new LinearLayoutManager(this));
        rvCreation.setAdapter(adapter);
        getUserRecordList();
        tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text names the next action: 管理 enters manage mode and 取消 leaves it.
                // The rebind then shows or hides every row's icons. selectPos is kept when leaving
                // manage mode.
                if (isInManage) {
                    tvManage.setText("管理");
                    llManage.setVisibility(View.GONE);
                }else {
                    tvManage.setText("取消");
                    llManage.setVisibility(View.VISIBLE);
                }
                isInManage = !isInManage;
                adapter.notifyDataSetChanged();
            }
        });
        ivSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all fills selectPos with every index of the current list, for example 0,
                // 1 and 2 for three rows, and a second tap clears it. The flag flips after the
                // rebind, so the branch tests the state from before this tap.
                if (isSelectAll){
                    ivSelectAll.setImageResource(R.drawable.circle_unselect);
                    selectPos.clear();
                }else {
                    ivSelectAll.setImageResource(R.drawable.circle_select);
                    selectPos.clear();
                    for (int i = 0; i < list.size(); i++) {
                        selectPos.add(i);
                    }
                }
                adapter.notifyDataSetChanged();
                isSelectAll = !isSelectAll;
            }
        });
        // Enlarges the back icon's touch area by 10 dp, converted to pixels.
        ClickUtils.expandClickArea(ivBack, com.dorrevex.homeworkmaster.utils.DisplayUtil.dipToPx(10));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bulk delete asks for confirmation first, and only OK sends the request.
                new CommonDialog2(HistoryActivity.this)
                        .setDesc("删除历史记录将不可恢复确定删除？")
                        .setClickListener(new CommonDialog2.onDialogClickListener() {
                            @Override
                            public void onOk() {
                                removeUserRecord();
                            }
                            @Override
                            public void onCancel() {

                            }
                        }).show();
            }
        });
    }
    /**
     * Maps each selected position to its record ID and sends them as one comma-joined string;
     * positions 0 and 2 holding records 101 and 103 send 101,103. On success it leaves manage
     * mode, resets select-all and reloads the whole list, since several rows may be gone. On
     * failure the selection stays as it was.
     */
    private void removeUserRecord(){
        List<String> deleteIds= new ArrayList<>();
        for (Integer integer : selectPos) {
            deleteIds.add(""+list.get(integer).getRecordId());
        }
        dealHttp(apiService.deleteIds(String.join(",", deleteIds)), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                selectPos.clear();
                isSelectAll = false;
                tvManage.setText("管理");
                isInManage = false;
                ToastUtils.show("删除成功");
                getUserRecordList();
                llManage.setVisibility(View.GONE);
                ivSelectAll.setImageResource(R.drawable.circle_unselect);

            }

            @Override
            public void onFail(String code) {
                ToastUtils.show("删除失败");
            }
        });
    }

    /**
     * Deletes one record after confirmation. The position comes from the icon tap, and on success
     * that row is removed locally instead of reloading.
     */
    private void removeUserRecord(int position, String id) {
        CommonDialog2 dialog = new CommonDialog2(this)
                .setTitle("")
                .setDesc("删除历史记录将不可恢复\n确定删除？")
                .setClickListener(new CommonDialog2.onDialogClickListener() {
                    @Override
                    public void onOk() {
                        //删除记录
                        dealHttp(apiService.deleteIds(id), new BaseHttpResponser.OnResultListener() {
                            @Override
                            public void onSuccess(Object data) {
                                // Success also exits manage mode and clears any multi-selection,
                                // because the positions after the removed row shift down by one.
                                selectPos.clear();
                                isSelectAll = false;
                                isInManage = false;
                                tvManage.setText("管理");
                                ToastUtils.show("删除成功");
                                llManage.setVisibility(View.GONE);
                                ivSelectAll.setImageResource(R.drawable.circle_unselect);
                                list.remove(position);
                                adapter.notifyDataSetChanged();
                                // The list is fetched again only when it becomes empty, which lets
                                // getUserRecordList show the empty view.
                                if (adapter.getItemCount() == 0) {
                                    getUserRecordList();
                                }
                            }

                            @Override
                            public void onFail(String code) {
                                ToastUtils.show("删除失败");
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dialog.show();
    }


    /**
     * Fetches the records for this function id and also passes the app's UMENG_CHANNEL meta-data
     * value. On failure nothing changes, so the earlier rows and the empty-view state stay as they
     * were.
     */
    private void getUserRecordList() {
        Log.e("mParam1", "" + id);
        dealHttp(apiService.selectByfunctionId(Util.getAppMetaData(HistoryActivity.this, "UMENG_CHANNEL"), id), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                list.clear();
                // The untyped response data is written back to JSON and read as a list of
                // RecordItem. A null or empty result leaves the list empty, and tv_empty is then
                // shown.
                List<RecordItem> tmpList = GsonUtils.fromJson(GsonUtils.toJson(data), new TypeToken<List<RecordItem>>() {
                }.getType());
                if (tmpList != null && !tmpList.isEmpty()) {
                    list.addAll(tmpList);
                }
                if (list.isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onFail(String code) {

            }
        });
    }
}
