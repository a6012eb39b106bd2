package com.tumblr.bookends;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Tumblr's Bookends adapter wrapper, which no registry serves here: it wraps a
 * RecyclerView adapter (so header and footer rows can sit around it) and shows the wrapped
 * adapter's rows; the app adds no headers or footers, so only the wrapping is here.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Bookends<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final T wrapped;

    public Bookends(T wrapped) {
        this.wrapped = wrapped;
    }

    public T getWrappedAdapter() {
        return wrapped;
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }
}
