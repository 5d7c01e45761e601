/*
 * Shows a link passed in the "url" intent extra in an editable field and copies the field's
 * current text to the system clipboard when the copy button is tapped.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;

public class VideoUrlShareActivity extends AppCompatActivity {

    private RelativeLayout rlTitle;
    private ImageView ivBack;
    private TextView tvTest;
    private EditText etUrl;
    private TextView tvCopy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_url_share);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTest = (TextView) findViewById(R.id.tv_test);
        etUrl = findViewById(R.id.et_url);
        tvCopy = findViewById(R.id.tv_copy);

        // The field stays editable, so whatever it holds at tap time is what gets copied.
        etUrl.setText(getIntent().getStringExtra("url"));

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // The clip is plain text with "copy" as its label, built from the field's text as
                // it is at that moment.
                ClipData clip = ClipData.newPlainText("copy", etUrl.getText());
                clipboard.setPrimaryClip(clip);
                // A short toast confirms the copy once the clip has been set.
                ToastUtils.showShort("复制成功");
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply closes this screen.
                finish();
            }
        });
    }

}
