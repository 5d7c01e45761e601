/*
 * Shows one function's saved records in a pull-to-refresh list and opens a matching detail screen
 * when a row is tapped. newInstance puts the function id into the arguments, onCreate reads it
 * into mParam1, and onCreateView builds the adapter, click handlers and refresh listeners, then
 * fires the first getUserRecordList request. Every fetch appends to the list field, which is the
 * same object the adapter draws from, so each path clears or fills that list and then calls
 * notifyDataSetChanged. Long-pressing a row asks the owning RecordFragment to show its manage bar,
 * and the rows then show select and delete icons whose ticked positions live in selectPos.
 */
package com.dorrevex.homeworkmaster.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseFragment;
import com.dorrevex.homeworkmaster.bean.ChineseCompositionCorrectBean;
import com.dorrevex.homeworkmaster.bean.CorrectBean;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.RecordItem;
import com.dorrevex.homeworkmaster.ui.activity.AnswerActivity;
import com.dorrevex.homeworkmaster.ui.activity.ArticleDetailActivity;
import com.dorrevex.homeworkmaster.ui.activity.CorrectArticleActivity;
import com.dorrevex.homeworkmaster.ui.activity.CorrectEnglishArticleActivity;
import com.dorrevex.homeworkmaster.ui.activity.DictionaryActivity;
import com.dorrevex.homeworkmaster.ui.activity.IdiomActivity;
import com.dorrevex.homeworkmaster.ui.activity.PoemActivity;
import com.dorrevex.homeworkmaster.ui.activity.SimilarWordsActivity;
import com.dorrevex.homeworkmaster.ui.activity.SpokenEvaluationActivity;
import com.dorrevex.homeworkmaster.ui.activity.TranslateActivity;
import com.dorrevex.homeworkmaster.ui.activity.TranslateByPhotoActivity;
import com.dorrevex.homeworkmaster.ui.activity.XHDictionaryActivity;
import com.dorrevex.homeworkmaster.ui.business.correctchinesecomposition.CorrectChineseCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition.CorrectEnglishCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctmath.CorrectMathActivity;
import com.dorrevex.homeworkmaster.ui.business.correctpinyin.CorrectPinyinActivity;
import com.dorrevex.homeworkmaster.ui.business.correctquest.CorrectQuestActivity;
import com.dorrevex.homeworkmaster.ui.business.searchquest.SearchQuestActivity;
import com.dorrevex.homeworkmaster.ui.business.searchquest.SearchQuestReqVO;
import com.dorrevex.homeworkmaster.ui.business.searchquest.SearchQuestVO;
import com.dorrevex.homeworkmaster.utils.Util;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each instance serves one function id, and the parent RecordFragment is expected to hold one such
 * fragment per id it shows.
 */
public class CreationItemFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Rebuilt on every onCreateView, so outside code must not keep an older reference across view
     * recreation.
     */
    public CommonRecycleViewAdapter<RecordItem> adapter;
    /**
     * Row positions index straight into this list. The initial list is replaced in onCreateView,
     * and from then on the adapter and every clear or addAll call work on that one object.
     */
    public List<RecordItem> list = new ArrayList<>();
    public SmartRefreshLayout refreshLayout;
    private RecyclerView rvCreation;
    /**
     * Function id that picks both which records the server returns and which screen a tap opens;
     * stays 0 when no arguments were set.
     */
    private int mParam1;
    private View view;
    private TextView tvEmpty;
    /**
     * Set only by newInstance as a plain field, not through the arguments Bundle, so a fragment
     * the system recreates through the empty constructor starts with null here; onItemLongClick
     * falls back to the parent fragment in that case.
     */
    private RecordFragment creationFragment;
    /**
     * Reset to 1 on refresh and incremented on load-more; getUserRecordList does not send it with
     * the request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read in convert each time a row binds, so a change shows only after the adapter is notified.
     */
    public boolean isInManage = false;
    public boolean isSelectAll = false;

    /**
     * Holds adapter positions as boxed Integers; the contains check in the toggle keeps each
     * position in it at most once.
     */
    public List<Integer> selectPos = new ArrayList<>();
    public CreationItemFragment() {
        // Required empty public constructor
    }

    /**
     * The function id goes into the arguments so it survives recreation, while creationFragment is
     * only a field on this instance.
     */
    public static CreationItemFragment newInstance(int param1, RecordFragment creationFragment) {
        CreationItemFragment fragment = new CreationItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        fragment.creationFragment = creationFragment;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 keeps 0, which matches no case in the click switch.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_creation_item, container, false);
        rvCreation = view.findViewById(R.id.rv_creation);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        tvEmpty = view.findViewById(R.id.tv_empty);
        // A fresh list per view creation, passed to the new adapter below; assigning another list
        // to this field later would leave the adapter drawing the old one.
        list = new ArrayList<>();
        adapter = new CommonRecycleViewAdapter<RecordItem>(getLifecycleActivity(), R.layout.item_record, list) {
            @Override
            public void convert(ViewHolderHelper helper, RecordItem item) {
                helper.setText(R.id.tv_time, item.getRequestTime());
                String url = item.getReqImageUrl();
                // Rows with no image URL show the request text in tv_pic instead. Both branches
                // set both views' visibility because row views are recycled, and a row that showed
                // an image before would otherwise keep it.
                if (TextUtils.isEmpty(url)){
                    helper.setVisible(R.id.iv_pic, false);
                    helper.setVisible(R.id.tv_pic, true);
                    helper.setText(R.id.tv_pic, item.getRequestRecord());
                }else {
                    helper.setVisible(R.id.tv_pic, false);
                    helper.setVisible(R.id.iv_pic, true);
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions = requestOptions.transform(new RoundedCorners(15));
                    // The applied options center-crop the image to the view and then round its
                    // corners with a 15-pixel radius.
                    RequestOptions options = requestOptions.transform(new CenterCrop(), new RoundedCorners(15));
                    Glide.with(CreationItemFragment.this).load(url).apply(options).into((ImageView) helper.getView(R.id.iv_pic));
                }
                // Both branches are needed for the same recycling reason as the image views above.
                if (isInManage){
                    helper.setVisible(R.id.iv_select, true);
                    helper.setVisible(R.id.iv_delete, true);
                }else {
                    helper.setVisible(R.id.iv_select, false);
                    helper.setVisible(R.id.iv_delete, false);
                }
                // Toggles this row's position in selectPos: a tap on an unticked row adds it, a
                // tap on a ticked row removes it.
                helper.setOnClickListener(R.id.iv_select, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectPos.contains(helper.getPosition())){
                            // The cast makes List.remove remove by value. Without it remove(int)
                            // would remove by index: with selectPos holding [2, 5], a tap on row 5
                            // would ask for index 5 of a two-item list and throw.
                            selectPos.remove((Integer) helper.getPosition());
                        }else{
                            selectPos.add(helper.getPosition());
                        }
                        // A full redraw rebinds every row, so the tapped row's icon changes
                        // through the check below.
                        adapter.notifyDataSetChanged();
                    }
                });
                // Chooses the ticked or unticked circle from selectPos on every bind, so the icon
                // follows the set rather than the row view.
                if (selectPos.contains(helper.getAdapterPosition())){
                    helper.setImageResource(R.id.iv_select, R.drawable.circle_select);
                }else{
                    helper.setImageResource(R.id.iv_select, R.drawable.circle_unselect);
                }
            }
        };

        // Registered during onCreateView, before the fragment starts, as the Activity Result API
        // requires. A RESULT_OK from the launched screen calls autoRefresh, which runs the refresh
        // listener below and reloads the list.
        ActivityResultLauncher<Intent> searchQuestLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                refreshLayout.autoRefresh();
                            }
                        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                RecordItem recordItem = list.get(position);
                Intent intent;
                // Branches on the fragment's function id, not on the record. Inside some cases the
                // record's answer type string picks a newer screen that takes parsed objects, else
                // an older screen that takes the raw strings as extras. Ids with no case, such as
                // 3, do nothing on tap.
                switch (mParam1) {
                    case 1:
                        // Only this branch opens through searchQuestLauncher, so returning from it
                        // with RESULT_OK is the path here that reloads the list.
                        if (Objects.equals(list.get(position).getAnswerType(), "拍照搜题V2")) {
                            try {
                                String recordId = String.valueOf(list.get(position).getRecordId());
                                // The stored request and response are JSON strings; malformed JSON
                                // throws and lands in the catch below.
                                SearchQuestReqVO req = GsonUtils.fromJson(list.get(position).getRequestRecord(), SearchQuestReqVO.class);
                                SearchQuestVO result = GsonUtils.fromJson(list.get(position).getResponseRecord(), new TypeToken<SearchQuestVO>() {
                                }.getType());
                                Intent placeIntent = SearchQuestActivity.Companion.getIntent(requireContext(), recordId, req, result);
                                searchQuestLauncher.launch(placeIntent);
                            } catch (Exception e) {
                                // Any exception while parsing or building the intent shows an
                                // error toast instead of crashing the fragment.
                                e.printStackTrace();
                                ToastUtils.show("打开错误");
                            }
                        } else {
                            // Older records of function 1 go to AnswerActivity with the raw
                            // response, request and record id.
                            intent = new Intent(requireContext(), AnswerActivity.class);
                            intent.putExtra("response", list.get(position).getResponseRecord());
                            intent.putExtra("path", list.get(position).getRequestRecord());
                            intent.putExtra("recordId", list.get(position).getRecordId());
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        if (Objects.equals(list.get(position).getAnswerType(), "作业批改V2")) {
                            // Passes the raw request and response strings unparsed, so a bad
                            // record fails inside the target screen rather than here.
                            CorrectQuestActivity.Companion.start(requireContext(), list.get(position).getRequestRecord(), list.get(position).getResponseRecord());
                        } else {
                            intent = new Intent(requireContext(), AnswerActivity.class);
                            intent.putExtra("response", list.get(position).getResponseRecord());
                            intent.putExtra("path", list.get(position).getRequestRecord());
                            intent.putExtra("recordId", list.get(position).getRecordId());
                            startActivity(intent);
                        }
                        break;
                    case 4:
                        //语文作文批改
                        if (Objects.equals(list.get(position).getAnswerType(), "语文作文批改V2")) {
                            try {
                                // The request is parsed as a JSON array of strings, and the
                                // response as the Chinese composition result type.
                                ArrayList<String> request = GsonUtils.fromJson(list.get(position).getRequestRecord(), new TypeToken<ArrayList<String>>() {
                                }.getType());
                                ChineseCompositionCorrectBean response = GsonUtils.fromJson(list.get(position).getResponseRecord(), new TypeToken<ChineseCompositionCorrectBean>() {
                                }.getType());
                                CorrectChineseCompositionActivity.Companion.start(requireContext(), request, response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show("打开错误");
                            }
                        } else {
                            intent = new Intent(requireContext(), CorrectArticleActivity.class);
                            intent.putExtra("path", list.get(position).getRequestRecord());
                            intent.putExtra("response", list.get(position).getResponseRecord());
                            startActivity(intent);
                        }
                        break;
                    case 5:
                        if (Objects.equals(list.get(position).getAnswerType(), "拼音批改V2")) {
                            // Passes the record id as a string along with the raw request and
                            // response.
                            CorrectPinyinActivity.Companion.start(getContext(), String.valueOf(recordItem.getRecordId()),
                                    recordItem.getRequestRecord(), recordItem.getResponseRecord());
                        } else {
                            intent = new Intent(getLifecycleActivity(), com.dorrevex.homeworkmaster.ui.activity.CorrectPinyinActivity.class);
                            intent.putExtra("path", list.get(position).getRequestRecord());
                            intent.putExtra("response", list.get(position).getResponseRecord());
                            startActivity(intent);
                        }
                        break;
                    case 6:
                        // Only the response is passed; the request string is not sent to this
                        // screen.
                        intent = new Intent(getLifecycleActivity(), ArticleDetailActivity.class);
                        intent.putExtra("text", list.get(position).getResponseRecord());
                        startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(getLifecycleActivity(), SimilarWordsActivity.class);
                        intent.putExtra("text", list.get(position).getRequestRecord());
                        intent.putExtra("response", list.get(position).getResponseRecord());
                        startActivity(intent);
                        break;
                    case 8:
                        intent = new Intent(getLifecycleActivity(), DictionaryActivity.class);
                        intent.putExtra("result", list.get(position).getRequestRecord());
                        intent.putExtra("response", list.get(position).getResponseRecord());
                        startActivity(intent);
                        break;
                    case 9:
                        intent = new Intent(getLifecycleActivity(), XHDictionaryActivity.class);
                        intent.putExtra("result", list.get(position).getRequestRecord());
                        intent.putExtra("response", list.get(position).getResponseRecord());
                        startActivity(intent);
                        break;
                    case 10:
                        intent = new Intent(getLifecycleActivity(), IdiomActivity.class);
                        intent.putExtra("result", list.get(position).getRequestRecord());
                        intent.putExtra("response", list.get(position).getResponseRecord());
                        startActivity(intent);
                        break;
                    case 11:
                        intent = new Intent(getLifecycleActivity(), PoemActivity.class);
                        intent.putExtra("text", list.get(position).getRequestRecord());
                        intent.putExtra("response", list.get(position).getResponseRecord());
                        startActivity(intent);
                        break;
                    // Functions 12 and 16 share the same AnswerActivity path as the older function
                    // 1 and 2 records.
                    case 12:
                    case 16:
                        intent = new Intent(getLifecycleActivity(), AnswerActivity.class);
                        intent.putExtra("response", list.get(position).getResponseRecord());
                        intent.putExtra("path", list.get(position).getRequestRecord());
                        intent.putExtra("recordId", list.get(position).getRecordId());
                        startActivity(intent);
                        break;
                    case 13:
                        if (Objects.equals(list.get(position).getAnswerType(), "数学速算批改V2")) {
                            CorrectMathActivity.Companion.start(getContext(), String.valueOf(recordItem.getRecordId()),
                                    recordItem.getRequestRecord(), recordItem.getResponseRecord());
                        } else {
                            intent = new Intent(getLifecycleActivity(), com.dorrevex.homeworkmaster.ui.activity.CorrectMathActivity.class);
                            intent.putExtra("path", list.get(position).getRequestRecord());
                            intent.putExtra("response", list.get(position).getResponseRecord());
                            startActivity(intent);
                        }
                        break;
                    case 17:
                        //英语作文批改
                        if (Objects.equals(list.get(position).getAnswerType(), "英语作文批改V2")) {
                            try {
                                // Same parsing shape as function 4, but the response is read as a
                                // CorrectBean.
                                ArrayList<String> request = GsonUtils.fromJson(list.get(position).getRequestRecord(), new TypeToken<ArrayList<String>>() {
                                }.getType());
                                CorrectBean response = GsonUtils.fromJson(list.get(position).getResponseRecord(), new TypeToken<CorrectBean>() {
                                }.getType());
                                CorrectEnglishCompositionActivity.Companion.start(requireContext(), request, response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show("打开错误");
                            }
                        } else {
                            intent = new Intent(requireContext(), CorrectEnglishArticleActivity.class);
                            intent.putExtra("path", list.get(position).getRequestRecord());
                            intent.putExtra("response", list.get(position).getResponseRecord());
                            startActivity(intent);

                        }
                        break;
                    case 18:
                        intent = new Intent(getLifecycleActivity(), SpokenEvaluationActivity.class);
                        // Joins request and response with "@": a request "abc" with response "xyz"
                        // arrives as "abc@xyz", and the response is also sent on its own.
                        intent.putExtra("text", list.get(position).getRequestRecord() + "@" + list.get(position).getResponseRecord());
                        intent.putExtra("response", list.get(position).getResponseRecord());
                        startActivity(intent);
                        break;
                    case 19:
                        // Functions 19 and 20 open the same TranslateActivity and differ only in
                        // the title extra.
                        intent = new Intent(getLifecycleActivity(), TranslateActivity.class);
                        intent.putExtra("text", list.get(position).getRequestRecord());
                        intent.putExtra("response", list.get(position).getResponseRecord());
                        intent.putExtra("title", "英语词典");
                        startActivity(intent);
                        break;
                    case 20:
                        intent = new Intent(getLifecycleActivity(), TranslateActivity.class);
                        intent.putExtra("text", list.get(position).getRequestRecord());
                        intent.putExtra("response", list.get(position).getResponseRecord());
                        intent.putExtra("title", "英语翻译");
                        startActivity(intent);
                        break;
                    case 21:
                        intent = new Intent(getLifecycleActivity(), TranslateByPhotoActivity.class);
                        intent.putExtra("path", list.get(position).getRequestRecord());
                        intent.putExtra("response", list.get(position).getResponseRecord());
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Covers a recreated fragment whose creationFragment was never set by newInstance,
                // as long as it sits inside a RecordFragment.
                if (creationFragment == null && getParentFragment() instanceof RecordFragment) {
                    creationFragment = (RecordFragment) getParentFragment();
                }
                if (creationFragment == null) {
                    // With no owning RecordFragment there is no manage bar to show, so the
                    // long-press has no effect.
                    return false;
                }
                creationFragment.llManage.setVisibility(View.VISIBLE);
                // Manage mode is switched on through the owner; clearing selectPos afterwards
                // means every row starts unticked once the icons appear.
                creationFragment.manageAll(true);
                selectPos.clear();
                adapter.notifyDataSetChanged();
                // Both paths return false.
                return false;
            }
        });
        rvCreation.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        rvCreation.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request means the list shows empty until the response
                // arrives.
                list.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getUserRecordList();
            }
        });
        // Load-more bumps pageNum. selectByfunctionId answers every record of the function at
        // once, so the list is emptied first, as on refresh, instead of getting a second copy.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                list.clear();
                adapter.notifyDataSetChanged();
                pageNum++;
                getUserRecordList();
            }
        });
        // Every view creation starts one fetch into the fresh list built above.
        getUserRecordList();
        return view;
    }

    /**
     * Fetches all records for mParam1 and appends them to list. Callers clear the list first, so
     * the adapter ends up showing one response's records.
     */
    private void getUserRecordList() {
        Log.e("mParam1", mParam1 + "");
        // The request carries the app's UMENG_CHANNEL meta-data value and the function id;
        // dealHttp reports back through the listener below.
        dealHttp(apiService.selectByfunctionId(Util.getAppMetaData(getLifecycleActivity(), "UMENG_CHANNEL"), mParam1), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object obj) {
                // The response object is turned back into JSON and parsed as a RecordItem list,
                // giving typed items whatever type the response was decoded as.
                List<RecordItem> result = GsonUtils.fromJson(GsonUtils.toJson(obj), new TypeToken<List<RecordItem>>() {
                }.getType());
                // A null or empty result adds nothing, leaving the list as the caller left it.
                if (result != null && result.size() > 0) {
                    if (result != null) {
                        list.addAll(result);
                    }
                }
                // The empty-text view follows the list size after the append, so a failed or empty
                // load on a cleared list shows it.
                if (list.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                // Both finish calls run because the same callback serves pull-to-refresh and
                // load-more, and only the active gesture is affected.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFail(String code) {
                // The list was already cleared and redrawn when the request went out.
                tvEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                // Ends whichever gesture is spinning even though no data arrived, so the list can
                // be pulled again.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
