package com.jalronex.application.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView

/**
 * One provider row of the provider choice (ProviderItemBindingInflater builds it): the provider's
 * logo, name, label and processing time, its payment method images, and the amounts sold and
 * received with their currencies' icons.
 */
class ItemProviderSelectProviderBinding(
    val rootView: LinearLayoutCompat,
    val imgArrow: AppCompatImageView,
    val layoutRight: LinearLayoutCompat,
    val tvLabel: AppCompatTextView,
    val imgLogo: ShapeableImageView,
    val tvProcessingTime: AppCompatTextView,
    val layoutMethodImages: LinearLayoutCompat,
    val tvName: AppCompatTextView,
    val tvSellAmountName: AppCompatTextView,
    val imgSellAmountCurrency: AppCompatImageView,
    val tvSellAmount: AppCompatTextView,
    val tvReceiveAmountName: AppCompatTextView,
    val imgReceiveAmountCurrency: AppCompatImageView,
    val tvReceiveAmount: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
