/*
 * Holds direct references to the truck image, badge container and badge text views, looked up once
 * when the binding is constructed.
 */
package gen.app.base.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of truck_view_layout: the toolbar truck with its badge */
public class TruckViewLayoutBinding extends CatalogBinding {

    public final ImageView truckImage;
    public final FrameLayout badgeLayout;
    public final TextView badgeText;

    /**
     * The lookups run after the CatalogBinding constructor. findViewById returns null for an id
     * that is absent from root's view tree.
     */
    public TruckViewLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        truckImage = root.findViewById(R.id.truckImage);
        badgeLayout = root.findViewById(R.id.badgeLayout);
        badgeText = root.findViewById(R.id.badgeText);
    }
}
