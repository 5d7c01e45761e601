/*
 * Runs a camera screen whose photo is saved to a file and its path sent to a follow-up activity
 * chosen by the "from" intent extra. The photo can be shot, picked from the gallery or taken from
 * the example picture. onCreate builds the views and starts the storage permission check; on API
 * 30 and up it may also send the user to the all-files access settings. A shot flows from
 * takePicture into onPictureTaken, which decodes, saves, compresses with Luban and corrects the
 * image on the disk IO executor, then starts the next activity on the main thread. The CameraView
 * is opened in onResume, closed in onPause and destroyed in onDestroy.
 */
package com.dorrevex.homeworkmaster.camera;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.ToastUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.dorrevex.homeworkmaster.GlobalExecutors;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.data.HomeworkData;
import com.dorrevex.homeworkmaster.ui.activity.AnswerActivity;
import com.dorrevex.homeworkmaster.ui.activity.CropPhotoActivity;
import com.dorrevex.homeworkmaster.ui.activity.HistoryActivity;
import com.dorrevex.homeworkmaster.ui.activity.ImagePickActivity;
import com.dorrevex.homeworkmaster.ui.activity.TranslateByPhotoActivity;
import com.dorrevex.homeworkmaster.ui.pickvideo.beans.ImageFile;
import com.dorrevex.homeworkmaster.utils.BitmapUtils;
import com.dorrevex.homeworkmaster.utils.RotateSensorUtil;
import com.dorrevex.homeworkmaster.widget.CommonDialog;
import com.dorrevex.homeworkmaster.widget.PermissionDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

public class CameraActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, View.OnClickListener {

    private CameraView mCameraPreview;
    private TextView tvTip;
    private TextView tvLight;
    private TextView tvExample;
    private ImageView ivTakephoto;
    private ImageView ivClose;
    private ImageView ivImages;
    private TextView tvTakeSingleQuestion;
    private TextView tvTakePage;
    private ImageView ivExampleClose;
    private ImageView ivExample;
    private ImageView ivTakePhoto;
    private TextView tvTry;
    private int mType;
    private ImageView ivRecord;
    /**
     * The explanation dialog shown while storage permission is being requested and before the
     * all-files dialog. onRequestPermissionsResult and the all-files dialog callback both dismiss
     * it.
     */
    private PermissionDialog dialog;
    private RotateSensorUtil sensorUtil;
    private Bitmap mCropBitmap;
    private CameraPreview cameraPreview;

    /**
     * The caller tag, read from the "from" extra in initView and compared with equals in several
     * places, so the extra must be present. Values such as dictionary, xhDictionary,
     * idiomActivity, englishDictionary and translateByPhoto change the visible controls and the
     * target activity.
     */
    private String from;
    /**
     * The capture mode sent as the "type" extra: 1 after the single-question tab (the default) and
     * 2 after the page tab. It also picks which example image is shown.
     */
    private int type = 1;
    private boolean isToast = true;
    private ArrayList<View> rotateViews = new ArrayList<>();

    private static final int RC_WRITE_AND_READ_EXTERNAL_STORAGE = 300;
    /**
     * Holds the same two permissions as the local array in
     * requireWriteAndReadExternalStoragePermission; onPermissionsDenied checks this field for
     * permanent denial.
     */
    String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before init and the permission check because
        // requireWriteAndReadExternalStoragePermission and getManager both show it.
        dialog = new PermissionDialog(CameraActivity.this, "存储权限使用说明", "用于读取、写入文件、获取图片、更改头像。", R.style.DialogStyle);
        init();
        requireWriteAndReadExternalStoragePermission();
    }

    /**
     * EasyPermissions calls this again after request code 300 is fully granted. A first run that
     * has to request permissions therefore reaches isManager later, through the granted branch.
     */
    @AfterPermissionGranted(RC_WRITE_AND_READ_EXTERNAL_STORAGE)
    private void requireWriteAndReadExternalStoragePermission() {
        String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            isManager();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permissions),
                    RC_WRITE_AND_READ_EXTERNAL_STORAGE, perms);
            // Shown on top of the system prompt and dismissed in onRequestPermissionsResult.
            dialog.show();
        }
    }

    /**
     * 当前手机android sdk是否大于等于android 11.0以上
     **/
    public boolean gtSdk30() {
        // API level 30 is Android 11, the first level with Environment.isExternalStorageManager.
        return android.os.Build.VERSION.SDK_INT >= 30;
    }

    private void isManager() {
        // Below API 30, or when all-files access is already held, nothing happens and the screen
        // stays open.
        if (gtSdk30()) {
            if (!Environment.isExternalStorageManager()) {
                getManager();
            }
        }
    }

    /**
     * 申请所有文件访问权限
     */
    private void getManager() {
        // The field dialog is shown first. The local CommonDialog declared next shadows that name,
        // so its callback reaches the field through CameraActivity.this.dialog.
        dialog.show();
        CommonDialog dialog = new CommonDialog(this, new CommonDialog.onDialogClickListener() {
            @Override
            public void onclickIntBack(int i) {
                CameraActivity.this.dialog.dismiss();
                // Choice 1 opens the all-files access settings page for this package with request
                // code 153; any other choice closes the activity. onActivityResult below acts only
                // on request code 1.
                if (i == 1) {
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 153);
                } else {
                    finish();
                }
            }
        }, getString(R.string.file_manger_msg));

        // Neither an outside touch nor the back key can close it, so the user must choose one of
        // its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system has answered, so the explanation is removed before EasyPermissions dispatches
        // to onPermissionsGranted, onPermissionsDenied and the annotated method.
        if (dialog != null) dialog.dismiss();
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.showShort(getString(R.string.permissions_error));
        // If either permission is permanently denied, the system prompt will no longer appear, so
        // the app settings page is offered instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(this.perms))) {
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton(R.string.authorize_msg)
                    .setTitle(R.string.authorize_title_msg)
                    .setRationale(R.string.modify_permission_msg)
                    .build()
                    .show();
        }
    }

    private void init() {
        // Order matters here: the layout must be set before initView looks up views, and
        // initListener and addViews need those views to be non-null.
        setContentView(R.layout.activity_camera);
        initView();
        initListener();
        addViews();

        initCamera();
    }

    private void addViews() {
        rotateViews.add(tvTip);
        rotateViews.add(tvLight);
        // The sensor helper keeps these views; it is unregistered in onDestroy.
        sensorUtil = new RotateSensorUtil(this, rotateViews);
    }

    private void initView() {
        mCameraPreview = (CameraView) findViewById(R.id.camera_preview);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvLight = (TextView) findViewById(R.id.tv_light);
        tvExample = (TextView) findViewById(R.id.tv_example);
        ivExample = (ImageView) findViewById(R.id.iv_example);
        ivTakephoto = (ImageView) findViewById(R.id.iv_takephoto);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivImages = (ImageView) findViewById(R.id.iv_images);
        tvTakeSingleQuestion = (TextView) findViewById(R.id.tv_take_single_question);
        tvTakePage = (TextView) findViewById(R.id.tv_take_page);
        tvTry = (TextView) findViewById(R.id.tv_try);
        ivExampleClose = (ImageView) findViewById(R.id.iv_example_close);
        ivRecord = (ImageView) findViewById(R.id.iv_record);
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        int min = Math.min(width, height);
        int max = Math.max(width, height);

        from = getIntent().getStringExtra("from");
        // Dictionary-style callers hide the example button, both mode tabs and the record button.
        // INVISIBLE keeps their space in the layout.
        if (from.equals("dictionary") || from.equals("xhDictionary") || from.equals("idiomActivity") || from.equals("englishDictionary")) {
            tvExample.setVisibility(View.INVISIBLE);
            tvTakePage.setVisibility(View.INVISIBLE);
            tvTakeSingleQuestion.setVisibility(View.INVISIBLE);
            ivRecord.setVisibility(View.INVISIBLE);
        }
        // translateByPhoto keeps the example button but hides both mode tabs and uses the
        // translation example image.
        if (from.equals("translateByPhoto")) {
            ivExample.setImageResource(R.drawable.translate_example);
            tvTakePage.setVisibility(View.INVISIBLE);
            tvTakeSingleQuestion.setVisibility(View.INVISIBLE);
        }
    }

    private void initListener() {
        mCameraPreview.setOnClickListener(this);
        // A tap on the preview triggers camera autofocus through CameraView's gesture mapping.
        mCameraPreview.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        tvLight.setOnClickListener(this);
        tvExample.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivImages.setOnClickListener(this);
        ivExampleClose.setOnClickListener(this);
        tvTakePage.setOnClickListener(this);
        tvTakeSingleQuestion.setOnClickListener(this);
        ivTakephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the example overlay is visible, the shutter uses the example picture
                // instead of the camera: its bitmap is saved to a file and forwarded as if it had
                // been shot. The cast assumes the ImageView holds a BitmapDrawable.
                if (ivExample.getVisibility() == View.VISIBLE) {
                    Drawable drawable = ivExample.getDrawable();
                    String path = saveBitmap(((BitmapDrawable) drawable).getBitmap());
                    if (path == null) {
                        return;
                    }
                    Intent intent = new Intent(CameraActivity.this, CropPhotoActivity.class);
                    intent.putExtra("path", path);
                    intent.putExtra("type", type);
                    // Routing here differs from the gallery and capture paths. dictionary gives
                    // from 4 and xhDictionary gives 5 for CropPhotoActivity. translateByPhoto
                    // builds a fresh intent without type, saving the bitmap again to a new file.
                    // Every other caller, idiomActivity and englishDictionary included, goes to
                    // AnswerActivity with the string "CameraActivity" as from.
                    if (from.equals("dictionary")) {
                        intent.putExtra("from", 4);
                    } else if (from.equals("xhDictionary")) {
                        intent.putExtra("from", 5);
                    } else if (from.equals("translateByPhoto")) {
                        intent = new Intent(CameraActivity.this, TranslateByPhotoActivity.class);
                        intent.putExtra("path", saveBitmap(((BitmapDrawable) drawable).getBitmap()));
                    } else {
                        intent.setClass(CameraActivity.this, AnswerActivity.class);
                        intent.putExtra("from", "CameraActivity");
                    }
                    startActivity(intent);
                    // Posted to the view's queue so the overlay is hidden after this click
                    // finishes; the next shutter press then takes a real picture.
                    ivExample.post(() -> {
                        ivExample.setVisibility(View.INVISIBLE);
                        ivExampleClose.setVisibility(View.INVISIBLE);
                        tvTry.setVisibility(View.INVISIBLE);
                    });
                } else {
                    // The shot arrives asynchronously in the CameraListener registered by
                    // initCamera.
                    mCameraPreview.takePicture();
                }
            }
        });
        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryActivity.start(CameraActivity.this, getIntent().getIntExtra("historyId", 0));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.camera_preview) {
            mCameraPreview.findFocus();
        } else if (id == R.id.tv_light) {
            // Toggles between OFF and TORCH: any mode other than OFF switches to OFF, and
            // tvLight's top icon follows the new state.
            if (mCameraPreview.getFlash() == Flash.OFF) {
                mCameraPreview.setFlash(Flash.TORCH);
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(tvLight, 0, R.drawable.camera_light_on, 0, 0);
            } else {
                mCameraPreview.setFlash(Flash.OFF);
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(tvLight, 0, R.drawable.camera_light_off, 0, 0);
            }
        } else if (id == R.id.tv_example) {
            ivExample.setVisibility(View.VISIBLE);
            ivExampleClose.setVisibility(View.VISIBLE);
            tvTry.setVisibility(View.VISIBLE);
            // Type 1 shows the single-question example and any other type the page example;
            // translateByPhoto then overrides both with its own image.
            if (type == 1) {
                ivExample.setImageResource(R.drawable.example_single);
            } else {
                ivExample.setImageResource(R.drawable.example_page);
            }
            if (from.equals("translateByPhoto"))
                ivExample.setImageResource(R.drawable.translate_example);
        } else if (id == R.id.iv_example_close) {
            ivExample.setVisibility(View.INVISIBLE);
            ivExampleClose.setVisibility(View.INVISIBLE);
            tvTry.setVisibility(View.INVISIBLE);
        } else if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.iv_images) {
            Intent intent = new Intent(this, ImagePickActivity.class);
            // At most one image can be chosen, and the result comes back under request code 1.
            intent.putExtra("MaxNumber", 1);
            startActivityForResult(intent, 1);
        } else if (id == R.id.tv_take_single_question) {
            // Single-question mode restores the example button that page mode hides with GONE. The
            // chosen tab turns white and the other grey #B8B8B8.
            type = 1;
            tvExample.setVisibility(View.VISIBLE);
            tvTakeSingleQuestion.setTextColor(Color.WHITE);
            tvTakePage.setTextColor(Color.parseColor("#B8B8B8"));
        } else if (id == R.id.tv_take_page) {
            type = 2;
            tvTakeSingleQuestion.setTextColor(Color.parseColor("#B8B8B8"));
            tvTakePage.setTextColor(Color.WHITE);
            tvExample.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only gallery request code 1 is handled, and resultCode is not checked. Any non-null data
        // is assumed to carry a non-empty imagePath list, of which only the first image is used.
        if (requestCode == 1 && data != null) {
            // translateByPhoto skips cropping and sends the picked path straight to
            // TranslateByPhotoActivity.
            if (from.equals("translateByPhoto")) {
                List<ImageFile> imagePath = data.getParcelableArrayListExtra("imagePath");
                Intent intent = new Intent(this, TranslateByPhotoActivity.class);
                intent.putExtra("path", imagePath.get(0).getPath());
                startActivity(intent);
            } else {
                List<ImageFile> imagePath = data.getParcelableArrayListExtra("imagePath");
                Intent intent = new Intent(this, CropPhotoActivity.class);
                intent.putExtra("path", imagePath.get(0).getPath());
                intent.putExtra("type", type);
                // The from codes for CropPhotoActivity are: dictionary 4, xhDictionary 5,
                // idiomActivity 6, englishDictionary 7, anything else -1.
                if (from.equals("dictionary")) {
                    intent.putExtra("from", 4);
                } else if (from.equals("xhDictionary")) {
                    intent.putExtra("from", 5);
                } else if (from.equals("idiomActivity")) {
                    intent.putExtra("from", 6);
                } else if (from.equals("englishDictionary")) {
                    intent.putExtra("from", 7);
                } else {
                    intent.putExtra("from", -1);
                }
                startActivity(intent);
            }
        }
    }

    private void initCamera() {
        mCameraPreview.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);


                // The loading view is shown on the main thread before the work moves to the disk
                // IO executor. The finally block below always posts hideLoading, queued after the
                // success or error post.
                showLoading();

                GlobalExecutors.diskIO(() -> {



                    try {
                        // result.getData() holds the encoded picture bytes, which are decoded into
                        // a full bitmap here.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(result.getData(), 0, result.getData().length);


                        // The original is saved first. That file is compressed with Luban, keeping
                        // its first output. The output is corrected synchronously through
                        // HomeworkData, and the corrected bitmap is saved. Any exception along the
                        // way ends in the toast below.
                        String path = BitmapUtils.saveBitmap2(bitmap);                // 原图路径

                        List<File> files = Luban.with(getApplicationContext()).load(path).get();
                        String ltPath = files.get(0).getPath();

                        Bitmap a = HomeworkData.INSTANCE.imageCorrectionSync(ltPath);

                        String outPath = saveBitmap(a);
                        // A null path from saveBitmap becomes an exception, so the same catch
                        // handles it.
                        if (outPath == null) {
                            throw new IOException("save failed");
                        }




                        GlobalExecutors.mainThread(()->{

                            // Uses the same from codes as onActivityResult. For translateByPhoto,
                            // the intent keeps its path and type extras and only the target class
                            // changes to TranslateByPhotoActivity.
                            Intent intent = new Intent(CameraActivity.this, CropPhotoActivity.class);
                            intent.putExtra("path", outPath);
                            intent.putExtra("type", type);
                            if (from.equals("dictionary")) {
                                intent.putExtra("from", 4);
                            } else if (from.equals("xhDictionary")) {
                                intent.putExtra("from", 5);
                            } else if (from.equals("idiomActivity")) {
                                intent.putExtra("from", 6);
                            } else if (from.equals("translateByPhoto")) {
                                intent.setClass(CameraActivity.this, TranslateByPhotoActivity.class);
                            } else if (from.equals("englishDictionary")) {
                                intent.putExtra("from", 7);
                            } else {
                                intent.putExtra("from", -1);
                            }

                            startActivity(intent);
                        });



                    }catch (Exception e){
                        // Any exception from decoding, saving, compressing or correcting is
                        // reported with one short toast on the main thread.
                        GlobalExecutors.mainThread(()->{
                            ToastUtils.showShort("拍照失败");
                        });

                    }finally {
                        GlobalExecutors.mainThread(()->{
                            hideLoading();
                        });

                    }


                });


            }
        });
    }


    /**
     * 获取拍照图片
     */
    private void takePhoto() {
        mCameraPreview.setEnabled(false);
        CameraUtils.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {

            }
        });
    }


    /**
     * 保存裁剪到本地
     */
    private String saveBitmap(Bitmap b) {

        // Files go under external storage /dorrevex. mkdir creates that single level and its result
        // is ignored.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dorrevex";
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdir();
        }
        long dataTake = System.currentTimeMillis();

        // The file name is the current time in milliseconds, for example 1234567890123.jpg, so two
        // saves within the same millisecond write the same file.
        File imgFile = new File(path, dataTake + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imgFile);
            // JPEG at quality 80 on the 0–100 scale. On IOException null is returned.
            b.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes the stream again for the case where an exception is thrown before the close
            // in the try block.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Returns the full path under the external storage root, which callers pass as the "path"
        // extra.
        return imgFile.getPath();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the CameraView, the camera held by CameraUtils and the rotation sensor
        // registered through RotateSensorUtil.
        mCameraPreview.destroy();
        CameraUtils.releaseCamera();
        sensorUtil.unregisterSensor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening here and closing in onPause means the camera is held only while this screen is
        // in the foreground.
        mCameraPreview.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraPreview.close();
    }
}
