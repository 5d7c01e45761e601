/*
 * Lists promoted apps fetched from the server in three places: a banner, a horizontal row and a
 * vertical list. onCreate binds the views and calls initData, which creates the empty lists,
 * attaches adapters to both RecyclerViews and starts selectPopularize. When the request succeeds,
 * the items are sorted by display position into the three lists. The banner adapter is then built
 * and the two list adapters are told to refresh. Tapping any item either opens its link in
 * WebActivity or opens AppDetailActivity with the item serialized into the intent.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.AppRecommendEntity;
import com.dorrevex.homeworkmaster.utils.DisplayUtil;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppRecommendActivity extends BaseActivity {


    private Banner banner;
    private RecyclerView rvAppH;
    private RecyclerView rvAppV;

    private CommonRecycleViewAdapter<AppRecommendEntity.PopularizeListDTO> hAdapter;

    private CommonRecycleViewAdapter<AppRecommendEntity.PopularizeListDTO> vAdapter;

    /**
     * Filled once in selectPopularize; item clicks look up the tapped entry in these lists by
     * position.
     */
    private List<AppRecommendEntity.PopularizeListDTO> bannerList;

    private List<AppRecommendEntity.PopularizeListDTO> hList;

    private List<AppRecommendEntity.PopularizeListDTO> vList;

    private ImageView ivBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_recommend);


        rvAppH = findViewById(R.id.rv_app_h);
        rvAppV = findViewById(R.id.rv_app_v);

        banner = findViewById(R.id.banner);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRecommendActivity.this.finish();
            }
        });

        initData();

    }


    /**
     * The lists and adapters are set up empty before the request, so both RecyclerViews are
     * attached at once and only need a refresh when data arrives.
     */
    private void initData() {
        hList = new ArrayList<>();
        vList = new ArrayList<>();
        bannerList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvAppH.setLayoutManager(layoutManager);

        LinearLayoutManager vLayoutManager = new LinearLayoutManager(this);
        rvAppV.setLayoutManager(vLayoutManager);

        // The horizontal row shows icon and name; the vertical list below also shows the
        // introduction.
        hAdapter = new CommonRecycleViewAdapter<AppRecommendEntity.PopularizeListDTO>(this, R.layout.item_app_h, hList) {
            @Override
            public void convert(ViewHolderHelper helper, AppRecommendEntity.PopularizeListDTO dtoList) {
                Glide.with(AppRecommendActivity.this).load(dtoList.getIcon()).into((ImageView) helper.getView(R.id.iv_app_icon));
                helper.setText(R.id.tv_app_name, dtoList.getName());
            }
        };

        hAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {

                // When isLocal is 1, the entry's linkUrl is opened in WebActivity. Any other value
                // passes the whole entry to AppDetailActivity under the key it reads,
                // "bannerEntity".
                if (hList.get(position).getIsLocal() == 1) {

                    Intent intent = new Intent(AppRecommendActivity.this, WebActivity.class);
                    intent.putExtra("url", hList.get(position).getLinkUrl());
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(AppRecommendActivity.this, AppDetailActivity.class);
                    // The cast requires PopularizeListDTO to implement Serializable; otherwise it
                    // throws ClassCastException at tap time.
                    intent.putExtra("bannerEntity", (Serializable) hList.get(position));
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });

        vAdapter = new CommonRecycleViewAdapter<AppRecommendEntity.PopularizeListDTO>(this, R.layout.item_app_v, vList) {

            @Override
            public void convert(ViewHolderHelper helper, AppRecommendEntity.PopularizeListDTO dtoList) {
                Glide.with(AppRecommendActivity.this).load(dtoList.getIcon()).into((ImageView) helper.getView(R.id.iv_app_icon));
                helper.setText(R.id.tv_app_name, dtoList.getName());
                helper.setText(R.id.tv_app_info, dtoList.getIntroduction());
            }
        };
        vAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                // Applies the same routing rule as the horizontal row, using vList.
                if (vList.get(position).getIsLocal() == 1) {

                    Intent intent = new Intent(AppRecommendActivity.this, WebActivity.class);
                    intent.putExtra("url", vList.get(position).getLinkUrl());
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(AppRecommendActivity.this, AppDetailActivity.class);
                    intent.putExtra("bannerEntity", (Serializable) vList.get(position));
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });

        rvAppH.setAdapter(hAdapter);
        rvAppV.setAdapter(vAdapter);


        selectPopularize();
        //扩展点击区域
        ClickUtils.expandClickArea(ivBack, DisplayUtil.dipToPx(8));
    }


    /**
     * 获取推荐应用
     */
    private void selectPopularize() {
        dealHttp(apiService.selectPopularize(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object response) {
                // The untyped response is written to JSON and parsed back, turning it into an
                // AppRecommendEntity.
                AppRecommendEntity appRecommendEntity = GsonUtils.fromJson(GsonUtils.toJson(response), AppRecommendEntity.class);

                List<AppRecommendEntity.PopularizeListDTO> bannerDtoList = new ArrayList<>();
                List<AppRecommendEntity.PopularizeListDTO> hDtoList = new ArrayList<>();
                List<AppRecommendEntity.PopularizeListDTO> vDtoList = new ArrayList<>();


                // Sorts entries by displayPosition: 0 goes to the banner, 1 to the horizontal row
                // and 2 to the vertical list; any other value is dropped. Example: positions [0,
                // 2, 1, 5] give one entry to each list and discard the last.
                for (AppRecommendEntity.PopularizeListDTO dto : appRecommendEntity.getPopularizeList()) {

                    switch (dto.getDisplayPosition()) {
                        case 0:
                            bannerDtoList.add(dto);
                            break;
                        case 1:
                            hDtoList.add(dto);
                            break;
                        case 2:
                            vDtoList.add(dto);
                            break;
                    }

                }


                // The banner adapter is created only here, after data arrives, so the banner stays
                // empty until the request succeeds.
                bannerList.addAll(bannerDtoList);
                banner.setAdapter(new BannerImageAdapter<AppRecommendEntity.PopularizeListDTO>(bannerList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, AppRecommendEntity.PopularizeListDTO data, int position, int size) {
                        Glide.with(holder.itemView)
                                .load(data.getCarouselChart())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(holder.imageView);
                        // The listener is attached on every bind. position indexes bannerList, and
                        // the same isLocal rule as the lists decides where a tap goes.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bannerList.get(position).getIsLocal() == 1) {

                                    Intent intent = new Intent(AppRecommendActivity.this, WebActivity.class);
                                    intent.putExtra("url", bannerList.get(position).getLinkUrl());
                                    startActivity(intent);

                                } else {
                                    Intent intent = new Intent(AppRecommendActivity.this, AppDetailActivity.class);
                                    intent.putExtra("bannerEntity", (Serializable) bannerList.get(position));
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }).addBannerLifecycleObserver(AppRecommendActivity.this).setIndicator(new CircleIndicator(AppRecommendActivity.this));

                // addAll appends rather than replaces; selectPopularize runs once from initData,
                // so the lists are filled a single time per screen.
                hList.addAll(hDtoList);
                hAdapter.notifyDataSetChanged();

                vList.addAll(vDtoList);
                vAdapter.notifyDataSetChanged();




            }

            // A failed request leaves all three sections empty.
            @Override
            public void onFail(String message) {

            }
        });
    }
}
