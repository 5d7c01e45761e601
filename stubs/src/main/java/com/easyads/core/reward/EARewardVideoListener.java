// Stand-in for the unserved com.easyads ad library: only the members this app calls.
package com.easyads.core.reward;

import com.easyads.model.EasyAdError;

/**
 * The events of a rewarded video ad.
 */
public interface EARewardVideoListener {

    void onAdSucceed();

    void onAdFailed(EasyAdError easyAdError);

    void onAdExposure();

    void onAdClicked();

    void onAdClose();

    void onVideoCached();

    void onVideoComplete();

    void onVideoSkip();

    void onAdReward();

    void onRewardServerInf(EARewardServerCallBackInf earRewardServerCallBackInf);
}
