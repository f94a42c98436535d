package pushnotification

import es.bridavia.tienda.common.base.BaseView

/** The screen that routes a tapped push, as its presenter sees it. */
interface PushNotificationManagerView : BaseView
