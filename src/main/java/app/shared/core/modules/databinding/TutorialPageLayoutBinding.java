/*
 * Inflates tutorial_page_layout and keeps nine of its views as final fields, each looked up by id
 * once in the private constructor. Instances come only from the two inflate methods, which differ
 * in whether a parent and an attach flag are passed. The snake_case ids map to camelCase fields,
 * for example header_image_one to headerImageOne.
 */
package app.shared.core.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/**
 * Binding of layout tutorial_page_layout: its views by id; the layout binds no variables.
 */
public class TutorialPageLayoutBinding extends CatalogBinding {
    @NonNull
    public final android.view.View backgroundView;
    /**
     * The five header images are separate fields numbered one to five rather than a list, so code
     * that touches all of them must name each one.
     */
    @NonNull
    public final android.widget.ImageView headerImageOne;
    @NonNull
    public final android.widget.ImageView headerImageTwo;
    @NonNull
    public final android.widget.ImageView headerImageThree;
    @NonNull
    public final android.widget.ImageView headerImageFour;
    @NonNull
    public final android.widget.ImageView headerImageFive;
    /**
     * Title and description are TextViews; every other field is a plain View or an ImageView.
     */
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.view.View bottomView;

    private TutorialPageLayoutBinding(@NonNull View root) {
        super(null, root);
        this.backgroundView = root.findViewById(R.id.background_view);
        this.headerImageOne = root.findViewById(R.id.header_image_one);
        this.headerImageTwo = root.findViewById(R.id.header_image_two);
        this.headerImageThree = root.findViewById(R.id.header_image_three);
        this.headerImageFour = root.findViewById(R.id.header_image_four);
        this.headerImageFive = root.findViewById(R.id.header_image_five);
        this.titleText = root.findViewById(R.id.title_text);
        this.descriptionText = root.findViewById(R.id.description_text);
        this.bottomView = root.findViewById(R.id.bottom_view);
    }

    /**
     * Hands root and attachToRoot unchanged to LayoutInflater.inflate.
     */
    @NonNull
    public static TutorialPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new TutorialPageLayoutBinding(inflater.inflate(R.layout.tutorial_page_layout, root, attachToRoot));
    }

    /**
     * No parent and no attach, so the caller adds the view to a hierarchy.
     */
    @NonNull
    public static TutorialPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return new TutorialPageLayoutBinding(inflater.inflate(R.layout.tutorial_page_layout, null, false));
    }
}
