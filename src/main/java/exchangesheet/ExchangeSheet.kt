package exchangesheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The exchange sheet the buy review shows over the exchange screen. */
class ExchangeSheet : BottomSheetDialogFragment()
