/*
 * Confirmation dialog with a heading, a message and one or two buttons, reporting which button was
 * tapped through onDialogClickListener. Each constructor only stores texts and the listener.
 * onCreate inflates the layout, sizes the window to 80% of the screen width, applies the stored
 * strings and hides the left button in single-button mode. A tap on either button reports 0 for
 * the left one or 1 for the right one, then dismisses.
 */
package com.dorrevex.homeworkmaster.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrevex.homeworkmaster.R;

public class CommonDialog extends AlertDialog implements View.OnClickListener {

    private Context mContext;
    private String text;//设置文字
    private String title;//设置标题
    private boolean singlebutton;//设置是否是单个按钮，默认false
    private String rtext="确定";//设置右边按钮文字
    private String ltext="取消";//设置左边按钮文字
    private TextView tv_dialog_title;
    private TextView tv_head;
    private TextView btCancle;
    private TextView btOk;
    private onDialogClickListener clickListener;
    private int gravity=Gravity.CENTER;
    /**
     * Single-button form: buttonname replaces the right button's default text, and
     * set_single_button true hides the left button once created.
     */
    public CommonDialog(Context context, onDialogClickListener clickListener,
                        boolean set_single_button, String head, String des, String buttonname) {
        super(context);
        this.mContext = context;
        this.title = head;//头部标题
        this.clickListener = clickListener;
        this.text = des;//具体文本
        this.singlebutton = set_single_button;//设置是否是单个按钮，默认false
        this.rtext = buttonname;//设置右边按钮文字
    }

    /**
     * Heading only: the message stays null and both buttons keep their default texts.
     */
    public CommonDialog(Context context, onDialogClickListener clickListener, String head) {
        super(context);
        this.mContext = context;
        this.clickListener = clickListener;
        this.title=head;//头部标题
    }

    /**
     * Two-button form with custom texts for both buttons; the single-button flag stays false.
     */
    public CommonDialog(Context context, onDialogClickListener clickListener, String head, String message,
                        String right_button_name, String left_button_name) {
        super(context);
        this.mContext = context;
        this.clickListener = clickListener;
        this.text = message;//具体文本
        this.rtext = right_button_name;//设置右边按钮文字
        this.ltext = left_button_name;//设置左边按钮文字
        this.title=head;//头部标题
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        if (getWindow()!=null){
            getWindow().setBackgroundDrawableResource(R.drawable.color_white_radius_13_bg);
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 80% of the display width; for example, 1080 px gives 864.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels*0.8);
        getWindow().setAttributes(lp);
        btCancle = (TextView) this.findViewById(R.id.cancle_no);
        btOk = (TextView) this.findViewById(R.id.cancle_ok);

        btOk.setText(rtext);
        btCancle.setText(ltext);
        if (singlebutton) btCancle.setVisibility(View.GONE);

        tv_dialog_title = (TextView) this.findViewById(R.id.tv_dialog_title);
        tv_head= (TextView) this.findViewById(R.id.tv_head);
        tv_head.setText(title);
        btCancle.setOnClickListener(this);
        btOk.setOnClickListener(this);
        tv_dialog_title.setText(text);
        // gravity is never reassigned after its initial CENTER value in this class, so the message
        // is always centered.
        tv_dialog_title.setGravity(gravity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_no:
                clickListener.onclickIntBack(0);
                dismiss();
                break;
            case R.id.cancle_ok:
                clickListener.onclickIntBack(1);
                dismiss();
                break;
        }
    }

    public interface onDialogClickListener{
        void onclickIntBack(int num);
    }
}
