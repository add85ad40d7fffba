/*
 * Declares the consumer endpoints: fetching a consumer's wallet, minting a merchant token for one
 * of its payment methods, and registering a new consumer. The first two calls need a
 * caller-supplied Authorization value, while registration sends form fields without one. All three
 * add the same service headers and return Retrofit Response wrappers, so HTTP failures arrive as
 * unsuccessful responses, not exceptions.
 */
package com.garvatro.components.rememberme.data

import androidx.annotation.Keep
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import com.garvatro.components.rememberme.model.CreateMerchantTokenRequest
import com.garvatro.components.rememberme.model.GetWalletResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded

/**
 * This interface is kept from shrinking so Retrofit's reflective proxy can still find the methods
 * and their annotations.
 */
@Keep
interface ConsumerApi {

    /**
     * The jwtToken string becomes the Authorization header exactly as given, so any scheme prefix
     * must already be part of it.
     */
    @GET("/consumers/{consumer_id}")
    suspend fun getWallet(
        @Header("Authorization") jwtToken: String,
        @Path("consumer_id") consumerId: String,
        @Header("Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @Header("Cko-Service-Version") ckoServiceVersion: String = "2.6.0",
    ): Response<GetWalletResponse>

    /**
     * Both path ids come after the body and the defaulted headers, so callers pass them by name.
     * Retrofit URL-encodes each id into its own segment.
     */
    @POST("/consumers/{consumer_id}/payment-methods/{payment_method_id}/merchant-token")
    suspend fun createMerchantToken(
        @Header("Authorization") jwtToken: String,
        @Header("Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @Header("Cko-Service-Version") ckoServiceVersion: String = "2.6.0",
        @Body body: CreateMerchantTokenRequest,
        @Path("consumer_id") consumerId: String,
        @Path("payment_method_id") paymentMethodId: String,
    ): Response<TokenDetailsResponse>

    /**
     * Registers the payer as a remember-me consumer with the names, e-mail and country the save-card
     * form took (app.rememberme.ConsumerRepository).
     */
    @FormUrlEncoded
    @POST("/consumers")
    suspend fun registerConsumer(
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("email") email: String,
        @Field("country_code") countryCode: String,
        @Header("Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @Header("Cko-Service-Version") ckoServiceVersion: String = "2.6.0",
    ): Response<Unit>
}
