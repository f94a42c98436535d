/*
 * Declares a subclass of h_2 whose private constructor blocks outside instantiation.
 */
package kotlin.collections

public class CollectionsKt : h_2 {
    private constructor()
}
