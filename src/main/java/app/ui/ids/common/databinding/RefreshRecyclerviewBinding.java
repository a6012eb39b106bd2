/*
 * Wraps the refresh layout. It keeps the swipe container and the list directly, and the
 * no-connection part as a nested binding built from that part's own view.
 */
package app.ui.ids.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_refresh_recyclerview: a pull-to-refresh list and its no-connection view. */
public class RefreshRecyclerviewBinding extends CatalogBinding {

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final NoInternetView noInternetView;

    public RefreshRecyclerviewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        // The layout needs a view with id noInternetView: it becomes the nested binding's root,
        // and messageText is searched only beneath it.
        noInternetView = new NoInternetView(bindingComponent, root.findViewById(R.id.noInternetView));
    }

    /** The no-connection view and its message. */
    public static class NoInternetView extends CatalogBinding {
        public final TextView messageText;

        /**
         * Package-private, so only bindings in this package can build it.
         */
        NoInternetView(Object bindingComponent, View root) {
            super(bindingComponent, root);
            messageText = root.findViewById(R.id.messageText);
        }
    }
}
