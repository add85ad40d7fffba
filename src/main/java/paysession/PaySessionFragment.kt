package paysession

import androidx.fragment.app.Fragment

/**
 * The pay-session screen. Its view model comes from app.buy.ViewModelFactory, which reads the fragment's component
 * context and arguments.
 */
class PaySessionFragment : Fragment()
