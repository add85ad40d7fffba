package errors

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * A screen that tells a failure: its message, with the error code that names the failed route.
 * It is put in place of every other fragment, so it is the only thing shown.
 */
class ErrorDialogFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val message = args.getString("error_message").orEmpty()
        val code = args.getInt("error_code")
        return TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = "$message ($code)"
        }
    }

    companion object {
        fun createFragment(errorCode: Int, errorMessage: String): ErrorDialogFragment =
            ErrorDialogFragment().apply {
                arguments = bundleOf("error_code" to errorCode, "error_message" to errorMessage)
            }
    }
}
