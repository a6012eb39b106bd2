package bees.platform.core.sdk.data.setup

import bees.platform.core.sdk.data.DataComponent

/**
 * Holds the data component that [DataLayerSetup.init] builds.
 */
object DataComponentHolder {
    var component: DataComponent? = null
}
