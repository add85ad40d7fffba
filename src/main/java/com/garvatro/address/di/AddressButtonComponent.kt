package com.garvatro.address.di

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import component.ComponentStyle
import component.state.InputFieldState
import component.state.TextLabelState
import component.style.ViewStyleDefaults
import mapper.Mapper
import model.InputFieldProps
import style.LayoutSpec as LabelContent
import style.LayoutSpec as LabelStyle

/**
 * What the address button takes from its dependency graph (AddressButtonContent): the mappers of its input field and
 * of its error label, and the repository of its error message. The graph's builder implements it.
 */
interface AddressButtonComponent {
    fun inputFieldStateMapper(): Mapper<InputFieldProps, InputFieldState>

    fun inputFieldStyleMapper(): Mapper<InputFieldProps, ViewStyleDefaults>

    fun textLabelStateMapper(): Mapper<LabelContent, TextLabelState>

    fun textLabelViewStyleMapper(): Mapper<LabelStyle, ComponentStyle>

    fun errorMessageRepository(): PrimitiveStateFlowRepository<*>
}
