package generated.app.bindings.layout.common;

import android.view.View;

import androidx.annotation.NonNull;

import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/**
 * Binding of an animated overlay: its root view; the overlay binds no views or variables.
 */
public class AnimatedOverlayBinding extends CatalogBinding {

    public AnimatedOverlayBinding(@NonNull View root) {
        super(null, root);
    }
}
