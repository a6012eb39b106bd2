/*
 * Closes the wrapped SentActivity on any click, whichever view, even null, fired it.
 */
package com.dranero.android.ratings.ui.orders.sent

import android.view.View

internal class SentActivityOnClickListener(private val activity: SentActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
