/*
 * Shared constants: four payment method names built from lowercase identifiers, and a regex that
 * matches one or more whitespace characters. Each is created once, when the class first loads.
 */
package app.constants;

import com.garvatro.components.interfaces.model.PaymentMethodName;

import kotlin.text.Regex;

public abstract class PaymentMethods {
    public static final PaymentMethodName klarnaMethod = new PaymentMethodName("klarna");
    public static final Regex whitespaceRegex = new Regex("\\s+");
    public static final PaymentMethodName stcPayMethod = new PaymentMethodName("stcpay");
    public static final PaymentMethodName tabbyMethod = new PaymentMethodName("tabby");
    public static final PaymentMethodName tamaraMethod = new PaymentMethodName("tamara");
}
