package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds the password as a String; nothing in this class checks its content.
 */
data class NwPasswordCheckBody(
    @b_2("password")
    val password: String,
)
