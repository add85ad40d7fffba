/*
 * Hosts sheet content in a Material bottom sheet dialog fragment and forwards view creation and
 * the dialog's show, cancel and dismiss events to a single Listener set from outside. With no
 * listener set, onCreateView returns null, so the dialog shows no content view, and the events are
 * ignored.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class BottomSheetFragment : BottomSheetDialogFragment() {

    interface Listener {

        fun createView(inflater: LayoutInflater, container: ViewGroup?): View

        fun onCancel(dialog: DialogInterface)

        fun onDismiss(dialog: DialogInterface)

        fun onShow(di: DialogInterface)
    }

    /**
     * Not saved with the fragment state; after recreation it stays null until setListener is
     * called again.
     */
    private var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return listener?.createView(inflater, container)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { listener?.onShow(it) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base class handles dismissal before the listener is told.
        super.onDismiss(dialog)
        listener?.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel(dialog)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
