package intro

import androidx.fragment.app.Fragment

/**
 * The buy flow's intro screen. Its view model comes from app.buy.ViewModelFactory, which reads the fragment's component
 * context and arguments.
 */
class IntroFragment : Fragment()
