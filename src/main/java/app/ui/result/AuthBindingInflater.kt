/*
 * Inflates activity_auth with no parent and wraps its root FrameLayout and its required
 * ComposeView in an ActivityAuthBinding, the object itself being the function from LayoutInflater
 * to binding.
 */
package app.ui.result

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.jalronex.application.R
import com.jalronex.application.databinding.ActivityAuthBinding

object AuthBindingInflater : (LayoutInflater) -> ActivityAuthBinding {
    override fun invoke(p0: LayoutInflater): ActivityAuthBinding {
        val inflate = p0.inflate(R.layout.activity_auth, null, false)
        // A layout without this view throws at once, naming the missing ID's resource.
        val nullable = inflate.findViewById<ComposeView>(R.id.fragmentContainer) ?: throw NullPointerException(
            "Missing required view with ID: " +
                inflate.resources.getResourceName(
                    R.id.fragmentContainer
                )
        )
        val root = inflate as FrameLayout
        return ActivityAuthBinding(root, nullable, root)
    }
}
