/*
 * Declares the family endpoints as a Retrofit service. Retrofit builds the implementation at
 * runtime, and each suspend method sends one HTTP request and returns the decoded body. When the
 * request fails or the status is not successful, the method throws instead of returning. Reads
 * pass their arguments as query parameters, while writes send a loosely typed map as the body, so
 * the caller decides which field names go in. Every path is an absolute URL, so these calls ignore
 * the base URL set on the Retrofit instance.
 */
package app.cylatix.duome.chatroom

import app.cylatix.duome.chatroom.entity.FamilyApplyEntity
import app.cylatix.duome.chatroom.entity.FamilyConfig
import app.cylatix.duome.chatroom.entity.FamilyListEntity
import app.cylatix.duome.entity.base.BaseResponse
import app.cylatix.duome.entity.base.DataResponse
import app.cylatix.duome.entity.base.ListResponse

import com.duome.app.mvp.bean.UserBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FamilyApi {

    @GET("https://api.videochat.example/vchat/v1/user/family/config")
    suspend fun getFamilyConfig(): DataResponse<FamilyConfig>

    @GET("https://api.videochat.example/vchat/v1/user/family/listJoin")
    suspend fun getJoinedFamilies(): DataResponse<ListResponse<FamilyListEntity>>

    /**
     * Offset and limit become query parameters, so getFamilyPage(20, 10) requests the page URL
     * with ?offset=20&limit=10 appended.
     */
    @GET("https://api.videochat.example/vchat/v1/user/family/page")
    suspend fun getFamilyPage(@Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<FamilyListEntity>>

    @POST("https://api.videochat.example/vchat/v1/user/family/create")
    suspend fun createFamily(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/user/family/modify")
    suspend fun modifyFamily(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/user/family/dissolution")
    suspend fun dissolveFamily(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @GET("https://api.videochat.example/vchat/v1/user/family/member/page")
    suspend fun getFamilyMembers(
        @Query("familyId") familyId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): DataResponse<ListResponse<UserBean>>

    @POST("https://api.videochat.example/vchat/v1/user/family/member/leave")
    suspend fun leaveFamily(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @GET("https://api.videochat.example/vchat/v1/user/family/getMaxFamily")
    suspend fun getMaxFamily(@Query("familyId") familyId: Long): DataResponse<FamilyListEntity>

    @GET("https://api.videochat.example/vchat/v1/user/family/member/apply/page")
    suspend fun getMemberApplies(
        @Query("familyId") familyId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): DataResponse<ListResponse<FamilyApplyEntity>>

    @POST("https://api.videochat.example/vchat/v1/user/family/member/apply/review")
    suspend fun reviewMemberApply(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse


    @POST("https://api.videochat.example/vchat/v1/user/family/member/apply/submit")
    suspend fun submitMemberApply(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse
}
