/*
 * Holds FragmentSwapBinding's inflate function as a value with the usual inflater, parent and
 * attach-flag signature.
 */
package app.exchange3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentSwapBinding

object SwapBindingInflater {

    val BINDING_INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSwapBinding = FragmentSwapBinding::inflate
}
