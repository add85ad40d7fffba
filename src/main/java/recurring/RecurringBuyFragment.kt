package recurring

import androidx.fragment.app.Fragment

/**
 * The buy flow's recurring-buy screen. Its view model comes from app.buy.ViewModelFactory, which reads the fragment's component
 * context and arguments.
 */
class RecurringBuyFragment : Fragment()
