/*
 * Fragment counterpart of BaseActivity, with the same two API services, channel lookup and
 * dealHttp scheduling. showLoading and hideLoading forward to the host's dialog.
 */
package com.dorrevex.homeworkmaster.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrevex.homeworkmaster.http.ApiService;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.RetrofitServiceManager;
import com.dorrevex.homeworkmaster.utils.Util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseFragment extends Fragment {
    public ApiService apiService = RetrofitServiceManager.getInstance().create(ApiService.class);
    public ApiService apiService2 = RetrofitServiceManager.getInstance().create2(ApiService.class);
    //渠道号，来自清单里的UMENG_CHANNEL
    public String channel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext throws when the fragment is detached; by onCreate the fragment is already
        // attached, so the call succeeds.
        channel = Util.getAppMetaData(requireContext(), "UMENG_CHANNEL");
    }

    /**
     * 宿主Activity，未添加到Activity时为null
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public <T> void dealHttp(Observable<T> observable, BaseHttpResponser.OnResultListener listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResponser<T>(listener));
    }

    public void showLoading() {
        // instanceof is false for a null host, so both calls do nothing before attach or under a
        // host that isn't a BaseActivity. Fragments of one host share its single dialog.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }
}
