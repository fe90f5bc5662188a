package pony.tothemoon.api.retrofit

import app.network.converter.MediaTypeConverterFactory
import http.HttpClient
import http.WebUrlBuilder
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import json.RecordFormat
import okhttp3.MediaType
import billing.ProductPurchaseRequest
import restservice.ServiceConfig
import restsupport.BuiltInConverter
import restsupport.PlatformHolder
import restsupport.ServiceInvocationHandler
import app.compose.state2.SdkCallbackAdapter

/**
 * Builds the BillingApi proxy once, when the client is constructed; every later call goes through
 * the shared ServiceConfig.
 */
class ApiClient(networkJson: RecordFormat) {

    val service: BillingApi

    init {
        val converterFactories = ArrayList<Any>()
        val callAdapterFactories = ArrayList<Any>()
        val urlBuilder = WebUrlBuilder()
        urlBuilder.parse(null, "https://backend.example/")
        val baseUrl = urlBuilder.build()
        // Relative endpoint paths only resolve against a base URL ending in a slash.
        val pathSegments = baseUrl.pathSegments
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        val contentType = MediaType.a("application/json")
        converterFactories.add(MediaTypeConverterFactory(contentType, SdkCallbackAdapter(networkJson)))
        val callFactory = HttpClient()
        val callbackExecutor = PlatformHolder.callbackExecutor
        val platform = PlatformHolder.defaults
        // Adapters added locally come before the platform defaults. None are added here, so only
        // the defaults take effect.
        val allCallAdapterFactories = ArrayList<Any>(callAdapterFactories)
        val defaultCallAdapterFactories = platform.callAdapterFactories(callbackExecutor)
        allCallAdapterFactories.addAll(defaultCallAdapterFactories)
        val defaultConverterFactories = platform.converterFactories()
        // The capacity is exact: one built-in entry, then the JSON factory, then the platform
        // defaults, in that order.
        val allConverterFactories =
            ArrayList<Any>(converterFactories.size + 1 + defaultConverterFactories.size)
        allConverterFactories.add(BuiltInConverter(0))
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(defaultConverterFactories)
        // Read-only views, so the config cannot gain or lose factories after it is built.
        val converters = Collections.unmodifiableList(allConverterFactories)
        val callAdapters = Collections.unmodifiableList(allCallAdapterFactories)
        defaultCallAdapterFactories.size
        val serviceConfig = ServiceConfig(callFactory, baseUrl, converters, callAdapters, callbackExecutor)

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
        // Every BillingApi method call is routed through ServiceInvocationHandler.
        service = Proxy.newProxyInstance(
            apiClass.classLoader,
            arrayOf(apiClass),
            ServiceInvocationHandler(serviceConfig, apiClass)
        ) as BillingApi
    }

    suspend fun sendRequest(request: ProductPurchaseRequest) {
        service.acknowledgePurchase(request)
    }

    suspend fun sendBody(request: ProductPurchaseRequest) {
        service.consumePurchase(request)
    }

    suspend fun fetchByPath(productId: String, token: String): Any {
        return service.getSubscription(productId, token)
    }

    /**
     * Splits the request into separate packageName, productId and token arguments.
     */
    suspend fun getWithQuery(request: ProductPurchaseRequest): Any {
        return service.getProductPurchase(
            packageName = request.packageName,
            productId = request.productId,
            token = request.token
        )
    }

    suspend fun postWithQuery(request: ProductPurchaseRequest): Any {
        return service.subscribeProduct(
            packageName = request.packageName,
            productId = request.productId,
            token = request.token
        )
    }
}
