/*
 * TabLayout subclass with no added behaviour, constructible from code or XML attributes.
 */
package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class PageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs, 0)
