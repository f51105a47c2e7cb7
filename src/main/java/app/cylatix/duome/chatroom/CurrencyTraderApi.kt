/*
 * Declares Retrofit suspend calls for currency traders. One posts a transfer whose fields go as a
 * string-keyed map in the request body; the other fetches the trader list as a ListResponse inside
 * a DataResponse.
 */
package app.cylatix.duome.chatroom

import app.cylatix.duome.chatroom.entity.CoinSellerListEntity
import app.cylatix.duome.chatroom.entity.TransferResponseResponseEntity
import app.cylatix.duome.entity.base.DataResponse
import app.cylatix.duome.entity.base.ListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CurrencyTraderApi {
    /**
     * @Description: 转币
     */
    @POST("https://api.videoapp.example/vchat/v1/user/currency/trader/transfer")
    suspend fun transferCurrency(@Body paramsHashMap: HashMap<String, Any>): DataResponse<TransferResponseResponseEntity>


    /**
     * @Description: 币商列表
     */
    @GET("https://api.videoapp.example/vchat/v1/user/currency/trader/list")
    suspend fun getCurrencySellerList(): DataResponse<ListResponse<CoinSellerListEntity>>
}
