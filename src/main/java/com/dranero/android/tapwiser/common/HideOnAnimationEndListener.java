/*
 * Animator listener that hides an overlay when its animation ends and then detaches itself from
 * that animator. The fragment passed to the constructor is not stored.
 */
package com.dranero.android.tapwiser.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import generated.app.bindings.layout.common.AnimatedOverlayBinding;

class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    final ViewPropertyAnimator animator;
    final AnimatedOverlayBinding binding;

    HideOnAnimationEndListener(final BaseFragment fragment, final AnimatedOverlayBinding binding, final ViewPropertyAnimator animator) {
        super();
        this.binding = binding;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE, so the overlay also stops taking layout space.
        binding.getRoot().setVisibility(View.GONE);
        // Detach this listener so it does not stay on the animator.
        this.animator.setListener(null);
    }
}
