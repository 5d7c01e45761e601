/*
 * Shows one photographed math page together with its correction result. The arguments supply a
 * page position, an image path and an optional cached JSON response. Glide loads the image, and
 * then either the cached response is parsed, or quickly uploads the file and parses the server's
 * answer. Both paths fill the shared list for the RecyclerView and draw right or wrong icons onto
 * the bitmap through markBitmap. Each row's icon is chosen by indexing imp_line_info with the
 * row's adapter position, so the recognised line list and imp_line_info are read as parallel
 * lists. After a fresh result the host CorrectMathActivity receives the JSON.
 */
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseFragment;
import com.dorrevex.homeworkmaster.bean.ImpLineInfo;
import com.dorrevex.homeworkmaster.bean.LineWordResult;
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData;
import com.dorrevex.homeworkmaster.databinding.FragmentCorrectMathBinding;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.CorrectMathEntity;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;
import com.dorrevex.homeworkmaster.ui.business.correctmath.CorrectMathActivity;
import com.dorrevex.homeworkmaster.utils.Util;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CorrectMathFragment extends BaseFragment {

    private CommonRecycleViewAdapter<LineWordResult> adapter;

    private FragmentCorrectMathBinding binding;
    private int position;
    private String path;
    private String response;
    /**
     * Backing list for the adapter, changed in place and followed by notifyDataSetChanged; it is
     * final, so the adapter keeps the same reference.
     */
    private final List<LineWordResult> list = new ArrayList<>();
    /**
     * Both icons are decoded in onViewCreated before any image load can call markBitmap, which
     * draws them.
     */
    Bitmap errorBitmap = null;
    Bitmap answerBitmap = null;

    /**
     * Set before the list is filled in both result paths, so convert only binds rows once this
     * entity is non-null.
     */
    private CorrectMathEntity correctMathEntity;

    /**
     * requireArguments throws IllegalStateException when no arguments were set, so instances are
     * meant to come from newInstance.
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
        // The binding is kept and used for every later view access in this fragment.
        binding = FragmentCorrectMathBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_wrong);
        answerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_right);
        // convert renders the first word_content string through RichText when the list is present.
        // It picks the row icon from the imp_line_info entry at the same adapter position: a
        // total_score of 1 gives right_result, and any other value, for example 0, gives
        // error_result.
        adapter = new CommonRecycleViewAdapter<LineWordResult>(getContext(), R.layout.item_correct_math, list) {

            @Override
            public void convert(ViewHolderHelper holder, LineWordResult item) {
                if (item.word_content != null) {
                    RichText.from(item.word_content.get(0)).into((TextView) holder.getView(R.id.tv_content));
                }
                if (correctMathEntity.getITRResult().multi_line_info.imp_line_info.get(holder.getAdapterPosition()).total_score == 1) {
                    holder.setBackgroundRes(R.id.iv_icon, R.drawable.right_result);
                } else {
                    holder.setBackgroundRes(R.id.iv_icon, R.drawable.error_result);
                }
            }
        };
        binding.rvQuestion.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvQuestion.setAdapter(adapter);
        // The result sheet starts half expanded.
        BottomSheetBehavior.from(binding.bottomSheet).setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Next" finishes the whole host activity, not just this page.
                getLifecycleActivity().finish();
            }
        });

        // An empty or null response means no correction has been fetched yet, so the loaded bitmap
        // goes to quickly; otherwise the cached JSON is replayed without a network call.
        Glide.with(this).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                binding.ivImage.setImageBitmap(resource);
                if (StringUtils.isEmpty(response)) {
                    quickly(resource);
                } else {
                    correctMathEntity = GsonUtils.fromJson(response, CorrectMathEntity.class);
                    binding.ivImage.setImageBitmap(markBitmap(resource,correctMathEntity.getITRResult().multi_line_info.imp_line_info));
                    // The list field outlives the view, so clearing it keeps rows from doubling
                    // when the view is rebuilt and this branch runs again.
                    list.clear();
                    // Only the first recog_result entry supplies rows.
                    list.addAll(correctMathEntity.getITRResult().recog_result.get(0).line_word_result);
                    adapter.notifyDataSetChanged();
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
     * The VIP button is refreshed on every resume, so a membership change made while the fragment
     * was in the background shows up when the user returns to this page.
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
     * showScanLoading and hideScanLoading toggle the same four views in opposite directions: the
     * scanning overlay and the result area are never shown together.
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

    /**
     * Sends the local file at path as multipart field "file" with its own file name, plus the
     * channel meta-data value. The bitmap passed in is the one Glide delivered, and the marks are
     * drawn onto it.
     */
    private void quickly(Bitmap bitmap) {
        showScanLoading();
        String umengChannel = Util.getAppMetaData(getContext(), "UMENG_CHANNEL");
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        dealHttp(apiService.quickly(umengChannel, part), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // The response data is serialised back to JSON, so the very string that is cached,
                // parsed and passed to the activity is the same.
                String json = GsonUtils.toJson(data);
                // Kept in the arguments too, because the pager re-adds this same instance and
                // onCreate reads response from them again.
                response = json;
                requireArguments().putString("response", json);
                correctMathEntity = GsonUtils.fromJson(json, CorrectMathEntity.class);
                binding.ivImage.setImageBitmap(markBitmap(bitmap,correctMathEntity.getITRResult().multi_line_info.imp_line_info));
                list.addAll(correctMathEntity.getITRResult().recog_result.get(0).line_word_result);
                adapter.notifyDataSetChanged();
                // Only a CorrectMathActivity host is told about the new result, with this page's
                // position, the local path and the JSON.
                if (getLifecycleActivity() instanceof CorrectMathActivity) {
                    ((CorrectMathActivity) getLifecycleActivity()).notifyPendingAddHistoryDataChange(position, path, json);
                }
                hideScanLoading();
            }

            @Override
            public void onFail(String error) {
                // response stays empty on failure, so the next time the view is created a new
                // request is made.
                hideScanLoading();
                ToastUtils.show("速算批改失败");
            }
        });
    }

    /**
     * Draws directly onto src through Canvas(src) and returns that same object. Each icon's
     * top-left corner goes at (right_down_point_x, left_up_point_y), just right of the line's box
     * at its top edge; for a box whose right edge is 420 and top is 88, the icon starts at (420,
     * 88). If an exception occurs, it is printed and src is returned with whatever was already
     * drawn.
     */
    public Bitmap markBitmap(Bitmap src, List<ImpLineInfo> data) {
        try {
            int w = src.getWidth();
            int h = src.getHeight();
            // 创建画布
            Canvas canvas = new Canvas(src);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            for (ImpLineInfo dto : data) {
                if (dto.total_score == 1) {
                    canvas.drawBitmap(answerBitmap, dto.imp_line_rect.right_down_point_x, dto.imp_line_rect.left_up_point_y, paint);
                } else {
                    canvas.drawBitmap(errorBitmap, dto.imp_line_rect.right_down_point_x, dto.imp_line_rect.left_up_point_y, paint);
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
     * A null or empty response makes the new page request a correction when its image loads.
     */
    public static CorrectMathFragment newInstance(int position, String path,String response) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("response", response);
        bundle.putString("path", path);
        CorrectMathFragment fragment = new CorrectMathFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
