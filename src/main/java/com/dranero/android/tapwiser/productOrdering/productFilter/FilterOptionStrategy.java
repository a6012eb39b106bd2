package com.dranero.android.tapwiser.productOrdering.productFilter;

import com.dranero.android.tapwiser.model.Item;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * One filter of a product list: a title, the options it offers and the ones the user selected.
 * It is active while an option is selected.
 */
public abstract class FilterOptionStrategy {

    private final String title;
    protected final List<String> options = new ArrayList<>();
    protected final List<String> selectedOptions = new ArrayList<>();

    protected FilterOptionStrategy(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getOptions() {
        return options;
    }

    public List<String> getSelectedOptions() {
        return selectedOptions;
    }

    public void setSelected(String option, boolean selected) {
        selectedOptions.remove(option);
        if (selected && options.contains(option)) {
            selectedOptions.add(option);
        }
    }

    public boolean isActive() {
        return !selectedOptions.isEmpty();
    }

    public abstract Func1<Item, Boolean> getPredicate();
}
