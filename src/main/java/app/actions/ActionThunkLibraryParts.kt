package app.actions

// Library code that R8 merged into ActionThunk (kind 5: androidx savedstate's registry controller attaching its
// recreator observer to the owner's lifecycle); androidx runs its own copy and no app code builds this kind.
// Moved here verbatim from ActionThunk.kt; left out of the build (pom.xml, "left out on purpose").

// from ActionThunk.kt, line 59:
import app.dispatch.LifecycleHost
import savedstate.LifecycleObserverAdapter

// from ActionThunk.kt, line 158:
            5 -> return (target as LifecycleHost).let { component ->
                component.lifecycle.addObserver(LifecycleObserverAdapter(component))
                u
            }
