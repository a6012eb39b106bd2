/*
 * Wraps the promotions view and keeps the carousel pager and the page indicator, each found once
 * by id under the root.
 */
package app.shared.base.main.databinding;

import android.view.View;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.AutoScrollViewPager;
import com.dranero.android.tapwiser.browse.PageIndicator;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of promotions_layout: the promotion carousel and its page indicator. */
public class PromotionsLayoutBinding extends CatalogBinding {

    public final AutoScrollViewPager carousel;
    public final PageIndicator indicator;

    /**
     * The constructor only looks the two views up; it does not connect the indicator to the pager.
     */
    public PromotionsLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        carousel = root.findViewById(R.id.carousel);
        indicator = root.findViewById(R.id.indicator);
    }
}
