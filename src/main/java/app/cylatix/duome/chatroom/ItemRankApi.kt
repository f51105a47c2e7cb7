/*
 * Declares one Retrofit suspend call that fetches top-three rank data for a room. Every argument
 * becomes a query parameter, and currentUid is sent under the name userId.
 */
package app.cylatix.duome.chatroom

import app.cylatix.duome.chatroom.entity.ChatroomScoreTopThreeListEntity
import app.cylatix.duome.entity.base.DataResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ItemRankApi {
    @GET("https://api.videoapp.example/vchat/v1/item/rank/top")
    suspend fun getTopThreeRank(
        @Query("offset") offset: Int,
        @Query("roomId") roomId: Long,
        @Query("userId") currentUid: Long,
        @Query("limit") limit: Int,
        @Query("type") type: String,
        @Query("period") period: String,
    ): DataResponse<ChatroomScoreTopThreeListEntity>
}
