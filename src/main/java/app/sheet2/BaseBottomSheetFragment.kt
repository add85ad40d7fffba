/*
 * A bottom sheet fragment base that inflates its view binding through the function passed to its
 * constructor and keeps the dialog's sheet behavior. onCreateDialog registers a dismiss callback
 * on that behavior, and onDestroyView undoes both the binding and the callback.
 */
package app.sheet2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment(
    val inflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
) : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.let { behavior ->
                bottomSheetBehavior = behavior
                bottomSheetCallback = SheetDismissCallback(1, this@BaseBottomSheetFragment)
                behavior?.addBottomSheetCallback(bottomSheetCallback!!)
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        _binding = this.inflater.invoke(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        _binding = null
        if (bottomSheetCallback != null) {
            // Removal has to come before the fields are nulled below, or no reference would remain
            // to unregister the callback from the behavior.
            bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback!!)
        }
        bottomSheetBehavior = null
        bottomSheetCallback = null
        super.onDestroyView()
    }

    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var bottomSheetCallback: SheetDismissCallback? = null
    open val binding: ViewBinding? get() = _binding
    private var _binding: ViewBinding? = null
}
