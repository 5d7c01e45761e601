// Stand-in for the unserved Tencent QQ open SDK: only the members this app calls.
package com.tencent.tauth;

/**
 * The result of a QQ share.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int code);
}
