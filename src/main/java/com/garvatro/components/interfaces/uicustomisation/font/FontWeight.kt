/*
 * Weights from lightest to heaviest; FontFamily.Custom has one resource for each.
 */
package com.garvatro.components.interfaces.uicustomisation.font

enum class FontWeight { Light, Normal, Medium, SemiBold, Bold, ExtraBold }
