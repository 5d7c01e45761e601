/*
 * Shows a paged list of poems that match the "key" and "type" extras, and returns the one the user
 * taps to the caller. The list can start from a JSON "response" extra or, when that extra is
 * empty, from page 1 fetched by tangPoetry. After that, pull-to-refresh and load-more move pageNum
 * and call tangPoetry again, which adds each page to the shared list. Tapping a row returns that
 * item with result code 1 and closes the screen.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.PoemEntity;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PoemListActivity extends BaseActivity {

    private RelativeLayout rlTitle;
    private ImageView ivBack;
    private TextView tvTest;
    private ImageView ivRecord;
    private RelativeLayout rlSearch;
    private RecyclerView rvList;
    /**
     * Backing list shared by the adapter, the refresh handlers and the item click, so positions
     * from the adapter index straight into it.
     */
    private List<PoemEntity.ListDTO> list;
    private CommonRecycleViewAdapter<PoemEntity.ListDTO> adapter;
    private TextView tvText;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page index. Refresh resets it, load-more increments it, and a failed load-more steps
     * it back.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poem_list);

        tvText = (TextView) findViewById(R.id.tv_text);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTest = (TextView) findViewById(R.id.tv_test);
        ivRecord = (ImageView) findViewById(R.id.iv_record);
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rvList = (RecyclerView) findViewById(R.id.rv_list);

        list = new ArrayList<>();
        String response = getIntent().getStringExtra("response");
        tvText.setText(getIntent().getStringExtra("key"));
        // Reuses the item_idiom row layout: the title goes into tv_content and the author into
        // tv_pinyin.
        adapter = new CommonRecycleViewAdapter<PoemEntity.ListDTO>(this, R.layout.item_idiom, list) {
            @Override
            public void convert(ViewHolderHelper helper, PoemEntity.ListDTO mEntity) {
                helper.setText(R.id.tv_content, mEntity.getTitle());
                helper.setText(R.id.tv_pinyin, mEntity.getAuthor());

            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object des, int position) {
                Intent intent = new Intent();
                // The item goes into the Intent as a Serializable, which PoemActivity casts back
                // to PoemEntity.ListDTO in onActivityResult.
                intent.putExtra("data", (Serializable) list.get(position));
                // Result code 1 is not checked by PoemActivity, which only needs request code 1
                // and a non-null Intent.
                setResult(1, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object des, int position) {
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared and the adapter notified before the request, so old rows
                // disappear at once and page 1 is not appended after the old pages.
                list.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                tangPoetry();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If it fails, onFail steps it back so
                // the next load-more asks for the same page again.
                pageNum++;
                tangPoetry();
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(PoemListActivity.this));
        rvList.setAdapter(adapter);
        if (StringUtils.isEmpty(response)) {
            tangPoetry();
        } else {
            // A preset response is parsed here, and no network request is made for the first page.
            // A later load-more still starts from pageNum 1 and moves to page 2.
            PoemEntity mPoemEntity = GsonUtils.fromJson(response, PoemEntity.class);
            if (mPoemEntity.getList() != null) {
                list.addAll(mPoemEntity.getList());
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }
    }

    private void tangPoetry() {
        // The type is read as a String because PoemActivity puts it that way. The page size is
        // fixed at "10".
        dealHttp(apiService.tangPoetry(getIntent().getStringExtra("key"), getIntent().getStringExtra("type"),
                "10", pageNum + "", channel),
                new BaseHttpResponser.OnResultListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // The payload arrives as an untyped Object, so it is written out as JSON
                        // and read back to get a typed PoemEntity.
                        String json = GsonUtils.toJson(data);
                        PoemEntity mPoemEntity = GsonUtils.fromJson(json, PoemEntity.class);
                        if (mPoemEntity.getList() != null) {
                            list.addAll(mPoemEntity.getList());
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // Decrementing only above 1 keeps pageNum from going below the first page.
                        // For example, a failed load of page 3 sets it back to 2, so the next
                        // load-more asks for page 3 again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Passing false ends the refresh or load-more animation and marks it as
                        // failed.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }

}
