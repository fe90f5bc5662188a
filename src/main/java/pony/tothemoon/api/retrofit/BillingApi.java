package pony.tothemoon.api.retrofit;

import billing.ProductPurchaseRequest;
import billing.ProductPurchaseResponse;
import billing.SubscribeResponse;
import billing.SubscriptionResponse;

import g9.C_2;

import k9.d_2;

import ob.a_2;
import ob.f_2;
import ob.o_2;
import ob.t_2;

/**
 * Every method takes its continuation last and returns Object, so the result type is given only by
 * the continuation's type.
 */
interface BillingApi {
    @f_2("billing/subscription")
    Object getSubscription(
        @t_2("package_name") String packageName,
        @t_2("product_id") String productId,
        d_2<? super SubscriptionResponse> continuation
    );

    /**
     * Acknowledge and consume send the same request body and differ only in path.
     */
    @o_2("billing/acknowledge")
    Object acknowledgePurchase(
        @a_2 ProductPurchaseRequest request,
        d_2<? super C_2> continuation
    );

    @o_2("billing/consume")
    Object consumePurchase(
        @a_2 ProductPurchaseRequest request,
        d_2<? super C_2> continuation
    );

    /**
     * The token names one purchase; this lookup and subscribeProduct differ only in path and
     * response type.
     */
    @f_2("billing/product_purchase")
    Object getProductPurchase(
        @t_2("package_name") String packageName,
        @t_2("product_id") String productId,
        @t_2("token") String token,
        d_2<? super ProductPurchaseResponse> continuation
    );

    @f_2("billing/product_subscribe")
    Object subscribeProduct(
        @t_2("package_name") String packageName,
        @t_2("product_id") String productId,
        @t_2("token") String token,
        d_2<? super SubscribeResponse> continuation
    );
}
