/*
 * Screen base whose binding comes from ComposeInflater. After the parent onCreate has inflated the
 * binding, it fills the ComposeView with a composable built from BankAccountsLambda over this
 * screen.
 */
package app.ui.fragments

import android.os.Bundle
import app.sellbankaccounts.BankAccountsLambda
import app.ui.theme.ComposableContent
import app.databinding.ComposeScreenBinding
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composable

abstract class ComposeFragment : NavigationActivity(ComposeInflater.INSTANCE), ComposableContent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = (binding as ComposeScreenBinding).composeView
        composeView.setContent(composableLambdaInstance(-1065677049, true, BankAccountsLambda(14, this)) as @Composable () -> Unit)
    }
}
