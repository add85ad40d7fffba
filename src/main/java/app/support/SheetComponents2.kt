/*
 * Renders a clickable row holding a tinted icon and text, and adds two functions that compare
 * function parameter types plus an input-connection helper. hasPrimitiveParameterMismatch pairs
 * the parameters of two descriptors and maps each through mapValueParameterType. It reports a
 * mismatch when exactly one parameter of a pair maps to Np.j_2. mapValueParameterType chooses
 * between mapping a parameter's type directly with G2_2.e and first passing it through a5_2.l.
 */
package app.support

import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.utils.extensions.Utils
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import design.CardDesignState

@Composable
fun GetToKnowUsSheet(
    style: DesignTokens?,
    textItem: CardDesignState,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The test tag and the button role apply to the whole row, so the icon and the text form one
    // click target.
    val sheetModifier = modifier
        .testTag("rm_get_to_know_us_sheet")
            .clickable(role = Role.Button, onClick = onClick)
    Row(
        modifier = sheetModifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val icon = painterResource(id = 2131230939)
        val defaultSecondaryColor: Int = Utils.secondaryColor(style)
        // The Int from Utils.secondaryColor is read as a packed ARGB color for the tint.
        val mainIconColor = Color(defaultSecondaryColor)
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(mainIconColor),
        )
        BaseText(
            textItem = textItem.text,
            config = textItem.config,
        )
    }
}

fun hasPrimitiveParameterMismatch(superDescriptor: rp.b_2, subDescriptor: rp.b_2): Boolean {
    // Any other pair of descriptor types returns false.
    if (subDescriptor is Gp.f_2 && superDescriptor is rp.v) {
        subDescriptor.E().size
        superDescriptor.E().size
        val subParameters = subDescriptor.a_6().E()
        val superParameters = superDescriptor.a_6().E()
        // zip stops at the shorter list, so extra parameters on either side are ignored.
        for (pair in subParameters.zip(superParameters)) {
            val subParameter = pair.first as rp.a0_2
            val superParameter = pair.second as rp.a0_2
            val subIsPrimitive = mapValueParameterType(subDescriptor as rp.v, subParameter) is Np.j_2
            // For example, if the sub parameter maps to Np.j_2 and the super parameter does not,
            // the function returns true at that first pair.
            if (subIsPrimitive != (mapValueParameterType(superDescriptor, superParameter) is Np.j_2)) {
                return true
            }
        }
    }
    return false
}

fun mapValueParameterType(f: rp.v, valueParameter: rp.a0_2): Np.k_2 {
    // This branch handles only a single-parameter function named "remove" whose parameter maps to
    // Np.j_2 with i equal to cq.c_2.INT.
    if (f != null && (f as up.l).name.b() == "remove" && f.E().size == 1) {
        if (bq.e_2.k(f).f_5() !is Gp.c_2 && !op.i_2.z(f)) {
            val parameterType = (CollectionsKt.o0(f.a_6().E()) as up.S_2).type
            val mappedType = app.support2.G2_2.e(parameterType)
            val primitiveType = mappedType as? Np.j_2
            if (primitiveType?.i == cq.c_2.INT) {
                val overridden = Ep.e_2.a(f)
                if (overridden != null) {
                    val overriddenType = (CollectionsKt.o0(overridden.a_6().E()) as up.S_2).type
                    val overriddenMappedType = app.support2.G2_2.e(overriddenType)
                    val container = overridden.f_5()
                    // The a5_2.l mapping is chosen only when the overridden function's parameter
                    // maps to Np.i_2 "java/lang/Object" and its container passes the h check.
                    if (bq.e_2.h(container) == op.o_2.K.a && overriddenMappedType is Np.i_2
                        && overriddenMappedType.i == "java/lang/Object"
                    ) {
                        return app.support2.G2_2.e(a5_2.l((valueParameter as up.S_2).type))
                    }
                }
            }
        }
    }
    // Functions with zero or several parameters always map the type directly.
    if (f.E().size != 1) {
        return app.support2.G2_2.e((valueParameter as up.S_2).type)
    }
    val containingClass = f.f_5() as? rp.f_2
    if (containingClass == null) {
        return app.support2.G2_2.e((valueParameter as up.S_2).type)
    }
    // The first parameter's type must resolve to an rp.f_2 and match the containing class under
    // bq.e_2.g; otherwise the type is mapped directly.
    val parameterClass = (CollectionsKt.o0(f.E()) as up.S_2).type.t().f() as? rp.f_2
    if (parameterClass == null || op.i_2.t(containingClass) == null
        || bq.e_2.g(containingClass) != bq.e_2.g(parameterClass)
    ) {
        return app.support2.G2_2.e((valueParameter as up.S_2).type)
    }
    // This line is reached only when the parameter's class matches the containing class and
    // op.i_2.t returns non-null for it.
    return app.support2.G2_2.e(a5_2.l((valueParameter as up.S_2).type))
}

fun applyParentHint(connection: InputConnection?, info: EditorInfo?, view: TextView?) {
    // When connection is non-null, info and view must also be non-null, or the !! operators throw
    // NullPointerException.
    if (connection != null && info!!.hintText == null) {
        // Walks up the view hierarchy; the parents found are not used.
        var parent: ViewParent? = view!!.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}
