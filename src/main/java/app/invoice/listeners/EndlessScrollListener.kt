package app.invoice.listeners

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Tracks paging state across scroll callbacks and asks for the next page once the last visible
 * item comes near the end of the loaded list.
 */
abstract class EndlessScrollListener(
    private val layoutManager: RecyclerView.LayoutManager,
    private val visibleThreshold: Int = DEFAULT_VISIBLE_THRESHOLD
) : NestedScrollView.OnScrollChangeListener {

    /**
     * Page numbering starts at 0, so the first page sent to onLoadMore is 1.
     */
    private val startingPageIndex = 0
    private var previousTotal = 0
    private var loading = true
    private var currentPage = 0

    // Return the maximum value of a collection.
    private fun getMaxValue(positions: IntArray): Int {
        // An empty array yields 0, the same value the fallback branch gives for unknown layout
        // managers.
        var maxValue = 0
        for (i in positions.indices) {
            if (i == 0) {
                maxValue = positions[i]
            } else if (positions[i] > maxValue) maxValue = positions[i]
        }
        return maxValue
    }

    /**
     * Call this when the list is replaced so that paging counts start over.
     */
    fun reset() {
        currentPage = startingPageIndex
        previousTotal = 0
        loading = true
    }

    /**
     * Determines what the current scroll state is and what [LinearLayoutManager] is being used.
     * This method triggers [onLoadMore] by sending the required information.
     *
     * @param v
     * NestedScrollView.
     */
    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition: Int = when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                // Staggered grids report one last visible position per span, so the largest of
                // them is the true last visible item.
                val lastVisibleItemPositions =
                    layoutManager.findLastVisibleItemPositions(null)
                getMaxValue(lastVisibleItemPositions)
            }
            is GridLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            else -> 0
        }

        // A smaller total means the list was replaced or cleared, so paging starts over from the
        // first page.
        if (totalItemCount < previousTotal) {
            this.currentPage = this.startingPageIndex
            this.previousTotal = totalItemCount
            // With an empty list, loading stays set until the first page arrives and raises the
            // total above previousTotal.
            if (totalItemCount == 0) {
                this.loading = true
            }
        }

        // Updates the fact that it was already loading and wait for a response to trigger a request loading of the next page of data.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // When not loading, requests the next page once the last visible item is within the threshold
        if (!this.loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, v)
            // Setting loading blocks further requests until the item count grows again.
            loading = true
        }
    }

    /**
     * Defines the method to be called every time that it reaches the end of data loaded.
     * Bringing this method is where it must be loaded data sources to populate the list.
     *
     * @param page
     * number of current pages that have been loaded, Page number.
     * @param totalItemsCount
     * Total items added to the list.
     * @param view
     * Required object to send the contents of the list.
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: NestedScrollView?)

    companion object {
        // By default it is 10 before the user reaches the end of the list.
        const val DEFAULT_VISIBLE_THRESHOLD = 10
    }
}
