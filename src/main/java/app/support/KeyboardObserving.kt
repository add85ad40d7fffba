package app.support

import android.view.View
import app.core4.RiskManager
import app.ui.navigation2.BaseScreenFragment

/**
 * The call form observeKeyboard(fragment, views) { } of the screens: the same keyboard observer
 * as fragment.observeKeyboard(views) { }.
 */
fun observeKeyboard(fragment: BaseScreenFragment, views: Array<View>, onStateChanged: (Boolean) -> Unit): RiskManager =
    fragment.observeKeyboard(views, onStateChanged)

/**
 * The call form addFragmentToParent(host, fragment) of the screens: [fragment] takes [host]'s place in the
 * container that holds it (an activity's fragment container), Back returning to [host].
 */
fun addFragmentToParent(host: androidx.fragment.app.Fragment, fragment: BaseScreenFragment) {
    host.parentFragmentManager.beginTransaction()
        .replace(host.id, fragment)
        .addToBackStack(fragment::class.simpleName)
        .commit()
}
