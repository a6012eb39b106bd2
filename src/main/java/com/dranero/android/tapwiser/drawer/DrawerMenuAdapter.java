/*
 * Builds the navigation drawer's menu as a RecyclerView list and opens the matching screen when a
 * row is tapped. The constructor fills an ordered list of menu entries, each gated by feature
 * flags or remote config, then adds or removes the insights entry for the selected customer. Each
 * view holder binds a row's title, icon, indicators and watch-list tooltip from the entry at its
 * position. Its click listener records analytics, builds a fragment into the shared
 * currentFragment field, shows that fragment through a FragmentDialog, closes the drawer, stores
 * the new selection in a static field and notifies MenuOptionListener. The context used to draw
 * icons is set only while the adapter is attached to a RecyclerView, so rows must be bound after
 * attachment.
 */
package com.dranero.android.tapwiser.drawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.pdp.R;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.EntireLifetimePrefsHelper;
import com.dranero.android.tapwiser.browse.BrowseFragmentFactory;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.discounts.BaseDealsFragment;
import com.dranero.android.tapwiser.discounts.DiscountsFragment;
import com.dranero.android.tapwiser.discountsInformation.DiscountsInformationDrawerFragment;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.rewardsService.RewardsServiceConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.rewardsService.RewardsServiceEndpoints;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.insights.InsightsEntryPoint;
import com.dranero.android.tapwiser.insights.InsightsEvent;
import com.dranero.android.tapwiser.insights.InsightsListener;
import com.dranero.android.tapwiser.insights.InsightsManager;
import com.dranero.android.tapwiser.multiplierhub.MultiplierHub;
import com.dranero.android.tapwiser.manageAccount.SettingsFragment;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.dao.CategoryDAO;
import com.dranero.android.tapwiser.myAccount.MyAccountFragment;
import com.dranero.android.tapwiser.productOrdering.SuggestedOrdersDrawerFragment;
import com.dranero.android.tapwiser.regulars.RegularsDrawerFragment;
import com.dranero.android.tapwiser.regulars.RegularsParentFragment;
import com.dranero.android.tapwiser.rewardshub.RewardsHubManager;
import com.dranero.android.tapwiser.services.api.SessionApi;
import com.dranero.android.tapwiser.tapresources.ResourceFragment;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.DrawableUtils;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.watchList.WatchListFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.remoteconfig.features.RemoteConfigManager;
import lib.app.base.core.databinding.DrawerCellLayoutBinding;
import app.navigation.FragmentNavigator;
import app.navigation.ClickTracker;
import app.navigation.FragmentDialog;
import shared.events.core.proxy.RequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the drawer list with menuItems, whose order is the on-screen order of the rows; a row's
 * position is an index into that list.
 */
public class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.MenuItemViewHolder>  {

  /**
   * Static, so the selection is shared by every adapter instance and outlives any one of them.
   * updateItemIcon compares against it to draw the selected look, and getSelectedItemText reads it
   * to report the item that was selected before a tap.
   */
  private static NavigationMenuItem selectedMenuItem = NavigationMenuItem.BROWSE;
  private final AnalyticsTattler analyticsTracker;
  /**
   * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView. getMenuIcon reads
   * it, so icons can only be built while the adapter is attached.
   */
  private Context context;
  /**
   * Holds the fragment built by the latest tap until it is committed. After a commit it is reset
   * to null, so it does not hold a screen that is already shown.
   */
  private Fragment currentFragment;

  protected final LocalDatabase localDatabase;
  private InsightsListener insightsListener;

  protected final NetschedulerHandler netschedulerHandler;
  private final List<NavigationMenuItem> menuItems;
  /**
   * Switched on through setShowWatchListTip; showWatchListTooltip shows nothing unless it is true.
   */
  private boolean showWatchListTip;

  /**
   * Resets the static selection to BROWSE, so a new drawer starts with Browse highlighted even if
   * an earlier adapter left another item selected, and then fills the menu.
   */
  public DrawerMenuAdapter(TruckOrderHandler truckOrderHandler, LocalDatabase localDatabase, AnalyticsTattler analyticsTattler, NetschedulerHandler netschedulerHandler, FeatureFlags featureFlags, InsightsListener insightsListener) {
    this.localDatabase = localDatabase;
    this.analyticsTracker = analyticsTattler;
    this.netschedulerHandler = netschedulerHandler;
    this.insightsListener = insightsListener;
    selectedMenuItem = NavigationMenuItem.BROWSE;
    this.menuItems = new ArrayList();
    buildMenuItems();
  }

  /**
   * Removes the insights row if it is present; calling it when the row is absent does nothing. The
   * range refresh from the removed index makes the rows that moved up rebind, because each row's
   * click listener holds the position it had when it was bound.
   */
  private void removeInsightsItem() {
    if (this.menuItems.contains(NavigationMenuItem.INSIGHTS)) {
      int indexOfInsightsItem = indexOfMenuItem(NavigationMenuItem.INSIGHTS);
      this.menuItems.remove(indexOfInsightsItem);
      notifyItemRemoved(indexOfInsightsItem);
      notifyItemRangeChanged(indexOfInsightsItem, this.menuItems.size());
    }
  }

  /**
   * Inserts the insights row just after MY_ACCOUNT. For example, with BROWSE, DISCOUNTS,
   * MY_ACCOUNT, SETTINGS, MY_ACCOUNT is at 2, so INSIGHTS goes to 3 and SETTINGS moves to 4. If
   * MY_ACCOUNT were absent, indexOf would give -1 and the row would go to position 0.
   */
  private void addInsightsItem() {
    if (!this.menuItems.contains(NavigationMenuItem.INSIGHTS)) {
      int insightsIndex = indexOfMenuItem(NavigationMenuItem.MY_ACCOUNT) + 1;
      this.menuItems.add(insightsIndex, NavigationMenuItem.INSIGHTS);
      notifyItemInserted(insightsIndex);
      notifyItemRangeChanged(insightsIndex, this.menuItems.size());
    }
  }

  /**
   * The order of the add calls is the drawer order. With every optional check off, the menu is
   * BROWSE, DISCOUNTS, MY_ACCOUNT, SETTINGS, plus INSIGHTS when it is enabled for the customer.
   * REGULARS, REWARDS and MULTIPLIER each go before DISCOUNTS when enabled, and ORDER_HISTORY goes
   * between MY_ACCOUNT and SETTINGS.
   */
  private void buildMenuItems() {
    // Read here only for the order-history switch below.
    FirebaseRemoteConfig remoteConfig = RemoteConfigManager.createRemoteConfig();
    if (FeatureFlags.isRegularsOnMenuEnabled()) {
      this.menuItems.add(NavigationMenuItem.REGULARS);
    }
    this.menuItems.add(NavigationMenuItem.BROWSE);
    // REWARDS needs both the hub switch and a rewards configuration whose endpoints are set. A
    // missing configuration or missing endpoints leave the row out instead of failing.
    if (RewardsHubManager.isEnabled()) {
      EnvironmentConfiguration<RewardsServiceEndpoints, RewardsServiceConfigs> rewardsConfig = app.remoteconfig.features.FeatureConfigurationHelper.getRewardsServiceConfiguration();
      if (rewardsConfig != null && rewardsConfig.getEndpoints() != null) {
        this.menuItems.add(NavigationMenuItem.REWARDS);
      }
    }
    if (MultiplierHub.isConfigurationEnabled()) {
      this.menuItems.add(NavigationMenuItem.MULTIPLIER);
    }
    this.menuItems.add(NavigationMenuItem.DISCOUNTS);
    this.menuItems.add(NavigationMenuItem.MY_ACCOUNT);
    if (remoteConfig.getBoolean("android_menu_order_history_enabled")) {
      this.menuItems.add(NavigationMenuItem.ORDER_HISTORY);
    }
    this.menuItems.add(NavigationMenuItem.SETTINGS);
    // Resources and the watch list share one flag, so they are added or left out together, in this
    // order.
    if (FeatureFlags.isResourcesWatchlistEnabled()) {
      this.menuItems.add(NavigationMenuItem.RESOURCES);
      this.menuItems.add(NavigationMenuItem.WATCH_LIST);
    }
    if (FeatureFlags.isRebrandingEnabled()) {
      this.menuItems.add(NavigationMenuItem.LOGOFF);
    }
    // Runs last because the insights row is placed relative to MY_ACCOUNT, which must already be
    // in the list.
    refreshInsightsItem();
  }

  /**
   * Uses the category whose type is "discounts" from the local database. If there is none, it
   * falls back to CategoryDAO.getDiscountsCategory, so DiscountsFragment gets that fallback rather
   * than the null lookup result.
   */
  private Fragment createDiscountsFragment() {
    Category category = CategoryDAO.find(this.localDatabase, "type", "discounts");
    if (category == null) {
      category = CategoryDAO.getDiscountsCategory(this.localDatabase);
    }
    return DiscountsFragment.newInstance(category);
  }

  /**
   * The tint depends only on the rebranding flag: the secondary colour when it is on and the menu
   * icon colour otherwise. The selected flag is passed on to DrawableUtils, which decides how a
   * selected icon differs from the rest.
   */
  private Drawable getMenuIcon(int drawableId, Boolean isSelected) {
    return DrawableUtils.getDrawable(this.context, drawableId, ContextCompat.getColor(this.context, FeatureFlags.isRebrandingEnabled() ? R.color.secondary : com.dranero.android.tapwiser.beesEcuador.R.color.menu_icon_color), isSelected);
  }

  /**
   * Looks up the text for the static selection. The click listener calls it before the selection
   * changes, so the analytics call gets the screen the user is leaving.
   */
  public static String getSelectedItemText(Resources resources) {
    return NavigationMenuItem.getTextForMenuItem(selectedMenuItem, resources);
  }

  /**
   * Decided per customer: the selected customer id is read from the local database on each call,
   * so the answer can change when the customer changes.
   */
  private boolean shouldShowInsights() {
    return InsightsManager.isEnabledForUser(BaseUserHandler.getSelectedCustId(this.localDatabase));
  }

  /**
   * Only switching the tip on rebinds the watch-list row, so that showWatchListTooltip runs for
   * it. If the watch list is not in the menu, the index is -1 and nothing is rebound. Switching
   * the tip off does not hide a tooltip that is already shown until that row is bound again.
   */
  public void setShowWatchListTip(boolean showWatchListTip) {
    this.showWatchListTip = showWatchListTip;
    if (showWatchListTip) {
      int indexOfMenuItem = indexOfMenuItem(NavigationMenuItem.WATCH_LIST);
      if (indexOfMenuItem >= 0) {
        notifyItemChanged(indexOfMenuItem, null);
      }
    }
  }

  /**
   * Changes only the static selection and notifies no rows, so selected icons change the next time
   * rows are bound.
   */
  public void setSelectedItem(NavigationMenuItem navigationMenuItem) {
    selectedMenuItem = navigationMenuItem;
  }

  /**
   * Can be called again when the customer changes. The add and remove helpers check for the row
   * first, so repeated calls never add a second insights row.
   */
  public void refreshInsightsItem() {
    if (shouldShowInsights()) {
      addInsightsItem();
    } else {
      removeInsightsItem();
    }
  }

  @Override
  public int getItemCount() {
    return this.menuItems.size();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    this.context = recyclerView.getContext();
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    this.context = null;
  }

  /**
   * Returns -1 when the item is not in the menu. For example, WATCH_LIST gives -1 when the
   * resources and watch-list flag is off.
   */
  public int indexOfMenuItem(NavigationMenuItem navigationMenuItem) {
    if (this.menuItems == null) {
      return -1;
    }
    return this.menuItems.indexOf(navigationMenuItem);
  }

  @Override
  public void onBindViewHolder(MenuItemViewHolder holder, int position) {
    // The holder works out its own position inside bind, so the position argument is not passed
    // on.
    holder.bind();
  }

  @Override
  public MenuItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // Inflated with attachToParent false because the RecyclerView attaches the row view itself.
    return new MenuItemViewHolder(DrawerCellLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
  }

  /**
   * Holds one drawer row. Because holders are recycled across entries, each bind sets every
   * indicator's visibility both ways instead of relying on what an earlier entry left.
   */
  public class MenuItemViewHolder extends RecyclerView.ViewHolder {

    final DrawerCellLayoutBinding binding;

    public MenuItemViewHolder(DrawerCellLayoutBinding drawerCellLayoutBinding) {
      super(drawerCellLayoutBinding.getRoot());
      this.binding = drawerCellLayoutBinding;
    }

    /**
     * Chooses the promotions screen with the "newPromotionsEnabled" remote config value:
     * BaseDealsFragment when it is true, otherwise the discounts-category fragment. It stores the
     * choice in currentFragment and also returns it.
     */
    private Fragment createDealsFragment() {
      if (app.remoteconfig.features.RemoteConfigManager.createRemoteConfig().getBoolean("newPromotionsEnabled")) {
        DrawerMenuAdapter.this.currentFragment = BaseDealsFragment.newInstance();
      } else {
        DrawerMenuAdapter.this.currentFragment = DrawerMenuAdapter.this.createDiscountsFragment();
      }
      return DrawerMenuAdapter.this.currentFragment;
    }

    /**
     * Shows the "new" badge only on the watch-list row, and only while the account preference asks
     * for it. Every other row hides it, which clears a badge left on a recycled view.
     */
    private void updateNewWatchListIcon(NavigationMenuItem navigationMenuItem) {
      boolean isWatchList = navigationMenuItem == NavigationMenuItem.WATCH_LIST;
      boolean displayNewWatchListIcon = AccountPrefsHelper.getDisplayNewWatchListIcon();
      if (!isWatchList || !displayNewWatchListIcon) {
        this.binding.newWatchListIcon.setVisibility(View.GONE);
      } else {
        this.binding.newWatchListIcon.setVisibility(View.VISIBLE);
      }
    }

    /**
     * Gathers the selected customer id, the current user's id, the APP entry point and the
     * insights session id for the event sent when Insights is tapped.
     */
    private InsightsEvent buildInsightsEvent() {
      String selectedCustId = BaseUserHandler.getSelectedCustId(DrawerMenuAdapter.this.localDatabase);
      return new InsightsEvent(selectedCustId, BaseUserHandler.loadCurrentUser(DrawerMenuAdapter.this.localDatabase).getUserID(), InsightsEntryPoint.APP, InsightsManager.getSessionId());
    }

    /**
     * Maps the entry at the position to a localized title, which is used both for the row text and
     * as the label in navigation analytics. SUGGESTED_ORDERS and DISCOUNTS_INFORMATION have titles
     * here even though buildMenuItems never adds them. Any entry without a case gets an empty
     * title.
     */
    private String getItemTitle(int position) {
      String title;
      switch (DrawerMenuAdapter.this.menuItems.get(position)) {
        case REGULARS:
          title = ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.tab_regulars);
          break;
        case SUGGESTED_ORDERS:
          title = ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.regulars_regularsAndSuggestedOrders);
          break;
        case BROWSE:
          title = ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.tab_browse);
          break;
        case REWARDS:
          title = ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.tab_rewards);
          break;
        case RESOURCES:
          title = ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.tab_resources);
          break;
        case MULTIPLIER:
          title = ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.multiplier_advertise);
          break;
        case DISCOUNTS:
        case DISCOUNTS_INFORMATION:
          title = ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.tab_discounts);
          break;
        case WATCH_LIST:
          title = ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.watchlist_watchlistScreenTitle);
          break;
        case MY_ACCOUNT:
          title = ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.tab_myAccount);
          break;
        case INSIGHTS:
          title = ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.tab_insights);
          break;
        case ORDER_HISTORY:
          title = ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.tab_orderHistory);
          break;
        case SETTINGS:
          title = ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.settings_settings);
          break;
        case LOGOFF:
          title = ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.settings_logout);
          break;
        default:
          title = "";
          break;
      }
      return title;
    }

    /**
     * Reads the entry at the holder's adapter position and marks it selected when it equals the
     * static selection. Paired entries share one icon: REGULARS with SUGGESTED_ORDERS, and
     * DISCOUNTS with DISCOUNTS_INFORMATION, whose icon changes with the rebranding flag. An entry
     * without a case keeps whatever icon the view already had.
     */
    private void updateItemIcon() {
      final NavigationMenuItem navigationMenuItem = DrawerMenuAdapter.this.menuItems.get(getAdapterPosition());
      final Boolean isSelected = Boolean.valueOf(navigationMenuItem == DrawerMenuAdapter.selectedMenuItem);
      switch (navigationMenuItem) {
        case REGULARS:
        case SUGGESTED_ORDERS:
          this.binding.menuIcon.setImageDrawable(DrawerMenuAdapter.this.getMenuIcon(com.dranero.android.tapwiser.beesEcuador.R.drawable.regulars, isSelected));
          return;
        case BROWSE:
          this.binding.menuIcon.setImageDrawable(DrawerMenuAdapter.this.getMenuIcon(com.dranero.android.tapwiser.beesEcuador.R.drawable.browse, isSelected));
          return;
        case REWARDS:
          this.binding.menuIcon.setImageDrawable(DrawerMenuAdapter.this.getMenuIcon(com.dranero.android.tapwiser.beesEcuador.R.drawable.ic_rewards, isSelected));
          return;
        case RESOURCES:
          this.binding.menuIcon.setImageDrawable(DrawerMenuAdapter.this.getMenuIcon(com.dranero.android.tapwiser.beesEcuador.R.drawable.resources, isSelected));
          return;
        case MULTIPLIER:
          this.binding.menuIcon.setImageDrawable(DrawerMenuAdapter.this.getMenuIcon(com.dranero.android.tapwiser.beesEcuador.R.drawable.multiplier, isSelected));
          return;
        case DISCOUNTS:
        case DISCOUNTS_INFORMATION:
          this.binding.menuIcon.setImageDrawable(DrawerMenuAdapter.this.getMenuIcon(FeatureFlags.isRebrandingEnabled() ? com.dranero.android.tapwiser.beesEcuador.R.drawable.ic_discounts : com.dranero.android.tapwiser.beesEcuador.R.drawable.discounts, isSelected));
          return;
        case WATCH_LIST:
          this.binding.menuIcon.setImageDrawable(DrawerMenuAdapter.this.getMenuIcon(com.dranero.android.tapwiser.beesEcuador.R.drawable.watchlist, isSelected));
          return;
        case MY_ACCOUNT:
          this.binding.menuIcon.setImageDrawable(DrawerMenuAdapter.this.getMenuIcon(com.dranero.android.tapwiser.beesEcuador.R.drawable.my_account, isSelected));
          return;
        case INSIGHTS:
          this.binding.menuIcon.setImageDrawable(DrawerMenuAdapter.this.getMenuIcon(com.dranero.android.tapwiser.beesEcuador.R.drawable.chart_box, isSelected));
          return;
        case ORDER_HISTORY:
          this.binding.menuIcon.setImageDrawable(DrawerMenuAdapter.this.getMenuIcon(com.dranero.android.tapwiser.beesEcuador.R.drawable.ic_icon_order, isSelected));
          return;
        case SETTINGS:
          this.binding.menuIcon.setImageDrawable(DrawerMenuAdapter.this.getMenuIcon(com.dranero.android.tapwiser.beesEcuador.R.drawable.ic_settings_24dp, isSelected));
          return;
        case LOGOFF:
          this.binding.menuIcon.setImageDrawable(DrawerMenuAdapter.this.getMenuIcon(com.dranero.android.tapwiser.beesEcuador.R.drawable.ic_logout, isSelected));
          return;
        default:
          return;
      }
    }

    /**
     * The badge is hidden on every row each time a row is bound.
     */
    private void hideBadge() {
      this.binding.badge.setVisibility(View.GONE);
    }

    /**
     * Hides the secondary indicator on every row, MY_ACCOUNT included, because the branch for
     * MY_ACCOUNT does nothing.
     */
    private void hideSecondaryIndicator(NavigationMenuItem navigationMenuItem) {
      if (navigationMenuItem == NavigationMenuItem.MY_ACCOUNT) {
      }
      this.binding.secondaryIndicator.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless the tip was requested through setShowWatchListTip and the lifetime
     * preference does not yet record the tooltip as shown. Rows other than the watch list hide the
     * tooltip, which clears it from a recycled view.
     */
    public void showWatchListTooltip(NavigationMenuItem navigationMenuItem) {
      if (!DrawerMenuAdapter.this.showWatchListTip || EntireLifetimePrefsHelper.getDisplayToolTipForWatchListMenu()) {
        return;
      }
      if (navigationMenuItem == NavigationMenuItem.WATCH_LIST) {
        // Fades the tooltip out after a delay and remembers that it was shown
        this.binding.watchListTooltip.setVisibility(View.VISIBLE);
        // Start delay 5000 ms and duration 1000 ms: the tooltip stays fully visible for 5 s and
        // then fades to transparent over about 1 s, slowing toward the end.
        this.binding.watchListTooltip.animate().alpha(0.0f).setDuration(1000).setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
            // The preference is written only when the fade ends, so the tooltip is not shown again
            // once a fade has finished.
            EntireLifetimePrefsHelper.setDisplayToolTipForWatchListMenu(true);
                MenuItemViewHolder.this.binding.watchListTooltip.setVisibility(View.GONE);
              }
            }).setStartDelay(5000).start();
        return;
      }
      this.binding.watchListTooltip.setVisibility(View.GONE);
    }

    /**
     * Gets the position once and keeps it in a final local, so the title, the entry and the click
     * listener's analytics all use that same index until the row is bound again.
     */
    void bind() {
      final int position = getPosition();
      this.binding.menuTitle.setText(getItemTitle(position));
      updateItemIcon();
      final NavigationMenuItem navigationMenuItem = DrawerMenuAdapter.this.menuItems.get(position);
      // The my-account indicator is visible only on the MY_ACCOUNT row and only when rebranding is
      // off. With rebranding on, it is hidden on every row.
      if (FeatureFlags.isRebrandingEnabled() || !navigationMenuItem.equals(NavigationMenuItem.MY_ACCOUNT)) {
        this.binding.myAccountIndicator.setVisibility(View.GONE);
      } else {
        this.binding.myAccountIndicator.setVisibility(View.VISIBLE);
      }
      // Gives accessibility services a description built from the entry and the row's resources
      // rather than the visible title alone.
      this.binding.menuTitle.setContentDescription(navigationMenuItem.getContentDescription(navigationMenuItem, this.binding.menuTitle.getResources()));
      this.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Read before the selection is updated further down, so it names the item that was
          // selected before this tap.
          String selectedItemText = DrawerMenuAdapter.getSelectedItemText(MenuItemViewHolder.this.binding.menuTitle.getResources());
          switch (navigationMenuItem) {
            case REGULARS:
              // Looks up the "Regulars" category by name and makes an unsaved one with that name
              // if none exists. The parent fragment is used once the suggested-order preference is
              // set; otherwise the drawer fragment gets that category.
              DrawerMenuAdapter.this.analyticsTracker.trackNavigation(MenuItemViewHolder.this.getItemTitle(position), position, selectedItemText, "Regulars");
              Category findByName = CategoryDAO.findByName(DrawerMenuAdapter.this.localDatabase, "Regulars");
              if (findByName == null) {
                findByName = new Category();
                findByName.setName("Regulars");
              }
              if (AccountPrefsHelper.getSuggestedOrderShown()) {
                DrawerMenuAdapter.this.currentFragment = RegularsParentFragment.newInstance();
                break;
              } else {
                DrawerMenuAdapter.this.currentFragment = RegularsDrawerFragment.newInstance(findByName);
                break;
              }
            case SUGGESTED_ORDERS:
              DrawerMenuAdapter.this.analyticsTracker.trackNavigation(MenuItemViewHolder.this.getItemTitle(position), position, selectedItemText, "Regulars");
              DrawerMenuAdapter.this.currentFragment = new SuggestedOrdersDrawerFragment();
              break;
            case BROWSE:
              DrawerMenuAdapter.this.analyticsTracker.trackNavigation(MenuItemViewHolder.this.getItemTitle(position), position, selectedItemText, "Browse");
              DrawerMenuAdapter.this.currentFragment = BrowseFragmentFactory.create();
              break;
            case REWARDS:
              // Rewards, watch list, my account, order history and settings also send a
              // button-click event before the navigation event.
              DrawerMenuAdapter.this.analyticsTracker.trackEvent("bottom", "btn_click", "rewards");
              DrawerMenuAdapter.this.analyticsTracker.trackNavigation(MenuItemViewHolder.this.getItemTitle(position), position, selectedItemText, "Rewards");
              DrawerMenuAdapter.this.currentFragment = RewardsHubManager.createFragment();
              break;
            case RESOURCES:
              DrawerMenuAdapter.this.analyticsTracker.trackNavigation(MenuItemViewHolder.this.getItemTitle(position), position, selectedItemText, "Resources");
              DrawerMenuAdapter.this.currentFragment = new ResourceFragment();
              break;
            case MULTIPLIER:
              DrawerMenuAdapter.this.analyticsTracker.trackNavigation(MenuItemViewHolder.this.getItemTitle(position), position, selectedItemText, "Multiplier");
              DrawerMenuAdapter.this.currentFragment = MultiplierHub.getFragment();
              break;
            case DISCOUNTS:
              DrawerMenuAdapter.this.analyticsTracker.trackNavigation(MenuItemViewHolder.this.getItemTitle(position), position, selectedItemText, "Discounts");
              // Records a discounts view with no argument before the deals screen is built.
              DrawerMenuAdapter.this.analyticsTracker.trackDiscountsView(null);
              // createDealsFragment has already set currentFragment, so this assignment stores the
              // same fragment again.
              DrawerMenuAdapter.this.currentFragment = MenuItemViewHolder.this.createDealsFragment();
              break;
            case DISCOUNTS_INFORMATION:
              DrawerMenuAdapter.this.analyticsTracker.trackNavigation(MenuItemViewHolder.this.getItemTitle(position), position, selectedItemText, "Discounts Information");
              DrawerMenuAdapter.this.currentFragment = new DiscountsInformationDrawerFragment();
              break;
            case WATCH_LIST:
              DrawerMenuAdapter.this.analyticsTracker.trackEvent("bottom", "btn_click", "watchlist");
              DrawerMenuAdapter.this.analyticsTracker.trackNavigation(MenuItemViewHolder.this.getItemTitle(position), position, selectedItemText, "Watchlist");
              DrawerMenuAdapter.this.currentFragment = new WatchListFragment();
              break;
            case MY_ACCOUNT:
              DrawerMenuAdapter.this.analyticsTracker.trackEvent("bottom", "btn_click", "my-account");
              DrawerMenuAdapter.this.analyticsTracker.trackNavigation(MenuItemViewHolder.this.getItemTitle(position), position, selectedItemText, "My Account");
              DrawerMenuAdapter.this.currentFragment = new MyAccountFragment();
              break;
            case INSIGHTS:
              // Insights sends its own event to the listener instead of the analytics calls the
              // other entries make.
              DrawerMenuAdapter.this.insightsListener.onInsightsEvent(MenuItemViewHolder.this.buildInsightsEvent());
              DrawerMenuAdapter.this.currentFragment = InsightsManager.createInsightsFragment();
              break;
            case ORDER_HISTORY:
              DrawerMenuAdapter.this.analyticsTracker.trackEvent("bottom", "btn_click", "order-history");
              DrawerMenuAdapter.this.analyticsTracker.trackNavigation(MenuItemViewHolder.this.getItemTitle(position), position, selectedItemText, "My Account");
              DrawerMenuAdapter.this.currentFragment = MyAccountFragment.getOrderHistoryFragment();
              break;
            case SETTINGS:
              DrawerMenuAdapter.this.analyticsTracker.trackEvent("bottom", "btn_click", "settings");
              DrawerMenuAdapter.this.analyticsTracker.trackNavigation(MenuItemViewHolder.this.getItemTitle(position), position, selectedItemText, "Settings");
              DrawerMenuAdapter.this.currentFragment = new SettingsFragment();
              break;
            case LOGOFF:
              DrawerMenuAdapter.this.analyticsTracker.trackEvent("my-account", "btn_click", "log-out");
                // Logging off builds no fragment. The logout call goes through the SessionApi
                // reached from RequestHelper, with false as its argument.
                RequestHelper.of(SessionApi.class).value.logUserOutOfApp(false);
              break;
            default:
              break;
          }
          // Shows the chosen screen unless it is already attached
          if (!(DrawerMenuAdapter.this.currentFragment == null || DrawerMenuAdapter.this.currentFragment.isAdded())) {
            // Attaches the screen to the hosting activity and shows it.
            // The reference is cleared so the next click starts fresh. The cast means this view's
            // context must be a FragmentActivity.
            FragmentNavigator fragmentDialog = new FragmentDialog(DrawerMenuAdapter.this.currentFragment);
            fragmentDialog.attachTo((FragmentActivity) view.getContext());
            fragmentDialog.commit();
            DrawerMenuAdapter.this.currentFragment = null;
          }
          // The drawer closes on every tap, including taps that show no new screen.
          new ClickTracker(view.getContext()).closeDrawer();
          // Taken from the list with the position saved at bind time. Rows that shift after an
          // insert or removal are rebound, which refreshes that saved position.
          DrawerMenuAdapter.selectedMenuItem = DrawerMenuAdapter.this.menuItems.get(position);
            // Notified for every tap, log-off included, after navigation and closing the drawer.
            RequestHelper.of(MenuOptionListener.class).value.menuOptionClicked(navigationMenuItem);
        }
      });
      // Every row gets the tooltip text, but only the watch-list row can make it visible.
      this.binding.watchListTooltip.setText(ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.toolTip_checkOutYourWatchlistToolTip));
      showWatchListTooltip(navigationMenuItem);
      updateNewWatchListIcon(navigationMenuItem);
      hideSecondaryIndicator(navigationMenuItem);
      hideBadge();
    }
  }
}
