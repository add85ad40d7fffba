package iban

import androidx.fragment.app.Fragment

/**
 * The IBAN screen of a payout. Its view model comes from app.buy.ViewModelFactory, which reads the fragment's component
 * context and arguments.
 */
class IbanFragment : Fragment()
