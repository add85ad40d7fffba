package app.currency.popup

import androidx.recyclerview.widget.RecyclerView
import app.coroutine2.ListPopup
import app.databinding.PopupListBinding

/** The currency picker's popup: the list popup. */
typealias CurrencyPopupWindow = ListPopup

/** The popup's list under the name the swap screen uses. */
val PopupListBinding.recyclerView: RecyclerView get() = list
