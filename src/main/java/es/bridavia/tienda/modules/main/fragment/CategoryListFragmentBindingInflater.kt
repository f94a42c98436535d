/*
 * Names the inflate function shape that takes an inflater, an optional parent and an attach flag,
 * and yields the category list binding.
 */
package es.bridavia.tienda.modules.main.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.databinding.FragmentCategoryListBinding

typealias CategoryListFragmentBindingInflater = Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCategoryListBinding>
