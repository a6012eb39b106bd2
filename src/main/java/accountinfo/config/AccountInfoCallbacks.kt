/*
 * Callbacks for updated values and for showing a nullable notification message.
 */
package accountinfo.config

interface AccountInfoCallbacks {
    fun onValuesUpdated()
    fun showAccountInfoNotification(message: String?)
}
