package generated.app.bindings.layout.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of an animated overlay: its root view; the overlay binds no views or variables.
 */
public class AnimatedOverlayBinding extends ViewDataBinding {

    public AnimatedOverlayBinding(@NonNull View root) {
        super((Object) null, root, 0);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
