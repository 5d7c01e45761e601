package com.dorrevex.homeworkmaster.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseFragment;
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData;
import com.dorrevex.homeworkmaster.databinding.FragmentCorrectPinyinBinding;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.PinyinEntity;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;
import com.dorrevex.homeworkmaster.ui.business.correctpinyin.CorrectPinyinActivity;
import com.dorrevex.homeworkmaster.utils.Util;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CorrectPinyinFragment extends BaseFragment {

    private FragmentCorrectPinyinBinding binding;
    private int position;
    private String path;
    private String response;

    /**
     * Decoded in onViewCreated before the image load can reach markBitmap.
     */
    Bitmap errorBitmap = null;
    Bitmap answerBitmap = null;

    /**
     * requireArguments throws if the fragment was built without newInstance arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = requireArguments().getInt("position");
        path = requireArguments().getString("path");
        response = requireArguments().getString("response");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCorrectPinyinBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_wrong);
        answerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_right);
        // The result sheet starts half expanded.
        BottomSheetBehavior.from(binding.bottomSheet).setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Next" finishes the host activity.
                getLifecycleActivity().finish();
            }
        });
        // An empty or null response starts fileUpload with the loaded bitmap; otherwise the cached
        // JSON fills the labels and marks.
        Glide.with(this).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                binding.ivImage.setImageBitmap(resource);
                if (StringUtils.isEmpty(response)) {
                    fileUpload(resource);
                } else {
                    // Malformed cached JSON only prints a stack trace, leaving the plain image and
                    // the counts as they were.
                    try {
                        PinyinEntity pinyinEntity = GsonUtils.fromJson(response, PinyinEntity.class);
                        if (pinyinEntity != null) {
                            binding.tvTotal.setText("总共: " + pinyinEntity.getTotalNum() + " 个");
                            binding.tvRightNum.setText("正确: " + pinyinEntity.getRightNum() + "个");
                            binding.tvWrongNum.setText("错误: " + pinyinEntity.getErrorNum() + "个");
                            binding.ivImage.setImageBitmap(markBitmap(resource, pinyinEntity.getData()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });

        binding.ivToVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), VipCenterActivity.class));
            }
        });
    }

    /**
     * Re-checked on every resume, so the VIP button follows the current membership state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (HomeworkLocalData.INSTANCE.isVip()) {
            binding.ivToVip.setVisibility(View.GONE);
        } else {
            binding.ivToVip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The scanning overlay and the result sheet plus bottom bar are shown in turn, never together.
     */
    private void showScanLoading() {
        binding.viewScanning.setVisibility(View.VISIBLE);
        binding.viewLoading.setVisibility(View.VISIBLE);
        binding.bottomSheet.setVisibility(View.GONE);
        binding.rlBottom.setVisibility(View.GONE);
    }

    private void hideScanLoading() {
        binding.viewScanning.setVisibility(View.GONE);
        binding.viewLoading.setVisibility(View.GONE);
        binding.bottomSheet.setVisibility(View.VISIBLE);
        binding.rlBottom.setVisibility(View.VISIBLE);
    }

    private void fileUpload(Bitmap bitmap) {
        showScanLoading();
        if (path.startsWith("http://") || path.startsWith("https://")) {
            pinYinXiuGai(path, bitmap);
        } else {
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            dealHttp(apiService.fileUpload(part), new BaseHttpResponser.OnResultListener() {
                @Override
                public void onSuccess(Object data) {
                    // The upload's result is taken as the url that the correction request will
                    // send.
                    pinYinXiuGai((String) data, bitmap);
                }

                @Override
                public void onFail(String error) {
                    // A failed upload hides the loading views and shows the same toast as a failed
                    // correction.
                    hideScanLoading();
                    ToastUtils.show("拼音批改失败");
                }
            });
        }
    }

    /**
     * Sends the channel meta-data value and the image url. On success it re-serialises the data to
     * JSON, caches it, and parses it into PinyinEntity for the total, right and wrong counts and
     * the marks.
     */
    private void pinYinXiuGai(String url, Bitmap bitmap) {
        String umengChannel = Util.getAppMetaData(getContext(), "UMENG_CHANNEL");
        dealHttp(apiService.pinYinXiuGai(umengChannel, url), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                String json = GsonUtils.toJson(data);
                // Kept in the arguments too, because the pager re-adds this same instance and
                // onCreate reads response from them again.
                response = json;
                requireArguments().putString("response", json);
                PinyinEntity pinyinEntity = GsonUtils.fromJson(json, PinyinEntity.class);
                if (pinyinEntity != null) {
                    binding.tvTotal.setText("总共: " + pinyinEntity.getTotalNum() + " 个");
                    binding.tvRightNum.setText("正确: " + pinyinEntity.getRightNum() + "个");
                    binding.tvWrongNum.setText("错误: " + pinyinEntity.getErrorNum() + "个");
                    binding.ivImage.setImageBitmap(markBitmap(bitmap, pinyinEntity.getData()));
                }
                // The host gets the url actually sent for correction, so for a local photo this is
                // the uploaded address rather than the file path.
                if (getLifecycleActivity() instanceof CorrectPinyinActivity) {
                    ((CorrectPinyinActivity) getLifecycleActivity()).notifyPendingAddHistoryDataChange(position, url, json);
                }
                hideScanLoading();
            }

            @Override
            public void onFail(String error) {
                // response is left unset, so rebuilding the view retries the correction.
                hideScanLoading();
                ToastUtils.show("拼音批改失败");
            }
        });
    }


    /**
     * Draws onto src itself and returns it. Each icon's top-left corner is the third pose point
     * (index 2), truncated by intValue: (310.7, 95.2) draws at (310, 95). A mark of exactly
     * "false" gives the wrong icon, and any other value gives the right icon. An exception, such
     * as an entry with fewer than three points, stops the loop; it is printed, and the partly
     * marked src is still returned.
     */
    public Bitmap markBitmap(Bitmap src, List<PinyinEntity.DataDTO> data) {
        try {
            int w = src.getWidth();
            int h = src.getHeight();
            // 创建画布
            Canvas canvas = new Canvas(src);
            Paint paint = new Paint();
            paint.setAntiAlias(true);

            for (PinyinEntity.DataDTO dto : data) {
                if (dto.getMark().equals("false")) {
                    canvas.drawBitmap(errorBitmap, dto.getPose().getPoses().get(2).getX().intValue(),
                            dto.getPose().getPoses().get(2).getY().intValue(),
                            paint);
                } else {
                    canvas.drawBitmap(answerBitmap, dto.getPose().getPoses().get(2).getX().intValue(),
                            dto.getPose().getPoses().get(2).getY().intValue(),
                            paint);
                }
            }
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return src;
    }

    /**
     * A null or empty respons makes the page run the upload and correction flow once its image
     * loads.
     */
    public static CorrectPinyinFragment newInstance(int position, String path, String respons) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("response", respons);
        bundle.putString("path", path);
        CorrectPinyinFragment fragment = new CorrectPinyinFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
