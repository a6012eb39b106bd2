/*
 * Concrete binding for recommender_view_v3 that finds every view in one pass through mapBindings
 * and passes them to the parent constructor in the order the parent expects. The layout has no
 * variables: setVariable accepts any id, onFieldChange never reports a change, and executeBindings
 * only clears the dirty flag. mDirtyFlags is the only mutable state, and every read and write of
 * it is guarded by synchronized(this).
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranero.android.beerrecommender.R;

public class RecommenderViewV3BindingImpl extends RecommenderViewV3Binding {

    /**
     * The layout includes no other layouts, so there are no included bindings to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed here because it
     * holds the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo_bees, 1);
        sViewsWithIds.put(R.id.beerRecommenderTitle, 2);
        sViewsWithIds.put(R.id.beerRecommenderSubTitle, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.quickOrderProductsListRoot, 5);
        sViewsWithIds.put(R.id.rootClickableArea, 6);
        sViewsWithIds.put(R.id.quickOrderCardTitle, 7);
        sViewsWithIds.put(R.id.guidelineMarginLeft, 8);
        sViewsWithIds.put(R.id.guidelineMarginRight, 9);
        sViewsWithIds.put(R.id.imageProduct0, 10);
        sViewsWithIds.put(R.id.imageProduct1, 11);
        sViewsWithIds.put(R.id.imageProduct2, 12);
        sViewsWithIds.put(R.id.beerRecommenderQuickOrderCardQuantityIndicator, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.addAllButton, 15);
        sViewsWithIds.put(R.id.seeAllButton, 16);
        sViewsWithIds.put(R.id.lastUpdateImage, 17);
        sViewsWithIds.put(R.id.lastUpdateText, 18);
    }

    public RecommenderViewV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: one for the root plus the 18 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RecommenderViewV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index follows sViewsWithIds; for example, R.id.addAllButton maps to 15, so
        // bindings[15] is cast to Button and passed as addAllButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.Button) bindings[16]
            );
        // Clears the root's tag string, which the mapper has already checked; setRootTag then
        // links the root view to this binding.
        this.beerRecommenderLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id; for example, setVariable(BR.item, x)
        // reports success and leaves the views unchanged.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound variables; only the dirty state is reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
