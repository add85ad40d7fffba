/*
 * Shows a Compose success screen built from createSuccessData and closes the activity when OK is
 * pressed. On first creation only, it reads the type, wallet_uuid and transaction_uuid extras and
 * replaces the router's stack with a single ExchangeSuccess or WithdrawalSuccess state. A missing
 * id ends in error with the key's name. A missing or wrong-typed type extra fails at its cast.
 */
package com.jalronex.application.ui.main.sellcrypto.success

import app.ui.fragments.ComposeInflater
import com.arkivanov.decompose.router.stack.StackNavigation
import android.os.Bundle
import app.ui.fragments.BaseBindingActivity
import app.databinding.ComposeScreenBinding
import app.ui.initialstate.ExchangeSuccess
import app.ui.initialstate.InitialState
import sellsuccess.SellSuccessScreen
import app.ui.initialstate.WithdrawalSuccess
import sellsuccess.createSuccessData

class SellSuccessActivity : BaseBindingActivity<ComposeScreenBinding>(ComposeInflater.INSTANCE) {
    val router = StackNavigation<InitialState>()
    /**
     * Computed once, on first access during onCreate, because it needs the activity itself.
     */
    val successData by lazy { createSuccessData(this) }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = successData
        binding.composeView.setContent {
            SellSuccessScreen(
                successData,
                onOkClick = { this@SellSuccessActivity.finish() },
            )
        }

        // Skipped on restore, so a recreated activity does not navigate again.
        if (savedInstanceState == null) {
            val type =
                intent.getSerializableExtra("type") as TransactionType
            val walletUuid = intent.getStringExtra("wallet_uuid")
                ?: error("walletUuid")
            val transactionUuid = intent.getStringExtra("transaction_uuid")
                ?: error("transactionUuid")
            when (type) {
                TransactionType.Exchange -> {
                    val screens = arrayOf<InitialState>(
                        ExchangeSuccess(
                            walletUuid = walletUuid,
                            transactionUuid = transactionUuid
                        )
                    )
                    // The transformer ignores the current stack and returns just this one state;
                    // the completion callback does nothing.
                    router.navigate({ screens.toList() }, { _, _ -> })
                }

                TransactionType.Withdrawal -> {
                    val screens = arrayOf<InitialState>(
                        WithdrawalSuccess(
                            walletUuid = walletUuid,
                            transactionUuid = transactionUuid
                        )
                    )
                    router.navigate({ screens.toList() }, { _, _ -> })
                }
            }
        }
    }

    enum class TransactionType {
        Exchange,
        Withdrawal,
    }
}
