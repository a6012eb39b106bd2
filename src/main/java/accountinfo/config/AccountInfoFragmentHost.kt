package accountinfo.config

import androidx.fragment.app.Fragment

/**
 * Contract the host screen implements so the AccountInfo SDK can drive its fragment, loading,
 * interaction and visibility.
 */
interface AccountInfoFragmentHost {
    // Returns the fragment that hosts the AccountInfo screen.
    fun getFragment(): Fragment

    /**
     * Asks the host to reload the AccountInfo content.
     */
    fun reload()

    // Displays the loading for the content.
    fun setProgressVisible(isVisible: Boolean)

    // Enable/disable interaction on the content.
    fun setInteractionEnabled(isEnabled: Boolean)

    // Expand/collapse the container for the AccountInfo SDK.
    fun setExpanded(expanded: Boolean)

    // Hide or show the AccountInfo card
    fun setAccountInfoVisible(visible: Boolean)
}
