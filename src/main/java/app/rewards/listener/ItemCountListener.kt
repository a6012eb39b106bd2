package app.rewards.listener

/**
 * Listener used to define a contract for actions
 * specifics to the items count on the cart.
 */
interface ItemCountListener {

    /**
     * Callback to inform that the items cleared.
     */
    fun onCleared()

    /**
     * Callback to inform that the number of items has changed.
     *
     * @param itemCount The new number of items.
     */
    fun onCountChanged(itemCount: Int)
}
