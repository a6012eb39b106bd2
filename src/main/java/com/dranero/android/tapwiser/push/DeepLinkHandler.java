/*
 * Turns a deep-link URI into a pending Fragment and later shows it. The URI can be passed directly
 * or arrive as a string inside a push bundle. parseUri copies query values, authority and last
 * segment into fields and stores the path in a static field shared by all instances. navigateTo
 * maps that path to a fragment, and commitFragment displays it and clears the state. Callers call
 * handleDeepLink or handleBundle with the database handle, then commitFragment with an activity,
 * while findAccount and hasPendingLink read the parsed state in between.
 */
package com.dranero.android.tapwiser.push;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dranero.android.tapwiser.app.MainActivity;
import com.dranero.android.tapwiser.app.recommender.RecommenderHelper;
import com.dranero.android.tapwiser.browse.BrowseFragmentFactory;
import com.dranero.android.tapwiser.browse.categories.DefaultItemsFragment;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.NavigableFragment;
import com.dranero.android.tapwiser.discounts.BaseDealsFragment;
import com.dranero.android.tapwiser.discounts.Combo.ComboDetailsFragment;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.insights.InsightsEntryPoint;
import com.dranero.android.tapwiser.insights.InsightsEvent;
import com.dranero.android.tapwiser.insights.InsightsListener;
import com.dranero.android.tapwiser.insights.InsightsManager;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.dao.CategoryDAO;
import com.dranero.android.tapwiser.multiplierhub.MultiplierHub;
import com.dranero.android.tapwiser.mytruck.core.TruckLauncher;
import com.dranero.android.tapwiser.myAccount.MyAccountFragment;
import com.dranero.android.tapwiser.productOrdering.BrandProductAddFragment;
import com.dranero.android.tapwiser.regulars.ProductDetailFragment;
import com.dranero.android.tapwiser.regulars.RegularsCategoryFragment;
import com.dranero.android.tapwiser.rewardshub.RewardsHubManager;
import com.dranero.android.tapwiser.util.StringUtils2;

import app.promotion.combo.DealsFragmentFactory;
import app.navigation.FragmentDialog;
import app.navigation.FragmentNavigator;

import java.util.List;

@SuppressWarnings("unused")
public class DeepLinkHandler {

    /**
     * Static, so a path parsed by any instance is seen by hasPendingLink on every instance until
     * commitFragment clears it; empty means no path.
     */
    private static String deepLinkPath;
    private Bundle rewardsBundle = null;
    private String lastPathSegment;
    private String custId;
    private String authority;
    private String comboName;
    private String promoId;
    private String categoryId;
    private String brandId;
    private String itemId;

    /**
     * True once a link is accepted and false again after resetState, so it marks a link taken in
     * but not yet shown or rejected.
     */
    private boolean handled;
    /**
     * Database handle from the last handle call; the category and user lookups in navigateTo read
     * through it.
     */
    private LocalDatabase callback;
    /**
     * Chosen by navigateTo and held until commitFragment shows it; null means nothing to show.
     */
    private Fragment fragment;
    private InsightsListener insightsHandler;

    private static void clearDeepLinkPath() {
        setDeepLinkPath("");
    }

    public DeepLinkHandler(InsightsListener insightsHandler) {
        this.insightsHandler = insightsHandler;
        this.handled = false;
    }

    /**
     * Clears handled and the customer, authority and segment fields; other query fields wait for
     * the next parseUri to overwrite them. Only with true are the pending fragment and the shared
     * path dropped.
     */
    private void resetState(boolean clearDeepLinkPath) {
        this.handled = false;
        this.lastPathSegment = "";
        this.custId = "";
        this.authority = "";
        if (clearDeepLinkPath) {
            this.fragment = null;
            clearDeepLinkPath();
        }
    }

    private void navigateTo(String navigateParam) {

        // Keys are URI paths; some cases also match forms without a leading slash, and any
        // unmatched path, including null from a rejected link, would throw on the switch, so
        // callers pass only parsed paths.
        // An item link carries the item id as its last segment: /items/<id>.
        switch (navigateParam.startsWith("/items/") ? "items" : navigateParam) {
            case "regulars":
            case "/regulars":
                final Category linkedCategory = CategoryDAO.getLinkCategory(this.callback);
                fragment = RegularsCategoryFragment.newInstance(linkedCategory);
                break;

            case "/categories":
                fragment = DefaultItemsFragment.newInstance(this.categoryId);
                break;

            case "/brands":
                selectBrandFragment();
                break;

            case "items":
                // Example: /items/42 has last segment "42", which becomes the product id.
                fragment = ProductDetailFragment.newInstance(this.lastPathSegment);
                break;

            case "combos":
            case "/combos":
                // itemId is the id query value. For /combos?id=7 the factory builds combo "7", and
                // if it returns null the details screen by combo name is used; with no id the
                // combos list opens.
                if (this.itemId != null) {
                    fragment = new DealsFragmentFactory().createComboFragment(this.itemId, 0, "DeepLink", 0);
                    if (fragment == null) {
                        fragment = ComboDetailsFragment.newInstance(this.comboName, ComboDetailsFragment.class);
                    }
                } else {
                    fragment = BaseDealsFragment.newInstance("combos");
                }
                break;

            case "/discounts":
                fragment = BaseDealsFragment.newInstance("discounts");
                break;

            case "/freegoods":
                fragment = BaseDealsFragment.newInstance("freegoods");
                break;

            case "/customer/account":
                fragment = MyAccountFragment.getAccountInfoFragment();
                break;

            case "/sales/order/history":
                fragment = MyAccountFragment.getOrderHistoryFragment();
                break;

            case "/invoices":
                fragment = MyAccountFragment.getInvoicesFragment();
                break;

            case "/rewards":
                fragment = RewardsHubManager.createFragment(this.rewardsBundle);
                break;

            case "/checkout/cart":
                fragment = TruckLauncher.createFragment("DeepLink");
                break;
            case "/products":
            case "products":
                // Products and promotion links hand the id query value to the factory and fall
                // back to the default browse screen when it yields no fragment.
                fragment = new DealsFragmentFactory().createProductFragment(this.itemId, "DeepLink", 0);
                if (fragment == null) {
                    fragment = BrowseFragmentFactory.createDefaultFragment();
                }
                break;
            case "/promotion":
            case "promotion":
                fragment = new DealsFragmentFactory().createPromotionFragment(this.itemId, "DeepLink", 0);
                if (fragment == null) {
                    fragment = BrowseFragmentFactory.createDefaultFragment();
                }
                break;

            case "/insights":
                String accountCustId = BaseUserHandler.getSelectedCustId(callback);
                // The insights event is sent before the fragment is built. With no selected
                // customer neither happens and fragment keeps its prior value, as in the
                // multiplier case when its configuration is off.
                if (!accountCustId.isEmpty()) {
                    this.insightsHandler.onInsightsEvent(buildInsightsEntry(accountCustId));
                    fragment = InsightsManager.createFragment(accountCustId);
                }
                break;

            case "/multiplier":
                if (MultiplierHub.isConfigurationEnabled()) {
                    fragment = MultiplierHub.getFragment();
                }
                break;

            // The home path has no case of its own and falls through to the recommendations
            // screen.
            case "/cms/index/home":
                //Recommendations
            case "/globalrecommendation/entire/order":
                fragment = RecommenderHelper.createQuickOrderFragment();
                break;

            default:
                // Any other path, such as /unknown, opens the default browse screen.
                fragment = BrowseFragmentFactory.createDefaultFragment();
                break;
        }
    }

    private InsightsEvent buildInsightsEntry(String custId) {
        // The event pairs the selected customer with the logged-in user's id, the Braze entry
        // point and the current insights session id.
        String userId = BaseUserHandler.loadCurrentUser(callback).getUserID();
        return new InsightsEvent(
                custId, userId, InsightsEntryPoint.BRAZE, InsightsManager.getSessionId());
    }

    private void selectBrandFragment() {
        if (this.brandId == null) {
            fragment = BrowseFragmentFactory.createDefaultFragment();
        } else {
            Category linkedCategory = CategoryDAO.getLinkCategory(this.callback);
            fragment = BrandProductAddFragment.newInstance(this.brandId, linkedCategory);
        }
    }

    private void parseUri(Uri navigateUri) {
        this.rewardsBundle = RewardsHubManager.extractArguments(navigateUri);
        this.lastPathSegment = navigateUri.getLastPathSegment();
        this.custId = navigateUri.getQueryParameter("custID");
        this.categoryId = navigateUri.getQueryParameter("categoryId");
        this.brandId = navigateUri.getQueryParameter("brandId");
        this.itemId = navigateUri.getQueryParameter("id");
        this.authority = navigateUri.getAuthority();
        DeepLinkHandler.setDeepLinkPath(navigateUri.getPath());
    }

    private boolean handleUrlString(String strUri) {
        Uri navigateUri = Uri.parse(strUri);
        parseUri(navigateUri);

        boolean hasVars = false;
        if (StringUtils2.isNotEmpty(this.authority)) {
            if (StringUtils2.isNotEmpty(this.comboName) ||
                    StringUtils2.isNotEmpty(this.promoId) ||
                    StringUtils2.isNotEmpty(this.custId) ||
                    StringUtils2.isNotEmpty(this.itemId)) {
                hasVars = true;
            }
        }

        if (hasVars) {
            navigateTo(deepLinkPath);
            return true;
        }

        // Rejection clears handled, but the path stored by parseUri stays in the shared field.
        resetState(false);
        return false;
    }

    private static void setDeepLinkPath(String deepLinkPath) {
        DeepLinkHandler.deepLinkPath = deepLinkPath;
    }

    public void handleDeepLink(Uri navigateUri, LocalDatabase callback) {
        // matches("") holds only for the empty string, so a null URI or a missing or empty path
        // leaves all state untouched.
        if (navigateUri == null || navigateUri.getPath() == null || navigateUri.getPath().matches("")) {
            return;
        }

        this.callback = callback;
        // Unlike handleBundle, there is no check for query values here: any URI with a path is
        // routed.
        this.handled = true;

        parseUri(navigateUri);

        navigateTo(deepLinkPath);
    }

    public boolean handleBundle(Bundle bundle, LocalDatabase callback) {

        if (bundle == null) {
            return false;
        }

        String deepLinkString = "";
        // When both keys are present the uri value wins because it is read second.
        if (bundle.containsKey("ll_deep_link_url")) {
            deepLinkString = bundle.getString("ll_deep_link_url", "");
        }

        if (bundle.containsKey("uri")) {
            deepLinkString = bundle.getString("uri", "");
        }

        // An empty string returns before callback or handled are touched.
        if (deepLinkString.matches("")) {
            return false;
        }

        this.callback = callback;
        this.handled = true;

        return handleUrlString(deepLinkString);
    }

    public void commitFragment(FragmentActivity activity) {
        // A second call after a commit also returns here, since resetState(true) nulls fragment.
        if (fragment == null) {
            return;
        }

        FragmentNavigator fragmentNavigator;

        fragmentNavigator = new FragmentDialog(fragment);

        fragmentNavigator.attach(activity);
        fragmentNavigator.commit();

        // Only a MainActivity showing a NavigableFragment has its navigation selection moved to
        // the fragment's menu item.
        if (activity instanceof MainActivity && fragment instanceof NavigableFragment) {
            ((MainActivity) activity).setSelectedNavigationItem(
                    ((NavigableFragment) fragment).getNavigationMenuItem());
        }
        // Dropping the fragment, handled flag and shared path stops hasPendingLink from reporting
        // this link again.
        resetState(true);
    }

    public String resolveSource(Bundle bundle) {
        // Source "Appboy" is reported as "Braze"; a null bundle, no source or any other value
        // gives "External Link".
        if (bundle != null && bundle.getString("source") != null) {
            String source = bundle.getString("source");
            if (source != null && source.equals("Appboy")) {
                return "Braze";
            }
        }
        return "External Link";

    }

    @Nullable
    public Account findAccount(List<Account> accounts) {
        Account res = null;
        boolean accountFound = false;

        // With no parsed custID there is nothing to match, and state is left as is.
        if (this.custId == null) {
            return null;
        }

        // The first account whose customer id equals the parsed custID wins. When none match,
        // resetState(false) drops handled and the parsed id, and null is returned.
        for (Account account : accounts) {
            if (account.getCustID().equals(this.custId)) {
                res = account;
                accountFound = true;
                break;
            }
        }

        if (!accountFound) {
            resetState(false);
        }

        return res;
    }

    public boolean hasPendingLink() {
        // True while a link is accepted but not yet committed, or while any instance has left a
        // non-empty path in the shared field.
        return this.handled || (deepLinkPath != null && !deepLinkPath.isEmpty());
    }
}
