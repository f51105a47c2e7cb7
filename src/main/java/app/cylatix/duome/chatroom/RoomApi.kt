/*
 * Declares the chat room endpoints as one Retrofit service covering room entry and exit,
 * moderation lists, mic seats, gifts, PK, following, room settings, upload addresses and RTC/RTM
 * token refresh. Every method except one is a suspend call that returns the decoded body or throws
 * on failure. The exception is refreshRtmTokenCall, which hands back an unexecuted Call for the
 * same URL that refreshRtmToken uses. Reads send query parameters and most writes send a free-form
 * map body. Room creation, update, owner transfer, PK start and stop, and gift sending take typed
 * parameter objects instead. All paths are absolute, so they bypass the Retrofit base URL.
 */
package app.cylatix.duome.chatroom

import app.cylatix.duome.chatroom.entity.ChatRoomBgEntity
import app.cylatix.duome.chatroom.entity.ChatRoomEntity
import app.cylatix.duome.chatroom.entity.ChatRoomGiftEntity
import app.cylatix.duome.chatroom.entity.ChatRoomGiftWallEntity
import app.cylatix.duome.chatroom.entity.ChatRoomRankListEntity
import app.cylatix.duome.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.duome.chatroom.entity.CreateRoomParams
import app.cylatix.duome.chatroom.entity.FileUploadEntity
import app.cylatix.duome.chatroom.entity.GiveGiftParams
import app.cylatix.duome.chatroom.entity.GiveGiftResponse
import app.cylatix.duome.chatroom.entity.PkConfigEntity
import app.cylatix.duome.chatroom.entity.PkEntity
import app.cylatix.duome.chatroom.entity.RoomInfoEntity
import app.cylatix.duome.chatroom.entity.StartPkParams
import app.cylatix.duome.entity.base.BaseResponse
import app.cylatix.duome.entity.base.DataResponse
import app.cylatix.duome.entity.base.ListResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RoomApi {

    /**
     * Paging here is offset plus limit.
     */
    @GET("https://api.videochat.example/vchat/v1/room/joined/page")
    suspend fun getJoinedRooms(@Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<ChatRoomEntity>>

    /**
     * Map bodies declare no keys, so the caller must supply every field the endpoint expects. A
     * value left null is passed to the body converter, and the converter decides whether it gets
     * written.
     */
    @POST("https://api.videochat.example/vchat/v1/room/user/leave")
    suspend fun leaveRoom(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    /**
     * Unlike leaveRoom, entering returns the room entity, so the caller gets room data from the
     * same request without a separate lookup.
     */
    @POST("https://api.videochat.example/vchat/v1/room/user/enter")
    suspend fun enterRoom(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): DataResponse<ChatRoomEntity>

    @POST("https://api.videochat.example/vchat/v1/room/user/status/unBan")
    suspend fun unbanUser(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/room/user/status/ban")
    suspend fun banUser(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    /**
     * All three arguments go into the query string, so getUserOverview("r1", 0, 20) builds
     * ?roomId=r1&offset=0&limit=20. The result is a single rank list entity, not a ListResponse.
     */
    @GET("https://api.videochat.example/vchat/v1/room/user/overview")
    suspend fun getUserOverview(@Query("roomId") roomId: String, @Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ChatRoomRankListEntity>

    @GET("https://api.videochat.example/vchat/v1/room/pk/options")
    suspend fun getPkOptions(@Query("roomId") roomId: String, @Query("userId") userId: String): DataResponse<PkConfigEntity>

    /**
     * Start and stop take the same StartPkParams type. Only start returns a PK entity, while stop
     * reports just the BaseResponse outcome.
     */
    @POST("https://api.videochat.example/vchat/v1/room/pk/start")
    suspend fun startPk(@Body body: StartPkParams): DataResponse<PkEntity>

    @POST("https://api.videochat.example/vchat/v1/room/pk/stop")
    suspend fun stopPk(@Body body: StartPkParams): BaseResponse

    @GET("https://api.videochat.example/vchat/v1/room/home/history")
    suspend fun getHomeHistory(@Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<ChatRoomEntity>>

    @POST("https://api.videochat.example/vchat/v1/room/gift/send")
    suspend fun sendGift(@Body body: GiveGiftParams): DataResponse<GiveGiftResponse>

    /**
     * itemType is sent as a plain integer next to the paging pair. This interface defines no named
     * constants for it, so callers pass the raw value.
     */
    @GET("https://api.videochat.example/vchat/v1/item/gift/page")
    suspend fun getGiftPage(@Query("itemType") itemType: Int, @Query("offset") offset: Int, @Query("limit") limit: Int)
            : DataResponse<ListResponse<ChatRoomGiftEntity>>

    @GET("https://api.videochat.example/vchat/v1/item/userAchieve/giftPage")
    suspend fun getUserGiftWall(@Query("userId") userId: String, @Query("offset") offset: Int, @Query("limit") limit: Int)
            : DataResponse<ListResponse<ChatRoomGiftWallEntity>>

    @GET("https://api.videochat.example/vchat/v1/room/opt/getOwnerRoom")
    suspend fun getOwnerRoom(): DataResponse<RoomInfoEntity>

    @GET("https://api.videochat.example/vchat/v1/room/opt/token/rtc/refresh")
    suspend fun refreshRtcToken(): DataResponse<String>

    /**
     * Owner transfer reuses CreateRoomParams, the same body type as createRoom and updateRoom, and
     * like them returns a room entity.
     */
    @POST("https://api.videochat.example/vchat/v1/room/opt/owner")
    suspend fun transferOwner(@Body body: CreateRoomParams): DataResponse<ChatRoomEntity>

    @GET("https://api.videochat.example/vchat/v1/facade/userCard/getMdCard")
    suspend fun getMdCard(@Query("roomId") roomId: String, @Query("userId") userId: String): DataResponse<ChatRoomUserContainerEntity>

    @GET("https://api.videochat.example/vchat/v1/room/black/page")
    suspend fun getBlackList(@Query("roomId") roomId: String, @Query("offset") offset: Int, @Query("limit") limit: Int)
            : DataResponse<ListResponse<ChatRoomUserContainerEntity>>

    @GET("https://api.videochat.example/vchat/v1/room/kick/page")
    suspend fun getKickPage(@Query("roomId") roomId: String, @Query("offset") offset: Int, @Query("limit") limit: Int)
            : DataResponse<ListResponse<ChatRoomUserContainerEntity>>

    /**
     * Blacklist and kick entries each have their own add and del endpoints taking a map body. The
     * black and kick page endpoints above list a room's current entries.
     */
    @POST("https://api.videochat.example/vchat/v1/room/black/del")
    suspend fun deleteBlack(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/room/kick/del")
    suspend fun deleteKick(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/room/kick/add")
    suspend fun addKick(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/room/black/add")
    suspend fun addBlack(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    /**
     * Following rooms is managed through separate add and del POSTs. getFollowPage lists the
     * followed rooms with the usual offset and limit.
     */
    @GET("https://api.videochat.example/vchat/v1/room/follow/page")
    suspend fun getFollowPage(@Query("offset") offset: Int, @Query("limit") limit: Int)
            : DataResponse<ListResponse<ChatRoomEntity>>

    @POST("https://api.videochat.example/vchat/v1/room/follow/del")
    suspend fun deleteFollow(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/room/follow/add")
    suspend fun addFollow(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @GET("https://api.videochat.example/vchat/v1/room/opt/backgroundPage")
    suspend fun getRoomBackgrounds(@Query("offset") offset: Int, @Query("limit") limit: Int)
            : DataResponse<ListResponse<ChatRoomBgEntity>>

    @POST("https://api.videochat.example/vchat/v1/room/opt/update")
    suspend fun updateRoom(@Body body: CreateRoomParams): DataResponse<ChatRoomEntity>


    /**
     * fileNames is a single query value, so the caller must combine several names into one string.
     * Retrofit URL-encodes that string before sending it.
     */
    @GET("https://api.videochat.example/vchat/v1/facade/file/uploadUrls")
    suspend fun getUploadUrls(@Query("model") model: String, @Query("fileNames") fileNames: String)
            : DataResponse<ListResponse<FileUploadEntity>>


    @POST("https://api.videochat.example/vchat/v1/room/mic/takeUp")
    suspend fun takeUpMic(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/room/mic/takeUpMessage")
    suspend fun sendTakeUpMessage(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse


    @POST("https://api.videochat.example/vchat/v1/room/mic/takeDown")
    suspend fun takeDownMic(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/room/mic/enter")
    suspend fun enterMic(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/room/mic/leave")
    suspend fun leaveMic(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/room/mic/unlock")
    suspend fun unlockMic(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/room/mic/lock")
    suspend fun lockMic(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/room/opt/create")
    suspend fun createRoom(@Body body: CreateRoomParams): DataResponse<ChatRoomEntity>

    @POST("https://api.videochat.example/vchat/v1/room/manager/del")
    suspend fun deleteManager(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/room/manager/add")
    suspend fun addManager(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): BaseResponse

    /**
     * The Kotlin parameter uid is sent under the query name userId. Renaming the parameter leaves
     * the request unchanged, but editing the annotation changes it.
     */
    @GET("https://api.videochat.example/vchat/v1/room/home/get")
    suspend fun getHomeRoom(@Query("roomId") roomId: String, @Query("userId") uid: String): DataResponse<ChatRoomEntity>

    @GET("https://api.videochat.example/vchat/v1/room/home/page")
    suspend fun getHomeRooms(@Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<ChatRoomEntity>>

    /**
     * Returns an unexecuted Call, and nothing is sent until the caller runs execute(), which
     * blocks the current thread, or enqueue(). A Call can run only once, so a retry needs clone().
     */
    @GET("https://api.videochat.example/vchat/v1/room/opt/token/rtm/refresh")
    fun refreshRtmTokenCall(): Call<DataResponse<String>>

    @GET("https://api.videochat.example/vchat/v1/room/user/list")
    suspend fun getRoomUsers(@Query("roomId") roomId: String, @Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<ChatRoomUserContainerEntity>>

    /**
     * This is the suspending twin of refreshRtmTokenCall and uses the identical URL, so a path
     * change must be made in both places.
     */
    @GET("https://api.videochat.example/vchat/v1/room/opt/token/rtm/refresh")
    suspend fun refreshRtmToken(): DataResponse<String>

}
