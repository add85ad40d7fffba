/*
 * Groups the main screen's root, its two Compose views and its toolbar as constructor values.
 * Nothing here inflates or looks them up, so the caller passes views it has already found.
 */
package com.jalronex.application.databinding

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.jalronex.application.view.toolbar.AppToolbar

/** The main screen's layout (app.convert.ActivityMainBindingInflater builds it). */
class ActivityMainBinding(
    val rootView: ConstraintLayout,
    val bottomCompose: ComposeView,
    val topCompose: ComposeView,
    val toolbar: AppToolbar,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
