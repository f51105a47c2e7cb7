/*
 * Declares Retrofit suspend calls for role verification. Two posts send a map body and get back
 * only a BaseResponse, one call looks up role status by user id, and one posts a map to obtain an
 * upload token.
 */
package app.cylatix.duome.chatroom

import app.cylatix.duome.chatroom.entity.ChatroomImageTokenResponse
import app.cylatix.duome.chatroom.entity.ChatroomVerificationStatusResponse
import app.cylatix.duome.entity.base.BaseResponse
import app.cylatix.duome.entity.base.DataResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VerificationApi {
    @POST("https://api.videoapp.example/vchat/v1/user/anchor/verification/male/submit")
    suspend fun submitMaleVerification(@Body paramsHashMap: HashMap<String, Any>): BaseResponse


    @POST("https://api.videoapp.example/vchat/v1/user/anchor/verification/invitationCode/check")
    suspend fun checkInvitationCode(@Body paramsHashMap: HashMap<String, Any>): BaseResponse

    @GET("https://api.videoapp.example/vchat/v1/user/role/get")
    suspend fun getRoleStatus(@Query("userId") userId: Long): DataResponse<ChatroomVerificationStatusResponse>

    /**
     * Unlike the other bodies in this interface, this map is typed to allow null values, so
     * callers may put keys that have no value.
     */
    @POST("https://api.videoapp.example/vchat/v1/user/upload/file/token")
    suspend fun getUploadToken(@Body paramsHashMap: HashMap<String, Any?>): DataResponse<ChatroomImageTokenResponse>
}
