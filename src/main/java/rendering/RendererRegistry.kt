package rendering

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.PositionRenderer
import java.util.LinkedList

/**
 * The renderers a RendererAdapter can show, and which renderer draws each item class. The
 * adapter's view type is a renderer's position in prototypes; each row gets a clone of it.
 */
open class RendererRegistry() {

    /** The number is the builder's flags; every registry starts empty. */
    constructor(flags: Int) : this()

    constructor(renderer: PositionRenderer<*>) : this() {
        register(renderer)
    }

    @JvmField var parent: ViewGroup? = null

    @JvmField var layoutInflater: LayoutInflater? = null

    @JvmField val prototypes = LinkedList<PositionRenderer<*>>()

    private val rendererClasses = HashMap<Class<*>, Class<*>>()

    /** Items of exactly itemClass are drawn by renderer. */
    fun register(itemClass: Class<*>, renderer: PositionRenderer<*>): RendererRegistry {
        prototypes.add(renderer)
        rendererClasses[itemClass] = renderer.javaClass
        return this
    }

    fun registerRenderer(clazz: Class<*>, renderer: PositionRenderer<*>): RendererRegistry = register(clazz, renderer)

    fun store(clazz: Class<*>, renderer: PositionRenderer<*>): RendererRegistry = register(clazz, renderer)

    fun add(clazz: Class<*>, renderer: PositionRenderer<*>): RendererRegistry = register(clazz, renderer)

    fun add(renderer: PositionRenderer<*>): RendererRegistry = register(renderer)

    /** A renderer for every item that no registered class matches. */
    fun register(renderer: PositionRenderer<*>): RendererRegistry {
        prototypes.add(renderer)
        return this
    }

    /** The class of the renderer that draws item; subclasses choose by the item's content. */
    open fun getRendererClass(item: Any): Class<*>? =
        rendererClasses[item.javaClass] ?: prototypes.firstOrNull { it.javaClass !in rendererClasses.values }?.javaClass

    fun getPrototypeClass(item: Any): Class<*>? = getRendererClass(item)
}
