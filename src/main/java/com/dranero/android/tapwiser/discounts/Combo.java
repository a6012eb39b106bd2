package com.dranero.android.tapwiser.discounts;

import android.os.Bundle;


/**
 * The combo screens' types: the combo details host and dialog, the navigator of combo rows, and
 * the request/option types of the app component's combo factories.
 */
public final class Combo {

    private Combo() {
    }

    /** Combo details opened by deep link, by combo id. */
    public static class ComboDetailsFragment extends BaseComboDetailsFragment {

        public static BaseComboDetailsFragment newInstance(String comboId, Class<? extends BaseComboDetailsFragment> type) {
            return BaseComboDetailsFragment.newInstance(comboId, 0);
        }
    }

    /** The combo of a product row, opened from the product list with the arguments its item gives. */
    public static class ComboFragment extends BaseComboDetailsFragment {

        public static ComboFragment newInstance(Bundle args, Class<ComboFragment> type) {
            ComboFragment fragment = new ComboFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /** What a combo row asks of its screen. */
    public interface ComboNavigator {
        void displayComboDetail(String comboId, String type);

        void updateTruckBadgeMenu();
    }

    /** A combo as a row of a combo list. */
    public static class ComboWrapper {
        private final com.dranero.android.tapwiser.model.Combo combo;

        public ComboWrapper(com.dranero.android.tapwiser.model.Combo combo) {
            this.combo = combo;
        }

        public com.dranero.android.tapwiser.model.Combo getCombo() {
            return combo;
        }
    }

    /** Request of {@link com.dranero.android.tapwiser.app.di.AppComponent#createComboResult}. */
    public static class ComboRequest {
    }

    public static class ComboResult {
    }

    public static class ComboOption {
    }

    public static class ComboSelection {
    }

}
