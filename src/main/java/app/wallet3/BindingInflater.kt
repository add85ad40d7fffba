/*
 * Lets callers pass FrameBinding inflation as a plain function of a LayoutInflater.
 */
package app.wallet3

import android.view.LayoutInflater
import app.databinding.FrameBinding

object BindingInflater : (LayoutInflater) -> FrameBinding {
    override fun invoke(inflater: LayoutInflater): FrameBinding {
        return FrameBinding.inflate(inflater)
    }
}
