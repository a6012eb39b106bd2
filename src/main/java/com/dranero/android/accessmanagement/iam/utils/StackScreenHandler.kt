/*
 * Keeps a history of IAM flows on top of java.util.Stack, whose top is its last element, so
 * callers can look at, push and remove the current flow. isPreviousUpdateStack reports whether the
 * top flow is one of the four profile-update flows. The other overrides only delegate to Stack and
 * are marked for test visibility.
 */
package com.dranero.android.accessmanagement.iam.utils

import androidx.annotation.VisibleForTesting
import com.dranero.android.accessmanagement.iam.core.IAMConstants
import com.dranero.android.sdk.log.SDKLogs
import java.util.Stack

@VisibleForTesting
class StackScreenHandler : Stack<IAMConstants.Flow>() {
    private val updateStacksArray = arrayOf(
        IAMConstants.Flow.UPDATE_NAME,
        IAMConstants.Flow.UPDATE_EMAIL,
        IAMConstants.Flow.UPDATE_PHONE,
        IAMConstants.Flow.UPDATE_PASSWORD
    )

    @VisibleForTesting
    override fun contains(element: IAMConstants.Flow) = super.contains(element)

    @VisibleForTesting
    override fun indexOf(element: IAMConstants.Flow) = super.indexOf(element)

    @VisibleForTesting
    override fun lastIndexOf(element: IAMConstants.Flow) = super.lastIndexOf(element)

    @VisibleForTesting
    override val size: Int
        get() = super.size

    fun isPreviousUpdateStack(): Boolean {
        return try {
            if (!this.isEmpty()) {
                // Index size - 1 is the top of a Stack, the same element super.peek would return.
                val flow = this[this.size - 1]
                updateStacksArray.contains(flow)
            } else {
                false
            }
        } catch (exception: Exception) {
            // Any failure is only logged at verbose level and counts as not being an update flow.
            SDKLogs.instance
                .verbose(StackScreenHandler::class.java.canonicalName.toString(), exception)
            false
        }
    }

    /**
     * Reads index 1 counted from the bottom, not the element under the top; Vector.get throws when
     * fewer than two flows are held.
     */
    fun previous() = this[1]

    @VisibleForTesting
    override fun removeAt(index: Int) = super.removeAt(index)

    // An empty stack reports CANCEL instead of throwing
    @VisibleForTesting
    override fun peek(): IAMConstants.Flow =
        if (isEmpty())
            IAMConstants.Flow.CANCEL
        else
            super.peek()

    // The same flow is never pushed twice in a row
    override fun push(item: IAMConstants.Flow): IAMConstants.Flow? =
        if (!isEmpty() && peek() == item) null else super.push(item)

    override fun remove(element: IAMConstants.Flow): Boolean {
        return super.remove(element)
    }
}
