/*
 * Declares the calls through which app objects receive their dependencies. Most methods take an
 * existing activity, fragment, view, receiver, service or helper and return nothing, so the object
 * is filled in place and must already exist when the call is made. The twelve create methods
 * instead take a request, option, module or options object and return a matching result,
 * selection, injector or component, which the caller must keep. The interface fixes only these
 * signatures; which objects each call supplies, and whether they are shared, is decided by the
 * class that implements it.
 */
package com.dranero.android.tapwiser.app.di;

import com.dranero.android.tapwiser.analytics.BaseAnalyticsFragment;
import com.dranero.android.tapwiser.analytics.OrderBreakdownFragment;
import com.dranero.android.tapwiser.app.BaseStartupActivity;
import com.dranero.android.tapwiser.app.MainActivityInjector;
import com.dranero.android.tapwiser.app.MainFragment;
import com.dranero.android.tapwiser.app.MainModule;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.di.Requests.BindRequest;
import com.dranero.android.tapwiser.app.di.Requests.FetchRequest;
import com.dranero.android.tapwiser.app.di.Requests.LoaderRequest;
import com.dranero.android.tapwiser.app.di.Requests.NavRequest;
import com.dranero.android.tapwiser.app.di.Requests.UpdateRequest;
import com.dranero.android.tapwiser.app.di.Requests.WidgetRequest;
import com.dranero.android.tapwiser.app.di.Results.BindResult;
import com.dranero.android.tapwiser.app.di.Results.FetchResult;
import com.dranero.android.tapwiser.app.di.Results.LoaderResult;
import com.dranero.android.tapwiser.app.di.Results.NavResult;
import com.dranero.android.tapwiser.app.di.Results.UpdateResult;
import com.dranero.android.tapwiser.app.di.Results.WidgetResult;
import com.dranero.android.tapwiser.app.initializeApp.InitializeAppFragment;
import com.dranero.android.tapwiser.app.recommender.RecommenderFragment;
import app.promotion.combo.DealsFragmentFactory;
import app.promotion.combo.PdpTruckProvider;
import com.dranero.android.tapwiser.b_day.BDayActivity;
import com.dranero.android.tapwiser.browse.BrowseFragment;
import com.dranero.android.tapwiser.browse.categories.AlphabeticalItemsFragment;
import com.dranero.android.tapwiser.browse.categories.DefaultItemsFragment;
import com.dranero.android.tapwiser.browse.categories.GroupedItemsFragment;
import com.dranero.android.tapwiser.browse.categories.ItemFromPackageFragment;
import com.dranero.android.tapwiser.browse.categories.PackagingItemsFragment;
import com.dranero.android.tapwiser.common.BaseActivity;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.ScreenActivity;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.common.views.ItemListView;
import com.dranero.android.tapwiser.deliveryWindow.DeliveryWindowSelectionFragment;
import com.dranero.android.tapwiser.debugWindow.DebugOptions;
import com.dranero.android.tapwiser.debugWindow.DebugOptionsResult;
import com.dranero.android.tapwiser.debugWindow.DebugRequest;
import com.dranero.android.tapwiser.debugWindow.DebugResult;
import com.dranero.android.tapwiser.discounts.BaseDealsFragment;
import com.dranero.android.tapwiser.discounts.Combo.ComboOption;
import com.dranero.android.tapwiser.discounts.Combo.ComboRequest;
import com.dranero.android.tapwiser.discounts.Combo.ComboResult;
import com.dranero.android.tapwiser.discounts.Combo.ComboSelection;
import com.dranero.android.tapwiser.discounts.ComboDetailsHelper;
import com.dranero.android.tapwiser.discounts.DealsModuleManager;
import com.dranero.android.tapwiser.discounts.DiscountDetailComboFragment;
import com.dranero.android.tapwiser.discounts.DiscountDetailFragment;
import com.dranero.android.tapwiser.discounts.DiscountedFreeGoodDiscountFragment;
import com.dranero.android.tapwiser.discounts.DiscountedFreeGoodPlansFragment;
import com.dranero.android.tapwiser.discounts.DiscountedFreeGoodSelectionFragment;
import com.dranero.android.tapwiser.discounts.DiscountsFragment;
import com.dranero.android.tapwiser.discounts.MultipleDiscountSelectFragment;
import com.dranero.android.tapwiser.discounts.SteppedDiscountDetailFragment;
import com.dranero.android.tapwiser.discountsInformation.DiscountsInformationFragment;
import com.dranero.android.tapwiser.freeGoods.FreeGoodsFragment;
import com.dranero.android.tapwiser.manageAccount.BaseSettingsFragment;
import com.dranero.android.tapwiser.manageAccount.ManageNotificationsDialogFragment;
import com.dranero.android.tapwiser.myAccount.ContactSalesRepCell;
import com.dranero.android.tapwiser.myAccount.MyAccountFragment;
import com.dranero.android.tapwiser.myAccount.supportAnalytics.SupportTracker;
import com.dranero.android.tapwiser.myAccount.ticketmanager.fragment.NewRequestFormFragment;
import com.dranero.android.tapwiser.myAccount.ticketmanager.fragment.TicketManagementHistoryFragment;
import com.dranero.android.tapwiser.mytruck.DealRequest;
import com.dranero.android.tapwiser.mytruck.MyTruckFragmentComponent;
import com.dranero.android.tapwiser.mytruck.OrderConfirmationFragment;
import com.dranero.android.tapwiser.mytruck.OrderFinalizationFragment;
import com.dranero.android.tapwiser.mytruck.SelectDealAmountFragment;
import com.dranero.android.tapwiser.mytruck.SelectPaymentMethodFragment;
import com.dranero.android.tapwiser.mytruck.SubmitOrderFragment;
import com.dranero.android.tapwiser.mytruck.TruckView;
import com.dranero.android.tapwiser.mytruck.UnavailableItemsFragment;
import com.dranero.android.tapwiser.mytruck.core.TruckLauncher;
import com.dranero.android.tapwiser.mytruck.deliveryOptions.DeliveryOptionsFragment;
import com.dranero.android.tapwiser.mytruck.orderSummary.EstimateProfitFragment;
import com.dranero.android.tapwiser.mytruck.orderSummary.OrderSummaryFragment;
import com.dranero.android.tapwiser.notifications.DeliveryWindowReminderReceiver;
import com.dranero.android.tapwiser.notifications.OrderDeadlineReminderReceiver;
import com.dranero.android.tapwiser.ordertracking.OrderTrackingCancellationFinishFragment;
import com.dranero.android.tapwiser.ordertracking.OrderTrackingDetailsFragment;
import com.dranero.android.tapwiser.productOrdering.BrandDetailFragment;
import com.dranero.android.tapwiser.productOrdering.BrandProductAddFragment;
import com.dranero.android.tapwiser.productOrdering.SuggestedOrdersFragment;
import com.dranero.android.tapwiser.productOrdering.actionSheet.ActionSheetFragment;
import com.dranero.android.tapwiser.productOrdering.productFilter.ProductOrderingFragment;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.push.FireBaseService;
import com.dranero.android.tapwiser.ratingMyService.RatingsFragment;
import com.dranero.android.tapwiser.regulars.ProductDetailFragment;
import com.dranero.android.tapwiser.regulars.RegularsFragment;
import com.dranero.android.tapwiser.regulars.RegularsParentFragment;
import com.dranero.android.tapwiser.search.SearchBrandsFragment;
import com.dranero.android.tapwiser.search.SearchParentFragment;
import com.dranero.android.tapwiser.search.SearchProductsFragment;
import com.dranero.android.tapwiser.tapresources.ResourceFragment;
import com.dranero.android.tapwiser.tapresources.TrendsFragment;
import com.dranero.android.tapwiser.tutorial.TutorialFragment;
import com.dranero.android.tapwiser.watchList.WatchListFragment;

/**
 * Members are grouped neither by feature nor by kind: fill-in-place methods and create methods are
 * interleaved, so look up an entry point by its parameter type.
 */
public interface AppComponent {

    /**
     * The parameter is declared as ScreenFragment, so an instance of any subclass can be passed
     * here and is handled under that type.
     */
    void injectScreenFragment(ScreenFragment screenFragment);

    /**
     * Takes the DebugOptions from the debug window package and returns a DebugOptionsResult; the
     * argument is an input, not a target to be filled.
     */
    DebugOptionsResult createDebugOptionsResult(DebugOptions debugOptions);

    /**
     * One of six pairs built on the nested types in Requests and Results: Fetch, Bind, Nav,
     * Update, Loader and Widget each map the request of that name to the result of the same name.
     */
    FetchResult createFetchResult(FetchRequest request);

    void injectDeliveryOptionsFragment(DeliveryOptionsFragment deliveryOptionsFragment);

    BindResult createBindResult(BindRequest request);

    NavResult createNavResult(NavRequest request);

    /**
     * Unlike the six Requests and Results pairs, this pair comes from the debug window package: a
     * DebugRequest goes in and a DebugResult comes out.
     */
    DebugResult createDebugResult(DebugRequest request);

    /**
     * PdpTruckProvider is imported from the app.promotion.combo package, outside the com.dranero
     * tree that holds most other targets, as is DealsFragmentFactory below.
     */
    void injectPdpTruckProvider(PdpTruckProvider pdpTruckProvider);

    /**
     * The target is a TruckView, whatever the method and parameter names say; look up callers by
     * this type.
     */
    void injectCartHolder(TruckView cartHolder);

    /**
     * As with the call above, the name does not match the type: the target is a TruckLauncher from
     * the mytruck core package.
     */
    void injectOrderHolder(TruckLauncher orderHolder);

    /**
     * The target is a DealsFragmentFactory, not a product selection type.
     */
    void injectProductSelection(DealsFragmentFactory productSelection);

    /**
     * The target is a DealsModuleManager from the discounts package.
     */
    void injectDiscountHolder(DealsModuleManager discountHolder);

    /**
     * Declared with BaseFragment, so any fragment built on that class can be passed here.
     */
    void injectBaseFragment(BaseFragment baseFragment);

    UpdateResult createUpdateResult(UpdateRequest request);

    /**
     * Returns a MyTruckFragmentComponent for the given DealRequest; both types come from the
     * mytruck package, the request is only an input, and the caller must keep the returned object.
     */
    MyTruckFragmentComponent createMyTruckFragmentComponent(DealRequest request);

    void injectBaseDealsFragment(BaseDealsFragment baseDealsFragment);

    void injectMultipleDiscountSelectFragment(MultipleDiscountSelectFragment multipleDiscountSelectFragment);

    void injectTapApplication(TapApplication tapApplication);

    void injectSteppedDiscountDetailFragment(SteppedDiscountDetailFragment steppedDiscountDetailFragment);

    void injectDiscountedFreeGoodSelectionFragment(DiscountedFreeGoodSelectionFragment discountedFreeGoodSelectionFragment);

    /**
     * The target is a ComboDetailsHelper from the discounts package, despite the discountOption
     * name.
     */
    void injectDiscountOption(ComboDetailsHelper discountOption);

    void injectDiscountDetailComboFragment(DiscountDetailComboFragment discountDetailComboFragment);

    void injectDiscountDetailFragment(DiscountDetailFragment discountDetailFragment);

    void injectDiscountedFreeGoodPlansFragment(DiscountedFreeGoodPlansFragment discountedFreeGoodPlansFragment);

    void injectDiscountedFreeGoodDiscountFragment(DiscountedFreeGoodDiscountFragment discountedFreeGoodDiscountFragment);

    void injectItemFromPackageFragment(ItemFromPackageFragment itemFromPackageFragment);

    void injectGroupedItemsFragment(GroupedItemsFragment groupedItemsFragment);

    void injectPackagingItemsFragment(PackagingItemsFragment packagingItemsFragment);

    void injectAlphabeticalItemsFragment(AlphabeticalItemsFragment alphabeticalItemsFragment);

    void injectDefaultItemsFragment(DefaultItemsFragment defaultItemsFragment);

    void injectContactSalesRepCell(ContactSalesRepCell contactSalesRepCell);

    void injectMyAccountFragment(MyAccountFragment myAccountFragment);

    void injectBaseSettingsFragment(BaseSettingsFragment baseSettingsFragment);

    void injectManageNotificationsDialogFragment(ManageNotificationsDialogFragment manageNotificationsDialogFragment);

    void injectDiscountsInformationFragment(DiscountsInformationFragment discountsInformationFragment);

    void injectBDayActivity(BDayActivity bDayActivity);

    /**
     * The target is an ItemListView from the common views package, not a settings type as the
     * method name suggests.
     */
    void injectSettingsItem(ItemListView selectItem);

    void injectResourceFragment(ResourceFragment resourceFragment);

    void injectOrderBreakdownFragment(OrderBreakdownFragment orderBreakdownFragment);

    void injectUnavailableItemsFragment(UnavailableItemsFragment unavailableItemsFragment);

    void injectFreeGoodsFragment(FreeGoodsFragment freeGoodsFragment);

    void injectSelectPaymentMethodFragment(SelectPaymentMethodFragment selectPaymentMethodFragment);

    void injectTicketManagementHistoryFragment(TicketManagementHistoryFragment ticketManagementHistoryFragment);

    void injectNewRequestFormFragment(NewRequestFormFragment newRequestFormFragment);

    void injectTrendsFragment(TrendsFragment trendsFragment);

    void injectSubmitOrderFragment(SubmitOrderFragment submitOrderFragment);

    void injectSelectDealAmountFragment(SelectDealAmountFragment selectDealAmountFragment);

    /**
     * Declared with BaseActivity, so any subclass can be passed; ScreenActivity and
     * BaseStartupActivity also have their own entry points further down.
     */
    void injectBaseActivity(BaseActivity baseActivity);

    void injectRegularsParentFragment(RegularsParentFragment regularsParentFragment);

    void injectRegularsFragment(RegularsFragment fragment);

    /**
     * The ProductDetailFragment taken here is the one in the regulars package.
     */
    void injectProductDetailFragment(ProductDetailFragment regularsProductDetailFragment);

    void injectBaseAnalyticsFragment(BaseAnalyticsFragment baseAnalyticsFragment);

    /**
     * Fills an existing TruckOrderHandler in place, which is separate from
     * ProvideCompositeHandlerFactory, where a TruckOrderHandler is obtained from AppModule.
     */
    void injectTruckOrderHandler(TruckOrderHandler compositeHandler);

    void injectActionSheetFragment(ActionSheetFragment actionSheetFragment);

    void injectProductOrderingFragment(ProductOrderingFragment productOrderingFragment);

    void injectInitializeAppFragment(InitializeAppFragment initializeAppFragment);

    void injectSuggestedOrdersFragment(SuggestedOrdersFragment suggestedOrdersFragment);

    void injectOrderSummaryFragment(OrderSummaryFragment orderSummaryFragment);

    void injectEstimateProfitFragment(EstimateProfitFragment estimateProfitFragment);

    void injectBrandProductAddFragment(BrandProductAddFragment brandProductAddFragment);

    void injectOrderTrackingDetailsFragment(OrderTrackingDetailsFragment orderTrackingDetailsFragment);

    void injectWatchListFragment(WatchListFragment watchListFragment);

    void injectBrowseFragment(BrowseFragment browseFragment);

    /**
     * Takes a single SearchProductsFragment; the plural parameter name does not mean a collection.
     */
    void injectSearchProductsFragment(SearchProductsFragment searchProductsFragments);

    void injectSearchParentFragment(SearchParentFragment searchParentFragment);

    void injectBrandDetailFragment(BrandDetailFragment brandDetailFragment);

    void injectSearchBrandsFragment(SearchBrandsFragment searchBrandsFragment);

    /**
     * Takes the same DiscountsFragment type as initDependencies at the end of the interface.
     */
    void injectDiscountsFragment(DiscountsFragment discountsFragment);

    void injectMainFragment(MainFragment mainFragment);

    void injectOrderConfirmationFragment(OrderConfirmationFragment orderConfirmationFragment);

    void injectOrderTrackingCancellationFinishFragment(OrderTrackingCancellationFinishFragment orderTrackingCancellationFinishFragment);

    void injectRecommenderFragment(RecommenderFragment recommenderFragment);

    void injectRatingsFragment(RatingsFragment ratingsFragment);

    void injectTutorialFragment(TutorialFragment tutorialFragment);

    void injectOrderFinalizationFragment(OrderFinalizationFragment orderFinalizationFragment);

    void injectDeliveryWindowSelectionFragment(DeliveryWindowSelectionFragment deliveryWindowSelectionFragment);

    void injectBaseStartupActivity(BaseStartupActivity baseStartupActivity);

    /**
     * Each reminder receiver type has its own method; the two parameter types differ, so neither
     * receiver can be passed to the other's method.
     */
    void injectOrderDeadlineReminderReceiver(OrderDeadlineReminderReceiver orderDeadlineReminderReceiver);

    void injectDeliveryWindowReminderReceiver(DeliveryWindowReminderReceiver deliveryWindowReminderReceiver);

    /**
     * Takes a FireBaseService from the push package.
     */
    void injectFireBaseService(FireBaseService fireBaseFcmListenerService);

    void injectScreenActivity(ScreenActivity screenActivity);

    /**
     * The target is a SupportTracker from the account support analytics package, not an account
     * item.
     */
    void injectAccountItem(SupportTracker tracker);

    /**
     * Takes a MainModule instance from the caller rather than a request object and returns a
     * MainActivityInjector, so any values the module carries come from that caller.
     */
    MainActivityInjector createMainActivityInjector(MainModule module);

    /**
     * ComboRequest, ComboResult, ComboOption and ComboSelection are all nested in the Combo holder
     * of the discounts package: a request yields a result, and an option yields a selection.
     */
    ComboResult createComboResult(ComboRequest request);

    ComboSelection createComboSelection(ComboOption option);

    /**
     * These are the last two of the six Requests and Results pairs.
     */
    LoaderResult createLoaderResult(LoaderRequest request);

    WidgetResult createWidgetResult(WidgetRequest request);

    /**
     * Injects any target whose fields the component provides (the name most callers use).
     */
    void inject(Object target);

    /**
     * Spells out the full name of the same DiscountsFragment class that is imported, so this
     * method and injectDiscountsFragment take one and the same type.
     */
    void initDependencies(com.dranero.android.tapwiser.discounts.DiscountsFragment discountsFragment);
}
