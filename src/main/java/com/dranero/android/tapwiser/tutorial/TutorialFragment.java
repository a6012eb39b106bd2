/*
 * Runs the pre-welcome tutorial: a ViewPager of TutorialPagerAdapter pages with a page indicator,
 * a status bar tinted per page and a continue button shown only on the last page. onCreateView
 * builds the binding that the other methods read, so they depend on it having run. A page-change
 * listener tracks each page for analytics, tints the status bar and cross-fades the button and the
 * indicator. Pressing continue turns the tutorial off for the user and starts the truck driver
 * flow.
 */
package com.dranero.android.tapwiser.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.tutorial.TutorialPagerAdapter;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseActivity;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;

import app.ui.ids.databinding.TutorialLayoutBinding;
import app.navigation.TruckDriverFlow;

public class TutorialFragment  extends BaseFragment {

    private TutorialLayoutBinding layout;
    /**
     * Package-private so that TutorialFragmentInjector can set it. It is passed to TruckDriverFlow
     * when continue is pressed.
     */
    TruckOrderHandler truckDriver;

    private boolean isLastPosition(int position) {
        // Positions are zero-based, so with five pages the last is 4 and the one before it is 3.
        return position == layout.viewPager.getAdapter().getCount() - 1;
    }

    private boolean isNextToLastPosition(int position) {
        return position == layout.viewPager.getAdapter().getCount() - 2;
    }

    private void sendWelcomeViewEvent(int position) {
        // Page names are one-based: position 0 is sent as Pre-Welcome/1.
        analyticsTattler.trackScreenView(String.format("Pre-Welcome/%s", position + 1));
    }

    private void setStatusBarColor(int position) {
        // Positions 0, 2 and 4 share the first color. Any position not listed leaves the bar
        // unchanged.
        if (position == 0 || position == 2 || position == 4) {
            getActivitySafely().getWindow().setStatusBarColor(ContextCompat.getColor(getActivitySafely(), R.color.tutorial_background_color1));
        } else if (position == 1) {
            getActivitySafely().getWindow().setStatusBarColor(ContextCompat.getColor(getActivitySafely(), R.color.tutorial_background_color2));
        } else if (position == 3) {
            getActivitySafely().getWindow().setStatusBarColor(ContextCompat.getColor(getActivitySafely(), R.color.tutorial_background_color3));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TapApplication.getAppComponent().injectTutorialFragment(this);
        // Matches the color setStatusBarColor gives page 0, the page shown first.
        getActivitySafely().getWindow().setStatusBarColor(ContextCompat.getColor(getActivitySafely(), R.color.tutorial_background_color1));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = TutorialLayoutBinding.inflate(inflater, container, false);
        layout.viewPager.setAdapter(new TutorialPagerAdapter(getContext()));
        layout.pageIndicator.setupWithViewPager(layout.viewPager, true);
        return layout.getRoot();
    }

    @Override
    protected void postViewCreation(final View view) {
        super.postViewCreation(view);
        // The opening page is tracked here under the same name sendWelcomeViewEvent would give
        // position 0.
        analyticsTattler.trackScreenView(String.format("Pre-Welcome/%s", 1));
        layout.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int pixelOffset) {
                // fade the button in and the indicator out while scrolling to the last page
                if (isNextToLastPosition(position)) {
                    // The offset runs from 0 toward 1 as the last page slides in. At 0.3 the
                    // button is visible at alpha 0.3, and the indicator has been hidden since
                    // 0.25.
                    layout.continueButton.setVisibility((offset >= 0.2) ? View.VISIBLE : View.GONE);
                    layout.continueButton.setAlpha(offset);
                    layout.pageIndicator.setAlpha((offset >= 0.25) ? 0 : 1);
                }
            }

            @Override
            public void onPageSelected(int position) {
                setStatusBarColor(position);
                // Sets the final state for the selected page, overriding any partial fade that
                // onPageScrolled left behind.
                layout.continueButton.setVisibility((isLastPosition(position)) ? View.VISIBLE : View.GONE);
                layout.continueButton.setAlpha((isLastPosition(position)) ? 1 : 0);
                layout.pageIndicator.setAlpha((isLastPosition(position)) ? 0 : 1);
                sendWelcomeViewEvent(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        layout.continueButton.setOnClickListener(view1 -> {
            userHandler.setShouldShowTutorial(false);
            // The view's context is cast to BaseActivity, so the hosting activity must be one.
            new TruckDriverFlow((BaseActivity) view.getContext(), truckDriver, userHandler).start();
        });
        // Starts transparent so that the fade in onPageScrolled begins from nothing.
        layout.continueButton.setAlpha(0);
    }
}
