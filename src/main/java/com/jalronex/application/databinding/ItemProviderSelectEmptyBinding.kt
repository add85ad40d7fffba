package com.jalronex.application.databinding

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/** The provider choice's row shown when no provider is offered (EmptyItemBindingInflater builds it). */
class ItemProviderSelectEmptyBinding(val rootView: LinearLayoutCompat) : ViewBinding {

    override fun getRoot(): View = rootView
}
