/*
 * Supplies the five pages of the onboarding pager. Each call to instantiateItem inflates a fresh
 * page layout, fills in the background, header image, title and description for that position,
 * adds the page to the container, and returns its root view as the page key. Because the key is
 * the view itself, isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.dranero.android.tapwiser.app.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.fullstory.instrumentation.InstrumentInjector;

import app.shared.core.modules.databinding.TutorialPageLayoutBinding;

public class TutorialPagerAdapter extends PagerAdapter {

    /**
     * Context used for inflation, drawables and image resources; it is held for the adapter's
     * lifetime.
     */
    private final Context context;

    public TutorialPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Must match the positions instantiateItem handles, 0 through 4.
        return 5;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page's root view, so each view is its own key.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The pager destroys a page once it leaves its offscreen range; its view is removed, so
        // coming back to the page adds it once.
        container.removeView((View)object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@Nullable ViewGroup container, int position) {
        TutorialPageLayoutBinding binding = TutorialPageLayoutBinding
                .inflate(LayoutInflater.from(context), container, false);
        switch (position) {
            case 0:
                // Page one uses the yellow gradient and the first header; the second header is
                // hidden and its bitmap cleared, so only one header shows.
                binding.backgroundView.setBackground(ContextCompat.getDrawable(context, R.drawable.onboarding_background_gradient_yellow));
                InstrumentInjector.Resources_setImageResource(binding.headerImageOne, R.drawable.onboarding1_header);
                binding.headerImageOne.setVisibility(View.VISIBLE);
                binding.headerImageTwo.setVisibility(View.GONE);
                binding.headerImageTwo.setImageBitmap(null);

                // Titles go through ResourceStrings, while descriptions are set straight from the
                // resource id.
                binding.titleText.setText(ResourceStrings.getString(R.string.walkthrough_titleOne));
                binding.descriptionText.setText(R.string.walkthrough_descriptionOne);
                binding.bottomView.setVisibility(View.GONE);
                break;
            case 1:
                binding.backgroundView.setBackground(ContextCompat.getDrawable(context, R.drawable.onboarding_background_gradient_red));
                // Each middle page shows its own header and hides both neighbours, clearing their
                // bitmaps; for example, page two shows header two and hides headers one and three.
                InstrumentInjector.Resources_setImageResource(binding.headerImageTwo, R.drawable.onboarding2_header);
                binding.headerImageOne.setVisibility(View.GONE);
                binding.headerImageOne.setImageBitmap(null);
                binding.headerImageThree.setVisibility(View.GONE);
                binding.headerImageThree.setImageBitmap(null);
                binding.headerImageTwo.setVisibility(View.VISIBLE);

                binding.titleText.setText(ResourceStrings.getString(R.string.walkthrough_titleTwo));
                binding.descriptionText.setText(R.string.walkthrough_descriptionTwo);
                binding.bottomView.setVisibility(View.GONE);
                break;
            case 2:
                binding.backgroundView.setBackground(ContextCompat.getDrawable(context, R.drawable.onboarding_background_gradient_yellow));
                // Page three repeats that pattern and uses the yellow gradient again, as pages one
                // and five do.
                InstrumentInjector.Resources_setImageResource(binding.headerImageThree, R.drawable.onboarding3_header);
                binding.headerImageTwo.setVisibility(View.GONE);
                binding.headerImageTwo.setImageBitmap(null);
                binding.headerImageFour.setVisibility(View.GONE);
                binding.headerImageFour.setImageBitmap(null);
                binding.headerImageThree.setVisibility(View.VISIBLE);

                binding.titleText.setText(ResourceStrings.getString(R.string.walkthrough_titleThree));
                binding.descriptionText.setText(R.string.walkthrough_descriptionThree);
                binding.bottomView.setVisibility(View.GONE);
                break;
            case 3:
                binding.backgroundView.setBackground(ContextCompat.getDrawable(context, R.drawable.onboarding_background_gradient_blue));
                InstrumentInjector.Resources_setImageResource(binding.headerImageFour, R.drawable.onboarding4_header);
                binding.headerImageThree.setVisibility(View.GONE);
                binding.headerImageThree.setImageBitmap(null);
                binding.headerImageFive.setVisibility(View.GONE);
                binding.headerImageFive.setImageBitmap(null);
                binding.headerImageFour.setVisibility(View.VISIBLE);

                binding.titleText.setText(ResourceStrings.getString(R.string.walkthrough_titleFour));
                binding.descriptionText.setText(R.string.walkthrough_descriptionFour);
                binding.bottomView.setVisibility(View.GONE);
                break;
            case 4:
                binding.backgroundView.setBackground(ContextCompat.getDrawable(context, R.drawable.onboarding_background_gradient_yellow));
                InstrumentInjector.Resources_setImageResource(binding.headerImageFive, R.drawable.onboarding5_header);
                binding.headerImageFour.setVisibility(View.GONE);
                binding.headerImageFour.setImageBitmap(null);
                binding.headerImageFive.setVisibility(View.VISIBLE);

                binding.titleText.setText(ResourceStrings.getString(R.string.walkthrough_titleFive));
                binding.descriptionText.setText(R.string.walkthrough_descriptionFive);
                // Only the last page sets the bottom view INVISIBLE, which hides it but keeps its
                // space in the layout; earlier pages use GONE, which also removes the space.
                binding.bottomView.setVisibility(View.INVISIBLE);
                break;
            default:
                // Positions outside 0..4 leave the inflated layout unchanged; getCount keeps the
                // pager within that range.
                break;
        }
        // With no container the page is still built and returned but never attached.
        if (container != null)
            container.addView(binding.getRoot());
        // This is the same object that isViewFromObject compares and destroyItem removes.
        return binding.getRoot();
    }
}
