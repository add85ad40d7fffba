/*
 * Binds one transaction row of a day group: the companion's inflate creates the row detached,
 * optionally adds it to parent, looks up six required children through a local helper and passes
 * them with the root to the constructor. A lookup that finds nothing throws NullPointerException
 * naming the absent id.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import com.jalronex.application.R

/**
 * One transaction row inside a day's group: its icon, type, time, status and the amounts.
 */
class ItemWalletCardTransactionGroupItemBinding(
    val rootView: LinearLayoutCompat,
    val icon: AppCompatImageView,
    val typeText: AppCompatTextView,
    val timeText: AppCompatTextView,
    val statusText: AppCompatTextView,
    val amountFiatText: AppCompatTextView,
    val amountText: AppCompatTextView,
) : ViewBinding {

    /**
     * Declared with the narrower LinearLayoutCompat type, which Kotlin allows as an override of
     * ViewBinding's View-returning getRoot, so callers get the row type without a cast.
     */
    override fun getRoot(): LinearLayoutCompat = rootView

    companion object {
        /** Inflates the row detached, attaches it when asked, and binds its required views. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemWalletCardTransactionGroupItemBinding {
            val root = inflater.inflate(R.layout.item_wallet_card_transaction_group_item, parent, false)
            // With attachToParent true and a null parent, the !! throws NullPointerException
            // before any lookup runs.
            if (attachToParent) parent!!.addView(root)
            // T is inferred from the constructor parameter each call feeds, so one helper serves
            // both image and text views; a found view of another class would fail at that point
            // with ClassCastException.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
            // Kotlin evaluates these arguments left to right, so icon is looked up first and the
            // first absent view in this order is the one reported.
            return ItemWalletCardTransactionGroupItemBinding(
                root as LinearLayoutCompat, find(R.id.icon), find(R.id.typeText), find(R.id.timeText),
                find(R.id.statusText), find(R.id.amountFiatText), find(R.id.amountText),
            )
        }
    }
}
