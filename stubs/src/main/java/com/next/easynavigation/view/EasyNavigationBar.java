// Stand-in for the unserved com.next easynavigation library: only the members this app calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation that hosts the pages: a content area above, showing one fragment at a time,
 * and a row of tabs (icon over text) below. Tapping a tab shows its fragment and hides the others.
 */
public class EasyNavigationBar extends LinearLayout {

    private static final String TAG_PREFIX = "EasyNavigationBar#";

    private final FrameLayout content;
    private final LinearLayout tabBar;
    private final List<ImageView> tabIcons = new ArrayList<>();
    private final List<TextView> tabTexts = new ArrayList<>();

    private String[] titleItems = new String[0];
    private int normalTextColor = Color.GRAY;
    private int selectTextColor = Color.BLACK;
    private float tabTextSize = 12;
    private int iconSize = 28;
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int selectIndex = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    /**
     * In sp.
     */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /**
     * In dp.
     */
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * Whether the pages follow a swipe. Pages here change by tab only, which is what the app asks
     * for (false).
     */
    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    /**
     * Adds the fragments to the content area and the tabs to the bar, and shows the first page.
     */
    public EasyNavigationBar build() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Pages the fragment manager brought back after a re-creation belong to a content area
        // that no longer exists, so they are replaced by the ones given now.
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment restored = fragmentManager.findFragmentByTag(TAG_PREFIX + i);
            if (restored != null) {
                transaction.remove(restored);
            }
        }
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            // Every page stays added to the one content area and only its visibility changes,
            // whereas the library pages its fragments through a ViewPager, which is what its
            // canScroll option switches swiping on or off for.
            transaction.add(content.getId(), fragment, TAG_PREFIX + i);
            transaction.hide(fragment);
        }
        transaction.commitNow();

        tabBar.removeAllViews();
        tabIcons.clear();
        tabTexts.clear();
        int iconPx = dp(iconSize);
        for (int i = 0; i < titleItems.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(6), 0, dp(6));
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(iconPx, iconPx));
            TextView text = new TextView(getContext());
            text.setText(titleItems[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            text.setGravity(Gravity.CENTER);
            tab.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabIcons.add(icon);
            tabTexts.add(text);
        }
        selectIndex = -1;
        select(0);
        return this;
    }

    private void select(int index) {
        if (index == selectIndex) {
            return;
        }
        if (index < fragmentList.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragmentList.size(); i++) {
                if (i == index) {
                    transaction.show(fragmentList.get(i));
                } else {
                    transaction.hide(fragmentList.get(i));
                }
            }
            transaction.commitNowAllowingStateLoss();
        }
        selectIndex = index;
        for (int i = 0; i < tabTexts.size(); i++) {
            boolean selected = i == index;
            tabTexts.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                tabIcons.get(i).setImageResource(icons[i]);
            }
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
