/*
 * A click listener that runs the action mapped to the challenge's executionMethod; a click throws
 * a NullPointerException if the map has no entry for that method.
 */
package com.dranero.android.rewards.ui

import android.view.View
import com.dranero.android.rewards.models.Challenge

internal class ExecutionMethodClickListener(
    private val execution: Map<Any, () -> Unit>,
    private val challenge: Challenge
) : View.OnClickListener {

    override fun onClick(view: View?) {
        execution[challenge.executionMethod as Any]!!.invoke()
    }

}
