package bees.platform.core.sdk.optimizely

/**
 * Holds the experiment client that TapApplication.initOptimizely creates.
 */
object OptimizelyProvider {
    private var client: Any? = null

    fun get(): Any? = client

    fun set(client: Any?) {
        this.client = client
    }
}
