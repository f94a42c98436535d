package host

import android.os.Bundle
import app.base.BaseActivity

/** A BaseActivity that adds its content in injectIfNecessary, once it is created. */
abstract class AddressHostActivity : BaseActivity() {

    open fun injectIfNecessary() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectIfNecessary()
    }
}
