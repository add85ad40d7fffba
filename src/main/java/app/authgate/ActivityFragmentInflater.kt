/*
 * Singleton function object that inflates an ActivityFragmentBinding from a LayoutInflater, usable
 * wherever a (LayoutInflater) -> binding function is expected.
 */
package app.authgate

import android.view.LayoutInflater
import com.jalronex.application.databinding.ActivityFragmentBinding

object ActivityFragmentInflater : (LayoutInflater) -> ActivityFragmentBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityFragmentBinding.inflate(inflater)
}
