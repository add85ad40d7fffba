package com.jalronex.data.mappers

import com.google.gson.Gson
import com.jalronex.domain.entities.network.auth.JwtPayload
import org.bouncycastle.util.encoders.Base64

class JwtMapper(private val gson: Gson) {

    fun mapJson(token: String): String {
        // The payload is the second dot-separated part, so a token without a dot throws
        // IndexOutOfBoundsException.
        val payload = token.split(".")[1]
        // The URL-safe payload is mapped to the standard alphabet and padded to a multiple of four before decoding
        val standard = payload.replace('-', '+').replace('_', '/')
        val base64: String =  if (standard.length % 4 != 0) {
            standard + "=".repeat(4 - standard.length % 4)
        } else {
            standard
        }
        val inputBytes = Base64.decode(base64)
        return String(inputBytes)
    }

    fun mapPayload(token: String): JwtPayload {
        val rawData: String = mapJson(token)
        val result = gson.fromJson(rawData, JwtPayload::class.java)
        // expireAt is scaled by 1,000, so 1,600 becomes 1,600,000.
        return result.copy(expireAt = result.expireAt * 1_000)
    }
}
