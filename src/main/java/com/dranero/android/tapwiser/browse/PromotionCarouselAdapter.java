/*
 * Serves the home carousel's pages from a fixed promotion list. Each page request maps its
 * position onto a promotion, builds an image view for its banner at the given size and attaches a
 * tap handler. The promotions category reaches the brand screen only if setPromotionsCategory was
 * called before the tap, and taps on promotions without a brand do nothing.
 */
package com.dranero.android.tapwiser.browse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Promotion;
import com.dranero.android.tapwiser.modelhelpers.PromotionHelper;
import com.dranero.android.tapwiser.productOrdering.BrandProductAddFragment;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;

import java.util.List;

import app.navigation.FragmentDialog;

/**
 * The banners of the home carousel. The carousel is endless: it has Integer.MAX_VALUE pages and
 * page n shows promotion n modulo their count. A tapped banner with a brand opens the brand's
 * products in the promotions category.
 */
public class PromotionCarouselAdapter extends PagerAdapter {

    private final Fragment fragment;
    /**
     * The list is kept as given, so each page request reads it as it is at that moment.
     */
    private final List<Promotion> promotions;
    private final TapImageLoader imageLoader;
    private final int height;
    private final int width;
    private final EcommerceTracker ecommerceTracker;
    /**
     * Set after construction; until then it is null, and a tap passes null to the brand screen.
     */
    private Category promotionsCategory;

    PromotionCarouselAdapter(Fragment fragment, List<Promotion> promotions, TapImageLoader imageLoader,
                             PromotionHelper promotionHelper, int height, int width, ItemRepository itemRepository,
                             DataSession session, EcommerceTracker ecommerceTracker) {
        this.fragment = fragment;
        this.promotions = promotions;
        this.imageLoader = imageLoader;
        this.height = height;
        this.width = width;
        this.ecommerceTracker = ecommerceTracker;
    }

    public void setPromotionsCategory(Category promotionsCategory) {
        this.promotionsCategory = promotionsCategory;
    }

    int getRealCount() {
        return promotions == null ? 0 : promotions.size();
    }

    @Override
    public int getCount() {
        // Zero real promotions gives zero pages, so instantiateItem and its modulo are never
        // called.
        return getRealCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Page 10 with four promotions shows promotion 2; the click tracker receives that index,
        // not the page number.
        final int index = position % getRealCount();
        final Promotion promotion = promotions.get(index);
        ImageView banner = new ImageView(container.getContext());
        banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The promotion ID serves as the banner's content description.
        banner.setContentDescription(promotion.getPromotionID());
        imageLoader.loadImage(container.getContext(), banner, promotion.getBannerImageURL(), width, height);
        banner.setOnClickListener(v -> open(v, promotion, index));
        // The banner is added at the same fixed width and height the loader was asked for.
        container.addView(banner, new ViewGroup.LayoutParams(width, height));
        return banner;
    }

    private void open(View view, Promotion promotion, int index) {
        Brand brand = promotion.getBrand();
        if (brand == null) {
            return;
        }
        ecommerceTracker.sendPromotionClick(promotion, brand, index);
        // The view's context is cast to FragmentActivity, so the banner must sit inside one.
        new FragmentDialog(BrandProductAddFragment.newInstance(brand.getBrandID(), promotionsCategory))
                .withActivity((FragmentActivity) view.getContext()).show();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The banner view itself is the page key, so it is removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are matched by identity with the view returned from instantiateItem.
        return view == object;
    }
}
