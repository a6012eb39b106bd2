package bees.platform.core.sdk.data.setup

import bees.platform.core.sdk.data.DataComponent
import com.dranero.android.sdk.oauth.b2c.SdkOAuth

/**
 * Builds the data component once; its token comes from the B2C sign-in SDK, looked up on each use
 * (the SDK is configured by the identity setup that runs before).
 */
object DataLayerSetup {

    @JvmStatic
    fun init() {
        if (DataComponentHolder.component == null) {
            DataComponentHolder.component = DataComponent { SdkOAuth.getInstance() }
        }
    }
}
