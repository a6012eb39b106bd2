/*
 * Shows a list of trends as one RecyclerView item. The adapter always reports a single item, and
 * its holder fills one inflated layout with a title and one TextView per trend. setTrends stores
 * the list that populateTrends reads on each bind, so the list must be set before the row is
 * bound. Each trend's brand is looked up through the repository and data session given to the
 * constructor, and the brand name is bolded above the description as HTML. Trends whose brand
 * lookup throws RealmObjectNotFoundException are logged and skipped.
 */
package com.dranero.android.tapwiser.tapresources.trends;

import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Trend;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;
import com.dranero.android.tapwiser.util.ErrorLogger;
import com.dranero.android.tapwiser.util.StringUtils2;

import app.ui.ids.databinding.WhatsHotLayoutBinding;

import java.util.List;

public class TrendsAdapter extends RecyclerView.Adapter<TrendsAdapter.TrendsViewHolder> {

    private final DataSession                    realmProvider;
    private final ItemRepository                 brandRepository;
    /**
     * Read in full on every bind; setTrends replaces it as a whole.
     */
    private       List<Trend> trends;

    public TrendsAdapter(DataSession tapRealmProvider, ItemRepository brandRepository, EcommerceTracker ecommerceTracker) {
        this.realmProvider = tapRealmProvider;
        this.brandRepository = brandRepository;
    }

    @Override
    public void onBindViewHolder(TrendsViewHolder holder, int position) {
        holder.populateTrends();
    }

    @Override
    public TrendsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WhatsHotLayoutBinding whatsHotLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.whats_hot_layout, parent, false);
        return new TrendsViewHolder(whatsHotLayoutBinding);
    }

    public void setTrends(List<Trend> trends) {
        this.trends = trends;
    }

    @Override
    public int getItemCount() {
        // One item holds all the trends, so the size of the list never changes this count.
        return 1;
    }

    public class TrendsViewHolder extends RecyclerView.ViewHolder {

        WhatsHotLayoutBinding binding;

        public TrendsViewHolder(WhatsHotLayoutBinding view) {
            super(view.getRoot());
            binding = view;
        }

        public void populateTrends() {
            LinearLayout rootLayout = (LinearLayout) binding.getRoot();
            // keep the title view, drop previously added trend rows
            if (rootLayout.getChildCount() > 1) {
                // The holder's layout is reused across binds. Without this removal, each bind
                // would add another copy of the trend rows.
                rootLayout.removeViews(1, rootLayout.getChildCount() - 1);
            }

            binding.title.setText(ResourceStrings.getString(R.string.trends_whatsHotInYourArea));

            int margin = TapApplication.dpToPx(16);
            // One-based count of the rows actually added. It is used only to leave the top padding
            // off the first row.
            int size = 1;
            for (Trend trend : trends) {
                TextView trendsDescriptionView = new TextView(rootLayout.getContext());
                try {
                    Brand brand = trend.getBrand(brandRepository, realmProvider);
                    // An empty description still produces a row, just with no text set.
                    if (StringUtils2.isNotEmpty(trend.getTrendDescription())) {
                        // If the description contains the brand name, the name is replaced by the
                        // bold name, a line break and an opening font tag, and one closing tag is
                        // appended. For brand Pilsen and "Pilsen is up" this gives
                        // "<b>Pilsen</b><br><font ...> is up</font>". Otherwise the bold name and
                        // a break are put in front of the whole description.
                        String description = trend.getTrendDescription().contains(brand.getName()) ? trend.getTrendDescription().replace(brand.getName(), "<b>" + brand.getName() + "</b><br><font color='#666666'>") + "</font>"
                                : "<b>" + brand.getName() + " </b><br><font color='#666666'>" + trend.getTrendDescription() + "</font>";
                        Spanned trendText = Html.fromHtml(description);
                        trendsDescriptionView.setText(trendText);
                    }
                    trendsDescriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    trendsDescriptionView.setTextColor(rootLayout.getResources().getColor(R.color.grey01));
                    // Rows after the first get top padding to space them apart. The first row sits
                    // directly under the title.
                    if (size != 1) {
                        trendsDescriptionView.setPadding(margin, margin, margin, 0);
                    } else {
                        trendsDescriptionView.setPadding(margin, 0, margin, 0);
                    }
                    trendsDescriptionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    rootLayout.addView(trendsDescriptionView);
                    // Incremented only after addView, so a skipped trend does not shift which row
                    // counts as the first.
                    size++;
                } catch (RealmObjectNotFoundException e) {
                    // A missing brand drops only this trend, and the loop goes on with the rest.
                    ErrorLogger.log(e);
                }
            }
        }
    }
}
