// Stand-in for the unserved com.angcyo DslTabLayout library: only the members this app calls.
package com.angcyo.tablayout;

import android.view.View;

import kotlin.jvm.functions.Function4;

/**
 * What the app hooks into a tab selection.
 */
public class DslSelectorConfig {

    /**
     * Called for the tab that gets selected and for the one that loses it, with the tab view, its
     * index, whether it is now selected and whether a tap caused it. Returning true keeps the tab
     * from being restyled.
     */
    private Function4<? super View, ? super Integer, ? super Boolean, ? super Boolean, Boolean> onSelectItemView =
            (view, index, select, fromUser) -> false;

    public Function4<? super View, ? super Integer, ? super Boolean, ? super Boolean, Boolean> getOnSelectItemView() {
        return onSelectItemView;
    }

    public void setOnSelectItemView(Function4<? super View, ? super Integer, ? super Boolean, ? super Boolean, Boolean> onSelectItemView) {
        this.onSelectItemView = onSelectItemView;
    }
}
