package K3

import dagger.hilt.internal.GeneratedComponentManager

/** Hilt's GeneratedComponentManager under its obfuscated name: S() is the component. */
interface b_2 : GeneratedComponentManager<Any> {
    fun S(): Any

    override fun generatedComponent(): Any = S()
}
