/*
 * Base class for the app's screens. Each instance builds two API services and reads its channel in
 * onCreate. Requests run through dealHttp, which subscribes on the io scheduler and delivers to
 * the listener on the main thread through BaseHttpResponser. One lazily built progress dialog is
 * shared by showLoading and hideLoading, and onDestroy dismisses it.
 */
package com.dorrevex.homeworkmaster.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorrevex.homeworkmaster.http.ApiService;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.RetrofitServiceManager;
import com.dorrevex.homeworkmaster.utils.Util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseActivity extends AppCompatActivity {
    /**
     * Two services come from different RetrofitServiceManager factory methods; subclasses may call
     * either.
     */
    public ApiService apiService = RetrofitServiceManager.getInstance().create(ApiService.class);
    public ApiService apiService2 = RetrofitServiceManager.getInstance().create2(ApiService.class);
    //渠道号，来自清单里的UMENG_CHANNEL
    public String channel;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channel = Util.getAppMetaData(this, "UMENG_CHANNEL");
    }

    /**
     * 在io线程请求，在主线程把结果交给listener
     */
    public <T> void dealHttp(Observable<T> observable, BaseHttpResponser.OnResultListener listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResponser<T>(listener));
    }

    public void showLoading() {
        // Showing a dialog on a finishing activity can fail for lack of a valid window, so the
        // call is skipped.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            // Not cancelable, so only hideLoading or onDestroy closes it.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog's window from staying attached to a destroyed
        // activity.
        hideLoading();
        super.onDestroy();
    }
}
