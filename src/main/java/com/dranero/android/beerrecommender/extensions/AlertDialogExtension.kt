/*
 * Inflates the add-all confirmation layout into a new dialog built on the receiver's context and
 * shows it. The close button only dismisses it. The truck button first posts a GoToTruck event on
 * the default EventHandler, then dismisses.
 */
package com.dranero.android.beerrecommender.extensions

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.events.BeerRecommenderEvents
import com.dranero.android.sdk.commons.events.EventHandler

/**
 * Builds and shows the confirmation dialog offered after adding all items
 */
fun AlertDialog.Builder.createDialogConfirmationAddAll(): AlertDialog {
    val alert = AlertDialog.Builder(this.context)

    // Both click listeners capture this variable before it is assigned, so it is declared
    // lateinit.
    lateinit var dialog: AlertDialog

    val alertView = View.inflate(
        this.context,
        R.layout.dialog_confirmation_add_all,
        null
    )

    alert.setView(alertView)

    alertView.findViewById<TextView>(R.id.dialog_confirmation_add_all_close).setOnClickListener {
        dialog.dismiss()
    }

    alertView.findViewById<TextView>(R.id.dialog_confirmation_add_all_trunk).setOnClickListener {
        EventHandler.default.post(BeerRecommenderEvents.GoToTruck())
        dialog.dismiss()
    }

    // show() creates and displays the dialog, and the variable is set before any click can reach
    // the listeners.
    dialog = alert.show()

    return dialog
}
