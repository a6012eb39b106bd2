/*
 * Wraps a Pix screen from an AccountModule. newInstance places the module and the Pix model in
 * static weak references that every instance shares, and each instance records the references
 * current when it is constructed. postViewCreation reads the statics to build the child fragment
 * and add it to the content container, updateToolbar sets a fixed title while the Pix is still
 * reachable, and onDestroy clears the statics only if this instance's records still match.
 */
package com.dranero.android.tapwiser.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.account.module.AccountModule;
import app.pix.domain.model.Pix;
import app.main.ui.layout.databinding.PixScreenWrapperBinding;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.common.Sentinel;

import java.lang.ref.WeakReference;

public class AccountModulePixScreenWrapperFragment extends ScreenFragment implements Sentinel {

    /**
     * Weak references: if the module or Pix is collected, get() returns null and the child and
     * title are skipped.
     */
    private static WeakReference<AccountModule> accountModule;
    private static WeakReference<Pix> pix;

    private PixScreenWrapperBinding layout;

    // References that were current when this instance was created.
    private final WeakReference<AccountModule> ownAccountModule = accountModule;
    private final WeakReference<Pix> ownPix = pix;

    /**
     * The statics are assigned before the constructor runs, which is what lets ownAccountModule
     * and ownPix pick up this call's references.
     */
    public static AccountModulePixScreenWrapperFragment newInstance(@NonNull AccountModule accountModule,
                                                                    @NonNull Pix pix) {
        AccountModulePixScreenWrapperFragment.accountModule = new WeakReference<>(accountModule);
        AccountModulePixScreenWrapperFragment.pix = new WeakReference<>(pix);
        return new AccountModulePixScreenWrapperFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_account_pix_screen_wrapper_layout, container, false);
        return layout.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only clear the shared references if no newer instance has replaced them.
        if (pix != null && pix == ownPix && pix.get() != null) {
            pix.clear();
        }
        if (accountModule != null && accountModule == ownAccountModule && accountModule.get() != null) {
            accountModule.clear();
        }
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
        // Both references must still resolve; the reads go through the statics, so the latest
        // newInstance values are used.
        if (pix != null && pix.get() != null
                && accountModule != null && accountModule.get() != null) {
            Fragment fragment = accountModule.get().getPixFragment(pix.get());
            // Added via the child manager, so this fragment's destruction also removes the
            // child.
            getChildFragmentManager()
                .beginTransaction()
                .add(R.id.account_pix_screen_content, fragment)
                .commit();
        }
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        if (pix != null && pix.get() != null) {
            toolbar.setTitle(R.string.pix_screen_title);
        }
    }
}
