@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.events

import com.jalronex.domain.entities.data.currency.Currency
import kotlin.jvm.internal.Intrinsics

object Formatting {
    /**
     * Unknown codes yield the literal text "null", not a null reference.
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
     * 1 and 2 are non-final, 3 and 4 final; any other code throws, like checkedIndex.
     */
    fun isFinal(i: Int): Boolean = when (i) {
        1, 2 -> false
        3, 4 -> true
        else -> throw NullPointerException()
    }

    /**
     * Int arithmetic wraps on overflow; e.g. seed 1, hash 2, multiplier 31 gives (1 + 2) * 31 =
     * 93.
     */
    fun hashCombine(seed: Int, multiplier: Int, style: androidx.compose.ui.text.TextStyle): Int = (seed + style.hashCode()) * multiplier

    fun hashCombineString(seed: Int, multiplier: Int, s: String): Int = (seed + s.hashCode()) * multiplier

    fun hashCombineCurrency(currency: Currency, seed: Int, multiplier: Int): Int = (seed + currency.hashCode()) * multiplier

    fun hashCombineMap(map: Map<*, *>, seed: Int, multiplier: Int): Int = (seed + map.hashCode()) * multiplier

    fun hashCombineModel(model: kotlinx.datetime.Instant, seed: Int, multiplier: Int): Int = (seed + model.hashCode()) * multiplier

    /**
     * A class without a canonical name, such as an anonymous one, appends the text "null".
     */
    fun appendClassName(c: Class<*>, builder: StringBuilder): String = builder.append(c.canonicalName).toString()

    /**
     * A null o is appended as the text "null".
     */
    fun concatWith(o: Any?, s: String): String = StringBuilder(s).append(o).toString()

    fun concatWrapped(o: Any?, s: String, s1: String): String = StringBuilder(s).append(o).append(s1).toString()

    fun concatCrypto(s: String, crypto: Currency.Crypto, s1: String): String = StringBuilder(s).append(crypto).append(s1).toString()

    @JvmStatic
    fun concatBoolean(s: String, s1: String, z: Boolean): String = StringBuilder(s).append(z).append(s1).toString()

    fun concatFlag(s: String, z: Boolean): String = StringBuilder(s).append(z).toString()

    fun appendWithSeparator(builder: StringBuilder, o: Any?, c: Char): String = builder.append(o).append(c).toString()

    fun concatBuilder(builder: StringBuilder, s: String): String = StringBuilder(s).append(builder).toString()

    fun appendStringChar(builder: StringBuilder, s: String, c: Char): String = builder.append(s).append(c).toString()

    fun appendList(builder: StringBuilder, list: List<*>, c: Char): String = builder.append(list).append(c).toString()

    fun newBuilder(s: String): StringBuilder = StringBuilder().append(s)

    fun buildCurrencyPair(
        s: String,
        currency: Currency,
        s1: String,
        currency1: Currency,
        s2: String
    ): StringBuilder = StringBuilder(s).append(currency).append(s1).append(currency1).append(s2)

    fun buildLabelled(s: String, s1: String, s2: String, i: Int, s3: String): StringBuilder = StringBuilder(s).append(s1).append(s2).append(i).append(s3)

    fun reflectMutableProperty(
        c: Class<*>,
        s: String,
        s1: String,
        i: Int,
        j: kotlin.jvm.internal.ReflectionFactory
    ): kotlin.reflect.KMutableProperty1<*, *> = j.mutableProperty1(kotlin.jvm.internal.MutablePropertyReference1Impl(c, s, s1, i))

    /**
     * Rethrows the exception if o holds a failed Result; otherwise returns Unit.
     */
    fun checkResultUnit(o: Any?): Unit {
        Result<Any?>(o).getOrThrow()
        return Unit
    }

    @JvmStatic
    fun appendBooleans(builder: StringBuilder, z: Boolean, s: String, z1: Boolean, s1: String) {
        builder.append(z).append(s).append(z1).append(s1)
    }

    /**
     * Throws if flagAt yields null; s names the expression in the exception message.
     */
    fun requireBoolean(b: flags.FlagSource, i: Int, s: String): Boolean {
        val value = b.flagAt(i)
        Intrinsics.checkNotNullExpressionValue(value, s)
        return value
    }

    /**
     * Codes outside 1..6 yield the literal text "null", as in streamingStateName.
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

    @JvmStatic
    fun formatBoolean(prefix: String, suffix: String, value: Boolean): String = wrapValue(prefix, suffix, value)
}
