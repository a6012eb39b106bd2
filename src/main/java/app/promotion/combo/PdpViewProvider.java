/*
 * Gives the PDP library two app views: a recommender view, after pointing the recommender at the
 * current account and product, and a new truck view.
 */
package app.promotion.combo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dranero.android.pdp.core.repository.CustomViewProvider;
import com.dranero.android.tapwiser.app.recommender.RecommenderHelper;
import com.dranero.android.tapwiser.app.recommender.RecommenderViewFactory;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.mytruck.TruckView;

public class PdpViewProvider implements CustomViewProvider {

    @Override
    public FrameLayout createRecommenderView(Context context, String productId) {
        // A current account must exist, since its customer id is read directly. The recommender is
        // configured before the view is built from the pdp_recommender_view XML.
        RecommenderHelper.configurePdpRecommendations(BaseUserHandler.getCurrentAccount().getCustID(), productId);
        return RecommenderViewFactory.Companion.createView(context, context.getResources().getXml(R.xml.pdp_recommender_view));
    }

    @Override
    public View createTruckView(Context context) {
        return new TruckView(context);
    }
}
