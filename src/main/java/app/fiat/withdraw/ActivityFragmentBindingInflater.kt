/*
 * Exposes ActivityFragmentBinding.inflate as a singleton function object, so it can be passed
 * wherever a LayoutInflater-to-binding function is expected.
 */
package app.fiat.withdraw

import android.view.LayoutInflater
import com.jalronex.application.databinding.ActivityFragmentBinding

object ActivityFragmentBindingInflater : (LayoutInflater) -> ActivityFragmentBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityFragmentBinding {
        return ActivityFragmentBinding.inflate(layoutInflater)
    }
}
