package payout

import androidx.fragment.app.Fragment

/**
 * The payout screen. Its view model comes from app.buy.ViewModelFactory, which reads the fragment's component
 * context and arguments.
 */
class PayoutFragment : Fragment()
