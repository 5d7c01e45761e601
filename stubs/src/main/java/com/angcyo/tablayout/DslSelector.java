// Stand-in for the unserved com.angcyo DslTabLayout library: only the members this app calls.
package com.angcyo.tablayout;

/**
 * Holds the selection settings of a DslTabLayout.
 */
public class DslSelector {

    private final DslSelectorConfig dslSelectorConfig = new DslSelectorConfig();

    public DslSelectorConfig getDslSelectorConfig() {
        return dslSelectorConfig;
    }
}
