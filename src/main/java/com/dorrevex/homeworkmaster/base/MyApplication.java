/*
 * Application entry point. The static block sets default SmartRefreshLayout header and footer
 * factories when the class loads. onCreate stores the application context and initialises the
 * utility, toast and analytics libraries.
 */
package com.dorrevex.homeworkmaster.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dorrevex.homeworkmaster.utils.Util;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {
    //友盟AppKey
    public static String umAppSecret = "5f0000000000000000000000";
    private static Context context;

    static {
        //列表的下拉刷新头和上拉加载尾，没有它们SmartRefreshLayout不能加载更多
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stores the application context rather than an activity, so the static reference holds no
        // screen; getContext returns null until this runs.
        context = getApplicationContext();
        Utils.init(this);
        ToastUtils.init(this);
        //同意隐私协议前只预初始化友盟，同意后在WelcomeActivity里正式初始化
        UMConfigure.preInit(this, umAppSecret, Util.getAppMetaData(this, "UMENG_CHANNEL"));
    }

    public static Context getContext() {
        return context;
    }
}
