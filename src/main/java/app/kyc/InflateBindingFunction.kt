/*
 * A function object that inflates ActivityFragmentBinding from whatever LayoutInflater it is
 * given.
 */
package app.kyc

import android.view.LayoutInflater
import com.jalronex.application.databinding.ActivityFragmentBinding

internal object InflateBindingFunction : (LayoutInflater) -> ActivityFragmentBinding {

    override fun invoke(p1: LayoutInflater) = ActivityFragmentBinding.inflate(p1)

}
