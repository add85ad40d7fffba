package details

import androidx.fragment.app.Fragment

/**
 * The payout details screen. Its view model comes from app.buy.ViewModelFactory, which reads the fragment's component
 * context and arguments.
 */
class DetailsFragment : Fragment()
