package shared.auth.base.shared.config

/**
 * Told when the sign-in configuration could not be used and the default one is taken instead.
 */
fun interface ConfigFallbackListener {
    fun onFallback()
}
