/*
 * Shows a dialog that cannot be cancelled, with an icon that rocks forward and back forever over a
 * shaped background. onCreateDialog reads a ColorMode ordinal from the arguments and gives the
 * dialog window a ShieldBackgroundDrawable in that mode. onCreateView inflates the layout and
 * keeps the icon in the binding. onViewCreated builds an AnimatorSet that restarts itself whenever
 * it ends. onDestroyView detaches and cancels that set, so a later view starts a fresh one.
 */
package app.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.ContainerBinding
import com.jalronex.application.R
import androidx.viewbinding.ViewBindings
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment

class LoadingDialogFragment : AppCompatDialogFragment() {

    private lateinit var colorMode: ColorMode
    private lateinit var binding: ContainerBinding
    private var animatorSet: AnimatorSet? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The arguments bundle must exist, or requireArguments throws. A missing "ColorMode" key
        // reads as 0, giving the first entry, and an int past the last ordinal throws.
        colorMode = ColorMode.entries[requireArguments().getInt("ColorMode")]

        return AppCompatDialog(requireContext(), R.style.App_AnimatedLoadingDialog).apply {
            window?.setBackgroundDrawable(ShieldBackgroundDrawable(requireContext(), colorMode))
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_loading, container, false)
        // Fails at once with the resource name if the layout has no icon, instead of failing later
        // in onViewCreated.
        val icon = ViewBindings.findChildViewById(view, R.id.icon) as AppCompatImageView?
        if (icon == null) {
            val resourceName = view.resources.getResourceName(R.id.icon)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Assumes the root of dialog_loading is a FrameLayout; any other root throws
        // ClassCastException.
        val root = view as FrameLayout
        // The icon is stored as binding.view, which onViewCreated casts back to
        // AppCompatImageView.
        binding = ContainerBinding(0, icon, root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // A cancel ends the set, and its loop would start it again: the loop goes first.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        // Dropping the reference means no finished set is kept or restarted if the view is created
        // again.
        animatorSet = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches cannot close it; only code can dismiss it.
        isCancelable = false

        val icon = binding.view as AppCompatImageView

        animatorSet = AnimatorSet().apply {
            // Both rotations share this interpolator, and tension 1 lets each swing pass slightly
            // beyond 360 or 0 before it settles.
            val interpolator = OvershootInterpolator(1f)

            // One cycle lasts 500 + 1000 + 500 + 1000 = 3000 ms: a spin forward, a hold, a spin
            // back, then a hold.
            playSequentially(
                    ObjectAnimator.ofFloat(icon, View.ROTATION, 0f, 360f).apply {
                        duration = 500L
                        this.interpolator = interpolator
                    },
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 1000L
                    },
                    ObjectAnimator.ofFloat(icon, View.ROTATION, 360f, 0f).apply {
                        duration = 500L
                        this.interpolator = interpolator
                    },
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 1000L
                    }
            )

            // Loop the sequence
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Inside apply this start() belongs to the AnimatorSet. It also runs after a
                    // cancel, which is why onDestroyView removes this listener first.
                    start()
                }
            })

            start()
        }
    }
}
