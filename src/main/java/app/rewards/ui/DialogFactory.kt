/*
 * Builds AlertDialogs with a message, a positive button, an optional negative button and a cancel
 * listener. Omitted listeners fall back to no-op objects. Every button on the dialog gets the
 * secondary text color each time the dialog is shown.
 */
package app.rewards.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import androidx.core.content.ContextCompat
import app.rewards.R

object DialogFactory {

  fun createDialog(
    ctx: Context,
    message: String = "",
    positiveButton: String,
    positiveListener: DialogInterface.OnClickListener = NoOpClickListener,
    negativeButton: String? = null,
    negativeListener: DialogInterface.OnClickListener? = null,
    dialogCancelListener: DialogInterface.OnCancelListener = NoOpCancelListener

  ): AlertDialog {

    val dialog = AlertDialog.Builder(ctx).setMessage(message)
        .setPositiveButton(positiveButton, positiveListener)
        .setNegativeButton(negativeButton, negativeListener)
        .setOnCancelListener(dialogCancelListener)
        .create()

    /**
     * Tint all dialog buttons with the secondary color once shown
     */
    dialog.setOnShowListener {
      dialog.getButton(BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(ctx, R.color.secondary))
      dialog.getButton(BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(ctx, R.color.secondary))
      dialog.getButton(BUTTON_NEUTRAL)?.setTextColor(ContextCompat.getColor(ctx, R.color.secondary))
    }

    return dialog

  }

  /**
   * Default click listener that ignores clicks, so callers may leave out positiveListener.
   */
  object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
  }

  /**
   * Default cancel listener, so a cancel without a caller listener does nothing.
   */
  object NoOpCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {}
  }

}
