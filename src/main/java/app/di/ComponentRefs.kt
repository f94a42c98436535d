package app.di

/**
 * The screens' factories that ComponentProvider builds by id (its case for each name): each keeps the
 * provider, through which the screen reaches the fragment and app-wide components. The screens read it
 * as `fragmentComponent` or `component` (CategoryDetail/CategoryPicker, BlinkingProducts, AddPaymentMethod,
 * ChangePaymentMethod, ProductLimit).
 */
open class ComponentRefBase(provider: ComponentProvider) {
    @JvmField val provider: ComponentProvider = provider
    @JvmField val fragmentComponent: ComponentProvider = provider
    @JvmField val component: ComponentProvider = provider
    @JvmField val parent: ComponentProvider = provider
}

/** ComponentProvider id 10. */
class ComponentRefD(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 11. */
class ComponentRefE(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 13. */
class ComponentRefG(provider: ComponentProvider) : ComponentRefBase(provider) {
    /** The product-limit screen's presenter, for the order and the cart merged into it. */
    fun create(order: es.bridavia.tienda.model.order.Order, mergedCart: es.bridavia.tienda.model.cart.Cart) =
        es.bridavia.tienda.modules.cart.ProductLimitPresenter(
            order, mergedCart, mapping.OrderListMapper(), provider.dataSource.presenterDependencies.get()
        )
}

/** ComponentProvider id 14. */
class ComponentRefH(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 15. */
open class ComponentRefI(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 16. */
open class ComponentRefJ(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 17. */
class ComponentRefK(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 18. */
class ComponentRefL(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 19. */
class ComponentRefM(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 20. */
class ComponentRefO(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 32. */
class ComponentRefA0(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 36. */
class ComponentRefE0(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 37. */
class ComponentRefF0(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 38. */
class ComponentRefG0(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 39. */
class ComponentRefH0(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 40. */
class ComponentRefJ0(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 41. */
open class ComponentRefK0(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 42. */
open class ComponentRefL0(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 43. */
class ComponentRefM0(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 44. */
class ComponentRefN0(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 45. */
class ComponentRefO0(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 56. */
class ComponentRefA1(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 57. */
class ComponentRefB1(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 58. */
class ComponentRefC1(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 59. */
class ComponentRefD1(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 60. */
class ComponentRefF1(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 61. */
class ComponentRefG1(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 62. */
class ComponentRefH1(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 63. */
class ComponentRefI1(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 64. */
class ComponentRefJ1(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 65. */
class ComponentRefK1(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 66. */
class ComponentRefL1(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 67. */
class ComponentRefM1(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 68. */
class ComponentRefN1(provider: ComponentProvider) : ComponentRefBase(provider)

/** ComponentProvider id 69. */
class ComponentRefO1(provider: ComponentProvider) : ComponentRefBase(provider)
