/*
 * Holds the two views of My Account's screen, looked up once by id when the binding is built over
 * the root view.
 */
package app.lib.core.base.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;
import com.dranero.android.tapwiser.myAccount.SlidingTabLayout;

/** Binding of fragment_my_account: the tab strip and the pager of My Account's tabs. */
public class FragmentMyAccountBinding extends CatalogBinding {

    public final SlidingTabLayout slidingTabs;
    public final ViewPager viewPager;

    public FragmentMyAccountBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup searches the root's view tree; a layout without that id leaves the field
        // null.
        slidingTabs = root.findViewById(R.id.my_account_sliding_tabs);
        viewPager = root.findViewById(R.id.my_account_view_pager);
    }
}
