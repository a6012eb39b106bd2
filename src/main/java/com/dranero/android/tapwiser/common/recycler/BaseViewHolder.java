package com.dranero.android.tapwiser.common.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the app's lists: its adapter asks it to show the item at a position.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(int position) {
    }

    /**
     * The name some lists ask a row to show its position by.
     */
    public void bindPosition(int position) {
        bind(position);
    }
}
