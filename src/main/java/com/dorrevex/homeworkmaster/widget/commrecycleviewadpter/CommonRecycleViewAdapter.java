/*
 * Binds a list of items to a RecyclerView using one row layout and leaves each subclass to fill a
 * row in convert. onCreateViewHolder inflates the layout through ViewHolderHelper.get and attaches
 * the click and long-click listeners once per holder. onBindViewHolder then passes the item at the
 * bound position to convert. Binding and clicks both read items from the caller's list by
 * reference, and an optional OnItemClickListener receives the tapped row's item and position.
 */
package com.dorrevex.homeworkmaster.widget.commrecycleviewadpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用的 RecyclerView 适配器：单一条目布局，子类在 convert 中绑定数据
 */
public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {
    protected Context mContext;
    protected int mLayoutId;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up here; the
     * RecyclerView still needs a notify call before it redraws.
     */
    protected List<T> mDatas;

    private OnItemClickListener<T> mOnItemClickListener;

    public CommonRecycleViewAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolderHelper onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final ViewHolderHelper viewHolder = ViewHolderHelper.get(mContext, parent, mLayoutId);
        setListener(parent, viewHolder);
        return viewHolder;
    }

    /**
     * 条目点击、长按回调（位置在点击时读取，数据变动后仍然正确）
     */
    protected void setListener(final ViewGroup parent, final ViewHolderHelper viewHolder) {
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    // A holder that is being removed or is not yet laid out has no adapter
                    // position, so the click is dropped instead of indexing the list with -1.
                    if (position == RecyclerView.NO_POSITION) return;
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });

        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return false;
                    // Its return value decides whether the long press counts as handled; with no
                    // listener it does not.
                    return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                }
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderHelper holder, int position) {
        convert(holder, mDatas.get(position));
    }

    public abstract void convert(ViewHolderHelper helper, T t);

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 取指定位置的数据
     */
    public T get(int position) {
        return mDatas.get(position);
    }
}
