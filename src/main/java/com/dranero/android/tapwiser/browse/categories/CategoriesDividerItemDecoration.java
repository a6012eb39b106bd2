package com.dranero.android.tapwiser.browse.categories;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The divider between the rows of the browse and category lists; setDrawable replaces the
 * platform's default divider.
 */
public class CategoriesDividerItemDecoration extends DividerItemDecoration {

    public CategoriesDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
