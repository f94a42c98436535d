package es.bridavia.tienda.modules.cart.fragment

import app.base.BaseActivity
import app.feedback.BottomBarToast
import clicks.ClickGuard
import es.bridavia.tienda.common.updates.AppUpdater
import es.bridavia.tienda.common.view.fragment.BaseFragment

/** The component its host activity registered under key (BaseActivity.component), or null. */
fun <T> BaseFragment<*, *, *>.getParentComponent(key: Class<T>): T? = (activity as BaseActivity?)?.component(key)

/** The fragment's app updater, tap guard and bottom-bar messages, under the names the component-built screens set them by. */
var BaseFragment<*, *, *>.updates: AppUpdater
    get() = appUpdater
    set(value) { appUpdater = value }

var BaseFragment<*, *, *>.screenFlag: ClickGuard
    get() = doubleTapBlocker
    set(value) { doubleTapBlocker = value }

var BaseFragment<*, *, *>.tracker: BottomBarToast
    get() = messageManager
    set(value) { messageManager = value }
