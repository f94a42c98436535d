/*
 * Keeps one local Cart in step with user actions and with the server. Each line edit checks the
 * line through cartLineValidator, makes a copy of the OrderLine with a new SourceOperation, and
 * writes it back through Cart's add, update or remove calls. Those calls notify the Cart's
 * observers, including the CartObserver registered at construction. Remote work goes through the
 * optional CartRepository: fetches run on scope and are skipped while a draft upload is active,
 * and the login and registration syncs return flows for the caller to collect. The mutable cartId
 * follows the session warehouse, and orderId also serves as the version sent with uploads and
 * drafts.
 */
package es.bridavia.tienda.manager.cart

import analytics.CompositeAnalyticsTracker
import app.bus.EventBus
import app.feedback.ErrorMessageMapper as ErrorHandling
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.bus.Topic
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.extensions.roundToThreeDecimals
import es.bridavia.tienda.common.result.ResultException
import app.errorhandling.ThrowableManager
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.draft.Draft
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.orderline.OrderLineCalculator
import es.bridavia.tienda.model.orderline.SourceOperation
import es.bridavia.tienda.repository.cart.CartRepository
import es.bridavia.tienda.repository.edit.DraftRepository
import eventbus.publish
import java.util.Observer
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import session.SessionManager
import app.shoppinglist.AddProductsToCartResult
import app.shoppinglist.ShoppingListDetail

class CartManagerImpl(
    val cartUsed: CartUsed,
    @JvmField val cart: Cart,
    val cartRepository: CartRepository?,
    val draftRepository: DraftRepository?,
    private val cartLineValidator: CartLineValidator,
    private val cartHelper: CartHelper?,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val sessionManager: SessionManager,
    private val eventBus: EventBus,
    private val errorHandling: ErrorHandling,
    @JvmField val scope: CoroutineScope,
    @JvmField var cartId: String
) : CartManager {

    /**
     * Reads orderId, so uploads and drafts carry the edited order's id as their version. It stays
     * null until orderId is set.
     */
    private val version: Int? get() = orderId
    @JvmField var draft: Draft? = null
    /**
     * Holds the latest draft upload; fetchCart checks it so that a remote read does not land while
     * a draft is still being sent.
     */
    private var putDraftJob: Job? = null

    @JvmField val observer = CartObserver(this)

    init {
        // Registered first, so the CartObserver sees every later change this manager makes to the
        // cart.
        cart.addObserver(observer)

        // Only the main cart follows warehouse changes; other carts keep the cartId they were
        // built with.
        if (cartUsed == CartUsed.MAIN_CART) eventBus.subscribe(
            this,
            Topic.WAREHOUSE_CHANGED,
            ::updateWarehouse
        )
    }

    /**
     * A product already in the cart is routed to increaseLine. A new one starts at its
     * recommendedQuantity, or at OrderLineCalculator.getPricePerUnit when that is null, and that
     * starting amount is returned.
     */
    override fun addProduct(line: OrderLine, eventSource: EventSource): Double {
        return if (cart.containsLine(line)) {
            increaseLine(line, eventSource)
        } else {
            // The date and limit checks run before the cart is touched, so whatever they do
            // happens while the cart is still unchanged.
            cartLineValidator.checkOrderDate(line, cart.ongoingOrderDate)
            val quantity = line.recommendedQuantity ?: OrderLineCalculator.getPricePerUnit(line)

            cartLineValidator.checkQuantityLimits(cart.totalCost, line, quantity)
            val newLine = line.copy(
                quantity = quantity
            )
            // The new line starts with the Increase operations that createIncreases builds for its
            // starting quantity.
            newLine.sourceOperationList = OrderLineCalculator.createIncreases(newLine, eventSource).toMutableList()

            // The sticky first-product event fires only for a guest adding to an empty main cart.
            // It must be tested before addLine, while isEmpty still holds.
            if (cartUsed == CartUsed.MAIN_CART && cart.isEmpty && !sessionManager.isLoggedIn()) {
                eventBus.publish(
                    topic = Topic.CART_FIRST_PRODUCT_ADDED,
                    sticky = true
                )
            }

            cart.addLine(newLine)
            quantity
        }
    }

    /**
     * Returns the step removed, or 0.0 when the line is not in the cart. For example, quantity 1.5
     * with a step of 0.5 becomes 1.0 and the line is updated; quantity 0.5 becomes 0.0 and the
     * line is removed.
     */
    override fun decreaseLine(line: OrderLine, eventSource: EventSource): Double {
        if (!cart.containsLine(line)) return 0.0
        val substractingQuantity = OrderLineCalculator.getEffectivePrice(line)

        // Rounding to three decimals keeps repeated subtractions from leaving a tiny positive
        // remainder that would keep the line alive.
        val newQuantity = (line.quantity - OrderLineCalculator.getEffectivePrice(line)).roundToThreeDecimals()
        val newLine = line.copy(quantity = newQuantity).apply {
            addSourceOperation(SourceOperation.Decrease(eventSource))
        }

        return when (newQuantity > 0) {
            true -> {
                cart.updateLine(newLine)
                substractingQuantity
            }
            false -> {
                // The step is returned even when it takes the line down to zero and removes it.
                cart.removeLine(newLine)
                substractingQuantity
            }
        }
    }

    /**
     * Does not check that the line is already in the cart; addProduct and addUnitsLine call it
     * only after containsLine succeeds. The step from getUnitPrice is checked against the current
     * total before the new quantity is written.
     */
    override fun increaseLine(line: OrderLine, eventSource: EventSource): Double {
        val substractingQuantity = OrderLineCalculator.getUnitPrice(line)

        cartLineValidator.checkQuantityLimits(cart.totalCost, line, substractingQuantity)
        val newLine = line.copy(quantity = (line.quantity + substractingQuantity).roundToThreeDecimals()).apply {
            addSourceOperation(SourceOperation.Increase(eventSource))
        }
        cart.updateLine(newLine)

        return substractingQuantity
    }

    /**
     * Lines match by product id, not by equality, so two copies of a line with different
     * quantities still count as the same line. Returns null when no line matches.
     */
    override fun indexOfLine(line: OrderLine): Int? = with(cart.orderLineList) {
        val index = indexOfFirst { orderLine -> orderLine.product.id == line.product.id }
        return@with if (index >= 0) index else null
    }

    /**
     * True as soon as any product has unavailable weekdays or an unavailable-from setting.
     */
    override fun hasBlinkingProduct(): Boolean =
        cart.orderLineList.any { it.product.unavailableWeekdays.isNotEmpty() || it.product.hasUnavailableFrom() }

    /**
     * Builds a fresh Cart with the id from cartId(), the current ongoing order and a null version,
     * then copies it into the existing cart so its observers stay attached.
     */
    override fun replaceLines(orderLines: List<OrderLine>) =
        cart.updateFrom(Cart(cartId(), ArrayList(orderLines), cart.ongoingOrderId, null))

    override fun fetchCart() {
        // A null job (nothing launched yet) and a finished job both let the fetch go ahead.
        val putDraftRunning = putDraftJob?.isActive
        if (putDraftRunning == null || !putDraftRunning) {
            if (cartRepository != null) {
                // Failures of the remote read are caught and dropped, so the local cart simply
                // stays as it was.
                cartRepository.getCart().onEach { remoteCart ->
                    if (shouldReplaceCart(remoteCart)) cart.updateFrom(remoteCart)
                }.catch {
                }.launchIn(scope)
            }
        }
    }

    override fun getRemoteCart(): Flow<Cart> = cartRepository?.getCart() ?: flow { }

    /**
     * An empty local cart takes whatever the server holds; a cart with lines is uploaded instead,
     * with orderId as its version. When there is no repository, the flow is empty.
     */
    override fun synchronizeAfterLogin(): Flow<Cart> =
        if (cart.orderLineList.isNullOrEmpty()) {
            cartRepository?.getCart() ?: flow { }
        } else {
            cartRepository?.putCart(cart, version) ?: flow { }
        }

    @Throws(ResultException.Unknown::class)
    override fun synchronizeAfterLoginThroughSuggestedDialog() {
        val firstLine = cart.orderLineList.firstOrNull()
        val firstSourceOperation = firstLine?.sourceOperationList?.firstOrNull()
        // Throws ResultException.Unknown when the cart has no first line or that line has no
        // source operations.
        if (firstLine == null || firstSourceOperation == null) throw ResultException.Unknown(null)
        if (cartRepository != null) {
            // The remote cart replaces the local one, then the first local line is added back with
            // only its first source operation. Any other local lines are dropped.
            cartRepository.getCart().onEach { remoteCart ->
                cart.updateFrom(remoteCart)
                cart.addLine(firstLine.copy(sourceOperationList = arrayListOf(firstSourceOperation)))
            }.catchErrors(errorHandler) {
            }.launchIn(scope)
        }
    }

    override fun synchronizeAfterRegister(): Flow<Cart> =
        cartRepository?.putCart(cart, version) ?: flow { }

    /**
     * The input comes back unchanged when either list is empty; otherwise each line goes through
     * OrderLineCalculator.withMatchingLine against the cart's lines.
     */
    override fun withMatchingLines(orderLineList: ArrayList<OrderLine>): List<OrderLine> {
        val cartOrderLineList = cart.orderLineList
        return if (cartOrderLineList.isNullOrEmpty() || orderLineList.isNullOrEmpty()) {
            orderLineList
        } else {
            orderLineList.map { OrderLineCalculator.withMatchingLine(it, cartOrderLineList) }
        }
    }

    override fun removeLine(line: OrderLine) {
        if (cart.containsLine(line)) {
            // Removal is done with a zero-quantity copy, which matches the removeLine call that
            // decreaseLine makes when a line reaches zero.
            cart.removeLine(line.copy(quantity = 0.0))
        }
    }

    override fun addObserver(observer: Observer) = cart.addObserver(observer)

    override fun removeObserver(observer: Observer) = cart.deleteObserver(observer)

    override fun putDraft(): Job? {
        // No draft can be sent without a version, so the method returns null while orderId is
        // null. The origin falls back to EDIT_ORDER when no draft is held.
        val currentVersion = version ?: return null
        val origin = draft?.origin ?: Draft.Origin.EDIT_ORDER
        val newDraft = Draft(cart.id, cart.orderLineList, origin)
        // Any upload still running is cancelled first, so only the newest draft is sent.
        putDraftJob?.cancel()

        putDraftJob = scope.launch {
            runPutDraftJob(this@CartManagerImpl, newDraft, currentVersion)
        }
        return putDraftJob
    }

    /**
     * Works like addProduct, except that a new line always starts at getPricePerUnit and its
     * recommendedQuantity is ignored.
     */
    override fun addUnitsLine(line: OrderLine, eventSource: EventSource): Double {
        return if (cart.containsLine(line)) {
            increaseLine(line, eventSource)
        } else {
            cartLineValidator.checkOrderDate(line, cart.ongoingOrderDate)
            val quantity = OrderLineCalculator.getPricePerUnit(line)

            cartLineValidator.checkQuantityLimits(cart.totalCost, line, quantity)
            val newLine = line.copy(
                quantity = quantity
            )
            newLine.sourceOperationList = OrderLineCalculator.createIncreases(newLine, eventSource).toMutableList()

            if (cartUsed == CartUsed.MAIN_CART && cart.isEmpty && !sessionManager.isLoggedIn()) {
                eventBus.publish(
                    topic = Topic.CART_FIRST_PRODUCT_ADDED,
                    sticky = true
                )
            }

            cart.addLine(newLine)
            quantity
        }
    }

    /** The same, under the name the shopping list detail calls. */
    fun addShoppingList(shoppingListDetail: ShoppingListDetail): Flow<Int> = addShoppingListToCart(shoppingListDetail)

    /**
     * The counters and the merged cart are built eagerly when this is called, and requireNotNull
     * throws here when cartRepository is null. The returned flow is cold, so nothing is emitted
     * until it is collected.
     */
    fun addShoppingListToCart(shoppingListDetail: ShoppingListDetail): Flow<Int> {
        val repository = requireNotNull(cartRepository)
        var addedCounter = 0
        var restrictionCounter = 0

        val productsList = shoppingListDetail.productList.mapTo(ArrayList<OrderLine>()) { productQuantity ->
            val product = productQuantity.product
            cart.orderLineList.find { it.product.id == product.id }
                ?.let { existingOrderLine ->
                    val recommendedQuantity =
                        productQuantity.recommendedQuantity ?: when (product.priceInstructions.isSoldByUnits) {
                            true -> 1.0
                            false -> product.priceInstructions.defaultQuantity ?: 0.0
                        }

                    // The sum is capped at maximumQuantity. For example, 9 units plus 3 with a
                    // maximum of 10 gives 10, so finalQuantity is 1, one unit is counted, and
                    // because 1 is less than 3 the product also counts as restricted.
                    val newQuantity = minOf(
                        product.maximumQuantity,
                        (existingOrderLine.quantity + recommendedQuantity).roundToThreeDecimals()
                    )
                    val finalQuantity =
                        (newQuantity - existingOrderLine.quantity).roundToThreeDecimals()
                    addedCounter += if (finalQuantity <= 0) {
                        0
                    } else {
                        // A product sold by units adds its whole added units to the count; any
                        // other product adds 1 however much of it was added.
                        if (product.priceInstructions.isSoldByUnits) finalQuantity.toInt() else 1
                    }

                    // The quantity was capped by the product's maximum
                    if (finalQuantity > 0 && finalQuantity < recommendedQuantity) {
                        restrictionCounter++
                    }
                    val updatedOrderLine = existingOrderLine.copy(
                        quantity = newQuantity,
                        sourceOperationList = existingOrderLine.sourceOperationList?.toMutableList()
                    )
                    updatedOrderLine.addIncreaseOperations(finalQuantity)
                    updatedOrderLine
                } ?: run {
                val recommendedQuantity =
                    productQuantity.recommendedQuantity ?: when (product.priceInstructions.isSoldByUnits) {
                        true -> 1.0
                        // A product not yet in the cart falls back to unitQuantity, whereas an
                        // existing line falls back to defaultQuantity.
                        false -> product.priceInstructions.unitQuantity ?: 0.0
                    }
                val finalQuantity = minOf(product.maximumQuantity, recommendedQuantity)

                addedCounter += if (finalQuantity <= 0) {
                    0
                } else {
                    if (product.priceInstructions.isSoldByUnits) finalQuantity.toInt() else 1
                }

                if (finalQuantity > 0 && finalQuantity < recommendedQuantity) {
                    restrictionCounter++
                }
                OrderLine(
                    product = product,
                    quantity = finalQuantity,
                    recommendedQuantity = productQuantity.recommendedQuantity
                ).apply {
                    addIncreaseOperations(finalQuantity)
                }
            }
        }
        // Cart lines for products that are not on the list are kept as they are after the list's
        // lines.
        productsList.addAll(cart.orderLineList.filterNot { orderLine ->
            shoppingListDetail.productList.any { it.product.id == orderLine.product.id }
        })
        val result = AddProductsToCartResult(
            Cart(cart.id, productsList, null, cart.version),
            addedCounter,
            restrictionCounter
        )
        return flow {
            emitAddShoppingListToCart(repository, result, this@CartManagerImpl, shoppingListDetail)
        }
    }

    override fun resetCart() {
        // Empties the cart in place with a null version. Under shouldReplaceCart, a null version
        // counts as 0, so any remote cart with the same id can then replace it.
        cart.updateFrom(Cart(cartId(), arrayListOf(), cart.ongoingOrderId, null))
    }

    // With a helper present every new cart gets a fresh id
    private fun cartId(): String =
        if (cartHelper != null) UUID.randomUUID().toString() else cart.id

    // A remote cart replaces the local one unless it is an older version of the same cart
    private fun shouldReplaceCart(remoteCart: Cart): Boolean {
        // Missing versions count as 0. For example, with the same id, remote version 3 against
        // local 5 returns false, while 5 against 5 returns true. A different id always returns
        // true.
        val remoteVersion = remoteCart.version ?: 0
        val localVersion = cart.version ?: 0
        return remoteCart.id != cart.id || remoteVersion >= localVersion
    }

    private fun OrderLine.addIncreaseOperations(finalQuantity: Double) {
        var quantity = finalQuantity
        // Products not sold by units are counted in steps of their default quantity
        if (!product.priceInstructions.isSoldByUnits) {
            // For example, 0.75 with a defaultQuantity of 0.25 gives 3 Increase operations; a null
            // defaultQuantity counts as 1.0.
            quantity = (quantity / (product.priceInstructions.defaultQuantity ?: 1.0)).roundToThreeDecimals()
        }
        // toInt truncates, so a fractional remainder adds no operation, and zero or a negative
        // value adds none.
        repeat(quantity.toInt()) {
            addSourceOperation(SourceOperation.Increase(EventSource.ShoppingList))
        }
    }

    private fun updateWarehouse() {
        // Runs on WAREHOUSE_CHANGED and reads the warehouse from the current session into cartId.
        cartId = sessionManager.getSession().warehouse
    }

    // ------------------------------------------------------------------------------------------
    // The same cart under the names its callers use.

    /** The tracker, as CartFlowCollector and CartResultHandler read it. */
    @JvmField
    val tracker: CompositeAnalyticsTracker = compositeAnalyticsTracker

    /** Turns the failures of the cart's remote calls into ResultExceptions. */
    val errorHandler: ThrowableManager = object : ThrowableManager {
        // A ResultException passes through as it is; any other throwable becomes
        // ResultException.Unknown with no cause.
        override fun map(th: Throwable): ResultException = th as? ResultException ?: ResultException.Unknown(null)
    }

    /** The cart's use and the cart itself, as the regulars screens read them. */
    @JvmField
    val a: CartUsed = cartUsed

    @JvmField
    val b: Cart = cart

    val cartContext: CartUsed get() = cartUsed
    val cartMode: CartUsed get() = cartUsed
    val mode: CartUsed get() = cartUsed
    val currentCart: Cart get() = cart

    /** The warehouse the cart's products come from (cartId holds it; WAREHOUSE_CHANGED updates it). */
    var warehouse: String
        get() = cartId
        set(value) {
            // Writes the same field that updateWarehouse and the cartId() fallback use.
            cartId = value
        }
    val warehouseId: String get() = cartId

    /** The ongoing order the cart can be added to, if there is one. */
    val key: Int? get() = cart.ongoingOrderId

    /** The order whose lines this cart edits; null for the main cart. */
    var orderId: Int? = null

    /** The order being edited (null for the main cart), as the product detail reads it. */
    val editingOrder: Int? get() = orderId

    /**
     * Delegates to decreaseLine, so it returns the step removed.
     */
    fun decrease(line: OrderLine, eventSource: EventSource): Double = decreaseLine(line, eventSource)

    fun remove(line: OrderLine) = removeLine(line)

    /** The edited order's key the similar products screen sets on the edition cart (its orderId). */
    var cartKey: Int?
        get() = orderId
        set(value) {
            orderId = value
        }

    /** The upload of the cart after its last change; a newer change cancels it. */
    @JvmField
    var putCartJob: Job? = null

    var fetchJob: Job? = null

    /** The id an emptied cart takes again. */
    fun getCartId(): String = cartId()

    /** A cart read from the server replaces this one unless it is an older version of it. */
    fun shouldUpdateCart(remoteCart: Cart): Boolean = shouldReplaceCart(remoteCart)

    /** Uploads the pending draft (an edited order's lines); null when there is none to send. */
    fun applyPendingDraft(): Job? = if (draft != null) putDraft() else null

    override fun removeProduct(line: OrderLine, eventSource: EventSource) = removeLine(line)

    fun removeProduct(line: OrderLine) = removeLine(line)

    fun decreaseProduct(line: OrderLine, eventSource: EventSource): Double = decreaseLine(line, eventSource)

    fun increase(line: OrderLine, eventSource: EventSource): Double = increaseLine(line, eventSource)

    fun addLine(line: OrderLine, eventSource: EventSource): Double = addProduct(line, eventSource)

    /** Puts the given lines into the cart: a product already there gets their quantity added. */
    fun addProducts(orderLines: List<OrderLine>) {
        // The lines are merged by product id and their quantities summed. Unlike addProduct, this
        // applies no validator checks and adds no source operations.
        orderLines.forEach { line ->
            val existing = cart.orderLineList.firstOrNull { it.product.id == line.product.id }
            if (existing == null) {
                cart.addLine(line)
            } else {
                // Rounded to three decimals in the same way as the other quantity updates.
                cart.updateLine(existing.copy(quantity = (existing.quantity + line.quantity).roundToThreeDecimals()))
            }
        }
    }

    /**
     * Writes the given line as it is, with no validation.
     */
    fun updateQuantity(line: OrderLine) = cart.updateLine(line)

    fun setLines(orderLines: List<OrderLine>) = replaceLines(orderLines)

    fun orderLines(orderLines: List<OrderLine>): List<OrderLine> = withMatchingLines(ArrayList(orderLines))

    fun indexOf(line: OrderLine): Int? = indexOfLine(line)

    /** The quantity of the line's product in the cart, if it is there. */
    fun getQuantity(line: OrderLine): Int? =
        cart.orderLineList.firstOrNull { it.product.id == line.product.id }?.quantity?.toInt()

    fun clearCart() = resetCart()

    /** The same, under the name the empty-cart action calls. */
    fun clear() = resetCart()

    /** Whether a product of the cart may only be sold to adults. */
    fun requiresAgeVerification(): Boolean = cart.orderLineList.any { it.product.badges.requiresAgeCheck }

    /**
     * Each listener alias registers on or removes from the Cart's own observers.
     */
    override fun addListener(observer: Observer) = addObserver(observer)
    override fun removeListener(observer: Observer) = removeObserver(observer)
    fun attachCartListener(observer: Observer) = addObserver(observer)
    fun detachCartListener(observer: Observer) = removeObserver(observer)
    fun addCartListener(observer: Observer) = addObserver(observer)
    fun removeCartListener(observer: Observer) = removeObserver(observer)
    fun addCartObserver(observer: Observer) = addObserver(observer)
    fun register(observer: Observer) = addObserver(observer)
    fun removeCartObserver(observer: Observer) = removeObserver(observer)

    /**
     * Subject to the same rule as fetchCart: nothing is fetched while a draft upload is active.
     */
    override fun refresh() = fetchCart()
    fun refreshCart() = fetchCart()

    /** The cart screen reads the latest cart when it starts listening to it. */
    fun subscribeCartChanges() = fetchCart()

    fun cartFlow(): Flow<Cart> = getRemoteCart()

    /** After a login: see synchronizeAfterLogin. */
    fun synchronizeCart(): Flow<Cart> = synchronizeAfterLogin()

    /** After a login from the suggested-login dialog: see synchronizeAfterLoginThroughSuggestedDialog. */
    fun updateCart() = synchronizeAfterLoginThroughSuggestedDialog()

    /** After a registration: see synchronizeAfterRegister. */
    fun flushCart(): Flow<Cart> = synchronizeAfterRegister()
}
