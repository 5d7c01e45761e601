/*
 * Shows one photo as a crop page inside MultiplePhotoEditActivity's pager. The path arrives
 * through the arguments set by newInstance, Glide loads it as a bitmap into the ivPhoto preview,
 * and every crop the view reports is passed with that path to the host's setQuestRect, which
 * commit later reads.
 */
package com.dorrevex.homeworkmaster.ui.camera;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrevex.homeworkmaster.databinding.PhotoEditMultipleFragmentBinding;

public class MultiplePhotoEditFragment extends Fragment {

    private PhotoEditMultipleFragmentBinding binding;

    private String photoPath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the arguments from newInstance; a null path throws at creation.
        photoPath = getArguments().getString("photoPath");

        if (photoPath == null) {
            throw new IllegalArgumentException("photoPath is null");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PhotoEditMultipleFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads into a CustomTarget so the raw bitmap goes to setPreviewBitmap; clearing the load
        // leaves the view unchanged.
        Glide.with(this)
                .asBitmap()
                .load(photoPath)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        binding.ivPhoto.setPreviewBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
        // The cast requires this fragment to be hosted by MultiplePhotoEditActivity; crop edges
        // are passed on unchanged and keyed by this page's path.
        binding.ivPhoto.setOnCropListener((left, top, right, bottom) -> ((MultiplePhotoEditActivity) requireActivity()).setQuestRect(photoPath, left, top, right, bottom));
    }

    /**
     * Stores the path under the "photoPath" key that onCreate reads back.
     */
    public static MultiplePhotoEditFragment newInstance(String photoPath) {

        Bundle args = new Bundle();
        args.putString("photoPath", photoPath);

        MultiplePhotoEditFragment fragment = new MultiplePhotoEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
