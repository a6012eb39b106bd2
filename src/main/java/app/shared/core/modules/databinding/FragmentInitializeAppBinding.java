package app.shared.core.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranero.android.tapwiser.beesEcuador.R;

/**
 * Binding of layout fragment_initialize_app: its views by id; the layout binds no variables.
 */
public class FragmentInitializeAppBinding extends ViewDataBinding {

    private FragmentInitializeAppBinding(@NonNull View root) {
        super((Object) null, root, 0);
    }

    @NonNull
    public static FragmentInitializeAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new FragmentInitializeAppBinding(inflater.inflate(R.layout.fragment_initialize_app, root, attachToRoot));
    }

    @NonNull
    public static FragmentInitializeAppBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentInitializeAppBinding(inflater.inflate(R.layout.fragment_initialize_app, null, false));
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
