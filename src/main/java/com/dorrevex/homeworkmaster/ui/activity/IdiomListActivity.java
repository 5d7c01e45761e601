/*
 * Searches idioms by keyword and hands the tapped one back to the caller. Tapping the search text
 * sends the trimmed field to the idiom search endpoint. Its success callback turns the untyped
 * reply into maps, refills the shared list and refreshes the adapter, which draws from that same
 * list. Tapping a row reads the name at that position from the list, sets it as the RESULT_OK
 * result and closes the screen. The back icon closes without setting a result.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 成语搜索列表：按关键字查成语，点选一条后把成语名放进extra "idiom"返回给IdiomActivity
 */
public class IdiomListActivity extends BaseActivity {
    private ImageView ivBack;
    private EditText etContent;
    private TextView tvSearch;
    private RecyclerView rvList;
    // 每条是服务端返回的 {name, pronounce}
    private List<Map<String, String>> list;
    private CommonRecycleViewAdapter<Map<String, String>> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_list);
        ivBack = findViewById(R.id.iv_back);
        etContent = findViewById(R.id.et_content);
        tvSearch = findViewById(R.id.tv_search);
        rvList = findViewById(R.id.rv_list);

        // The list is created before the adapter because the adapter is given this instance. The
        // search callback changes it in place with clear and addAll rather than replacing it, so
        // the adapter keeps drawing from it.
        list = new ArrayList<>();
        // 与诗词列表共用item_idiom：成语放tv_content，拼音放tv_pinyin
        adapter = new CommonRecycleViewAdapter<Map<String, String>>(this, R.layout.item_idiom, list) {
            @Override
            public void convert(ViewHolderHelper helper, Map<String, String> item) {
                helper.setText(R.id.tv_content, item.get("name"));
                helper.setText(R.id.tv_pinyin, item.get("pronounce"));
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // IdiomActivity读取extra "idiom"并查询它的释义
                Intent intent = new Intent();
                // The position indexes the same list the adapter shows, so the name sent back
                // matches the tapped row.
                intent.putExtra("idiom", list.get(position).get("name"));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses without any action of their own.
                return false;
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed. A blank field is still sent, as an empty
                // keyword.
                chengYuSearch(etContent.getText().toString().trim());
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 按关键字搜索成语，结果替换当前列表
     *
     * @param keyword 成语中的字词
     */
    private void chengYuSearch(String keyword) {
        dealHttp(apiService.chengYuSearch(channel, keyword), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // The reply arrives as a plain Object, so it is serialised and parsed again with a
                // TypeToken to get a typed list of name/pronounce maps.
                List<Map<String, String>> idioms = GsonUtils.fromJson(GsonUtils.toJson(data), new TypeToken<List<Map<String, String>>>() {
                }.getType());
                // Each search replaces the earlier results instead of appending to them.
                list.clear();
                list.addAll(idioms);
                adapter.notifyDataSetChanged();
            }

            // On failure the previous results stay on screen unchanged.
            @Override
            public void onFail(String errorMsg) {

            }
        });
    }
}
