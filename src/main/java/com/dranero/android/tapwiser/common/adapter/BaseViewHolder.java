package com.dranero.android.tapwiser.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that binds itself to its adapter position: adapters call bind (or bindPosition,
 * which binds by default) from onBindViewHolder.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(int position) {
    }

    public void bindPosition(int position) {
        bind(position);
    }
}
