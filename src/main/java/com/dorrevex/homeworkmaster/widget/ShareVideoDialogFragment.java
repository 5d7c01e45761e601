/*
 * Builds a title-less dialog pinned to the bottom of the screen at full width, offering five share
 * options. Each option reports a fixed code to the ResultListener and then closes the dialog: 2,
 * 3, 4, 5 or 6, depending on the view tapped. setResultListener must be called before any option
 * is tapped, because onClick calls the listener directly.
 */
package com.dorrevex.homeworkmaster.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrevex.homeworkmaster.R;

public class ShareVideoDialogFragment extends DialogFragment implements View.OnClickListener {

    private ResultListener mResultListener;
    private Dialog mDialog;
    private Context mContext;
    private TextView tvWxCircleShare;
    private TextView tvQrcodeShare;
    private TextView tvUrlShare;
    private TextView tvQqZoneShare;
    private TextView tvQqShare;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // R.style.BottomDialog themes the dialog; the window position and size are set further
        // down.
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_share_video);
        tvQqShare = mDialog.findViewById(R.id.tv_qq_share);
        tvQqZoneShare = mDialog.findViewById(R.id.tv_qq_zone_share);
        tvWxCircleShare = mDialog.findViewById(R.id.tv_wx_circle_share);
        tvUrlShare = mDialog.findViewById(R.id.tv_url_share);
        tvQrcodeShare = mDialog.findViewById(R.id.tv_qrcode_share);
        // Tapping outside closes the dialog without calling the listener.
        mDialog.setCanceledOnTouchOutside(true);
        // The window animation style is applied before the layout parameters below.
        mDialog.getWindow().setWindowAnimations(R.style.expression_dialog_anim_style);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Changes to the params object take effect only when set back on the window.
        window.setAttributes(params);
        mContext = mDialog.getContext();
        tvQqShare.setOnClickListener(this);
        tvQqZoneShare.setOnClickListener(this);
        tvQrcodeShare.setOnClickListener(this);
        tvUrlShare.setOnClickListener(this);
        tvWxCircleShare.setOnClickListener(this);
        return mDialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.e("atest", "dismiss: ");
    }

    public void setResultListener(ResultListener resultListener) {
        mResultListener = resultListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_qq_share:
                // Each case maps one share view to its code; the wx circle option sends 2.
                mResultListener.result(3);
                break;
            case R.id.tv_qq_zone_share:
                mResultListener.result(4);
                break;
            case R.id.tv_url_share:
                mResultListener.result(5);
                break;
            case R.id.tv_qrcode_share:
                mResultListener.result(6);
                break;
            case R.id.tv_wx_circle_share:
                mResultListener.result(2);

                break;
        }
        // Runs after every tap, including an id the switch does not match, so any tap closes the
        // sheet.
        dismiss();
    }


    /**
     * Receives the chosen share code; the codes come only from onClick, which never sends 1.
     */
    public interface ResultListener {

        void result(int result);
    }
}
