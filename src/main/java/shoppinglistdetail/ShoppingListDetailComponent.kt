package shoppinglistdetail

import app.di.DataSourceComponent
import idmodule.IdModule

/** The shopping list detail screen's component: the list's id on the app's graph; ShoppingListDetailActivity registers it. */
class ShoppingListDetailComponent(val idModule: IdModule, val appComponent: DataSourceComponent)
