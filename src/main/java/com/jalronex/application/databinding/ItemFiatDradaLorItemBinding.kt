package com.jalronex.application.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/**
 * A withdrawal bank account's row (item_fiat_withdrawal_accounts_item, dradalor.AccountItemInflater
 * builds it): the IBAN, its check icon, the date and the remove button.
 */
class ItemFiatDradaLorItemBinding(
    val rootView: LinearLayoutCompat,
    val title: AppCompatTextView,
    val icon: AppCompatImageView,
    val subtitle: AppCompatTextView,
    val remove: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): LinearLayoutCompat = rootView
}
