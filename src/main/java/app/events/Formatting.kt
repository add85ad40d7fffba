/*
 * Stateless helpers for generated equals, hashCode and toString code: integer codes map to state
 * names, hash steps fold one field's hash into a running value, and string helpers build text with
 * StringBuilder. The suppression lets the file call Result's internal constructor and
 * kotlin.jvm.internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.events

import com.jalronex.domain.entities.data.currency.Currency
import kotlin.jvm.internal.Intrinsics

object Formatting {
    /**
     * Codes start at 1, and any other code, 0 included, yields the four-letter text "null", not a
     * null reference.
     */
    fun streamingStateName(i: Int): String = when (i) {
        1 -> "ACTIVE_STREAMING"
        2 -> "ACTIVE_NON_STREAMING"
        3 -> "INACTIVE"
        else -> "null"
    }

    // Only 1..4 are valid; anything else throws.
    fun checkedIndex(i: Int): Int {
        if (i >= 1 && i <= 4) return i
        throw NullPointerException()
    }

    /**
     * Codes 3 and 4 count as final; outside 1..4 it throws, like checkedIndex.
     */
    fun isFinal(i: Int): Boolean = when (i) {
        1, 2 -> false
        3, 4 -> true
        else -> throw NullPointerException()
    }

    /**
     * Adds the field hash to the running seed, then scales: seed 1, hash 5 and multiplier 31 give
     * (1 + 5) * 31 = 186, and Int overflow wraps silently.
     */
    fun hashCombine(seed: Int, multiplier: Int, style: androidx.compose.ui.text.TextStyle): Int = (seed + style.hashCode()) * multiplier

    fun hashCombineString(seed: Int, multiplier: Int, text: String): Int = (seed + text.hashCode()) * multiplier

    fun hashCombineCurrency(currency: Currency, seed: Int, multiplier: Int): Int = (seed + currency.hashCode()) * multiplier

    fun hashCombineMap(map: Map<*, *>, seed: Int, multiplier: Int): Int = (seed + map.hashCode()) * multiplier

    fun hashCombineModel(model: kotlinx.datetime.Instant, seed: Int, multiplier: Int): Int = (seed + model.hashCode()) * multiplier

    /**
     * Writes into the given builder and returns all the text it holds; canonicalName is null for
     * anonymous and local classes, and append then adds the text "null".
     */
    fun appendClassName(type: Class<*>, builder: StringBuilder): String = builder.append(type.canonicalName).toString()

    /**
     * A null value is appended as the text "null".
     */
    fun concatWith(value: Any?, prefix: String): String = StringBuilder(prefix).append(value).toString()

    /**
     * For prefix "Box(v=", value 7 and suffix ")", the result is "Box(v=7)".
     */
    @JvmStatic
    fun concatWrapped(value: Any?, prefix: String, suffix: String): String = StringBuilder(prefix).append(value).append(suffix).toString()

    fun concatCrypto(prefix: String, crypto: Currency.Crypto, suffix: String): String = StringBuilder(prefix).append(crypto).append(suffix).toString()

    @JvmStatic
    fun concatBoolean(prefix: String, suffix: String, flag: Boolean): String = StringBuilder(prefix).append(flag).append(suffix).toString()

    fun concatFlag(prefix: String, flag: Boolean): String = StringBuilder(prefix).append(flag).toString()

    /**
     * Unlike the concat helpers, this method, appendStringChar and appendList write into the
     * caller's builder, so repeated calls accumulate.
     */
    @JvmStatic
    fun appendWithSeparator(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    fun concatBuilder(builder: StringBuilder, prefix: String): String = StringBuilder(prefix).append(builder).toString()

    fun appendStringChar(builder: StringBuilder, text: String, end: Char): String = builder.append(text).append(end).toString()

    fun appendList(builder: StringBuilder, list: List<*>, end: Char): String = builder.append(list).append(end).toString()

    /**
     * Returns the builder rather than a String so callers can keep appending.
     */
    fun newBuilder(text: String): StringBuilder = StringBuilder().append(text)

    fun buildCurrencyPair(
        prefix: String,
        currency: Currency,
        middle: String,
        currency1: Currency,
        suffix: String
    ): StringBuilder = StringBuilder(prefix).append(currency).append(middle).append(currency1).append(suffix)

    /**
     * Order is s, s1, s2, the number, then s3: ("A(", "x=1", ", n=", 3, ")") gives "A(x=1, n=3)".
     */
    fun buildLabelled(s: String, s1: String, s2: String, i: Int, s3: String): StringBuilder = StringBuilder(s).append(s1).append(s2).append(i).append(s3)

    /**
     * Wraps the owner, name, JVM signature and flags in a MutablePropertyReference1Impl and
     * returns what the factory makes of it.
     */
    fun reflectMutableProperty(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        factory: kotlin.jvm.internal.ReflectionFactory
    ): kotlin.reflect.KMutableProperty1<*, *> = factory.mutableProperty1(kotlin.jvm.internal.MutablePropertyReference1Impl(owner, name, signature, flags))

    /**
     * Rethrows the exception if [result] holds a failed Result; otherwise returns Unit.
     */
    fun checkResultUnit(result: Any?): Unit {
        // Boxes the raw value as a Result; only a failure holder makes getOrThrow rethrow, and any
        // other value passes through.
        Result<Any?>(result).getOrThrow()
        return Unit
    }

    @JvmStatic
    fun appendBooleans(builder: StringBuilder, first: Boolean, label: String, second: Boolean, end: String) {
        builder.append(first).append(label).append(second).append(end)
    }

    /**
     * Throws if flagAt yields null; [expression] is named in the exception message.
     */
    fun requireBoolean(source: flags.FlagSource, index: Int, expression: String): Boolean {
        val value = source.flagAt(index)
        Intrinsics.checkNotNullExpressionValue(value, expression)
        return value
    }

    /**
     * For example, 5 gives "ERROR_ENCODER", while 0 or 7 give "null".
     */
    fun initStatusName(i: Int): String = when (i) {
        1 -> "INITIALIZING"
        2 -> "IDLING"
        3 -> "DISABLED"
        4 -> "ENABLED"
        5 -> "ERROR_ENCODER"
        6 -> "ERROR_SOURCE"
        else -> "null"
    }

    fun lifecycleStateName(i: Int): String = when (i) {
        1 -> "NOT_INITIALIZED"
        2 -> "INITIALIZING"
        3 -> "PENDING_RELEASE"
        4 -> "READY"
        5 -> "RELEASED"
        else -> "null"
    }

    /** Two boolean fields of a generated toString: [first], [label], [second], then the next field's label [next]. */
    @JvmStatic
    fun appendBooleanPair(builder: StringBuilder, first: Boolean, label: String, second: Boolean, next: String): StringBuilder =
        builder.append(first).append(label).append(second).append(next)

    /** A one-boolean toString: [prefix], [value], [suffix]. */
    @JvmStatic
    fun wrapValue(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    /**
     * Delegates to wrapValue with the same argument order, so ("A(b=", ")", true) gives
     * "A(b=true)".
     */
    @JvmStatic
    fun formatBoolean(prefix: String, suffix: String, value: Boolean): String = wrapValue(prefix, suffix, value)
}
