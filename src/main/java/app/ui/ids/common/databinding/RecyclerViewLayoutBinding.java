/*
 * Wraps the list layout and keeps only its RecyclerView, found by id under the root in the
 * constructor; other views in the layout have no field.
 */
package app.ui.ids.common.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_recyclerview_layout: a toolbar over one list. */
public class RecyclerViewLayoutBinding extends CatalogBinding {

    public final RecyclerView recyclerView;

    public RecyclerViewLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
