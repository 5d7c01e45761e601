/*
 * Runs a unit-conversion screen: the unit categories are fetched once when the screen opens and
 * listed in a drop-down popup. Picking a category fills two more popups, source and target, with
 * that category's units. On confirm, the chosen unit labels and the typed amount go to the
 * conversion endpoint. The popups read from list fields that are refilled in place, and each
 * change is followed by a notify call on the matching adapter. A "result" extra, when present,
 * fills the result row and hides the confirm button.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.UnitEntity;
import com.dorrevex.homeworkmaster.http.Entity.UnitResultEntity;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public class UnitSwitchActivity extends BaseActivity {

    private RelativeLayout rlTitle;
    private ImageView ivBack,ivLeft,ivSwitch,ivRight,ivRecord;
    private TextView tvTest,tvUnitSwitch,tvUnitLeft,tvUnitRight,tvConfirm,tvResultLeft,tvResultRight;
    private PopupWindow mPw,leftUnitPw,rightUnitPw;
    private RelativeLayout rlUnit;
    private List<String> list = new ArrayList<>();
    /**
     * Categories from the server, appended by unitconvertAll and read by row position in the
     * category click handler.
     */
    private List<UnitEntity> entities = new ArrayList<>();
    /**
     * Units of the chosen category for the source popup; rightList gets its own list holding the
     * same entries, so each popup keeps a separate list.
     */
    private List<UnitEntity.UnitContentListBean> leftList = new ArrayList<>();
    private List<UnitEntity.UnitContentListBean> rightList = new ArrayList<>();
    private CommonRecycleViewAdapter<UnitEntity> adapter;
    private CommonRecycleViewAdapter<UnitEntity.UnitContentListBean> leftAdapter,rightAdapter;
    private LinearLayout llResult;
    private EditText etText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_switch);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTest = (TextView) findViewById(R.id.tv_test);
        ivRecord = findViewById(R.id.iv_record);

        etText = findViewById(R.id.et_text);

        tvUnitSwitch = findViewById(R.id.tv_unit_switch);
        ivLeft = findViewById(R.id.iv_left);
        tvUnitLeft = findViewById(R.id.tv_unit_left);
        ivSwitch = findViewById(R.id.iv_switch);
        ivRight = findViewById(R.id.iv_right);
        tvUnitRight = findViewById(R.id.tv_unit_right);
        llResult = findViewById(R.id.ll_result);
        tvResultLeft = findViewById(R.id.tv_result_left);
        tvResultRight = findViewById(R.id.tv_result_right);
        tvConfirm = findViewById(R.id.tv_confirm);
        rlUnit = findViewById(R.id.rl_unit);


        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View viewContent = inflater.inflate(R.layout.popwindow_recommend_type, null);
        // All three popups are built the same way: a shared layout inflated with no parent and
        // sized to wrap its content.
        mPw = new PopupWindow(viewContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter = new CommonRecycleViewAdapter<UnitEntity>(this, R.layout.item_recommed_type, entities) {
            @Override
            public void convert(ViewHolderHelper holder, UnitEntity unitEntity) {
               // A category row shows only the entity's value text, and the same text becomes the
               // category label when the row is picked.
               holder.setText(R.id.tv_text,unitEntity.getValue());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                // Row position i indexes entities directly; the label is set, the popup closed,
                // and both unit lists are replaced with this category's units.
                tvUnitSwitch.setText(entities.get(i).getValue());
                mPw.dismiss();
                leftList.clear();
                leftList.addAll(entities.get(i).getUnitContentList());
                // leftAdapter and rightAdapter are assigned further down in onCreate, and this
                // handler only reads them when a row is clicked.
                leftAdapter.notifyDataSetChanged();
                rightList.clear();
                rightList.addAll(entities.get(i).getUnitContentList());
                rightAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return false;
            }
        });
        RecyclerView recycleView = viewContent.findViewById(R.id.rl_type);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        mPw.setOutsideTouchable(true);


        LayoutInflater inflaterLeft = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View leftViewContent = inflaterLeft.inflate(R.layout.popwindow_recommend_type, null);
        leftUnitPw = new PopupWindow(leftViewContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        leftAdapter = new CommonRecycleViewAdapter<UnitEntity.UnitContentListBean>(this, R.layout.item_recommed_type, leftList) {
            @Override
            public void convert(ViewHolderHelper holder, UnitEntity.UnitContentListBean bean) {
                // A unit row reads "name(symbol)" when a symbol exists, else just the name; for
                // name "Meter" and symbol "m" it shows "Meter(m)". unitconvertConvert depends on
                // this format when it cuts the label at "(".
                if(StringUtils.isEmpty(bean.getSymbol())){
                    holder.setText(R.id.tv_text,bean.getZname());
                }else {
                    holder.setText(R.id.tv_text,bean.getZname()+ "("+bean.getSymbol()+")");
                }

            }
        };
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                // The picked unit's label uses the same format as the row, so the request can
                // later recover the name from it.
                UnitEntity.UnitContentListBean bean = leftList.get(i);
                if(StringUtils.isEmpty(bean.getSymbol())){
                    tvUnitLeft.setText(bean.getZname());
                }else {
                    tvUnitLeft.setText(bean.getZname()+ "("+bean.getSymbol()+")");
                }
                leftUnitPw.dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return false;
            }
        });
        RecyclerView leftRecycleView = leftViewContent.findViewById(R.id.rl_type);
        leftRecycleView.setLayoutManager(new LinearLayoutManager(this));
        leftRecycleView.setAdapter(leftAdapter);
        leftUnitPw.setOutsideTouchable(true);



        LayoutInflater inflaterRight = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View rightViewContent = inflaterRight.inflate(R.layout.popwindow_recommend_type, null);
        rightUnitPw = new PopupWindow(rightViewContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rightAdapter = new CommonRecycleViewAdapter<UnitEntity.UnitContentListBean>(this, R.layout.item_recommed_type, rightList) {
            @Override
            public void convert(ViewHolderHelper holder, UnitEntity.UnitContentListBean bean) {
                if(StringUtils.isEmpty(bean.getSymbol())){
                    holder.setText(R.id.tv_text,bean.getZname());
                }else {
                    holder.setText(R.id.tv_text,bean.getZname()+ "("+bean.getSymbol()+")");
                }
            }
        };
        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                // Mirrors the source-side handler, writing to the target label and closing the
                // target popup.
                UnitEntity.UnitContentListBean bean = rightList.get(i);
                if(StringUtils.isEmpty(bean.getSymbol())){
                    tvUnitRight.setText(bean.getZname());
                }else {
                    tvUnitRight.setText(bean.getZname()+ "("+bean.getSymbol()+")");
                }
                rightUnitPw.dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return false;
            }
        });
        RecyclerView rightRecycleView = rightViewContent.findViewById(R.id.rl_type);
        rightRecycleView.setLayoutManager(new LinearLayoutManager(this));
        rightRecycleView.setAdapter(rightAdapter);
        rightUnitPw.setOutsideTouchable(true);



        rlUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category popup opens below the unit row each time it is tapped.
                mPw.showAsDropDown(rlUnit);
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unit popups stay blocked while the category label still equals this literal
                // text, since both unit lists are empty until a category is picked.
                if(tvUnitSwitch.getText().toString().equals("单位")){
                    ToastUtils.show("请选择单位");
                    return;
                }
               leftUnitPw.showAsDropDown(ivLeft);
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tvUnitSwitch.getText().toString().equals("单位")){
                    ToastUtils.show("请选择单位");
                    return;
                }
                rightUnitPw.showAsDropDown(ivRight);
            }
        });

        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two labels are swapped; the result row keeps its old text until confirm
                // is pressed again.
                String left = tvUnitLeft.getText().toString();
                String right = tvUnitRight.getText().toString();
                tvUnitLeft.setText(right);
                tvUnitRight.setText(left);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitconvertConvert();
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
                // Opens the history screen with the fixed code 14.
                HistoryActivity.start(UnitSwitchActivity.this,14);
            }
        });
        // A stored result such as "1m=100cm" is split at "=", giving "1m" on the left and "100cm"
        // on the right. The confirm button is hidden, so the screen shows that result instead of
        // asking for a new one.
        String s = getIntent().getStringExtra("result");
        if(!StringUtils.isEmpty(s)){
            tvResultLeft.setText(s.split("=")[0]);
            tvResultRight.setText(s.split("=")[1]);
            tvConfirm.setVisibility(View.GONE);
        }
        // Category loading starts only after every view and popup is set up, so the success
        // callback can notify the adapter.
        unitconvertAll();
    }

    private void unitconvertAll() {
        dealHttp(apiService.unitconvertAll(channel), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object o) {
                // Round-tripping the untyped response through JSON turns it into a typed category
                // list. The results are appended without clearing, and this method is called once,
                // from onCreate.
                List<UnitEntity> unitEntityList = GsonUtils.fromJson(GsonUtils.toJson(o), new TypeToken<List<UnitEntity>>() {}.getType());
                entities.addAll(unitEntityList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String e) {

            }
        });
    }

    private void unitconvertConvert() {
        // Conversion needs both a source and a target label; when either is empty, a toast is
        // shown and no request is sent.
        if(StringUtils.isEmpty(tvUnitLeft.getText().toString())||StringUtils.isEmpty(tvUnitRight.getText().toString())){
            ToastUtils.show("请选择单位");
            return;
        }
        String from = tvUnitLeft.getText().toString();
        String to = tvUnitRight.getText().toString();
        // The label is cut at its first "(" so only the unit name is sent: "Meter(m)" becomes
        // "Meter", and a label with no symbol is sent whole.
        if(from.contains("(")){
            from = from.substring(0,from.indexOf("("));
        }
        if(to.contains("(")){
            to = to.substring(0,to.indexOf("("));
        }
        // The amount is sent as the raw text of the field.
        final String amount = etText.getText().toString();
        final String fromLabel = tvUnitLeft.getText().toString();
        final String toLabel = tvUnitRight.getText().toString();
        // The labels are read again here unstripped, for display, because from and to no longer
        // carry the symbol.
        dealHttp(apiService.unitconvertConvert(channel,from,to,amount), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object o) {
                UnitResultEntity unitResultEntity = GsonUtils.fromJson(GsonUtils.toJson(o), UnitResultEntity.class);
                // The amount and the labels are those read when the request was made, so edits
                // made while the request is pending do not show up in the result.
                tvResultLeft.setText(amount+fromLabel);
                // The converted amount from the response is shown with the full target label;
                // amount "1", source label "Meter(m)" and target label "Centimeter(cm)" give
                // "1Meter(m)" and "100Centimeter(cm)".
                tvResultRight.setText(unitResultEntity.getCamount()+toLabel);
            }

            @Override
            public void onFail(String e) {

            }
        });
    }
}
