/*
 * Maps a layout resource ID to the written binding for that layout, built around a view that is
 * already inflated. Only the single-view lookup is served: the multi-view overload, the tag lookup
 * and the variable-name conversion return null or 0, so this mapper answers for the listed layouts
 * alone. fragment_browse is not listed; FragmentBrowseBinding.inflate builds that binding
 * directly.
 */
package com.dranero.android.tapwiser.browse.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranero.android.tapwiser.beesEcuador.R;

import app.core.base.shared.databinding.BaseComboDetailsFragmentLayoutBinding;
import app.shared.base.main.databinding.BDayBrowseCellBinding;
import app.shared.base.main.databinding.CategoryCellBinding;
import app.shared.base.main.databinding.CategoryCellGradientBinding;
import app.shared.base.main.databinding.PromotionsLayoutBinding;
import app.shared.base.main.databinding.RecommendationCellBinding;
import app.ui.ids.common.databinding.RecyclerViewLayoutBinding;
import app.ui.ids.common.databinding.RefreshRecyclerviewBinding;
import app.ui.ids.common.databinding.ResourceCellBinding;
import app.ui.ids.databinding.WhatsHotLayoutBinding;
import core.app.base.main.databinding.MultiDiscountLayoutBinding;
import generated.app.base.shared.databinding.ProductOrderingFragmentBinding;
import generated.app.binding.holder.combo.ComboItemBinding;
import generated.app.layout.views.databinding.FilterNamesViewHolderBinding;

/**
 * The catalog screens' binding mapper: DataBindingUtil reaches it through the app's mapper, which
 * names this package as a feature, and gets the written binding of each of these layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each branch hands the component and view straight to the binding's constructor; the
        // order of the comparisons does not matter because each layout ID appears once.
        if (layoutId == R.layout.category_cell_layout) {
            return new CategoryCellBinding(component, view);
        } else if (layoutId == R.layout.category_cell_gradient_layout) {
            return new CategoryCellGradientBinding(component, view);
        } else if (layoutId == R.layout.b_day_browse_cell_layout) {
            return new BDayBrowseCellBinding(component, view);
        } else if (layoutId == R.layout.recommendation_cell_layout) {
            return new RecommendationCellBinding(component, view);
        } else if (layoutId == R.layout.promotions_layout) {
            return new PromotionsLayoutBinding(component, view);
        } else if (layoutId == R.layout.package_add_cell_layout) {
            // The one layout here whose binding lives in this package, built on CatalogBinding.
            return new PackageAddCellLayoutBinding(component, view);
        } else if (layoutId == R.layout.product_ordering_fragment) {
            return new ProductOrderingFragmentBinding(component, view);
        } else if (layoutId == R.layout.fragment_recyclerview_layout) {
            return new RecyclerViewLayoutBinding(component, view);
        } else if (layoutId == R.layout.fragment_refresh_recyclerview) {
            return new RefreshRecyclerviewBinding(component, view);
        } else if (layoutId == R.layout.resources_cell_layout) {
            return new ResourceCellBinding(component, view);
        } else if (layoutId == R.layout.whats_hot_layout) {
            return new WhatsHotLayoutBinding(component, view);
        } else if (layoutId == R.layout.multi_discount_layout) {
            return new MultiDiscountLayoutBinding(component, view);
        } else if (layoutId == R.layout.base_combo_details_fragment_layout) {
            return new BaseComboDetailsFragmentLayoutBinding(component, view);
        } else if (layoutId == R.layout.combo_item) {
            return new ComboItemBinding(component, view);
        } else if (layoutId == R.layout.filter_names_view_holder) {
            return new FilterNamesViewHolderBinding(component, view);
        }
        // Any other layout gets null, which tells the data binding runtime this mapper has no
        // binding for it.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views get no binding from this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means no layout is known for the tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No variable IDs are named by this mapper.
        return null;
    }
}
