/*
 * Wraps the recommendation cell and exposes its RecommenderView, found by id under the root once
 * during construction. A root without that id leaves the field null.
 */
package app.shared.base.main.databinding;

import android.view.View;

import com.dranero.android.beerrecommender.ui.cell.RecommenderView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of recommendation_cell_layout: the recommender's cell. */
public class RecommendationCellBinding extends CatalogBinding {

    public final RecommenderView recommenderView;

    public RecommendationCellBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        recommenderView = root.findViewById(R.id.recommenderView);
    }
}
