package summary

import androidx.fragment.app.Fragment

/**
 * The recurring-buy summary screen. Its view model comes from app.buy.ViewModelFactory, which reads the fragment's component
 * context and arguments.
 */
class SummaryFragment : Fragment()
