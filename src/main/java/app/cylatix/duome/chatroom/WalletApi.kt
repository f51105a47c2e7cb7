/*
 * Declares the wallet's Retrofit suspend calls. Four GET calls page through diamond, coin,
 * withdrawal and exchange records by user, offset, limit and a start and end date. Two config
 * calls fetch withdrawal and exchange settings. Two POSTs submit a withdrawal or an exchange as a
 * map body and return a bare BaseResponse, and getWallet reads the wallet itself.
 */
package app.cylatix.duome.chatroom

import app.cylatix.duome.chatroom.entity.ExchangeListEntity
import app.cylatix.duome.chatroom.entity.ExchangePriceEntity
import app.cylatix.duome.chatroom.entity.FlowDetailsEntity
import app.cylatix.duome.chatroom.entity.SoundWaveConfigEntity
import app.cylatix.duome.chatroom.entity.WalletEntity
import app.cylatix.duome.chatroom.entity.WithdrawPriceEntity
import app.cylatix.duome.chatroom.entity.WithdrawalListEntity
import app.cylatix.duome.entity.base.BaseResponse
import app.cylatix.duome.entity.base.DataResponse
import app.cylatix.duome.entity.base.ListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WalletApi {
    @GET("https://api.videoapp.example/vchat/v1/user/diamond/withdrawal/record/page")
    suspend fun getWithdrawalRecordPage(@Query("userId") userId: Long?,
                                        @Query("offset") offset: Int?,
                                        @Query("limit") limit: Int?,
                                        @Query("startDate") startDate: String?,
                                        @Query("endDate") endDate: String?): DataResponse<ListResponse<WithdrawalListEntity>>


    /**
     * There is no typed request class here: the server reads the map keys as fields. A misspelled
     * key is not caught at compile time, and values may be null.
     */
    @POST("https://api.videoapp.example/vchat/v1/user/diamond/withdrawal/submit")
    suspend fun submitWithdrawal(@Body paramsHashMap: HashMap<String, Any?>): BaseResponse

    /**
     * userId defaults to null, so a call made with no argument sends no userId parameter.
     */
    @GET("https://api.videoapp.example/vchat/v1/user/diamond/withdrawal/config")
    suspend fun getWithdrawalConfig(@Query("userId") userId: Long? = null): DataResponse<WithdrawPriceEntity>

    /**
     * This call takes the same paging parameters as the withdrawal page, but its payload is a
     * SoundWaveConfigEntity rather than a ListResponse. Handling written for the withdrawal and
     * exchange pages can't be reused here.
     */
    @GET("https://api.videoapp.example/vchat/v1/user/diamond/record/page")
    suspend fun getDiamondRecordPage(@Query("userId") userId: Long?,
                                     @Query("offset") offset: Int?,
                                     @Query("limit") limit: Int?,
                                     @Query("startDate") startDate: String?,
                                     @Query("endDate") endDate: String?): DataResponse<SoundWaveConfigEntity>

    @GET("https://api.videoapp.example/vchat/v1/user/coin/record/page")
    suspend fun getCoinRecordPage(@Query("userId") userId: Long?,
                                  @Query("offset") offset: Int?,
                                  @Query("limit") limit: Int?,
                                  @Query("startDate") startDate: String?,
                                  @Query("endDate") endDate: String?): DataResponse<FlowDetailsEntity>

    @GET("https://api.videoapp.example/vchat/v1/user/wallet/get")
    suspend fun getWallet(@Query("userId") userId: Long?): DataResponse<WalletEntity>

    @GET("https://api.videoapp.example/vchat/v1/user/diamond/exchange/record/page")
    suspend fun getExchangeRecordPage(@Query("userId") userId: Long?,
                                      @Query("offset") offset: Int?,
                                      @Query("limit") limit: Int?,
                                      @Query("startDate") startDate: String?,
                                      @Query("endDate") endDate: String?): DataResponse<ListResponse<ExchangeListEntity>>

    /**
     * As with the withdrawal config, leaving out userId drops it from the query.
     */
    @GET("https://api.videoapp.example/vchat/v1/user/diamond/exchange/config")
    suspend fun getExchangeConfig(@Query("userId") userId: Long? = null): DataResponse<ExchangePriceEntity>

    @POST("https://api.videoapp.example/vchat/v1/user/diamond/exchange/submit")
    suspend fun submitExchange(@Body paramsHashMap: HashMap<String, Any?>): BaseResponse
}
