package com.talrinex.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over the very list passed in (callers change it through getData()); item layouts come
 * from getItemViewLayoutResId and taps on an item go to the OnItemViewClickListener.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The caller's list itself, not a copy. Changes made through getData() show only after a
     * notify call.
     */
    private final List<T> mData;
    private OnItemViewClickListener<T> mOnItemViewClickListener;

    public BaseAdapter(List<T> data) {
        mData = data;
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener<T> listener) {
        mOnItemViewClickListener = listener;
    }

    protected abstract int getItemViewLayoutResId(int viewType);

    protected abstract VH getViewHolder(int viewType, View itemView);

    public abstract void onBindBaseViewHolder(VH holder, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent so its layout params apply, but not attached, because the
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemViewLayoutResId(viewType), parent, false);
        return getViewHolder(viewType, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Set before the subclass binds, so a listener the subclass puts on the item view wins.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemViewClickListener != null) {
                mOnItemViewClickListener.onClick(position, mData.get(position));
            }
        });
        // Subclass binding runs last, so it can replace the click listener set above.
        onBindBaseViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemViewClickListener<T> {
        void onClick(int position, T itemData);
    }
}
