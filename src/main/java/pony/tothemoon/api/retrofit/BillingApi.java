/*
 * Declares billing endpoints for a Retrofit service. The trailing Continuation parameter makes
 * each method a suspend function for Kotlin callers, resuming with the decoded response. Lookups
 * send the package name, product ID and, where needed, the purchase token as query parameters.
 * Acknowledge and consume post a ProductPurchaseRequest body and resume with Unit, so only success
 * or failure matters to the caller.
 */
package pony.tothemoon.api.retrofit;

import billing.ProductPurchaseRequest;
import billing.ProductPurchaseResponse;
import billing.ProductSubscribeResponse;
import billing.SubscriptionResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BillingApi {
    @GET("billing/subscription")
    Object getSubscription(
        @Query("package_name") String packageName,
        @Query("product_id") String productId,
        Continuation<? super SubscriptionResponse> continuation
    );

    @POST("billing/acknowledge")
    Object acknowledgePurchase(
        @Body ProductPurchaseRequest request,
        Continuation<? super Unit> continuation
    );

    @POST("billing/consume")
    Object consumePurchase(
        @Body ProductPurchaseRequest request,
        Continuation<? super Unit> continuation
    );

    @GET("billing/product_purchase")
    Object getProductPurchase(
        @Query("package_name") String packageName,
        @Query("product_id") String productId,
        @Query("token") String token,
        Continuation<? super ProductPurchaseResponse> continuation
    );

    @GET("billing/product_subscribe")
    Object subscribeProduct(
        @Query("package_name") String packageName,
        @Query("product_id") String productId,
        @Query("token") String token,
        Continuation<? super ProductSubscribeResponse> continuation
    );
}
