/*
 * Dagger factory whose get and create each build a new PdpTruckProvider, which injects itself when
 * constructed.
 */
package app.promotion.combo;

import dagger.internal.Factory;

public final class PdpTruckProviderFactory implements Factory<PdpTruckProvider> {
    @Override
    public PdpTruckProvider get() {
        return create();
    }

    public static PdpTruckProvider create() {
        return new PdpTruckProvider();
    }
}
