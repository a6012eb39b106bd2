package androidx.databinding;

/**
 * The app's binding-mapper registry, which the data-binding compiler generates for each app and
 * DataBindingUtil loads by this name: it merges the mappers of the app's binding layouts (each
 * mapper adds its own dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The truck, ordering and settings screens' written bindings, loaded by name when
    // their layouts inflate.
    addMapper("com.dranero.android.tapwiser.mytruck.databinding");
    addMapper(new app.resource.ids.ComponentsBindingMapper());
    // The catalog screens' written bindings, loaded by name when their layouts inflate.
    addMapper("com.dranero.android.tapwiser.browse.databinding");
    // My Account's written bindings (its screen, contact cell and the account module's hosts).
    addMapper("com.dranero.android.tapwiser.myAccount.databinding");
  }
}
