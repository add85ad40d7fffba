/*
 * Builds the swap review bottom sheet's view binding by hand. It inflates the layout, optionally
 * attaches it to the given parent, then looks up each required child view in a fixed order. The
 * first missing view ends the search and raises an exception that names that view's resource. Only
 * when all nineteen lookups succeed does it return a binding holding the root and eight of the
 * views. SwapReviewOrderBottomSheet hands this object to its base fragment as the inflater.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.BottomSheetSwapRreviewBinding
import com.jalronex.application.R

/**
 * As a function object it can be passed wherever a (LayoutInflater, ViewGroup?, Boolean) ->
 * binding factory is expected. Being an object, it keeps no state of its own, and one shared
 * instance serves every sheet.
 */
object SwapReviewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetSwapRreviewBinding {
    /**
     * The Boolean says whether to attach the inflated root to viewGroup, and when it is true
     * viewGroup must not be null. The method either returns a fully populated binding or throws;
     * it never returns a partial one.
     */
    override fun invoke(
        inflater: LayoutInflater, viewGroup: ViewGroup?, boolean: Boolean
    ): BottomSheetSwapRreviewBinding {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and the ConstraintLayout cast at the end depends on that. Attaching, when requested, is
        // done separately just below.
        val v = inflater.inflate(R.layout.bottom_sheet_swap_rreview, viewGroup, false)
        if (boolean) {
            // The !! throws NullPointerException when attachment is requested without a parent.
            // Attachment happens before any lookup, so if a view turns out to be missing, the
            // exception is thrown with v already added to viewGroup.
            viewGroup!!.addView(v)
        }
        // id always holds the resource of the lookup being tried, so when a check fails it still
        // names the missing view for the message at the end. For example, if coinImageView is
        // absent, id was set to R.id.coinImageView just before its lookup, and the message reports
        // that name.
        var id = R.id.amountFromText
        // Each lookup is typed as nullable and checked at once. A null skips every nested block
        // and falls straight through to the throw.
        val amountFromText = v.findViewById<androidx.appcompat.widget.AppCompatTextView?>(id)
        if (amountFromText != null) {
            id = R.id.amountToText
            val amountToText = v.findViewById<androidx.appcompat.widget.AppCompatTextView?>(id)
            if (amountToText != null) {
                id = R.id.closeImageView
                val closeImageView = v.findViewById<com.jalronex.core_ui.bottomsheet.BottomSheetCloseButton?>(id)
                if (closeImageView != null) {
                    id = R.id.coinImageView
                    val coinImageView = v.findViewById<com.jalronex.application.view.image.CoinImageView?>(id)
                    if (coinImageView != null) {
                        id = R.id.confirmButtonView
                        // confirmButtonView is one of the views kept in the binding, because the
                        // sheet attaches its confirm click handler to it.
                        val confirmButtonView =
                            v.findViewById<com.jalronex.application.view.button.AppButton?>(id)
                        if (confirmButtonView != null) {
                            id = R.id.coursesDivImage
                            val coursesDivImage =
                                v.findViewById<androidx.appcompat.widget.AppCompatImageView?>(id)
                            if (coursesDivImage != null) {
                                id = R.id.coursesTopImage
                                val coursesTopImage =
                                    v.findViewById<androidx.appcompat.widget.AppCompatImageView?>(id)
                                if (coursesTopImage != null) {
                                    // feeValueText and feesValueText are separate ids. Both must
                                    // exist, but only feesValueText reaches the binding, where the
                                    // sheet writes the fee percent.
                                    id = R.id.feeValueText
                                    val feeValueText =
                                        v.findViewById<androidx.appcompat.widget.AppCompatTextView?>(id)
                                    if (feeValueText != null) {
                                        id = R.id.feesKeyText
                                        val feesKeyText =
                                            v.findViewById<androidx.appcompat.widget.AppCompatTextView?>(
                                                id
                                            )
                                        if (feesKeyText != null) {
                                            id = R.id.feesValueText
                                            val feesValueText =
                                                v.findViewById<androidx.appcompat.widget.AppCompatTextView?>(
                                                    id
                                                )
                                            if (feesValueText != null) {
                                                // handleView and the other views that are not stored
                                                // are only checked for presence. A layout without
                                                // any one of them still fails inflation.
                                                id = R.id.handleView
                                                val handleView =
                                                    v.findViewById<com.jalronex.core_ui.bottomsheet.BottomSheetHandleView?>(
                                                        id
                                                    )
                                                if (handleView != null) {
                                                    id = R.id.infoKeyImageView
                                                    val infoKeyImageView =
                                                        v.findViewById<androidx.appcompat.widget.AppCompatImageView?>(
                                                            id
                                                        )
                                                    if (infoKeyImageView != null) {
                                                        id = R.id.infoMainStatsDiv
                                                        // infoMainStatsDiv is the only plain container among
                                                        // the lookups, and it must be a LinearLayout.
                                                        val infoMainStatsDiv =
                                                            v.findViewById<android.widget.LinearLayout?>(
                                                                id
                                                            )
                                                        if (infoMainStatsDiv != null) {
                                                            id = R.id.infoStatusKeyText
                                                            val infoStatusKeyText =
                                                                v.findViewById<androidx.appcompat.widget.AppCompatTextView?>(
                                                                    id
                                                                )
                                                            if (infoStatusKeyText != null) {
                                                                id = R.id.pairValueText
                                                                val pairValueText =
                                                                    v.findViewById<androidx.appcompat.widget.AppCompatTextView?>(
                                                                        id
                                                                    )
                                                                if (pairValueText != null) {
                                                                    id = R.id.stylesText
                                                                    val stylesText =
                                                                        v.findViewById<androidx.appcompat.widget.AppCompatTextView?>(
                                                                            id
                                                                        )
                                                                    if (stylesText != null) {
                                                                        // stylesTextUsd and stylesText are distinct ids.
                                                                        // Only stylesText is kept; it receives the source
                                                                        // currency code.
                                                                        id = R.id.stylesTextUsd
                                                                        val stylesTextUsd =
                                                                            v.findViewById<androidx.appcompat.widget.AppCompatTextView?>(
                                                                                id
                                                                            )
                                                                        if (stylesTextUsd != null) {
                                                                            id = R.id.usdValueText
                                                                            val usdValueText =
                                                                                v.findViewById<androidx.appcompat.widget.AppCompatTextView?>(
                                                                                    id
                                                                                )
                                                                            if (usdValueText != null) {
                                                                                id = R.id.titleText
                                                                                val titleText =
                                                                                    v.findViewById<androidx.appcompat.widget.AppCompatTextView?>(
                                                                                        id
                                                                                    )
                                                                                // titleText is the last check, so entering this
                                                                                // block means all nineteen lookups found their
                                                                                // views.
                                                                                if (titleText != null) {
                                                                                    // The root cast throws ClassCastException if the
                                                                                    // layout's root is not a ConstraintLayout. Arguments
                                                                                    // are positional and must follow the binding
                                                                                    // constructor's parameter order. Several share the
                                                                                    // AppCompatTextView type, so two swapped arguments
                                                                                    // would still compile.
                                                                                    return BottomSheetSwapRreviewBinding(
                                                                                        (v as androidx.constraintlayout.widget.ConstraintLayout),
                                                                                        amountToText,
                                                                                        closeImageView,
                                                                                        coinImageView,
                                                                                        confirmButtonView,
                                                                                        feesValueText,
                                                                                        pairValueText,
                                                                                        stylesText,
                                                                                        usdValueText,
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName expands id into its full name, of
        // the form package:id/feesKeyText when feesKeyText is the missing view.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                v.resources.getResourceName(id)
            )
        )
    }
}
