/*
 * Runs lazyInit once per fragment instance, on the first resume while visible.
 */
package com.dorrevex.homeworkmaster.base;

/**
 * 第一次显示（onResume）时才调用lazyInit
 */
public class BaseLazyFragment extends BaseFragment {
    private boolean isLoaded = false;

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden waits for a later onResume.
        if (!isLoaded && !isHidden()) {
            isLoaded = true;
            lazyInit();
        }
    }

    public void lazyInit() {
    }
}
