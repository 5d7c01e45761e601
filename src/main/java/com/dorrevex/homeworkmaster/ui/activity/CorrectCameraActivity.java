/*
 * Runs a camera screen that photographs a page and passes the picture on for one of four
 * correction modes, chosen from a horizontal list. On creation it asks for storage read and write
 * access. On API 30 and up it also asks for all-files access, because every picture is written
 * under external storage. A shot from the preview is decoded, saved, compressed, corrected and
 * saved again on a disk thread, then its path goes to the crop screen with the selected mode; a
 * picked gallery image goes to the same crop screen unchanged. When an example image is showing,
 * the shutter saves that example and opens the matching correction screen directly. The field
 * selectPo is the shared state that the list, example, history, shutter and result paths all read.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorrevex.homeworkmaster.camera.CameraUtils;
import com.dorrevex.homeworkmaster.data.HomeworkData;
import com.dorrevex.homeworkmaster.ui.pickvideo.beans.ImageFile;
import com.dorrevex.homeworkmaster.utils.BitmapUtils;
import com.dorrevex.homeworkmaster.utils.CameraUtil;
import com.dorrevex.homeworkmaster.utils.ImageUtils;
import com.dorrevex.homeworkmaster.widget.CommonDialog;
import com.dorrevex.homeworkmaster.widget.PermissionDialog;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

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

/**
 * Serves as the click listener for the flash, close and gallery views and as the EasyPermissions
 * callback target for the storage request.
 */
public class CorrectCameraActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private CameraView mCameraPreview;
    private TextView tvTip;
    private TextView tvTry;
    private TextView tvLight;
    private TextView tvExample;
    private ImageView ivRecord;
    private ImageView ivExample;
    private ImageView ivExampleClose;
    /**
     * Sent as the "type" extra to every screen this activity launches; nothing in this class
     * changes it from 1.
     */
    private  int type=1;
    private boolean isToast = true;
    private RecyclerView rvType;
    private ImageView ivTakephoto;
    private ImageView ivClose;
    private ImageView ivImages;
    private CommonRecycleViewAdapter<String> adapter;
    /**
     * Position 0 to 3 of the selected mode in list; it starts from the "correctType" extra and
     * changes on item clicks.
     */
    private int selectPo;
    private int mType;
    private String from;
    private ArrayList<View> rotateViews = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private static final int RC_WRITE_AND_READ_EXTERNAL_STORAGE = 300;
    String[] perms = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Explanation dialog shown over the system permission prompt and the all-files prompt; the
     * permission result and the all-files buttons dismiss it.
     */
    private PermissionDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before requireWriteAndReadExternalStoragePermission runs, because that method may
        // show it at once.
        dialog = new PermissionDialog(CorrectCameraActivity.this, "存储权限使用说明", "用于读取、写入文件、获取图片、更改头像。", R.style.DialogStyle);

        init();
        requireWriteAndReadExternalStoragePermission();
    }

    /**
     * EasyPermissions calls this again once every entry in perms is granted, so the all-files
     * check follows a fresh grant without extra code.
     */
    @AfterPermissionGranted(RC_WRITE_AND_READ_EXTERNAL_STORAGE)
    private void requireWriteAndReadExternalStoragePermission() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permissions, do the thing!
            isManager();
        } else {
            // Request the storage permissions
            EasyPermissions.requestPermissions(this, getString(R.string.permissions), RC_WRITE_AND_READ_EXTERNAL_STORAGE, perms);
            // Shown while the system prompt is pending and closed in onRequestPermissionsResult.
            dialog.show();
        }
    }

    public boolean gtSdk30() {
        // Environment.isExternalStorageManager exists only from API 30, so isManager checks this
        // first.
        return Build.VERSION.SDK_INT >= 30;
    }

    private void isManager() {
        // Returns early below API 30, or when all-files access is already held; for example, API
        // 33 without that access falls through to getManager.
        if (!gtSdk30() || Environment.isExternalStorageManager()) {
            return;
        }
        getManager();
    }

    private void getManager() {
        dialog.show();
        // This local dialog shadows the field, so the callback reaches the explanation dialog
        // through CorrectCameraActivity.this.dialog.
        CommonDialog dialog = new CommonDialog(CorrectCameraActivity.this, new CommonDialog.onDialogClickListener() {
            @Override
            public void onclickIntBack(int i) {
                CorrectCameraActivity.this.dialog.dismiss();
                // A value of 1 opens the system all-files access page for this package; any other
                // value closes the screen.
                if (i == 1) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivityForResult(intent, 153);
                } else {
                    finish();
                }
            }
        }, getString(R.string.file_manger_msg));

        // With both flags off, back and outside taps cannot dismiss it, so only its buttons close
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes the explanation dialog before the result is forwarded.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The toast shows on every denial, but the settings dialog only appears when at least one
        // storage permission is permanently denied.
        ToastUtils.showShort(getString(R.string.permissions_error));
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(this.perms))) return;
        new AppSettingsDialog.Builder(this)
                .setPositiveButton(R.string.authorize_msg)
                .setTitle(R.string.authorize_title_msg)
                .setRationale(R.string.modify_permission_msg)
                .build()
                .show();
    }
    private void init() {
        // The layout must be set first, because initView looks up the views that initListener and
        // addViews then use.
        setContentView(R.layout.activity_correct_camera);
        initView();
        initListener();
        addViews();
    }
    private void addViews() {
        rotateViews.add(tvTip);
        rotateViews.add(tvLight);
    }

    private void initView() {
        mCameraPreview =findViewById(R.id.camera_preview);
        tvTip =findViewById(R.id.tv_tip);
        tvTry =findViewById(R.id.tv_try);
        tvLight  =findViewById(R.id.tv_light);
        tvExample  =findViewById(R.id.tv_example);
        ivRecord  =findViewById(R.id.iv_record);
        ivExample  =findViewById(R.id.iv_example);
        ivExampleClose  =findViewById(R.id.iv_example_close);
        rvType =findViewById(R.id.rv_type);
        ivTakephoto  =findViewById(R.id.iv_takephoto);
        ivClose  =findViewById(R.id.iv_close);
        ivImages  =findViewById(R.id.iv_images);

        int screenWidth = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        int screenHeight = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());

        list.add("语文作文批改");
        list.add("拼音批改");
        list.add("数学速算批改");
        list.add("英语作文批改");
        // A missing extra selects position 0.
        selectPo = getIntent().getIntExtra("correctType", 0);
        adapter = new CommonRecycleViewAdapter<String>(this, R.layout.item_correct_type, list) {
            @Override
            public void convert(ViewHolderHelper helper, String s) {
                helper.setText(R.id.tv_type, s);
                // Only the row at selectPo is drawn white and bold; all other rows are gray and
                // regular.
                if (helper.getAdapterPosition() == selectPo) {
                    helper.setTextColor(R.id.tv_type, Color.WHITE);
                    helper.setTypeface(Typeface.DEFAULT_BOLD,R.id.tv_type);
                } else {
                    helper.setTextColor(R.id.tv_type, Color.parseColor("#B8B8B8"));
                    helper.setTypeface(Typeface.DEFAULT,R.id.tv_type);
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // notifyDataSetChanged rebinds every row so the old selection loses its highlight;
                // the example is hidden so the next shutter press uses the camera.
                selectPo = position;
                adapter.notifyDataSetChanged();
                ivExample.setVisibility(View.INVISIBLE);
                ivExampleClose.setVisibility(View.INVISIBLE);
                tvTry.setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // A horizontal layout puts the four modes in a single scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvType.setLayoutManager(linearLayoutManager);
        rvType.setAdapter(adapter);
        // Registers the picture listener that receives the result of takePicture.
        initCamera();

    }
    private void initListener() {
        // A tap on the preview triggers autofocus at that point.
        mCameraPreview.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        tvLight.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivImages.setOnClickListener(this);
        tvExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivExample.setVisibility(View.VISIBLE);
                ivExampleClose.setVisibility(View.VISIBLE);
                tvTry.setVisibility(View.VISIBLE);
                // A position outside 0 to 3 still shows the example views, but with whatever image
                // was set before.
                switch (selectPo){
                    case 0:
                        ivExample.setImageResource(R.drawable.example_article_correct);
                        break;
                    case 1:
                        ivExample.setImageResource(R.drawable.example_pinyin_correct);
                        break;
                    case 2:
                        ivExample.setImageResource(R.drawable.example_math_correct);
                        break;
                    case 3:
                        ivExample.setImageResource(R.drawable.example_english_correct);
                        break;
                }
            }
        });
        //拍照
        ivTakephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the example is visible, the shutter saves the example bitmap instead of
                // taking a photo.
                if(ivExample.getVisibility()==View.VISIBLE){
                    Drawable d=ivExample.getDrawable();
                    Intent mIntent = new Intent(
                            CorrectCameraActivity.this,CropPhotoActivity.class);
                    // The cast depends on the example being a bitmap drawable, as the four
                    // resources set above are.
                    BitmapDrawable bd = (BitmapDrawable) d;
                    Bitmap bitmap = bd.getBitmap();
                    String bitmap1 = saveBitmap(bitmap);
                    if (bitmap1 == null) {
                        return;
                    }
                    mIntent.putExtra("path", bitmap1);
                    mIntent.putExtra("type", type);
                    // Here "from" is the string "example"; the camera and gallery paths send
                    // selectPo as an int under the same key.
                    mIntent.putExtra("from", "example");
                    // setClass replaces the crop target, so the example skips cropping; with
                    // selectPo outside 0 to 3 the intent still goes to CropPhotoActivity.
                    switch (selectPo){
                        case 0:
                            mIntent.setClass(CorrectCameraActivity.this, CorrectArticleActivity.class);
                            break;
                        case 1:
                            mIntent.setClass(CorrectCameraActivity.this, CorrectPinyinActivity.class);
                            break;
                        case 2:
                            mIntent.setClass(CorrectCameraActivity.this, CorrectMathActivity.class);
                            break;
                        case 3:
                            mIntent.setClass(CorrectCameraActivity.this, CorrectEnglishArticleActivity.class);
                            break;
                    }
                    startActivity(mIntent);
                } else {
                    // The capture is asynchronous; the image arrives in the onPictureTaken
                    // listener set up in initCamera.
                    mCameraPreview.takePicture();
                }
            }
        });
        //历史
        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts the mode into the number HistoryActivity expects; for example, selectPo
                // 2 sends 13, and any unlisted position keeps 4.
                int from = 4;
                switch (selectPo){
                    case 0:
                        from = 4;
                        break;
                    case 1:
                        from = 5;
                        break;
                    case 2:
                        from = 13;
                        break;
                    case 3:
                        from = 17;
                        break;
                }
                HistoryActivity.start(CorrectCameraActivity.this, from);
            }
        });
        //关闭示例
        ivExampleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivExample.setVisibility(View.INVISIBLE);
                ivExampleClose.setVisibility(View.INVISIBLE);
                tvTry.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_preview:
                mCameraPreview.findFocus();
                break;
            case R.id.tv_light://闪光灯
                // Only OFF switches to TORCH; any other flash mode switches back to OFF, so
                // repeated taps alternate between the two.
                if(mCameraPreview.getFlash()==Flash.OFF){
                    mCameraPreview.setFlash(Flash.TORCH);
                } else {
                    mCameraPreview.setFlash(Flash.OFF);
                }
                break;
            case R.id.iv_close://关闭
                finish();
                break;
            case R.id.iv_images://图库
                Intent intent = new Intent(this, ImagePickActivity.class);
                // MaxNumber 1 limits the picker to one image, which is why only the first entry is
                // read on return.
                intent.putExtra("MaxNumber", 1);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code 1 is handled; other codes, including 153 from the
        // all-files page, get only the super call.
        switch (requestCode) {
            case 1:
                // The crop screen opens only when the picker returns an intent.
                if(data!=null){
                    List<ImageFile> imagePath = data.getParcelableArrayListExtra("imagePath");
                    Intent mIntent = new Intent(
                            this,CropPhotoActivity.class);
                    mIntent.putExtra("path",  imagePath.get(0).getPath());
                    mIntent.putExtra("type", type);
                    // Unlike the example path, the mode goes on as the int position.
                    mIntent.putExtra("from", selectPo);
                    startActivity(mIntent);
                }
                break;

        }
    }
    private void initCamera() {
        mCameraPreview.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken( PictureResult result) {
                super.onPictureTaken(result);
               showLoading();
                // Decoding, saving, compression and correction all block, so they run on the disk
                // executor while the loading indicator shows.
                GlobalExecutors.diskIO(() -> {
                    try {
                        // Save, compress, then correct the photo before cropping
                        Bitmap bitmap = BitmapFactory.decodeByteArray(result.getData(), 0, result.getData().length);
                        String path = BitmapUtils.saveBitmap2(bitmap);
                        List<File> luban = Luban.with(getApplicationContext())
                                .load(path)
                                .get();
                        // Luban writes a compressed copy of the single loaded path; its first file
                        // replaces the path for the next step.
                        path = luban.get(0).getPath();
                        // The correction call is synchronous and returns a new bitmap, which
                        // saveBitmap then writes as JPEG.
                        Bitmap bitmap1 = HomeworkData.INSTANCE.imageCorrectionSync(path);
                        String bitmap2 = saveBitmap(bitmap1);
                        if (bitmap2 == null) {
                            // A failed save is turned into an exception so the catch shows the
                            // failure toast instead of opening the crop screen.
                            throw new IOException("save failed");
                        }
                        // The activity is started on the main thread with the path of the
                        // corrected copy.
                        GlobalExecutors.mainThread(() -> {
                            Intent mIntent = new Intent(
                                    CorrectCameraActivity.this, CropPhotoActivity.class);
                            mIntent.putExtra("path", bitmap2);
                            mIntent.putExtra("type", type);
                            mIntent.putExtra("from", selectPo);
                            startActivity(mIntent);
                        });
                    } catch (Exception e) {
                        // Any failure in the chain, from decoding to saving, ends up here as a
                        // single short toast.
                        GlobalExecutors.mainThread(() -> ToastUtils.showShort("拍照失败"));
                    } finally {
                        // The finally block runs on both success and failure, so the loading
                        // indicator started above is always asked to hide.
                        GlobalExecutors.mainThread(() -> hideLoading());
                    }
                });
            }
        });
    }
    private void takePhoto() {
        mCameraPreview.setEnabled(false);
        Camera camera = CameraUtils.getCamera();
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] bytes, Camera camera) {
                Camera.Size size = camera.getParameters().getPreviewSize(); //获取预览大小
                camera.stopPreview();
                final int w = size.width;  //宽度
                final int h = size.height;
                Log.e("size",w+"...."+h);
                Bitmap qualityCompressBitmap =ImageUtils.getBitmapFromByte(bytes,w, h);
                qualityCompressBitmap = CameraUtil.getInstance().setTakePicktrueOrientation(0, qualityCompressBitmap);
                String path = saveBitmap(qualityCompressBitmap);
                if (path == null) {
                    return;
                }
                Intent mIntent = new Intent(
                        CorrectCameraActivity.this, CropPhotoActivity.class);
                mIntent.putExtra("path", path);
                mIntent.putExtra("type", type);
                mIntent.putExtra("from", selectPo);
                startActivity(mIntent);

            }
        });

    }

    /**
     * Writes the bitmap as JPEG at quality 80 into a "dorrevex" folder under external storage and
     * returns the file path. mkdir creates only that last folder. Names come from the current
     * millisecond, so two saves in the same millisecond share a file. On an IOException the stack
     * trace is printed and null is returned.
     */
    private String saveBitmap(Bitmap cameraBitmap) {
        // The folder sits directly under the external storage root, which is why storage and, on
        // newer systems, all-files access are requested on start.
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String cachePath = absolutePath + "/dorrevex";
        File file1 = new File(cachePath);
        if (!file1.exists()) {
            file1.mkdir();
        }
        File file = new File(cachePath, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return file.getPath();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera view, and the camera takePhoto opened, together with the activity.
        mCameraPreview.destroy();
        CameraUtils.releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera opens in onResume and closes in onPause, so it is held only while the screen
        // is in the foreground.
        mCameraPreview.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraPreview.close();
    }
}
