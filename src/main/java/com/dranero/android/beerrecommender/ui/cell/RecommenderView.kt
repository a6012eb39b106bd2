/*
 * Shows one recommender block (quick order, forgotten items or product-page also-purchased). It
 * appears either as a paged carousel or, for quick order on layout version "3.0", as a static card
 * with up to three product images. Construction runs setUpRecommenderView: it reads the type from
 * XML, inflates the matching layout hidden, wires click listeners and observes the view model's
 * data and status. Nothing is drawn until start (or the companion init) sets started and passes
 * the cart; status then picks placeholder, render or hide, and each data change is checked again
 * against the cart. setupRecommender fills header, items, adapter and pager indicator in that
 * order, and user actions send analytics through EventUtils and PerformanceTrace.
 */
package com.dranero.android.beerrecommender.ui.cell

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.core.DataManager
import com.dranero.android.beerrecommender.core.PerformanceTrace
import com.dranero.android.beerrecommender.core.Recommender
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.enums.MethodType
import com.dranero.android.beerrecommender.enums.QuickOrderLocation
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.enums.RequestStatus
import com.dranero.android.beerrecommender.extensions.createDialogConfirmationAddAll
import com.dranero.android.beerrecommender.extensions.setAllRecommendationItemsAdded
import com.dranero.android.beerrecommender.extensions.convertToCustomEvent
import com.dranero.android.beerrecommender.extensions.getMaxItemOnCarousel
import com.dranero.android.beerrecommender.extensions.isValidRecommendation
import com.dranero.android.beerrecommender.extensions.getHeaderForCurrentLanguage
import com.dranero.android.beerrecommender.extensions.getValidItems
import com.dranero.android.beerrecommender.extensions.shouldDisplayMoreItemsCell
import com.dranero.android.beerrecommender.extensions.setupItemsBasedOnItemsInCart
import com.dranero.android.beerrecommender.extensions.updatedDateFormat
import com.dranero.android.beerrecommender.extensions.getSubTitleFromDescription
import com.dranero.android.beerrecommender.extensions.getAddAllTextFromDescription
import com.dranero.android.beerrecommender.listeners.RecommenderViewListener
import com.dranero.android.beerrecommender.model.Header
import com.dranero.android.beerrecommender.model.ItemInCart
import com.dranero.android.beerrecommender.model.Recommendation
import com.dranero.android.beerrecommender.model.RecommendationItem
import com.dranero.android.beerrecommender.ui.bindingadapter.setTypeface
import com.dranero.android.beerrecommender.ui.viewmodel.RecommenderViewModel
import com.dranero.android.beerrecommender.utils.EventUtils
import com.dranero.android.beerrecommender.utils.Fonts
import com.dranero.android.beerrecommender.utils.RecommenderLog
import com.dranero.android.beerrecommender.utils.SpannableStringUtil
import com.dranero.android.sdk.commons.extensions.hide
import com.dranero.android.sdk.commons.extensions.show
import com.dranero.android.sdk.customviews.DynamicHeightViewPager
import com.dranero.android.sdk.customviews.PagerIndicatorView
import com.dranero.android.sdk.network.image.ImageUtils
import com.dranero.android.sdk.network.image.ScaleType
import app.common.core.util.android.locale.LocaleUtils
import app.rewards.ui.DisplayUtils
import org.koin.java.KoinJavaComponent.inject

/**
 * Custom FrameLayout that also acts as the adapter's card-action listener and the pager's page
 * listener. The context must be a FragmentActivity, because the activity field casts it.
 */
class RecommenderView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), RecommenderViewListener, ViewPager.OnPageChangeListener {

    /**
     * Layout resource chosen in setupViews; kept so getLayoutToBeInflated can report it.
     */
    private var layoutToBeInflated: Int = 0
    /**
     * Upper bound on carousel items, taken from getMaxItemOnCarousel for the current type in
     * setUpAttributes.
     */
    private var maxItemOnCarousel: Int = 0
    /**
     * Latest recommendation, taken from the view model data in start or from the data observer;
     * cleared by clearCache.
     */
    private var recommendation: Recommendation? = null
    /**
     * Created lazily on the first carousel render and reused after that; stays null on the
     * quick-order "3.0" card path.
     */
    private var recommenderAdapter: RecommenderAdapter? = null
    private lateinit var recommenderView: View
    /**
     * Gate for rendering: data arriving before start, or after clearCache, only hides the view.
     */
    private var started: Boolean = false
    private var viewModel: RecommenderViewModel? = null
    /**
     * The cast throws ClassCastException when the view is inflated with a non-FragmentActivity
     * context; the activity is the lifecycle owner for every observer.
     */
    private val activity = context as FragmentActivity
    /**
     * Holds the caller's list by reference after start or reloadRecommendation, so onAddClick
     * appends to that same list.
     */
    private var itemsOnCart: ArrayList<ItemInCart> = arrayListOf()
    /**
     * Defaults to QUICK_ORDER; the XML attribute or reInit overrides it before layout, fonts and
     * view model are chosen.
     */
    internal var recommenderType: RecommenderType = RecommenderType.QUICK_ORDER
    /**
     * Items currently shown: the filtered, capped list for the carousel, or every valid item for
     * the "3.0" card.
     */
    private var recommendationItems: ArrayList<RecommendationItem> = arrayListOf()
    private val dataManager: DataManager by inject(DataManager::class.java)

    init {
        setUpRecommenderView()
    }

    /**
     * Sets up the pager so one card sits at the left margin and the rest of the screen width
     * becomes right padding. With clipToPadding off, the next card peeks into that padding.
     * Example: a 1080 px screen, 16 px margin and 300 px card give a right padding of 764 px.
     */
    private fun createAdapter() {
        val cardSize =
            resources.getDimension(R.dimen.beer_recommender_carousel_card_size).toInt()

        // Only layout version "2.0" uses the card margin; every other version uses the default
        // margin.
        val margin = if (Configuration.getInstance().quickOrderLayoutVersion == "2.0") {
            resources.getDimension(R.dimen.beer_recommender_margin_card).toInt()
        } else {
            resources.getDimension(R.dimen.beer_recommender_margin_default).toInt()
        }

        val rightPadding = DisplayUtils.getScreenWidth(activity) - margin - cardSize

        recommenderAdapter = RecommenderAdapter(context, this, recommenderType)
        recommenderView.findViewById<View>(R.id.recommender_layout)
            .findViewById<DynamicHeightViewPager>(R.id.recommenderViewPager).apply {
                adapter = recommenderAdapter
                clipToPadding = false
                setPadding(margin, 0, rightPadding, 0)
                // Registers this view so onPageSelected sends a card-viewed event for each page
                // the user swipes to.
                addOnPageChangeListener(this@RecommenderView)
            }
    }

    /**
     * Quick order and PDP recommenders show the items already added.
     */
    private fun isShowItemAdded() =
        recommenderType == RecommenderType.QUICK_ORDER || recommenderType == RecommenderType.ALSO_PURCHASED_PDP

    /**
     * Delegates to the extension so validity always reflects both the current recommendation and
     * the current cart list.
     */
    private fun isValidRecommendation() = isValidRecommendation(recommendation, itemsOnCart)

    /**
     * Reached from the data observer, onAddClick and start. Before start it always hides and
     * clears the quick-order loaded flag, even when data is valid.
     */
    private fun onDataChange() {
        if (started && isValidRecommendation()) {
            setupRecommender()
        } else {
            setQuickOrderToLoaded(false)
            hide(recommenderView)
        }
    }

    /**
     * The start and complete error events go out only while the view model status is ERROR. When
     * start calls this for a LOADED but invalid recommendation, it just hides the view.
     */
    private fun onError() {
        sendCustomEventForErrorRender(true)
        hide(recommenderView)
        sendCustomEventForErrorRender(false)
    }

    /**
     * For quick order with the placeholder enabled, the placeholder is swapped for the real
     * layout. RenderComplete is sent and the interaction cleared whether or not the recommendation
     * is valid.
     */
    private fun onLoaded() {
        if (isValidRecommendation()) {
            show(recommenderView)

            when (recommenderType) {
                RecommenderType.QUICK_ORDER -> {
                    if (Configuration.getInstance().quickOrderPlaceHolderEnabled)
                        showCarousel()
                    setQuickOrderToLoaded(true)
                }
                else -> Unit
            }
        } else {
            setQuickOrderToLoaded(false)
            hide(recommenderView)
        }
        PerformanceTrace.sendCustomEvent(
            "AlgoSelling",
            convertToCustomEvent(recommenderType, "RenderComplete")
        )
        PerformanceTrace.clearInteraction(recommenderType)
    }

    /**
     * Only quick order with the placeholder flag shows a loading animation; every other case stays
     * hidden while loading.
     */
    private fun onLoading() {
        when {
            recommenderType == RecommenderType.QUICK_ORDER && Configuration.getInstance().quickOrderPlaceHolderEnabled -> showPlaceHolderAnim()
            else -> hide(recommenderView)
        }
    }

    /**
     * Label for items beyond the three shown images. Five items give "+2", 1002 give "+999", and
     * anything above 1002 is capped at "+999". It is only called when more than three items exist.
     */
    private fun quantityIndicator(): String {
        return if (recommendationItems.size > 1002) {
            "+999"
        } else "+" + (recommendationItems.size - 3).toString()
    }

    /**
     * The more-items cell has no real item, so a blank RecommendationItem carrying the 1-based
     * position (position + 1) is reported instead. For real cards, position must be a valid index
     * into recommendationItems.
     */
    private fun sendCardViewedMessage(position: Int, isMoreItemsCell: Boolean) {
        val recommendationItem: RecommendationItem =
            if (isMoreItemsCell) {
                RecommendationItem().apply { this.position = position + 1 }
            } else recommendationItems[position]

        EventUtils.sendCardViewedMessage(recommendation, recommendationItem, CardLocation.CAROUSEL)
    }

    private fun sendCustomEventForErrorRender(isStart: Boolean) {
        val event = if (isStart) "ErrorRenderStart" else "ErrorRenderComplete"
        if (viewModel?.status?.value == RequestStatus.ERROR) {
            PerformanceTrace.sendCustomEvent(
                "AlgoSelling",
                convertToCustomEvent(recommenderType, event)
            )
        }
    }

    /**
     * Only versions "2.0" and "3.0" change fonts; any other version keeps the layout's typefaces.
     */
    private fun setCustomFont() {
        when (Configuration.getInstance().quickOrderLayoutVersion) {
            "2.0" -> {
                recommenderView.findViewById<View>(R.id.recommender_layout)
                    .findViewById<TextView>(R.id.beerRecommenderTitle).typeface =
                    SpannableStringUtil.getFontAsset(context, Fonts.BARLOW_SEMI_BOLD)
            }
            "3.0" -> {
                // Safe call here, so a "3.0" layout without recommender_layout skips font setup
                // instead of throwing.
                recommenderView.findViewById<View>(R.id.recommender_layout)?.let {
                    it.findViewById<TextView>(R.id.quickOrderCardTitle).typeface =
                        SpannableStringUtil.getFontAsset(context, Fonts.BARLOW_SEMI_BOLD)

                    it.findViewById<Button>(R.id.seeAllButton)
                        .setTypeface(Fonts.WORKSANS_MEDIUM)

                    it.findViewById<Button>(R.id.addAllButton)
                        .setTypeface(Fonts.WORKSANS_MEDIUM)
                }
            }
        }
    }

    /**
     * Writes the shared quick-order loaded flag that start resets and the render paths set.
     */
    private fun setQuickOrderToLoaded(isLoaded: Boolean) {
        Recommender.configuration.setQuickOrderLoaded(isLoaded)
    }

    /**
     * set from XML parameter
     */
    private fun setUpAttributes(attributeSet: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.recommender,
            0,
            0
        )
        if (typedArray.hasValue(R.styleable.recommender_recommender_type)) {
            val type = typedArray.getInt(R.styleable.recommender_recommender_type, QUICK_ORDER_TYPE)
            recommenderType = when (type) {
                QUICK_ORDER_TYPE -> RecommenderType.QUICK_ORDER
                FORGOTTEN_ITEMS_TYPE -> RecommenderType.FORGOTTEN_ITEMS
                PDP_TYPE -> RecommenderType.ALSO_PURCHASED_PDP
                else -> RecommenderType.QUICK_ORDER
            }
        }
        typedArray.recycle()

        // Runs after the type is settled, so the carousel limit matches the final type.
        maxItemOnCarousel = getMaxItemOnCarousel(recommenderType)
    }

    /**
     * Builds a subtitle whose add-all text is a colored link that calls onAddAllClick when tapped.
     */
    private fun setUpHeaderForQuickOrder(
        subTitle: String?,
        addAllText: String?
    ) {
        val spannableText = SpannableStringUtil.getSpannableStringForLink(
            context,
            ContextCompat.getColor(context, R.color.beer_recommender_text_view_button),
            ContextCompat.getColor(context, R.color.beer_recommender_link),
            subTitle,
            addAllText
        ) { onAddAllClick() }

        recommenderView
            .findViewById<View>(R.id.recommender_layout)
            .findViewById<TextView>(R.id.beerRecommenderSubTitle)
            .apply {
                text = spannableText
                // Without LinkMovementMethod the clickable span inside the subtitle would not
                // receive taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
    }

    /**
     * The order matters. The locale is applied before inflation so resources resolve in the
     * configured language. The type is read before views because the layout depends on it.
     * Listeners look up views inside the inflated layout, and the view model is chosen by type
     * last. reInit runs this sequence again.
     */
    private fun setUpRecommenderView() {
        LocaleUtils.updateLocale(context, Configuration.getInstance().locale)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setUpAttributes(attrs)
        setupViews()
        setupListeners()
        setUpViewModel()
    }

    /**
     * Removing observers for this activity before observing keeps a rerun from stacking duplicate
     * callbacks. Any exception is logged and the performance interaction cleared; viewModel stays
     * null, so later calls on it do nothing.
     */
    private fun setUpViewModel() {
        try {
            viewModel = dataManager.getViewModel(activity, recommenderType)
            viewModel?.data?.removeObservers(activity)
            viewModel?.data?.observe(activity, Observer {
                recommendation = it
                onDataChange()
            })

            viewModel?.status?.removeObservers(activity)
            viewModel?.status?.observe(activity, Observer {
                when (it) {
                    RequestStatus.LOADING -> onLoading()
                    RequestStatus.LOADED -> onLoaded()
                    RequestStatus.ERROR -> onError()
                    // A null status is treated the same as an error.
                    null -> onError()
                    else -> Unit
                }
            })
        } catch (e: Exception) {
            RecommenderLog.error("RecommenderView - ${e.message}")
            PerformanceTrace.clearInteraction(recommenderType)
        }
    }

    /**
     * Fills the static "3.0" quick-order card: title, last-update text and up to three product
     * images. It uses every valid item without cart marking or the carousel cap. Page 0 is
     * reported as viewed because this card has no pager.
     */
    private fun setupCardV3() {
        recommenderView
            .findViewById<View>(R.id.recommender_layout)
            .findViewById<TextView>(R.id.quickOrderCardTitle).text =
            context.getString(R.string.beer_recommender_quick_order_card_title)

        // Null when the recommendation or its updatedDate is missing; that null is then passed to
        // String.format.
        val formattedDate: String? = recommendation?.updatedDate?.run {
            updatedDateFormat(this, context, Configuration.getInstance().locale)
        }

        val stringWithLastUpdateDate =
            context.getString(R.string.beer_recommender_quick_order_card_last_update)

        recommenderView
            .findViewById<View>(R.id.recommender_layout)
            .findViewById<TextView>(R.id.lastUpdateText).text =
            String.format(stringWithLastUpdateDate, formattedDate)

        recommendationItems = getValidItems(recommendation)

        // Each image slot is filled and made visible only if an item exists for it; slots 0, 1 and
        // 2 map to the first three items.
        if (recommendationItems.size >= 1) {
            ImageUtils.setImageFromUrl(
                context,
                recommendationItems[0].imageUrl,
                recommenderView
                    .findViewById<View>(R.id.recommender_layout)
                    .findViewById<AppCompatImageView>(R.id.imageProduct0),
                ScaleType.CENTER_INSIDE,
                R.drawable.empty_logo_for_country
            )

            recommenderView
                .findViewById<View>(R.id.recommender_layout)
                .findViewById<AppCompatImageView>(R.id.imageProduct0).visibility = View.VISIBLE
        }

        if (recommendationItems.size >= 2) {
            ImageUtils.setImageFromUrl(
                context,
                recommendationItems[1].imageUrl,
                recommenderView
                    .findViewById<View>(R.id.recommender_layout)
                    .findViewById<AppCompatImageView>(R.id.imageProduct1),
                ScaleType.CENTER_INSIDE,
                R.drawable.empty_logo_for_country
            )

            recommenderView
                .findViewById<View>(R.id.recommender_layout)
                .findViewById<AppCompatImageView>(R.id.imageProduct1).visibility = View.VISIBLE
        }

        if (recommendationItems.size >= 3) {
            ImageUtils.setImageFromUrl(
                context,
                recommendationItems[2].imageUrl,
                recommenderView
                    .findViewById<View>(R.id.recommender_layout)
                    .findViewById<AppCompatImageView>(R.id.imageProduct2),
                ScaleType.CENTER_INSIDE,
                R.drawable.empty_logo_for_country
            )

            recommenderView
                .findViewById<View>(R.id.recommender_layout)
                .findViewById<AppCompatImageView>(R.id.imageProduct2).visibility = View.VISIBLE
        }

        // Shown only for four or more items. For example, four items display "+1" next to the
        // three images.
        if (recommendationItems.size > 3) {
            recommenderView
                .findViewById<View>(R.id.recommender_layout)
                .findViewById<TextView>(R.id.beerRecommenderQuickOrderCardQuantityIndicator).apply {
                    text = quantityIndicator()
                    visibility = View.VISIBLE
                }
        }

        sendCardViewedMessage(0, false)
    }

    /**
     * A more-items cell adds one page when shouldDisplayMoreItemsCell says so. For example, 10
     * items plus that cell give 11 pages and an offscreenPageLimit of 11, which keeps every page
     * attached.
     */
    private fun setupCarousel() {
        val showMoreCell = shouldDisplayMoreItemsCell(recommendation, maxItemOnCarousel)
        val cellSize = recommendationItems.size.run { this + if (showMoreCell) 1 else 0 }

        // The adapter is built once. ViewPager does not call onPageSelected for its first page, so
        // page 0 is reported here.
        if (recommenderAdapter == null) {
            createAdapter()
            sendCardViewedMessage(0, false)
        }
        recommenderView.findViewById<View>(R.id.recommender_layout)
            .findViewById<DynamicHeightViewPager>(R.id.recommenderViewPager)
            .offscreenPageLimit = cellSize

        // Passes the current items, whether the more-items cell is shown, and whether added items
        // stay visible for this type.
        recommenderAdapter?.run {
            setData(recommendationItems, showMoreCell, isShowItemAdded())
            notifyDataSetChanged()
        }
    }

    /**
     * Picks the header matching the current language, then sets the title before the description.
     */
    private fun setupHeader() {
        val header = getHeaderForCurrentLanguage(recommendation)
        setupHeaderTitle(header)
        setupHeaderDescription(header)
    }

    /**
     * An empty description hides the subtitle, except for quick order on "3.0", which always takes
     * the else branch and sets the text.
     */
    private fun setupHeaderDescription(header: Header) {
        if (header.description.isEmpty() &&
            (Configuration.getInstance().quickOrderLayoutVersion != "3.0" || recommenderType != RecommenderType.QUICK_ORDER)
        ) {
            recommenderView.findViewById<View>(R.id.recommender_layout)
                .findViewById<TextView>(R.id.beerRecommenderSubTitle).visibility = View.GONE
        } else {
            val descriptionExtracted = getSubTitleFromDescription(header.description)
            val addAllTextExtracted = getAddAllTextFromDescription(header.description)
            // The add-all link appears only for quick order outside "3.0" and only when the
            // description yields add-all text. Version "2.0" adds a line break after the subtitle
            // text.
            if (recommenderType == RecommenderType.QUICK_ORDER &&
                Configuration.getInstance().quickOrderLayoutVersion != "3.0" &&
                !addAllTextExtracted.isNullOrEmpty()
            ) {
                setUpHeaderForQuickOrder(
                    if (Configuration.getInstance().quickOrderLayoutVersion == "2.0") {
                        descriptionExtracted + "\n"
                    } else descriptionExtracted,
                    addAllTextExtracted
                )
            } else {
                recommenderView
                    .findViewById<View>(R.id.recommender_layout)
                    .findViewById<TextView>(R.id.beerRecommenderSubTitle).text = descriptionExtracted
            }
        }
    }

    /**
     * An empty title hides the title view, except for quick order on "3.0", which always sets it.
     * A quick-order title is also stored in Recommender.configuration for the entire-order view.
     */
    private fun setupHeaderTitle(header: Header) {
        if (header.title.isEmpty() &&
            (Configuration.getInstance().quickOrderLayoutVersion != "3.0" || recommenderType != RecommenderType.QUICK_ORDER)
        ) {
            hide(
                recommenderView
                    .findViewById<View>(R.id.recommender_layout)
                    .findViewById<TextView>(R.id.beerRecommenderTitle)
            )
        } else {
            recommenderView
                .findViewById<View>(R.id.recommender_layout)
                .findViewById<TextView>(R.id.beerRecommenderTitle)
                .text = header.title

            if (recommenderType == RecommenderType.QUICK_ORDER) {
                Recommender.configuration.setViewEntireOrderTitle(header.title)
            }
        }
    }

    /**
     * Cart state is applied to the recommendation first, then valid items are taken, then the list
     * is cut to maxItemOnCarousel. For example, 12 valid items with a limit of 10 keep the first
     * 10.
     */
    private fun setupItems() {
        setupItemsBasedOnItemsInCart(recommendation, itemsOnCart)
        recommendationItems = getValidItems(recommendation)
        recommendationItems = ArrayList(recommendationItems.take(maxItemOnCarousel))
    }

    private fun setupListeners() {
        // Quick order on "3.0" uses seeAllButton. Other layouts use beerRecommenderViewAll when
        // recommender_layout exists, otherwise no button is wired.
        val viewAllButton = when {
            Configuration.getInstance().quickOrderLayoutVersion == "3.0" && recommenderType == RecommenderType.QUICK_ORDER -> recommenderView.findViewById<View>(R.id.recommender_layout)?.findViewById<Button>(R.id.seeAllButton)
            recommenderView.findViewById<View>(R.id.recommender_layout) != null -> recommenderView.findViewById<View>(R.id.recommender_layout)?.findViewById<Button>(R.id.beerRecommenderViewAll)
            else -> null
        }
        viewAllButton?.setOnClickListener {
            // The event carries the button's visible label.
            EventUtils.sendQuickOrderButtonClickedMessage(QuickOrderLocation.RECOMMENDER_CELL, viewAllButton.text.toString())
        }
        // Found through this FrameLayout, which works because setupViews has already added the
        // inflated layout as a child.
        val rootClickableArea = findViewById<FrameLayout>(R.id.rootClickableArea)
        rootClickableArea?.setOnClickListener {
            EventUtils.sendQuickOrderButtonClickedMessage(
                QuickOrderLocation.RECOMMENDER_CELL
            )
        }
        findViewById<Button>(R.id.addAllButton)?.setOnClickListener {
            onAddAllClick()
        }
    }

    /**
     * Quick order draws white dots; other types use the in-cart background color.
     */
    private fun setupPagerIndicator() {
        val dotFillColor = if (recommenderType == RecommenderType.QUICK_ORDER)
            ContextCompat.getColor(context, R.color.beer_recommender_white)
        else
            ContextCompat.getColor(context, R.color.beer_recommender_in_cart_background)

        recommenderView
            .findViewById<View>(R.id.recommender_layout)
            .findViewById<PagerIndicatorView>(R.id.recommenderPagerIndicator)
            .dotFillColor = dotFillColor

        // Binds the indicator to the pager so its dots follow page changes; it must run after
        // setupCarousel has set the adapter.
        recommenderView
            .findViewById<View>(R.id.recommender_layout)
            .findViewById<PagerIndicatorView>(R.id.recommenderPagerIndicator)
            .setupWithViewPager(recommenderView.findViewById<DynamicHeightViewPager>(R.id.recommenderViewPager))
    }

    /**
     * Quick order on "3.0" renders the static card. Every other case prepares items, then the
     * carousel adapter, then the pager indicator, since each step uses the output of the one
     * before.
     */
    private fun setupRecommender() {
        setupHeader()
        if (Configuration.getInstance().quickOrderLayoutVersion == "3.0" && recommenderType == RecommenderType.QUICK_ORDER) {
            setupCardV3()
        } else {
            setupItems()
            setupCarousel()
            setupPagerIndicator()
        }
    }

    private fun setupViews() {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Quick order uses the "3.0" layout only for version "3.0" and the v2 layout for any other
        // version; the other types share recommender_layout.
        layoutToBeInflated = if (recommenderType == RecommenderType.QUICK_ORDER) {
            when (Configuration.getInstance().quickOrderLayoutVersion) {
                "3.0" -> R.layout.recommender_layout_v3
                else -> R.layout.recommender_layout_v2
            }
        } else {
            R.layout.recommender_layout
        }
        // Inflated without attaching so it can be added explicitly as this view's child on the
        // next step.
        recommenderView = li.inflate(layoutToBeInflated, this, false)

        addView(recommenderView)

        when (recommenderType) {
            RecommenderType.QUICK_ORDER -> setCustomFont()
            // Forgotten items gets its own background and no view-all button; the product-page
            // type hides both subtitle and view-all button.
            RecommenderType.FORGOTTEN_ITEMS -> {
                recommenderView.findViewById<View>(R.id.recommender_layout)
                    .setBackgroundResource(R.color.beer_recommender_colors_background)

                hide(
                    recommenderView
                        .findViewById<View>(R.id.recommender_layout)
                        .findViewById<Button>(R.id.beerRecommenderViewAll)
                )
            }
            RecommenderType.ALSO_PURCHASED_PDP -> {
                hide(
                    recommenderView
                        .findViewById<View>(R.id.recommender_layout)
                        .findViewById<TextView>(R.id.beerRecommenderSubTitle)
                )

                hide(
                    recommenderView
                        .findViewById<View>(R.id.recommender_layout)
                        .findViewById<Button>(R.id.beerRecommenderViewAll)
                )
            }
            else -> Unit
        }
        // Starts hidden; only the loading, loaded or reload paths make it visible.
        hide(recommenderView)
    }

    private fun showCarousel() {
        // The placeholder animation is cleared before hiding so it does not keep running on a gone
        // view.
        recommenderView.findViewById<View>(R.id.recommender_place_holder).animation = null
        hide(recommenderView.findViewById<View>(R.id.recommender_place_holder))
        show(recommenderView.findViewById<View>(R.id.recommender_layout))
    }

    /**
     * Shows the root and the placeholder, hides the real layout, and restarts the placeholder
     * animation from scratch.
     */
    private fun showPlaceHolderAnim() {
        show(recommenderView)
        show(recommenderView.findViewById<View>(R.id.recommender_place_holder))
        hide(recommenderView.findViewById<View>(R.id.recommender_layout))

        val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.place_holder_anim)
        recommenderView.findViewById<View>(R.id.recommender_place_holder).animation = null
        recommenderView.findViewById<View>(R.id.recommender_place_holder)
            .startAnimation(shakeAnimation)
    }

    /**
     * Returns the view to its pre-start state: rendering gated off, cart emptied, view-model cache
     * cleared, recommendation dropped and view hidden.
     */
    fun clearCache() {
        started = false
        itemsOnCart = arrayListOf()
        viewModel?.clearCache()
        recommendation = null
        hide(recommenderView)
    }

    /**
     * Returns the live list, not a copy.
     */
    val getItemsOnCart: ArrayList<ItemInCart>
        get() = itemsOnCart

    val getLayoutToBeInflated: Int
        get() = layoutToBeInflated

    val getRecommendation: Recommendation?
        get() = recommendation

    val getRecommendationItems: ArrayList<RecommendationItem>
        get() = recommendationItems

    val getRecommenderView: View
        get() = recommenderView

    fun isStarted(): Boolean = started

    /**
     * Items are marked as added before the null check. Only when a recommendation exists does it
     * send the add-all event with the button label, refresh the cards, move focus to the layout
     * and show the confirmation dialog.
     */
    internal fun onAddAllClick() {
        setAllRecommendationItemsAdded(recommendationItems)
        recommendation?.let {
            EventUtils.sendAddAllButtonClicked(
                it, it.recommendationItems,
                CardLocation.CAROUSEL, MethodType.ADD_ALL_BUTTON,
                findViewById<Button>(R.id.addAllButton)?.text.toString()
            )
            recommenderAdapter?.notifyDataSetChanged()
            recommenderView.findViewById<View>(R.id.recommender_layout).requestFocus()
            createDialogConfirmationAddAll(AlertDialog.Builder(context))
        }
    }

    /**
     * The add event is sent for every type. Only forgotten items records the item in the cart and
     * re-renders, so validity is checked again with that item included.
     */
    override fun onAddClick(recommendationItem: RecommendationItem) {
        EventUtils.sendAddButtonClickedMessage(
            recommendation,
            recommendationItem,
            CardLocation.CAROUSEL,
            MethodType.PRODUCT_ADD_BUTTON
        )
        when {
            recommenderType == RecommenderType.FORGOTTEN_ITEMS -> {
                itemsOnCart.add(ItemInCart(recommendationItem.sku, recommendationItem.currentQuantity))
                onDataChange()
            }
        }
    }

    /**
     * Positions from the item count upward belong to the more-items cell. For example, with 5
     * items, position 5 is reported as that cell with position 6.
     */
    override fun onPageSelected(position: Int) {
        if (position < recommendationItems.size) {
            sendCardViewedMessage(position, false)
        } else {
            sendCardViewedMessage(position, true)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // it could be used but does nothing now
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // it could be used but does nothing now
    }

    override fun onSeeDetailsClick(recommendationItem: RecommendationItem) {
        EventUtils.sendComboDetailsButtonClickedMessage(recommendation, CardLocation.CAROUSEL, recommendationItem)
    }

    /**
     * Replaces the cart and re-renders like onDataChange, but also shows the view explicitly.
     * Before start it only hides.
     */
    fun reloadRecommendation(itemsOnCart: ArrayList<ItemInCart>) {
        this.itemsOnCart = itemsOnCart
        if (started && isValidRecommendation()) {
            setupRecommender()
            show(recommenderView)
        } else {
            setQuickOrderToLoaded(false)
            hide(recommenderView)
        }
    }

    /**
     * For quick order and product-page types the view-all button follows isEnable; for forgotten
     * items it is always gone. The carousel cards get the same flag through the adapter.
     */
    fun setButtonsEnabled(isEnable: Boolean) {
        if (isShowItemAdded()) {
            recommenderView
                .findViewById<View>(R.id.recommender_layout)
                .findViewById<Button>(R.id.beerRecommenderViewAll).visibility =
                if (isEnable) View.VISIBLE else View.GONE
        } else {
            recommenderView
                .findViewById<View>(R.id.recommender_layout)
                .findViewById<Button>(R.id.beerRecommenderViewAll).visibility = View.GONE

        }
        recommenderAdapter?.setButtonsEnabled(isEnable)
    }

    /**
     * Clears any earlier quick-order loaded flag, enables rendering and uses the view model's
     * current data. LOADED with valid data sends RenderStart, renders and finishes loading. LOADED
     * with invalid data hides. LOADING shows the placeholder and ERROR hides. Any other status,
     * including null, triggers a fetch, and the status observer drives the rest.
     */
    fun start(itemsOnCart: ArrayList<ItemInCart>) {
        if (Recommender.configuration.isQuickOrderLoaded) {
            setQuickOrderToLoaded(false)
        }
        started = true
        this.itemsOnCart = itemsOnCart
        recommendation = viewModel?.data?.value
        when (viewModel?.status?.value) {
            RequestStatus.LOADED -> {
                if (isValidRecommendation()) {
                    PerformanceTrace.sendCustomEvent(
                        "AlgoSelling",
                        convertToCustomEvent(recommenderType, "RenderStart")
                    )
                    onDataChange()
                    onLoaded()
                } else {
                    onError()
                }
            }
            RequestStatus.LOADING -> {
                onLoading()
            }
            RequestStatus.ERROR -> {
                onError()
            }
            else -> {
                viewModel?.getRecommendations()
            }
        }
    }

    companion object {

        /**
         * Integer values of the recommender_type XML attribute, mapped to RecommenderType in
         * setUpAttributes.
         */
        private const val QUICK_ORDER_TYPE = 0
        private const val FORGOTTEN_ITEMS_TYPE = 1
        private const val PDP_TYPE = 2

        /**
         * Opens a performance interaction and sends the Initialize event before starting, so the
         * later RenderStart and RenderComplete events fall inside that interaction.
         */
        fun RecommenderView.init(itemsOnCart: ArrayList<ItemInCart>) {
            apply {
                val type = recommenderType
                PerformanceTrace.sendCustomInteraction(recommenderType)
                PerformanceTrace.sendCustomEvent(
                    "AlgoSelling",
                    convertToCustomEvent(type, "Initialize")
                )
                start(itemsOnCart)
            }
        }

        /**
         * Applies the given recommender type, rebuilds the view and starts it again.
         */
        @VisibleForTesting
        fun RecommenderView.reInit(recommenderType: RecommenderType, itemsOnCart: ArrayList<ItemInCart> = arrayListOf()) {
            // The type is set before the setup sequence so layout and view model follow it, unless
            // the XML attribute overrides it again. A new layout is inflated and added as another
            // child.
            apply {
                this.recommenderType = recommenderType
                setUpRecommenderView()
                start(itemsOnCart)
            }
        }
    }
}
