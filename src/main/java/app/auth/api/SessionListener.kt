/*
 * Defines one callback that implementers receive when a session has ended.
 */
package app.auth.api

interface SessionListener {
    fun onSessionEnded()
}
