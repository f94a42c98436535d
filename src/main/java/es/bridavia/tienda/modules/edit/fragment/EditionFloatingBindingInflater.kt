/*
 * Exposes EditionFloatingBinding's inflate function as a shared reference that
 * EditionFloatingFragment assigns to bindingInflater.
 */
package es.bridavia.tienda.modules.edit.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.EditionFloatingBinding

internal val EditionFloatingBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EditionFloatingBinding =
    EditionFloatingBinding::inflate
