/*
 * Whether text is upright or slanted; part of every Font.
 */
package com.garvatro.components.interfaces.uicustomisation.font

enum class FontStyle { Normal, Italic }
