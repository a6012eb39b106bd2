/*
 * Inflates fragment_tutorial_layout and keeps three of its views: a ViewPager, a TabLayout held as
 * pageIndicator, and a continue button. Each is found by id once in the private constructor.
 * Instances come only from the inflate methods.
 */
package app.ui.ids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/**
 * Binding of layout fragment_tutorial_layout: its views by id; the layout binds no variables.
 */
public class TutorialLayoutBinding extends CatalogBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * The indicator is a Material TabLayout; it is not linked to the pager here.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout pageIndicator;
    @NonNull
    public final android.widget.Button continueButton;

    private TutorialLayoutBinding(@NonNull View root) {
        super(null, root);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.pageIndicator = root.findViewById(R.id.page_indicator);
        this.continueButton = root.findViewById(R.id.continue_button);
    }

    @NonNull
    public static TutorialLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new TutorialLayoutBinding(inflater.inflate(R.layout.fragment_tutorial_layout, root, attachToRoot));
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to add the view.
     */
    @NonNull
    public static TutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return new TutorialLayoutBinding(inflater.inflate(R.layout.fragment_tutorial_layout, null, false));
    }
}
