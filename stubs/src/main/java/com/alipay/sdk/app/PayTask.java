// Stand-in for the unserved Alipay SDK (not found in the registry here): only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Payment is not available, so no order is ever paid: every payment ends as cancelled.
 */
public class PayTask {

    /** The result status of a payment the user did not complete. */
    private static final String RESULT_STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Returns the payment result with the keys resultStatus and result.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS_CANCELLED);
        result.put("result", "");
        return result;
    }
}
