/*
 * Hosts a payment-method screen from an AccountModule, passing it a URI, under a fixed "my
 * account" toolbar title. newInstance stores the module in a static weak reference and the URI in
 * a static string, both shared by all instances, and each instance copies the module reference as
 * it is built. When the fragment is destroyed it reports a back-button tap with the URI to
 * analytics, then clears the module reference if it still belongs to this instance.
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
import app.main.ui.layout.databinding.PaymentMethodBinding;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;
import com.dranero.android.tapwiser.common.Sentinel;
import com.segment.analytics.Properties;

import java.lang.ref.WeakReference;

public class AccountModulePaymentMethodFragment extends TruckToolbarFragment implements Sentinel {

    private static WeakReference<AccountModule> accountModule;
    /**
     * A strong static string that onDestroy does not clear, so it keeps the value from the latest
     * newInstance call.
     */
    private static String uri;
    /**
     * Initialized during construction, after newInstance has set the static, so it matches the
     * reference from that call.
     */
    private final WeakReference<AccountModule> createdAccountModule = accountModule;
    private PaymentMethodBinding layout;

    public static AccountModulePaymentMethodFragment newInstance(@NonNull AccountModule accountModule, String uri) {
        AccountModulePaymentMethodFragment.accountModule = new WeakReference<>(accountModule);
        AccountModulePaymentMethodFragment.uri = uri;
        return new AccountModulePaymentMethodFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_payment_method, container, false);
        return layout.getRoot();
    }

    @Override
    public void onDestroy() {
        // The tap event goes out only for a non-null, non-empty URI; its properties are fixed
        // strings plus that URI.
        if (uri != null && !uri.isEmpty()) {
            Properties properties = new Properties();
            properties.put("button_name", "Back to Invoices List");
            properties.put("button_label", "Back");
            properties.put("referrer", "Invoice List");
            properties.put("screen_name", "Bank Portal Webview");
            properties.put("url", uri);
            analyticsTattler.trackButtonTap(properties);
        }
        // Cleared only if no later instance has replaced it; clear() on an empty reference does
        // nothing.
        if (accountModule != null && accountModule == createdAccountModule) {
            accountModule.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
        if (accountModule != null && accountModule.get() != null) {
            // The URI is passed as stored, so a null given to newInstance reaches the module
            // unchanged.
            Fragment fragment = accountModule.get().getPaymentMethodFragment(uri);
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.account_payment_method_content, fragment)
                    .commit();
        }
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        toolbar.setTitle(getString(R.string.my_account));
    }
}
