/*
 * Gives grid items equal gaps between columns and between rows, with nothing on the outer edges,
 * by setting each item's offsets from its column.
 */
package com.dorrevex.homeworkmaster.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：只在条目之间留空，四周不留
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 列间距（px）
     */
    private final int horizontalSpace;
    /**
     * 行间距（px）
     */
    private final int verticalSpace;

    public GridDividerItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed or is not yet bound has no adapter position and gets no
        // offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Layout managers other than a grid count as one column: no side offsets, only a top gap
        // below the first item.
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // The column counts every item as taking one span.
        int column = position % spanCount;
        // 每列分到的宽度相同：左边 column * space / spanCount，右边补齐剩余部分
        outRect.left = column * horizontalSpace / spanCount;
        // Example with 3 columns and 30 px: column 0 gets left 0 and right 20, column 1 gets 10
        // and 10, and column 2 gets 20 and 0, so every item gives up 20 px and each gap between
        // items is 30.
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // 第一行以下的条目顶部留出行间距
        if (position >= spanCount) {
            outRect.top = verticalSpace;
        }
    }
}
