// Stands in for Firebase internals the shrunk code names: Functions' HTTP status map and JSON decoder, and
// Firestore's SQLite persistence with the read-time key and document-type values of its schema upgrade.
package firebase

import android.database.sqlite.SQLiteDatabase
import callable.ErrorCode
import org.json.JSONArray
import org.json.JSONObject

object StatusCodes {
    @JvmStatic
    fun fromHttpStatus(status: Int): ErrorCode = when (status) {
        200 -> ErrorCode.OK
        400 -> ErrorCode.INVALID_ARGUMENT
        401 -> ErrorCode.UNAUTHENTICATED
        403 -> ErrorCode.PERMISSION_DENIED
        404 -> ErrorCode.NOT_FOUND
        409 -> ErrorCode.ABORTED
        429 -> ErrorCode.RESOURCE_EXHAUSTED
        499 -> ErrorCode.CANCELLED
        500 -> ErrorCode.INTERNAL
        501 -> ErrorCode.UNIMPLEMENTED
        503 -> ErrorCode.UNAVAILABLE
        504 -> ErrorCode.DEADLINE_EXCEEDED
        else -> ErrorCode.UNKNOWN
    }
}

/** JSON values to plain Java ones: objects to maps, arrays to lists, JSON null to null. */
object Serializer {
    @JvmStatic
    fun decode(value: Any?): Any? = when (value) {
        null, JSONObject.NULL -> null
        is JSONObject -> value.keys().asSequence().associateWith { decode(value.opt(it)) }
        is JSONArray -> (0 until value.length()).map { decode(value.opt(it)) }
        else -> value
    }
}

class SqlitePersistence(private val db: SQLiteDatabase) {
    fun execute(sql: String, args: Array<Any?>) = db.execSQL(sql, args)
}

data class ReadTimeKey(@JvmField val path: String, @JvmField val seconds: Long, @JvmField val nanos: Int)

data class DocumentTypeValue(@JvmField val type: Int)

class TaggedPair(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?)
