/*
 * Inflates fragment_menu and keeps eleven of its views in fields, found by id under the view that
 * inflation returns. It looks up the same ids as BeesMenuBinding plus account_info_label and
 * logout. Construction is private: the three-argument inflate forwards parent and attach flag to
 * LayoutInflater, and the one-argument form inflates detached with no parent.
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
 * Binding of layout fragment_menu: its views by id; the layout binds no variables.
 */
public class MenuBinding extends CatalogBinding {
    @NonNull
    public final android.widget.LinearLayout accountButton;
    @NonNull
    public final android.widget.TextView accountInfo;
    @NonNull
    public final android.widget.TextView accountInfoLabel;
    @NonNull
    public final android.widget.TextView customerId;
    @NonNull
    public final android.widget.TextView customerIdLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView drawerArrow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView drawerRecyclerview;
    @NonNull
    public final android.widget.Button logout;
    @NonNull
    public final android.widget.TextView repInfo;
    @NonNull
    public final android.widget.TextView repInfoLabel;
    @NonNull
    public final android.widget.LinearLayout repoInfoCell;

    /**
     * With attachToRoot true, root is the parent, so an id shared with another view already in
     * that parent may resolve to that view instead.
     */
    private MenuBinding(@NonNull View root) {
        super(null, root);
        this.accountButton = root.findViewById(R.id.account_button);
        this.accountInfo = root.findViewById(R.id.account_info);
        this.accountInfoLabel = root.findViewById(R.id.account_info_label);
        this.customerId = root.findViewById(R.id.customer_id);
        this.customerIdLabel = root.findViewById(R.id.customer_id_label);
        this.drawerArrow = root.findViewById(R.id.drawer_arrow);
        this.drawerRecyclerview = root.findViewById(R.id.drawer_recyclerview);
        this.logout = root.findViewById(R.id.logout);
        this.repInfo = root.findViewById(R.id.rep_info);
        this.repInfoLabel = root.findViewById(R.id.rep_info_label);
        this.repoInfoCell = root.findViewById(R.id.repo_info_cell);
    }

    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new MenuBinding(inflater.inflate(R.layout.fragment_menu, root, attachToRoot));
    }

    /**
     * Without a parent, the layout root's layout_ attributes produce no layout params until the
     * view is added somewhere.
     */
    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
        return new MenuBinding(inflater.inflate(R.layout.fragment_menu, null, false));
    }
}
