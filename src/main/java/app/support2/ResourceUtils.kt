/*
 * Groups independent helpers: styled-attribute readers that try AppCompat resource loading before
 * plain lookup, CVV-visibility and token-request logic over a CardFormState, a font-scale check,
 * and card-scheme name formatting. The CardFormState helpers read each field through its current
 * value at call time and keep no state of their own.
 */
package app.support2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.garvatro.components.card.operations.tokenisation.network.model.ConsumerWallet
import com.garvatro.components.card.operations.tokenisation.network.model.TokenRequest
import com.garvatro.components.interfaces.model.BillingAddressNetworkEntity
import com.garvatro.components.interfaces.model.DisplayCvvConfiguration
import com.garvatro.components.interfaces.model.PhoneNetworkEntity
import com.garvatro.components.ui.model.CardScheme
import flow.builder.CardFormState
import cvv.ExpiryDate
import localisation.ResourceProvider
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.TintTypedArray

object ResourceUtils {

    /**
     * AppCompat loading is tried only when the attribute has a non-zero resource id. An inline
     * colour literal, a missing attribute, or a null AppCompat result falls through to the
     * TintTypedArray's own lookup.
     */
    @JvmStatic
    fun getColorStateList(
        context: Context,
        attributes: TintTypedArray,
        index: Int
    ): ColorStateList? {
        val ta = attributes.wrappedTypeArray
        if (ta.hasValue(index)) {
            val resId = ta.getResourceId(index, 0)
            if (resId != 0) {
                val cached = AppCompatResources.getColorStateList(context, resId)
                if (cached != null) return cached
            }
        }
        return attributes.getColorStateList(index)
    }


    /**
     * The final one-argument call resolves to TypedArray's member getColorStateList, not to this
     * extension, so it does not recurse.
     */
    @JvmStatic
    fun TypedArray.getColorStateList(
        context: Context,
        index: Int
    ): ColorStateList? {
        if (hasValue(index)) {
            val resId = getResourceId(index, 0)
            if (resId != 0) {
                val cached = AppCompatResources.getColorStateList(context, resId)
                if (cached != null) return cached
            }
        }
        return getColorStateList(index)
    }


    // A theme attribute reference is resolved against the context's theme first.
    @JvmStatic
    fun getDimensionPixelSizeOrAttr(
        context: Context,
        attributes: TypedArray,
        index: Int,
        defValue: Int
    ): Int {
        val v = TypedValue()
        // For a theme reference, data holds the attribute id. It is looked up in a one-entry
        // styled array, which is recycled before returning.
        if (attributes.getValue(index, v) && v.type == TypedValue.TYPE_ATTRIBUTE) {
            val attrArr = context.theme.obtainStyledAttributes(intArrayOf(v.data))
            val result = attrArr.getDimensionPixelSize(0, defValue)
            attrArr.recycle()
            return result
        }
        return attributes.getDimensionPixelSize(index, defValue)
    }


    /**
     * Both fallbacks use the array's own getDrawable. AppCompat loading is used only when a
     * non-zero resource id yields a drawable.
     */
    @JvmStatic
    fun TypedArray.getDrawableOrResource(
        context: Context,
        index: Int
    ): Drawable? {
        if (hasValue(index)) {
            val resId = getResourceId(index, 0)
            if (resId != 0) {
                val cached = AppCompatResources.getDrawable(context, resId)
                if (cached != null) return cached
            }
            return getDrawable(index)
        }
        return getDrawable(index)
    }


    /**
     * Returns false in one case only: CVV is enabled, the form is visible, the hiding rule
     * applies, and the card is both hidden and ready. For example, a null configuration counts as
     * SHOW, so with skip disallowed and save-card unchecked the CVV stays visible.
     */
    @JvmStatic
    fun CardFormState.isCvvVisible(): Boolean =
        if (!isCvvEnabled.value) {
            true
        } else {
            val isFormVisible = isFormVisible.value
            if (!isFormVisible) {
                true
            } else {
                val isSaveCardChecked = isSaveCardChecked.value
                val isCvvSkipAllowed = isCvvSkipAllowed.value
                val configuration = getCvvConfiguration() ?: DisplayCvvConfiguration.SHOW

                // Checking save-card turns on hiding regardless of configuration. Otherwise a
                // non-SHOW configuration needs skipping to be disallowed.
                val shouldApplyCvvHiddenLogic =
                    (configuration != DisplayCvvConfiguration.SHOW && !isCvvSkipAllowed) || isSaveCardChecked

                if (shouldApplyCvvHiddenLogic) {
                    if (isCardHidden.value && isFormReady.value) {
                        false
                    } else {
                        true
                    }
                } else {
                    true
                }
            }
        }

    /**
     * The bound is inclusive: a font scale of 1.3 counts as large, while 1.15 does not.
     */
    @JvmStatic
    fun Context.isLargeFontScale(): Boolean =
        resources.configuration.fontScale >= 1.3f


    /**
     * Both branches fill the same format resource. A known scheme passes its raw enum name, while
     * UNKNOWN passes a localised string instead.
     */
    @JvmStatic
    fun CardScheme.getCardSchemeName(resourceProvider: ResourceProvider): String =
        if (this != CardScheme.UNKNOWN) {
            resourceProvider.getFormattedString(
                name,
                resourceId = 2131886637
            )
        } else {
            resourceProvider.getFormattedString(
                resourceProvider.getString(2131886627),
                resourceId = 2131886637
            )
        }

    /**
     * Year digits are offset by 2000. "125" gives month 1, year 2025, and "1225" gives month 12,
     * year 2025. Any other length gives month 0, year 0, and a non-digit character makes toInt
     * throw NumberFormatException. Address and phone are null when the billing contact or that
     * part is missing.
     */
    @JvmStatic
    fun CardFormState.buildTokenRequest(consumerId: Boolean?): TokenRequest {
        val expiry = expiryDate.value
        val monthYear = if (expiry.length == 3) { // MYY
            ExpiryDate(
                month = expiry[0].toString().toInt(),
                year = expiry.slice(IntRange(1, 2)).toInt() + 2000
            )
        } else if (expiry.length == 4) { // MMYY
            ExpiryDate(
                month = expiry.slice(IntRange(0, 1)).toInt(),
                year = expiry.slice(IntRange(2, 3)).toInt() + 2000
            )
        } else {
            ExpiryDate(month = 0, year = 0) // invalid expiry date
        }
        return TokenRequest(
            "card",
            cardNumber.value,
            monthYear.month,
            monthYear.year,
            holderName.value,
            cvv.value,
            billingContact.value?.address?.let { address ->
                BillingAddressNetworkEntity(
                    address.addressLine1,
                    address.addressLine2,
                    address.city,
                    address.state,
                    address.zip,
                    address.country.iso3166Alpha2
                )
            },
            billingContact.value?.phone?.let { phone ->
                PhoneNetworkEntity(
                    phone.country.dialingCode,
                    phone.number
                )
            },
            consumerId?.let {
                // A null consumerId yields no ConsumerWallet; otherwise its Boolean is wrapped as
                // given.
                ConsumerWallet(it)
            }
        )
    }

}
