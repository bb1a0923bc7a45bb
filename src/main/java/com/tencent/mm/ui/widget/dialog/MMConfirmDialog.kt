/*
 * The Builder gathers a message, two button texts and two handlers, and each setter returns the
 * builder so calls chain. show builds the AlertDialog and shows it in one step.
 */
package com.tencent.mm.ui.widget.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * A confirm dialog on android.app.AlertDialog: each button calls its IOnDialogClick, with bOk true
 * for the positive button and false for the negative one, and the button's text.
 */
class MMConfirmDialog private constructor() {
    fun interface IOnDialogClick {
        fun onDialogClick(bOk: Boolean, text: String)
    }

    class Builder(private val context: Context) {
        private var message = ""
        private var positiveText = ""
        private var negativeText = ""
        private var positiveClick: IOnDialogClick? = null
        private var negativeClick: IOnDialogClick? = null

        fun message(message: String) = apply { this.message = message }

        fun positiveText(text: String) = apply { positiveText = text }

        fun negativeText(text: String) = apply { negativeText = text }

        fun positiveClick(click: IOnDialogClick) = apply { positiveClick = click }

        fun negativeClick(click: IOnDialogClick) = apply { negativeClick = click }

        fun show(): AlertDialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> positiveClick?.onDialogClick(true, positiveText) }
            .setNegativeButton(negativeText) { _, _ -> negativeClick?.onDialogClick(false, negativeText) }
            .show()
    }
}
