/*
 * Holds typed references to the truck screen's views, each looked up once in the constructor by id
 * under the given root view. The unavailable-items banner, the scrolling content and the empty
 * state are each wrapped in their own binding class. Each of these is built from the same binding
 * component and the sub-view found at its id, so callers reach the inner views through those
 * nested objects.
 */
package bees.android.core.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_mytruck_layout: the truck screen */
public class MyTruckBinding extends CatalogBinding {

    public final LinearLayout mainContainer;
    public final TextView comboValidationMessage;
    public final TruckUnavailableBannerBinding unavailableEmptyBanner;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MyTruckContentBinding content;
    public final Button submitOrderButton;
    public final TruckEmptyViewBinding emptyView;
    public final LinearLayout progressContainer;
    public final TextView progressText;
    public final ProgressBar progressBar;
    public final View overlayView;

    /**
     * Every lookup runs here, after the superclass gets the same component and root. findViewById
     * yields null for an id the layout lacks, leaving that field null, while a nested binding
     * would be handed a null root.
     */
    public MyTruckBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        mainContainer = root.findViewById(R.id.mainContainer);
        comboValidationMessage = root.findViewById(R.id.comboValidationMessage);
        unavailableEmptyBanner = new TruckUnavailableBannerBinding(bindingComponent, root.findViewById(R.id.unavailableEmptyBanner));
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        content = new MyTruckContentBinding(bindingComponent, root.findViewById(R.id.content));
        submitOrderButton = root.findViewById(R.id.submitOrderButton);
        emptyView = new TruckEmptyViewBinding(bindingComponent, root.findViewById(R.id.emptyView));
        progressContainer = root.findViewById(R.id.progressContainer);
        progressText = root.findViewById(R.id.progressText);
        progressBar = root.findViewById(R.id.progressBar);
        overlayView = root.findViewById(R.id.overlayView);
    }
}
