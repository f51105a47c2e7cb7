package app.cylatix.duome.chatroom

import app.cylatix.duome.chatroom.entity.ChatroomScoreTopThreeListEntity
import app.cylatix.duome.entity.base.DataResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ItemRankApi {
    /**
     * toLong and int are only Kotlin parameter names. The server receives them as roomId and
     * limit.
     */
    @GET("https://api.videoapp.example/vchat/v1/item/rank/top")
    suspend fun getTopThreeRank(
        @Query("offset") offset: Int,
        @Query("roomId") toLong: Long,
        @Query("userId") currentUid: Long,
        @Query("limit") int: Int,
        @Query("type") type: String,
        @Query("period") period: String,
    ): DataResponse<ChatroomScoreTopThreeListEntity>
}
