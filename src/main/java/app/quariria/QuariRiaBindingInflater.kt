/*
 * Function reference to the generated binding's inflate, handed to the base fragment as its
 * inflater.
 */
package app.quariria

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalronex.application.databinding.FragmentQuariRiaBinding

internal val QuariRiaBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuariRiaBinding =
    FragmentQuariRiaBinding::inflate
