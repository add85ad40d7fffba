/*
 * Reads the two currencies, the amount and an IBAN id from the intent and passes them to a
 * SellReviewFragment added under the tag "SellCryptoFragment". The toolbar and title are hidden
 * and cleared, so the fragment fills the screen. On recreation the fragment manager already holds
 * the tagged fragment, so it is shown instead of a second one being added. handleState ignores
 * every effect.
 */
package com.jalronex.application.ui.main.revieworder

import effects.UiEvent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.ui.fragments.NavigationActivity
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency
import app.databinding.ToolbarBinding
import app.order.SellReviewHost as ActivityScreenProvider
import app.order.SellReviewFragment
import exchange.review.ReviewOrderViewModel
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.viewmodel5.BaseViewModel
import com.jalronex.application.view.toolbar.AppToolbar

class ReviewOrderActivity : NavigationActivity(
    ToolbarBinding::inflate
), ActivityScreenProvider {
    private val viewModel: ReviewOrderViewModel by viewModels { ReviewOrderViewModel.Factory }

    override fun getViewModel(): BaseViewModel = viewModel

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast yields null when the extra is missing or of another type; that null only
        // fails later, at the !! when a new fragment is built.
        val currencyFrom = intent.getSerializableExtra("CURRENCY_FROM") as? Currency
        val currencyTo = intent.getSerializableExtra("CURRENCY_TO") as? Currency
        // A missing amount becomes 0.0, not an error.
        val amount = intent.getDoubleExtra("INTENT_AMOUNT", 0.0)
        val ibanUuid = intent.getStringExtra("IBAN_UUID")

        // Back on the toolbar finishes the activity, although the toolbar is hidden just below.
        binding.toolbar.setOnBackClickListener { finish() }
        binding.titleText.apply {
            text = ""
            isVisible = false
        }
        binding.toolbar.apply {
            isVisible = false
            setDividerVisibility(false)
            setTitleText("")
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Looking the fragment up by tag keeps a recreated activity from stacking a duplicate over
        // the restored one.
        val reviewOrderFragment = fragmentManager.findFragmentByTag("SellCryptoFragment")
        if (reviewOrderFragment != null) {
            transaction.show(reviewOrderFragment)
        } else {
            val sellReviewFragment = SellReviewFragment()
            // The argument keys are lowercase and differ from the intent's extra keys; ibanUuid
            // may be null.
            sellReviewFragment.arguments = bundleOf(
                "intent_amount" to amount,
                "currency_from" to currencyFrom!!,
                "currency_to" to currencyTo!!,
                "iban_uuid" to ibanUuid,
            )
            transaction.add(R.id.ordersRoot, sellReviewFragment, "SellCryptoFragment")
        }
        transaction.commit()
    }

    override fun handleState(effect: UiEvent) {
        // This screen has no effects to handle.
    }
}

// NavigationActivity holds its binding as a plain ViewBinding; these read this screen's views.
private val ViewBinding.toolbar: AppToolbar
    get() = (this as ToolbarBinding).toolbar

private val ViewBinding.titleText: AppCompatTextView
    get() = (this as ToolbarBinding).title
