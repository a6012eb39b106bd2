/*
 * Builds snackbars at the top of the screen and places them in the fragment view's container with
 * id snackbar. There are three kinds: a timeout message, a plain loading indicator, and an
 * order-minimum progress bar that animates toward the truck order's minimum progress.
 * currentProgress is instance state: setProgress writes it, the progress bar starts from it, the
 * completion check reads it, and the fade-out callback overwrites it with the latest progress. In
 * the order-minimum flow, the bar is shown at currentProgress and the top or full bar is chosen.
 * After 500 ms both bars animate to the handler's progress. Unless the order is already complete,
 * the title then fades out and the completion text is shown.
 */
package com.dranero.android.tapwiser.handlers;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dranero.android.accessmanagement.iam.R;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.model.exceptions.UnableToGetActivityException;
import com.nispok.snackbar.Snackbar;

public class SnackbarHelper {

    /**
     * The last known minimum progress, on the scale where 100 or more means the minimum is
     * reached. setProgress sets it, and it is refreshed when the completion fade ends.
     */
    private int currentProgress = 0;


    public void setProgress(int progress) {
        currentProgress = progress;
    }

    private void attachSnackbar(Fragment fragment, Snackbar snackbar) {
        View fragmentView;

        // A snackbar that is already showing is not attached again. Nothing is shown if the
        // fragment has no view or its view lacks the snackbar container.
        if (!snackbar.isShowing()) {
            fragmentView = fragment.getView();
            if (fragmentView != null && fragmentView.findViewById(R.id.snackbar) != null) {
                snackbar.show((ViewGroup) fragmentView.findViewById(R.id.snackbar));
            }
        }
    }

    @NonNull
    private static Snackbar createSnackbar() {
        // The snackbar is built on the application instance, not on the caller's context.
        Snackbar snackbar = Snackbar.with(TapApplication.getInstance());

        snackbar.position(Snackbar.SnackbarPosition.TOP);
        snackbar.duration(Snackbar.SnackbarDuration.LENGTH_LONG);
        snackbar.swipeToDismiss(false);
        snackbar.animation(true);
        // Removes the snackbar's own child views, so the layout each caller adds is its only
        // content.
        snackbar.removeAllViews();
        return snackbar;
    }

    public void showTimeoutSnackbar(Context context, Fragment fragment) {
        final Snackbar snackbar = createSnackbar();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with the snackbar as parent but not attached (false); it is added explicitly a
        // few lines below.
        View view = inflater.inflate(com.dranero.android.tapwiser.beesEcuador.R.layout.timeout_error_snackbar, snackbar, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        snackbar.addView(view);
        TextView timeoutMessage = view.findViewById(com.dranero.android.tapwiser.beesEcuador.R.id.timeoutMessage);
        timeoutMessage.setText(ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.global_apiTimeoutMessage));
        attachSnackbar(fragment, snackbar);
    }


    /**
     * Shows a progress snackbar: the order minimum progress when supported, otherwise a loading indicator.
     */
    public void showProgressSnackbar(final Context context, TruckOrderHandler truckOrderHandler, final BaseFragment baseFragment, String message, boolean isOrderOperation) {
        final Snackbar snackbar = createSnackbar();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The order-minimum bar is used only when the IS_ORDER_MINIMUM_SUPPORTED flag is on and
        // this is not an order operation. For example, flag on with isOrderOperation true still
        // shows the plain loading indicator.
        if(AppConfig.isEnabled("IS_ORDER_MINIMUM_SUPPORTED") && !isOrderOperation) {
            showOrderMinimumSnackbar(baseFragment, truckOrderHandler, message, snackbar, inflater);
        } else {
            showLoadingSnackbar(context, baseFragment, message, snackbar, inflater);
        }

    }

    private void showOrderMinimumSnackbar(final BaseFragment baseFragment, final TruckOrderHandler truckOrderHandler, String message, final Snackbar snackbar, LayoutInflater inflater) {
        View barView = inflater.inflate(com.dranero.android.tapwiser.beesEcuador.R.layout.truck_update_indicator, null);
        final ProgressBar progressBarTop = barView.findViewById(com.dranero.android.tapwiser.beesEcuador.R.id.progressBarInsufficient);
        final ProgressBar progressBarFull = barView.findViewById(com.dranero.android.tapwiser.beesEcuador.R.id.progressBarFull);
        final TextView title = barView.findViewById(com.dranero.android.tapwiser.beesEcuador.R.id.itemsAddedTitle);
        final TextView percent = barView.findViewById(com.dranero.android.tapwiser.beesEcuador.R.id.percent_text);

        title.setText(message);
        // With a null parent the inflated view has no layout params, so full width and
        // wrap-content height are set before it is added.
        barView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        snackbar.addView(barView);
        // The top bar starts at the previous progress, so the later animation runs from the old
        // value to the new one.
        progressBarTop.setProgress(currentProgress);

        attachSnackbar(baseFragment, snackbar);

        // Chooses the visible bar right away from the handler's current progress.
        updateProgressVisibility(baseFragment.getRealm(), truckOrderHandler, progressBarTop, progressBarFull);

        // Runs 500 ms later and does nothing if the fragment has been detached by then.
        barView.postDelayed(() -> {
            if (baseFragment.isDetached())
                return;
            // getRealm can throw UnableToGetActivityException once the user has left the screen.
            // The exception is logged and the remaining animations are skipped.
            try {
                animateProgressBar(baseFragment.getRealm(), truckOrderHandler, progressBarFull);
                animateProgressBar(baseFragment.getRealm(), truckOrderHandler, progressBarTop);

                // Counts as complete only if both the stored progress and the fresh progress are
                // at least 100. For example, stored 100 and fresh 120 leaves the title unchanged,
                // while stored 80 and fresh 100 runs the fade and shows 100.
                boolean isOrderCompleted = currentProgress >= 100 && truckOrderHandler.getMinimumProgress(baseFragment.getRealm()) >= 100;
                if (!isOrderCompleted) {
                    animateProgressCompletion(baseFragment.getRealm(), truckOrderHandler, title, percent, progressBarTop, progressBarFull);
                }
            } catch (UnableToGetActivityException e) {
                SDKLogs.INSTANCE.errorWithTag("SnackbarHelper", "Unable to display progress bar animation as user has left the screen.", e);
            }
        }, 500);
    }

    private void showLoadingSnackbar(Context context, Fragment baseFragment, String message, Snackbar snackbar, LayoutInflater inflater) {
        View barView = inflater.inflate(com.dranero.android.tapwiser.beesEcuador.R.layout.dialog_load_indicator, null);
        final ProgressBar progressBar = barView.findViewById(com.dranero.android.tapwiser.beesEcuador.R.id.progress);
        // Tints the spinning indicator white; SRC_IN keeps the drawable's shape and replaces its
        // colour.
        progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(com.dranero.android.ratings.R.color.white), PorterDuff.Mode.SRC_IN);
        TextView loadingTitle = barView.findViewById(com.dranero.android.tapwiser.beesEcuador.R.id.loading_title);
        barView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        snackbar.addView(barView);
        loadingTitle.setText(message);

        attachSnackbar(baseFragment, snackbar);
    }

    private void animateProgressCompletion(DataSession dataSession, TruckOrderHandler truckOrderHandler, TextView title, TextView percent, ProgressBar progressBarTop, ProgressBar progressBarFull) {
        // The title fades out over 750 ms, and only when the fade ends is the new progress read,
        // stored and displayed.
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(750);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation a) {
                // Progress is read again after the fade and saved to currentProgress, so the next
                // order-minimum snackbar starts from this value.
                int progress = truckOrderHandler.getMinimumProgress(dataSession);
                currentProgress = progress;

                updateProgressVisibility(dataSession, truckOrderHandler, progressBarTop, progressBarFull);

                Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                fadeIn.setDuration(750);

                // Only the percent view fades back in. The title and percent views both receive
                // the same completion string, with the progress as its parameter.
                percent.startAnimation(fadeIn);
                title.setText(ResourceStrings.getStringWithParam(com.dranero.android.tapwiser.beesEcuador.R.string.global_orderMinimumCompletion, String.valueOf(progress)));
                percent.setText(ResourceStrings.getStringWithParam(com.dranero.android.tapwiser.beesEcuador.R.string.global_orderMinimumCompletion, String.valueOf(progress)));
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }

            @Override
            public void onAnimationStart(Animation a) {
            }
        });

        title.startAnimation(fadeOut);
    }

    private void animateProgressBar(DataSession dataSession, TruckOrderHandler truckOrderHandler, ProgressBar progressBar) {
        // Animates the bar's progress property from its current value to the handler's minimum
        // progress over 500 ms, slowing down toward the end.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", truckOrderHandler.getMinimumProgress(dataSession));
        progressAnimator.setDuration(500);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();

    }

    private void updateProgressVisibility(DataSession dataSession, TruckOrderHandler truckOrderHandler, ProgressBar progressBarTop, ProgressBar progressBarFull) {
        // At 100 or more the full bar replaces the top bar. For example, 99 shows the top bar and
        // 100 shows the full bar.
        if (truckOrderHandler.getMinimumProgress(dataSession) >= 100) {
            progressBarTop.setVisibility(View.GONE);
            progressBarFull.setVisibility(View.VISIBLE);
        } else {
            progressBarTop.setVisibility(View.VISIBLE);
            progressBarFull.setVisibility(View.GONE);
        }
    }
}
