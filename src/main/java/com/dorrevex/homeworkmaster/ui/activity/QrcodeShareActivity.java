/*
 * Draws the text from the "url" extra as a QR code 140 dp square and shows it. The save button
 * writes that same bitmap to the gallery through BitmapUtils. initView must run before the bitmap
 * is set and the listeners are attached, because it is what binds the views.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.utils.BitmapUtils;
import com.dorrevex.homeworkmaster.utils.DisplayUtil;

public class QrcodeShareActivity extends AppCompatActivity {
    private ImageView ivQrcode;
    private RelativeLayout rlTitle;
    private ImageView ivBack;
    private TextView tvTest;


    private TextView tvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_share);
        initView();

        // Both sides go through DisplayUtil.dipToPx, so the code keeps the same physical size on
        // every screen density.
        Bitmap bitmap = BitmapUtils.createQRCode(getIntent().getStringExtra("url"), DisplayUtil.dipToPx(140), DisplayUtil.dipToPx(140));
        ivQrcode.setImageBitmap(bitmap);

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click saves the exact bitmap made in onCreate, not a new one, so the saved
                // image matches what is on screen.
                BitmapUtils.saveImageToGallery2(QrcodeShareActivity.this, bitmap);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initView() {
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTest = (TextView) findViewById(R.id.tv_test);
        ivQrcode = (ImageView) findViewById(R.id.iv_qrcode);
        tvSave = (TextView) findViewById(R.id.tv_save);
    }

}
