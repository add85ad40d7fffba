/*
 * Renders up to three sign-in verification options (SMS, WhatsApp, email), each only when its hint
 * is non-null, and each hands its own hint back through createChallenge. The options compose in
 * source order, so SMS text and button come first, then WhatsApp, then email. The remaining
 * helpers find a column position in an SQLiteStatement: getColumnIndexOrThrow calls
 * getColumnIndex, which calls columnIndexOf with the plain name and then with the backtick-quoted
 * name, and throws only when both return -1.
 */
package app.support

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import androidx.sqlite.SQLiteStatement
import app.rememberme4.StringResolver
import app.rememberme4.emboldenPartialText
import app.rememberme4.formatResource
import app.rememberme4.getPaddingBottom
import app.rememberme4.getPaddingEnd
import app.rememberme4.getPaddingHorizontal
import app.ui.button.Button
import app.support.AppText as StyledText
import dialog.BaseDialogFragment
import rememberme.config.Hint
import resources.Res
import resources.auth_email_button
import resources.auth_sms_button
import resources.auth_sms_hint
import resources.auth_sms_hint_alternate
import resources.auth_whatsapp_button
import resources.ic_header
import resources.ic_systemuiicons_whatsapp_white
import theme.CustomTheme

@Composable
fun renderAuthButtons(
    resourceProvider: StringResolver,
    designTokens: CustomTheme,
    whatsAppHint: Hint?,
    emailHint: Hint?,
    smsHint: Hint?,
    useAlternateLabels: Boolean,
    createChallenge: (Hint) -> Unit
) {
    // Only the SMS option shows explanatory text above its button; the WhatsApp and email options
    // are buttons alone.
    if (smsHint != null) {
        with(resourceProvider) {
            // The alternate resource is chosen only when useAlternateLabels is true; both
            // resources are formatted the same way below.
            val logoutResource = if (useAlternateLabels) {
                Res.string.auth_sms_hint_alternate
            } else {
                Res.string.auth_sms_hint
            }

            // Isolate the hint between Unicode isolate marks and keep its spaces non-breaking
            val hintText = "\u2068" + smsHint.value.replace(" ", "\u00A0") + "\u2069"

            // The isolated hint is passed as the part to embolden within the formatted resource
            // text, and the text wraps to at most three lines.
            StyledText(
                modifier = Modifier.fillMaxWidth(),
                color = designTokens.getPaddingHorizontal(),
                style = designTokens.fonts.body,
                text = emboldenPartialText(
                    designTokens.getPaddingBottom(),
                    text = formatResource(logoutResource),
                    partToEmbolden = hintText
                ),
                maxLines = 3
            )

            val backgroundColor = designTokens.getPaddingEnd()
            // The click lambda captures smsHint, so a tap passes the same non-null hint that
            // enabled this block.
            ActionButton(
                Res.drawable.ic_header,
                designTokens,
                getString(Res.string.auth_sms_button),
                { createChallenge(smsHint) },
                backgroundColor = backgroundColor,
                modifier = Modifier.testTag("rm_auth_sms_button")
            )
        }
    }

    if (whatsAppHint != null) {
        with(resourceProvider) {
            val backgroundColor = designTokens.getPaddingHorizontal()
            ActionButton(
                iconResource = Res.drawable.ic_systemuiicons_whatsapp_white,
                designTokens = designTokens,
                buttonText = getString(Res.string.auth_whatsapp_button),
                onClick = { createChallenge(whatsAppHint) },
                backgroundColor = backgroundColor, modifier = Modifier.testTag("rm_auth_whatsapp_button")
            )
        }
    }

    // Email uses the plain Button, with no icon and no background colour argument, unlike the SMS
    // and WhatsApp options.
    if (emailHint != null) {
        with(resourceProvider) {
            Button(
                text = getString(res = Res.string.auth_email_button),
                designTokens = designTokens,
                modifier = Modifier.testTag("rm_auth_email_button"),
                onClick = { createChallenge(emailHint) }
            )
        }
    }
}

// Looks the column up by its plain name first, then by its backtick-quoted name.
fun SQLiteStatement.getColumnIndex(name: String): Int {
    val index = columnIndexOf(name)
    if (index >= 0) {
        return index
    }
    // Fallback for columns reported with backticks: for name "id", the lookup tries "id" and then
    // "`id`".
    val quotedIndex = columnIndexOf("`$name`")
    if (quotedIndex >= 0) {
        return quotedIndex
    }
    // -1 means neither form matched, and getColumnIndexOrThrow turns that into an exception.
    return -1
}

/**
 * Linear scan with exact, case-sensitive String equality, so the first of any duplicate names
 * wins, and a statement with zero columns returns -1.
 */
fun SQLiteStatement.columnIndexOf(name: String): Int {
    val columnCount = getColumnCount()
    for (i in 0 until columnCount) {
        if (name == getColumnName(i)) {
            return i
        }
    }
    return -1
}

fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int {
    val index = stmt.getColumnIndex(name)
    if (index >= 0) {
        return index
    }
    // Reached only on a miss, so the full name list is built just for the error message.
    val columnCount = stmt.getColumnCount()
    val columnNames = ArrayList<String>(columnCount)
    for (i in 0 until columnCount) {
        columnNames.add(stmt.getColumnName(i))
    }
    // joinToString uses ", " by default: for columns id and name, the message ends "Available
    // columns: [id, name]".
    val available = columnNames.joinToString()
    throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$available]")
}
