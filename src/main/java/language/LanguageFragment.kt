package language

import androidx.fragment.app.Fragment

/**
 * The buy flow's language (amount format) screen. Its view model comes from app.buy.ViewModelFactory, which reads the fragment's component
 * context and arguments.
 */
class LanguageFragment : Fragment()
