package F5

import u3.ServiceFactory

/** A component-built screen's component; its fragments look it up on the activity (getParentComponent). */
class ScreenComponent(val module: ScreenModule, val services: ServiceFactory)
