/*
 * Declares the suspend Retrofit calls a chat client makes against one app's v2 paths: starting,
 * reading, deleting and updating conversations, paging the user's conversations and a
 * conversation's messages, logging in, posting activity and messages, and uploading files. Each
 * call except the login takes the Authorization header first; the login takes the app id first and
 * a bearer JWT. The appId path value, together with an appUserId or a conversationId, picks the
 * resource. Because the functions suspend and return body types, Retrofit throws HttpException on
 * a non-2xx answer instead of returning a value.
 */
package app.conversation

import conversations.UploadResponse
import dto.ActivityDataRequestDto
import dto.AppUserResponseDto
import dto.AuthorDto
import dto.ConversationDto
import dto.ConversationsResponseDto
import dto.MessageListResponseDto
import dto.MetadataDto
import dto.SendMessageRequestDto
import dto.SendMessageResponseDto
import dto.StartConversationRequest
import dto.UpdateConversationRequestDto
import login.StartConversationData
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The conversations backend's Retrofit service; CoreServicesFactory id 0 creates it. The calls of
 * a chat user that exists (app/conversation5/ConversationRepository, the upload of
 * app.core.TaggedHolder(17)); authorization is the user's credential header.
 */
internal interface ConversationsApi {
    /**
     * Posts the request to the user's conversations collection and returns the conversation the
     * server created.
     */
    @POST("v2/apps/{appId}/appusers/{appUserId}/conversations")
    suspend fun startConversation(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Body request: StartConversationRequest,
    ): ConversationDto

    /**
     * Issues a GET with no body on the app user's path and returns the AppUserResponseDto parsed
     * from the answer.
     */
    @GET("v2/apps/{appId}/appusers/{appUserId}")
    suspend fun updateConversation(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
    ): AppUserResponseDto

    /**
     * Deletes the conversation at this path and parses the response body as a ConversationDto.
     */
    @DELETE("v2/apps/{appId}/conversations/{conversationId}")
    suspend fun deleteConversation(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
    ): ConversationDto

    /** The user's conversations from offset on, a page at a time. */
    @GET("v2/apps/{appId}/appusers/{appUserId}/conversations")
    suspend fun getMessages(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Query("offset") offset: Int,
    ): ConversationsResponseDto

    /** The conversation's messages received before the timestamp (epoch seconds). */
    @GET("v2/apps/{appId}/conversations/{conversationId}/messages")
    suspend fun getUnreadCounts(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Query("before") before: Double,
    ): MessageListResponseDto

    /** Logs the user of a JWT (authorization "Bearer <jwt>") in. */
    @POST("v2/apps/{appId}/login")
    suspend fun getUserProfile(
        @Path("appId") appId: String,
        @Header("Authorization") authorization: String,
        @Body request: StartConversationData,
    ): AppUserResponseDto

    /**
     * Posts the ActivityDataRequestDto to the conversation's activity path and parses the answer
     * as a ConversationDto.
     */
    @POST("v2/apps/{appId}/conversations/{conversationId}/activity")
    suspend fun createUser(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body request: ActivityDataRequestDto,
    ): ConversationDto

    /**
     * Posts the message request to the conversation's messages path; the answer is parsed as a
     * SendMessageResponseDto.
     */
    @POST("v2/apps/{appId}/conversations/{conversationId}/messages")
    suspend fun sendMessage(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body request: SendMessageRequestDto,
    ): SendMessageResponseDto

    /**
     * A PUT that sends the UpdateConversationRequestDto to the conversation's own path and returns
     * the conversation parsed from the answer.
     */
    @PUT("v2/apps/{appId}/conversations/{conversationId}")
    suspend fun updateMetadata(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body request: UpdateConversationRequestDto,
    ): ConversationDto

    @Multipart
    @POST("v2/apps/{appId}/conversations/{conversationId}/files")
    suspend fun uploadFile(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Part("author") author: AuthorDto,
        @Part("metadata") metadata: MetadataDto,
        @Part source: MultipartBody.Part,
    ): UploadResponse
}
