/*
 * Shows a full-window progress overlay that cannot be cancelled and fades in. onCreateDialog lets
 * the window extend past the screen limits. onCreateView checks that the layout contains a
 * progress view and keeps the root in the binding. onViewCreated hides the root and posts a 150 ms
 * fade to full opacity. onDismiss cancels that fade if it is still running.
 */
package app.loading

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ContainerBinding
import com.jalronex.application.R

class ProgressDialogFragment : AppCompatDialogFragment() {

    private lateinit var binding: ContainerBinding
    private var fadeAnimator: ValueAnimator? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.App_OverlayProgressDialog).also {
            // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen limits, so the overlay
            // can reach under the system bars.
            it.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_progress, container, false)
        val root = view as ConstraintLayout
        // The progress bar is only checked for presence and is not kept.
        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress) == null) {
            val resourceName = view.resources.getResourceName(R.id.progress)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root is both view and rootView, so the fade changes the alpha of the whole layout.
        binding = ContainerBinding(1, root, root)
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the update listener from writing alpha after dismissal; nulling it also makes a
        // still-pending post do nothing.
        fadeAnimator?.cancel()
        fadeAnimator = null

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = false

        val content = binding.view
        // Starting fully transparent avoids one opaque frame before the fade begins.
        content.alpha = 0f

        // Fade in
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 150L
            addUpdateListener {
                content.alpha = (it.animatedValue as Float)
            }
        }

        // Posting defers the start until the view is attached. The safe call covers a dismissal
        // that lands before the post runs.
        binding.rootView.post {
            fadeAnimator?.start()
        }
    }
}
