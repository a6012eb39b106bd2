package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler generates for each app: it
 * hands bindings the instance binding adapters. The app has none, so it declares no getters.
 */
public interface DataBindingComponent {
}
