/*
 * Hosts the search screen: a text field, two tabs, and a container that shows one child fragment
 * at a time, products or brands. Every text change and every tab switch ends in search(), which
 * trims the field's text and passes it only to the child currently shown, so the hidden tab is
 * refreshed when it is selected again. The two children are created once in postViewCreation and
 * kept, together with showingBrands, in the fragment instance. Because of that, a rebuilt view
 * reselects the same tab and reuses the same children.
 */
package com.dranero.android.tapwiser.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.handlers.DataReconciler;
import com.dranero.android.tapwiser.handlers.DataSifter;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.google.android.material.tabs.TabLayout;

/**
 * The search screen: a search field over two tabs, products and brands; each keystroke searches
 * the tab shown.
 */
public class SearchParentFragment extends ScreenFragment implements Sentinel {

    DataReconciler dataReconciler;
    DataSifter dataSifter;
    ItemHelper itemHelper;

    private EditText searchField;
    /**
     * Created once and reused, so each child keeps its own pendingText and state across tab
     * switches and view rebuilds.
     */
    private SearchProductsFragment productsFragment;
    private SearchBrandsFragment brandsFragment;
    /**
     * True while the brands tab is current. It lives in the fragment, not the view, so
     * onCreateView and postViewCreation can restore the tab on a new view.
     */
    private boolean showingBrands;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so members injected here are set before the view is
        // built.
        TapApplication.getAppComponent().injectSearchParentFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search_parent, container, false);
        searchField = root.findViewById(R.id.search_field);
        TabLayout tabs = root.findViewById(R.id.search_tabs);
        // The order of these two addTab calls fixes the indices: position 0 is products and 1 is
        // brands. Both selectTab and onTabSelected rely on those indices.
        tabs.addTab(tabs.newTab().setText(ResourceStrings.getString(R.string.search_products)));
        tabs.addTab(tabs.newTab().setText(ResourceStrings.getString(R.string.search_brands)));
        // The tab that postViewCreation shows again (the brands, back from a brand's screen).
        tabs.selectTab(tabs.getTabAt(showingBrands ? 1 : 0));
        // The listener is added after selectTab, so that programmatic selection does not call
        // showTab here. showTab needs the child fragments that postViewCreation creates.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting the tab already shown does nothing, because onTabReselected is
                // empty.
                showTab(tab.getPosition() == 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, deletions included. Clearing the field sends "" to the
                // shown child, which empties its list and hides its empty notice.
                search();
            }
        });
        return root;
    }

    @Override
    protected void postViewCreation(View root) {
        super.postViewCreation(root);
        // Only the first call creates the children. Later calls, on a rebuilt view, reuse the same
        // instances so their state survives.
        if (productsFragment == null) {
            productsFragment = new SearchProductsFragment();
            brandsFragment = new SearchBrandsFragment();
        }
        // Puts the current child into the container of the view just built, then searches with the
        // field's text.
        showTab(showingBrands);
    }

    private void showTab(boolean brands) {
        showingBrands = brands;
        // commitNow applies the replace before search() runs below, instead of on a later pass of
        // the main thread as commit would. If the child's view is not built yet, it keeps the text
        // as pending.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.search_container, brands ? brandsFragment : productsFragment)
                .commitNow();
        // Keeps the newly shown tab in step with the field. For example, typing "cer" on products
        // and then switching to brands calls brandsFragment.search("cer").
        search();
    }

    private void search() {
        // Trimmed first, so "  cer " searches for "cer", and a field of only spaces counts as
        // empty: no rows and no empty notice.
        String text = searchField.getText().toString().trim();
        if (showingBrands) {
            brandsFragment.search(text);
        } else {
            productsFragment.search(text);
        }
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        toolbar.setTitle(ResourceStrings.getString(R.string.search_all));
    }
}
