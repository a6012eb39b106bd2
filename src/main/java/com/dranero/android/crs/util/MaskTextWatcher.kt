/*
 * Applies a '#' mask to an EditText as the user types. On each change the text is stripped to its
 * raw characters, laid into the mask with fillMask, trimmed of trailing separators when nothing
 * was added, and written back with the cursor at the end. The listener stays attached, so
 * skipNextChange makes the echo of its own setText only record the stripped text in previousText,
 * which the next fillMask call compares lengths against.
 */
package com.dranero.android.crs.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskTextWatcher(private val mask: String, private val editText: EditText) : TextWatcher {
    private var previousText = ""
    private var skipNextChange = false

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        var text = s.toString()
        text = InputFormatter.stripFormatting(text)

        // A cleared field resets both pieces of state, so the next input is formatted from
        // scratch.
        if (text.isEmpty()) {
            previousText = ""
            skipNextChange = false
            return
        }

        // This call is the echo of the setText made below, so the text is recorded without being
        // formatted again.
        if (skipNextChange) {
            previousText = text
            skipNextChange = false
            return
        }

        var formattedText = InputFormatter.fillMask(mask, text, previousText)
        if (formattedText.isNotEmpty()) {
            var lastChar = formattedText[formattedText.length - 1]
            var removed = false
            // drop trailing separators when the digits did not change
            while (InputFormatter.isSeparator(lastChar) && text.length == previousText.length) {
                formattedText = formattedText.substring(0, formattedText.length - 1)
                lastChar = formattedText[formattedText.length - 1]
                removed = true
            }
            if (formattedText.isNotEmpty() && removed) {
                formattedText = formattedText.substring(0, formattedText.length - 1)
            }

        }

        // The flag must be set before setText, because setText fires onTextChanged synchronously
        // on this same watcher.
        skipNextChange = true
        editText.setText(formattedText)
        editText.setSelection(formattedText.length)
    }
}
