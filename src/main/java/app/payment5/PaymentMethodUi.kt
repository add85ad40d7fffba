/*
 * Renders the payment-method screen as a Compose column: a top bar, an uppercase heading, a
 * subtitle naming the currency, and a bordered card holding two option rows. User actions reach
 * the caller only through onEvent. The back button sends BackPaymentMethodsClicked, and the bank
 * row sends PaymentMethodSelected with BANK. PaymentMethodRow draws each option, deriving one tint
 * from its selected flag and adding a badge when the option is not selected. The object also holds
 * helpers that build ClassId values from a StandardClassIds package and a short name.
 */
package app.payment5

import com.jalronex.application.R

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.LocalAppTypography
import app.support.AppText
import app.support.ColumnDivider
import app.support.stringResource
import app.ui.screens4.SellMethodState
import ui.toolbar.TopBar
import java.util.Locale
import kotlin.collections.LinkedHashMap
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds

object PaymentMethodUi {

    /**
     * Of the state, only currencyName is read here. Both rows have fixed selected flags, so state
     * does not change which row looks selected.
     */
    @Composable
    fun PaymentMethodsSection(
        state: SellMethodState,
        onEvent: (SellMethodEvent) -> Unit,
    ) {
        Column(
            modifier = Modifier.statusBarsPadding().fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopBar(title = R.string.payment_methods_title.stringResource, showDivider = false, onBackClick = { onEvent(SellMethodEvent.BackPaymentMethodsClicked) })

            Spacer(Modifier.height(16.dp))

            // Locale.ROOT makes the uppercasing independent of the device locale, so letters such
            // as i map the same way on every device.
            AppText(
                text = R.string.payment_methods_title_where_we_send.stringResource.uppercase(Locale.ROOT),
                modifier = Modifier.padding(horizontal = 16.dp).testTag("payment_method_title"),
                style = LocalAppTypography.current.heading30,
            )

            Spacer(Modifier.height(16.dp))

            // currencyName fills the format placeholder of payment_method_subtitle.
            AppText(
                text = stringResource(R.string.payment_method_subtitle, state.currencyName),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = LocalAppTypography.current.label14,
                color = AppColors.surface,
            )

            Spacer(Modifier.height(24.dp))

            // Border and background use the same RoundedCornerShape(24.dp), so the fill and the
            // outline share their corners.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .border(width = 2.dp, color = AppColors.accentBorder, shape = RoundedCornerShape(24.dp))
                    .background(color = AppColors.cardBackground, shape = RoundedCornerShape(24.dp))
            ) {
                // The test tag lets UI tests find the bank row; it is passed to PaymentMethodRow
                // and applied before the row's own modifiers.
                PaymentMethodRow(
                    modifier = Modifier.testTag("bank_account"),
                    iconRes = R.drawable.ic_bank,
                    label = R.string.payment_method_bank_account.stringResource,
                    selected = true,
                    onClick = { onEvent(SellMethodEvent.PaymentMethodSelected(method = SellMethodEvent.PaymentMethod.BANK)) }
                )
                ColumnDivider(
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                // With selected set to false, this row gets the unselected tint and the suggested
                // badge.
                PaymentMethodRow(
                    iconRes = R.drawable.ic_bank_check,
                    label = R.string.add_account_title.stringResource,
                    selected = false,
                    onClick = {}
                )
            }
        }
    }

    /**
     * Each row is 64dp tall and as wide as its parent, and the whole row is the click target.
     * Callers can prepend modifiers, such as a test tag, through the modifier parameter.
     */
    @Composable
    fun PaymentMethodRow(
        modifier: Modifier = Modifier,
        iconRes: Int,
        label: String,
        selected: Boolean,
        onClick: () -> Unit,
    ) {
        // For example, selected = true gives the icon, the label and the chevron all
        // AppColors.selectedColor.
        val tintColor = if (selected) AppColors.selectedColor else AppColors.unselectedColor
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(64.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            // A null contentDescription leaves the icon out of accessibility, so the label text
            // carries the meaning.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = tintColor,
            )
            Spacer(modifier = Modifier.width(8.dp))
            AppText(
                text = label,
                style = AppTypography.caption14,
                color = tintColor
            )
            // Badge shown next to options that are not selected
            if (!selected) {
                Spacer(Modifier.width(8.dp))
                // The border comes before the padding in the chain, so the 8dp horizontal padding
                // falls inside the rounded outline.
                Box(
                    modifier = Modifier
                        .border(width = 1.dp, color = AppColors.badgeBorder, shape = RoundedCornerShape(16.dp))
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 8.dp)
                ) {
                    // The badge text takes its color from a resource rather than from tintColor,
                    // so it does not follow the selection state.
                    AppText(
                        text = R.string.suggested_label.stringResource,
                        style = AppTypography.overline10,
                        color = colorResource(id = R.color.badge_text),
                    )
                }
            }
            // The weighted spacer takes all leftover width, so the chevron sits at the right edge
            // while the label and badge stay on the left.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = tintColor,
            )
            Spacer(Modifier.width(16.dp))
        }
    }

    /**
     * Class id in the kotlin.enums package with the given short name.
     */
    fun classIdInPackageH(name: String): ClassId {
        return ClassId(StandardClassIds.INSTANCE.getBASE_ENUMS_PACKAGE(), Name.identifier(name))
    }

    /**
     * Pairs the package from getBASE_KOTLIN_PACKAGE with the given short name, built through
     * Name.identifier.
     */
    fun baseClassId(name: String): ClassId {
        return ClassId(StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE(), Name.identifier(name))
    }

    /**
     * Same construction as baseClassId, using the collections package from StandardClassIds.
     */
    fun classIdInPackageC(name: String): ClassId {
        return ClassId(StandardClassIds.INSTANCE.getBASE_COLLECTIONS_PACKAGE(), Name.identifier(name))
    }

    // Builds the inverted map; the result is not used
    fun invertMap(map: LinkedHashMap<*, *>) {
        // If two keys share a value, associate keeps the later entry, so the inverted map can have
        // fewer entries than the input.
        map.entries.associate { it.value to it.key }
    }

    // Class id in the package of Array, named after the given name followed by its short name
    fun suffixedClassId(name: Name): ClassId {
        // For example, a name "Int" followed by Array's short name "Array" gives "IntArray" in
        // Array's package.
        val base = StandardClassIds.INSTANCE.getArray()
        return ClassId(base.packageFqName, Name.identifier(name.identifier + base.shortClassName.identifier))
    }

    // Builds the class id; the result is not used
    fun createClassIdInPackageD(name: String) {
        // Same construction as the other helpers, using the sequences package.
        ClassId(StandardClassIds.INSTANCE.getBASE_SEQUENCES_PACKAGE(), Name.identifier(name))
    }

    fun classIdInPackageB(name: String): ClassId {
        // Same construction as the other helpers, using the reflect package from StandardClassIds.
        return ClassId(StandardClassIds.INSTANCE.getBASE_REFLECT_PACKAGE(), Name.identifier(name))
    }

    // Class id of the unsigned counterpart ("U" prefix) in the base package
    fun unsignedClassId(classId: ClassId): ClassId {
        // The package is always kotlin, whatever package classId is in. For example, a short
        // name "Int" becomes "UInt".
        return ClassId(StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE(), Name.identifier("U" + classId.shortClassName.identifier))
    }
}
