/*
 * Wires the app's object graph by hand. When the component is built, a string-keyed table of
 * suppliers is filled. Each supplier runs only when its key is first asked for, and its result is
 * then kept in a second table and handed to every later request. Injection walks a target's fields
 * by reflection, first trying any per-call extras such as a freshly built presenter, and otherwise
 * looks each field up by its generic type name. The builder must be given an AppModule, because
 * the constructor registers every supplier at once and reads the module's context immediately. The
 * interface overrides at the end send each screen, service and receiver through that same
 * field-filling walk, or build small Result objects.
 */
package com.dranero.android.tapwiser.app.di;

import android.content.Context;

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
import com.dranero.android.tapwiser.app.ApplicationLifecycleHandler;
import com.dranero.android.tapwiser.app.LocaleUpdateCallbacks;
import com.dranero.android.tapwiser.app.MainPresenter;
import com.dranero.android.tapwiser.app.MainPresenterFactory;
import com.dranero.android.tapwiser.app.NetworkClientFactory;
import com.dranero.android.tapwiser.app.bus.RxBus;
import com.dranero.android.tapwiser.app.data.DataLoader;
import com.dranero.android.tapwiser.app.di.module.AppModule;
import com.dranero.android.tapwiser.app.setup.AppSetup;
import com.dranero.android.tapwiser.app.setup.AppSetupImpl;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.EntireLifetimePrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.SharedPreferencesFactory;
import com.dranero.android.tapwiser.app.sharedPreferences.SharedPrefsStore;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.data.DataManager;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTracker2;
import com.dranero.android.tapwiser.handlers.ApplicationStateManager;
import com.dranero.android.tapwiser.handlers.DataReconciler;
import com.dranero.android.tapwiser.handlers.DataSifter;
import com.dranero.android.tapwiser.handlers.FetchTimestampStore;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.modelhelpers.CategoryHelper;
import com.dranero.android.tapwiser.modelhelpers.DiscountItemSelector;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderItemHelper;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;
import com.dranero.android.tapwiser.modelhelpers.UserHelper;
import com.dranero.android.tapwiser.mytruck.NextDeliveryDateObtainer;
import com.dranero.android.tapwiser.notifications.NotificationFacade;
import com.dranero.android.tapwiser.push.DeepLinkHandler;
import com.dranero.android.tapwiser.services.accounts.AccountService2;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.services.contracts.OrderService;
import com.dranero.android.tapwiser.services.RatingApi;
import com.dranero.android.tapwiser.services.RatingApiImpl;
import com.dranero.android.tapwiser.services.ApiOrderService;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceHitFactory;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;
import com.dranero.android.tapwiser.util.BusinessErrorCodes;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;
import com.dranero.android.tapwiser.app.di.Results.BindResult;
import com.dranero.android.tapwiser.app.di.Results.WidgetResult;

import app.rating.service.RatingServiceCommand;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import okhttp3.Interceptor;

/**
 * The app component, written by hand: it builds the application-wide objects itself (once each,
 * on first use, from AppModule and the factories beside it) and injects a target by filling every
 * still-empty field whose type it provides, in the target's class and its app superclasses. The
 * objects built for one screen (its presenter, a client bound to its database) come from the
 * Requests and are handed in with the injection.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Source of the context, the analytics tracker and the composite handler. The context is read
     * once at construction; the other two are read later, inside suppliers.
     */
    private final AppModule module;
    /**
     * Recipes are keyed by the fully qualified class name (Class.getName) or, for a generic type,
     * by the exact text its Type prints, such as "java.util.Set<okhttp3.Interceptor>". A second
     * bind to the same key replaces the first, since this is a plain HashMap put.
     */
    private final Map<String, Supplier<?>> bindings = new HashMap<>();
    /**
     * Holds built objects under the same keys as bindings. An entry appears only after its
     * supplier first returns non-null, so each key then yields one shared object for the life of
     * this component.
     */
    private final Map<String, Object> instances = new HashMap<>();

    /**
     * Private, so components come only through the builder, which checks the module first. bindAll
     * runs here, so both tables are ready before any injection.
     */
    private DaggerAppComponent(AppModule module) {
        this.module = module;
        bindAll();
    }

    /**
     * Each call gives an independent builder with no module set.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Stays null until appModule is called; build refuses to continue while it is null.
         */
        private AppModule appModule;

        /**
         * Returns the same builder so calls can chain; calling it again replaces the module given
         * before.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        /**
         * Each call makes a new component with its own empty instance cache. Two components built
         * from one builder therefore share no objects except the static singletons that some
         * suppliers return.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException("AppModule must be set");
            }
            return new DaggerAppComponent(appModule);
        }
    }

    /**
     * Registers every supplier, but none of them runs here, so the order of the bind calls does
     * not matter. ApiClient is bound before NetworkLogInterceptor, and ApiOrderService before
     * AccountDeliveryHelper, yet each resolves, because get runs only when a supplier is first
     * called. Two suppliers that ask for each other would recurse without end, because an object
     * is cached only after its supplier returns.
     */
    private void bindAll() {
        // This is the one eager read, so an exception from provideContext surfaces in build. The
        // AppSetup supplier below closes over this value.
        Context context = module.provideContext();
        // This line and the four after it return existing static singletons instead of
        // constructing objects; the cache only remembers which one was returned.
        bind(FeatureFlags.class, () -> FeatureFlags.INSTANCE);
        bind(UserPrefsHelper.class, () -> UserPrefsHelper.INSTANCE);
        bind(AccountPrefsHelper.class, () -> AccountPrefsHelper.INSTANCE);
        bind(EntireLifetimePrefsHelper.class, () -> EntireLifetimePrefsHelper.INSTANCE);
        // The static field is read when the store is first requested, not now. If it is still null
        // then, instance stores nothing and reads the field again on the next request.
        bind(SharedPrefsStore.class, () -> SharedPrefsStore.instance);
        // Made once per component, so the empty map given here belongs to the single tattler that
        // every user of this key shares.
        bind(AnalyticsTattler.class, () -> new AnalyticsTattler(new HashMap<>()));
        // Keyed by the userAnalytics AnalyticsTracker2 class. The handlers AnalyticsTracker2 bound
        // further down has a different full name, so it is a separate object built by a different
        // module call.
        bind(AnalyticsTracker2.class, () -> module.provideAnalyticsTracker(get(SharedPrefsStore.class)));
        bind(NotificationFacade.class, NotificationFacade::new);
        bind(com.dranero.android.tapwiser.notifications.Notifier.class, com.dranero.android.tapwiser.notifications.Notifier::new);
        // Its five collaborators are resolved the first time the handler is needed, and each is
        // the same cached instance that other suppliers receive.
        bind(NetschedulerHandler.class, () -> new NetschedulerHandler(get(AccountPrefsHelper.class), get(UserPrefsHelper.class),
                get(com.dranero.android.tapwiser.handlers.AnalyticsTracker2.class), get(EntireLifetimePrefsHelper.class), get(NotificationFacade.class)));
        bind(SnackbarHelper.class, SnackbarHelper::new);
        bind(DataSifter.class, DataSifter::new);
        bind(OrderItemHelper.class, OrderItemHelper::new);
        bind(ItemHelper.class, ItemHelper::new);
        bind(OrderHelper.class, OrderHelper::new);
        // A method reference to getInstance, so the formatter's own factory decides which object
        // is returned; the cache then keeps whatever that first call gave.
        bind(DecimalFormatter.class, DecimalFormatter::getInstance);
        bind(CategoryHelper.class, CategoryHelper::new);
        bind(ProductLabelHelper.class, () -> new ProductLabelHelper(get(ItemHelper.class), get(OrderItemHelper.class)));
        // The composite handler comes from a factory that also receives the module. Its nine
        // collaborators are resolved through get at that moment, so an unbound one would arrive as
        // null instead of raising an error here.
        bind(TruckOrderHandler.class, () -> ProvideCompositeHandlerFactory.provideCompositeHandler(module,
                get(SnackbarHelper.class), get(OrderItemHelper.class), get(ItemHelper.class), get(OrderHelper.class),
                get(ProductLabelHelper.class), get(NetschedulerHandler.class), get(com.dranero.android.tapwiser.handlers.AnalyticsTracker2.class),
                get(DecimalFormatter.class), get(DataSifter.class)));
        bind(UserHelper.class, () -> new UserHelper(get(NetschedulerHandler.class), get(FeatureFlags.class), get(UserPrefsHelper.class)));
        bind(ApplicationStateManager.class, () -> new ApplicationStateManager(get(UserPrefsHelper.class), get(UserHelper.class)));
        bind(NextDeliveryDateObtainer.class, () -> new NextDeliveryDateObtainer(get(NetschedulerHandler.class)));
        // The selector depends on TruckOrderHandler. Asking for the selector first therefore
        // builds the whole composite handler chain if nothing has built it yet.
        bind(DiscountItemSelector.class, () -> new DiscountItemSelector(get(TruckOrderHandler.class), get(ItemHelper.class), get(OrderHelper.class)));
        bind(DataReconciler.class, () -> new DataReconciler(get(DataSifter.class)));
        bind(FetchTimestampStore.class, () -> new FetchTimestampStore(get(SharedPrefsStore.class)));
        // One bus per component: every field of this type, in any injected object, receives the
        // same instance.
        bind(RxBus.class, RxBus::new);
        bind(ItemRepository.class, ItemRepository::new);
        // Refers to NetworkLogInterceptor, which is bound on the next line. This works because get
        // runs inside the supplier, after bindAll has finished.
        bind(ApiClient.class, () -> new ApiClient(get(NetworkLogInterceptor.class)));
        bind(NetworkLogInterceptor.class, NetworkLogInterceptor::new);
        // Bound by string because a Class token cannot carry a type argument. The key must equal
        // what Field.getGenericType().getTypeName() prints. A field declared Set<? extends
        // Interceptor> also resolves here once provide strips "? extends ". The one HashSet made
        // here is what every matching field and every rating client below receives.
        bind("java.util.Set<okhttp3.Interceptor>", () -> new HashSet<Interceptor>());
        // Looked up under the imported accounts AccountService2 name, while the object built is
        // the services AccountService2 class. Only fields declared with the accounts type receive
        // it.
        bind(AccountService2.class, () -> new com.dranero.android.tapwiser.services.AccountService2(get(ApiClient.class),
                get(NetschedulerHandler.class), get(OrderHelper.class), get(UserHelper.class)));
        bind(OrderService.class, () -> new ApiOrderService(get(ApiClient.class), get(com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper.class),
                get(OrderHelper.class), get(TruckOrderHandler.class), get(NetschedulerHandler.class), get(FeatureFlags.class)));
        bind(com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper.class, () -> new com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper(
                get(NetschedulerHandler.class), get(TruckOrderHandler.class)));
        bind(RatingApi.class, () -> new RatingApiImpl(get(ApiClient.class)));
        // DeepLinkHandler receives the listener bound on the next lines, which works because the
        // listener is resolved only when the handler is first requested.
        bind(DeepLinkHandler.class, () -> new DeepLinkHandler(get(com.dranero.android.tapwiser.insights.InsightsListener.class)));
        // Each opening of the insights dashboard is reported with the place it was opened from.
        bind(com.dranero.android.tapwiser.insights.InsightsListener.class, () -> (com.dranero.android.tapwiser.insights.InsightsListener) event ->
                get(AnalyticsTattler.class).trackEvent("insights", "open", event.getEntryPoint().name()));
        // Same pattern as the tattler: the map is created once, inside the cached factory, and
        // lives as long as the component.
        bind(EcommerceHitFactory.class, () -> new EcommerceHitFactory(new HashMap<>()));
        bind(EcommerceTracker.class, () -> new EcommerceTracker(get(AnalyticsTattler.class), get(EcommerceHitFactory.class)));
        bind(BusinessErrorCodes.class, BusinessErrorCodes::new);
        // The only supplier that uses the eagerly read context. It builds its own
        // SharedPreferencesFactory instead of taking one from the table.
        bind(AppSetup.class, () -> new AppSetupImpl(context, new SharedPreferencesFactory(), get(AccountPrefsHelper.class)));
        bind(ApplicationLifecycleHandler.class, ApplicationLifecycleHandler::new);
        bind(LocaleUpdateCallbacks.class, LocaleUpdateCallbacks::new);
        bind(DataManager.class, DataManager::new);
        // A third tracker class under its own key. The three AnalyticsTracker bindings never stand
        // in for one another, because keys are full class names.
        bind(com.dranero.android.tapwiser.userAnalytics.tracking.AnalyticsTracker.class,
                com.dranero.android.tapwiser.userAnalytics.tracking.AnalyticsTracker::new);
        bind(com.dranero.android.tapwiser.modelhelpers.NotificationHelper.class, com.dranero.android.tapwiser.modelhelpers.NotificationHelper::new);
        bind(com.dranero.android.tapwiser.modelhelpers.FeaturesHelper.class, com.dranero.android.tapwiser.modelhelpers.FeaturesHelper::new);
        bind(com.dranero.android.tapwiser.modelhelpers.DeliveryWindowHelper.class, com.dranero.android.tapwiser.modelhelpers.DeliveryWindowHelper::new);
        bind(com.dranero.android.tapwiser.regulars.RegularsBuilder.class, com.dranero.android.tapwiser.regulars.RegularsBuilder::new);
        bind(com.dranero.android.tapwiser.browse.TapImageLoader.class, com.dranero.android.tapwiser.browse.TapImageLoader::new);
        bind(com.dranero.android.tapwiser.discounts.DiscountEngine.class, com.dranero.android.tapwiser.discounts.DiscountEngine::new);
        bind(com.dranero.android.tapwiser.discounts.DiscountLookupPresenter.class, com.dranero.android.tapwiser.discounts.DiscountLookupPresenter::new);
        bind(app.promotion.combo.PromotionComboMapper.class, app.promotion.combo.PromotionComboMapper::new);
        bind(app.promotion.combo.PdpFragmentProvider.class, app.promotion.combo.PdpFragmentProvider::new);
        bind(app.promotion.combo.PdpViewProvider.class, app.promotion.combo.PdpViewProvider::new);
        bind(app.promotion.combo.PdpTruckProvider.class, app.promotion.combo.PdpTruckProvider::new);
        // This service and several below are keyed by a contracts interface but built from a
        // concrete class in the services package. Injection matches the field's declared type, so
        // a field must be declared with the interface to receive them.
        bind(com.dranero.android.tapwiser.services.contracts.WatchListService.class, () -> new com.dranero.android.tapwiser.services.WatchListService(get(ApiClient.class),
                get(DataReconciler.class), get(AccountPrefsHelper.class)));
        bind(com.dranero.android.tapwiser.services.RegularsService.class, () -> new com.dranero.android.tapwiser.services.RegularsService(get(ApiClient.class),
                get(NetschedulerHandler.class), get(com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper.class)));
        bind(com.dranero.android.tapwiser.services.contracts.TrendService.class, () -> new com.dranero.android.tapwiser.services.TrendsService(get(ApiClient.class)));
        bind(com.dranero.android.tapwiser.services.contracts.TicketDataSource.class, () -> new com.dranero.android.tapwiser.services.TicketRepository(get(ApiClient.class)));
        bind(com.dranero.android.tapwiser.services.contracts.BrandService.class, () -> new com.dranero.android.tapwiser.services.BrandService(get(ApiClient.class),
                get(com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper.class), get(NetschedulerHandler.class)));
        // Keyed under the services.respones package name exactly as written; a field typed with a
        // PricingService class from any other package finds no binding.
        bind(com.dranero.android.tapwiser.services.respones.PricingService.class, () -> new com.dranero.android.tapwiser.services.DirectPricingService(get(ApiClient.class),
                get(DataReconciler.class), get(OrderHelper.class), get(TruckOrderHandler.class), get(NetschedulerHandler.class), get(FeatureFlags.class)));
        // DataLoader pulls four services bound on the following lines, and each of those resolves
        // ApiClient. The first DataLoader request therefore also builds the network client and its
        // log interceptor.
        bind(DataLoader.class, () -> new DataLoader(get(com.dranero.android.tapwiser.services.BrowseService.class),
                get(com.dranero.android.tapwiser.services.contracts.ItemService.class),
                get(com.dranero.android.tapwiser.services.contracts.MetadataService.class),
                get(com.dranero.android.tapwiser.services.contracts.BrandService.class)));
        bind(com.dranero.android.tapwiser.services.contracts.MetadataService.class,
                () -> new com.dranero.android.tapwiser.services.ApiMetadataService(get(ApiClient.class)));
        bind(com.dranero.android.tapwiser.services.contracts.ItemService.class, () -> new com.dranero.android.tapwiser.services.ApiItemService(get(ApiClient.class),
                get(com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper.class), get(NetschedulerHandler.class)));
        bind(com.dranero.android.tapwiser.services.BrowseService.class, () -> new com.dranero.android.tapwiser.services.BrowseService(get(ApiClient.class)));
        bind(com.dranero.android.tapwiser.analytics.OrderAnalyticsCache.class, com.dranero.android.tapwiser.analytics.OrderAnalyticsCache::new);
        // Made by a module-aware factory from the shared prefs store. NetschedulerHandler and
        // TruckOrderHandler both ask for this object, not the userAnalytics tracker bound earlier.
        bind(com.dranero.android.tapwiser.handlers.AnalyticsTracker2.class, () -> ProvideHandlerFactory.provideHandler(module, get(SharedPrefsStore.class)));
        bind(com.dranero.android.tapwiser.modelhelpers.PromotionHelper.class, com.dranero.android.tapwiser.modelhelpers.PromotionHelper::new);
        bind(com.dranero.android.tapwiser.services.ApiEmailVerificationCodeService.class,
                () -> new com.dranero.android.tapwiser.services.ApiEmailVerificationCodeService(get(ApiClient.class)));
        // Twelve collaborators, all resolved on first request. Building the ordering factory
        // therefore also builds the composite handler, the ecommerce tracker and the tattler if
        // they are not cached yet.
        bind(com.dranero.android.tapwiser.productOrdering.ProductOrderingFactory.class, () -> new com.dranero.android.tapwiser.productOrdering.ProductOrderingFactory(
                get(ItemRepository.class), get(EcommerceTracker.class), get(com.dranero.android.tapwiser.browse.TapImageLoader.class),
                get(ProductLabelHelper.class), get(ItemHelper.class), get(OrderHelper.class),
                get(com.dranero.android.tapwiser.modelhelpers.FeaturesHelper.class), get(TruckOrderHandler.class), get(AnalyticsTattler.class),
                get(AccountPrefsHelper.class), get(EntireLifetimePrefsHelper.class), get(SnackbarHelper.class)));
    }

    /**
     * Keys by getName, the binary name, which uses '$' for a nested class. That is also what
     * Class.getTypeName returns for a non-array class, so provide derives the same key from a
     * plain field of that type.
     */
    private void bind(Class<?> type, Supplier<?> supplier) {
        bindings.put(type.getName(), supplier);
    }

    /**
     * For keys that no Class can express, such as a parameterized type. The caller must spell the
     * key exactly as the reflective type name prints.
     */
    private void bind(String typeName, Supplier<?> supplier) {
        bindings.put(typeName, supplier);
    }

    /**
     * Typed lookup that returns null for an unbound type instead of throwing. The cast is
     * unchecked, so a supplier returning the wrong kind of object fails with a ClassCastException
     * only where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    <T> T get(Class<T> type) {
        return (T) instance(type.getName());
    }

    /**
     * Builds lazily and then caches. Take keys A and C, where C's supplier calls get(A): a first
     * request for C builds and stores A, then stores C, and a later request for A returns that
     * same A. A null result is not stored, so its supplier runs again on the next request.
     */
    private Object instance(String key) {
        Object value = instances.get(key);
        if (value == null) {
            Supplier<?> supplier = bindings.get(key);
            // For an unknown key nothing is built or cached, and the caller sees null.
            if (supplier == null) {
                return null;
            }
            value = supplier.get();
            instances.put(key, value);
        }
        return value;
    }

    /**
     * Builds a new rating client on every call, bound to the given database. Only the
     * collaborators come from the cache, so two calls share prefs, handlers and the interceptor
     * set but not the client.
     */
    RatingServiceCommand ratingServiceCommand(LocalDatabase database) {
        return new RatingServiceCommand(database, module.provideContext(), get(UserPrefsHelper.class), get(NetschedulerHandler.class),
                get(FeatureFlags.class), get(NetworkLogInterceptor.class), interceptors());
    }

    @SuppressWarnings("unchecked")
    private Set<Interceptor> interceptors() {
        return (Set<Interceptor>) instance("java.util.Set<okhttp3.Interceptor>");
    }

    /**
     * Builds a new network client and presenter for each MainModule passed in; neither is cached.
     * Calling this twice yields two presenters that share only the app-wide collaborators. Here
     * the client comes from a module-aware factory, while ratingServiceCommand constructs one
     * directly.
     */
    private MainPresenter mainPresenter(MainModule mainModule) {
        RatingServiceCommand ratingServiceCommand = NetworkClientFactory.proxyProvideNetworkClient(mainModule, module.provideContext(),
                get(UserPrefsHelper.class), get(NetschedulerHandler.class), get(FeatureFlags.class), get(NetworkLogInterceptor.class),
                interceptors());
        return MainPresenterFactory.proxyProvidePresenter(mainModule, get(DataLoader.class), get(NextDeliveryDateObtainer.class),
                get(EntireLifetimePrefsHelper.class), get(NetschedulerHandler.class), ratingServiceCommand,
                get(TruckOrderHandler.class), get(AnalyticsTattler.class));
    }

    /**
     * Fills the target's empty fields that this component provides (or that one of the extras
     * fits), from its own class up through its app superclasses.
     */
    void injectMembers(Object target, Object... extras) {
        // Stops at the first class whose name has a framework prefix, and no class above it is
        // visited even if it belongs to the app. For a fragment extending BaseFragment, which
        // extends an androidx Fragment, the walk covers the fragment and BaseFragment and then
        // ends. Passing Object, whose superclass is null, also ends it.
        for (Class<?> type = target.getClass(); type != null && !isFrameworkClass(type); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, final and primitive fields are never touched. A value a target needs
                // from here must sit in a non-final instance field of reference type.
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    // Needed because target fields may be private; without it, get and set would
                    // throw IllegalAccessException.
                    field.setAccessible(true);
                    // A field that already holds a value is left alone. A value assigned before
                    // injection survives, and fields filled by an earlier pass keep their objects.
                    if (field.get(target) != null) {
                        continue;
                    }
                    Object value = provide(field, extras);
                    // A field with no fitting extra and no binding stays null without an error, so
                    // a gap shows up only when the target uses that field.
                    if (value != null) {
                        field.set(target, value);
                    }
                } catch (IllegalAccessException e) {
                    // Wraps the checked exception, so callers of the many inject methods need not
                    // handle it; the message names the field.
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
    }

    private Object provide(Field field, Object[] extras) {
        // Extras are tried before bindings, in the order given, and the first whose runtime class
        // fits the field's declared type wins. A field declared as Object, or as an interface the
        // extra implements, therefore receives the extra too. With the main activity injector, any
        // field typed MainPresenter or a supertype of it gets the new presenter.
        for (Object extra : extras) {
            if (field.getType().isInstance(extra)) {
                return extra;
            }
        }
        Type type = field.getGenericType();
        // Uses the generic type name so that parameterized fields can match string keys. Stripping
        // "? extends " turns Set<? extends okhttp3.Interceptor> into
        // java.util.Set<okhttp3.Interceptor>. Any other spelling, such as a "? super" wildcard,
        // finds no key.
        String key = type.getTypeName().replace("? extends ", "");
        // containsKey decides first, so an unbound field, such as a List<String>, leaves both
        // tables untouched and the field stays null.
        return bindings.containsKey(key) ? instance(key) : null;
    }

    /**
     * A plain name-prefix test; the walk in injectMembers ends at the first class it accepts. An
     * app class placed under one of these prefixes would be treated as framework too.
     */
    private static boolean isFrameworkClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
                || name.startsWith("kotlin.") || name.startsWith("com.google.");
    }
    /**
     * Each inject method below forwards to injectMembers with no extras. The parameter type only
     * selects the method; the argument's runtime class decides which fields are scanned.
     */
    @Override public void injectScreenFragment(ScreenFragment screenFragment) { injectMembers(screenFragment); }
    /**
     * Results of this kind are created empty, with no link to the component. The Fetch, Nav,
     * Update and Loader results instead receive this component and their request.
     */
    @Override public DebugOptionsResult createDebugOptionsResult(DebugOptions debugOptions) { return new DebugOptionsResult(); }
    /**
     * A new result holding this component and the request is made on every call; nothing is
     * cached.
     */
    @Override public FetchResult createFetchResult(FetchRequest request) { return new FetchResult(this, request); }
    @Override public void injectDeliveryOptionsFragment(DeliveryOptionsFragment deliveryOptionsFragment) { injectMembers(deliveryOptionsFragment); }
    @Override public BindResult createBindResult(BindRequest request) { return new BindResult(); }
    @Override public NavResult createNavResult(NavRequest request) { return new NavResult(this, request); }
    @Override public DebugResult createDebugResult(DebugRequest request) { return new DebugResult(); }
    /**
     * PdpTruckProvider is also bound app-wide. Injecting an instance fills its still-empty fields
     * the same way as a screen, whether or not that instance came from the table.
     */
    @Override public void injectPdpTruckProvider(PdpTruckProvider pdpTruckProvider) { injectMembers(pdpTruckProvider); }
    @Override public void injectCartHolder(TruckView cartHolder) { injectMembers(cartHolder); }
    @Override public void injectOrderHolder(TruckLauncher orderHolder) { injectMembers(orderHolder); }
    @Override public void injectProductSelection(DealsFragmentFactory productSelection) { injectMembers(productSelection); }
    @Override public void injectDiscountHolder(DealsModuleManager discountHolder) { injectMembers(discountHolder); }
    @Override public void injectBaseFragment(BaseFragment baseFragment) { injectMembers(baseFragment); }
    @Override public UpdateResult createUpdateResult(UpdateRequest request) { return new UpdateResult(this, request); }
    /**
     * The returned component builds a new MyTruckPresenter on each injection, from the request's
     * view and database plus cached collaborators, and passes it as the only extra. Any fragment
     * field that fits MyTruckPresenter gets this per-request presenter; other fields come from the
     * cache. The view and database are read when the returned function runs, not when this method
     * is called.
     */
    @Override public MyTruckFragmentComponent createMyTruckFragmentComponent(DealRequest request) {
        return fragment -> injectMembers(fragment, new com.dranero.android.tapwiser.mytruck.MyTruckPresenter(request.getView(), com.dranero.android.tapwiser.app.ResourceStrings.INSTANCE,
                get(AccountPrefsHelper.class), get(NetschedulerHandler.class), request.getDatabase(), get(OrderService.class),
                get(TruckOrderHandler.class), get(FeatureFlags.class)));
    }
    @Override public void injectBaseDealsFragment(BaseDealsFragment baseDealsFragment) { injectMembers(baseDealsFragment); }
    @Override public void injectMultipleDiscountSelectFragment(MultipleDiscountSelectFragment multipleDiscountSelectFragment) { injectMembers(multipleDiscountSelectFragment); }
    @Override public void injectTapApplication(TapApplication tapApplication) { injectMembers(tapApplication); }
    @Override public void injectSteppedDiscountDetailFragment(SteppedDiscountDetailFragment steppedDiscountDetailFragment) { injectMembers(steppedDiscountDetailFragment); }
    @Override public void injectDiscountedFreeGoodSelectionFragment(DiscountedFreeGoodSelectionFragment discountedFreeGoodSelectionFragment) { injectMembers(discountedFreeGoodSelectionFragment); }
    @Override public void injectDiscountOption(ComboDetailsHelper discountOption) { injectMembers(discountOption); }
    @Override public void injectDiscountDetailComboFragment(DiscountDetailComboFragment discountDetailComboFragment) { injectMembers(discountDetailComboFragment); }
    @Override public void injectDiscountDetailFragment(DiscountDetailFragment discountDetailFragment) { injectMembers(discountDetailFragment); }
    @Override public void injectDiscountedFreeGoodPlansFragment(DiscountedFreeGoodPlansFragment discountedFreeGoodPlansFragment) { injectMembers(discountedFreeGoodPlansFragment); }
    @Override public void injectDiscountedFreeGoodDiscountFragment(DiscountedFreeGoodDiscountFragment discountedFreeGoodDiscountFragment) { injectMembers(discountedFreeGoodDiscountFragment); }
    @Override public void injectItemFromPackageFragment(ItemFromPackageFragment itemFromPackageFragment) { injectMembers(itemFromPackageFragment); }
    @Override public void injectGroupedItemsFragment(GroupedItemsFragment groupedItemsFragment) { injectMembers(groupedItemsFragment); }
    @Override public void injectPackagingItemsFragment(PackagingItemsFragment packagingItemsFragment) { injectMembers(packagingItemsFragment); }
    @Override public void injectAlphabeticalItemsFragment(AlphabeticalItemsFragment alphabeticalItemsFragment) { injectMembers(alphabeticalItemsFragment); }
    @Override public void injectDefaultItemsFragment(DefaultItemsFragment defaultItemsFragment) { injectMembers(defaultItemsFragment); }
    @Override public void injectContactSalesRepCell(ContactSalesRepCell contactSalesRepCell) { injectMembers(contactSalesRepCell); }
    @Override public void injectMyAccountFragment(MyAccountFragment myAccountFragment) { injectMembers(myAccountFragment); }
    @Override public void injectBaseSettingsFragment(BaseSettingsFragment baseSettingsFragment) { injectMembers(baseSettingsFragment); }
    @Override public void injectManageNotificationsDialogFragment(ManageNotificationsDialogFragment manageNotificationsDialogFragment) { injectMembers(manageNotificationsDialogFragment); }
    @Override public void injectDiscountsInformationFragment(DiscountsInformationFragment discountsInformationFragment) { injectMembers(discountsInformationFragment); }
    @Override public void injectBDayActivity(BDayActivity bDayActivity) { injectMembers(bDayActivity); }
    @Override public void injectSettingsItem(ItemListView selectItem) { injectMembers(selectItem); }
    @Override public void injectResourceFragment(ResourceFragment resourceFragment) { injectMembers(resourceFragment); }
    @Override public void injectOrderBreakdownFragment(OrderBreakdownFragment orderBreakdownFragment) { injectMembers(orderBreakdownFragment); }
    @Override public void injectUnavailableItemsFragment(UnavailableItemsFragment unavailableItemsFragment) { injectMembers(unavailableItemsFragment); }
    @Override public void injectFreeGoodsFragment(FreeGoodsFragment freeGoodsFragment) { injectMembers(freeGoodsFragment); }
    @Override public void injectSelectPaymentMethodFragment(SelectPaymentMethodFragment selectPaymentMethodFragment) { injectMembers(selectPaymentMethodFragment); }
    @Override public void injectTicketManagementHistoryFragment(TicketManagementHistoryFragment ticketManagementHistoryFragment) { injectMembers(ticketManagementHistoryFragment); }
    @Override public void injectNewRequestFormFragment(NewRequestFormFragment newRequestFormFragment) { injectMembers(newRequestFormFragment); }
    @Override public void injectTrendsFragment(TrendsFragment trendsFragment) { injectMembers(trendsFragment); }
    @Override public void injectSubmitOrderFragment(SubmitOrderFragment submitOrderFragment) { injectMembers(submitOrderFragment); }
    @Override public void injectSelectDealAmountFragment(SelectDealAmountFragment selectDealAmountFragment) { injectMembers(selectDealAmountFragment); }
    @Override public void injectBaseActivity(BaseActivity baseActivity) { injectMembers(baseActivity); }
    @Override public void injectRegularsParentFragment(RegularsParentFragment regularsParentFragment) { injectMembers(regularsParentFragment); }
    @Override public void injectRegularsFragment(RegularsFragment fragment) { injectMembers(fragment); }
    @Override public void injectProductDetailFragment(ProductDetailFragment regularsProductDetailFragment) { injectMembers(regularsProductDetailFragment); }
    @Override public void injectBaseAnalyticsFragment(BaseAnalyticsFragment baseAnalyticsFragment) { injectMembers(baseAnalyticsFragment); }
    /**
     * Works on any TruckOrderHandler passed in, including one built outside this component; fields
     * its factory already set stay as they are.
     */
    @Override public void injectTruckOrderHandler(TruckOrderHandler compositeHandler) { injectMembers(compositeHandler); }
    @Override public void injectActionSheetFragment(ActionSheetFragment actionSheetFragment) { injectMembers(actionSheetFragment); }
    @Override public void injectProductOrderingFragment(ProductOrderingFragment productOrderingFragment) { injectMembers(productOrderingFragment); }
    @Override public void injectInitializeAppFragment(InitializeAppFragment initializeAppFragment) { injectMembers(initializeAppFragment); }
    @Override public void injectSuggestedOrdersFragment(SuggestedOrdersFragment suggestedOrdersFragment) { injectMembers(suggestedOrdersFragment); }
    @Override public void injectOrderSummaryFragment(OrderSummaryFragment orderSummaryFragment) { injectMembers(orderSummaryFragment); }
    @Override public void injectEstimateProfitFragment(EstimateProfitFragment estimateProfitFragment) { injectMembers(estimateProfitFragment); }
    @Override public void injectBrandProductAddFragment(BrandProductAddFragment brandProductAddFragment) { injectMembers(brandProductAddFragment); }
    @Override public void injectOrderTrackingDetailsFragment(OrderTrackingDetailsFragment orderTrackingDetailsFragment) { injectMembers(orderTrackingDetailsFragment); }
    @Override public void injectWatchListFragment(WatchListFragment watchListFragment) { injectMembers(watchListFragment); }
    @Override public void injectBrowseFragment(BrowseFragment browseFragment) { injectMembers(browseFragment); }
    @Override public void injectSearchProductsFragment(SearchProductsFragment searchProductsFragments) { injectMembers(searchProductsFragments); }
    @Override public void injectSearchParentFragment(SearchParentFragment searchParentFragment) { injectMembers(searchParentFragment); }
    @Override public void injectBrandDetailFragment(BrandDetailFragment brandDetailFragment) { injectMembers(brandDetailFragment); }
    @Override public void injectSearchBrandsFragment(SearchBrandsFragment searchBrandsFragment) { injectMembers(searchBrandsFragment); }
    @Override public void injectDiscountsFragment(DiscountsFragment discountsFragment) { injectMembers(discountsFragment); }
    @Override public void injectMainFragment(MainFragment mainFragment) { injectMembers(mainFragment); }
    @Override public void injectOrderConfirmationFragment(OrderConfirmationFragment orderConfirmationFragment) { injectMembers(orderConfirmationFragment); }
    @Override public void injectOrderTrackingCancellationFinishFragment(OrderTrackingCancellationFinishFragment orderTrackingCancellationFinishFragment) { injectMembers(orderTrackingCancellationFinishFragment); }
    @Override public void injectRecommenderFragment(RecommenderFragment recommenderFragment) { injectMembers(recommenderFragment); }
    @Override public void injectRatingsFragment(RatingsFragment ratingsFragment) { injectMembers(ratingsFragment); }
    @Override public void injectTutorialFragment(TutorialFragment tutorialFragment) { injectMembers(tutorialFragment); }
    @Override public void injectOrderFinalizationFragment(OrderFinalizationFragment orderFinalizationFragment) { injectMembers(orderFinalizationFragment); }
    @Override public void injectDeliveryWindowSelectionFragment(DeliveryWindowSelectionFragment deliveryWindowSelectionFragment) { injectMembers(deliveryWindowSelectionFragment); }
    @Override public void injectBaseStartupActivity(BaseStartupActivity baseStartupActivity) { injectMembers(baseStartupActivity); }
    /**
     * Receivers and the messaging service go through the same walk. A field whose type is bound
     * gets the same app-wide object the screens hold.
     */
    @Override public void injectOrderDeadlineReminderReceiver(OrderDeadlineReminderReceiver orderDeadlineReminderReceiver) { injectMembers(orderDeadlineReminderReceiver); }
    @Override public void injectDeliveryWindowReminderReceiver(DeliveryWindowReminderReceiver deliveryWindowReminderReceiver) { injectMembers(deliveryWindowReminderReceiver); }
    @Override public void injectFireBaseService(FireBaseService fireBaseFcmListenerService) { injectMembers(fireBaseFcmListenerService); }
    @Override public void injectScreenActivity(ScreenActivity screenActivity) { injectMembers(screenActivity); }
    @Override public void injectAccountItem(SupportTracker tracker) { injectMembers(tracker); }
    /**
     * Each call to the returned injector builds a new presenter for the given MainModule and
     * offers it as an extra. If the activity's presenter field is already set, the new presenter
     * is built but not used.
     */
    @Override public MainActivityInjector createMainActivityInjector(MainModule module) { return activity -> injectMembers(activity, mainPresenter(module)); }
    @Override public ComboResult createComboResult(ComboRequest request) { return new ComboResult(); }
    @Override public ComboSelection createComboSelection(ComboOption option) { return new ComboSelection(); }
    @Override public LoaderResult createLoaderResult(LoaderRequest request) { return new LoaderResult(this, request); }
    @Override public WidgetResult createWidgetResult(WidgetRequest request) { return new WidgetResult(); }
    /**
     * For targets with no dedicated method. It behaves exactly like the typed methods, since they
     * all reduce to the same reflective walk.
     */
    @Override public void inject(Object target) { injectMembers(target); }
    /**
     * Has the same effect as injectDiscountsFragment. Calling both on one fragment fills only
     * fields still null at the second call.
     */
    @Override public void initDependencies(DiscountsFragment discountsFragment) { injectMembers(discountsFragment); }
}
