/*
 * Maps each exchange payment Type to the drawable and string resources used to show it as a
 * deposit method. Both functions are exhaustive when expressions with no else branch. Adding a
 * constant to Type therefore stops compilation until both functions map it.
 */
package app.payment.resources

import com.jalronex.application.R
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData.Type

/**
 * Card brands and wallets get their own icons, but many regional bank methods share the generic
 * bank drawable.
 */
fun Type.getIconRes(): Int = when (this) {
	Type.VISA -> R.drawable.im_deposit_visa
	Type.MASTERCARD -> R.drawable.im_deposit_mastercard
	Type.MAESTRO -> R.drawable.im_deposit_maestro
	Type.BANK_TRANSFER -> R.drawable.im_deposit_bank
	Type.EASY_BANK_TRANSFER -> R.drawable.im_deposit_bank
	Type.BANK_TRANSFER_TURKEY -> R.drawable.im_deposit_bank
	Type.BANK_TRANSFER_SOUTH_AFRICA -> R.drawable.im_deposit_bank
	Type.BANK_TRANSFER_YELLOW_CARD -> R.drawable.im_deposit_bank
	Type.ACH -> R.drawable.im_deposit_ach
	Type.INTERAC -> R.drawable.im_deposit_interac
	Type.FASTER_PAYMENTS -> R.drawable.im_deposit_bank
	// Wire transfer is the only type mapped to the swift icon.
	Type.WIRE_TRANSFER -> R.drawable.im_deposit_swift
	Type.GOOGLE_PAY -> R.drawable.im_deposit_google_pay
	Type.APPLE_PAY -> R.drawable.im_deposit_apple_pay
	Type.PSE -> R.drawable.im_deposit_bank
	Type.POLI -> R.drawable.im_deposit_poli
	Type.IDEAL -> R.drawable.im_deposit_ideal
	Type.KHIPU -> R.drawable.im_deposit_bank
	Type.THAI_QR -> R.drawable.im_deposit_bank
	Type.PIX -> R.drawable.im_deposit_bank
	Type.REVOLUT_PAY -> R.drawable.im_deposit_revolut
	Type.SEPA_BANK_TRANSFER -> R.drawable.im_deposit_sepa
	Type.SPEI -> R.drawable.im_deposit_bank
	Type.OSKO -> R.drawable.im_deposit_bank
}

/**
 * Names stay distinct for every type, so bank methods that share one icon are still told apart by
 * their label.
 */
fun Type.getNameRes(): Int = when (this) {
	Type.VISA -> R.string.deposit_visa
	Type.MASTERCARD -> R.string.deposit_mastercard
	Type.MAESTRO -> R.string.deposit_method_maestro
	Type.BANK_TRANSFER -> R.string.deposit_method_bank_transfer
	Type.EASY_BANK_TRANSFER -> R.string.deposit_method_easy_bank_transfer
	Type.BANK_TRANSFER_TURKEY -> R.string.deposit_method_bank_transfer_turkey
	Type.BANK_TRANSFER_SOUTH_AFRICA -> R.string.deposit_method_bank_transfer_sa
	Type.BANK_TRANSFER_YELLOW_CARD -> R.string.deposit_method_bank_transfer_yellow_card
	Type.ACH -> R.string.deposit_ach
	Type.INTERAC -> R.string.deposit_interac
	Type.FASTER_PAYMENTS -> R.string.deposit_method_faster_payments
	Type.WIRE_TRANSFER -> R.string.deposit_wire
	Type.GOOGLE_PAY -> R.string.deposit_google_pay
	Type.APPLE_PAY -> R.string.deposit_apple_pay
	Type.PSE -> R.string.deposit_pse
	Type.POLI -> R.string.deposit_poli
	Type.IDEAL -> R.string.deposit_ideal
	Type.KHIPU -> R.string.deposit_khipu
	Type.THAI_QR -> R.string.deposit_method_thai_qr
	Type.PIX -> R.string.deposit_method_pix
	Type.REVOLUT_PAY -> R.string.deposit_revolut
	Type.SEPA_BANK_TRANSFER -> R.string.deposit_sepa_bank_transfer
	Type.SPEI -> R.string.deposit_method_spei
	Type.OSKO -> R.string.deposit_method_osko
}
