package app.ui.ids.databinding;

import android.view.View;
import android.widget.TextView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of whats_hot_layout: the trends box, its title first, the trend rows after it. */
public class WhatsHotLayoutBinding extends CatalogBinding {

    public final TextView title;

    public WhatsHotLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        title = root.findViewById(R.id.title);
    }
}
