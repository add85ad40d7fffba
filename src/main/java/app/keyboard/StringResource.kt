package app.keyboard

import android.content.Context

/**
 * A string resource with its format arguments, resolved against the Context that shows it.
 */
class StringResource(val resId: Int, vararg val args: Any) : TextResolver, ui.widgets.TextProvider {
    /** A string resource supplies itself as its text (the counterparty wallets' name providers). */
    override fun getText(): TextResolver = this

    override fun resolveText(context: Context): String =
        if (args.isEmpty()) context.getString(resId)
        else context.getString(resId, *args.map { if (it is TextResolver) it.resolveText(context) else it }.toTypedArray())

    override fun equals(other: Any?): Boolean =
        other is StringResource && resId == other.resId && args.contentEquals(other.args)

    override fun hashCode(): Int = 31 * resId + args.contentHashCode()

    override fun toString(): String = "StringResource(resId=$resId, args=${args.contentToString()})"
}

/** A string resource by the names the claim-reward screen builds it with. */
fun StringResource(stringRes: Int, formatArguments: Array<Any>): StringResource = StringResource(stringRes, *formatArguments)
