/*
 * Function object that inflates the activity fragment binding, usable wherever a
 * LayoutInflater-to-binding function is expected.
 */
package app.email

import android.view.LayoutInflater
import com.jalronex.application.databinding.ActivityFragmentBinding

object ActivityFragmentBindingInflater : (LayoutInflater) -> ActivityFragmentBinding {
    override fun invoke(inflater: LayoutInflater): ActivityFragmentBinding {
        return ActivityFragmentBinding.inflate(inflater)
    }
}
