/*
 * Shows a dialog whose image is loaded with Glide from the icon string and whose title is the
 * contact text. The constructor only stores its arguments, and onCreate looks up and fills the
 * views when the dialog is first shown. The cancel view closes the dialog. The confirm view only
 * reports type 1 to the listener and leaves the dialog open, so closing it after confirming is up
 * to the caller.
 */
package com.dorrevex.homeworkmaster.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrevex.homeworkmaster.R;

public class PhoneDialog extends AlertDialog {

    private TextView cancleNo;
    private TextView cancleOk;
    private Context context;
    private ImageView ivIcon;
    private String icon;
    private String contact;
    private TextView tvDialogTitle;
    private String number;

    /**
     * Callback for the confirm action; this class only ever passes 1.
     */
    public interface onDialogClickListener {

        void onclickIntBack(int type);
    }

    private onDialogClickListener onDialogClickListener;

    public PhoneDialog(Context context, String icon, String contact, String number, onDialogClickListener onDialogClickListener) {
        super(context);
        this.icon = icon;
        this.contact = contact;
        this.context = context;
        this.number = number;
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone);
        ivIcon = findViewById(R.id.iv_icon);
        tvDialogTitle = findViewById(R.id.tv_dialog_title);
        cancleNo = findViewById(R.id.cancle_no);
        cancleOk = findViewById(R.id.cancle_ok);
        // Glide loads asynchronously, so the icon may appear after the dialog is already on
        // screen.
        Glide.with(context).load(icon).into(ivIcon);
        tvDialogTitle.setText(contact);
        cancleNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneDialog.this.dismiss();
            }
        });
        cancleOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; confirming then does nothing.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onclickIntBack(1);
                }
            }
        });
    }
}
