package lib.core.sdk.auth.token

/**
 * Work that runs once the sign-in client has been created and before its success callback.
 */
fun interface PreLoadData {
    fun load()
}
