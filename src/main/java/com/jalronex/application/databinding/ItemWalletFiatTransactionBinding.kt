package com.jalronex.application.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * One transaction row of the fiat wallet (WalletFiatTransactionInflater builds it): the icon in its
 * tinted container, the amounts, the date and the divider above the row.
 */
class ItemWalletFiatTransactionBinding(
    val rootView: ConstraintLayout,
    val container: LinearLayoutCompat,
    val amountFiat: AppCompatTextView,
    val amount: AppCompatTextView,
    val date: AppCompatTextView,
    val icon: AppCompatImageView,
    val topDivider: AppCompatImageView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
