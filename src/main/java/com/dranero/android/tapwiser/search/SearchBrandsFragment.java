/*
 * Lists the stored Brand records whose name contains the search text, ignoring case, and opens a
 * brand's products in a FragmentDialog when its row is tapped. The parent screen calls search with
 * each new text. Until the view exists, that text is only kept in pendingText, and onCreateView
 * replays it once the adapter is built. The anonymous adapter reads the brands field directly, and
 * search refills that same list in place.
 */
package com.dranero.android.tapwiser.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.productOrdering.BrandProductAddFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.navigation.FragmentDialog;

/** The brands tab of the search: stored brands whose name holds the text; a tap opens the brand's products. */
public class SearchBrandsFragment extends BaseFragment {

    /**
     * The rows the adapter shows. search clears and refills this very list instead of replacing
     * it, so the adapter built in onCreateView keeps reading the current matches.
     */
    private final List<Brand> brands = new ArrayList<>();
    /**
     * Null until onCreateView runs, and search takes that as the sign that there is no view to
     * update yet.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView emptyView;
    /**
     * The last text asked for, which onCreateView replays. It starts empty, so a first view shows
     * no rows and no empty notice.
     */
    private String pendingText = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TapApplication.getAppComponent().injectSearchBrandsFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search_results, container, false);
        RecyclerView list = root.findViewById(R.id.search_results);
        emptyView = root.findViewById(R.id.empty_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The platform's one-line row layout has a TextView as its root, which is why
                // onBindViewHolder casts itemView straight to TextView.
                View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the
                // row.
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Brand brand = brands.get(position);
                ((TextView) holder.itemView).setText(brand.getName());
                // The listener is set again on every bind because rows are reused for other
                // positions. The brand is captured per bind, so a tap opens the brand the row
                // shows now. The row's context has to be a FragmentActivity for the cast to hold.
                holder.itemView.setOnClickListener(v -> new FragmentDialog(BrandProductAddFragment.newInstance(brand.getBrandID(), null))
                        .withActivity((FragmentActivity) v.getContext()).show());
            }

            @Override
            public int getItemCount() {
                return brands.size();
            }
        };
        list.setAdapter(adapter);
        // Replays text that arrived while the view did not exist. For example, if the parent
        // called search("cer") before this point, adapter was null then, and the rows are only
        // filled here.
        search(pendingText);
        return root;
    }

    public void search(String text) {
        pendingText = text;
        // Without an adapter there is also no emptyView yet, so only the text is kept.
        if (adapter == null) {
            return;
        }
        brands.clear();
        // An empty text leaves the list empty instead of matching every brand, since every name
        // contains "".
        if (!text.isEmpty()) {
            // Lowercased once here because contains lowercases only the name. Locale.ROOT keeps
            // matching independent of the device language.
            String wanted = text.toLowerCase(Locale.ROOT);
            // Every search reads all Brand records from the Realm again, and matches keep the
            // order the query returns.
            for (Brand brand : getRealm().findAll(Brand.class)) {
                if (SearchProductsFragment.contains(brand.getName(), wanted)) {
                    brands.add(brand);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The notice shows only when a non-empty text matched nothing. For example, "" gives GONE,
        // and "xyz" with no matching brand gives VISIBLE.
        emptyView.setVisibility(brands.isEmpty() && !text.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
