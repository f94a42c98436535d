/*
 * Keeps optional credentials and a user, a postal code and a warehouse, three sort settings, two
 * seen flags and an optional chat id in one immutable value. Each change goes through a
 * with-method that returns a copy with one field replaced. Gson uses the @SerializedName keys.
 * UserSessionSerializer reads through the seen-mask constructor, which refills unread elements
 * with the primary constructor's defaults. It writes all ten properties through writeSelf and
 * takes the element serializers for the sorting slots from the companion array.
 */
package app.session.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.cart.SortingMethod
import es.bridavia.tienda.model.user.User
import kotlinx.serialization.Serializable
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * In the secondary constructor, bit i of seen has the value 2^i and stands for property i in
 * declaration order: 4 is postalCode, 8 is warehouse, and 16, 32 and 64 are the three sorting
 * properties. For example, seen = 4 keeps the decoded postal code and sets warehouse to
 * "undefined". The constructor passes auth, user, both flags and the chat id straight through
 * without checking seen, so whatever the serializer holds for them is kept.
 */
@Serializable
data class UserSession(
    @SerializedName("auth")
    @Expose
    val auth: AuthCredentials? = null,
    @SerializedName("user")
    @Expose
    val user: User? = null,
    @SerializedName("postalCode")
    @Expose
    val postalCode: String = "undefined",
    @SerializedName("warehouse")
    @Expose
    val warehouse: String = "undefined",
    @SerializedName("localCartSorting")
    @Expose
    val sortingMethod: SortingMethod = SortingMethod.BY_DATE,
    @SerializedName("garvaNixSorting")
    @Expose
    val garvaNixSortingMethod: SortingMethod = SortingMethod.BY_RELEVANCE,
    @SerializedName("shoppingListSortingMethods")
    @Expose
    val shoppingListSortingMethods: Map<String, SortingMethod> = emptyMap(),
    @Expose
    @SerializedName("userDidSeePaymentAuthInfo")
    val userDidSeePaymentAuthInfo: Boolean = false,
    @Expose
    @SerializedName("userDidSeePayWithBizum")
    val userDidSeePayWithBizum: Boolean = false,

    @Expose
    @SerializedName("anonymousChatUserId")
    val anonymousChatUserId: String? = null
) {

    // "undefined" marks a postal code that has not been set yet
    fun hasPostalCode(): Boolean = postalCode != "undefined"
    /**
     * A null auth makes the safe call yield null, which isNullOrEmpty treats as empty. An auth
     * whose accessToken is "" also gives false.
     */
    fun hasAccessToken(): Boolean = !auth?.accessToken.isNullOrEmpty()

    /** A session with an access token belongs to a signed-in customer. */
    val isLoggedIn: Boolean
        get() = hasAccessToken()

    // Copies with one field changed, for the Java callers.
    fun withAuth(auth: AuthCredentials?) = copy(auth = auth)
    fun withUser(user: User?) = copy(user = user)
    fun withPostalCode(postalCode: String) = copy(postalCode = postalCode)
    fun withWarehouse(warehouse: String) = copy(warehouse = warehouse)
    fun withSortingMethod(sortingMethod: SortingMethod) = copy(sortingMethod = sortingMethod)
    fun withGarvaNixSortingMethod(sortingMethod: SortingMethod) = copy(garvaNixSortingMethod = sortingMethod)
    fun withUserDidSeePaymentAuthInfo(seen: Boolean) = copy(userDidSeePaymentAuthInfo = seen)
    fun withUserDidSeePayWithBizum(seen: Boolean) = copy(userDidSeePayWithBizum = seen)
    /**
     * Passing null clears the chat id. No with-method covers shoppingListSortingMethods, so that
     * map changes only through copy.
     */
    fun withAnonymousChatUserId(id: String?) = copy(anonymousChatUserId = id)

    /** For UserSessionSerializer: seen has bit i set for each element i read; the others keep their defaults. */
    constructor(
        seen: Int,
        auth: AuthCredentials?,
        user: User?,
        postalCode: String?,
        warehouse: String?,
        sortingMethod: SortingMethod?,
        garvaNixSortingMethod: SortingMethod?,
        shoppingListSortingMethods: Map<String, SortingMethod>?,
        userDidSeePaymentAuthInfo: Boolean,
        userDidSeePayWithBizum: Boolean,
        anonymousChatUserId: String?,
    ) : this(
        auth,
        user,
        if (seen and 4 != 0) postalCode!! else "undefined",
        if (seen and 8 != 0) warehouse!! else "undefined",
        if (seen and 16 != 0) sortingMethod!! else SortingMethod.BY_DATE,
        if (seen and 32 != 0) garvaNixSortingMethod!! else SortingMethod.BY_RELEVANCE,
        if (seen and 64 != 0) shoppingListSortingMethods!! else emptyMap(),
        userDidSeePaymentAuthInfo,
        userDidSeePayWithBizum,
        anonymousChatUserId,
    )

    /**
     * Index i matches property i. The array has seven entries, so indices 7 to 9 (the two flags
     * and the chat id) have no slot. lazy builds each serializer only on first access.
     */
    companion object {
        /** Element serializers by index for UserSessionSerializer (slots 4 to 6: the sorting methods). */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            null,
            lazy { SortingMethod.serializer() },
            lazy { SortingMethod.serializer() },
            lazy { MapSerializer(String.serializer(), SortingMethod.serializer()) },
        )

        // Passes the ten properties in declaration order, so each one lands at the index that the
        // seen mask and the serializers array use.
        @JvmStatic
        fun writeSelf(self: UserSession, output: CompositeEncoder, desc: SerialDescriptor) =
            UserSessionSerializer.INSTANCE.writeElements(
                output, desc, self.auth, self.user, self.postalCode, self.warehouse, self.sortingMethod,
                self.garvaNixSortingMethod, self.shoppingListSortingMethods, self.userDidSeePaymentAuthInfo,
                self.userDidSeePayWithBizum, self.anonymousChatUserId,
            )
    }
}
