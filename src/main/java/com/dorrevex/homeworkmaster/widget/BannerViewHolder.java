/*
 * Supplies one page of an MZBanner carousel showing an advertisement image. createView inflates
 * the item layout and keeps its ImageView, and onBind has Glide load the entry's img URL into that
 * same view.
 */
package com.dorrevex.homeworkmaster.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrevex.homeworkmaster.databinding.BannerItemBinding;
import com.dorrevex.homeworkmaster.http.Entity.AdEntity;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 广告弹窗轮播的一页：一张图片，由Glide加载广告图
 */
public class BannerViewHolder implements MZViewHolder<AdEntity.AdvertisingListDTO> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        BannerItemBinding binding = BannerItemBinding.inflate(LayoutInflater.from(context));
        // Kept in a field for onBind, which relies on createView having already run on this
        // holder.
        mImageView = binding.bannerImage;
        return binding.getRoot();
    }

    @Override
    public void onBind(Context context, int position, AdEntity.AdvertisingListDTO data) {
        Glide.with(context).load(data.getImg()).into(mImageView);
    }
}
