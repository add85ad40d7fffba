package com.jalronex.application.ui.main.buycrypto.payment

import actions.ActionDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/** The payment options screen: the top entry of [dispatcher]'s stack. */
@Composable
fun PaymentOptionsScreen(dispatcher: ActionDispatcher) {
    val stack by dispatcher.childStack.subscribeAsState()
    stack.active.instance.render()
}
