/*
 * Converts fiat wallet data between network, repository (Rp) and database shapes, plus the IBAN
 * creation, withdrawal IBAN and withdrawal limit responses. The database keeps bank details as
 * five nullable columns, the state as its enum name and the provider as an integer. The repository
 * model groups the bank details in one IbanData and uses enums for state and provider. The private
 * overloads map the nested network bank data and the network state, and the public network maps
 * call them.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.wallet.CreateIbanData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawLimitsData
import com.jalronex.domain.entities.data.wallet.IbanData
import com.jalronex.domain.entities.data.wallet.IbanState
import com.jalronex.domain.entities.data.wallet.RpFiatWalletData
import com.jalronex.domain.entities.database.wallet.DbFiatWalletData
import com.jalronex.domain.entities.network.wallet.FiatProviderName
import com.jalronex.domain.entities.network.wallet.NwCreateIbanResponse
import com.jalronex.domain.entities.network.wallet.NwFiatWalletData
import com.jalronex.domain.entities.network.wallet.NwFiatWithdrawIbanData
import com.jalronex.domain.entities.network.wallet.NwFiatWithdrawLimitsData
import com.jalronex.domain.entities.network.wallet.NwIbanState

class FiatWalletMapper {

    /**
     * The local copies let the null checks below work as smart casts, so the IbanData constructor
     * receives non-null values.
     */
    fun map(fiatWallet: DbFiatWalletData): RpFiatWalletData {
        val iban = fiatWallet.iban
        val holderName = fiatWallet.holderName
        val holderAddress = fiatWallet.holderAddress
        val bankName = fiatWallet.bankName
        val bankBic = fiatWallet.bankBic
        // IbanData is built only when all five bank fields are present; if even one is null, data
        // is null and the other four are dropped.
        val data = if (
            iban != null
            && holderName != null
            && holderAddress != null
            && bankName != null
            && bankBic != null
        ) {
            IbanData(
                iban = iban,
                holderName = holderName,
                holderAddress = holderAddress,
                bankName = bankName,
                bankBic = bankBic
            )
        } else {
            null
        }

        // The stored state must equal an IbanState constant name, or valueOf throws
        // IllegalArgumentException.
        return RpFiatWalletData(
            uuid = fiatWallet.uuid,
            balance = fiatWallet.balance,
            currencyCode = fiatWallet.currencyCode,
            state = IbanState.valueOf(fiatWallet.state),
            data = data,
            provider = when (fiatWallet.provider) {
                // Codes 1 and 2 are the only known providers. Any other integer reads back as
                // null, including the 0 that the reverse map writes for a null provider.
                1 -> FiatProviderName.Depasify
                2 -> FiatProviderName.EqualsMoney
                else -> null
            }
        )
    }

    /**
     * A null data writes null to all five bank columns. Those rows then read back with null data
     * again.
     */
    fun map(fiatWallet: RpFiatWalletData): DbFiatWalletData = DbFiatWalletData(
        uuid = fiatWallet.uuid,
        balance = fiatWallet.balance,
        currencyCode = fiatWallet.currencyCode,
        state = fiatWallet.state.name,
        iban = fiatWallet.data?.iban,
        holderName = fiatWallet.data?.holderName,
        holderAddress = fiatWallet.data?.holderAddress,
        bankName = fiatWallet.data?.bankName,
        bankBic = fiatWallet.data?.bankBic,
        provider = when (fiatWallet.provider) {
            // This when has no else branch, so it must list every FiatProviderName value; a new
            // provider needs a code here and in the reverse map.
            null -> 0
            FiatProviderName.Depasify -> 1
            FiatProviderName.EqualsMoney -> 2
        }
    )

    /**
     * The provider is passed through unchanged, and a null data stays null. The state and any bank
     * data go through the private overloads below.
     */
    fun map(fiatWallet: NwFiatWalletData): RpFiatWalletData {
        return RpFiatWalletData(
            uuid = fiatWallet.uuid,
            balance = fiatWallet.balance,
            currencyCode = fiatWallet.currencyCode,
            state = map(fiatWallet.state),
            data = fiatWallet.data?.let { map(it) },
            provider = fiatWallet.provider
        )
    }

    /**
     * The response uuid becomes the wallet uuid of the creation result.
     */
    fun map(createIbanData: NwCreateIbanResponse): CreateIbanData {
        return CreateIbanData(
            fiatWalletUuid = createIbanData.uuid,
            state = map(createIbanData.state)
        )
    }

    /**
     * Copies every field unchanged, with no conversion of the dates.
     */
    fun map(withdrawIbanData: NwFiatWithdrawIbanData): FiatWithdrawIbanData {
        return FiatWithdrawIbanData(
            uuid = withdrawIbanData.uuid,
            iban = withdrawIbanData.iban,
            lastUsingAt = withdrawIbanData.lastUsingAt,
            createdAt = withdrawIbanData.createdAt,
            default = withdrawIbanData.default
        )
    }

    /**
     * Copies the minimum, maximum, remaining daily amount and fee unchanged.
     */
    fun map(data: NwFiatWithdrawLimitsData) = FiatWithdrawLimitsData(
        minAmount = data.minAmount,
        maxAmount = data.maxAmount,
        dailyRemainingAmount = data.dailyRemainingAmount,
        fee = data.fee,
    )

    /**
     * Unlike the database path, there is no check on the bank fields here; all five are copied as
     * the network gives them.
     */
    private fun map(data: NwFiatWalletData.Data): IbanData {
        return IbanData(
            iban = data.iban,
            holderName = data.holderName,
            holderAddress = data.holderAddress,
            bankName = data.bankName,
            bankBic = data.bankBic
        )
    }

    /**
     * This when has no else branch, so a new NwIbanState constant will not compile until it is
     * mapped here.
     */
    private fun map(state: NwIbanState): IbanState {
        return when (state) {
            NwIbanState.ACTIVE -> IbanState.ACTIVE
            NwIbanState.INITIAL -> IbanState.INITIAL
            NwIbanState.FAILED -> IbanState.FAILED
        }
    }
}
