// Stand-in for the unserved com.easyads ad library: only the members this app calls.
package com.easyads.core.reward;

/**
 * The ad server's reward confirmation. No ad is ever shown, so none is ever made.
 */
public class EARewardServerCallBackInf {
}
