/*
 * Maps Android layout resources to their data binding objects and answers the data binding
 * library's reverse lookups. A resource id first goes through a sorted int table to a local index
 * from 1 to 159. A switch on that index checks the root view's tag string and builds the matching
 * binding class, or throws when the tag is missing or wrong. Tag strings map back to resource ids
 * through a second table, and binding-variable ids map to names through a third. The mappers of
 * other modules are returned as dependencies, so the library can consult them for layouts not
 * listed here.
 */
package app.modules.main.ui;

import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dranero.account_selection.AccountSelectionBindingMapper;
import com.dranero.android.tapwiser.beesEcuador.R;

import app.modules.core.base.BaseBindingMapper;
import app.resource.ids.ComponentsBindingMapper;
import app.modules.core.theme.ThemeBindingMapper;
import app.modules.main.extra.ExtraBindingMapper;
import app.modules.main.features.common.FeatureBindingMapper;
import app.modules.main.ui.databinding.ActivityInitializeAppBinding;
import app.modules.main.ui.databinding.ActivityProductFilterBinding;
import app.modules.main.ui.databinding.ActivityStartupBinding;
import app.modules.main.ui.databinding.ActivityTutorialBinding;
import app.modules.main.ui.databinding.AllInvoicesListItemBinding;
import app.modules.main.ui.databinding.AwardPointCellLayoutBinding;
import app.modules.main.ui.databinding.BDayBrowseCellLayoutBinding;
import app.modules.main.ui.databinding.BaseComboDetailsFragmentLayoutBinding;
import app.modules.main.ui.databinding.BaseDealsFragmentLayoutBinding;
import app.modules.main.ui.databinding.BaseDiscountDetailsFragmentLayoutBinding;
import app.modules.main.ui.databinding.BaseFreegoodDetailsFragmentLayoutBinding;
import app.modules.main.ui.databinding.BrandDetailCopyLayoutBinding;
import app.modules.main.ui.databinding.BrandDetailHeaderLayoutBinding;
import app.modules.main.ui.databinding.BrandHeaderLayoutBinding;
import app.modules.main.ui.databinding.BrandsCellLayoutBinding;
import app.modules.main.ui.databinding.ButtonOnBottomOfScreenBinding;
import app.modules.main.ui.databinding.CarouselBinding;
import app.modules.main.ui.databinding.CarouselGradientItemBinding;
import app.modules.main.ui.databinding.CarouselItemBinding;
import app.modules.main.ui.databinding.CategoryCellGradientLayoutBinding;
import app.modules.main.ui.databinding.CategoryCellLayoutBinding;
import app.modules.main.ui.databinding.CellRatingsReasonBinding;
import app.modules.main.ui.databinding.CheckoutMessageItemCellBinding;
import app.modules.main.ui.databinding.ComboCellBinding;
import app.modules.main.ui.databinding.ComboDetailsComboFooterBinding;
import app.modules.main.ui.databinding.ComboDetailsComboHeaderBinding;
import app.modules.main.ui.databinding.ComboDetailsFragmentBinding;
import app.modules.main.ui.databinding.ComboDetailsItemCellBinding;
import app.modules.main.ui.databinding.ComboHeaderLayoutBinding;
import app.modules.main.ui.databinding.ContactSalesRepLayoutBinding;
import app.modules.main.ui.databinding.CouponsListTruckBinding;
import app.modules.main.ui.databinding.DebugCellBinding;
import app.modules.main.ui.databinding.DebugLayoutBinding;
import app.modules.main.ui.databinding.DebugResponseDialogBinding;
import app.modules.main.ui.databinding.DeliveryAddressButtonBinding;
import app.modules.main.ui.databinding.DeliveryAddressButtonMxBinding;
import app.modules.main.ui.databinding.DeliveryUpdatesBinding;
import app.modules.main.ui.databinding.DeliveryWindowCellLayoutBinding;
import app.modules.main.ui.databinding.DialogLoadIndicatorBinding;
import app.modules.main.ui.databinding.DiscountBrandHeaderLayoutBinding;
import app.modules.main.ui.databinding.DiscountInformationItemCellBinding;
import app.modules.main.ui.databinding.DiscountedFreeGoodHeaderLayoutBinding;
import app.modules.main.ui.databinding.DiscountedFreeGoodItemLayoutBinding;
import app.modules.main.ui.databinding.DrawerCellLayoutBinding;
import app.modules.main.ui.databinding.EmptyOrderCellBinding;
import app.modules.main.ui.databinding.EmptyReturnSelectCellBinding;
import app.modules.main.ui.databinding.EmptyTruckViewLayoutBinding;
import app.modules.main.ui.databinding.EmptyViewLayoutBinding;
import app.modules.main.ui.databinding.EstimateKegPricingLayoutBinding;
import app.modules.main.ui.databinding.EstimatePricingLayoutBinding;
import app.modules.main.ui.databinding.EstimatedProfitHeaderLayoutBinding;
import app.modules.main.ui.databinding.FilterNamesViewHolderBinding;
import app.modules.main.ui.databinding.FilterViewHolderBinding;
import app.modules.main.ui.databinding.FlashMessageBinding;
import app.modules.main.ui.databinding.FragmentAccountInstantPaymentWrapperBinding;
import app.modules.main.ui.databinding.FragmentAccountInvoiceDetailWrapperBinding;
import app.modules.main.ui.databinding.FragmentAccountPixScreenWrapperBinding;
import app.modules.main.ui.databinding.FragmentActionSheetBinding;
import app.modules.main.ui.databinding.FragmentAnalyticsBaseLayoutBinding;
import app.modules.main.ui.databinding.FragmentAwardPointHistoryBinding;
import app.modules.main.ui.databinding.FragmentBeesMenuBinding;
import app.modules.main.ui.databinding.FragmentBrowseLayoutBinding;
import app.modules.main.ui.databinding.FragmentCreateAccountAccountInfoBinding;
import app.modules.main.ui.databinding.FragmentCreatePocAccountPersonalInfoBinding;
import app.modules.main.ui.databinding.FragmentDeliveryOptionsBinding;
import app.modules.main.ui.databinding.FragmentDeliveryTimeSelectionBinding;
import app.modules.main.ui.databinding.FragmentDialogManageNotificationsBinding;
import app.modules.main.ui.databinding.FragmentDialogSelectDealBinding;
import app.modules.main.ui.databinding.FragmentDiscountDetailBinding;
import app.modules.main.ui.databinding.FragmentDiscountDetailComboBinding;
import app.modules.main.ui.databinding.FragmentDiscountsInformationBinding;
import app.modules.main.ui.databinding.FragmentEstimatedProfitLayoutBinding;
import app.modules.main.ui.databinding.FragmentFormBinding;
import app.modules.main.ui.databinding.FragmentFreeGoodSelectBinding;
import app.modules.main.ui.databinding.FragmentFreeGoodsBinding;
import app.modules.main.ui.databinding.FragmentFreeGoodsSelectionBinding;
import app.modules.main.ui.databinding.FragmentFreegoodsDiscountBinding;
import app.modules.main.ui.databinding.FragmentInitializeAppBinding;
import app.modules.main.ui.databinding.FragmentInvoicePaymentMethodBinding;
import app.modules.main.ui.databinding.FragmentInvoicesLayoutBinding;
import app.modules.main.ui.databinding.FragmentMenuBinding;
import app.modules.main.ui.databinding.FragmentMyAccountBinding;
import app.modules.main.ui.databinding.FragmentMytruckLayoutBinding;
import app.modules.main.ui.databinding.FragmentOrderConfirmationBinding;
import app.modules.main.ui.databinding.FragmentOrderErrorBinding;
import app.modules.main.ui.databinding.FragmentOrderSummaryBinding;
import app.modules.main.ui.databinding.FragmentOutOfStockDialogBinding;
import app.modules.main.ui.databinding.FragmentProductDetailBinding;
import app.modules.main.ui.databinding.FragmentProductFilterSelectionBinding;
import app.modules.main.ui.databinding.FragmentRatingsLayoutBinding;
import app.modules.main.ui.databinding.FragmentRecyclerviewFastLayoutBinding;
import app.modules.main.ui.databinding.FragmentRecyclerviewLayoutBinding;
import app.modules.main.ui.databinding.FragmentRecyclerviewLayoutWithoutToolbarBinding;
import app.modules.main.ui.databinding.FragmentRecyclerviewProductSearchBinding;
import app.modules.main.ui.databinding.FragmentRefreshRecyclerviewBinding;
import app.modules.main.ui.databinding.FragmentRegularsParentBinding;
import app.modules.main.ui.databinding.FragmentRegularsParentLayoutBinding;
import app.modules.main.ui.databinding.FragmentRegularsRecyclerviewLayoutBinding;
import app.modules.main.ui.databinding.FragmentSearchParentLayoutBinding;
import app.modules.main.ui.databinding.FragmentSettingsLayoutBinding;
import app.modules.main.ui.databinding.FragmentSteppedDiscountDetailBinding;
import app.modules.main.ui.databinding.FragmentSuggestedOrdersLayoutBinding;
import app.modules.main.ui.databinding.FragmentTermsConditionsAndPrivacyPolicyBinding;
import app.modules.main.ui.databinding.FragmentTutorialLayoutBinding;
import app.modules.main.ui.databinding.FragmentUnavailableItemsBinding;
import app.modules.main.ui.databinding.FragmentValidateEmailBinding;
import app.modules.main.ui.databinding.FragmentWishListBinding;
import app.modules.main.ui.databinding.FreeGoodHeaderLayoutBinding;
import app.modules.main.ui.databinding.FreeGoodItemLayoutBinding;
import app.modules.main.ui.databinding.FreeGoodSelectionFooterBinding;
import app.modules.main.ui.databinding.FreeGoodSelectionHeaderBinding;
import app.modules.main.ui.databinding.FreeGoodSelectionItemBinding;
import app.modules.main.ui.databinding.FreegoodsPlanLayoutBinding;
import app.modules.main.ui.databinding.HeaderSuggestedDescriptionBinding;
import app.modules.main.ui.databinding.InvoiceFooterLayoutBinding;
import app.modules.main.ui.databinding.InvoiceHeaderLayoutBinding;
import app.modules.main.ui.databinding.InvoiceItemLayoutBinding;
import app.modules.main.ui.databinding.ItemUnavailableCellLayoutBinding;
import app.modules.main.ui.databinding.LayoutTaxesBinding;
import app.modules.main.ui.databinding.ManageAccountControlBinding;
import app.modules.main.ui.databinding.MasterActivityBinding;
import app.modules.main.ui.databinding.MenuItemTextLayoutBinding;
import app.modules.main.ui.databinding.MessageCellLayoutBinding;
import app.modules.main.ui.databinding.ModifiedTitleCellLayoutBinding;
import app.modules.main.ui.databinding.MultiDiscountLayoutBinding;
import app.modules.main.ui.databinding.NewPaymentMethodFragmentBinding;
import app.modules.main.ui.databinding.NotificationCellLayoutBinding;
import app.modules.main.ui.databinding.OrderAnalyticsBinding;
import app.modules.main.ui.databinding.OrderBreakdownAddCellLayoutBinding;
import app.modules.main.ui.databinding.OrderBreakdownFooterLayoutBinding;
import app.modules.main.ui.databinding.OrderBreakdownHeaderLayoutBinding;
import app.modules.main.ui.databinding.OrderDeadlineNotificationsBinding;
import app.modules.main.ui.databinding.OrderOptionsScrollviewLayoutBinding;
import app.modules.main.ui.databinding.PackageAddCellLayoutBinding;
import app.modules.main.ui.databinding.PackagePriceCellLayoutBinding;
import app.modules.main.ui.databinding.PaymentMethodOptionItemBinding;
import app.modules.main.ui.databinding.PdfMenuBinding;
import app.modules.main.ui.databinding.PdfMenuItemBinding;
import app.modules.main.ui.databinding.PricingErrorAlertBinding;
import app.modules.main.ui.databinding.ProductOrderHeaderBinding;
import app.modules.main.ui.databinding.ProductOrderingFragmentBinding;
import app.modules.main.ui.databinding.PromotionsLayoutBinding;
import app.modules.main.ui.databinding.RatingQuestionCellLayoutBinding;
import app.modules.main.ui.databinding.RecommendationCellLayoutBinding;
import app.modules.main.ui.databinding.RepresentativeLayoutBinding;
import app.modules.main.ui.databinding.ResourcesCellLayoutBinding;
import app.modules.main.ui.databinding.SearchWholesalerBinding;
import app.modules.main.ui.databinding.SortToggleLabelBinding;
import app.modules.main.ui.databinding.TextHeaderLayoutBinding;
import app.modules.main.ui.databinding.TitleCellLayoutBinding;
import app.modules.main.ui.databinding.ToolbarLayoutBinding;
import app.modules.main.ui.databinding.TruckItemRowBinding;
import app.modules.main.ui.databinding.TruckSelectionLayoutBinding;
import app.modules.main.ui.databinding.TruckUpdateIndicatorBinding;
import app.modules.main.ui.databinding.TruckViewLayoutBinding;
import app.modules.main.ui.databinding.TutorialPageLayoutBinding;
import app.modules.main.ui.databinding.UnavailableItemBinding;
import app.modules.main.ui.databinding.UnsupportedOnOfflineViewBinding;
import app.modules.main.ui.databinding.WhatsHotLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a numbered LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder switch, and a tag entry in
 * InnerLayoutIdLookup. Adding a layout means taking the next free number, adding all four entries
 * and raising the capacities sized from 159. Without the switch case, getDataBinder returns null
 * for that layout. Without the tag entry, getLayoutId returns 0 for its tag. All state is static
 * and filled during class initialization, so every instance shares it and has no fields of its
 * own.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local indices start at 1 and rise with no gaps. Starting at 1 is required, because
   * SparseIntArray.get answers 0 for a missing key and getDataBinder treats 0 as a layout this
   * class does not handle, so a layout numbered 0 could never be bound. Two constants with the
   * same value would stop the class from compiling, because Java rejects duplicate case labels in
   * the switch that reads these constants. Apart from that switch and the lookup table, nothing
   * reads these numbers, so their exact values carry no meaning beyond being distinct and
   * positive.
   */
  private static final int LAYOUT_ACTIVITYINITIALIZEAPP = 1;

  private static final int LAYOUT_ACTIVITYPRODUCTFILTER = 2;

  private static final int LAYOUT_ACTIVITYSTARTUP = 3;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 4;

  private static final int LAYOUT_ALLINVOICESLISTITEM = 5;

  private static final int LAYOUT_AWARDPOINTCELLLAYOUT = 6;

  /**
   * The indices follow the layout names sorted by character code, in which an underscore comes
   * before any lowercase letter. That is why b_day_browse_cell_layout (7) precedes
   * base_combo_details_fragment_layout (8): after the shared b, '_' sorts ahead of 'a'. For the
   * same reason fragment_my_account (82) precedes fragment_mytruck_layout (83). Neither the switch
   * nor the lookup tables depend on this order, so a new layout could take any unused positive
   * number. Keeping the sort order only keeps the four parallel lists easy to compare line by
   * line.
   */
  private static final int LAYOUT_BDAYBROWSECELLLAYOUT = 7;

  private static final int LAYOUT_BASECOMBODETAILSFRAGMENTLAYOUT = 8;

  private static final int LAYOUT_BASEDEALSFRAGMENTLAYOUT = 9;

  private static final int LAYOUT_BASEDISCOUNTDETAILSFRAGMENTLAYOUT = 10;

  private static final int LAYOUT_BASEFREEGOODDETAILSFRAGMENTLAYOUT = 11;

  private static final int LAYOUT_BRANDDETAILCOPYLAYOUT = 12;

  private static final int LAYOUT_BRANDDETAILHEADERLAYOUT = 13;

  private static final int LAYOUT_BRANDHEADERLAYOUT = 14;

  private static final int LAYOUT_BRANDSCELLLAYOUT = 15;

  private static final int LAYOUT_BUTTONONBOTTOMOFSCREEN = 16;

  private static final int LAYOUT_CAROUSEL = 17;

  private static final int LAYOUT_CAROUSELGRADIENTITEM = 18;

  private static final int LAYOUT_CAROUSELITEM = 19;

  /**
   * The gradient and plain category cells are separate layouts, each with its own index (20 and
   * 21), tag string and binding class, and nothing here treats one as a variant of the other. A
   * view inflated from category_cell_layout carries the tag "layout/category_cell_layout_0". If
   * that view is passed with the id of category_cell_gradient_layout, it lands in this case's
   * switch branch, fails the tag comparison and produces an IllegalArgumentException instead of a
   * binding.
   */
  private static final int LAYOUT_CATEGORYCELLGRADIENTLAYOUT = 20;

  private static final int LAYOUT_CATEGORYCELLLAYOUT = 21;

  private static final int LAYOUT_CELLRATINGSREASON = 22;

  private static final int LAYOUT_CHECKOUTMESSAGEITEMCELL = 23;

  private static final int LAYOUT_COMBOCELL = 24;

  private static final int LAYOUT_COMBODETAILSCOMBOFOOTER = 25;

  private static final int LAYOUT_COMBODETAILSCOMBOHEADER = 26;

  private static final int LAYOUT_COMBODETAILSFRAGMENT = 27;

  private static final int LAYOUT_COMBODETAILSITEMCELL = 28;

  private static final int LAYOUT_COMBOHEADERLAYOUT = 29;

  private static final int LAYOUT_CONTACTSALESREPLAYOUT = 30;

  private static final int LAYOUT_COUPONSLISTTRUCK = 31;

  private static final int LAYOUT_DEBUGCELL = 32;

  private static final int LAYOUT_DEBUGLAYOUT = 33;

  private static final int LAYOUT_DEBUGRESPONSEDIALOG = 34;

  private static final int LAYOUT_DELIVERYADDRESSBUTTON = 35;

  /**
   * delivery_address_button_mx is its own layout, not a mode of delivery_address_button. The two
   * have indices 35 and 36, distinct tags and distinct binding classes
   * (DeliveryAddressButtonBinding and DeliveryAddressButtonMxBinding), and nothing in this class
   * picks one of them over the other. Whichever layout id the caller passes decides which case
   * runs, and that case accepts only the tag of its own layout.
   */
  private static final int LAYOUT_DELIVERYADDRESSBUTTONMX = 36;

  private static final int LAYOUT_DELIVERYUPDATES = 37;

  private static final int LAYOUT_DELIVERYWINDOWCELLLAYOUT = 38;

  private static final int LAYOUT_DIALOGLOADINDICATOR = 39;

  private static final int LAYOUT_DISCOUNTBRANDHEADERLAYOUT = 40;

  private static final int LAYOUT_DISCOUNTINFORMATIONITEMCELL = 41;

  private static final int LAYOUT_DISCOUNTEDFREEGOODHEADERLAYOUT = 42;

  private static final int LAYOUT_DISCOUNTEDFREEGOODITEMLAYOUT = 43;

  private static final int LAYOUT_DRAWERCELLLAYOUT = 44;

  private static final int LAYOUT_EMPTYORDERCELL = 45;

  private static final int LAYOUT_EMPTYRETURNSELECTCELL = 46;

  private static final int LAYOUT_EMPTYTRUCKVIEWLAYOUT = 47;

  private static final int LAYOUT_EMPTYVIEWLAYOUT = 48;

  private static final int LAYOUT_ESTIMATEKEGPRICINGLAYOUT = 49;

  private static final int LAYOUT_ESTIMATEPRICINGLAYOUT = 50;

  private static final int LAYOUT_ESTIMATEDPROFITHEADERLAYOUT = 51;

  private static final int LAYOUT_FILTERNAMESVIEWHOLDER = 52;

  private static final int LAYOUT_FILTERVIEWHOLDER = 53;

  private static final int LAYOUT_FLASHMESSAGE = 54;

  /**
   * The constant and the resource name carry the suffix _layout, but the binding class built for
   * this layout is FragmentAccountInstantPaymentWrapperBinding, without it. The two wrapper
   * layouts that follow have the same mismatch. A search for the binding class by layout name, or
   * for the layout by class name, misses these three, so look them up by the tag string in the
   * switch instead.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTINSTANTPAYMENTWRAPPERLAYOUT = 55;

  private static final int LAYOUT_FRAGMENTACCOUNTINVOICEDETAILWRAPPERLAYOUT = 56;

  private static final int LAYOUT_FRAGMENTACCOUNTPIXSCREENWRAPPERLAYOUT = 57;

  private static final int LAYOUT_FRAGMENTACTIONSHEET = 58;

  private static final int LAYOUT_FRAGMENTANALYTICSBASELAYOUT = 59;

  private static final int LAYOUT_FRAGMENTAWARDPOINTHISTORY = 60;

  private static final int LAYOUT_FRAGMENTBEESMENU = 61;

  private static final int LAYOUT_FRAGMENTBROWSELAYOUT = 62;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNTACCOUNTINFO = 63;

  private static final int LAYOUT_FRAGMENTCREATEPOCACCOUNTPERSONALINFO = 64;

  private static final int LAYOUT_FRAGMENTDELIVERYOPTIONS = 65;

  private static final int LAYOUT_FRAGMENTDELIVERYTIMESELECTION = 66;

  private static final int LAYOUT_FRAGMENTDIALOGMANAGENOTIFICATIONS = 67;

  private static final int LAYOUT_FRAGMENTDIALOGSELECTDEAL = 68;

  private static final int LAYOUT_FRAGMENTDISCOUNTDETAIL = 69;

  private static final int LAYOUT_FRAGMENTDISCOUNTDETAILCOMBO = 70;

  private static final int LAYOUT_FRAGMENTDISCOUNTSINFORMATION = 71;

  private static final int LAYOUT_FRAGMENTESTIMATEDPROFITLAYOUT = 72;

  private static final int LAYOUT_FRAGMENTFORM = 73;

  private static final int LAYOUT_FRAGMENTFREEGOODSELECT = 74;

  private static final int LAYOUT_FRAGMENTFREEGOODS = 75;

  private static final int LAYOUT_FRAGMENTFREEGOODSSELECTION = 76;

  private static final int LAYOUT_FRAGMENTFREEGOODSDISCOUNT = 77;

  private static final int LAYOUT_FRAGMENTINITIALIZEAPP = 78;

  private static final int LAYOUT_FRAGMENTINVOICEPAYMENTMETHOD = 79;

  private static final int LAYOUT_FRAGMENTINVOICESLAYOUT = 80;

  private static final int LAYOUT_FRAGMENTMENU = 81;

  private static final int LAYOUT_FRAGMENTMYACCOUNT = 82;

  private static final int LAYOUT_FRAGMENTMYTRUCKLAYOUT = 83;

  private static final int LAYOUT_FRAGMENTORDERCONFIRMATION = 84;

  private static final int LAYOUT_FRAGMENTORDERERROR = 85;

  private static final int LAYOUT_FRAGMENTORDERSUMMARY = 86;

  private static final int LAYOUT_FRAGMENTOUTOFSTOCKDIALOG = 87;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 88;

  /**
   * The layout name repeats the word filter (fragment_product_filter_filter_selection_layout). The
   * binding class built for it, FragmentProductFilterSelectionBinding, drops both the repetition
   * and the _layout suffix. The constant, the resource id, the switch tag and the
   * InnerLayoutIdLookup key all keep the full layout name. A rename of the layout therefore has to
   * touch those four, while the class name stays independent of them.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTFILTERFILTERSELECTIONLAYOUT = 89;

  private static final int LAYOUT_FRAGMENTRATINGSLAYOUT = 90;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEWFASTLAYOUT = 91;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEWLAYOUT = 92;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEWLAYOUTWITHOUTTOOLBAR = 93;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEWPRODUCTSEARCH = 94;

  private static final int LAYOUT_FRAGMENTREFRESHRECYCLERVIEW = 95;

  private static final int LAYOUT_FRAGMENTREGULARSPARENT = 96;

  /**
   * fragment_regulars_parent (96) and fragment_regulars_parent_layout (97) are two different
   * layouts whose names differ only by a suffix. Each has its own tag and binding class
   * (FragmentRegularsParentBinding and FragmentRegularsParentLayoutBinding). A view tagged with
   * one is rejected by the case of the other, so any change to either layout has to be made in
   * that layout's own constant, put, case and tag entry.
   */
  private static final int LAYOUT_FRAGMENTREGULARSPARENTLAYOUT = 97;

  private static final int LAYOUT_FRAGMENTREGULARSRECYCLERVIEWLAYOUT = 98;

  private static final int LAYOUT_FRAGMENTSEARCHPARENTLAYOUT = 99;

  private static final int LAYOUT_FRAGMENTSETTINGSLAYOUT = 100;

  private static final int LAYOUT_FRAGMENTSTEPPEDDISCOUNTDETAIL = 101;

  private static final int LAYOUT_FRAGMENTSUGGESTEDORDERSLAYOUT = 102;

  private static final int LAYOUT_FRAGMENTTERMSCONDITIONSANDPRIVACYPOLICY = 103;

  private static final int LAYOUT_FRAGMENTTUTORIALLAYOUT = 104;

  private static final int LAYOUT_FRAGMENTUNAVAILABLEITEMS = 105;

  private static final int LAYOUT_FRAGMENTVALIDATEEMAIL = 106;

  private static final int LAYOUT_FRAGMENTWISHLIST = 107;

  private static final int LAYOUT_FREEGOODHEADERLAYOUT = 108;

  private static final int LAYOUT_FREEGOODITEMLAYOUT = 109;

  private static final int LAYOUT_FREEGOODSELECTIONFOOTER = 110;

  private static final int LAYOUT_FREEGOODSELECTIONHEADER = 111;

  private static final int LAYOUT_FREEGOODSELECTIONITEM = 112;

  private static final int LAYOUT_FREEGOODSPLANLAYOUT = 113;

  private static final int LAYOUT_HEADERSUGGESTEDDESCRIPTION = 114;

  private static final int LAYOUT_INVOICEFOOTERLAYOUT = 115;

  private static final int LAYOUT_INVOICEHEADERLAYOUT = 116;

  private static final int LAYOUT_INVOICEITEMLAYOUT = 117;

  private static final int LAYOUT_ITEMUNAVAILABLECELLLAYOUT = 118;

  private static final int LAYOUT_LAYOUTTAXES = 119;

  /**
   * The spelling contol is part of the layout resource name, and it appears in the tag string
   * "layout/manage_account_contol_0" and in the InnerLayoutIdLookup key. Only the binding class is
   * spelled ManageAccountControlBinding. If the resource is renamed, the tag literal in the switch
   * and the lookup key have to change with it. If only the constant or the resource name changes,
   * the equals check fails and every inflation of this layout throws.
   */
  private static final int LAYOUT_MANAGEACCOUNTCONTOL = 120;

  private static final int LAYOUT_MASTERACTIVITY = 121;

  private static final int LAYOUT_MENUITEMTEXTLAYOUT = 122;

  private static final int LAYOUT_MESSAGECELLLAYOUT = 123;

  private static final int LAYOUT_MODIFIEDTITLECELLLAYOUT = 124;

  private static final int LAYOUT_MULTIDISCOUNTLAYOUT = 125;

  private static final int LAYOUT_NEWPAYMENTMETHODFRAGMENT = 126;

  private static final int LAYOUT_NOTIFICATIONCELLLAYOUT = 127;

  private static final int LAYOUT_ORDERANALYTICS = 128;

  private static final int LAYOUT_ORDERBREAKDOWNADDCELLLAYOUT = 129;

  private static final int LAYOUT_ORDERBREAKDOWNFOOTERLAYOUT = 130;

  private static final int LAYOUT_ORDERBREAKDOWNHEADERLAYOUT = 131;

  private static final int LAYOUT_ORDERDEADLINENOTIFICATIONS = 132;

  private static final int LAYOUT_ORDEROPTIONSSCROLLVIEWLAYOUT = 133;

  private static final int LAYOUT_PACKAGEADDCELLLAYOUT = 134;

  private static final int LAYOUT_PACKAGEPRICECELLLAYOUT = 135;

  private static final int LAYOUT_PAYMENTMETHODOPTIONITEM = 136;

  private static final int LAYOUT_PDFMENU = 137;

  private static final int LAYOUT_PDFMENUITEM = 138;

  private static final int LAYOUT_PRICINGERRORALERT = 139;

  private static final int LAYOUT_PRODUCTORDERHEADER = 140;

  private static final int LAYOUT_PRODUCTORDERINGFRAGMENT = 141;

  private static final int LAYOUT_PROMOTIONSLAYOUT = 142;

  private static final int LAYOUT_RATINGQUESTIONCELLLAYOUT = 143;

  private static final int LAYOUT_RECOMMENDATIONCELLLAYOUT = 144;

  private static final int LAYOUT_REPRESENTATIVELAYOUT = 145;

  private static final int LAYOUT_RESOURCESCELLLAYOUT = 146;

  private static final int LAYOUT_SEARCHWHOLESALER = 147;

  private static final int LAYOUT_SORTTOGGLELABEL = 148;

  private static final int LAYOUT_TEXTHEADERLAYOUT = 149;

  private static final int LAYOUT_TITLECELLLAYOUT = 150;

  private static final int LAYOUT_TOOLBARLAYOUT = 151;

  private static final int LAYOUT_TRUCKITEMROW = 152;

  private static final int LAYOUT_TRUCKSELECTIONLAYOUT = 153;

  private static final int LAYOUT_TRUCKUPDATEINDICATOR = 154;

  private static final int LAYOUT_TRUCKVIEWLAYOUT = 155;

  private static final int LAYOUT_TUTORIALPAGELAYOUT = 156;

  private static final int LAYOUT_UNAVAILABLEITEM = 157;

  private static final int LAYOUT_UNSUPPORTEDONOFFLINEVIEW = 158;

  /**
   * 159 is both the highest index and the number of layouts, and it is the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. A new layout takes 160, and
   * those two capacities are the places sized from this count.
   */
  private static final int LAYOUT_WHATSHOTLAYOUT = 159;

  // Maps resource layout ids to the local layout indices used by getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(159);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. R.layout values are large resource ids with gaps between them, which is
    // why they are keys in a SparseIntArray rather than array indexes. SparseIntArray keeps its
    // keys sorted and finds them by binary search, so the order of these puts does not affect
    // lookups. If the same resource id were put twice, the later index would replace the earlier
    // one without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_initialize_app, LAYOUT_ACTIVITYINITIALIZEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_filter, LAYOUT_ACTIVITYPRODUCTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_startup, LAYOUT_ACTIVITYSTARTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_invoices_list_item, LAYOUT_ALLINVOICESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.award_point_cell_layout, LAYOUT_AWARDPOINTCELLLAYOUT);
    // Each constant name is the resource name upper-cased with its underscores removed, so
    // b_day_browse_cell_layout pairs with LAYOUT_BDAYBROWSECELLLAYOUT. The exceptions are the
    // three account wrapper layouts, whose resource names keep the _layout suffix while their
    // binding classes do not, and the product filter selection layout, whose binding class drops
    // the repeated filter. In those cases the constant still follows the resource name, and the
    // binding class named in the switch is the part that differs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_day_browse_cell_layout, LAYOUT_BDAYBROWSECELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_combo_details_fragment_layout, LAYOUT_BASECOMBODETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_deals_fragment_layout, LAYOUT_BASEDEALSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_discount_details_fragment_layout, LAYOUT_BASEDISCOUNTDETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_freegood_details_fragment_layout, LAYOUT_BASEFREEGOODDETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_detail_copy_layout, LAYOUT_BRANDDETAILCOPYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_detail_header_layout, LAYOUT_BRANDDETAILHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_header_layout, LAYOUT_BRANDHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brands_cell_layout, LAYOUT_BRANDSCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_on_bottom_of_screen, LAYOUT_BUTTONONBOTTOMOFSCREEN);
    // Worked example: a view inflated from carousel arrives with layoutId R.layout.carousel. This
    // entry turns that id into 17, and the switch reaches case LAYOUT_CAROUSEL. There the root tag
    // "layout/carousel_0" passes the equals check, and a new CarouselBinding built from the given
    // component and view is returned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel, LAYOUT_CAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_gradient_item, LAYOUT_CAROUSELGRADIENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_item, LAYOUT_CAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_cell_gradient_layout, LAYOUT_CATEGORYCELLGRADIENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_cell_layout, LAYOUT_CATEGORYCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ratings_reason, LAYOUT_CELLRATINGSREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_message_item_cell, LAYOUT_CHECKOUTMESSAGEITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combo_cell, LAYOUT_COMBOCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combo_details_combo_footer, LAYOUT_COMBODETAILSCOMBOFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combo_details_combo_header, LAYOUT_COMBODETAILSCOMBOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combo_details_fragment, LAYOUT_COMBODETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combo_details_item_cell, LAYOUT_COMBODETAILSITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combo_header_layout, LAYOUT_COMBOHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_sales_rep_layout, LAYOUT_CONTACTSALESREPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupons_list_truck, LAYOUT_COUPONSLISTTRUCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_cell, LAYOUT_DEBUGCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_layout, LAYOUT_DEBUGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_response_dialog, LAYOUT_DEBUGRESPONSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_address_button, LAYOUT_DELIVERYADDRESSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_address_button_mx, LAYOUT_DELIVERYADDRESSBUTTONMX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_updates, LAYOUT_DELIVERYUPDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_window_cell_layout, LAYOUT_DELIVERYWINDOWCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_load_indicator, LAYOUT_DIALOGLOADINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discount_brand_header_layout, LAYOUT_DISCOUNTBRANDHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discount_information_item_cell, LAYOUT_DISCOUNTINFORMATIONITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discounted_free_good_header_layout, LAYOUT_DISCOUNTEDFREEGOODHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discounted_free_good_item_layout, LAYOUT_DISCOUNTEDFREEGOODITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_cell_layout, LAYOUT_DRAWERCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_order_cell, LAYOUT_EMPTYORDERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_return_select_cell, LAYOUT_EMPTYRETURNSELECTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_truck_view_layout, LAYOUT_EMPTYTRUCKVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view_layout, LAYOUT_EMPTYVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.estimate_keg_pricing_layout, LAYOUT_ESTIMATEKEGPRICINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.estimate_pricing_layout, LAYOUT_ESTIMATEPRICINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.estimated_profit_header_layout, LAYOUT_ESTIMATEDPROFITHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_names_view_holder, LAYOUT_FILTERNAMESVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_view_holder, LAYOUT_FILTERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flash_message, LAYOUT_FLASHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_instant_payment_wrapper_layout, LAYOUT_FRAGMENTACCOUNTINSTANTPAYMENTWRAPPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_invoice_detail_wrapper_layout, LAYOUT_FRAGMENTACCOUNTINVOICEDETAILWRAPPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_pix_screen_wrapper_layout, LAYOUT_FRAGMENTACCOUNTPIXSCREENWRAPPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_sheet, LAYOUT_FRAGMENTACTIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analytics_base_layout, LAYOUT_FRAGMENTANALYTICSBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_award_point_history, LAYOUT_FRAGMENTAWARDPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bees_menu, LAYOUT_FRAGMENTBEESMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browse_layout, LAYOUT_FRAGMENTBROWSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_account_account_info, LAYOUT_FRAGMENTCREATEACCOUNTACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_poc_account_personal_info, LAYOUT_FRAGMENTCREATEPOCACCOUNTPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_options, LAYOUT_FRAGMENTDELIVERYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_time_selection, LAYOUT_FRAGMENTDELIVERYTIMESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_manage_notifications, LAYOUT_FRAGMENTDIALOGMANAGENOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_select_deal, LAYOUT_FRAGMENTDIALOGSELECTDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_detail, LAYOUT_FRAGMENTDISCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_detail_combo, LAYOUT_FRAGMENTDISCOUNTDETAILCOMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discounts_information, LAYOUT_FRAGMENTDISCOUNTSINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_estimated_profit_layout, LAYOUT_FRAGMENTESTIMATEDPROFITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form, LAYOUT_FRAGMENTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_good_select, LAYOUT_FRAGMENTFREEGOODSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_goods, LAYOUT_FRAGMENTFREEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_goods_selection, LAYOUT_FRAGMENTFREEGOODSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_freegoods_discount, LAYOUT_FRAGMENTFREEGOODSDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initialize_app, LAYOUT_FRAGMENTINITIALIZEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_payment_method, LAYOUT_FRAGMENTINVOICEPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoices_layout, LAYOUT_FRAGMENTINVOICESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mytruck_layout, LAYOUT_FRAGMENTMYTRUCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_confirmation, LAYOUT_FRAGMENTORDERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_error, LAYOUT_FRAGMENTORDERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_summary, LAYOUT_FRAGMENTORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_out_of_stock_dialog, LAYOUT_FRAGMENTOUTOFSTOCKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    // The resource name keeps filter_filter. The tag that the switch expects and the key in
    // InnerLayoutIdLookup repeat it character for character, so all three have to change together
    // if the layout is renamed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_filter_filter_selection_layout, LAYOUT_FRAGMENTPRODUCTFILTERFILTERSELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ratings_layout, LAYOUT_FRAGMENTRATINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_fast_layout, LAYOUT_FRAGMENTRECYCLERVIEWFASTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_layout, LAYOUT_FRAGMENTRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_layout_without_toolbar, LAYOUT_FRAGMENTRECYCLERVIEWLAYOUTWITHOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_product_search, LAYOUT_FRAGMENTRECYCLERVIEWPRODUCTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refresh_recyclerview, LAYOUT_FRAGMENTREFRESHRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regulars_parent, LAYOUT_FRAGMENTREGULARSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regulars_parent_layout, LAYOUT_FRAGMENTREGULARSPARENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regulars_recyclerview_layout, LAYOUT_FRAGMENTREGULARSRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_parent_layout, LAYOUT_FRAGMENTSEARCHPARENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_layout, LAYOUT_FRAGMENTSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stepped_discount_detail, LAYOUT_FRAGMENTSTEPPEDDISCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggested_orders_layout, LAYOUT_FRAGMENTSUGGESTEDORDERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_conditions_and_privacy_policy, LAYOUT_FRAGMENTTERMSCONDITIONSANDPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_layout, LAYOUT_FRAGMENTTUTORIALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unavailable_items, LAYOUT_FRAGMENTUNAVAILABLEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_validate_email, LAYOUT_FRAGMENTVALIDATEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wish_list, LAYOUT_FRAGMENTWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_good_header_layout, LAYOUT_FREEGOODHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_good_item_layout, LAYOUT_FREEGOODITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_good_selection_footer, LAYOUT_FREEGOODSELECTIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_good_selection_header, LAYOUT_FREEGOODSELECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_good_selection_item, LAYOUT_FREEGOODSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.freegoods_plan_layout, LAYOUT_FREEGOODSPLANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_suggested_description, LAYOUT_HEADERSUGGESTEDDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_footer_layout, LAYOUT_INVOICEFOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_header_layout, LAYOUT_INVOICEHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_item_layout, LAYOUT_INVOICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unavailable_cell_layout, LAYOUT_ITEMUNAVAILABLECELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_taxes, LAYOUT_LAYOUTTAXES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_account_contol, LAYOUT_MANAGEACCOUNTCONTOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.master_activity, LAYOUT_MASTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_text_layout, LAYOUT_MENUITEMTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_cell_layout, LAYOUT_MESSAGECELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modified_title_cell_layout, LAYOUT_MODIFIEDTITLECELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_discount_layout, LAYOUT_MULTIDISCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_payment_method_fragment, LAYOUT_NEWPAYMENTMETHODFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_cell_layout, LAYOUT_NOTIFICATIONCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_analytics, LAYOUT_ORDERANALYTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_breakdown_add_cell_layout, LAYOUT_ORDERBREAKDOWNADDCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_breakdown_footer_layout, LAYOUT_ORDERBREAKDOWNFOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_breakdown_header_layout, LAYOUT_ORDERBREAKDOWNHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_deadline_notifications, LAYOUT_ORDERDEADLINENOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_options_scrollview_layout, LAYOUT_ORDEROPTIONSSCROLLVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_add_cell_layout, LAYOUT_PACKAGEADDCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_price_cell_layout, LAYOUT_PACKAGEPRICECELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_option_item, LAYOUT_PAYMENTMETHODOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_menu, LAYOUT_PDFMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_menu_item, LAYOUT_PDFMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pricing_error_alert, LAYOUT_PRICINGERRORALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_order_header, LAYOUT_PRODUCTORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_ordering_fragment, LAYOUT_PRODUCTORDERINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promotions_layout, LAYOUT_PROMOTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_question_cell_layout, LAYOUT_RATINGQUESTIONCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommendation_cell_layout, LAYOUT_RECOMMENDATIONCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.representative_layout, LAYOUT_REPRESENTATIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resources_cell_layout, LAYOUT_RESOURCESCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_wholesaler, LAYOUT_SEARCHWHOLESALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_toggle_label, LAYOUT_SORTTOGGLELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_header_layout, LAYOUT_TEXTHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_cell_layout, LAYOUT_TITLECELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.truck_item_row, LAYOUT_TRUCKITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.truck_selection_layout, LAYOUT_TRUCKSELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.truck_update_indicator, LAYOUT_TRUCKUPDATEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.truck_view_layout, LAYOUT_TRUCKVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_page_layout, LAYOUT_TUTORIALPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unavailable_item, LAYOUT_UNAVAILABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unsupported_on_offline_view, LAYOUT_UNSUPPORTEDONOFFLINEVIEW);
    // Last of the 159 puts. Each LAYOUT_ constant needs a put here, because a constant without one
    // can never be reached from getDataBinder: its resource id would look up as 0 and the method
    // would return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.whats_hot_layout, LAYOUT_WHATSHOTLAYOUT);
  }

  /**
   * Single-root binding: turns the resource id into a local index, checks that the view carries
   * the tag expected for that layout, and builds the matching binding from the given component and
   * view. There are three outcomes: a new binding, an exception for a missing or mismatched tag,
   * or null when the layout id is not in this class's table. The null leaves the layout to the
   * other mappers that collectDependencies returns. A known layout never yields null, because
   * every index from 1 to 159 has a case that returns or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any id not put in the static block, including ids of layouts from other modules and 0
    // itself, SparseIntArray.get returns its default of 0. Example: R.layout.carousel gives 17,
    // while an unregistered id gives 0 and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This guard keeps unknown layouts away from view.getTag(), so a view from another module is
    // not rejected here for having no tag. The tag is required only for layouts this class will
    // actually bind.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is reported with a plain RuntimeException before the switch runs. For a known
      // layout, a missing tag therefore never produces the per-layout "is invalid" message, which
      // is kept for tags that are present but wrong. A caller that needs to tell the two failures
      // apart can rely on the exception type: RuntimeException for no tag,
      // IllegalArgumentException for a wrong one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 159 has a case, and every case ends in return or throw, so no case
      // falls through into the next. Each case is a braced block, which keeps its scope separate
      // from the others. Since the lookup yields only 0 or a value from 1 to 159, and 0 is
      // screened out above, control never leaves this switch without returning or throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINITIALIZEAPP: {
          // The string literal is the receiver of equals, so a tag of any other type, such as an
          // Integer or a non-String object, compares false and leads to the exception below rather
          // than to a ClassCastException. The comparison is exact and case-sensitive. A tag with a
          // different numeric suffix, such as "layout/activity_initialize_app_1", or with extra
          // whitespace, fails the check as well.
          if ("layout/activity_initialize_app_0".equals(tag)) {
            return new ActivityInitializeAppBinding(component, view);
          }
          // Reached only when the tag exists but differs from the expected string. The tag is
          // concatenated into the message through its toString(). Example: a view tagged
          // "layout/activity_startup_0" passed with R.layout.activity_initialize_app gives "The
          // tag for activity_initialize_app is invalid. Received: layout/activity_startup_0". That
          // shows at once which layout the view actually came from.
          throw new IllegalArgumentException("The tag for activity_initialize_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTFILTER: {
          if ("layout/activity_product_filter_0".equals(tag)) {
            return new ActivityProductFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTUP: {
          if ("layout/activity_startup_0".equals(tag)) {
            return new ActivityStartupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_startup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLINVOICESLISTITEM: {
          if ("layout/all_invoices_list_item_0".equals(tag)) {
            return new AllInvoicesListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for all_invoices_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AWARDPOINTCELLLAYOUT: {
          if ("layout/award_point_cell_layout_0".equals(tag)) {
            return new AwardPointCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for award_point_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BDAYBROWSECELLLAYOUT: {
          if ("layout/b_day_browse_cell_layout_0".equals(tag)) {
            return new BDayBrowseCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for b_day_browse_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECOMBODETAILSFRAGMENTLAYOUT: {
          if ("layout/base_combo_details_fragment_layout_0".equals(tag)) {
            return new BaseComboDetailsFragmentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_combo_details_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDEALSFRAGMENTLAYOUT: {
          if ("layout/base_deals_fragment_layout_0".equals(tag)) {
            return new BaseDealsFragmentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_deals_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDISCOUNTDETAILSFRAGMENTLAYOUT: {
          if ("layout/base_discount_details_fragment_layout_0".equals(tag)) {
            return new BaseDiscountDetailsFragmentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_discount_details_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFREEGOODDETAILSFRAGMENTLAYOUT: {
          if ("layout/base_freegood_details_fragment_layout_0".equals(tag)) {
            return new BaseFreegoodDetailsFragmentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_freegood_details_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BRANDDETAILCOPYLAYOUT: {
          if ("layout/brand_detail_copy_layout_0".equals(tag)) {
            return new BrandDetailCopyLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for brand_detail_copy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BRANDDETAILHEADERLAYOUT: {
          if ("layout/brand_detail_header_layout_0".equals(tag)) {
            return new BrandDetailHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for brand_detail_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BRANDHEADERLAYOUT: {
          if ("layout/brand_header_layout_0".equals(tag)) {
            return new BrandHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for brand_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BRANDSCELLLAYOUT: {
          if ("layout/brands_cell_layout_0".equals(tag)) {
            return new BrandsCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for brands_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONONBOTTOMOFSCREEN: {
          if ("layout/button_on_bottom_of_screen_0".equals(tag)) {
            return new ButtonOnBottomOfScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button_on_bottom_of_screen is invalid. Received: " + tag);
        }
        // Tags are compared in full, so "layout/carousel_item_0" does not satisfy this case even
        // though it starts with the same word. A carousel_item view passed with the carousel id
        // throws here. The same view passed with R.layout.carousel_item maps to 19, reaches the
        // carousel_item case and binds as a CarouselItemBinding.
        case  LAYOUT_CAROUSEL: {
          if ("layout/carousel_0".equals(tag)) {
            return new CarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSELGRADIENTITEM: {
          if ("layout/carousel_gradient_item_0".equals(tag)) {
            return new CarouselGradientItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_gradient_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSELITEM: {
          if ("layout/carousel_item_0".equals(tag)) {
            return new CarouselItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYCELLGRADIENTLAYOUT: {
          if ("layout/category_cell_gradient_layout_0".equals(tag)) {
            return new CategoryCellGradientLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for category_cell_gradient_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYCELLLAYOUT: {
          if ("layout/category_cell_layout_0".equals(tag)) {
            return new CategoryCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for category_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLRATINGSREASON: {
          if ("layout/cell_ratings_reason_0".equals(tag)) {
            return new CellRatingsReasonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ratings_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTMESSAGEITEMCELL: {
          if ("layout/checkout_message_item_cell_0".equals(tag)) {
            return new CheckoutMessageItemCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_message_item_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_COMBOCELL: {
          if ("layout/combo_cell_0".equals(tag)) {
            return new ComboCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for combo_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_COMBODETAILSCOMBOFOOTER: {
          if ("layout/combo_details_combo_footer_0".equals(tag)) {
            return new ComboDetailsComboFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for combo_details_combo_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_COMBODETAILSCOMBOHEADER: {
          if ("layout/combo_details_combo_header_0".equals(tag)) {
            return new ComboDetailsComboHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for combo_details_combo_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COMBODETAILSFRAGMENT: {
          if ("layout/combo_details_fragment_0".equals(tag)) {
            return new ComboDetailsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for combo_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMBODETAILSITEMCELL: {
          if ("layout/combo_details_item_cell_0".equals(tag)) {
            return new ComboDetailsItemCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for combo_details_item_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_COMBOHEADERLAYOUT: {
          if ("layout/combo_header_layout_0".equals(tag)) {
            return new ComboHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for combo_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTSALESREPLAYOUT: {
          if ("layout/contact_sales_rep_layout_0".equals(tag)) {
            return new ContactSalesRepLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_sales_rep_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONSLISTTRUCK: {
          if ("layout/coupons_list_truck_0".equals(tag)) {
            return new CouponsListTruckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for coupons_list_truck is invalid. Received: " + tag);
        }
        case  LAYOUT_DEBUGCELL: {
          if ("layout/debug_cell_0".equals(tag)) {
            return new DebugCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_DEBUGLAYOUT: {
          if ("layout/debug_layout_0".equals(tag)) {
            return new DebugLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEBUGRESPONSEDIALOG: {
          if ("layout/debug_response_dialog_0".equals(tag)) {
            return new DebugResponseDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_response_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DELIVERYADDRESSBUTTON: {
          if ("layout/delivery_address_button_0".equals(tag)) {
            return new DeliveryAddressButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_address_button is invalid. Received: " + tag);
        }
        // Only the tag ending in _mx_0 is accepted. A view inflated from delivery_address_button
        // but passed with this layout id is rejected with an IllegalArgumentException, not bound
        // as the plain button.
        case  LAYOUT_DELIVERYADDRESSBUTTONMX: {
          if ("layout/delivery_address_button_mx_0".equals(tag)) {
            return new DeliveryAddressButtonMxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_address_button_mx is invalid. Received: " + tag);
        }
        case  LAYOUT_DELIVERYUPDATES: {
          if ("layout/delivery_updates_0".equals(tag)) {
            return new DeliveryUpdatesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_updates is invalid. Received: " + tag);
        }
        case  LAYOUT_DELIVERYWINDOWCELLLAYOUT: {
          if ("layout/delivery_window_cell_layout_0".equals(tag)) {
            return new DeliveryWindowCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_window_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINDICATOR: {
          if ("layout/dialog_load_indicator_0".equals(tag)) {
            return new DialogLoadIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_load_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOUNTBRANDHEADERLAYOUT: {
          if ("layout/discount_brand_header_layout_0".equals(tag)) {
            return new DiscountBrandHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for discount_brand_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOUNTINFORMATIONITEMCELL: {
          if ("layout/discount_information_item_cell_0".equals(tag)) {
            return new DiscountInformationItemCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for discount_information_item_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOUNTEDFREEGOODHEADERLAYOUT: {
          if ("layout/discounted_free_good_header_layout_0".equals(tag)) {
            return new DiscountedFreeGoodHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for discounted_free_good_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOUNTEDFREEGOODITEMLAYOUT: {
          if ("layout/discounted_free_good_item_layout_0".equals(tag)) {
            return new DiscountedFreeGoodItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for discounted_free_good_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERCELLLAYOUT: {
          if ("layout/drawer_cell_layout_0".equals(tag)) {
            return new DrawerCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYORDERCELL: {
          if ("layout/empty_order_cell_0".equals(tag)) {
            return new EmptyOrderCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_order_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYRETURNSELECTCELL: {
          if ("layout/empty_return_select_cell_0".equals(tag)) {
            return new EmptyReturnSelectCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_return_select_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYTRUCKVIEWLAYOUT: {
          if ("layout/empty_truck_view_layout_0".equals(tag)) {
            return new EmptyTruckViewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_truck_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEWLAYOUT: {
          if ("layout/empty_view_layout_0".equals(tag)) {
            return new EmptyViewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ESTIMATEKEGPRICINGLAYOUT: {
          if ("layout/estimate_keg_pricing_layout_0".equals(tag)) {
            return new EstimateKegPricingLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for estimate_keg_pricing_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ESTIMATEPRICINGLAYOUT: {
          if ("layout/estimate_pricing_layout_0".equals(tag)) {
            return new EstimatePricingLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for estimate_pricing_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ESTIMATEDPROFITHEADERLAYOUT: {
          if ("layout/estimated_profit_header_layout_0".equals(tag)) {
            return new EstimatedProfitHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for estimated_profit_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERNAMESVIEWHOLDER: {
          if ("layout/filter_names_view_holder_0".equals(tag)) {
            return new FilterNamesViewHolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_names_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERVIEWHOLDER: {
          if ("layout/filter_view_holder_0".equals(tag)) {
            return new FilterViewHolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FLASHMESSAGE: {
          if ("layout/flash_message_0".equals(tag)) {
            return new FlashMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for flash_message is invalid. Received: " + tag);
        }
        // The tag keeps the _layout suffix of the resource name, even though the binding class
        // built from it does not. The match is made on the tag alone, so the class name has no
        // effect on which views are accepted.
        case  LAYOUT_FRAGMENTACCOUNTINSTANTPAYMENTWRAPPERLAYOUT: {
          if ("layout/fragment_account_instant_payment_wrapper_layout_0".equals(tag)) {
            return new FragmentAccountInstantPaymentWrapperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_instant_payment_wrapper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTINVOICEDETAILWRAPPERLAYOUT: {
          if ("layout/fragment_account_invoice_detail_wrapper_layout_0".equals(tag)) {
            return new FragmentAccountInvoiceDetailWrapperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_invoice_detail_wrapper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTPIXSCREENWRAPPERLAYOUT: {
          if ("layout/fragment_account_pix_screen_wrapper_layout_0".equals(tag)) {
            return new FragmentAccountPixScreenWrapperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_pix_screen_wrapper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONSHEET: {
          if ("layout/fragment_action_sheet_0".equals(tag)) {
            return new FragmentActionSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALYTICSBASELAYOUT: {
          if ("layout/fragment_analytics_base_layout_0".equals(tag)) {
            return new FragmentAnalyticsBaseLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analytics_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAWARDPOINTHISTORY: {
          if ("layout/fragment_award_point_history_0".equals(tag)) {
            return new FragmentAwardPointHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_award_point_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEESMENU: {
          if ("layout/fragment_bees_menu_0".equals(tag)) {
            return new FragmentBeesMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bees_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSELAYOUT: {
          if ("layout/fragment_browse_layout_0".equals(tag)) {
            return new FragmentBrowseLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browse_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEACCOUNTACCOUNTINFO: {
          if ("layout/fragment_create_account_account_info_0".equals(tag)) {
            return new FragmentCreateAccountAccountInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPOCACCOUNTPERSONALINFO: {
          if ("layout/fragment_create_poc_account_personal_info_0".equals(tag)) {
            return new FragmentCreatePocAccountPersonalInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_poc_account_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYOPTIONS: {
          if ("layout/fragment_delivery_options_0".equals(tag)) {
            return new FragmentDeliveryOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYTIMESELECTION: {
          if ("layout/fragment_delivery_time_selection_0".equals(tag)) {
            return new FragmentDeliveryTimeSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_time_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGMANAGENOTIFICATIONS: {
          if ("layout/fragment_dialog_manage_notifications_0".equals(tag)) {
            return new FragmentDialogManageNotificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_manage_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSELECTDEAL: {
          if ("layout/fragment_dialog_select_deal_0".equals(tag)) {
            return new FragmentDialogSelectDealBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_select_deal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOUNTDETAIL: {
          if ("layout/fragment_discount_detail_0".equals(tag)) {
            return new FragmentDiscountDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discount_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOUNTDETAILCOMBO: {
          if ("layout/fragment_discount_detail_combo_0".equals(tag)) {
            return new FragmentDiscountDetailComboBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discount_detail_combo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOUNTSINFORMATION: {
          if ("layout/fragment_discounts_information_0".equals(tag)) {
            return new FragmentDiscountsInformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discounts_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESTIMATEDPROFITLAYOUT: {
          if ("layout/fragment_estimated_profit_layout_0".equals(tag)) {
            return new FragmentEstimatedProfitLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimated_profit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORM: {
          if ("layout/fragment_form_0".equals(tag)) {
            return new FragmentFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEGOODSELECT: {
          if ("layout/fragment_free_good_select_0".equals(tag)) {
            return new FragmentFreeGoodSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_good_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEGOODS: {
          if ("layout/fragment_free_goods_0".equals(tag)) {
            return new FragmentFreeGoodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEGOODSSELECTION: {
          if ("layout/fragment_free_goods_selection_0".equals(tag)) {
            return new FragmentFreeGoodsSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_goods_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEGOODSDISCOUNT: {
          if ("layout/fragment_freegoods_discount_0".equals(tag)) {
            return new FragmentFreegoodsDiscountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_freegoods_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALIZEAPP: {
          if ("layout/fragment_initialize_app_0".equals(tag)) {
            return new FragmentInitializeAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initialize_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEPAYMENTMETHOD: {
          if ("layout/fragment_invoice_payment_method_0".equals(tag)) {
            return new FragmentInvoicePaymentMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICESLAYOUT: {
          if ("layout/fragment_invoices_layout_0".equals(tag)) {
            return new FragmentInvoicesLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoices_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYACCOUNT: {
          if ("layout/fragment_my_account_0".equals(tag)) {
            return new FragmentMyAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYTRUCKLAYOUT: {
          if ("layout/fragment_mytruck_layout_0".equals(tag)) {
            return new FragmentMytruckLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mytruck_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCONFIRMATION: {
          if ("layout/fragment_order_confirmation_0".equals(tag)) {
            return new FragmentOrderConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERERROR: {
          if ("layout/fragment_order_error_0".equals(tag)) {
            return new FragmentOrderErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSUMMARY: {
          if ("layout/fragment_order_summary_0".equals(tag)) {
            return new FragmentOrderSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOUTOFSTOCKDIALOG: {
          if ("layout/fragment_out_of_stock_dialog_0".equals(tag)) {
            return new FragmentOutOfStockDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_out_of_stock_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new FragmentProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTFILTERFILTERSELECTIONLAYOUT: {
          if ("layout/fragment_product_filter_filter_selection_layout_0".equals(tag)) {
            return new FragmentProductFilterSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_filter_filter_selection_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATINGSLAYOUT: {
          if ("layout/fragment_ratings_layout_0".equals(tag)) {
            return new FragmentRatingsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ratings_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEWFASTLAYOUT: {
          if ("layout/fragment_recyclerview_fast_layout_0".equals(tag)) {
            return new FragmentRecyclerviewFastLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview_fast_layout is invalid. Received: " + tag);
        }
        // fragment_recyclerview_layout and its _without_toolbar counterpart share a prefix but are
        // matched by their complete tags, so each view binds only to its own class. The fast,
        // product-search and refresh recycler layouts nearby work the same way. Choosing among
        // these screens is up to the caller, which passes the layout id. This switch only confirms
        // that the view matches that id.
        case  LAYOUT_FRAGMENTRECYCLERVIEWLAYOUT: {
          if ("layout/fragment_recyclerview_layout_0".equals(tag)) {
            return new FragmentRecyclerviewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEWLAYOUTWITHOUTTOOLBAR: {
          if ("layout/fragment_recyclerview_layout_without_toolbar_0".equals(tag)) {
            return new FragmentRecyclerviewLayoutWithoutToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview_layout_without_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEWPRODUCTSEARCH: {
          if ("layout/fragment_recyclerview_product_search_0".equals(tag)) {
            return new FragmentRecyclerviewProductSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview_product_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFRESHRECYCLERVIEW: {
          if ("layout/fragment_refresh_recyclerview_0".equals(tag)) {
            return new FragmentRefreshRecyclerviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refresh_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGULARSPARENT: {
          if ("layout/fragment_regulars_parent_0".equals(tag)) {
            return new FragmentRegularsParentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_regulars_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGULARSPARENTLAYOUT: {
          if ("layout/fragment_regulars_parent_layout_0".equals(tag)) {
            return new FragmentRegularsParentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_regulars_parent_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGULARSRECYCLERVIEWLAYOUT: {
          if ("layout/fragment_regulars_recyclerview_layout_0".equals(tag)) {
            return new FragmentRegularsRecyclerviewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_regulars_recyclerview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPARENTLAYOUT: {
          if ("layout/fragment_search_parent_layout_0".equals(tag)) {
            return new FragmentSearchParentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_parent_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSLAYOUT: {
          if ("layout/fragment_settings_layout_0".equals(tag)) {
            return new FragmentSettingsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEPPEDDISCOUNTDETAIL: {
          if ("layout/fragment_stepped_discount_detail_0".equals(tag)) {
            return new FragmentSteppedDiscountDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stepped_discount_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUGGESTEDORDERSLAYOUT: {
          if ("layout/fragment_suggested_orders_layout_0".equals(tag)) {
            return new FragmentSuggestedOrdersLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suggested_orders_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSCONDITIONSANDPRIVACYPOLICY: {
          if ("layout/fragment_terms_conditions_and_privacy_policy_0".equals(tag)) {
            return new FragmentTermsConditionsAndPrivacyPolicyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_conditions_and_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALLAYOUT: {
          if ("layout/fragment_tutorial_layout_0".equals(tag)) {
            return new FragmentTutorialLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNAVAILABLEITEMS: {
          if ("layout/fragment_unavailable_items_0".equals(tag)) {
            return new FragmentUnavailableItemsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unavailable_items is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVALIDATEEMAIL: {
          if ("layout/fragment_validate_email_0".equals(tag)) {
            return new FragmentValidateEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_validate_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWISHLIST: {
          if ("layout/fragment_wish_list_0".equals(tag)) {
            return new FragmentWishListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wish_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEGOODHEADERLAYOUT: {
          if ("layout/free_good_header_layout_0".equals(tag)) {
            return new FreeGoodHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for free_good_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEGOODITEMLAYOUT: {
          if ("layout/free_good_item_layout_0".equals(tag)) {
            return new FreeGoodItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for free_good_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEGOODSELECTIONFOOTER: {
          if ("layout/free_good_selection_footer_0".equals(tag)) {
            return new FreeGoodSelectionFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for free_good_selection_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEGOODSELECTIONHEADER: {
          if ("layout/free_good_selection_header_0".equals(tag)) {
            return new FreeGoodSelectionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for free_good_selection_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEGOODSELECTIONITEM: {
          if ("layout/free_good_selection_item_0".equals(tag)) {
            return new FreeGoodSelectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for free_good_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEGOODSPLANLAYOUT: {
          if ("layout/freegoods_plan_layout_0".equals(tag)) {
            return new FreegoodsPlanLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for freegoods_plan_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSUGGESTEDDESCRIPTION: {
          if ("layout/header_suggested_description_0".equals(tag)) {
            return new HeaderSuggestedDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_suggested_description is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEFOOTERLAYOUT: {
          if ("layout/invoice_footer_layout_0".equals(tag)) {
            return new InvoiceFooterLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_footer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEHEADERLAYOUT: {
          if ("layout/invoice_header_layout_0".equals(tag)) {
            return new InvoiceHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEITEMLAYOUT: {
          if ("layout/invoice_item_layout_0".equals(tag)) {
            return new InvoiceItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNAVAILABLECELLLAYOUT: {
          if ("layout/item_unavailable_cell_layout_0".equals(tag)) {
            return new ItemUnavailableCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unavailable_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAXES: {
          if ("layout/layout_taxes_0".equals(tag)) {
            return new LayoutTaxesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_taxes is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGEACCOUNTCONTOL: {
          if ("layout/manage_account_contol_0".equals(tag)) {
            return new ManageAccountControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_account_contol is invalid. Received: " + tag);
        }
        case  LAYOUT_MASTERACTIVITY: {
          if ("layout/master_activity_0".equals(tag)) {
            return new MasterActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for master_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEMTEXTLAYOUT: {
          if ("layout/menu_item_text_layout_0".equals(tag)) {
            return new MenuItemTextLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGECELLLAYOUT: {
          if ("layout/message_cell_layout_0".equals(tag)) {
            return new MessageCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODIFIEDTITLECELLLAYOUT: {
          if ("layout/modified_title_cell_layout_0".equals(tag)) {
            return new ModifiedTitleCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for modified_title_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIDISCOUNTLAYOUT: {
          if ("layout/multi_discount_layout_0".equals(tag)) {
            return new MultiDiscountLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_discount_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPAYMENTMETHODFRAGMENT: {
          if ("layout/new_payment_method_fragment_0".equals(tag)) {
            return new NewPaymentMethodFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_payment_method_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCELLLAYOUT: {
          if ("layout/notification_cell_layout_0".equals(tag)) {
            return new NotificationCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERANALYTICS: {
          if ("layout/order_analytics_0".equals(tag)) {
            return new OrderAnalyticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_analytics is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBREAKDOWNADDCELLLAYOUT: {
          if ("layout/order_breakdown_add_cell_layout_0".equals(tag)) {
            return new OrderBreakdownAddCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_breakdown_add_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBREAKDOWNFOOTERLAYOUT: {
          if ("layout/order_breakdown_footer_layout_0".equals(tag)) {
            return new OrderBreakdownFooterLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_breakdown_footer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBREAKDOWNHEADERLAYOUT: {
          if ("layout/order_breakdown_header_layout_0".equals(tag)) {
            return new OrderBreakdownHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_breakdown_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDEADLINENOTIFICATIONS: {
          if ("layout/order_deadline_notifications_0".equals(tag)) {
            return new OrderDeadlineNotificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_deadline_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDEROPTIONSSCROLLVIEWLAYOUT: {
          if ("layout/order_options_scrollview_layout_0".equals(tag)) {
            return new OrderOptionsScrollviewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_options_scrollview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGEADDCELLLAYOUT: {
          if ("layout/package_add_cell_layout_0".equals(tag)) {
            return new PackageAddCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for package_add_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGEPRICECELLLAYOUT: {
          if ("layout/package_price_cell_layout_0".equals(tag)) {
            return new PackagePriceCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for package_price_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTMETHODOPTIONITEM: {
          if ("layout/payment_method_option_item_0".equals(tag)) {
            return new PaymentMethodOptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_method_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFMENU: {
          if ("layout/pdf_menu_0".equals(tag)) {
            return new PdfMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFMENUITEM: {
          if ("layout/pdf_menu_item_0".equals(tag)) {
            return new PdfMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRICINGERRORALERT: {
          if ("layout/pricing_error_alert_0".equals(tag)) {
            return new PricingErrorAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pricing_error_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTORDERHEADER: {
          if ("layout/product_order_header_0".equals(tag)) {
            return new ProductOrderHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_order_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTORDERINGFRAGMENT: {
          if ("layout/product_ordering_fragment_0".equals(tag)) {
            return new ProductOrderingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_ordering_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOTIONSLAYOUT: {
          if ("layout/promotions_layout_0".equals(tag)) {
            return new PromotionsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for promotions_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGQUESTIONCELLLAYOUT: {
          if ("layout/rating_question_cell_layout_0".equals(tag)) {
            return new RatingQuestionCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_question_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDATIONCELLLAYOUT: {
          if ("layout/recommendation_cell_layout_0".equals(tag)) {
            return new RecommendationCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recommendation_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REPRESENTATIVELAYOUT: {
          if ("layout/representative_layout_0".equals(tag)) {
            return new RepresentativeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for representative_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESOURCESCELLLAYOUT: {
          if ("layout/resources_cell_layout_0".equals(tag)) {
            return new ResourcesCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for resources_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHWHOLESALER: {
          if ("layout/search_wholesaler_0".equals(tag)) {
            return new SearchWholesalerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_wholesaler is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTTOGGLELABEL: {
          if ("layout/sort_toggle_label_0".equals(tag)) {
            return new SortToggleLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_toggle_label is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTHEADERLAYOUT: {
          if ("layout/text_header_layout_0".equals(tag)) {
            return new TextHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for text_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLECELLLAYOUT: {
          if ("layout/title_cell_layout_0".equals(tag)) {
            return new TitleCellLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for title_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TRUCKITEMROW: {
          if ("layout/truck_item_row_0".equals(tag)) {
            return new TruckItemRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for truck_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_TRUCKSELECTIONLAYOUT: {
          if ("layout/truck_selection_layout_0".equals(tag)) {
            return new TruckSelectionLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for truck_selection_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TRUCKUPDATEINDICATOR: {
          if ("layout/truck_update_indicator_0".equals(tag)) {
            return new TruckUpdateIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for truck_update_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_TRUCKVIEWLAYOUT: {
          if ("layout/truck_view_layout_0".equals(tag)) {
            return new TruckViewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for truck_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALPAGELAYOUT: {
          if ("layout/tutorial_page_layout_0".equals(tag)) {
            return new TutorialPageLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_page_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UNAVAILABLEITEM: {
          if ("layout/unavailable_item_0".equals(tag)) {
            return new UnavailableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for unavailable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNSUPPORTEDONOFFLINEVIEW: {
          if ("layout/unsupported_on_offline_view_0".equals(tag)) {
            return new UnsupportedOnOfflineViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for unsupported_on_offline_view is invalid. Received: " + tag);
        }
        // Last case, index 159. A new layout needs a case of the same shape here, with its own tag
        // literal and binding class. Without one, its index would match no case. Because the final
        // return null sits after the switch, getDataBinder would then return null for a layout
        // whose id is in the lookup table.
        case  LAYOUT_WHATSHOTLAYOUT: {
          if ("layout/whats_hot_layout_0".equals(tag)) {
            return new WhatsHotLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for whats_hot_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown to this class (index 0), and it returns without
    // touching the view. Every known id returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. It returns null when the array is
   * null or empty. For layouts listed in this class it checks only that the first view has a tag,
   * and otherwise it returns null. No path in it builds a binding, so callers get either null or
   * the missing-tag exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is indexed, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException, and a null array cannot raise NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and the same 0-for-unknown rule as the single-view overload. An unknown id skips
    // the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected, and the other elements are never read. A null first
      // element raises NullPointerException here, but only for a layout this class lists. For an
      // unknown layout the array contents are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view has a tag. A tag,
    // right or wrong, is never compared against an expected string in this overload.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a resource id, through InnerLayoutIdLookup rather than the
   * int table. Example: "layout/carousel_0" gives R.layout.carousel, which, passed back into
   * getDataBinder, reaches local index 17. A tag that is null, absent or spelled differently, such
   * as "layout/carousel_1", gives 0. A result of 0 therefore means only that this class has no
   * entry for the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key and return null, which would also end in 0, so this test
    // only answers early. Returning here also means a null query does not yet trigger the
    // initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. The
    // 159-entry map is therefore built on the first getLayoutId call that gets past the null
    // check, not when AppDataBinderMapper itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional has type int, and tmpVal is unboxed only when it is not null, so a missing
    // key yields 0 rather than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id back to its name through InnerBrLookup. Example: 10 gives "item"
   * and 20 gives "viewModel". An id outside 0 to 20, such as 21 or -1, gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, this first read initializes the nested InnerBrLookup class, so its 21
    // names are stored only once a name is actually requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The null for an unknown id is passed straight to the caller; no fallback name or exception
    // takes its place.
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules and libraries, so the data binding library can combine them
   * with this one and bind layouts that INTERNAL_LAYOUT_ID_LOOKUP does not contain. Every call
   * builds a new list with new mapper instances, so nothing is cached here and callers may keep or
   * change the list they receive. Each mapper is created with its no-argument constructor, and
   * this method relies on nothing else about them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of add calls below, so the list never has to grow. A
    // mapper added or removed here should change this number with it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // DataBinderMapperImpl here is the imported class from the library's baseAdapters package, and
    // it takes the first position in the list.
    result.add(new DataBinderMapperImpl());
    result.add(new BaseBindingMapper());
    result.add(new ThemeBindingMapper());
    result.add(new ComponentsBindingMapper());
    result.add(new AccountSelectionBindingMapper());
    // This entry and the next give their full package names because each class is also called
    // DataBinderMapperImpl, and only one class with that simple name can be imported. The
    // unqualified name above already refers to the baseAdapters one.
    result.add(new com.dranero.android.beerrecommender.DataBinderMapperImpl());
    result.add(new com.dranero.android.ratings.DataBinderMapperImpl());
    result.add(new FeatureBindingMapper());
    // FeatureBindingMapper and ExtraBindingMapper come from packages under app.modules.main, next
    // to this class. BaseBindingMapper, ThemeBindingMapper and ComponentsBindingMapper come from
    // the core and resource packages. The list holds all nine in the order they are added here.
    result.add(new ExtraBindingMapper());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables in a nested class, so the table is built on
   * first use by convertBrIdToString rather than when the outer class loads. Java initializes a
   * nested static class only when one of its members is first accessed.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 21 matches ids 0 through 20 put below. SparseArray keeps its int keys sorted,
     * finds them by binary search and stores them without boxing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 is "_all", the name the data binding library uses for a change notification that
      // covers every property. The named variables follow from 1 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountInfoView");
      sKeys.put(2, "checkoutMessage");
      sKeys.put(3, "creditStatementItem");
      sKeys.put(4, "description");
      sKeys.put(5, "discount");
      sKeys.put(6, "invoice");
      sKeys.put(7, "invoiceItemViewModel");
      sKeys.put(8, "invoiceViewModel");
      sKeys.put(9, "isWatchList");
      sKeys.put(10, "item");
      sKeys.put(11, "itemHelper");
      sKeys.put(12, "label");
      sKeys.put(13, "maxQuantity");
      sKeys.put(14, "message");
      sKeys.put(15, "myDecimalFormatter");
      sKeys.put(16, "pricing");
      sKeys.put(17, "recommendationItem");
      sKeys.put(18, "status");
      sKeys.put(19, "uiBlocked");
      // Highest id, 20. Any variable id without an entry here makes convertBrIdToString return
      // null.
      sKeys.put(20, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId, the opposite direction of
   * INTERNAL_LAYOUT_ID_LOOKUP. Like InnerBrLookup, it sits in a nested class so that it is built
   * only on the first lookup. Each key is exactly the string the matching switch case compares
   * with equals. A tag changed in one of the two places but not the other leaves getLayoutId and
   * getDataBinder disagreeing about the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 159, HashMap allocates 256 buckets. At the default load factor
     * of 0.75 that holds 192 entries, so the 159 entries below are stored without any rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(159);

    static {
      // Every key has the form "layout/" plus the resource name plus "_0", and every value is the
      // same R.layout id put into INTERNAL_LAYOUT_ID_LOOKUP. Looking a tag up here and then
      // passing the result to INTERNAL_LAYOUT_ID_LOOKUP.get gives the local index. Example:
      // "layout/activity_initialize_app_0" leads to 1.
      sKeys.put("layout/activity_initialize_app_0", R.layout.activity_initialize_app);
      sKeys.put("layout/activity_product_filter_0", R.layout.activity_product_filter);
      sKeys.put("layout/activity_startup_0", R.layout.activity_startup);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/all_invoices_list_item_0", R.layout.all_invoices_list_item);
      sKeys.put("layout/award_point_cell_layout_0", R.layout.award_point_cell_layout);
      sKeys.put("layout/b_day_browse_cell_layout_0", R.layout.b_day_browse_cell_layout);
      sKeys.put("layout/base_combo_details_fragment_layout_0", R.layout.base_combo_details_fragment_layout);
      sKeys.put("layout/base_deals_fragment_layout_0", R.layout.base_deals_fragment_layout);
      sKeys.put("layout/base_discount_details_fragment_layout_0", R.layout.base_discount_details_fragment_layout);
      sKeys.put("layout/base_freegood_details_fragment_layout_0", R.layout.base_freegood_details_fragment_layout);
      sKeys.put("layout/brand_detail_copy_layout_0", R.layout.brand_detail_copy_layout);
      sKeys.put("layout/brand_detail_header_layout_0", R.layout.brand_detail_header_layout);
      sKeys.put("layout/brand_header_layout_0", R.layout.brand_header_layout);
      sKeys.put("layout/brands_cell_layout_0", R.layout.brands_cell_layout);
      sKeys.put("layout/button_on_bottom_of_screen_0", R.layout.button_on_bottom_of_screen);
      sKeys.put("layout/carousel_0", R.layout.carousel);
      sKeys.put("layout/carousel_gradient_item_0", R.layout.carousel_gradient_item);
      sKeys.put("layout/carousel_item_0", R.layout.carousel_item);
      sKeys.put("layout/category_cell_gradient_layout_0", R.layout.category_cell_gradient_layout);
      sKeys.put("layout/category_cell_layout_0", R.layout.category_cell_layout);
      sKeys.put("layout/cell_ratings_reason_0", R.layout.cell_ratings_reason);
      sKeys.put("layout/checkout_message_item_cell_0", R.layout.checkout_message_item_cell);
      sKeys.put("layout/combo_cell_0", R.layout.combo_cell);
      sKeys.put("layout/combo_details_combo_footer_0", R.layout.combo_details_combo_footer);
      sKeys.put("layout/combo_details_combo_header_0", R.layout.combo_details_combo_header);
      sKeys.put("layout/combo_details_fragment_0", R.layout.combo_details_fragment);
      sKeys.put("layout/combo_details_item_cell_0", R.layout.combo_details_item_cell);
      sKeys.put("layout/combo_header_layout_0", R.layout.combo_header_layout);
      sKeys.put("layout/contact_sales_rep_layout_0", R.layout.contact_sales_rep_layout);
      sKeys.put("layout/coupons_list_truck_0", R.layout.coupons_list_truck);
      sKeys.put("layout/debug_cell_0", R.layout.debug_cell);
      sKeys.put("layout/debug_layout_0", R.layout.debug_layout);
      sKeys.put("layout/debug_response_dialog_0", R.layout.debug_response_dialog);
      sKeys.put("layout/delivery_address_button_0", R.layout.delivery_address_button);
      sKeys.put("layout/delivery_address_button_mx_0", R.layout.delivery_address_button_mx);
      sKeys.put("layout/delivery_updates_0", R.layout.delivery_updates);
      sKeys.put("layout/delivery_window_cell_layout_0", R.layout.delivery_window_cell_layout);
      sKeys.put("layout/dialog_load_indicator_0", R.layout.dialog_load_indicator);
      sKeys.put("layout/discount_brand_header_layout_0", R.layout.discount_brand_header_layout);
      sKeys.put("layout/discount_information_item_cell_0", R.layout.discount_information_item_cell);
      sKeys.put("layout/discounted_free_good_header_layout_0", R.layout.discounted_free_good_header_layout);
      sKeys.put("layout/discounted_free_good_item_layout_0", R.layout.discounted_free_good_item_layout);
      sKeys.put("layout/drawer_cell_layout_0", R.layout.drawer_cell_layout);
      sKeys.put("layout/empty_order_cell_0", R.layout.empty_order_cell);
      sKeys.put("layout/empty_return_select_cell_0", R.layout.empty_return_select_cell);
      sKeys.put("layout/empty_truck_view_layout_0", R.layout.empty_truck_view_layout);
      sKeys.put("layout/empty_view_layout_0", R.layout.empty_view_layout);
      sKeys.put("layout/estimate_keg_pricing_layout_0", R.layout.estimate_keg_pricing_layout);
      sKeys.put("layout/estimate_pricing_layout_0", R.layout.estimate_pricing_layout);
      sKeys.put("layout/estimated_profit_header_layout_0", R.layout.estimated_profit_header_layout);
      sKeys.put("layout/filter_names_view_holder_0", R.layout.filter_names_view_holder);
      sKeys.put("layout/filter_view_holder_0", R.layout.filter_view_holder);
      sKeys.put("layout/flash_message_0", R.layout.flash_message);
      sKeys.put("layout/fragment_account_instant_payment_wrapper_layout_0", R.layout.fragment_account_instant_payment_wrapper_layout);
      sKeys.put("layout/fragment_account_invoice_detail_wrapper_layout_0", R.layout.fragment_account_invoice_detail_wrapper_layout);
      sKeys.put("layout/fragment_account_pix_screen_wrapper_layout_0", R.layout.fragment_account_pix_screen_wrapper_layout);
      sKeys.put("layout/fragment_action_sheet_0", R.layout.fragment_action_sheet);
      sKeys.put("layout/fragment_analytics_base_layout_0", R.layout.fragment_analytics_base_layout);
      sKeys.put("layout/fragment_award_point_history_0", R.layout.fragment_award_point_history);
      sKeys.put("layout/fragment_bees_menu_0", R.layout.fragment_bees_menu);
      sKeys.put("layout/fragment_browse_layout_0", R.layout.fragment_browse_layout);
      sKeys.put("layout/fragment_create_account_account_info_0", R.layout.fragment_create_account_account_info);
      sKeys.put("layout/fragment_create_poc_account_personal_info_0", R.layout.fragment_create_poc_account_personal_info);
      sKeys.put("layout/fragment_delivery_options_0", R.layout.fragment_delivery_options);
      sKeys.put("layout/fragment_delivery_time_selection_0", R.layout.fragment_delivery_time_selection);
      sKeys.put("layout/fragment_dialog_manage_notifications_0", R.layout.fragment_dialog_manage_notifications);
      sKeys.put("layout/fragment_dialog_select_deal_0", R.layout.fragment_dialog_select_deal);
      sKeys.put("layout/fragment_discount_detail_0", R.layout.fragment_discount_detail);
      sKeys.put("layout/fragment_discount_detail_combo_0", R.layout.fragment_discount_detail_combo);
      sKeys.put("layout/fragment_discounts_information_0", R.layout.fragment_discounts_information);
      sKeys.put("layout/fragment_estimated_profit_layout_0", R.layout.fragment_estimated_profit_layout);
      sKeys.put("layout/fragment_form_0", R.layout.fragment_form);
      sKeys.put("layout/fragment_free_good_select_0", R.layout.fragment_free_good_select);
      sKeys.put("layout/fragment_free_goods_0", R.layout.fragment_free_goods);
      sKeys.put("layout/fragment_free_goods_selection_0", R.layout.fragment_free_goods_selection);
      sKeys.put("layout/fragment_freegoods_discount_0", R.layout.fragment_freegoods_discount);
      sKeys.put("layout/fragment_initialize_app_0", R.layout.fragment_initialize_app);
      sKeys.put("layout/fragment_invoice_payment_method_0", R.layout.fragment_invoice_payment_method);
      sKeys.put("layout/fragment_invoices_layout_0", R.layout.fragment_invoices_layout);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_my_account_0", R.layout.fragment_my_account);
      sKeys.put("layout/fragment_mytruck_layout_0", R.layout.fragment_mytruck_layout);
      sKeys.put("layout/fragment_order_confirmation_0", R.layout.fragment_order_confirmation);
      sKeys.put("layout/fragment_order_error_0", R.layout.fragment_order_error);
      sKeys.put("layout/fragment_order_summary_0", R.layout.fragment_order_summary);
      sKeys.put("layout/fragment_out_of_stock_dialog_0", R.layout.fragment_out_of_stock_dialog);
      sKeys.put("layout/fragment_product_detail_0", R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_product_filter_filter_selection_layout_0", R.layout.fragment_product_filter_filter_selection_layout);
      sKeys.put("layout/fragment_ratings_layout_0", R.layout.fragment_ratings_layout);
      sKeys.put("layout/fragment_recyclerview_fast_layout_0", R.layout.fragment_recyclerview_fast_layout);
      sKeys.put("layout/fragment_recyclerview_layout_0", R.layout.fragment_recyclerview_layout);
      sKeys.put("layout/fragment_recyclerview_layout_without_toolbar_0", R.layout.fragment_recyclerview_layout_without_toolbar);
      sKeys.put("layout/fragment_recyclerview_product_search_0", R.layout.fragment_recyclerview_product_search);
      sKeys.put("layout/fragment_refresh_recyclerview_0", R.layout.fragment_refresh_recyclerview);
      sKeys.put("layout/fragment_regulars_parent_0", R.layout.fragment_regulars_parent);
      sKeys.put("layout/fragment_regulars_parent_layout_0", R.layout.fragment_regulars_parent_layout);
      sKeys.put("layout/fragment_regulars_recyclerview_layout_0", R.layout.fragment_regulars_recyclerview_layout);
      sKeys.put("layout/fragment_search_parent_layout_0", R.layout.fragment_search_parent_layout);
      sKeys.put("layout/fragment_settings_layout_0", R.layout.fragment_settings_layout);
      sKeys.put("layout/fragment_stepped_discount_detail_0", R.layout.fragment_stepped_discount_detail);
      sKeys.put("layout/fragment_suggested_orders_layout_0", R.layout.fragment_suggested_orders_layout);
      sKeys.put("layout/fragment_terms_conditions_and_privacy_policy_0", R.layout.fragment_terms_conditions_and_privacy_policy);
      sKeys.put("layout/fragment_tutorial_layout_0", R.layout.fragment_tutorial_layout);
      sKeys.put("layout/fragment_unavailable_items_0", R.layout.fragment_unavailable_items);
      sKeys.put("layout/fragment_validate_email_0", R.layout.fragment_validate_email);
      sKeys.put("layout/fragment_wish_list_0", R.layout.fragment_wish_list);
      sKeys.put("layout/free_good_header_layout_0", R.layout.free_good_header_layout);
      sKeys.put("layout/free_good_item_layout_0", R.layout.free_good_item_layout);
      sKeys.put("layout/free_good_selection_footer_0", R.layout.free_good_selection_footer);
      sKeys.put("layout/free_good_selection_header_0", R.layout.free_good_selection_header);
      sKeys.put("layout/free_good_selection_item_0", R.layout.free_good_selection_item);
      sKeys.put("layout/freegoods_plan_layout_0", R.layout.freegoods_plan_layout);
      sKeys.put("layout/header_suggested_description_0", R.layout.header_suggested_description);
      sKeys.put("layout/invoice_footer_layout_0", R.layout.invoice_footer_layout);
      sKeys.put("layout/invoice_header_layout_0", R.layout.invoice_header_layout);
      sKeys.put("layout/invoice_item_layout_0", R.layout.invoice_item_layout);
      sKeys.put("layout/item_unavailable_cell_layout_0", R.layout.item_unavailable_cell_layout);
      sKeys.put("layout/layout_taxes_0", R.layout.layout_taxes);
      // The key keeps the contol spelling of the layout name. A lookup with
      // "layout/manage_account_control_0" therefore finds no entry, and getLayoutId returns 0 for
      // it.
      sKeys.put("layout/manage_account_contol_0", R.layout.manage_account_contol);
      sKeys.put("layout/master_activity_0", R.layout.master_activity);
      sKeys.put("layout/menu_item_text_layout_0", R.layout.menu_item_text_layout);
      sKeys.put("layout/message_cell_layout_0", R.layout.message_cell_layout);
      sKeys.put("layout/modified_title_cell_layout_0", R.layout.modified_title_cell_layout);
      sKeys.put("layout/multi_discount_layout_0", R.layout.multi_discount_layout);
      sKeys.put("layout/new_payment_method_fragment_0", R.layout.new_payment_method_fragment);
      sKeys.put("layout/notification_cell_layout_0", R.layout.notification_cell_layout);
      sKeys.put("layout/order_analytics_0", R.layout.order_analytics);
      sKeys.put("layout/order_breakdown_add_cell_layout_0", R.layout.order_breakdown_add_cell_layout);
      sKeys.put("layout/order_breakdown_footer_layout_0", R.layout.order_breakdown_footer_layout);
      sKeys.put("layout/order_breakdown_header_layout_0", R.layout.order_breakdown_header_layout);
      sKeys.put("layout/order_deadline_notifications_0", R.layout.order_deadline_notifications);
      sKeys.put("layout/order_options_scrollview_layout_0", R.layout.order_options_scrollview_layout);
      sKeys.put("layout/package_add_cell_layout_0", R.layout.package_add_cell_layout);
      sKeys.put("layout/package_price_cell_layout_0", R.layout.package_price_cell_layout);
      sKeys.put("layout/payment_method_option_item_0", R.layout.payment_method_option_item);
      sKeys.put("layout/pdf_menu_0", R.layout.pdf_menu);
      sKeys.put("layout/pdf_menu_item_0", R.layout.pdf_menu_item);
      sKeys.put("layout/pricing_error_alert_0", R.layout.pricing_error_alert);
      sKeys.put("layout/product_order_header_0", R.layout.product_order_header);
      sKeys.put("layout/product_ordering_fragment_0", R.layout.product_ordering_fragment);
      sKeys.put("layout/promotions_layout_0", R.layout.promotions_layout);
      sKeys.put("layout/rating_question_cell_layout_0", R.layout.rating_question_cell_layout);
      sKeys.put("layout/recommendation_cell_layout_0", R.layout.recommendation_cell_layout);
      sKeys.put("layout/representative_layout_0", R.layout.representative_layout);
      sKeys.put("layout/resources_cell_layout_0", R.layout.resources_cell_layout);
      sKeys.put("layout/search_wholesaler_0", R.layout.search_wholesaler);
      sKeys.put("layout/sort_toggle_label_0", R.layout.sort_toggle_label);
      sKeys.put("layout/text_header_layout_0", R.layout.text_header_layout);
      sKeys.put("layout/title_cell_layout_0", R.layout.title_cell_layout);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
      sKeys.put("layout/truck_item_row_0", R.layout.truck_item_row);
      sKeys.put("layout/truck_selection_layout_0", R.layout.truck_selection_layout);
      sKeys.put("layout/truck_update_indicator_0", R.layout.truck_update_indicator);
      sKeys.put("layout/truck_view_layout_0", R.layout.truck_view_layout);
      sKeys.put("layout/tutorial_page_layout_0", R.layout.tutorial_page_layout);
      sKeys.put("layout/unavailable_item_0", R.layout.unavailable_item);
      sKeys.put("layout/unsupported_on_offline_view_0", R.layout.unsupported_on_offline_view);
      // Last of 159 entries, matching LAYOUT_WHATSHOTLAYOUT. A layout with a switch case but no
      // entry here still binds through getDataBinder, yet getLayoutId returns 0 for its tag.
      sKeys.put("layout/whats_hot_layout_0", R.layout.whats_hot_layout);
    }
  }
}
