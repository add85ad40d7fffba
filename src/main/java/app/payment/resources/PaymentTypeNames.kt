package app.payment.resources

import com.jalronex.domain.entities.data.exchange.ExchangePaymentData.Type

/** The payment type's icon and name, under the names the exchange screens call them by. */
object PaymentTypeResources {
    fun getIcon(type: Type): Int = type.getIconRes()

    fun getName(type: Type): Int = type.getNameRes()
}
