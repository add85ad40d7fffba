package confirm

import androidx.fragment.app.Fragment

/**
 * The buy confirmation screen. Its view model comes from app.buy.ViewModelFactory, which reads the fragment's component
 * context and arguments.
 */
class ConfirmFragment : Fragment()
