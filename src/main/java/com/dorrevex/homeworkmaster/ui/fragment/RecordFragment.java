/*
 * Builds a tabbed history screen. When the view is created it fetches record categories from the
 * server, makes one CreationItemFragment page for each category except the one whose function name
 * matches a fixed string, and binds them to a ViewPager with a sliding tab strip. A manage bar
 * switches edit mode on or off for every page, selects or clears all items on the current page,
 * and deletes the selected records after a confirmation dialog. A successful delete refreshes
 * every page and resets all selection state. The fragment also subscribes to EventBus ad lists and
 * shows a banner whose tap opens an in-app screen or a web page.
 */
package com.dorrevex.homeworkmaster.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseFragment;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.AdEntity;
import com.dorrevex.homeworkmaster.http.Entity.RecordTypeEntity;
import com.dorrevex.homeworkmaster.ui.activity.AppRecommendActivity;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;
import com.dorrevex.homeworkmaster.ui.activity.WebActivity;
import com.dorrevex.homeworkmaster.utils.Util;
import com.dorrevex.homeworkmaster.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecordFragment extends BaseFragment {
    /**
     * Bottom manage bar; it is visible exactly while the pages are in edit mode, and it is public
     * so other classes can hide or show it.
     */
    public LinearLayout llManage;
    private View view;
    private SlidingTabLayout tl2;
    private ImageView ivAd, ivBack, ivDelete, ivSelectAll;
    private TextView tvAdTitle;
    private TextView tvCancel;
    private TextView tvOperate;
    private TextView tvDelete;
    private ViewPager vp;
    private MyPagerAdapter mAdapter;

    /**
     * One page per fetched category, in server order. An index here is also the tab index in
     * mTitles and the ViewPager position, so both lists must grow together.
     */
    private ArrayList<CreationItemFragment> mFragments = new ArrayList<>();

    private List<String> mTitles = new ArrayList<>();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public RecordFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        tl2 = view.findViewById(R.id.tl_2);
        ivAd = view.findViewById(R.id.iv_ad);
        ivDelete = view.findViewById(R.id.iv_delete);
        tvAdTitle = view.findViewById(R.id.tv_ad_title);
        vp = view.findViewById(R.id.vp);
        llManage = view.findViewById(R.id.ll_manage);
        ivSelectAll = view.findViewById(R.id.iv_select_all);

        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOperate = view.findViewById(R.id.tv_operate);
        tvDelete = view.findViewById(R.id.tv_delete);
        // Enters edit mode: shows the manage bar and tells every page to redraw its items in
        // manage mode.
        tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llManage.setVisibility(View.VISIBLE);
                manageAll(true);
            }
        });
        // Leaves edit mode and resets every page's select-all flag, so the select-all icon starts
        // unchecked on whichever page is shown next.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llManage.setVisibility(View.GONE);
                manageAll(false);
                for (CreationItemFragment creationItemFragment : mFragments) {
                    creationItemFragment.isSelectAll = false;
                    // A page's adapter can still be null, so only existing adapters are redrawn.
                    if (creationItemFragment.adapter != null)
                        creationItemFragment.adapter.notifyDataSetChanged();
                }
                ivSelectAll.setImageResource(R.drawable.circle_unselect);
            }
        });
        // Toggles select-all for the current page only. For example, on a page with 3 items and
        // the flag false, selectPos becomes {0, 1, 2}, the icon turns checked and the flag becomes
        // true; the next tap clears selectPos and sets the flag back to false.
        ivSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Categories load asynchronously, so before they arrive the current index would
                // point into an empty list.
                if (mFragments.isEmpty()) return;
                if (mFragments.get(vp.getCurrentItem()).isSelectAll) {
                    ivSelectAll.setImageResource(R.drawable.circle_unselect);
                    mFragments.get(vp.getCurrentItem()).selectPos.clear();
                } else {
                    ivSelectAll.setImageResource(R.drawable.circle_select);
                    mFragments.get(vp.getCurrentItem()).selectPos.clear();
                    for (int i = 0; i < mFragments.get(vp.getCurrentItem()).list.size(); i++) {
                        mFragments.get(vp.getCurrentItem()).selectPos.add(i);
                    }
                }

                mFragments.get(vp.getCurrentItem()).adapter.notifyDataSetChanged();
                // The flag is flipped only after the branch above, because the branch reads its
                // old value to decide which way to toggle.
                mFragments.get(vp.getCurrentItem()).isSelectAll = !mFragments.get(vp.getCurrentItem()).isSelectAll;
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a confirmation dialog; callback id 1 is the confirm button and triggers
                // the delete, and any other id does nothing.
                new CommonDialog(getLifecycleActivity(), new CommonDialog.onDialogClickListener() {
                    @Override
                    public void onclickIntBack(int strId) {
                        switch (strId) {
                            case 1: //确定
                                removeUserRecord();
                                break;
                            default:
                                break;
                        }
                    }
                }, "删除历史记录将不可恢复", "确定删除？", "确定", "取消").show();
            }
        });
        getUserRecordList();
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mFragments.get(vp.getCurrentItem()).isSelectAll) {
                    ivSelectAll.setImageResource(R.drawable.circle_select);
                } else {
                    ivSelectAll.setImageResource(R.drawable.circle_unselect);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Registration lets onGetMessage receive ad lists posted on the default bus.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Requests the category list, passing the app's channel meta-data value. The pager and tabs
     * are built only inside the success callback, and a failure is ignored, so the screen stays
     * without tabs.
     */
    private void getUserRecordList() {
        dealHttp(apiService.selectRecordsList(Util.getAppMetaData(getLifecycleActivity(), "UMENG_CHANNEL")), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object rspEntity) {
                try {
                    // The response arrives as an untyped object, so it is serialized back to JSON
                    // and parsed again into a typed List of RecordTypeEntity.
                    List<RecordTypeEntity> dbsAsnwerTypeEntities = GsonUtils.fromJson(GsonUtils.toJson(rspEntity), new TypeToken<List<RecordTypeEntity>>() {
                    }.getType());
                    for (int i = 0; i < dbsAsnwerTypeEntities.size(); i++) {
                        if (!dbsAsnwerTypeEntities.get(i).getFunctionName().equals("作业批改")) {
                            // Each page gets the category id and a reference to this fragment, and
                            // its title is added at the same index.
                            mFragments.add(CreationItemFragment.newInstance(dbsAsnwerTypeEntities.get(i).getId(), RecordFragment.this));
                            mTitles.add(dbsAsnwerTypeEntities.get(i).getFunctionName());

                        }
                    }
                    // 2.初始化pagerAdapter
                    mAdapter = new MyPagerAdapter(getChildFragmentManager());
                    // getChildFragmentManager is used because the pages are nested inside this
                    // fragment. The tab strip must be attached after the adapter is set so it can
                    // read the page titles.
                    vp.setAdapter(mAdapter);
                    tl2.setViewPager(vp);
                } catch (Exception e) {
                    // Any parse or data error is only logged; pages added before the error stay in
                    // the lists, but no adapter is set.
                    Log.e("RecordFragment", "getUserRecordList: ", e);
                }
            }

            @Override
            public void onFail(String failMsg) {

            }
        });
    }

    /**
     * Sets the edit-mode flag on every page and redraws each page that has an adapter.
     */
    public void manageAll(boolean isInManage) {
        for (CreationItemFragment creationItemFragment : mFragments) {
            creationItemFragment.isInManage = isInManage;
            if (creationItemFragment.adapter != null)
                creationItemFragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletes the selected records of the current page only. Each selected position is mapped to
     * its item's record id and the ids are joined with commas; for example, positions {0, 2}
     * holding ids 15 and 42 send "15,42".
     */
    private void removeUserRecord() {
        if (mFragments.isEmpty()) return;
        List<String> ids = new ArrayList<>();
        for (Integer integer : mFragments.get(vp.getCurrentItem()).selectPos) {
            ids.add(mFragments.get(vp.getCurrentItem()).list.get(integer).getRecordId() + "");
        }
        dealHttp(apiService.deleteIds(String.join(",", ids)), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object rspEntity) {
                ToastUtils.show("删除成功");
                // Every page is auto-refreshed, not just the current one, so reloaded lists drop
                // the deleted records.
                for (CreationItemFragment creationItemFragment : mFragments) {
                    if (creationItemFragment.refreshLayout != null) {
                        creationItemFragment.refreshLayout.autoRefresh();
                    }
                }
                // Then the same reset as the cancel button, plus clearing each page's selected
                // positions, since the old positions no longer match the refreshed lists.
                llManage.setVisibility(View.GONE);
                manageAll(false);
                for (CreationItemFragment creationItemFragment : mFragments) {
                    creationItemFragment.isSelectAll = false;
                    if (creationItemFragment.selectPos != null)
                        creationItemFragment.selectPos.clear();
                    if (creationItemFragment.adapter != null)
                        creationItemFragment.adapter.notifyDataSetChanged();
                }
                ivSelectAll.setImageResource(R.drawable.circle_unselect);
            }

            @Override
            public void onFail(String failMsg) {

            }
        });
    }

    @Subscribe
    public void onGetMessage(List<AdEntity.AdvertisingListDTO> adList) {
        for (AdEntity.AdvertisingListDTO adListEntity : adList) {
            if (adListEntity.getShowPage().equals("2")) {
                ivAd.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                tvAdTitle.setVisibility(View.VISIBLE);
                tvAdTitle.setText(adListEntity.getTitle());
                Glide.with(getLifecycleActivity()).load(adListEntity.getImg()).into(ivAd);
                ivAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does something only when isJump is "1". With urlType "0" the url
                        // is tested by substring, "21" first and then "26", to open the VIP screen
                        // or the app-recommend screen, and nothing happens otherwise; any other
                        // urlType opens the url in WebActivity.
                        if (adListEntity.getIsJump().equals("1")) {
                            String adType = adListEntity.getUrl();
                            if (adListEntity.getUrlType().equals("0")) {
                                if (adType.contains("21")) {
                                    Intent intent = new Intent(getContext(), VipCenterActivity.class);
                                    startActivity(intent);
                                } else if (adType.contains("26")) {
                                    Intent intent = new Intent(getContext(), AppRecommendActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(getContext(), WebActivity.class);
                                intent.putExtra("url", adListEntity.getUrl());
                                startActivity(intent);
                            }
                        }

                    }
                });
            }
            // This close handler is set once per ad in the list, whether or not that ad matched,
            // and it hides the image, title and close button.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivDelete.setVisibility(View.GONE);
                    tvAdTitle.setVisibility(View.GONE);
                    ivAd.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Count, titles and pages all come straight from the parallel lists, and getItem returns
         * the existing instances rather than creating new ones.
         */
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
