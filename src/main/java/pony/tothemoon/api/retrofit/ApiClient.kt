package pony.tothemoon.api.retrofit

import java.util.ArrayDeque
import java.util.Collections
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import billing.ProductPurchaseRequest
import billing.ProductPurchaseResponse
import billing.ProductSubscribeResponse
import billing.SubscriptionResponse
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Builds the BillingApi proxy once, when the client is constructed; every later call goes through
 * the shared Retrofit instance.
 */
class ApiClient(
    networkJson: Json,
    // The backend's address is a setting: the real host is not in the tree.
    backendUrl: String = System.getProperty("billing.backend.url") ?: "https://backend.example/"
) {

    val service: BillingApi

    init {
        val converterFactories = ArrayList<Converter.Factory>()
        val callAdapterFactories = ArrayList<CallAdapter.Factory>()
        val baseUrl = backendUrl.toHttpUrl()
        // Relative endpoint paths only resolve against a base URL ending in a slash.
        val pathSegments = baseUrl.pathSegments
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        val contentType = "application/json".toMediaType()
        converterFactories.add(networkJson.asConverterFactory(contentType))
        val callFactory = OkHttpClient()
        // Retrofit adds its built-in converters first and the platform defaults last.
        val serviceConfig = Retrofit.Builder().callFactory(callFactory).baseUrl(baseUrl)
            .apply { converterFactories.forEach(::addConverterFactory) }
            .apply { callAdapterFactories.forEach(::addCallAdapterFactory) }
            .build()

        val apiClass = BillingApi::class.java
        if (!apiClass.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        // The service interface and all of its super-interfaces must be free of type parameters.
        val pending = ArrayDeque<Class<*>>(1)
        pending.add(apiClass)
        // Breadth-first walk over the inherited interfaces. It ends because interface hierarchies
        // cannot loop; a shared parent may simply be checked twice.
        while (!pending.isEmpty()) {
            val candidate = pending.removeFirst()
            if (candidate.typeParameters.size != 0) {
                val builder = StringBuilder("Type parameters are unsupported on ")
                builder.append(candidate.name)
                // When the offending type parameter is inherited, the message names both the
                // parent and BillingApi.
                if (candidate != apiClass) {
                    builder.append(" which is an interface of ")
                    builder.append(apiClass.name)
                }
                throw IllegalArgumentException(builder.toString())
            }
            Collections.addAll(pending, *candidate.interfaces)
        }
        // Every BillingApi method call is routed through Retrofit's invocation handler.
        service = serviceConfig.create(apiClass)
    }

    suspend fun acknowledgeSubscription(request: ProductPurchaseRequest) {
        service.acknowledgePurchase(request)
    }

    suspend fun cancelProductPurchase(request: ProductPurchaseRequest) {
        service.consumePurchase(request)
    }

    suspend fun fetchByPath(packageName: String, productId: String): SubscriptionResponse {
        return service.getSubscription(packageName, productId)
    }

    /**
     * Splits the request into separate packageName, productId and token arguments.
     */
    suspend fun verifyProductPurchase(request: ProductPurchaseRequest): ProductPurchaseResponse {
        return service.getProductPurchase(
            request.packageName,
            request.productId,
            request.token
        )
    }

    suspend fun verifySubscriptionPurchase(request: ProductPurchaseRequest): ProductSubscribeResponse {
        return service.subscribeProduct(
            request.packageName,
            request.productId,
            request.token
        )
    }
}
