package com.dranero.android.crs.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.dranero.android.crs.Configuration
import com.dranero.android.crs.LayoutRes2
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.dynamic_forms.model.AttachmentFile
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField
import com.dranero.android.crs.dynamicforms.viewmodel.DynamicFormsViewModel
import com.dranero.android.crs.enum_.StatusEnum
import com.dranero.android.crs.model.Address
import com.dranero.android.crs.model.AppConfig
import com.dranero.android.crs.model.CategoryType
import com.dranero.android.crs.model.FirebaseBeerCoolerSymptom
import com.dranero.android.crs.model.FirebaseChangePaymentMethod
import com.dranero.android.crs.model.FirebaseChangePaymentTerm
import com.dranero.android.crs.model.FirebasePostMixSymptom
import com.dranero.android.crs.model.FirebaseProblemsWithSiteProblem
import com.dranero.android.crs.model.FirebaseProductExchangeJustification
import com.dranero.android.crs.model.FirebaseRefrigeratorMaintenanceBrand
import com.dranero.android.crs.model.FirebaseRefrigeratorMaintenanceSymptom
import com.dranero.android.crs.model.FirebaseSalesTeamProblem
import com.dranero.android.crs.model.TicketCategoryField
import com.dranero.android.crs.model.TicketCustomField
import com.dranero.android.crs.model.UserAccount
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.view.br.NewTicketSharedViewModel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.TimeZone
import kotlin.math.pow
import kotlin.math.sqrt

// Responsible for all extension methods use in the project.

fun nullIfBlank(value: Any?): Any? {
    // Whitespace-only values count as blank and also give null.
    return if (value == null || value.toString().trim().isEmpty()) null else value
}

fun isListNotEmpty(data: MutableLiveData<out List<AttachmentFile>>?): Boolean {
    // Null LiveData or a null value both count as empty.
    return data?.value?.toList()?.isNotEmpty() ?: false
}

// Responsible for getting the locale set in the app configuration
fun getCurrentLocale(): Locale? {
    var locale: Locale? = null
    // Returns null when no app config or locale is set; getLocalizedString then receives a null
    // locale.
    Configuration.instance.appConfig?.locale?.let { locale = it.convertStringToLocale() }
    return locale
}

// Responsible for getting the english locale
fun getEnglishLocale(): Locale {
    return "en_US".convertStringToLocale()
}

/**
 * Checks if the user has an open keyboard or not
 * @param activity of the current context
 * @return true or false whether the keyboard is open or not.
 */
fun isKeyboardOpened(activity: Activity): Boolean {
    val imm = activity.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Reports whether the soft keyboard is visible, read from the window insets of the decor view.
    return ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
}


/**
 * Verifies if a ticket IS CLOSED or SOLVED at Zendesk platform.
 * @param model of type TicketHistoryModel which is being verified.
 * @return true or false whether the ticket is marked as CLOSED or SOLVED
 */
fun isTicketClosedOrSolved(model: TicketHistoryModel): Boolean {
    // Status comparison ignores case.
    return (model.status.equals(StatusEnum.CLOSED.status, true) || model.status.equals(StatusEnum.SOLVED.status, true))
}

fun String.convertStringToLocale(): Locale {
    // Expects "language_COUNTRY", e.g. "pt_BR" gives Locale("pt", "BR"); a string without "_"
    // throws ArrayIndexOutOfBoundsException, and parts after the second are ignored.
    val strArray = split("_".toRegex()).toTypedArray()
    return Locale(strArray[0], strArray[1])
}

fun getLocalizedString(locale: Locale?, id: Int, context: Context): String {
    val conf = context.resources.configuration
    // Copies the resource configuration so the context's own configuration is left unchanged; only
    // the derived context is localized.
    val localeConf = android.content.res.Configuration(conf)
    localeConf.setLocale(locale)
    return context.createConfigurationContext(localeConf).getText(id).toString()
}

fun getProductExchangeJustifications(): ArrayList<FirebaseProductExchangeJustification> {
    return Configuration.instance.appConfig?.zendeskConfigs?.ticketStructure?.productExchangeJustifications
            ?: arrayListOf()
}

/**
 * Responsible for formatting ISO date strings to the device's time zone.
 * @param strDate in the ISO format to be interpreted and formatted.
 * @return formatted date with the current TimeZone.
 */
@SuppressLint("SimpleDateFormat")
fun formatIsoDateTime(strDate: String): String {
    var date: Date = Date()
    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    // The trailing 'Z' is matched as a literal, not read as a zone, so the input is interpreted in
    // the configured time zone.
    inputDateFormat.timeZone = TimeZone.getTimeZone(Configuration.instance.timeZone.toString())
    // This output format has no time zone set, so it prints in the device default zone.
    val outputDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
    try {
        // A parse failure is logged and the current time is formatted instead, so callers never
        // see an exception from bad input.
        date = inputDateFormat.parse(strDate) ?: Date()
    } catch (e: ParseException) {
        timber.log.Timber.e(e.localizedMessage)
    }
    return outputDateFormat.format(date)
}

/**
 * Retrieves a set of FirebasePostMixSymptom from the app configuration.
 * @return ArrayList containing FirebasePostMixSymptom.
 */
fun getPostMixMaintenanceSymptoms(): ArrayList<FirebasePostMixSymptom> {
    return Configuration.instance.appConfig?.zendeskConfigs?.ticketStructure?.postMixMaintenanceSymptoms
            ?: arrayListOf()
}

/**
 * Retrieves a set of FirebaseBeerCoolerSymptom from the app configuration.
 * @return ArrayList containing FirebaseBeerCoolerSymptom.
 */
fun getBeerCoolerMaintenanceSymptoms(): ArrayList<FirebaseBeerCoolerSymptom> {
    return Configuration.instance.appConfig?.zendeskConfigs?.ticketStructure?.beerCoolerMaintenanceSymptoms
            ?: arrayListOf()
}

/**
 * Retrieves a set of FirebaseRefrigeratorMaintenanceSymptom from the app configuration.
 * @return ArrayList containing FirebaseRefrigeratorMaintenanceSymptom.
 */
fun getRefrigeratorMaintenanceSymptoms(): ArrayList<FirebaseRefrigeratorMaintenanceSymptom> {
    return Configuration.instance.appConfig?.zendeskConfigs?.ticketStructure?.refrigeratorMaintenanceSymptoms
            ?: arrayListOf()
}


/**
 * Retrieves a set of FirebaseRefrigeratorMaintenanceBrand from the app configuration.
 * @return ArrayList containing FirebaseRefrigeratorMaintenanceBrand.
 */
fun getRefrigeratorMaintenanceBrands(): ArrayList<FirebaseRefrigeratorMaintenanceBrand> {
    return Configuration.instance.appConfig?.zendeskConfigs?.ticketStructure?.refrigeratorMaintenanceBrands
            ?: arrayListOf()
}

fun getChangePaymentTermList(): ArrayList<FirebaseChangePaymentTerm> {
    return Configuration.instance.appConfig?.zendeskConfigs?.ticketStructure?.changePaymentTermList
            ?: arrayListOf()
}

fun getChangePaymentMethodList(): ArrayList<FirebaseChangePaymentMethod> {
    return Configuration.instance.appConfig?.zendeskConfigs?.ticketStructure?.changePaymentMethodList
            ?: arrayListOf()
}

fun getSalesTeamProblems(): ArrayList<FirebaseSalesTeamProblem> {
    return Configuration.instance.appConfig?.zendeskConfigs?.ticketStructure?.salesTeamProblems
            ?: arrayListOf()
}

fun getProblemsWithSiteProblems(): ArrayList<FirebaseProblemsWithSiteProblem> {
    return Configuration.instance.appConfig?.zendeskConfigs?.ticketStructure?.problemsWithSiteProblems
            ?: arrayListOf()
}

fun getCustomFields(): TicketCustomField? {
    return Configuration.instance.appConfig?.zendeskConfigs?.ticketStructure?.customFields
}

fun getEnabledCategories(): List<TicketCategoryField> {
    return Configuration.instance.appConfig?.zendeskConfigs?.ticketStructure?.categories?.filter { it.enabled }
            ?: arrayListOf()
}

/**
 * Responsible for formatting a Date-string to the current device time zone format.
 * @param strDate in ISO format of yyyy-MM-DD
 * @return formatted date string on the current time zone.
 */
fun formatDate(strDate: String): String {
    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    inputDateFormat.timeZone = TimeZone.getTimeZone(Configuration.instance.timeZone.toString())
    // Unlike formatIsoDateTime, a malformed string throws ParseException here, and a null result
    // makes format fail.
    val date = inputDateFormat.parse(strDate)
    val outputDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
    return outputDateFormat.format(date)
}

/**
 * Responsible for formatting date and time in ISO string to the device's short date and time format
 * @param strDate to be formatted
 * @return formatted date
 */
fun formatDateTime(strDate: String): String {
    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    inputDateFormat.timeZone = TimeZone.getTimeZone(Configuration.instance.timeZone.toString())
    // Input that does not match the pattern throws ParseException; no fallback date is used.
    return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(inputDateFormat.parse(strDate))
}

fun getAppConfig(): AppConfig? = Configuration.instance.appConfig

fun getAppSettings(): Address? {
    return Configuration.instance.address
}

fun getZendeskBaseUrl(): String {
    return Configuration.instance.appConfig?.zendeskConfigs?.platformAndroid?.moduleTicketManagement?.zendeskBaseUrl
            ?: "https://www.zendesk.com/"
}

fun getAuthorizationHeader(): String {
    // With no token configured the header reads "Bearer null".
    return "Bearer ${Configuration.instance.appConfig?.zendeskConfigs?.platformAndroid?.moduleTicketManagement?.apiToken}"
}

/**
 * Responsible for calculating the device's screen diagonal size in inches taking into consideration
 * the screen density.
 * @param activity context for the current application.
 * @return diagonal size of the screen in inches.
 */
fun getScreenDiagonalInches(activity: Activity): Double {
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    // Converts each side from pixels to inches before Pythagoras, e.g. 1080px at 420dpi by 2340px
    // at 420dpi gives about 2.57 and 5.57, so a diagonal of about 6.14 inches.
    return sqrt((displayMetrics.widthPixels / displayMetrics.xdpi).toDouble().pow(2.0) + (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble().pow(2.0))
}

/**
 * Responsible for removing the error view in case it's already on the screen
 */
fun removeErrorView(view: View?) {
    // Removes only the first child of the error container; with no child, getChildAt returns null
    // and nothing is removed.
    view?.findViewById<LinearLayout>(ViewIds.error_container)?.removeView(view.findViewById<LinearLayout>(ViewIds.error_container)?.getChildAt(0))
}

fun Activity.hideKeyboard(binder: IBinder?, flags: Int = 0) {
    val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(binder, flags)
}

fun showErrorMessage(highlightTitle: Boolean, context: Context, view: View?, message: String?, buttonText: String?) {
    // An existing error view at index 0 is reused, so repeated calls do not stack messages and its
    // text is not updated.
    var errorView: View? = view?.findViewById<LinearLayout>(ViewIds.error_container)?.getChildAt(0)
    if (errorView == null) {
        errorView = ViewGroup.inflate(context, LayoutRes2.review_error_message, null)

        errorView?.findViewById<TextView>(ViewIds.error_message)?.text = message

        errorView?.findViewById<Button>(ViewIds.error_button)?.text = buttonText
        errorView?.findViewById<Button>(ViewIds.error_button)?.setOnClickListener {
            // Clicking the button removes the view and clears the local reference, so the next
            // call inflates a new one.
            view?.findViewById<LinearLayout>(ViewIds.error_container)?.removeView(errorView)
            errorView = null
        }
        if (highlightTitle) view?.findViewById<TextView>(ViewIds.review_address_title)?.setTextColor(Color.parseColor("#E00429"))
        // Inserted at index 0 so that removeErrorView and the reuse check above find it.
        view?.findViewById<LinearLayout>(ViewIds.error_container)?.addView(errorView, 0)
    }
    // The root view must be a ScrollView; any other view, or null, throws here.
    val selector = view as ScrollView
    // Scrolls to the error view's top; a view just added may not be laid out yet, in which case
    // top is 0.
    selector.smoothScrollTo(0, errorView?.top ?: 0)

}

fun getEditButtonString(ctx: Context): String {
    return getString(StringResourceIds.edit_button, ctx)
}

/**
 * Validates the current state of a given form, analyzing if all fields have been answered. Enables
 * the Submit button if the form is considered to be valid.
 * @param fieldsLayout of type LinearLayout which is the column with all the fields.
 * @param sharedViewModel of type DynamicFormsViewModel for enabling or disabling the Submit button.
 */
fun validateForm(fieldsLayout: LinearLayout?, sharedViewModel: DynamicFormsViewModel) {
    // Empty or missing layouts leave the submit state as it is.
    if (fieldsLayout != null && fieldsLayout.childCount != 0) {
        sharedViewModel.updateSubmitState(fieldsLayout.children.filterIsInstance<CustomField>().toList())
    }
}

fun getString(id: Int, ctx: Context): String {
    return ctx.getString(id);
}

fun getResourceId(id: String, ctx: Context): Int {
    // Returns 0 when no string resource has that name.
    return ctx.resources.getIdentifier(id, "string", ctx.packageName);
}

fun getResourceId(id: Any, ctx: Context): Int {
    // Throws ClassCastException unless the argument is a String.
    return ctx.resources.getIdentifier(id as String, "string", ctx.packageName);
}

fun getEnglishString(id: Int, ctx: Context): String {
    return getLocalizedString(getEnglishLocale(), id, ctx);
}

fun getEnglishString(id: Any, ctx: Context): String {
    // The item is treated as a resource name, looked up in the app package and then read in the
    // English locale.
    return getLocalizedString(getEnglishLocale(), getResourceId(id, ctx), ctx);
}

fun translateToEnglish(ctx: Context, array: ArrayList<String>?): ArrayList<String> {
    val resultArray = ArrayList<String>()
    // A null list yields an empty result; order is kept and each item must name an existing string
    // resource.
    array?.forEach { item ->
        resultArray.add(getEnglishString(item, ctx))
    }

    return resultArray
}

fun getStringFromResources(id: String, ctx: Context): String {
    // An unknown name gives id 0, which makes getString throw Resources.NotFoundException.
    return ctx.getString(ctx.resources.getIdentifier(id, "string", ctx.packageName))
}

fun getStringsFromResources(ctx: Context, array: ArrayList<String>?): ArrayList<String> {
    val resultArray = ArrayList<String>()
    array?.forEach { item ->
        resultArray.add(ctx.resources.getString(ctx.resources.getIdentifier(item, "string", ctx.packageName)))
    }

    return resultArray
}

fun Fragment.getLocalizedStringFromFragment(id: Int): String {
    return this.requireContext().getLocalizedStringFromContext(id)
}

fun Context.getLocalizedStringFromContext(id: Int): String {
    return getLocalizedString(getCurrentLocale(), id, this)
}

fun getUser(): UserAccount? {
    return Configuration.instance.appConfig?.user
}

fun getViewPagerFragmentTag(viewPagerId: Int, fragmentPosition: Int): String {
    // Follows the tag that FragmentPagerAdapter gives its fragments, so an attached page can be
    // found with findFragmentByTag.
    return "android:switcher:$viewPagerId:$fragmentPosition"
}

fun readAssetFile(context: Context, fileName: String): String {
    return try {
        val inputStream = context.assets.open(fileName)
        // available() is treated as the full file size and a single read fills the buffer; any
        // failure, including a missing file, returns an empty string.
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        String(buffer, Charsets.UTF_8)
    } catch (exception: Exception) {
        exception.printStackTrace()
        ""
    }
}

fun getCategoryNameResource(category: CategoryType): Int {
    return when (category) {
        CategoryType.SALES_TEAM_DIDNT_SHOW_UP -> {
            StringResourceIds.category_br_sales_team_didnt_show_up
        }
        CategoryType.CHANGE_PAYMENT_TERM_METHOD -> {
            StringResourceIds.category_br_change_payment_method_term
        }
        CategoryType.CREDIT_LIMIT_CHANGE -> {
            StringResourceIds.category_br_change_credit_limit
        }
        CategoryType.PREVENTIVE_ASSEPSIS_BEER_COOLER -> {
            StringResourceIds.category_br_beer_cooler_preventive_asepsis
        }
        CategoryType.PREVENTIVE_ASSEPSIS_POST_MIX -> {
            StringResourceIds.category_br_post_mix_preventive_asepsis
        }
        CategoryType.BEER_COOLER_MAINTENANCE -> {
            StringResourceIds.category_br_beer_cooler_maintenance
        }
        CategoryType.POST_MIX_MAINTENANCE -> {
            StringResourceIds.category_br_post_mix_maintenance
        }
        CategoryType.REFRIGERATOR_MAINTENANCE -> {
            StringResourceIds.category_br_beer_soda_refrigerator_maintenance
        }
        CategoryType.PROBLEMS_WITH_NOVO_PARCEIRO_AMBEV -> {
            StringResourceIds.category_br_problems_with_site_app_novo_parceiro_ambev
        }
        CategoryType.PRODUCT_EXCHANGE -> {
            StringResourceIds.category_br_product_exchange
        }
        else -> StringResourceIds.empty
    }
}

fun getCountryFromLocale(): String? {
    // Null when no locale is configured; a locale string without "_" still throws.
    return Configuration.instance.appConfig?.locale?.convertStringToLocale()?.country
}

fun getCategoryLabelOrDefault(label: String?, ctx: Context, sharedViewModel: NewTicketSharedViewModel): String? {
    return if (label.isNullOrEmpty()) {
        // Used only when no label is given; the current category's label is looked up as a string
        // resource name.
        val currentCategory = sharedViewModel.getCategories().getValue()
        ctx.resources.getString(ctx.resources.getIdentifier(currentCategory?.label, "string", ctx.packageName))
    } else {
        label
    }
}

fun getEditButtonText(ctx: Context): String {
    return getEnglishString(StringResourceIds.edit_button, ctx)
}

fun formatPropertiesForLog(props: Properties): String {
    var propsAsString = ""
    for ((key, value) in props) {
        propsAsString += "\n$key : $value"
    }
    return propsAsString
}

fun formatSegmentPropertiesForLog(props: com.segment.analytics.Properties): String {
    var propsAsString = ""
    for ((key, value) in props) {
        propsAsString += "\n$key"
        // The "ticket_fields" value must itself be a segment Properties map; its entries are
        // indented one tab under the key.
        if (key == "ticket_fields") {
            (value as com.segment.analytics.Properties).forEach {
                propsAsString += "\n\t${it.key} : ${it.value}"
            }
        } else {
            propsAsString += " : $value"
        }
    }
    return propsAsString
}

fun formatHashMapForLog(map: HashMap<String, Any?>): String {
    var propsAsString = ""
    for ((key, value) in map) {
        propsAsString += "\n$key : $value"
    }
    return propsAsString
}

// Stores an empty string for a missing value and returns the receiver
fun Properties.setPropertySafe(key: String, entry: String?): Any {
    // Properties rejects null values, so a missing entry is stored as an empty string.
    this.setProperty(key, entry ?: "")
    // Returns the receiver so calls can be chained.
    return this
}
