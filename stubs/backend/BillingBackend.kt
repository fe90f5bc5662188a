// Stand-in for the app's billing backend (the server behind pony/tothemoon/api/retrofit/BillingApi,
// which checks purchases with Google Play); its real host is not in the tree. It serves the five
// BillingApi endpoints on loopback and keeps its own books: a purchase token is known only once
// recordPurchase (standing for Play telling the backend of a purchase) names it; unknown tokens
// answer 404. start() points the app's setting "billing.backend.url" at it.
package backend

import billing.AcknowledgementState
import billing.BasePlanResponse
import billing.ProductPurchaseRequest
import billing.ProductPurchaseResponse
import billing.ProductSubscribeResponse
import billing.SubscriptionResponse
import billing.SubscriptionState
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json

class BillingBackend {
    private class Record(val packageName: String, val productId: String, var purchaseState: Int, var acknowledged: Boolean)

    private val json = Json { ignoreUnknownKeys = true }
    private val purchases = HashMap<String, Record>()
    /** Base plans per subscription product id, as the Play console would list them. */
    val basePlans = HashMap<String, List<BasePlanResponse>>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url: String get() = "http://localhost:${server.address.port}/"

    @Synchronized
    fun recordPurchase(packageName: String, productId: String, token: String) {
        purchases[token] = Record(packageName, productId, 0, false)
    }

    fun start(): BillingBackend = apply {
        server.createContext("/billing/") { exchange -> synchronized(this) { answer(exchange) } }
        server.start()
        System.setProperty("billing.backend.url", url)
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().decodeToString()
        val request = if (exchange.requestMethod == "POST") json.decodeFromString(ProductPurchaseRequest.serializer(), body)
        else ProductPurchaseRequest(query["package_name"].orEmpty(), query["product_id"].orEmpty(), query["token"].orEmpty())
        val record = purchases[request.token]?.takeIf { it.packageName == request.packageName && it.productId == request.productId }
        when (exchange.requestURI.path.removePrefix("/billing/")) {
            "subscription" -> reply(exchange, json.encodeToString(SubscriptionResponse.serializer(),
                SubscriptionResponse(basePlans[request.productId].orEmpty())))
            "product_purchase" -> reply(exchange, record?.let {
                json.encodeToString(ProductPurchaseResponse.serializer(), ProductPurchaseResponse(it.purchaseState))
            })
            "product_subscribe" -> reply(exchange, record?.let {
                json.encodeToString(ProductSubscribeResponse.serializer(), ProductSubscribeResponse(
                    if (it.purchaseState == 0) SubscriptionState.ACTIVE else SubscriptionState.EXPIRED,
                    if (it.acknowledged) AcknowledgementState.ACKNOWLEDGED else AcknowledgementState.PENDING
                ))
            })
            "acknowledge" -> reply(exchange, record?.run { acknowledged = true; "" })
            // A consumed purchase no longer stands: later checks find it canceled.
            "consume" -> reply(exchange, record?.run { purchaseState = 1; "" })
            else -> reply(exchange, null)
        }
    }

    /** A null answer is a 404: the token (or path) is unknown here. */
    private fun reply(exchange: HttpExchange, text: String?) {
        val bytes = text.orEmpty().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (text == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
