/*
 * Hosts a deals-module combo details screen as a child fragment, built either from a parcelled
 * combo object or from a combo id, with a suggested quantity and an isDiaB flag. The three values
 * travel in the fragment arguments and are restored from saved state on re-creation. On first
 * create it fetches the deals parameters and configuration through ComboDetailsHelper, then adds
 * the child into its own container. An OK result for request 110 is held and handed to the target
 * fragment as request 100 when this fragment is destroyed.
 */
package com.dranero.android.tapwiser.discounts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain;
import com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.i_main.combos.ComboDetailsFragment;
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration;
import com.dranero.android.deals.iii_components.configuration.DealsModule;
import com.dranero.android.deals.iii_components.configuration.dto.DealsShowComboDetailsParameter;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.common.Sentinel;

import app.core.base.shared.databinding.BaseComboDetailsFragmentLayoutBinding;

import java.util.Objects;

public class BaseComboDetailsFragment extends ScreenFragment implements Sentinel {

    private String comboId;
    private ComboDomain comboDomain;
    private int comboSuggestedQuantity;
    private boolean isDiaB;
    private DealsShowComboDetailsParameter dealsShowComboDetailsParameter;
    private DealsConfiguration dealsConfiguration;
    /**
     * Holds the latest intent returned with request code 110; it stays null until then, and
     * onDestroy forwards nothing while it is null.
     */
    private Intent dataTransferIntent = null;

    /**
     * The keys "Combo", "SuggestedQuantity" and "IsDiaB" must match the ones read in onCreate and
     * written in onSaveInstanceState.
     */
    public static BaseComboDetailsFragment newInstance(ComboDomain combo, int suggestedQuantity, boolean isDiaB) {
        BaseComboDetailsFragment fragment = new BaseComboDetailsFragment();

        Bundle args = new Bundle();
        args.putParcelable("Combo", combo);
        args.putInt("SuggestedQuantity", suggestedQuantity);
        args.putBoolean("IsDiaB", isDiaB);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No "Combo" entry is stored here, so comboDomain stays null after onCreate and
     * showComboDetails builds the child from the id; isDiaB is always false for this variant.
     */
    public static BaseComboDetailsFragment newInstance(String comboId, int comboSuggestedQuantity) {
        BaseComboDetailsFragment fragment = new BaseComboDetailsFragment();

        Bundle args = new Bundle();
        args.putString("ID", comboId);
        args.putInt("SuggestedQuantity", comboSuggestedQuantity);
        args.putBoolean("IsDiaB", false);
        fragment.setArguments(args);
        return fragment;
    }

    private void showComboDetails() {
        ComboDetailsFragment fragment;
        // The full combo object takes precedence; comboId is used only when no object was passed.
        if (comboDomain != null) {
            fragment = ComboDetailsFragment.Companion.newInstance(
                    comboDomain,
                    dealsConfiguration,
                    dealsShowComboDetailsParameter,
                    comboSuggestedQuantity
            );
        } else {
            fragment = ComboDetailsFragment.Companion.newInstance(
                    comboId,
                    dealsConfiguration,
                    dealsShowComboDetailsParameter,
                    comboSuggestedQuantity
            );
        }
        // The child goes into this fragment's own layout through the child fragment manager and
        // onto its back stack, so back pops the child before leaving this screen.
        getChildFragmentManager().beginTransaction()
                .add(R.id.flComboDetails, fragment)
                .addToBackStack(Combo.ComboDetailsFragment.class.getName())
                .commit();
    }

    private void transferInformationToPreviousFragment() {
        Fragment targetFragment = getTargetFragment();

        if (targetFragment != null) {
            // Whatever request code arrived, the target always sees request 100 with RESULT_OK and
            // the stored intent.
            targetFragment.onActivityResult(100, Activity.RESULT_OK, dataTransferIntent);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other code or a cancelled result is ignored; a second OK result for 110 replaces the
        // first.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            this.dataTransferIntent = data;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Arguments are read only on a fresh create; once saved state exists it takes over, since
        // it holds the same four keys. A missing quantity becomes 0 and a missing flag false.
        if (savedInstanceState == null && args != null) {
            comboId = args.getString("ID");
            comboSuggestedQuantity = args.getInt("SuggestedQuantity", 0);
            isDiaB = args.getBoolean("IsDiaB", false);
            comboDomain = args.getParcelable("Combo");
        } else if (savedInstanceState != null) {
            comboId = savedInstanceState.getString("ID");
            comboSuggestedQuantity = savedInstanceState.getInt("SuggestedQuantity", 0);
            isDiaB = savedInstanceState.getBoolean("IsDiaB", false);
            comboDomain = savedInstanceState.getParcelable("Combo");
        }

        // These two values are not kept in saved state, so after re-creation they are fetched
        // again from the helper chosen by isDiaB; requireNonNull throws if the module has no Koin
        // module.
        if (dealsShowComboDetailsParameter == null || dealsConfiguration == null) {
            ComboDetailsHelper helper = new ComboDetailsHelper(isDiaB);
            DealsModuleManager dealsModuleManager = helper.getDealsModuleManager();
            DealsModule dealsModule = helper.getDealsModule();

            dealsShowComboDetailsParameter = dealsModuleManager.getComboDetailsParameter();
            dealsConfiguration = Objects.requireNonNull(dealsModule.getDealsKoinModule()).getDealsConfiguration();
        }
        // Runs on first create only; on restore the child fragment manager brings the child back.
        if (savedInstanceState == null) {
            showComboDetails();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        BaseComboDetailsFragmentLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.base_combo_details_fragment_layout, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The result is forwarded before super.onDestroy, and only when one was received.
        if (dataTransferIntent != null) {
            transferInformationToPreviousFragment();
        }

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The same keys as the arguments let onCreate restore either construction path, including
        // the parcelled combo.
        outState.putString("ID", comboId);
        outState.putInt("SuggestedQuantity", comboSuggestedQuantity);
        outState.putBoolean("IsDiaB", isDiaB);
        outState.putParcelable("Combo", comboDomain);
    }

    @Override
    protected void updateToolbar(final Toolbar toolbar) {
        super.updateToolbar(toolbar);

        toolbar.setTitle(getString(com.dranero.android.deals.R.string.deals_combo_details_title_fragment));
    }
}
