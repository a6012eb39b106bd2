package shared.app.base.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranero.android.tapwiser.beesEcuador.R;

/**
 * Binding of layout master_activity: its views by id; the layout binds no variables.
 */
public class MasterActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.view.View debugDrawer;
    @NonNull
    public final android.view.View navigationDrawer;

    private MasterActivityBinding(@NonNull View root) {
        super((Object) null, root, 0);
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

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
