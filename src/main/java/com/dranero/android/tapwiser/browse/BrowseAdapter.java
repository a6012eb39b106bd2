/*
 * Feeds a browse RecyclerView with up to three optional leading rows (a promotion carousel, a
 * birthday cell and a recommendation cell), followed by one tile per category. getItemCount adds
 * one to the category count for each enabled leading row. getItemViewType picks the leading types
 * for positions 0 to 2, and the category holders subtract the same count to find their category
 * index. The list stays empty until setCategories is called, and setPromotions decides whether the
 * carousel row exists at all. The holders share the adapter's data session and fragment, and the
 * recommendation holder stores its view in the adapter so that reloadRecommendation and
 * clearRecommenderCache can reach it.
 */
package com.dranero.android.tapwiser.browse;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranero.android.beerrecommender.ui.cell.RecommenderView;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.recommender.RecommenderHelper;
import com.dranero.android.tapwiser.b_day.BDayActivity;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.promotion.tracking.PromotionTracker;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseEndpoints;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.Promotion;
import com.dranero.android.tapwiser.model.dao.CategoryDAO;
import com.dranero.android.tapwiser.model.dao.ComboDAO;
import com.dranero.android.tapwiser.modelhelpers.CategoryHelper;
import com.dranero.android.tapwiser.modelhelpers.PromotionHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceProductBuilder;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;

import app.remoteconfig.features.FeatureConfigurationHelper;
import app.shared.base.main.databinding.BDayBrowseCellBinding;
import app.shared.base.main.databinding.CategoryCellBinding;
import app.shared.base.main.databinding.CategoryCellGradientBinding;
import app.shared.base.main.databinding.PromotionsLayoutBinding;
import app.shared.base.main.databinding.RecommendationCellBinding;
import app.navigation.FragmentDialog;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class BrowseAdapter extends RecyclerView.Adapter<BrowseAdapter.CellViewHolder> {

    /**
     * Handed unchanged to each PromotionCarouselAdapter built in PromotionViewHolder.bind.
     */
    private final ItemRepository promotionsHelperLogger;
    /**
     * Read once from remote config in the constructor, so the choice between gradient and classic
     * category tiles is fixed for the adapter's lifetime.
     */
    private final boolean rebrandingTilesEnabled;
    private final boolean showRecommendation;

    protected DataSession realm;
    /**
     * Set by the carousel's touch listener and cleared after the next page change, so only page
     * changes that follow a touch are tracked as banner swaps.
     */
    private boolean carouselTouched = false;
    /**
     * Derived in setPromotions; it adds the carousel row and shifts the index of every later row
     * by one.
     */
    private boolean hasPromotions;
    private List<Category> categories;
    private List<Promotion> promotions;
    private final TapImageLoader imageLoader;
    private final CategoryHelper categoryHelper;
    private final PromotionHelper promotionHelper;
    private BrowseFragment fragment;
    private final EcommerceTracker analyticsHelper;
    protected final AnalyticsTattler analyticsTattler;
    private boolean showBday;

    BrowseAdapter(TapImageLoader imageLoader,
                  CategoryHelper categoryHelper,
                  PromotionHelper promotionHelper,
                  ItemRepository promotionsHelperLogger,
                  DataSession realm,
                  AnalyticsTattler analyticsTattler,
                  EcommerceTracker analyticsHelper,
                  BrowseFragment fragment,
                  TruckOrderHandler orderHandler,
                  boolean showRecommendation,
                  boolean showBday) {

        this.imageLoader = imageLoader;
        this.categoryHelper = categoryHelper;
        this.promotionHelper = promotionHelper;

        this.promotionsHelperLogger = promotionsHelperLogger;
        this.realm = realm;
        this.analyticsTattler = analyticsTattler;
        this.analyticsHelper = analyticsHelper;
        this.fragment = fragment;
        this.showRecommendation = showRecommendation;
        this.orderHandler = orderHandler;
        this.showBday = showBday;

        // The config or its configs may be absent, in which case the classic category tiles are
        // used.
        EnvironmentConfiguration<BrowseEndpoints, BrowseConfigs> browseConfiguration = FeatureConfigurationHelper.getBrowseConfiguration();
        boolean isRebrandingTilesEnabled = false;

        if (browseConfiguration != null && browseConfiguration.getConfigs() != null) {
            isRebrandingTilesEnabled = browseConfiguration.getConfigs().isRebrandingTilesEnabled();
        }

        this.rebrandingTilesEnabled = isRebrandingTilesEnabled;
    }

    /**
     * Position 2 is a recommendation only when all three leading rows are on, since promotion and
     * birthday then take positions 0 and 1; otherwise it is already a category.
     */
    private int getRecommendationOrCategoryType() {
        return (showRecommendation && showBday && hasPromotions) ? CellType.RECOMMENDATION.getType() : CellType.CATEGORY.getType();
    }

    /**
     * Records two analytics events, builds the category's fragment, and makes sure the category
     * exists in the data session before showing the fragment as a dialog. The cast requires the
     * clicked view's context to be a FragmentActivity. indexOf reports the category's place in the
     * current list.
     */
    private View.OnClickListener createCategoryClickListener(final Category category) {
        return (View view) -> {

            analyticsTattler.trackEvent("home/grid", "btn_click", category.getName());

            analyticsTattler.trackCategorySelected(category.getName(), category.getType(), categories.indexOf(category));

            Fragment fragment = categoryHelper.createFragment(category);
            if(CategoryDAO.find(realm, category.getCategoryID()) == null) {
                CategoryDAO.copyOrUpdate(realm, category); //make sure that we always have the category saved in realm.
            }
            new FragmentDialog(fragment).withActivity((FragmentActivity) view.getContext()).show();
        };
    }

    /**
     * Priority for the top row is promotion, then birthday, then recommendation, then category.
     */
    private int getFirstCellType() {
        if (hasPromotions) {
            return CellType.PROMOTION.getType();
        }

        if (showBday) {
            return CellType.BDAY.getType();
        }

        if (showRecommendation) {
            return CellType.RECOMMENDATION.getType();
        }

        return CellType.CATEGORY.getType();
    }

    /**
     * Position 1 gets whichever enabled row follows the one chosen for position 0. For example,
     * with birthday on and no promotions, birthday is at 0 and recommendation at 1 if enabled;
     * with only birthday on, position 1 is a category.
     */
    private int getSecondCellType() {
        if (showBday && hasPromotions) {
            return CellType.BDAY.getType();
        }

        if (showRecommendation && hasPromotions) {
            return CellType.RECOMMENDATION.getType();
        }

        if (showRecommendation && showBday) {
            return CellType.RECOMMENDATION.getType();
        }

        return CellType.CATEGORY.getType();
    }

    /**
     * The position argument is unused because each holder reads its own position inside bind.
     */
    @Override
    public void onBindViewHolder(final CellViewHolder holder, final int position) {
        holder.bind();
    }

    /**
     * Each special type has its own layout. Every other type inflates a category tile, gradient or
     * classic according to the config flag.
     */
    @Override
    public CellViewHolder onCreateViewHolder(final ViewGroup p, final int viewType) {
        if (viewType == CellType.PROMOTION.getType()) {
            PromotionsLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(p.getContext()), R.layout.promotions_layout, p, false);
            return new PromotionViewHolder(binding);
        }
        if (viewType == CellType.BDAY.getType()) {
            BDayBrowseCellBinding binding = DataBindingUtil.inflate(LayoutInflater.from(p.getContext()), R.layout.b_day_browse_cell_layout, p, false);
            return new BDayViewHolder(binding);
        }
        if (viewType == CellType.RECOMMENDATION.getType()) {
            RecommendationCellBinding binding = DataBindingUtil.inflate(LayoutInflater.from(p.getContext()), R.layout.recommendation_cell_layout, p,false);
            return new RecommendationViewHolder(binding);
        }

        if (rebrandingTilesEnabled) {
            CategoryCellGradientBinding binding = DataBindingUtil.inflate(LayoutInflater.from(p.getContext()), R.layout.category_cell_gradient_layout, p, false);
            return new GradientCategoryViewHolder(binding);
        } else {
            CategoryCellBinding binding = DataBindingUtil.inflate(LayoutInflater.from(p.getContext()), R.layout.category_cell_layout, p,false);
            return new CategoryViewHolder(binding);
        }
    }

    /**
     * Only classic category tiles release their background image here; gradient tiles are left as
     * they are.
     */
    @Override
    public void onViewRecycled(final CellViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).clearImage();
        }
    }

    /**
     * pageChangeCount lives as long as the holder and is not reset by bind, so the
     * every-fifth-change impression cadence carries over between binds.
     */
    class PromotionViewHolder extends CellViewHolder {
        PromotionsLayoutBinding binding;
        private int pageChangeCount;
        private boolean autoScrollPaused;

        PromotionViewHolder(PromotionsLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Makes the carousel full screen width, with a height that is a fixed fraction of that
            // width; for example, 1080 px wide gives (int)(1080 × 0.4529…) = 489 px high.
            int w = TapApplication.getScreenWidth();
            this.binding.getRoot().getLayoutParams().width = w;
            this.binding.getRoot().getLayoutParams().height =  (int) (w * 0.45294117647058824);
        }

        /**
         * Tries the adapter's own session first, then a new DataSession over the default Realm
         * instance. It returns null when neither lookup gives a valid category.
         */
        private Category findPromotionsCategory() {
            Category promotionCategory = CategoryDAO.getPromotionsCategory(realm);

            if (isManagedAndValid(promotionCategory)) {
                return promotionCategory;
            }

            Category promotionCategoryRealm = CategoryDAO.getPromotionsCategory(new DataSession(Realm.getDefaultInstance()));

            if (promotionCategoryRealm.isValid() && isManagedAndValid(promotionCategoryRealm)) {
                return promotionCategoryRealm;
            }

            return null;
        }

        /**
         * Builds a product entry for the promotion's brand, with category "Promotions", when the
         * promotion has a brand. Any exception, such as an index outside the list, is logged
         * together with the entries collected so far.
         */
        private void logPromotionImpression(int trueIndex) {

            List productImpressions = new ArrayList<>();

            try {
                Promotion promotion = promotions.get(trueIndex);

                Brand brand = promotion.getBrand();

                if (brand != null) {
                    EcommerceProductBuilder builder = new EcommerceProductBuilder();
                    builder.setId(brand.getBrandID());
                    builder.setBrand(brand.getName());
                    builder.setCategory("Promotions");

                    productImpressions.add(builder.build());
                }
            } catch (Exception ex) {
                SDKLogs.instance.errorWithTag("BrowseAdapter", "Unable to log ecomm promotions impression=%s", ex, productImpressions);
            }
        }

        /**
         * A new carousel adapter is created on every bind, sized from the row's layout params set
         * in the constructor.
         */
        void bind() {
            autoScrollPaused = false;
            final PromotionCarouselAdapter promotionCarouselAdapter =
                    new PromotionCarouselAdapter(fragment,
                            promotions,
                            imageLoader,
                            promotionHelper,
                            binding.getRoot().getLayoutParams().height,
                            binding.getRoot().getLayoutParams().width,
                            promotionsHelperLogger,
                            realm,
                            analyticsHelper);
            promotionCarouselAdapter.setPromotionsCategory(findPromotionsCategory());

            this.binding.carousel.setAdapter(promotionCarouselAdapter);

            this.binding.indicator.setViewPager(this.binding.carousel);
            this.binding.carousel.setOffscreenPageLimit(10);
            // Starts at page 1073741823, near the middle of the int range; onPageSelected maps any
            // page back to a promotion with modulo.
            this.binding.carousel.setCurrentItem(1073741823, false);
            this.binding.carousel.setStopScrollWhenTouch(true);
            this.binding.carousel.setInterval(5000);
            // Returning false leaves the touch to the carousel; the listener only flags that the
            // next page change came from the user.
            this.binding.carousel.setOnTouchListener((v, event) -> {
                carouselTouched = true;
                return false;
            });

            this.binding.carousel.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(final int position) {

                    // Maps the virtual page to a real promotion; with 3 promotions, page
                    // 1073741823 becomes index 0.
                    int trueIndex = position % promotions.size();

                    // Logs an impression on every fifth page change, counting from the first, and
                    // only while auto-scroll is not paused.
                    if ((pageChangeCount++ % 5 == 0) && !autoScrollPaused ) {
                        logPromotionImpression(trueIndex);
                    }

                    // Only touch-driven changes are reported as banner swaps; clearing the flag
                    // keeps the following automatic changes out of that event.
                    if (carouselTouched) {
                        analyticsTattler.trackEvent("carousel", "banner_swap", String.valueOf(trueIndex));
                        carouselTouched = false;
                    }

                    // The promotion-selected event fires on every page change, with the combo
                    // looked up only when the promotion has a combo id, and with the promotions
                    // category looked up again each time.
                    Promotion promotion = promotions.get(trueIndex);
                    Combo combo = (promotion.getComboId() != null) ? ComboDAO.find(realm, promotion.getComboId()) : null;

                    PromotionTracker.trackPromotionSelected(promotion, findPromotionsCategory(), combo, trueIndex);
                }

                @Override
                public void onPageScrollStateChanged(final int state) {}

                @Override
                public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {}
            });

            // A single promotion is shown without auto-scroll.
            if (promotions.size() > 1) {
                this.binding.carousel.startAutoScroll();
            }
        }

        /**
         * Relies entirely on Realm's static validity check; being generic, it accepts any
         * RealmModel.
         */
        public <E extends RealmModel> boolean isManagedAndValid(final E object) {
            return RealmObject.isValid(object);
        }

        /**
         * Starts the carousel and resumes impression logging.
         */
        void startAutoScroll() {
            this.binding.carousel.startAutoScroll();
            this.autoScrollPaused = false;
        }
    }

    /**
     * Base holder whose bind does nothing; onBindViewHolder calls bind on every holder, and each
     * subclass overrides it to fill its own row.
     */
    public class CellViewHolder extends RecyclerView.ViewHolder {

        public CellViewHolder(final View itemView) {
            super(itemView);
        }

        void bind() {}
    }

    /**
     * Reads the order once at construction and places its recommender view in the adapter field,
     * so the adapter-level methods act on the most recently created recommendation holder.
     */
    public class RecommendationViewHolder extends CellViewHolder{
        private Order order;

        RecommendationViewHolder(final RecommendationCellBinding binding) {
            super(binding.getRoot());
            order = orderHandler.getOrder(realm);
            recommenderView = binding.recommenderView;
        }

        @Override
        void bind() {
            // Uses the order captured at construction. reloadRecommendation is the path that
            // fetches a fresh order.
            RecommenderView.Companion.init(recommenderView, RecommenderHelper.toItemsInCart(order));
        }
    }

    private class BDayViewHolder extends CellViewHolder {

        final BDayBrowseCellBinding binding;

        BDayViewHolder(BDayBrowseCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private View.OnClickListener createClickListener() {
            // Started through the fragment with request code 159, so the result returns to that
            // fragment rather than to the activity.
            return view -> fragment.startActivityForResult(new Intent(fragment.getContext(), BDayActivity.class), 159);
        }

        @Override
        void bind() {
            binding.button.setOnClickListener(createClickListener());
        }
    }

    /**
     * Classic tile. Position is the holder's position minus the leading rows; for example, with
     * promotions and birthday on and recommendation off, position 5 shows category 3.
     */
    public class CategoryViewHolder extends CellViewHolder {
        final CategoryCellBinding binding;

        CategoryViewHolder(final CategoryCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind() {
            int sectionsBeforeCategories = 0;

            if (hasPromotions) {
                sectionsBeforeCategories++;
            }

            if (showBday) {
                sectionsBeforeCategories++;
            }

            if (showRecommendation) {
                sectionsBeforeCategories++;
            }

            // Uses the layout position, while the gradient holder uses getAdapterPosition.
            final int position = getPosition() - sectionsBeforeCategories;
            final Category category = categories.get(position);
            // Icon size is half of (screen width minus 24 dp); at 1080 px and density 3 this gives
            // (1080 − 72) / 2 = 504 px.
            final int categoryImageSize = (TapApplication.getScreenWidth() - TapApplication.dpToPx(24)) / 2;
            final String iconImageURL = category.getIconImageURL();
            imageLoader.loadImage(
                    binding.getRoot().getContext(),
                    binding.image,
                    iconImageURL,
                    categoryImageSize,
                    categoryImageSize);
            binding.title.setText(category.getName());

            boolean isLast = getAdapterPosition() == getItemCount() - 1;
            // totalCells ends up equal to the category count, once the leading rows are removed
            // from the item count.
            int totalCells = getItemCount();

            if (hasPromotions) {
                totalCells -= 1;
            }

            if (showBday) {
                totalCells -= 1;
            }

            if (showRecommendation) {
                totalCells -= 1;
            }

            boolean isOdd = totalCells % 2 != 0;
            final int screenWidth = TapApplication.getScreenWidth();
            // With an odd number of categories, the last tile's background is requested at full
            // width by half width (for example 1080 × 540 for the fifth of five categories). Other
            // tiles request half width. The row height is half the screen width in both branches,
            // and the fragment's stored deltas supply the parallax offset.
            if (isLast && isOdd) {
                binding.getRoot().getLayoutParams().height = screenWidth / 2;
                imageLoader.loadParallaxImage(
                        fragment.getLayout().container,
                        binding.background,
                        category.getBackgroundImageURL(),
                        screenWidth,
                        screenWidth / 2,
                        fragment.getLastStoredDeltaX(),
                        fragment.getLastStoredDeltaY());
            } else {
                binding.getRoot().getLayoutParams().height = screenWidth / 2;
                imageLoader.loadParallaxImage(
                        fragment.getLayout().container,
                        binding.background,
                        category.getBackgroundImageURL(),
                        screenWidth / 2,
                        binding.getRoot().getLayoutParams().height,
                        fragment.getLastStoredDeltaX(),
                        fragment.getLastStoredDeltaY());
            }

            binding.tile.setOnClickListener(createCategoryClickListener(category));
        }

        /**
         * Called from onViewRecycled to drop the background image.
         */
        void clearImage() {
            binding.background.setImage(null);
        }
    }

    public class GradientCategoryViewHolder extends CellViewHolder {
        final CategoryCellGradientBinding binding;

        GradientCategoryViewHolder(final CategoryCellGradientBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Cycles 0 to 3 and equals position % 4 for non-negative input. For example, 5 gives
         * floor(6/4) = 1, rest 6 − 4 = 2, so it returns 1; 7 gives rest 8 − 8 = 0, so it returns
         * 3. A negative position is returned unchanged and falls to the default tile.
         */
        private int getGradientIndex(int position) {
            if (position < 4) {
                return position;
            }

            double clamp = Math.floor((position + 1) / (double)4);
            int rest = (position + 1) - (int)(clamp * 4);

            if (rest == 0) {
                return 3;
            } else {
                return rest - 1;
            }
        }

        private void setTileBackground(int drawableId) {
            binding.image.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), drawableId));
        }

        /**
         * The four gradient drawables repeat every four categories; any index outside 0 to 2 uses
         * the fourth.
         */
        private void applyTileBackground(int position) {
            int i = getGradientIndex(position);

            switch(i) {
                case 0:
                    setTileBackground(R.drawable.gradient_category_tile_1);
                    break;
                case 1:
                    setTileBackground(R.drawable.gradient_category_tile_2);
                    break;
                case 2:
                    setTileBackground(R.drawable.gradient_category_tile_3);
                    break;
                case 3:
                default:
                    setTileBackground(R.drawable.gradient_category_tile_4);
                    break;
            }
        }

        @Override
        void bind() {
            int sectionsBeforeCategories = 0;

            if (hasPromotions) {
                sectionsBeforeCategories++;
            }

            if (showBday) {
                sectionsBeforeCategories++;
            }

            if (showRecommendation) {
                sectionsBeforeCategories++;
            }

            // Category index is the adapter position minus the same leading-row count used in
            // getItemCount.
            final Category category = categories.get(getAdapterPosition() - sectionsBeforeCategories);
            final int tileSize = (TapApplication.getScreenWidth() / 2);
            final String iconImageURL = category.getIconImageURL();
            imageLoader.loadImage(
                    binding.getRoot().getContext(),
                    binding.image,
                    iconImageURL,
                    tileSize,
                    tileSize);

            // Square tile of half the screen width minus 12 dp, with the title taking 35% of its
            // height; at 1080 px and density 3 this gives 540 − 36 = 504 px, with a 176 px title.
            final int height = (TapApplication.getScreenWidth() / 2) - TapApplication.dpToPx(12);
            binding.getRoot().getLayoutParams().height = height;
            binding.getRoot().getLayoutParams().width = height;
            binding.title.getLayoutParams().height = (int) (height * 0.35);
            binding.title.setText(category.getName());
            // Colour is chosen by category index, not adapter position, so the rotation does not
            // depend on which leading rows are shown.
            applyTileBackground(getAdapterPosition() - sectionsBeforeCategories);



            binding.tile.setOnClickListener(createCategoryClickListener(category));
        }
    }

    /**
     * Stores the list by reference and sends no change notification; the caller must refresh the
     * adapter.
     */
    public void setCategories(final List<Category> categories) {
        this.categories = categories;
    }

    /**
     * The promotion row is shown only while there are promotions.
     */
    public void setPromotions(final List<Promotion> promotions) {
        // A null or empty list removes the carousel row and shifts every later row up by one.
        this.promotions = promotions;
        hasPromotions = promotions != null && promotions.size() > 0;
    }

    /**
     * Used both by recommendation holders at construction and by reloadRecommendation.
     */
    private TruckOrderHandler orderHandler;

    /**
     * Does nothing until a recommendation holder has been created. Otherwise it pushes the current
     * order's cart items to the view.
     */
    public void reloadRecommendation() {
        if (recommenderView != null) {
            Order order = orderHandler.getOrder(realm);
            recommenderView.reloadRecommendation(RecommenderHelper.toItemsInCart(order));
        }
    }

    /**
     * Categories plus one per enabled leading row; for example, 10 categories with all three rows
     * on gives 13.
     */
    @Override
    public int getItemCount() {
        if (categories == null) {
            return 0;
        }
        int size = categories.size();

        if (hasPromotions) {
            size += 1;
        }

        if (showBday) {
            size += 1;
        }

        if (showRecommendation) {
            size += 1;
        }

        return size;
    }

    /**
     * Only positions 0 to 2 can hold a leading row; everything after is a category.
     */
    @Override
    public int getItemViewType(final int position) {
        switch (position) {
            case 0:
                return getFirstCellType();
            case 1:
                return getSecondCellType();
            case 2:
                return getRecommendationOrCategoryType();
        }
        return CellType.CATEGORY.getType();
    }

    /**
     * Set by the most recently constructed RecommendationViewHolder and read by
     * reloadRecommendation and clearRecommenderCache.
     */
    private RecommenderView recommenderView;

    public void clearRecommenderCache() {
        if (recommenderView != null) {
            recommenderView.clearCache();
        }
    }

    /**
     * The int codes are the RecyclerView view types. They must stay distinct so that holders are
     * not reused across kinds. Gradient and classic tiles share CATEGORY.
     */
    public enum CellType {
        CATEGORY(0),
        PROMOTION(1),
        RECOMMENDATION(2),
        BDAY(3),;

        private final int type;

        CellType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
