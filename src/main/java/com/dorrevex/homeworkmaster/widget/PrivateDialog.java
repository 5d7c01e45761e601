/*
 * Shows agreement text in a height-limited, scrollable dialog. Two fixed-length stretches at the
 * end of the text become tappable links: one opens WebActivity with a page address, and the other
 * opens AgreementActivity. The links are placed by counting back from the end of the string, so
 * the caller's text must end with the two link labels at those positions. Agree reports 1 and
 * closes the dialog. Cancel reports 0 and leaves it open, so the listener decides what declining
 * does.
 */
package com.dorrevex.homeworkmaster.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.ui.activity.WebActivity;
import com.dorrevex.homeworkmaster.ui.agreement.AgreementActivity;
import com.dorrevex.homeworkmaster.utils.DisplayUtil;

public class PrivateDialog extends AlertDialog implements View.OnClickListener {

    private TextView tvAgree;
    private TextView tvContent;
    private TextView tvCancel;
    private String text;
    private onDialogClickListener clickListener;
    private Context context;

    public interface onDialogClickListener {

        void onclickIntBack(int type);
    }

    public PrivateDialog(Context context, String text, onDialogClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        this.text = text;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_private);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAgree = findViewById(R.id.tv_agree);
        tvAgree.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Capping the height makes long text scroll inside the view instead of growing the dialog.
        tvContent.setMaxHeight(DisplayUtil.dipToPx(325));
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // This replaces the method set just above; LinkMovementMethod extends
        // ScrollingMovementMethod, so the text still scrolls and taps also reach the clickable
        // spans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the highlight that would otherwise show behind a link when it is tapped.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        SpannableString spannable = new SpannableString(text);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "http://203.0.113.25:19111/ai/yonghuxieyi.html");
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link style first, and the next two calls override it
                // with a fixed blue and no underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4C94FF"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.Companion.open(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4C94FF"));
                ds.setUnderlineText(false);
            }
        };
        // Offsets count from the end. For a 100-character text, the first link covers indices 87
        // to 92 and the second covers 94 to 99, leaving index 93 unlinked. Text shorter than 13
        // characters gives a negative start, and setSpan throws.
        spannable.setSpan(clickableSpan1, spannable.length() - 13, spannable.length() - 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickableSpan2, spannable.length() - 6, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree:
                // clickListener must be non-null; the constructor accepts whatever it is given.
                clickListener.onclickIntBack(1);
                dismiss();
                break;
            case R.id.tv_cancel:
                clickListener.onclickIntBack(0);
                break;
        }
    }
}
