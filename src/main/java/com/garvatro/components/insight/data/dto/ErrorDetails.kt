package com.garvatro.components.insight.data.dto

/** The error part of a logged event: its name, message and an optional detail. */
data class ErrorDetails(
    val name: String,
    val message: String,
    val infoMessage: String?,
)
