package es.bridavia.tienda.modules.profile.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/** FragmentTransaction.add(containerViewId, fragment, tag) under the name the payment-method list host calls it by. */
internal fun FragmentTransaction.e(containerViewId: Int, fragment: Fragment, tag: String): FragmentTransaction =
    add(containerViewId, fragment, tag)

/** FragmentTransaction.commit (allowStateLoss: commitAllowingStateLoss) under the name the payment-method list host calls it by. */
internal fun FragmentTransaction.h(allowStateLoss: Boolean): Int =
    if (allowStateLoss) commitAllowingStateLoss() else commit()
