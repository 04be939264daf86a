/*
 * Stand-ins for the three servers that the payment SDK calls and that can't be had here: the payment API
 * (FRestApi, FAddressRestApi BASE_URL), the geolocation lookup (ADDRESS_DETAILS_URL + json?key=...) and the
 * device-details key check (io.zalvetia ApiClient). Each is a small HTTP server on 127.0.0.1 that computes
 * its answers from the request and what earlier requests stored. Point the SDK at them with the system
 * properties jaltavio.base.url, jaltavio.address.url and zalvetia.base.url.
 */
package localserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Calendar
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class Request(val method: String, val path: String, val query: Map<String, String>,
              val headers: Map<String, String>, val body: JSONObject, val remoteIp: String)

class Answer(val status: Int, val body: JSONObject, val location: String? = null)

abstract class LocalServer {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Every request, in order: "METHOD path" to its body. */
    val requests = mutableListOf<Pair<String, JSONObject>>()

    /** The headers of the last request, names in lower case. */
    var lastHeaders = emptyMap<String, String>()

    init {
        server.createContext("/") { exchange -> respond(exchange) }
        server.start()
    }

    fun stop() = server.stop(0)

    protected abstract fun answer(request: Request): Answer

    private fun respond(exchange: HttpExchange) {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        val request = Request(exchange.requestMethod, exchange.requestURI.path.trimStart('/'), query, headers,
            if (text.isBlank()) JSONObject() else JSONObject(text), exchange.remoteAddress.address.hostAddress ?: "")
        val answer = synchronized(this) {
            requests.add("${request.method} ${request.path}" to request.body)
            lastHeaders = headers
            try {
                answer(request)
            } catch (e: Exception) {
                Answer(400, JSONObject().put("success", false).put("message", "Bad request: ${e.message}"))
            }
        }
        answer.location?.let { exchange.responseHeaders.add("Location", it) }
        val bytes = answer.body.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/**
 * A merchant known to the payment API: the theme colour and device payload option its sessions carry, and
 * the 3-D Secure mode its payments answer with ("0" none, "1" redirect page, "2" challenge, "3" PaReq form).
 */
class MerchantSettings(val themeColor: String = "", val payloadOption: String = "", val threedSecure: String = "0")

class PaymentServer(private val merchants: Map<String, MerchantSettings>) : LocalServer() {

    companion object {
        const val UNAUTHORIZED = "Unauthorized access/Invalid reference token"
        const val INVALID_INTEGRATION = "Invalid Integration settings! Kindly check both jaltavio merchant application settings and your integration keys"
        const val INVALID_APPLICATION = "Invalid Application settings"
        const val RETURN_URL = "https://www.jaltavio.com/success"
    }

    private class Session(val order: JSONObject, val merchant: MerchantSettings, val transactionNo: String)

    private val sessions = mutableMapOf<String, Session>()
    private val orderIds = mutableSetOf<String>()

    /** Saved cards by customer_unique_reference. */
    val cards = mutableMapOf<String, MutableList<JSONObject>>()
    private var counter = 0

    private fun fail(status: Int, message: String) =
        Answer(status, JSONObject().put("success", false).put("message", message).put("data", JSONObject.NULL))

    private fun ok(message: String, data: JSONObject) =
        Answer(200, JSONObject().put("success", true).put("message", message).put("data", data))

    override fun answer(request: Request): Answer {
        // The acs_url page redirects straight back to the return URL with status=1, with no
        // cardholder authentication step such as a real 3-D Secure ACS page asks for.
        if (request.path.startsWith("3ds/")) {
            val transactionNo = request.path.removePrefix("3ds/")
            return Answer(302, JSONObject(), "$RETURN_URL?status=1&transaction_no=$transactionNo")
        }
        val key = request.headers["merchant_key"].orEmpty()
        val merchant = merchants[key]
            ?: return fail(401, if (key.isEmpty()) INVALID_APPLICATION else INVALID_INTEGRATION)
        val body = request.body
        return when (request.path) {
            "web/initialize-setup" -> {
                val amount = body.optString("transaction_amount").toDoubleOrNull()
                if (amount == null || amount <= 0) return fail(400, "Invalid transaction amount")
                for (field in listOf("currency", "customer_name", "customer_email", "customer_mobile")) {
                    if (body.optString(field).isEmpty()) return fail(400, "$field is required")
                }
                if (!orderIds.add(key + "/" + body.optString("optional1"))) return fail(409, "Order id already used")
                val token = UUID.randomUUID().toString()
                sessions[token] = Session(body, merchant, "TXN%06d".format(++counter))
                ok("Session created", JSONObject().put("reference_token", token))
            }
            "web/get-access-request" -> {
                val token = request.headers["reference_token"].orEmpty()
                val session = sessions[token] ?: return fail(401, UNAUTHORIZED)
                ok("Access granted", accessData(token, session))
            }
            "web/card/bin-verify" -> {
                val bin = body.optString("card_bin")
                if (bin.length == 8 && bin.all { it.isDigit() } && bin[0] in '2'..'6') {
                    Answer(200, JSONObject().put("success", true).put("message", "Bin verified"))
                } else {
                    Answer(200, JSONObject().put("success", false).put("message", "Bin response"))
                }
            }
            "web/payment-request" -> pay(body.getJSONObject("order"))
            "web/card/delete" -> {
                val token = request.headers["reference_token"].orEmpty()
                if (!sessions.containsKey(token)) return fail(401, UNAUTHORIZED)
                val saved = cards[body.optString("customer_unique_reference")]
                val removed = saved?.removeAll {
                    it.getString("id") == body.optString("card_id")
                            && it.getString("card_customer_token") == body.optString("card_customer_token")
                } ?: false
                if (removed) ok("Card deleted successfully", JSONObject().put("reference_token", token))
                else fail(404, "Card not found")
            }
            else -> fail(404, "Unknown endpoint ${request.path}")
        }
    }

    private fun accessData(token: String, session: Session): JSONObject {
        val order = session.order
        val reference = order.optString("customer_unique_identifier")
        return JSONObject()
            .put("reference_token", token)
            .put("transaction_no", session.transactionNo)
            .put("transaction_amount", order.getString("transaction_amount"))
            .put("payable_amount_in_sender_currency", order.getString("transaction_amount"))
            .put("sender_currency", order.getString("currency"))
            .put("customer_name", order.getString("customer_name"))
            .put("customer_email", order.getString("customer_email"))
            .put("customer_mobile", order.getString("customer_mobile"))
            .put("customer_phone_code", order.optString("customer_phone_code"))
            .put("customer_unique_reference", reference)
            .put("customer_address_id", if (reference.isEmpty()) "" else "ADDR-$reference")
            .put("customer_address", order.optString("customer_address"))
            .put("customer_city", order.optString("customer_city"))
            .put("billing_state", order.optString("billing_state"))
            .put("billing_country", order.optString("billing_country"))
            .put("billing_postal_code", order.optString("billing_postal_code"))
            .put("countryCode", order.optString("billing_country"))
            .put("card_list", "")
            .put("payload_option", session.merchant.payloadOption)
            .put("merchant", JSONObject().put("theme_color", session.merchant.themeColor))
            .put("customer_card_list", JSONArray(cards[reference].orEmpty()))
    }

    private fun luhn(number: String): Boolean {
        if (number.length < 12 || !number.all { it.isDigit() }) return false
        val sum = number.reversed().mapIndexed { i, c ->
            val d = (c - '0') * (if (i % 2 == 1) 2 else 1)
            if (d > 9) d - 9 else d
        }.sum()
        return sum % 10 == 0
    }

    /** card_exp is YYMM: valid through the end of that month. */
    private fun notExpired(exp: String): Boolean {
        if (exp.length != 4 || !exp.all { it.isDigit() }) return false
        val now = Calendar.getInstance()
        val year = 2000 + exp.substring(0, 2).toInt()
        val month = exp.substring(2).toInt()
        return month in 1..12 && year * 12 + month >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
    }

    private fun pay(order: JSONObject): Answer {
        val token = order.getJSONObject("transaction").optString("reference_token")
        val session = sessions[token] ?: return fail(401, UNAUTHORIZED)
        val card = order.getJSONObject("card")
        val payment = order.getJSONObject("payment")
        val reference = payment.optString("customer_unique_reference")
        val cvvOk = card.optString("card_cvv").let { it.length in 3..4 && it.all { c -> c.isDigit() } }
        val approved = if (payment.optString("pay_via_saved") == "Yes") {
            cvvOk && cards[reference].orEmpty().any {
                it.getString("card_customer_token") == payment.optString("card_customer_token")
            }
        } else {
            val number = card.optString("card_number")
            val good = cvvOk && luhn(number) && notExpired(card.optString("card_exp"))
            if (good && card.optString("card_save") == "Yes" && reference.isNotEmpty()) {
                cards.getOrPut(reference) { mutableListOf() }.add(JSONObject()
                    .put("id", (++counter).toString())
                    .put("card_no", number.takeLast(4))
                    .put("card_customer_token", UUID.randomUUID().toString())
                    .put("card_customer_email", order.getJSONObject("customer").optString("email"))
                    .put("card_customer_password", UUID.randomUUID().toString().take(8))
                    .put("customer_unique_reference", reference)
                    .put("customer_address_id", "ADDR-$reference"))
            }
            good
        }
        val mode = session.merchant.threedSecure
        val pageUrl = url + "3ds/" + session.transactionNo
        val data = JSONObject()
            .put("success", if (approved) "1" else "0")
            .put("transaction_no", session.transactionNo)
            .put("threed_secure", mode)
            .put("redirect_url", pageUrl)
        if (mode != "1") {
            data.put("threed_view", JSONObject()
                .put("acs_url", pageUrl)
                .put("acs_page_req", "PAREQ-" + session.transactionNo)
                .put("temp_url", URLEncoder.encode("$RETURN_URL?transaction_no=${session.transactionNo}", "UTF-8"))
                .put("acs_md", session.transactionNo)
                .put("creq", "CREQ-" + session.transactionNo))
        }
        return ok(if (approved) "Payment accepted" else "Payment declined", data)
    }
}

/**
 * The geolocation lookup: answers for the caller's IP address from the places it was given, by IP.
 */
class GeoServer(private val places: Map<String, JSONObject>) : LocalServer() {
    override fun answer(request: Request): Answer {
        if (request.query["key"].isNullOrEmpty()) {
            return Answer(401, JSONObject().put("status", "fail").put("message", "invalid key"))
        }
        val place = places[request.remoteIp]
            ?: return Answer(200, JSONObject().put("status", "fail").put("message", "reserved range").put("query", request.remoteIp))
        return Answer(200, JSONObject(place.toString()).put("status", "success").put("query", request.remoteIp))
    }
}

/**
 * The device-details key check: a key is verified when it is one of the keys the server was given; a
 * missing or malformed key is refused with its message.
 */
class KeyCheckServer(private val keys: Set<String>) : LocalServer() {
    override fun answer(request: Request): Answer {
        val key = request.query["key"].orEmpty()
        if (key.isEmpty()) return Answer(400, JSONObject().put("message", "Api key is required"))
        if (!key.all { it.isLetterOrDigit() || it == '_' || it == '-' }) {
            return Answer(400, JSONObject().put("message", "Malformed api key"))
        }
        return Answer(200, JSONObject().put("success", true).put("message", "Key checked")
            .put("data", JSONObject().put("is_verified", key in keys).put("ip_address", request.remoteIp)))
    }
}
