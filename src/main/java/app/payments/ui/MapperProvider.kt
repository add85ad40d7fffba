/*
 * Returns a new mapper on each get call, built from whatever the two providers return at that
 * moment: kind 0 gives a ContainerLabelMapper, any other value gives an InputFieldMapper. The
 * casts to generic Mapper types check only the raw Mapper type at run time.
 */
package app.payments.ui

import app.di5.Provider2
import app.mapping6.ContainerLabelMapper
import app.mapping6.InputFieldMapper
import app.mapping6.IconMapper as InputFieldStateMapper
import app.mapping6.AddressMapper as TextLabelStyleToStateMapper
import mapper.Mapper
import app.optional.ServiceAdapter

class MapperProvider(
    private val module: ServiceAdapter,
    private val firstProvider: Provider2<Any>,
    private val secondProvider: Provider2<Any>,
    private val kind: Int,
) : Provider2<Any> {

    /**
     * The kind is fixed at construction, so a given instance always builds the same mapper type.
     */
    override fun get(): Any = when (kind) {
        0 -> ContainerLabelMapper(
            firstProvider.get() as Mapper<style.ContainerStyle?, androidx.compose.ui.Modifier?>,
            secondProvider.get() as Mapper<style.LayoutSpec?, component.ComponentStyle>,
        )
        else -> InputFieldMapper(
            firstProvider.get() as TextLabelStyleToStateMapper,
            secondProvider.get() as InputFieldStateMapper,
        )
    }
}
