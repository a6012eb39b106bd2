/*
 * Holds one process-wide provider: getProvider returns null until setProvider runs, and each call
 * replaces the previous one.
 */
package app.optimizely

object FlagProviderRegistry {
    private var provider: FlagProvider? = null
    fun setProvider(provider: FlagProvider) { this.provider = provider }
    fun getProvider(): FlagProvider? = provider
}
