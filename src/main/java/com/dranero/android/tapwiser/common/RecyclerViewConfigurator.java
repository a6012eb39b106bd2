/*
 * Sets up a RecyclerView as a vertical linear list and adds a row divider whose kind depends on
 * the isV3Beta flag. setupBrowseList always uses CategoriesDividerItemDecoration, while
 * setupLinearList chooses between the stock DividerItemDecoration and DividerItemDecoration2. Both
 * methods append a decoration rather than replace one, so calling either twice on the same view
 * draws two dividers.
 */
package com.dranero.android.tapwiser.common;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.categories.CategoriesDividerItemDecoration;
import com.dranero.android.tapwiser.views.DividerItemDecoration2;

import java.util.Objects;

public class RecyclerViewConfigurator {

    public static void setupLinearList(RecyclerView recyclerView, boolean isV3Beta) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The beta branch uses the browse_list_divider drawable; requireNonNull throws a
        // NullPointerException if it cannot be loaded, rather than adding a divider with no
        // drawable.
        if (isV3Beta) {
            Context context = recyclerView.getContext();
            DividerItemDecoration dividerItemDecoration =
                    new DividerItemDecoration(
                            context, linearLayoutManager.getOrientation());
            dividerItemDecoration.setDrawable(
                    Objects.requireNonNull(
                            ContextCompat.getDrawable(context, R.drawable.browse_list_divider)));

            recyclerView.addItemDecoration(dividerItemDecoration);
        } else {
            // The other branch asks for a 1 dp divider, passed through TapApplication.dpToPx to
            // get pixels.
            recyclerView.addItemDecoration(new DividerItemDecoration2(recyclerView.getContext(), TapApplication.dpToPx(1)));
        }
    }

    public static void setupBrowseList(RecyclerView recyclerView, boolean isV3Beta) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        if (isV3Beta) {
            Context context = recyclerView.getContext();
            CategoriesDividerItemDecoration dividerItemDecoration =
                    new CategoriesDividerItemDecoration(
                            context, linearLayoutManager.getOrientation());
            dividerItemDecoration.setDrawable(
                    Objects.requireNonNull(
                            ContextCompat.getDrawable(context, R.drawable.browse_list_divider)));

            recyclerView.addItemDecoration(dividerItemDecoration);
        } else {
            // Without the beta flag the same decoration class is used, but no drawable is set on
            // it.
            recyclerView.addItemDecoration(new CategoriesDividerItemDecoration(
                    recyclerView.getContext(), linearLayoutManager.getOrientation()));
        }
    }
}
