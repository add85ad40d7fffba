/*
 * Runs TokeniseApi's createCvvToken through Retrofit against a local MockWebServer to check both
 * directions of the call. One direction is the outgoing POST to /tokens with its headers and
 * Moshi-written body. The other is decoding the queued JSON answer into CvvTokenResponse.
 */
package com.garvatro.components.rememberme.data

import com.garvatro.components.rememberme.model.CvvTokenPayload
import com.garvatro.components.rememberme.model.CvvTokenResponse
import com.garvatro.components.rememberme.model.TokenData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.InetAddress

class TokeniseApiTest {

    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    /**
     * Shutting the server down after each test frees its port and thread.
     */
    @After
    fun stop() = server.shutdown()

    @Test
    fun sendsTheCvvToTheTokensEndpointAndReadsTheToken() = runBlocking {
        // The server hands out queued answers in order, and this single one answers the single
        // request.
        server.enqueue(MockResponse().setBody("""{"type":"cvv","token":"tok_cvv_1","expires_on":"2030-01-01T00:00:00Z"}"""))
        // KotlinJsonAdapterFactory lets Moshi map Kotlin data classes by reflection, both for the
        // payload written and the response read.
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(TokeniseApi::class.java)

        // createCvvToken is a suspend function, hence the runBlocking around the test.
        val response = api.createCvvToken("Bearer pk_test", body = CvvTokenPayload(TokenData("123")))

        assertEquals(CvvTokenResponse("cvv", "tok_cvv_1", "2030-01-01T00:00:00Z"), response.body())
        // takeRequest returns the request the call just made, which is the only one sent.
        val request = server.takeRequest()
        assertEquals("POST /tokens", "${request.method} ${request.path}")
        assertEquals("Bearer pk_test", request.getHeader("Authorization"))
        // The test never passes this header, so it has to come from TokeniseApi's own declaration.
        assertEquals("CheckoutAndroidComponents", request.getHeader("Cko-Service-Name"))
        // The body shows the snake-case field names, and it shows that type is written as cvv
        // although the test only set token_data.
        assertEquals("""{"token_data":{"cvv":"123"},"type":"cvv"}""", request.body.readUtf8())
    }
}
