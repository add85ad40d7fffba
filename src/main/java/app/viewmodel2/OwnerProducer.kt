package app.viewmodel2

import androidx.fragment.app.Fragment

/**
 * The owner producer of a fragment's view model lazy (kind 4: the fragment itself owns the view
 * model).
 */
class OwnerProducer(
    private val kind: Int,
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
