package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the app's backend, whose hosts can't be reached here: an HTTP server on 127.0.0.1
 * holding the withdrawal records given to it, as "yyyy-MM-dd:amount" separated by commas. It pages
 * them for the withdrawal history (newest first, between startDate and endDate, both included) and
 * answers every other request with a plain success envelope. It prints each request it receives.
 */
class StandInBackend(given: String?) {
    private val records = given.orEmpty().split(',').filter { ':' in it }
        .map { mapOf("time" to it.substringBefore(':').trim(), "amount" to it.substringAfter(':').trim()) }
        .sortedByDescending { it["time"] }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI
            println("${exchange.requestMethod} ${uri.rawPath}${uri.rawQuery?.let { "?$it" } ?: ""}")
            val query = uri.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val answer = mutableMapOf<String, Any>("code" to 200, "msg" to "success")
            if (uri.path == "/vchat/v1/user/diamond/withdrawal/record/page") {
                val start = query["startDate"]
                val end = query["endDate"]
                answer["data"] = mapOf("list" to records
                    .filter { (start == null || it["time"]!! >= start) && (end == null || it["time"]!! <= end) }
                    .drop(query["offset"]?.toInt() ?: 0)
                    .take(query["limit"]?.toInt() ?: Int.MAX_VALUE))
            }
            val body = Gson().toJson(answer).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
