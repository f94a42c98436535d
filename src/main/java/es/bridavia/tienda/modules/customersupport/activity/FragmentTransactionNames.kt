package es.bridavia.tienda.modules.customersupport.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/** FragmentTransaction.add(containerViewId, fragment, tag) under the name the support form's host calls it by. */
internal fun FragmentTransaction.e(containerViewId: Int, fragment: Fragment, tag: String): FragmentTransaction =
    add(containerViewId, fragment, tag)

/** FragmentTransaction.commit() under the name the support form's host calls it by. */
internal fun FragmentTransaction.i(): Int = commit()
