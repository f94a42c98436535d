package R6

import app.base.BaseActivity
import app.base.BaseActivityFieldsInjector

/** The injector of a Hilt host activity under its obfuscated name (kind tells the activities apart): BaseActivityFieldsInjector. */
class f_2(activity: BaseActivity, val kind: Int) : BaseActivityFieldsInjector(activity)
