/*
 * Shows a discount offer dialog that the back key and outside touches cannot dismiss. It strikes
 * through the old price, puts the new price on the open button, runs a ten-minute countdown and
 * lets the user pick between two payment rows. The constructor only stores the prices and the
 * listener, and the views and myTimer are bound in onCreate, so stop() needs the dialog to have
 * been shown first. Tapping a payment row swaps the selected icon and records the choice in
 * select. The open button passes that value to the listener and dismisses, while the close icon
 * dismisses without calling the listener and sets haveClose.
 */
package com.dorrevex.homeworkmaster.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dorrevex.homeworkmaster.R;

public class DiscountDialog extends AlertDialog implements View.OnClickListener {
    /**
     * 1 stands for the ali-pay row and 0 for the wx-pay row; whatever value is held here when the
     * open button is tapped is what onclickIntBack receives.
     */
    private int select = 1;//默认选择支付宝
    /**
     * Set only by the close icon, so after a dismiss it tells callers whether the user closed the
     * dialog or went through the open button.
     */
    public boolean haveClose = false;
    private Context context;
    private LinearLayout llPay;
    private ImageView ivAliPay;
    private LinearLayout llOpen;
    private TextView tvNewPrice;
    private TextView tvOldPrice;
    private ImageView ivClose;
    private onDialogClickListener clickListener;
    private String newPrice;
    private String oldPrice;
    private ImageView ivWxPay;
    private LinearLayout llWxPay;
    private LinearLayout llAliPay;
    private CountDownTimerView myTimer;
    private TextView tvWxPay;
    private TextView tvAlipay;

    public DiscountDialog(Context context, String oldPrice, String newPrice, onDialogClickListener clickListener) {
        super(context);
        this.context = context;
        this.oldPrice = oldPrice;
        this.newPrice = newPrice;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_discount);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);//去除白色背景
        myTimer = (CountDownTimerView) findViewById(R.id.my_timer);
        llPay = (LinearLayout) findViewById(R.id.ll_pay);
        ivWxPay = (ImageView) findViewById(R.id.iv_wx_pay);
        ivAliPay = (ImageView) findViewById(R.id.iv_ali_pay);
        llOpen = (LinearLayout) findViewById(R.id.ll_open);
        tvNewPrice = (TextView) findViewById(R.id.tv_new_price);
        tvOldPrice = (TextView) findViewById(R.id.tv_old_price);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        llWxPay = (LinearLayout) findViewById(R.id.ll_wx_pay);
        llAliPay = (LinearLayout) findViewById(R.id.ll_ali_pay);
        tvWxPay = (TextView) findViewById(R.id.tv_wx_pay);
        tvAlipay = (TextView) findViewById(R.id.tv_alipay);
        llAliPay.setOnClickListener(this);
        llWxPay.setOnClickListener(this);
        llOpen.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // With both disabled, the dialog closes only through the open button, the close icon or a
        // caller's own dismiss call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvNewPrice.setText("立即开通" + newPrice);
        tvOldPrice.setText("原价:" + oldPrice);
        // Strikes through the old price so it reads as replaced by the new one.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The first argument works out to 60 * 10 * 1000 = 600,000 ms, which is ten minutes.
        myTimer.init(60 * 10 * 1000, 50);
        myTimer.start();
        //支付方式开关为"0"时显示，否则隐藏
        if (!SPUtils.getInstance().getString("wxPayIcon").equals("0")) {
            // Only the label and icon are hidden, and llWxPay keeps its click listener.
            tvWxPay.setVisibility(View.GONE);
            ivWxPay.setVisibility(View.GONE);
        }
        // Same rule for the ali-pay row: only the label and icon are hidden, and its row listener
        // stays set.
        if (!SPUtils.getInstance().getString("aliPayIcon").equals("0")) {
            tvAlipay.setVisibility(View.GONE);
            ivAliPay.setVisibility(View.GONE);
        }
    }


    /**
     * Callback for the open button; type is the select value at the moment of the tap.
     */
    public interface onDialogClickListener {
        public abstract void onclickIntBack(int type);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ali_pay:
                // Picking a row only swaps the icons and updates select; nothing is reported until
                // the open button is tapped.
                ivWxPay.setImageResource(R.drawable.discount_unselect_icon);
                ivAliPay.setImageResource(R.drawable.discount_select_icon);
                this.select = 1;
                break;
            case R.id.ll_open:
                // The listener runs before the dialog is dismissed and gets the last row tapped,
                // or 1 if the user never tapped one.
                clickListener.onclickIntBack(select);
                dismiss();
                break;
            case R.id.ll_wx_pay:
                ivWxPay.setImageResource(R.drawable.discount_select_icon);
                ivAliPay.setImageResource(R.drawable.discount_unselect_icon);
                this.select = 0;
                break;
            case R.id.iv_close:
                haveClose = true;
                dismiss();
                break;
        }
    }

    /**
     * Neither dismiss path in onClick calls this, so callers must use it to stop the countdown.
     */
    public void stop() {
        myTimer.stop();
    }
}
