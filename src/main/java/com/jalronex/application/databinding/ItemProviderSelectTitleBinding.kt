package com.jalronex.application.databinding

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/** The provider choice's title row (TitleItemBindingInflater builds it). */
class ItemProviderSelectTitleBinding(val rootView: LinearLayoutCompat) : ViewBinding {

    override fun getRoot(): View = rootView
}
