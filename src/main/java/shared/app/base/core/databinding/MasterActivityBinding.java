/*
 * Inflates master_activity and keeps three of its views, looked up by id under the view that
 * inflation returns. Instances come only from the two inflate factories, which differ only in
 * passing a parent and attach flag to LayoutInflater.
 */
package shared.app.base.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/**
 * Binding of layout master_activity: its views by id; the layout binds no variables.
 */
public class MasterActivityBinding extends CatalogBinding {
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.view.View debugDrawer;
    @NonNull
    public final android.view.View navigationDrawer;

    /**
     * The drawer layout field is read from id my_drawer_layout; the two drawers are typed as plain
     * View, so callers cast them to use anything specific.
     */
    private MasterActivityBinding(@NonNull View root) {
        super(null, root);
        this.drawerLayout = root.findViewById(R.id.my_drawer_layout);
        this.debugDrawer = root.findViewById(R.id.debug_drawer);
        this.navigationDrawer = root.findViewById(R.id.navigation_drawer);
    }

    @NonNull
    public static MasterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new MasterActivityBinding(inflater.inflate(R.layout.master_activity, root, attachToRoot));
    }

    @NonNull
    public static MasterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return new MasterActivityBinding(inflater.inflate(R.layout.master_activity, null, false));
    }
}
