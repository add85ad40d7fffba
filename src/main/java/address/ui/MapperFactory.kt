/*
 * Builds one of two objects each time get() is called, chosen by caseIndex: a StyleMapper wired
 * from new SwitchMapper instances, or an ObjectStateFlowRepository created with a null argument.
 */
package address.ui

import app.di5.Provider2
import app.mapping.ModelMapper as SwitchMapper
import app.mapping6.StyleMapper
import app.mapping6.TextStyleMapper
import app.payments.ui.ObjectStateFlowRepository
import app.util2.LongSerializer
import androidx.compose.ui.Modifier
import component.ComponentStyle
import style.ContainerStyle
import style.LayoutSpec

class MapperFactory(
    @JvmField val module: LongSerializer,
    @JvmField val caseIndex: Int,
) : Provider2<Any?> {
    /**
     * Every call constructs new instances, and any caseIndex other than 0, negatives included,
     * reaches the repository branch.
     */
    override fun get(): Any? = when (caseIndex) {
        0 -> {
            val textLabelStyleMapper = SwitchMapper<LayoutSpec, ComponentStyle>(5)
            val containerMapper = SwitchMapper<ContainerStyle?, Modifier?>(4)
            StyleMapper(containerMapper, textLabelStyleMapper, TextStyleMapper(SwitchMapper(5)))
        }
        else -> ObjectStateFlowRepository(null)
    }
}
