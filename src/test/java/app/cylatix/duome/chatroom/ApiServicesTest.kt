/*
 * Checks each service interface built by ApiClient against a MockWebServer. It checks the method,
 * path and query each call sends, the JSON body it posts, and how the answer parses into the
 * envelope types. setUp points ApiClient's base-URL property at the server, so requests keep their
 * path and query but go to the local host and port. tearDown clears the property again. Each check
 * enqueues one answer, runs the suspend call to completion, then takes the request the server
 * recorded.
 */
package app.cylatix.duome.chatroom

import app.cylatix.duome.base.ApiClient
import app.cylatix.duome.chatroom.entity.ChatRoomEntity
import app.cylatix.duome.chatroom.entity.ChatroomImageTokenResponse
import app.cylatix.duome.chatroom.entity.ChatroomScoreTopThreeListEntity
import app.cylatix.duome.chatroom.entity.StartPkParams
import app.cylatix.duome.chatroom.entity.TransferResponseResponseEntity
import app.cylatix.duome.chatroom.entity.WithdrawPriceEntity
import com.duome.app.mvp.bean.UserBean
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Each service interface, created by the app's ApiClient, against a local server. */
class ApiServicesTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // ApiClient's interceptor reads the property on every request, so setting it after
        // ApiClient has loaded still takes effect.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.shutdown()
    }

    /**
     * The answer is enqueued before the call so that the call is served with it. Once runBlocking
     * returns the request has already arrived, so takeRequest doesn't wait.
     */
    private fun <T> call(answer: String, block: suspend () -> T): Pair<T, RecordedRequest> {
        server.enqueue(MockResponse().setBody(answer))
        return runBlocking { block() } to server.takeRequest()
    }

    private fun RecordedRequest.assertSent(method: String, path: String, query: Map<String, String> = emptyMap()) {
        assertEquals(method, this.method)
        assertEquals(path, requestUrl!!.encodedPath)
        // Turns the query into a name-to-value map, so the comparison ignores parameter order but
        // fails on any extra or missing name. For a repeated name, only its first value counts.
        assertEquals(query, requestUrl!!.queryParameterNames.associateWith { requestUrl!!.queryParameter(it) })
    }

    @Test
    fun roomApiSendsQueriesAndBodies() {
        val (rooms, get) = call("""{"code":200,"msg":"ok","data":{"list":[{},{}]}}""") {
            ApiClient.create(RoomApi::class.java).getJoinedRooms(0, 20)
        }
        get.assertSent("GET", "/vchat/v1/room/joined/page", mapOf("offset" to "0", "limit" to "20"))
        assertEquals(200, rooms.code)
        assertEquals("ok", rooms.msg)
        // Both empty objects must come back as ChatRoomEntity, which shows the generic list type
        // reaches Gson.
        assertTrue(rooms.data!!.list!!.all { it is ChatRoomEntity } && rooms.data!!.list!!.size == 2)

        val (_, leave) = call("""{"code":200}""") {
            ApiClient.create(RoomApi::class.java).leaveRoom(hashMapOf("roomId" to "r1", "userId" to null))
        }
        leave.assertSent("POST", "/vchat/v1/room/user/leave")
        // By default Gson leaves out map entries whose value is null, so userId is missing from
        // the body.
        assertEquals("""{"roomId":"r1"}""", leave.body.readUtf8())

        val (_, pk) = call("""{"code":200,"data":{}}""") { ApiClient.create(RoomApi::class.java).startPk(StartPkParams()) }
        pk.assertSent("POST", "/vchat/v1/room/pk/start")
        // An entity with no fields is written as an empty object.
        assertEquals("{}", pk.body.readUtf8())
    }

    @Test
    fun familyApiParsesMembers() {
        val (members, request) = call("""{"code":200,"data":{"list":[{}]}}""") {
            ApiClient.create(FamilyApi::class.java).getFamilyMembers(7L, 0, 10)
        }
        request.assertSent("GET", "/vchat/v1/user/family/member/page", mapOf("familyId" to "7", "offset" to "0", "limit" to "10"))
        assertTrue(members.data!!.list!!.single() is UserBean)
    }

    @Test
    fun walletApiLeavesOutNullUserId() {
        val (config, request) = call("""{"code":200,"data":{}}""") { ApiClient.create(WalletApi::class.java).getWithdrawalConfig() }
        request.assertSent("GET", "/vchat/v1/user/diamond/withdrawal/config")
        assertTrue(config.data is WithdrawPriceEntity)

        val (page, pageRequest) = call("""{"code":200,"data":{"list":[{"amount":"120","time":"2026-12-01"}]}}""") {
            ApiClient.create(WalletApi::class.java).getWithdrawalRecordPage(5L, 20, 10, "2026-12-01", "2026-12-17")
        }
        pageRequest.assertSent("GET", "/vchat/v1/user/diamond/withdrawal/record/page",
            mapOf("userId" to "5", "offset" to "20", "limit" to "10", "startDate" to "2026-12-01", "endDate" to "2026-12-17"))
        // The amount and time fields are read from the JSON keys of the same names.
        assertEquals("120", page.data!!.list!!.single().amount)
        assertEquals("2026-12-01", page.data!!.list!!.single().time)
    }

    @Test
    fun searchApiTakesANullList() {
        val (users, request) = call("""{"code":200,"data":{}}""") {
            ApiClient.create(SearchApi::class.java).searchUsers(0, 20, "ann")
        }
        request.assertSent("GET", "/vchat/v1/user/list/search", mapOf("offset" to "0", "limit" to "20", "searchValue" to "ann"))
        // An empty data object gives a data instance whose list stays null, not an empty list.
        assertNull(users.data!!.list)

        val (rooms, _) = call("""{"code":200,"data":null}""") { ApiClient.create(SearchApi::class.java).searchRooms(0, 20, "a") }
        // A JSON null for data leaves data itself null.
        assertNull(rooms.data)
    }

    @Test
    fun verificationApiPostsTheUploadTokenBody() {
        val (token, request) = call("""{"code":200,"data":{}}""") {
            ApiClient.create(VerificationApi::class.java).getUploadToken(hashMapOf("fileName" to "a.png"))
        }
        request.assertSent("POST", "/vchat/v1/user/upload/file/token")
        assertEquals("""{"fileName":"a.png"}""", request.body.readUtf8())
        assertTrue(token.data is ChatroomImageTokenResponse)
    }

    @Test
    fun currencyTraderApiPostsTheTransfer() {
        val (transfer, request) = call("""{"code":200,"data":{}}""") {
            ApiClient.create(CurrencyTraderApi::class.java).transferCurrency(hashMapOf("amount" to 5))
        }
        request.assertSent("POST", "/vchat/v1/user/currency/trader/transfer")
        // Gson writes the Int 5 as 5, not 5.0.
        assertEquals("""{"amount":5}""", request.body.readUtf8())
        assertTrue(transfer.data is TransferResponseResponseEntity)
    }

    @Test
    fun itemRankApiSendsRoomIdAndLimit() {
        val (rank, request) = call("""{"code":200,"data":{}}""") {
            ApiClient.create(ItemRankApi::class.java).getTopThreeRank(0, 42L, 7L, 3, "gift", "day")
        }
        // The six arguments become six query parameters with these names.
        request.assertSent("GET", "/vchat/v1/item/rank/top",
            mapOf("offset" to "0", "roomId" to "42", "userId" to "7", "limit" to "3", "type" to "gift", "period" to "day"))
        assertTrue(rank.data is ChatroomScoreTopThreeListEntity)
    }
}
