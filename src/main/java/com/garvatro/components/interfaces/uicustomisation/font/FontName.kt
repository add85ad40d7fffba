package com.garvatro.components.interfaces.uicustomisation.font

/** The text roles that design tokens give a font to. */
enum class FontName { Heading, Subheading, Label, Input, Button, Footnote }
