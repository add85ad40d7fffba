/*
 * Supplies a function object that inflates ActivityFragmentBinding from a given LayoutInflater
 * when invoked.
 */
package app.settings2

import android.view.LayoutInflater
import com.jalronex.application.databinding.ActivityFragmentBinding

object ActivityFragmentBindingInflater : (LayoutInflater) -> ActivityFragmentBinding {

    override fun invoke(inflater: LayoutInflater): ActivityFragmentBinding {
        return ActivityFragmentBinding.inflate(inflater)
    }
}
