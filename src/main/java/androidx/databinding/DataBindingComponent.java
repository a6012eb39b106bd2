package androidx.databinding;

/**
 * The app's binding component, which the binding compiler generates: the bindings here use static
 * binding adapters only, so it has no members.
 */
public interface DataBindingComponent {
}
