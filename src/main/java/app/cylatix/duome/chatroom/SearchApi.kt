/*
 * Declares two paged Retrofit search calls, one for users and one for rooms, which take the same
 * offset, limit and searchValue query parameters. The inner ListResponse is nullable, so callers
 * must handle a DataResponse whose payload is null.
 */
package app.cylatix.duome.chatroom

import app.cylatix.duome.chatroom.entity.ChatRoomEntity
import app.cylatix.duome.entity.base.DataResponse
import app.cylatix.duome.entity.base.ListResponse
import com.duome.app.mvp.bean.UserBean
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {
    @GET("https://api.videoapp.example/vchat/v1/user/list/search")
    suspend fun searchUsers(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("searchValue") searchValue: String,
    ): DataResponse<ListResponse<UserBean>?>

    @GET("https://api.videoapp.example/vchat/v1/room/list/search")
    suspend fun searchRooms(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("searchValue") searchValue: String,
    ): DataResponse<ListResponse<ChatRoomEntity>?>
}
