/*
 * Inflates a drawer menu cell and looks up its seven views once, keeping them in final fields for
 * the caller to fill or toggle. The constructor is private, so instances come only from the two
 * inflate methods. It passes no binding component to the parent.
 */
package lib.app.base.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/**
 * Binding of layout drawer_cell_layout: its views by id; the layout binds no variables.
 */
public class DrawerCellLayoutBinding extends CatalogBinding {
    @NonNull
    public final android.widget.ImageView menuIcon;
    @NonNull
    public final android.widget.TextView menuTitle;
    @NonNull
    public final android.view.View badge;
    @NonNull
    public final android.view.View secondaryIndicator;
    @NonNull
    public final android.widget.TextView watchListTooltip;
    @NonNull
    public final android.view.View newWatchListIcon;
    @NonNull
    public final android.view.View myAccountIndicator;

    private DrawerCellLayoutBinding(@NonNull View root) {
        super(null, root);
        this.menuIcon = root.findViewById(R.id.menu_icon);
        this.menuTitle = root.findViewById(R.id.menu_title);
        this.badge = root.findViewById(R.id.badge);
        this.secondaryIndicator = root.findViewById(R.id.secondary_indicator);
        this.watchListTooltip = root.findViewById(R.id.watch_list_tooltip);
        this.newWatchListIcon = root.findViewById(R.id.new_watch_list_icon);
        this.myAccountIndicator = root.findViewById(R.id.my_account_indicator);
    }

    /**
     * Passing the parent lets the inflater resolve the root's layout parameters against it;
     * attachToRoot decides whether the cell is added to that parent at once.
     */
    @NonNull
    public static DrawerCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new DrawerCellLayoutBinding(inflater.inflate(R.layout.drawer_cell_layout, root, attachToRoot));
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from
     * the file; whoever adds the cell supplies them.
     */
    @NonNull
    public static DrawerCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return new DrawerCellLayoutBinding(inflater.inflate(R.layout.drawer_cell_layout, null, false));
    }
}
