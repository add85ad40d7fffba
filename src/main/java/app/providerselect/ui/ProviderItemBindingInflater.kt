/*
 * Inflates the provider row layout and builds its view binding, finding each of the thirteen child
 * views by id before calling the binding's constructor. The lookups form a nested chain in which
 * each view is searched for only after every earlier one has been found. When a lookup fails, its
 * id is stored in missingId, and control drops out of the nesting to a single throw. Only when all
 * thirteen are found does the method return, straight from the innermost branch.
 */
package app.providerselect.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.imageview.ShapeableImageView
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemProviderSelectProviderBinding
import androidx.viewbinding.ViewBindings as ViewUtils

/**
 * Implements the three-argument function type, so the object itself serves as the inflate function
 * that the list's adapters call.
 */
object ProviderItemBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemProviderSelectProviderBinding {
    /** The adapters' name for this inflater. */
    val inflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProviderSelectProviderBinding get() = this

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        z: Boolean
    ): ItemProviderSelectProviderBinding {
        // attachToRoot is false so inflate hands back the row root, not the parent, which the
        // lookups and the root cast below depend on.
        val view = layoutInflater.inflate(
            R.layout.item_provider_select_provider,
            viewGroup,
            false
        )
        if (z) {
            // Attaching happens before any lookup, so a row missing one of its views is already
            // added to the parent when the exception is thrown. A null parent with z true fails
            // here.
            viewGroup!!.addView(view)
        }
        // Declared without a value; every else branch and the fall-through after the innermost
        // check assign it exactly once, which Kotlin's definite-assignment rule requires before
        // the throw can read it.
        val missingId: Int
        // findChildViewById searches the row's descendants for the id. The nullable cast lets a
        // missing view through as null, but a view of a different class throws ClassCastException.
        val imgArrow = ViewUtils.findChildViewById(view, R.id.img_arrow) as AppCompatImageView?
        if (imgArrow != null) {
            val layoutRight = ViewUtils.findChildViewById(view, R.id.layout_right) as LinearLayoutCompat?
            if (layoutRight != null) {
                val tvLabel = ViewUtils.findChildViewById(view, R.id.tv_label) as AppCompatTextView?
                if (tvLabel != null) {
                    val imgLogo = ViewUtils.findChildViewById(view, R.id.img_logo) as ShapeableImageView?
                    if (imgLogo != null) {
                        val tvProcessingTime = ViewUtils.findChildViewById(view, R.id.tv_processing_time) as AppCompatTextView?
                        if (tvProcessingTime != null) {
                            val layoutMethodImages = ViewUtils.findChildViewById(view, R.id.layout_method_images) as LinearLayoutCompat?
                            if (layoutMethodImages != null) {
                                val tvName = ViewUtils.findChildViewById(view, R.id.tv_name) as AppCompatTextView?
                                if (tvName != null) {
                                    val tvSellAmountName = ViewUtils.findChildViewById(view, R.id.tv_sell_amount_name) as AppCompatTextView?
                                    if (tvSellAmountName != null) {
                                        val imgSellAmountCurrency = ViewUtils.findChildViewById(view, R.id.img_sell_amount_currency) as AppCompatImageView?
                                        if (imgSellAmountCurrency != null) {
                                            val tvSellAmount = ViewUtils.findChildViewById(view, R.id.tv_sell_amount) as AppCompatTextView?
                                            if (tvSellAmount != null) {
                                                val tvReceiveAmountName = ViewUtils.findChildViewById(view, R.id.tv_receive_amount_name) as AppCompatTextView?
                                                if (tvReceiveAmountName != null) {
                                                    val imgReceiveAmountCurrency = ViewUtils.findChildViewById(view, R.id.img_receive_amount_currency) as AppCompatImageView?
                                                    if (imgReceiveAmountCurrency != null) {
                                                        val tvReceiveAmount = ViewUtils.findChildViewById(view, R.id.tv_receive_amount) as AppCompatTextView?
                                                        if (tvReceiveAmount != null) {
                                                            // The root must be a LinearLayoutCompat or this cast
                                                            // throws. The children are passed in the same order
                                                            // in which they were looked up.
                                                            return ItemProviderSelectProviderBinding(
                                                                view as LinearLayoutCompat,
                                                                imgArrow,
                                                                layoutRight,
                                                                tvLabel,
                                                                imgLogo,
                                                                tvProcessingTime,
                                                                layoutMethodImages,
                                                                tvName,
                                                                tvSellAmountName,
                                                                imgSellAmountCurrency,
                                                                tvSellAmount,
                                                                tvReceiveAmountName,
                                                                imgReceiveAmountCurrency,
                                                                tvReceiveAmount
                                                            )
                                                        }
                                                        // Reached only when tv_receive_amount alone was
                                                        // absent, since the return above exits whenever it
                                                        // is found.
                                                        missingId = R.id.tv_receive_amount
                                                    } else {
                                                        missingId = R.id.img_receive_amount_currency
                                                    }
                                                } else {
                                                    missingId = R.id.tv_receive_amount_name
                                                }
                                            } else {
                                                missingId = R.id.tv_sell_amount
                                            }
                                        } else {
                                            missingId = R.id.img_sell_amount_currency
                                        }
                                    } else {
                                        missingId = R.id.tv_sell_amount_name
                                    }
                                } else {
                                    missingId = R.id.tv_name
                                }
                            } else {
                                missingId = R.id.layout_method_images
                            }
                        } else {
                            missingId = R.id.tv_processing_time
                        }
                    } else {
                        missingId = R.id.img_logo
                    }
                } else {
                    missingId = R.id.tv_label
                }
            } else {
                missingId = R.id.layout_right
            }
        } else {
            // Worked case: if img_arrow and tv_name are both absent, no other lookup runs after
            // img_arrow fails, so the message names img_arrow only. Only the first missing id in
            // chain order is ever reported.
            missingId = R.id.img_arrow
        }
        // getResourceName gives "package:type/entry", so a missing tv_name reads as
        // "com.jalronex.application:id/tv_name".
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
