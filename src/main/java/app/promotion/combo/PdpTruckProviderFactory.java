package app.promotion.combo;

import dagger.internal.b;

/**
 * Builds the provider directly. Its dependencies arrive through the constructor's call to the app
 * component, not through factory arguments.
 */
public final class PdpTruckProviderFactory implements b<PdpTruckProvider> {
    public static PdpTruckProvider create() {
        return new PdpTruckProvider();
    }
}
