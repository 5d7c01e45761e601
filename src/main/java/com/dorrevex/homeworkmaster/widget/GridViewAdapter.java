/*
 * Backs a grid of video thumbnails that the user can reorder, delete from and mark as selected.
 * hideView, swapView and showHideView together support dragging. hidePosition blanks one cell,
 * swapView moves an item and makes its new slot the blank one, and showHideView clears the blank.
 * The item whose path equals mVideoPath shows a selection mark. A delete tap removes the item only
 * while more than one remains, and then reports the tapped position to OnVideoDeleteListener in
 * either case.
 */
package com.dorrevex.homeworkmaster.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.ui.pickvideo.beans.VideoFile;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is held by reference, so removals and swaps here change it too.
     */
    private List<VideoFile> strList;
    /**
     * -1 means no cell is blanked.
     */
    private int hidePosition = -1;//隐藏的位置
    private String mVideoPath;
    public OnVideoDeleteListener onVideoDeleteListener;

    public GridViewAdapter(Context context, List<VideoFile> strList) {
        this.context = context;
        this.strList = strList;
    }

    @Override
    public int getCount() {
        return strList.size();
    }

    @Override
    public VideoFile getItem(int position) {
        return strList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The new holder is only kept when a view is inflated; a recycled view brings its own
        // holder through its tag.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mix_video, null);
            viewHolder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            viewHolder.iv_video_thumb = (ImageView) convertView.findViewById(R.id.iv_video_thumb);
            viewHolder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //隐藏的item不显示
        if (position != hidePosition) {
            viewHolder.iv_video_thumb.setVisibility(View.VISIBLE);
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
            Glide.with(context).load(strList.get(position).getPath()).into(viewHolder.iv_video_thumb);
            // Selection is by path equality; while mVideoPath is null, equals returns false and no
            // cell shows the mark.
            if (strList.get(position).getPath().equals(mVideoPath)) {
                viewHolder.iv_select.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_select.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.iv_video_thumb.setVisibility(View.INVISIBLE);
            viewHolder.iv_delete.setVisibility(View.INVISIBLE);
            viewHolder.iv_select.setVisibility(View.INVISIBLE);
        }
        // The listener is set again on each bind so that it captures this call's position.
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last remaining video is never removed, but the listener still fires with its
                // position.
                if (strList.size() > 1)
                    removeView(position);
                if (onVideoDeleteListener != null) {
                    onVideoDeleteListener.videoDelete(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView iv_delete;
        ImageView iv_video_thumb;
        ImageView iv_select;
    }

    public void setSelectVideo(String path) {
        mVideoPath = path;
    }

    //隐藏view
    public void hideView(int pos) {
        hidePosition = pos;
        notifyDataSetChanged();
    }

    //显示隐藏的view
    public void showHideView() {
        hidePosition = -1;
        notifyDataSetChanged();
    }

    //删除特定的view
    public void removeView(int pos) {
        strList.remove(pos);
        notifyDataSetChanged();
    }

    //拖拽交换view
    public void swapView(int draggedPos, int destPos) {
        //从前向后拖动，其他item项前移
        if (draggedPos < destPos) {
            // Forward drag: a second reference is inserted after destPos first, then the original
            // at draggedPos is removed, which shifts the rest back one slot. E.g. [A,B,C,D] moving
            // 0 to 2 goes [A,B,C,A,D], then [B,C,A,D].
            strList.add(destPos + 1, getItem(draggedPos));
            strList.remove(draggedPos);
        }
        //从后向前拖动，其他item项后移
        else if (draggedPos > destPos) {
            // Backward drag: inserting at destPos pushes the original one slot right, hence the
            // removal at draggedPos + 1. E.g. [A,B,C,D] moving 3 to 1 goes [A,D,B,C,D], then
            // [A,D,B,C].
            strList.add(destPos, getItem(draggedPos));
            strList.remove(draggedPos + 1);
        }
        // The moved item now sits at destPos, so that cell becomes the blank one. Equal positions
        // leave the list unchanged.
        hidePosition = destPos;
        notifyDataSetChanged();
    }


    /**
     * Called after any delete tap with the tapped position, whether or not the item was removed.
     */
    public interface OnVideoDeleteListener {
        void videoDelete(int position);
    }

    public void setOnVideoDeleteListener(OnVideoDeleteListener onVideoDeleteListener) {
        this.onVideoDeleteListener = onVideoDeleteListener;
    }
}
