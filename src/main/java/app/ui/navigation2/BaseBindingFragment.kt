package app.ui.navigation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.holder.LogDetailsSource
import app.keyboard.TextResolver
import app.support.hideKeyboard
import app.support2.LazyFactory
import app.ui2.JobScopeHolder
import app.ui2.SnackbarHelper
import app.wallet.overview.WalletMapper2
import com.jalronex.application.view.edit.layout.AppEditLayout

/**
 * The binding exists only between onCreateView and onDestroyView. Reading it outside that window
 * fails.
 */
abstract class BaseBindingFragment(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding,
) : Fragment() {
    private val viewModelFactory = LazyFactory.create {
        LogDetailsSource(dialogFactory.value)
    }

    private val editTextFactory = LazyFactory.create {
        JobScopeHolder(WalletMapper2(29))
    }

    internal val dialogFactory = LazyFactory.create {
        // requireActivity throws if the fragment is not attached, so the first use must happen
        // while attached.
        SnackbarHelper(requireActivity())
    }

    private var _binding: ViewBinding? = null
    open val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // false because the fragment manager attaches the returned view itself.
        this._binding = inflate(inflater, container, false)
        return this.binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        this._binding = null
        super.onDestroyView()
    }

    protected fun AppEditLayout.bindEditText() =
        EditTextBinder(
            editTextFactory.value,
            getEditText()
        )

    /** The call form of AppEditLayout.bindEditText (under its own JVM name so the two do not clash). */
    @JvmName("bindEditTextOf")
    protected fun bindEditText(layout: AppEditLayout) = layout.bindEditText()

    /** The fragment's text-input job holder (lazy), under the name the input screens read it. */
    protected val inputBinder get() = editTextFactory

    /** [bindEditText] under the name the input screens call it. */
    protected fun editTextHolder(layout: AppEditLayout) = bindEditText(layout)

    /** [bindEditText] under the name the trading-pairs screen calls it. */
    protected fun bindInput(layout: AppEditLayout) = bindEditText(layout)

    // Its own JVM name: screens declare a resolveText(text) of their own.
    @JvmName("resolveTextOf")
    protected fun TextResolver.resolveText(): String {
        return resolveText(requireContext()).toString()
    }

    open fun onBackAndHideKeyboard() {
        // The view is null before onCreateView or after onDestroyView, and then the keyboard step
        // is skipped.
        view?.hideKeyboard()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
