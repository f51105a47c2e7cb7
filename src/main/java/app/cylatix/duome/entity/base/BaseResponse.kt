package app.cylatix.duome.entity.base

/** The envelope of every answer: its status code and message. */
open class BaseResponse {
    var code: Int = 0
    var msg: String? = null
}

/** An envelope that carries a payload. */
class DataResponse<T> : BaseResponse() {
    var data: T? = null
}

/** A page of records; the server may send no list. */
class ListResponse<T> {
    var list: List<T>? = null
}
