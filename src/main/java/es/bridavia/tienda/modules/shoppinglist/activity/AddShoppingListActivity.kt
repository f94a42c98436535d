/*
 * Opens the add-shopping-list screen. It reads the entry data from the intent and reports and
 * stops if the data is absent. Otherwise it adds AddShoppingListFragment over the content area,
 * passing the data as the "arg.ENTRY_DATA" argument.
 */
package es.bridavia.tienda.modules.shoppinglist.activity

import android.os.Build
import androidx.fragment.app.commit
import bundles.argumentsOf
import es.bridavia.tienda.modules.shoppinglist.AddShoppingListEntryData
import es.bridavia.tienda.modules.shoppinglist.fragment.AddShoppingListFragment
import app.injection2.InjectedActivityBase

class AddShoppingListActivity : InjectedActivityBase(6) {
    override fun initViews() {
        val entryData =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("extra.ENTRY_DATA", AddShoppingListEntryData::class.java)
            } else {
                intent.getSerializableExtra("extra.ENTRY_DATA") as? AddShoppingListEntryData
            }
        if (entryData == null) {
            reportMissingExtra("extra.ENTRY_DATA")
            return
        }
        // The fragment manager restores the tagged fragment after recreation, so checking the tag
        // keeps a second copy from being added.
        if (supportFragmentManager.findFragmentByTag(AddShoppingListFragment::class.java.name) == null) {
            supportFragmentManager.commit {
                add(
                    android.R.id.content,
                    AddShoppingListFragment().apply {
                        arguments = argumentsOf("arg.ENTRY_DATA" to entryData)
                    },
                    AddShoppingListFragment::class.java.name,
                )
            }
        }
    }

    companion object {
        /** The constant the Java callers read when they name this screen (no meaning of its own). */
        const val DEFAULT_VALUE = 0
    }
}
