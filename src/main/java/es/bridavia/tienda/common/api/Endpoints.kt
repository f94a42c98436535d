/*
 * Declares the store's HTTP API as a Retrofit service interface. Retrofit builds each request from
 * a method's path template, its path and query parameters, its headers and its serialized body,
 * and converts the reply into the declared return type. Almost every method is a suspend function,
 * so a non-2xx status reaches the calling coroutine as an HttpException, unless the method returns
 * Response<ResponseBody>, which hands the status back to the caller. refreshToken is the one
 * blocking-style Call. Most customer calls need the user uuid in the path, and several paths are
 * reached by more than one method with a different body or result type.
 */
package es.bridavia.tienda.common.api

import api.bodies.ChatMessageBody
import api.bodies.ChatPushTokenBody
import api.bodies.ChatSetupBody
import api.bodies.CartBody
import api.bodies.CartBodyWrapper
import api.bodies.CheckIfEmailIsRegisteredBody
import api.bodies.CreateCheckoutBody
import api.bodies.EditEmailBody
import api.bodies.LoginBody
import api.bodies.MakePaymentMethodDefaultBody
import api.bodies.PaymentMethodBody
import api.bodies.PushTokenBody
import api.bodies.RecoverPasswordBody
import api.bodies.RefreshTokenBody
import api.bodies.RegisterBody
import api.bodies.RemoveCheckoutLinesBody
import api.bodies.RemoveOrderLinesBody
import api.bodies.ResetPasswordBody
import api.bodies.RetryPaymentMethodBody
import api.bodies.SubscribeToNewsletterBody
import api.bodies.UpdateOrderLinesBody
import api.bodies.UpdatePostalCodeBody
import api.bodies.ValidateAddressBody
import api.bodies.DraftBody
import api.bodies.OrderTokenAuthBizumParamsBody
import api.bodies.OrderTokenAuthCardParamsBody
import api.bodies.ProviderParamsBody

import app.shoppinglist.AddProductToShoppingListBody
import app.shoppinglist.AddShoppingListBody
import app.shoppinglist.AddShoppingListResponse
import app.shoppinglist.AddShoppingListWithProductBody
import app.shoppinglist.AddShoppingListWithProductsBody
import app.shoppinglist.ShoppingLists
import app.shoppinglist.ShoppingListsWithCheck
import app.shoppinglist.SuggestionsState
import app.shoppinglist.UpdateShoppingListProductQuantity
import app.shoppinglist.ShoppingListDetail

import app.model.rating.ServiceRating
import app.session.model.AuthCredentials
import app.session.model.RegisterResponse
import app.model.PaginatedList
import app.model.serializers.AccuracyResponse
import app.address.AddressBody
import app.tooltip.ShowTooltip
import app.chat.serializers.ChatUploadResult
import app.checkout.responses.CheckoutChangeToBizumResponse
import app.checkout.responses.CheckoutConfirmResponse
import app.checkout.responses.CheckoutStatusResponse
import app.payment.serializers.PaymentMethodAuthenticationParamsResponse
import app.payment.serializers.PaymentMethodTokenAuthParamsResponse
import app.payment.serializers.RestAuthenticationDetailResponse
import app.order.serializers.OrderIncidenceDetailResponse
import app.order.serializers.OrderConfirmation
import app.order.serializers.EarlierCutoff
import app.home.model.Home
import app.home.model.HomeSectionDetail
import invoice.InvoiceAutomationResponse
import invoice.InvoiceDocumentResponse
import invoice.InvoiceDocumentAutomationBody
import invoice.InvoiceDocumentBody
import invoice.RequestInvoiceDocumentResponse
import registration.EmailIsRegistered

import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.category.Category
import es.bridavia.tienda.model.chat.ChatDetail
import es.bridavia.tienda.model.chat.ChatSetup
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.delivery.Slot
import es.bridavia.tienda.model.draft.Draft
import es.bridavia.tienda.model.home.HomeNotification
import es.bridavia.tienda.model.onboarding.Shop
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.order.OrderDraft
import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.orderline.PreparedOrderLine
import es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams
import es.bridavia.tienda.model.payment.ChangePaymentToBizumInCheckoutBody
import es.bridavia.tienda.model.payment.ChangePaymentToBizumInCheckoutNewBody
import es.bridavia.tienda.model.payment.ChangePaymentToBizumInOrderBody
import es.bridavia.tienda.model.payment.PaymentProvider
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.model.profile.CecaPaymentMethodParams
import es.bridavia.tienda.model.profile.CecaTokenAuthnParams
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.model.servicerating.ServiceRatingStep
import es.bridavia.tienda.model.user.User
import es.bridavia.tienda.repository.chat.CreateMediaMessageBody
import es.bridavia.tienda.repository.chat.CreateTextMessageBody
import es.bridavia.tienda.repository.checkout.Delivery

import java.util.HashMap

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit.create turns this interface into a proxy that holds no state, so one instance can serve
 * every caller. All paths are relative and resolve against the base URL set where the Retrofit
 * instance is built.
 */
interface Endpoints {

    /**
     * Signed-in variant of the home screen, keyed only by the user uuid. getAnonymousHome serves
     * callers with no account.
     */
    @GET("customers/{user_uuid}/home/")
    suspend fun getCustomerHome(
        @Path("user_uuid")
        userId: String
    ): Home

    /**
     * The postal code goes out as a query value, so "28001" produces home/?postal_code=28001.
     * Retrofit URL-encodes it.
     */
    @GET("home/")
    suspend fun getAnonymousHome(
        @Query("postal_code")
        postalCode: String
    ): Home

    /**
     * encoded = true puts apiPath in without escaping, so its slashes stay path separators:
     * "home/sections/5/" requests that exact path under the base URL. A leading slash would
     * resolve from the host root and drop any path in the base URL.
     */
    @GET("{path}")
    suspend fun getHomeSectionDetail(
        @Path(value = "path", encoded = true)
        apiPath: String
    ): HomeSectionDetail

    /**
     * Same raw-path handling as getHomeSectionDetail, with every map entry appended as a query
     * parameter. A null key or value makes Retrofit throw IllegalArgumentException while building
     * the request.
     */
    @GET("{path}")
    suspend fun getHomeNotificationContent(
        @Path(value = "path", encoded = true)
        apiPath: String,
        @QueryMap
        options: Map<String, String>
    ): HomeNotification

    /**
     * Overload that scopes the categories to one shop through wh. The no-argument overload below
     * sends no wh at all.
     */
    @GET("categories/")
    suspend fun getCategoryList(
        @Query("wh")
        shopId: String
    ): PaginatedList<Category>

    /**
     * Sends no wh parameter.
     */
    @GET("categories/")
    suspend fun getCategoryList(): PaginatedList<Category>

    /**
     * A Kotlin caller that omits the flag sends display_temporarily_unavailable=true. Passing null
     * leaves the parameter out, because Retrofit skips null query values.
     */
    @GET("categories/{id}/")
    suspend fun getProductListByCategory(
        @Path("id") categoryId: Int,
        @Query("wh") shopId: String,
        @Query("display_temporarily_unavailable") displayTemporarilyUnavailable: Boolean? = true
    ): Category

    /**
     * Same default and null handling as the overload above, without wh.
     */
    @GET("categories/{id}/")
    suspend fun getProductListByCategory(
        @Path("id") categoryId: Int,
        @Query("display_temporarily_unavailable") displayTemporarilyUnavailable: Boolean? = true
    ): Category

    /**
     * Overload for a known shop. The next overload fetches the product without wh.
     */
    @GET("products/{id}/")
    suspend fun getProduct(
        @Path("id") productId: String,
        @Query("wh") shopId: String
    ): Product

    @GET("products/{id}/")
    suspend fun getProduct(
        @Path("id") productId: String
    ): Product

    /**
     * The exclusion list travels as one query value, so the caller must join the ids into a single
     * string first. A Kotlin List would instead repeat the exclude key once per id.
     */
    @GET("products/{id}/similars/")
    suspend fun getSimilarProductList(
        @Path("id") productId: String,
        @Query("exclude") excludedProductIdList: String,
        @Query("wh") shopId: String
    ): PaginatedList<Product>

    /**
     * Same as above without wh.
     */
    @GET("products/{id}/similars/")
    suspend fun getSimilarProductList(
        @Path("id") productId: String,
        @Query("exclude") excludedProductIdList: String
    ): PaginatedList<Product>

    /**
     * Cross-selling mirror of getSimilarProductList: exclude is one pre-joined string and wh is
     * optional by overload.
     */
    @GET("products/{id}/xselling/")
    suspend fun getCrossSellingProductList(
        @Path("id") productId: String,
        @Query("exclude") excludedProductIdList: String,
        @Query("wh") shopId: String
    ): PaginatedList<Product>

    /**
     * Same as above without wh.
     */
    @GET("products/{id}/xselling/")
    suspend fun getCrossSellingProductList(
        @Path("id") productId: String,
        @Query("exclude") excludedProductIdList: String
    ): PaginatedList<Product>

    /**
     * Returns a bare list rather than a PaginatedList, so there is no page data to follow.
     */
    @GET("treats/products/")
    suspend fun getTrendingProductList(): List<Product>

    /**
     * Reads the draft kept under the customer's cart orders path, parsed as an OrderDraft.
     */
    @GET("customers/{user_uuid}/orders/cart/drafts/")
    suspend fun getCustomerDraft(
        @Path("user_uuid")
        userId: String
    ): OrderDraft

    /**
     * The customer's current cart.
     */
    @GET("customers/{user_uuid}/cart/")
    suspend fun getCart(
        @Path("user_uuid")
        userId: String
    ): Cart

    /**
     * Replaces the customer's cart with the CartBody and parses the reply as a Cart.
     */
    @PUT("customers/{user_uuid}/cart/")
    suspend fun putCart(
        @Path("user_uuid")
        userId: String,
        @Body
        cart: CartBody
    ): Cart

    /**
     * page_size is fixed in the template and page is appended, so page 3 requests
     * orders/?page_size=20&page=3.
     */
    @GET("customers/{user_uuid}/orders/?page_size=20")
    suspend fun getOrderList(
        @Path("user_uuid")
        userId: String,
        @Query("page")
        page: Int
    ): PaginatedList<Order>

    /**
     * Every filter is fixed in the template, so this returns only the first page of 20 orders for
     * that status.
     */
    @GET("customers/{user_uuid}/orders/?page_size=20&page=1&status=2")
    suspend fun getConfirmedOrderList(
        @Path("user_uuid")
        userId: String
    ): PaginatedList<Order>

    /**
     * Single order by its integer id.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/")
    suspend fun getOrder(
        @Path("user_uuid")
        userId: String,
        @Path("order_id")
        orderId: Int
    ): Order

    /**
     * GET, POST and PATCH share the bill/ path. This one reads the current invoice document for
     * the order.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/bill/")
    suspend fun getInvoiceDocument(
        @Path("user_uuid")
        userId: String,
        @Path("order_id")
        orderId: Int
    ): InvoiceDocumentResponse

    /**
     * Creates the invoice request from an InvoiceDocumentBody.
     */
    @POST("customers/{user_uuid}/orders/{order_id}/bill/")
    suspend fun requestInvoice(
        @Path("user_uuid")
        userId: String,
        @Path("order_id")
        orderId: Int,
        @Body
        body: InvoiceDocumentBody
    ): RequestInvoiceDocumentResponse

    /**
     * Changes an existing invoice request. The reply body is ignored, and success is known only by
     * the absence of an HttpException.
     */
    @PATCH("customers/{user_uuid}/orders/{order_id}/bill/")
    suspend fun modifyInvoice(
        @Path("user_uuid")
        userId: String,
        @Path("order_id")
        orderId: Int,
        @Body
        body: InvoiceDocumentBody
    )

    /**
     * Reads the customer-level invoice automation setting, which is not tied to any order.
     */
    @GET("customers/{user_uuid}/bill-automation/")
    suspend fun getInvoiceAutomation(
        @Path("user_uuid")
        userId: String
    ): InvoiceAutomationResponse

    /**
     * Writes the automation setting. Nothing is returned, so a caller that needs the stored value
     * reads it again with getInvoiceAutomation.
     */
    @POST("customers/{user_uuid}/bill-automation/")
    suspend fun postInvoiceAutomation(
        @Path("user_uuid")
        userId: String,
        @Body
        body: InvoiceDocumentAutomationBody
    )

    /**
     * Unlike the other DELETE calls here, this one parses the reply into an Order.
     */
    @DELETE("customers/{user_uuid}/orders/{order_id}/")
    suspend fun cancelOrder(
        @Path("user_uuid")
        userId: String,
        @Path("order_id")
        orderId: Int
    ): Order

    /**
     * Confirmation data for an order, separate from the Order model itself.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/confirmation/")
    suspend fun getOrderConfirmation(
        @Path("user_uuid")
        userId: String,
        @Path("order_id")
        orderId: Int
    ): OrderConfirmation

    /**
     * A checkout is addressed by its own integer id under the customer.
     */
    @GET("customers/{user_uuid}/checkouts/{checkout_id}/")
    suspend fun getCheckout(
        @Path("user_uuid")
        userId: String,
        @Path("checkout_id")
        checkoutId: Int
    ): Checkout

    /**
     * Lighter status read for the same checkout, parsed as CheckoutStatusResponse.
     */
    @GET("customers/{user_uuid}/checkouts/{checkout_id}/status/")
    suspend fun getCheckoutStatus(
        @Path("user_uuid") userId: String,
        @Path("checkout_id") checkoutId: Int
    ): CheckoutStatusResponse

    /**
     * POST to remove-lines with the lines listed in the body. The reply is the checkout after the
     * call.
     */
    @POST("customers/{user_uuid}/checkouts/{checkout_id}/remove-lines/")
    suspend fun updateCheckoutRemovingUnavailableProducts(
        @Path("user_uuid") userId: String,
        @Path("checkout_id") checkoutId: Int,
        @Body body: RemoveCheckoutLinesBody
    ): Checkout

    /**
     * The value passed as orderId fills the {checkout_id} segment. The options map becomes query
     * parameters.
     */
    @GET("customers/{user_uuid}/checkouts/{checkout_id}/authentication/")
    suspend fun getPaymentAuthenticationParamsForCheckout(
        @Path("user_uuid")
        userId: String,
        @Path("checkout_id")
        orderId: Int,
        @QueryMap
        options: Map<String, String>
    ): PaymentMethodAuthenticationParamsResponse

    /**
     * Order twin of the call above. The same options map shape is appended as query parameters.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/authentication/")
    suspend fun getPaymentAuthenticationParamsForOrder(
        @Path("user_uuid")
        userId: String,
        @Path("order_id")
        orderId: Int,
        @QueryMap
        options: Map<String, String>
    ): PaymentMethodAuthenticationParamsResponse

    /**
     * The {order_id} placeholder sits under checkouts/, so the orderId argument fills the checkout
     * position of the path.
     */
    @GET("customers/{user_uuid}/checkouts/{order_id}/authentication-detail/")
    suspend fun getCheckoutAuthenticationDetail(
        @Path("user_uuid")
        userId: String,
        @Path("order_id")
        orderId: Int
    ): RestAuthenticationDetailResponse

    /**
     * Order twin of getCheckoutAuthenticationDetail, returning the same response model.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/authentication-detail/")
    suspend fun getOrderAuthenticationDetail(
        @Path("user_uuid")
        userId: String,
        @Path("order_id")
        orderId: Int
    ): RestAuthenticationDetailResponse

    /**
     * PUT with no body. As with the order twin below, only the status matters, so a failure
     * surfaces as HttpException.
     */
    @PUT("customers/{user_uuid}/checkouts/{order_id}/authentication/cancel/")
    suspend fun cancelCheckoutRestPolling(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int
    )

    /**
     * Order twin of cancelCheckoutRestPolling.
     */
    @PUT("customers/{user_uuid}/orders/{order_id}/authentication/cancel/")
    suspend fun cancelOrderRestPolling(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int
    )

    /**
     * Creates a checkout for the customer from the CreateCheckoutBody and returns it.
     */
    @POST("customers/{user_uuid}/checkouts/")
    suspend fun createCheckout(
        @Path("user_uuid")
        userId: String,
        @Body
        createCheckoutBody: CreateCheckoutBody
    ): Checkout

    /**
     * Paginated list of the lines of an order.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/lines/prepared/")
    suspend fun getPreparedOrderLineList(
        @Path("user_uuid")
        userId: String,
        @Path("order_id")
        orderId: Int
    ): PaginatedList<PreparedOrderLine>

    /**
     * Confirms a checkout by POSTing to its orders/ collection, and the reply is parsed directly
     * as the resulting Order.
     */
    @POST("customers/{user_uuid}/checkouts/{checkout_id}/orders/")
    suspend fun confirmCheckout(
        @Path("user_uuid")
        userId: String,
        @Path("checkout_id")
        checkoutId: Int
    ): Order

    /**
     * Alternative confirmation through confirm/. Its reply is a CheckoutConfirmResponse rather
     * than an Order, so callers must handle the two shapes separately.
     */
    @POST("customers/{user_uuid}/checkouts/{checkout_id}/confirm/")
    suspend fun confirmCheckoutWithAuthentication(
        @Path("user_uuid")
        userId: String,
        @Path("checkout_id")
        checkoutId: Int
    ): CheckoutConfirmResponse

    @JvmSuppressWildcards
    @GET("customers/{user_uuid}/payment-cards/new/?ok_url=https://pgw.welnoria.es/ok&ko_url=https://pgw.welnoria.es/nok")
    suspend fun getPaymentMethodProvider(
        @Path("user_uuid")
        userId: String,
        @QueryMap
        options: Map<String, Any>
    ): PaymentProvider<CecaPaymentMethodParams>

    /**
     * Fills the authorization id into the path. The redirect query parameters are fixed in the
     * template, and options is appended after them.
     */
    @GET("customers/{user_uuid}/payment-cards/auth/{auth_id}/?ok_url=https://store.example/payment_ok.html&ko_url=https://store.example/payment_ko.html")
    suspend fun getPaymentAuthenticationParams(
        @Path("user_uuid")
        userId: String,
        @Path("auth_id")
        authId: String,
        @QueryMap
        options: Map<String, String>
    ): PaymentProvider<CecaPaymentAuthenticationParams>

    /**
     * This POST path and the ProviderParamsBody are shared with the checkout overload of
     * getPaymentMethodProvider and with getTokenAuthForCardInCheckout. Only the declared result
     * model differs, so the method chosen decides how the reply is parsed.
     */
    @POST("customers/{user_uuid}/checkouts/{checkout_id}/payment-cards/new/")
    suspend fun getPaymentTokenAuthnProvider(
        @Path("user_uuid")
        userId: String,
        @Path("checkout_id")
        checkoutId: Int,
        @Body
        options: ProviderParamsBody
    ): PaymentProvider<CecaTokenAuthnParams>

    /**
     * Overload of getPaymentMethodProvider that POSTs a body for a checkout, instead of the GET
     * with a query map used for the customer.
     */
    @POST("customers/{user_uuid}/checkouts/{checkout_id}/payment-cards/new/")
    suspend fun getPaymentMethodProvider(
        @Path("user_uuid")
        userId: String,
        @Path("checkout_id")
        checkoutId: Int,
        @Body
        options: ProviderParamsBody
    ): PaymentProvider<CecaPaymentMethodParams>

    /**
     * Changes a checkout's payment through payment-method-bizum/. The reply body is ignored.
     */
    @POST("customers/{user_uuid}/checkouts/{checkout_id}/payment-method-bizum/")
    suspend fun changePaymentToBizumInCheckout(
        @Path("user_uuid") userId: String,
        @Path("checkout_id") checkoutId: Int,
        @Body body: ChangePaymentToBizumInCheckoutBody
    )

    /**
     * Same change through the payment-methods/bizum/ path with a different body type. This variant
     * returns a typed CheckoutChangeToBizumResponse.
     */
    @POST("customers/{user_uuid}/checkouts/{checkout_id}/payment-methods/bizum/")
    suspend fun changePaymentToBizumInCheckoutNew(
        @Path("user_uuid") userId: String,
        @Path("checkout_id") checkoutId: Int,
        @Body body: ChangePaymentToBizumInCheckoutNewBody
    ): CheckoutChangeToBizumResponse

    /**
     * The body parameter is named phone, but its type is ChangePaymentToBizumInOrderBody.
     */
    @POST("customers/{user_uuid}/orders/{order_id}/payment-method-bizum/")
    suspend fun changePaymentToBizumInOrder(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body phone: ChangePaymentToBizumInOrderBody
    )

    /**
     * Adds this payment method to the customer, using a Phone body and no checkout or order id.
     */
    @POST("customers/{user_uuid}/payment-methods/bizum/")
    suspend fun addBizum(
        @Path("user_uuid") userId: String,
        @Body phone: Phone
    )

    /**
     * The customer's stored payment cards, paginated.
     */
    @GET("customers/{user_uuid}/payment-cards/")
    suspend fun getPaymentMethodList(
        @Path("user_uuid")
        userId: String
    ): PaginatedList<PaymentMethod>

    /**
     * Marks a card as default through a PUT with MakePaymentMethodDefaultBody and returns the
     * updated card.
     */
    @PUT("customers/{user_uuid}/payment-cards/{id}/")
    suspend fun makePaymentMethodDefault(
        @Path("user_uuid") userId: String,
        @Path("id") paymentCardId: Int,
        @Body body: MakePaymentMethodDefaultBody
    ): PaymentMethod

    /**
     * Deletes a card by its integer id. Success is signalled only by the status.
     */
    @DELETE("customers/{user_uuid}/payment-cards/{id}/")
    suspend fun deletePaymentMethod(
        @Path("user_uuid") userId: String,
        @Path("id") paymentCardId: Int
    )

    /**
     * Validates a cart without any user in the path, so it can run before a customer exists.
     */
    @POST("carts/")
    suspend fun validateCart(
        @Body
        cartBody: CartBody
    ): Cart

    /**
     * Checks merging the wrapped cart into an existing order and returns the resulting Cart.
     */
    @POST("customers/{user_uuid}/orders/{order_id}/cart/validate-merge/")
    suspend fun validateMergeCartToOrder(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body cartBodyWrapper: CartBodyWrapper
    ): Cart

    /**
     * The draft path accepts two body types. Kotlin picks this overload when the argument is a
     * DraftBody.
     */
    @PUT("customers/{user_uuid}/orders/{order_id}/cart/draft/")
    suspend fun putCartDraft(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body draftBody: DraftBody
    )

    /**
     * Overload picked for a CartBody argument, even though the parameter is named cartBodyWrapper.
     * The request goes to the same path as the overload above.
     */
    @PUT("customers/{user_uuid}/orders/{order_id}/cart/draft/")
    suspend fun putCartDraft(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body cartBodyWrapper: CartBody
    )

    /**
     * Reads the cart belonging to an order, separate from the customer's own cart.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/cart/")
    suspend fun getCartForOrder(
        @Path("user_uuid")
        userId: String,
        @Path("order_id")
        orderId: Int
    ): Cart

    /**
     * Writes the order's cart from a CartBodyWrapper, and the reply is parsed as the whole Order,
     * not a Cart.
     */
    @PUT("customers/{user_uuid}/orders/{order_id}/cart/")
    suspend fun updateCartForOrder(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body cartBody: CartBodyWrapper
    ): Order

    /**
     * Removes the order's cart draft. The reply body is ignored.
     */
    @DELETE("customers/{user_uuid}/orders/{order_id}/cart/draft/")
    suspend fun deleteDraftForOrder(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
    )

    /**
     * Same GET as getDraftForDraft. The reply is parsed into a Cart here and into a Draft there.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/cart/draft/")
    suspend fun getCartForDraft(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int
    ): Cart

    /**
     * Same endpoint as getCartForDraft, parsed as a Draft.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/cart/draft/")
    suspend fun getDraftForDraft(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int
    ): Draft

    /**
     * The postal code is a path segment, so Retrofit escapes it like any non-encoded path value.
     */
    @GET("postal-codes/actions/retrieve-shops/{postal_code}/")
    suspend fun getShopListByPostalCode(
        @Path("postal_code") postalCode: String
    ): PaginatedList<Shop>

    /**
     * The orderId argument fills the segment under checkouts/. The Delivery body replaces the
     * checkout's delivery info.
     */
    @PUT("customers/{user_uuid}/checkouts/{order_id}/delivery-info/")
    suspend fun updateCheckoutDelivery(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body body: Delivery
    ): Checkout

    /**
     * Checkout phone update, returning the updated checkout.
     */
    @PUT("customers/{user_uuid}/checkouts/{checkout_id}/phone-number/")
    suspend fun updateCheckoutPhone(
        @Path("user_uuid") userId: String,
        @Path("checkout_id") checkoutId: Int,
        @Body body: Phone
    ): Checkout

    /**
     * Sets the checkout's payment method from a PaymentMethodBody.
     */
    @PUT("customers/{user_uuid}/checkouts/{checkout_id}/payment-method/")
    suspend fun updateCheckoutPaymentMethod(
        @Path("user_uuid") userId: String,
        @Path("checkout_id") checkoutId: Int,
        @Body body: PaymentMethodBody
    ): Checkout

    /**
     * Order twins of the three checkout updates above follow. Each returns the Order.
     */
    @PUT("customers/{user_uuid}/orders/{order_id}/delivery-info/")
    suspend fun updateOrderDelivery(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body body: Delivery
    ): Order

    /**
     * Order twin of updateCheckoutPhone.
     */
    @PUT("customers/{user_uuid}/orders/{order_id}/phone-number/")
    suspend fun updateOrderPhone(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body body: Phone
    ): Order

    /**
     * Order twin of updateCheckoutPaymentMethod.
     */
    @PUT("customers/{user_uuid}/orders/{order_id}/payment-method/")
    suspend fun updateOrderPaymentMethod(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body body: PaymentMethodBody
    ): Order

    /**
     * Returns the raw Response, so a non-2xx status does not throw. The caller must check
     * isSuccessful and close the body to release the connection.
     */
    @PUT("customers/{user_uuid}/orders/{order_id}/lines/")
    suspend fun updateOrderLines(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body body: UpdateOrderLinesBody
    ): Response<ResponseBody>

    /**
     * Order twin of updateCheckoutRemovingUnavailableProducts.
     */
    @POST("customers/{user_uuid}/orders/{order_id}/remove-lines/")
    suspend fun updateOrderRemovingUnavailableProducts(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body body: RemoveOrderLinesBody
    ): Order

    /**
     * Retries the payment with a Phone body. The reply body is ignored.
     */
    @POST("customers/{user_uuid}/orders/{order_id}/retry-payment-bizum/")
    suspend fun retryOrderPaymentWithBizum(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body phone: Phone
    )

    /**
     * Like updateOrderLines, this leaves status handling and closing the body to the caller.
     */
    @POST("customers/{user_uuid}/orders/{order_id}/payment-incident/resolve/")
    suspend fun retryOrderPaymentNew(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body retryPaymentMethodBody: RetryPaymentMethodBody
    ): Response<ResponseBody>

    /**
     * Streams the raw status body without parsing it. The caller must read and close the
     * ResponseBody.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/payment-incident/status/")
    suspend fun getPaymentIncidentPollingStatus(
        @Path("user_uuid")
        userId: String,
        @Path("order_id")
        orderId: Int
    ): ResponseBody

    /**
     * Same GET as getPaymentIncidentPollingStatus, declared as Any?, so no typed model is applied.
     * The structured incident comes from getOrderIncidenceDetail.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/payment-incident/status/")
    suspend fun getPaymentIncidentStatus(
        @Path("user_uuid")
        userId: String,
        @Path("order_id")
        orderId: Int
    ): Any?

    @GET("customers/{user_uuid}/orders/{order_id}/payment-incident/")
    suspend fun getOrderIncidenceDetail(
        @Path("user_uuid")
        userId: String,
        @Path("order_id")
        orderId: Int
    ): OrderIncidenceDetailResponse

    /**
     * The query map is sent as-is. Retrofit rejects null keys or values.
     */
    @GET("customers/{user_uuid}/addresses/accuracy/")
    suspend fun getAddressAccuracy(
        @Path("user_uuid") userId: String,
        @QueryMap
        options: Map<String, String>
    ): AccuracyResponse

    /**
     * Creates an address from an AddressBody and returns the stored Address.
     */
    @POST("customers/{user_uuid}/addresses/")
    suspend fun saveAddress(
        @Path("user_uuid") userId: String,
        @Body
        address: AddressBody
    ): Address

    /**
     * The customer's addresses, paginated.
     */
    @GET("customers/{user_uuid}/addresses/")
    suspend fun getAddressList(
        @Path("user_uuid") userId: String
    ): PaginatedList<Address>

    /**
     * size is sent as a plain integer query, so slotSize 60 produces slots/?size=60 for that
     * address.
     */
    @GET("customers/{user_uuid}/addresses/{address_id}/slots/")
    suspend fun getAddressSlotList(
        @Path("user_uuid") userId: String,
        @Path("address_id") addressId: Int,
        @Query("size") slotSize: Int
    ): PaginatedList<Slot>

    /**
     * Deletes an address. Only the status signals the outcome.
     */
    @DELETE("customers/{user_uuid}/addresses/{id}/")
    suspend fun deleteAddress(
        @Path("user_uuid") userId: String,
        @Path("id") addressId: Int
    )

    /**
     * PATCH with no body. The reply is the address after the change.
     */
    @PATCH("customers/{user_uuid}/addresses/{id}/make_default/")
    suspend fun setDefaultAddress(
        @Path("user_uuid") userId: String,
        @Path("id") addressId: Int
    ): Address

    /**
     * Forward lookup driven entirely by the options entries.
     */
    @GET("customers/{user_uuid}/addresses/forward/")
    suspend fun getTownForPostalCode(
        @Path("user_uuid") userId: String,
        @QueryMap
        options: Map<String, String>
    ): SuggestedAddress

    @GET("customers/{user_uuid}/addresses/reverse/")
    suspend fun getSuggestedAddressForCoordinates(
        @Path("user_uuid") userId: String,
        @QueryMap
        options: HashMap<String, Any>
    ): SuggestedAddress

    /**
     * Returns nothing, so the outcome is known only by whether an HttpException is thrown.
     */
    @GET("customers/{user_uuid}/addresses/validate/")
    suspend fun validateLocation(
        @Path("user_uuid")
        userId: String,
        @QueryMap
        options: HashMap<String, Any>
    )

    /**
     * Suggestion lookup with a String map, parsed into the same SuggestedAddress model as the
     * forward and reverse calls.
     */
    @GET("customers/{user_uuid}/addresses/suggestion/")
    suspend fun getSuggestedAddressForPlaceId(
        @Path("user_uuid") userId: String,
        @QueryMap
        options: Map<String, String>
    ): SuggestedAddress

    /**
     * POSTs the address to validate. Success is signalled only by a 2xx status.
     */
    @POST("customers/{user_uuid}/checkouts/address/validate/")
    suspend fun validateCheckoutAddress(
        @Path("user_uuid") userId: String,
        @Body validateAddress: ValidateAddressBody
    )

    /**
     * The full customer profile.
     */
    @GET("customers/{user_uuid}/")
    suspend fun getUser(
        @Path("user_uuid") userId: String
    ): User

    /**
     * PUT sends the whole User object as the body, so every field the converter serializes is
     * written.
     */
    @PUT("customers/{user_uuid}/")
    suspend fun editUser(
        @Path("user_uuid") userId: String,
        @Body user: User
    ): User

    /**
     * POST with no body. The user uuid in the path is the only input.
     */
    @POST("customers/{user_uuid}/removal-request/")
    suspend fun createRemovalRequest(
        @Path("user_uuid")
        userId: String
    )

    /**
     * Email changes go through this action endpoint, not through editUser.
     */
    @POST("customers/{user_uuid}/actions/change-email/")
    suspend fun editEmail(
        @Path("user_uuid") userId: String,
        @Body body: EditEmailBody
    )

    /**
     * The Accept header is set per call, so the caller chooses the receipt format. The raw body
     * must be read and closed by the caller.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/receipt/")
    suspend fun getTicket(
        @Header("Accept") accept: String,
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
    ): ResponseBody

    /**
     * Card payment parameters for an order, parsed as PaymentMethodTokenAuthParamsResponse.
     */
    @POST("customers/{user_uuid}/orders/{order_id}/payment-methods/card/")
    suspend fun getTokenAuthForCardInOrder(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body body: OrderTokenAuthCardParamsBody
    ): PaymentMethodTokenAuthParamsResponse

    /**
     * The raw Response is returned, so the caller checks the status and closes the body.
     */
    @POST("customers/{user_uuid}/orders/{order_id}/payment-methods/bizum/")
    suspend fun getTokenAuthForBizumInOrder(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Body body: OrderTokenAuthBizumParamsBody
    ): Response<ResponseBody>

    /**
     * Same POST path and body type as getPaymentTokenAuthnProvider, parsed into
     * PaymentMethodTokenAuthParamsResponse instead.
     */
    @POST("customers/{user_uuid}/checkouts/{checkout_id}/payment-cards/new/")
    suspend fun getTokenAuthForCardInCheckout(
        @Path("user_uuid") userId: String,
        @Path("checkout_id") checkoutId: Int,
        @Body body: ProviderParamsBody
    ): PaymentMethodTokenAuthParamsResponse

    /**
     * login and refreshToken share one endpoint and differ only by body type.
     */
    @POST("auth/tokens/")
    suspend fun login(
        @Body body: LoginBody
    ): AuthCredentials

    /**
     * The only non-suspend method. It returns a Call that the caller runs with execute() on the
     * current thread or with enqueue().
     */
    @POST("auth/tokens/")
    fun refreshToken(
        @Body body: RefreshTokenBody
    ): Call<AuthCredentials>

    /**
     * Creates the customer account and parses the reply as a RegisterResponse.
     */
    @POST("customers/actions/create_and_authenticate/")
    suspend fun register(
        @Body body: RegisterBody
    ): RegisterResponse

    /**
     * No result type: a valid code returns normally and a rejected one throws HttpException.
     */
    @GET("postal-codes/actions/retrieve-pc/{postal_code}/")
    suspend fun checkIfPostalCodeIsValid(
        @Path("postal_code") postalCode: String
    )

    /**
     * Answers whether an email already has an account, parsed into EmailIsRegistered.
     */
    @POST("customers/actions/check-email/")
    suspend fun checkIfEmailIsRegistered(
        @Body body: CheckIfEmailIsRegisteredBody
    ): EmailIsRegistered

    /**
     * Changes the postal code through a PUT with an UpdatePostalCodeBody. The reply body is
     * ignored.
     */
    @PUT("postal-codes/actions/change-pc/")
    suspend fun updatePostalCode(
        @Body body: UpdatePostalCodeBody
    )

    /**
     * Starts password recovery. No user uuid is needed.
     */
    @POST("customers/actions/recover-password/")
    suspend fun recoverPassword(
        @Body body: RecoverPasswordBody
    )

    /**
     * Sets the new password from a ResetPasswordBody.
     */
    @POST("customers/actions/change-password/")
    suspend fun resetPassword(
        @Body body: ResetPasswordBody
    )

    /**
     * Shopping list ids are strings, unlike the integer order and address ids.
     */
    @GET("customers/{user_uuid}/shopping-lists/")
    suspend fun getShoppingLists(
        @Path("user_uuid") userId: String
    ): ShoppingLists

    /**
     * Creates an empty list.
     */
    @POST("customers/{user_uuid}/shopping-lists/")
    suspend fun addShoppingList(
        @Path("user_uuid") userId: String,
        @Body body: AddShoppingListBody
    ): AddShoppingListResponse

    /**
     * Creates a list already filled with several products.
     */
    @POST("customers/{user_uuid}/shopping-lists/create-with-products/")
    suspend fun addShoppingListWithProducts(
        @Path("user_uuid") userId: String,
        @Body body: AddShoppingListWithProductsBody
    ): AddShoppingListResponse

    /**
     * Creates a list holding one product.
     */
    @POST("customers/{user_uuid}/shopping-lists/create-with-product/")
    suspend fun addShoppingListWithProduct(
        @Path("user_uuid") userId: String,
        @Body body: AddShoppingListWithProductBody
    ): AddShoppingListResponse

    /**
     * Deletes a whole list.
     */
    @DELETE("customers/{user_uuid}/shopping-lists/{id}/")
    suspend fun deleteShoppingList(
        @Path("user_uuid") userId: String,
        @Path("id") listId: String
    )

    /**
     * One list with its contents.
     */
    @GET("customers/{user_uuid}/shopping-lists/{id}/")
    suspend fun getShoppingListDetail(
        @Path("user_uuid") userId: String,
        @Path("id") listId: String
    ): ShoppingListDetail

    /**
     * Adds a product to an existing list. The reply body is ignored.
     */
    @POST("customers/{user_uuid}/shopping-lists/{id}/products/")
    suspend fun addProductToShoppingList(
        @Path("user_uuid") userId: String,
        @Path("id") listId: String,
        @Body body: AddProductToShoppingListBody
    )

    /**
     * Both ids go into the path, so no body is sent.
     */
    @DELETE("customers/{user_uuid}/shopping-lists/{id}/products/{product_id}/")
    suspend fun removeProductFromShoppingList(
        @Path("user_uuid") userId: String,
        @Path("id") listId: String,
        @Path("product_id") productId: String
    )

    /**
     * Suggestions for a list, parsed into SuggestionsState.
     */
    @GET("customers/{user_uuid}/shopping-lists/{id}/product-suggestions/")
    suspend fun getShoppingListSuggestions(
        @Path("user_uuid") userId: String,
        @Path("id") listId: String
    ): SuggestionsState

    /**
     * Search-side suggestions, using the same result model as getShoppingListSuggestions.
     */
    @GET("customers/{user_uuid}/shopping-lists/{id}/search/product-suggestions/")
    suspend fun getShoppingListSearchSuggestions(
        @Path("user_uuid") userId: String,
        @Path("id") listId: String
    ): SuggestionsState

    /**
     * POST with no body. Fresh suggestions are read afterwards with getShoppingListSuggestions.
     */
    @POST("customers/{user_uuid}/shopping-lists/{id}/refresh-suggested-products/")
    suspend fun refreshShoppingListSuggestions(
        @Path("user_uuid") userId: String,
        @Path("id") listId: String
    )

    /**
     * Lists every list, each with a check for the given product.
     */
    @GET("customers/{user_uuid}/shopping-lists/products/{product_id}/shopping-lists-with-product-checks/")
    suspend fun getShoppingListsWithProductCheck(
        @Path("user_uuid") userId: String,
        @Path("product_id") productId: String
    ): ShoppingListsWithCheck

    /**
     * Sets one product's quantity in a list through a PUT.
     */
    @PUT("customers/{user_uuid}/shopping-lists/{id}/products/{product_id}/quantity/")
    suspend fun editShoppingListProductQuantity(
        @Path("user_uuid") userId: String,
        @Path("id") listId: String,
        @Path("product_id") productId: String,
        @Body body: UpdateShoppingListProductQuantity
    )

    /**
     * A null shopId omits wh from the request.
     */
    @GET("customers/{user_uuid}/recommendations/garvanix/")
    suspend fun getGarvaNixProductList(
        @Path("user_uuid") userId: String,
        @Query("wh") shopId: String?
    ): List<OrderLine>

    /**
     * Removes one product from these recommendations.
     */
    @DELETE("customers/{user_uuid}/recommendations/garvanix/products/{product_id}/")
    suspend fun deleteMyRegularProduct(
        @Path("user_uuid") userId: String,
        @Path("product_id") productId: String
    )

    /**
     * A null warehouse omits wh, as in getGarvaNixProductList.
     */
    @GET("customers/{user_uuid}/recommendations/garvanix/orders/{order_id}/")
    suspend fun getGarvaNixOrder(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Query("wh") warehouse: String?
    ): List<OrderLine>

    /**
     * Lines of a past order, paginated.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/repeat/")
    suspend fun getOrderLineListToRepeatOrder(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int
    ): PaginatedList<OrderLine>

    /**
     * Earlier cutoff data for an order.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/earlier-cutoff/")
    suspend fun getOrderEarlierCutoff(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int
    ): EarlierCutoff

    /**
     * warehouse is required here, unlike the nullable wh in the garvanix calls.
     */
    @GET("customers/{user_uuid}/orders/{order_id}/products/{id}/")
    suspend fun getOrderProduct(
        @Path("user_uuid") userId: String,
        @Path("order_id") orderId: Int,
        @Path("id") productId: String,
        @Query("wh") warehouse: String
    ): Product

    /**
     * Needs no user uuid.
     */
    @POST("newsletters/")
    suspend fun subscribeToNewsletter(
        @Body body: SubscribeToNewsletterBody
    )

    /**
     * Addressed by a token in the path instead of a user uuid, so no session id is required.
     */
    @GET("service-rating/{token}/")
    suspend fun getServiceRating(
        @Path("token") token: String
    ): ServiceRating

    /**
     * PUT sends the whole ServiceRating back and returns the stored version.
     */
    @PUT("service-rating/{token}/")
    suspend fun editServiceRating(
        @Path("token") token: String,
        @Body body: ServiceRating
    ): ServiceRating

    /**
     * Steps are numbered by an integer path segment.
     */
    @GET("service-rating/{token}/steps/{step}/")
    suspend fun getServiceRatingStep(
        @Path("token") token: String,
        @Path("step") step: Int
    ): ServiceRatingStep

    /**
     * Registers a device push token for the customer.
     */
    @POST("customers/{user_uuid}/mobile-tokens/")
    suspend fun registerPushToken(
        @Path("user_uuid") userId: String,
        @Body body: PushTokenBody
    )

    /**
     * The token is a path segment and is escaped by Retrofit.
     */
    @DELETE("customers/{user_uuid}/mobile-tokens/{push_token}/")
    suspend fun removePushToken(
        @Path("user_uuid") userId: String,
        @Path("push_token") token: String
    )

    /**
     * The chat push token is sent in the body with no user uuid.
     */
    @PUT("conversations/client-token/")
    suspend fun registerChatPushToken(
        @Body body: ChatPushTokenBody
    )

    /**
     * Starts a chat session and returns its setup data.
     */
    @POST("conversations/chats/setup/")
    suspend fun chatSetup(
        @Body body: ChatSetupBody
    ): ChatSetup

    /**
     * The Authorization value is sent exactly as the caller passes it. This call does not add any
     * prefix.
     */
    @GET("conversations/chats/{chat_id}/")
    suspend fun getChatDetail(
        @Header("Authorization") token: String,
        @Path("chat_id") chatId: String
    ): ChatDetail

    /**
     * Same path as chatRelease, but this one authenticates with the Authorization header.
     */
    @POST("conversations/chats/{chat_id}/release/")
    suspend fun releaseConversation(
        @Header("Authorization") token: String,
        @Path("chat_id") chatId: String
    )

    /**
     * PUT to a message id the caller supplies, so resending the same id targets the same message
     * path.
     */
    @PUT("conversations/chats/{chat_id}/messages/{message_id}/")
    suspend fun sendChatTextMessage(
        @Header("Authorization") token: String,
        @Path("chat_id") chatId: String,
        @Path("message_id") messageId: String,
        @Body message: ChatMessageBody
    )

    /**
     * The chat calls below identify the app by its chat client id and fingerprint instead of an
     * Authorization token.
     */
    @POST("conversations/chats/{chat_id}/release/")
    suspend fun chatRelease(
        @Path("chat_id") chatId: String,
        @Header("X-Client-Id") clientId: String,
        @Header("X-Client-Fingerprint") clientFingerprint: String
    )

    /**
     * POST to the messages collection. The id comes from the server side, not from the caller.
     */
    @POST("conversations/chats/{chat_id}/messages/")
    suspend fun createTextChatMessage(
        @Path("chat_id") chatId: String,
        @Header("X-Client-Id") clientId: String,
        @Header("X-Client-Fingerprint") clientFingerprint: String,
        @Body body: CreateTextMessageBody
    )

    /**
     * Media message metadata sent as a body, without a file part.
     */
    @POST("conversations/chats/{chat_id}/messages/media/")
    suspend fun createMediaChatMessage(
        @Path("chat_id") chatId: String,
        @Header("X-Client-Id") clientId: String,
        @Header("X-Client-Fingerprint") clientFingerprint: String,
        @Body body: CreateMediaMessageBody
    )

    @Multipart
    @PUT("conversations/chats/{chat_id}/messages/{message_id}/media/")
    suspend fun sendChatFile(
        @Header("Authorization") token: String,
        @Path("chat_id") chatId: String,
        @Path("message_id") messageId: String,
        @Part file: MultipartBody.Part
    ): ChatUploadResult

    /**
     * Needs no user uuid.
     */
    @GET("tooltips/soft-update/")
    suspend fun checkSoftAppUpdate(): ShowTooltip

    /**
     * Reads a per-customer tooltip flag.
     */
    @GET("customers/{user_uuid}/tooltips/shopping-lists-whats-new/")
    suspend fun checkWhatsNewShoppingLists(
        @Path("user_uuid") userId: String
    ): ShowTooltip

    /**
     * POST with no body that returns the tooltip flag.
     */
    @POST("customers/{user_uuid}/tooltips/cart-to-list/")
    suspend fun showCartToListTooltip(
        @Path("user_uuid") userId: String
    ): ShowTooltip
}
