/*
 * Inflates the period card layout into its binding, looking up each required child view in a fixed
 * order. The layout is always inflated unattached and added to the parent by hand only when asked.
 * Before each lookup the code records the id it is about to look for. When a view is missing, the
 * error therefore names the first id that was not found, and the later lookups are skipped.
 */
package app.wallet.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemWalletCardPeriodsBinding
import support.findChildViewById

internal object WalletCardPeriodsInflater {
    /**
     * Exposes inflate as a function value so it can be passed as a binding factory, as
     * PeriodSelectorDelegate does.
     */
    @JvmField
    @Suppress("SpellCheckingInspection")
    val walletCardPeriods = ::inflate
    
    @SuppressLint("NonConstantResourceId")
    @JvmStatic
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemWalletCardPeriodsBinding {
        val root = inflater.inflate(R.layout.item_wallet_card_periods, parent, false)
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or the non-null assertion
            // throws.
            parent!!.addView(root)
        }
        
        // Id of the view being looked up, reported if it is missing
        var missingViewId = R.id.ivExpand
        val ivExpand = findChildViewById(root, R.id.ivExpand) as AppCompatImageView?
        if (ivExpand != null) {
            missingViewId = R.id.clMain
            val clMain = findChildViewById(root, R.id.clMain) as LinearLayoutCompat?
            if (clMain != null) {
                missingViewId = R.id.tvPeriod
                val tvPeriod = findChildViewById(root, R.id.tvPeriod) as AppCompatTextView?
                if (tvPeriod != null) {
                    missingViewId = R.id.tvPeriods
                    // Only required to be present; the binding does not keep it
                    val tvPeriods = findChildViewById(root, R.id.tvPeriods) as AppCompatTextView?
                    if (tvPeriods != null) {
                        missingViewId = R.id.tvTitle
                        val tvTitle = findChildViewById(root, R.id.tvTitle) as AppCompatTextView?
                        if (tvTitle != null) {
                            // The root is cast to ConstraintLayout, so the layout's root view must
                            // be of that type.
                            return ItemWalletCardPeriodsBinding(
                                root as ConstraintLayout,
                                ivExpand,
                                clMain,
                                tvPeriod,
                                tvTitle,
                            )
                        }
                    }
                }
            }
        }
        val missingId = run {
            // Turns the numeric id into its resource name so the exception message is readable.
            root.resources.getResourceName(missingViewId)
        }
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
