/*
 * Wraps a generated binding as a RecyclerView holder, so adapters reach typed views through
 * getBinding instead of findViewById.
 */
package com.dorrevex.homeworkmaster.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 持有一个ViewBinding的列表ViewHolder
 */
public class ViewBindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    private final VB binding;

    public ViewBindingHolder(@NonNull VB binding) {
        // The binding's root becomes the holder's itemView.
        super(binding.getRoot());
        this.binding = binding;
    }

    public VB getBinding() {
        return binding;
    }
}
