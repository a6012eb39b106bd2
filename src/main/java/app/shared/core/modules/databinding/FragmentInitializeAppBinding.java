/*
 * Inflates fragment_initialize_app and wraps its root. The class holds no view fields, only the
 * root handed to the parent binding.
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
 * Binding of layout fragment_initialize_app: its views by id; the layout binds no variables.
 */
public class FragmentInitializeAppBinding extends CatalogBinding {

    /**
     * Private, so instances come only from the inflate methods.
     */
    private FragmentInitializeAppBinding(@NonNull View root) {
        super(null, root);
    }

    /**
     * Passes root and attachToRoot straight to LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentInitializeAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new FragmentInitializeAppBinding(inflater.inflate(R.layout.fragment_initialize_app, root, attachToRoot));
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the view to a
     * hierarchy itself.
     */
    @NonNull
    public static FragmentInitializeAppBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentInitializeAppBinding(inflater.inflate(R.layout.fragment_initialize_app, null, false));
    }
}
