/*
 * Shows the stored Items that are not hidden and whose name or brand name contains the search
 * text, ignoring case, using a ProductOrdering adapter from the injected factory. As in the brands
 * tab, search keeps the text in pendingText and queries only once the adapter exists. find does
 * the Realm query, and the static contains is the case-insensitive test that SearchBrandsFragment
 * reuses.
 */
package com.dranero.android.tapwiser.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.productOrdering.ProductOrdering;
import com.dranero.android.tapwiser.productOrdering.ProductOrderingFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The products tab of the search: stored, visible items whose name or brand holds the text. */
public class SearchProductsFragment extends BaseFragment {

    /**
     * Set by the injection in onCreate, and it must be set before onCreateView calls create on it.
     */
    ProductOrderingFactory productAdapterFactory;
    private ProductOrdering adapter;
    private TextView emptyView;
    private String pendingText = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TapApplication.getAppComponent().injectSearchProductsFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search_results, container, false);
        RecyclerView list = root.findViewById(R.id.search_results);
        emptyView = root.findViewById(R.id.empty_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made for each view built, and search hands it the matches through
        // setItems.
        adapter = productAdapterFactory.create(this, null, "Search");
        list.setAdapter(adapter);
        // Replays text that the parent passed before the view existed.
        search(pendingText);
        return root;
    }

    public void search(String text) {
        pendingText = text;
        // No adapter also means no emptyView yet, so only the text is kept for onCreateView.
        if (adapter == null) {
            return;
        }
        List<Item> found = find(text);
        adapter.setItems(found);
        // setItems is followed by a full notify because the set of matches can change completely
        // between keystrokes.
        adapter.notifyDataSetChanged();
        // The notice shows only when a non-empty text found nothing, the same rule as in the
        // brands tab.
        emptyView.setVisibility(found.isEmpty() && !text.isEmpty() ? View.VISIBLE : View.GONE);
    }

    List<Item> find(String text) {
        List<Item> found = new ArrayList<>();
        // An empty text returns no items rather than every item.
        if (text.isEmpty()) {
            return found;
        }
        String wanted = text.toLowerCase(Locale.ROOT);
        for (Item item : getRealm().findAll(Item.class)) {
            // A hidden item is left out even when it matches. Otherwise an item matches by its
            // name or by its brand's name; for example, "pils" finds an item named "Pilsener".
            if (item.isNotHidden() && (contains(item.getValidName(), wanted) || contains(item.getValidBrandName(), wanted))) {
                found.add(item);
            }
        }
        return found;
    }

    static boolean contains(String value, String wanted) {
        // A null value never matches. Only value is lowercased, so wanted must already be
        // lowercase: contains("Cerveza", "Cer") is false, while contains("Cerveza", "cer") is
        // true.
        return value != null && value.toLowerCase(Locale.ROOT).contains(wanted);
    }
}
