/*
 * Shows a paged list of articles, filtered by three drop-down categories, and opens a detail
 * screen for a tapped article. onCreate starts four requests: zuoWenTypeList(1), (2) and (3) fill
 * grades, types and words, and zuoWenBaseList loads the first page of articles. One PopupWindow
 * and one adapter serve all three filters. Each filter button copies its category into mTitles and
 * records which one it is in select, and an item click uses select to store grade, type or word
 * before starting a refresh. A refresh clears articleList and resets page to 1, load-more raises
 * page, and zuoWenBaseList appends each response and stops both refresh indicators.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.ArticleEntity;
import com.dorrevex.homeworkmaster.http.Entity.ArticleTypeEntity;
import com.dorrevex.homeworkmaster.utils.DisplayUtil;
import com.dorrevex.homeworkmaster.utils.Util;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public class ArticleActivity extends BaseActivity {

    private RelativeLayout rlTitle;
    private ImageView ivBack;
    private ImageView ivRecord;
    private TextView tvTest;
    private RelativeLayout rlSearch;
    private LinearLayout llFilter;
    private RecyclerView rvContent;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout rlGrade;
    private RelativeLayout rlType;
    private RelativeLayout rlWord;
    private TextView tvGrade;
    private TextView tvType;
    private TextView tvWord;
    /**
     * The three filter ids stay null until the user picks an entry from the popup, and
     * zuoWenBaseList sends them as they are.
     */
    private Integer grade;
    private Integer type;
    private Integer word;
    private List<ArticleTypeEntity> grades;
    private List<ArticleTypeEntity> types;
    private List<ArticleTypeEntity> words;
    private CommonRecycleViewAdapter<ArticleTypeEntity> adapter;
    /**
     * Backing list of the shared popup adapter; the filter button that opens the popup clears and
     * refills it.
     */
    private List<ArticleTypeEntity> mTitles;
    private PopupWindow mPw;
    /**
     * Tells the shared popup which category is showing: 0 for grades, 1 for types, 2 for words.
     */
    private int select;
    private List<ArticleEntity.ListBean> articleList;
    private CommonRecycleViewAdapter<ArticleEntity.ListBean> articleAdapter;
    /**
     * One-based number of the page to request next.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        initView();

        grades = new ArrayList<>();
        types = new ArrayList<>();
        words = new ArrayList<>();
        mTitles = new ArrayList<>();
        articleList = new ArrayList<>();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied before the request so that page 1 replaces the old results
                // instead of being appended after them.
                articleList.clear();
                articleAdapter.notifyDataSetChanged();
                page = 1;
                zuoWenBaseList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and onFail in zuoWenBaseList lowers it
                // again, so a failed load-more retries the same page.
                page++;
                zuoWenBaseList();
            }
        });
        articleAdapter = new CommonRecycleViewAdapter<ArticleEntity.ListBean>(this, R.layout.item_article, articleList) {
            @Override
            public void convert(ViewHolderHelper helper, ArticleEntity.ListBean listBean) {
                helper.setText(R.id.tv_title, listBean.getName());
                helper.setText(R.id.tv_time, listBean.getTime());
                helper.setText(R.id.tv_content, "作者:" + listBean.getWriter());
            }
        };

        articleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                Intent intent = new Intent(ArticleActivity.this, ArticleDetailActivity.class);
                // id and gradeId are turned into strings because ArticleDetailActivity reads every
                // extra with getStringExtra. No "text" extra is set, so the detail screen always
                // fetches the article over the network.
                intent.putExtra("id", "" + articleList.get(position).getId());
                intent.putExtra("gradeId", "" + articleList.get(position).getGradeId());
                intent.putExtra("name", articleList.get(position).getName());
                intent.putExtra("writer", articleList.get(position).getWriter());
                intent.putExtra("time", articleList.get(position).getTime());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(articleAdapter);

        adapter = new CommonRecycleViewAdapter<ArticleTypeEntity>(this, R.layout.item_recommed_type, mTitles) {
            @Override
            public void convert(ViewHolderHelper helper, ArticleTypeEntity articleTypeEntity) {
                helper.setText(R.id.tv_text, articleTypeEntity.getName());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // position indexes the category list picked by select. This matches the rows shown
                // because the button that opened the popup filled mTitles from that same list. For
                // example, with select 1 and position 2, tvType shows types.get(2) and type takes
                // its id.
                switch (select) {
                    case 0:
                        tvGrade.setText(grades.get(position).getName());
                        grade = grades.get(position).getId();
                        break;
                    case 1:
                        tvType.setText(types.get(position).getName());
                        type = types.get(position).getId();
                        break;
                    case 2:
                        tvWord.setText(words.get(position).getName());
                        word = words.get(position).getId();
                        break;
                }
                mPw.dismiss();
                // autoRefresh fires the refresh listener above, which clears the list and reloads
                // page 1 with the new filter value.
                refreshLayout.autoRefresh();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The popup view is inflated with no parent because the PopupWindow hosts it. WRAP_CONTENT
        // sizes the window to the list.
        View mPopWindow = inflater.inflate(R.layout.popwindow_recommend_type, null);
        mPw = new PopupWindow(mPopWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rvType = (RecyclerView) mPopWindow.findViewById(R.id.rl_type);
        rvType.setLayoutManager(new LinearLayoutManager(this));
        rvType.setAdapter(adapter);
        // Lets a touch outside the popup dismiss it without choosing a filter.
        mPw.setOutsideTouchable(true);
        rlGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select is set before the popup opens so the later item click maps the position
                // into grades.
                select = 0;
                mTitles.clear();
                mTitles.addAll(grades);
                adapter.notifyDataSetChanged();
                mPw.showAsDropDown(rlGrade);
            }
        });
        rlType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 1;
                mTitles.clear();
                mTitles.addAll(types);
                adapter.notifyDataSetChanged();
                mPw.showAsDropDown(rlType);
            }
        });
        rlWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 2;
                mTitles.clear();
                mTitles.addAll(words);
                adapter.notifyDataSetChanged();
                mPw.showAsDropDown(rlWord);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryActivity.start(ArticleActivity.this, 6);
            }
        });
        ClickUtils.expandClickArea(ivBack, DisplayUtil.dipToPx(10));
        // The three category requests run independently and each appends to its own list. Until a
        // category's response arrives, its popup shows no entries.
        zuoWenTypeList(1);
        zuoWenTypeList(2);
        zuoWenTypeList(3);
        zuoWenBaseList();
    }

    private void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        rlTitle = findViewById(R.id.rl_title);
        ivBack = findViewById(R.id.iv_back);
        tvTest = findViewById(R.id.tv_test);
        ivRecord = findViewById(R.id.iv_record);
        rlSearch = findViewById(R.id.rl_search);
        llFilter = findViewById(R.id.ll_filter);
        rvContent = findViewById(R.id.rv_content);
        rlGrade = findViewById(R.id.rl_grade);
        rlType = findViewById(R.id.rl_type);
        rlWord = findViewById(R.id.rl_word);
        tvGrade = findViewById(R.id.tv_grade);
        tvType = findViewById(R.id.tv_type);
        tvWord = findViewById(R.id.tv_word);
    }

    /**
     * The parameter type, not the field, picks the target list: 1 fills grades, 2 fills types, 3
     * fills words. Any other value parses the response and discards it.
     */
    public void zuoWenTypeList(final int type) {
        dealHttp(apiService.zuoWenTypeList(type), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object obj) {
                // obj is written back to JSON and parsed with a TypeToken, which turns the untyped
                // result into a List<ArticleTypeEntity>.
                List<ArticleTypeEntity> list = GsonUtils.fromJson(GsonUtils.toJson(obj), new TypeToken<List<ArticleTypeEntity>>() {
                }.getType());
                switch (type) {
                    case 1:
                        grades.addAll(list);
                        break;
                    case 2:
                        types.addAll(list);
                        break;
                    case 3:
                        words.addAll(list);
                        break;
                }
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }

    private void zuoWenBaseList() {
        // Sends the current filters (null when unset), the current page and the channel value read
        // from the app's meta-data.
        dealHttp(apiService.zuoWenBaseList(grade, type, word, page, Util.getAppMetaData(this, "UMENG_CHANNEL")), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object obj) {
                ArticleEntity articleEntity = GsonUtils.fromJson(GsonUtils.toJson(obj), ArticleEntity.class);
                // A response with a null list leaves articleList unchanged, but the indicators
                // below still stop.
                if (articleEntity.getList() != null) {
                    articleList.addAll(articleEntity.getList());
                    articleAdapter.notifyDataSetChanged();
                }
                // Both finish calls are made because either a refresh or a load-more may have
                // started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFail(String errorMessage) {
                // The page is lowered only above 1. A failed load-more from 2 to 3 returns page to
                // 2, and a failed first page stays at 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
