package com.jalronex.application.databinding

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/** The add-account row of the withdrawal bank accounts (item_fiat_withdrawal_accounts_add_new, dradalor.AddNewAccountInflater). */
class ItemFiatDradaLorAddNewBinding(val rootView: LinearLayoutCompat) : ViewBinding {

    override fun getRoot(): LinearLayoutCompat = rootView
}
