/*
 * Hosts an order-edition overlay whose child container switches between product screens, while a
 * presenter decides what user events do. onAttachReady reads the serialized Config from the
 * arguments, scopes the shared cart manager to its order and warehouse, and only then creates the
 * presenter that setupViews and the callbacks use. Child screens post a "navigation" fragment
 * result carrying an EditOrderNavigationAction, and handleNavigation turns it into a child
 * transaction that is skipped when a fragment with the same class-name tag already exists. Back
 * presses unwind the child back stack before the presenter is asked to close, and finishWithResult
 * returns the order id and origin to the activity.
 */
package es.bridavia.tienda.modules.edit.fragment

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.bumptech.glide.e_2
import com.bumptech.glide.h_2
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.analytics.common.EventLayout
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.common.extensions.isTalkBackEnabled
import es.bridavia.tienda.common.extensions.listenFragmentResult
import es.bridavia.tienda.common.view.dialogs.DialogActionCallback
import es.bridavia.tienda.common.view.dialogs.DialogCancelListener
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.model.draft.Draft
import es.bridavia.tienda.modules.cart.ReviewOrderLinesNames as ReviewOrderLinesPresenter
import es.bridavia.tienda.modules.cart.fragment.ReviewOrderLinesFragment
import es.bridavia.tienda.modules.categories.fragment.CategoryDetailFragment
import es.bridavia.tienda.modules.edit.EditOrderNavigationAction
import es.bridavia.tienda.modules.edit.EditionFloatingPresenter
import es.bridavia.tienda.modules.edit.EditionFloatingView
import es.bridavia.tienda.modules.velritia.fragment.VelriTiaFragment
import es.bridavia.tienda.modules.velritia.fragment.NewVelriTiaFragment
import es.bridavia.tienda.modules.main.fragment.EditionGarvaNixListFragment
import es.bridavia.tienda.modules.section.search.fragment.SearchProductListFragment
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment
import h4.ConfirmDialogBuilder
import app.contracts.CallbackResultContract
import app.contracts.ResultContract
import javax.inject.Inject
import app.holder.CartManagerProvider
import app.di.EditionFloatingPresenterFactory
import app.edit.listeners.HiltEditionFloatingFragment
import app.ui.binding.EditionFloatingBinding

/**
 * The fragment is also the EditionFloatingView the presenter calls back into, and handleNavigation
 * reaches the fragment again through presenter.view.
 */
class EditionFloatingFragment :
    HiltEditionFloatingFragment<EditionFloatingPresenter, EditionFloatingView, EditionFloatingBinding>(), EditionFloatingView {

    /**
     * Read in onAttachReady, where its cartManager is cast to CartManagerImpl, so any other
     * implementation ends in a ClassCastException.
     */
    @Inject
    lateinit var cartManagerProvider: CartManagerProvider

    /**
     * Builds the presenter in onAttachReady from the argument Config and the order-scoped cart
     * manager.
     */
    @Inject
    lateinit var factory: EditionFloatingPresenterFactory

    /**
     * Reuses the top-level inflater reference instead of creating a new method reference for each
     * fragment.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EditionFloatingBinding =
        EditionFloatingBindingInflater

    /**
     * Launchers are created as property initializers so they are registered during construction,
     * which the Activity Result API requires before the fragment reaches STARTED. A result here
     * reloads through presenter.onCartModified, the same hook that the "cart_modified" fragment
     * result uses.
     */
    val registerForCartResult = registerForActivityResult(ResultContract(4)) {
        presenter.onCartModified()
    }

    val registerForSearchResult = registerForActivityResult(
        CallbackResultContract(1) { requireActivity() }
    ) { }

    /**
     * When this launcher returns, the child stack is unwound to its first entry.
     */
    val registerForCancelResult = registerForActivityResult(ResultContract(0)) {
        popToFirstFragment()
    }

    override fun setupViews() {
        binding.apply {
            // With TalkBack on, the whole total container takes the click, so the screen reader
            // gets one focus target. Otherwise the icon gets the listener in this branch.
            if (requireContext().isTalkBackEnabled()) {
                clTotalEstimated.setOnClickListener { presenter.onTotalClicked() }
            } else {
                ivTotalEstimated.setOnClickListener { presenter.onTotalClicked() }
            }
            clTotalEstimated.setOnClickListener { presenter.onTotalClicked() }
            e_2.c0(btnSave) {
                presenter.onSaveClicked()
            }
            // Consume clicks so they don't reach the views below
            cvSaveEdition.setOnClickListener { }
            ivOpaque.setOnClickListener { }
            ivGradient.setOnClickListener { }
            // Child fragments send navigation requests as a "navigation" fragment result. The
            // bundle goes unchanged to handleNavigation, which reads its "navigation_action"
            // entry.
            this@EditionFloatingFragment.listenFragmentResult("navigation") { _, bundle ->
                handleNavigation(this@EditionFloatingFragment, bundle)
            }
            // Children report cart edits under this key, which triggers the same presenter reload
            // as the cart activity result.
            this@EditionFloatingFragment.listenFragmentResult("cart_modified") { _, _ ->
                presenter.onCartModified()
            }
            h_2.N(
                this@EditionFloatingFragment,
                "AgeRestrictionDialog",
                { presenter.onAgeRestrictionAccepted() },
                { presenter.onAgeRestrictionRejected() }
            )
            h_2.N(
                this@EditionFloatingFragment,
                "CancelOrderForEditionDialog",
                { presenter.onCancelDialogAccepted() },
                { presenter.onCancelDialogCanceled() }
            )
            // Animates size changes of the save card's children. layoutTransition is dereferenced
            // directly, so the card must already have a LayoutTransition from its layout.
            cvSaveEdition.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
        super.setupViews()
    }

    /**
     * Back pops one child screen per press, so the presenter only receives onClose once the child
     * back stack is empty.
     */
    override fun onBackPressed() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return
        }
        // If onAttachReady has not run yet, reading the unassigned presenter throws
        // UninitializedPropertyAccessException, and the host activity is finished directly
        // instead.
        try {
            presenter.onClose()
        } catch (e: UninitializedPropertyAccessException) {
            activity?.finish()
        }
    }

    /**
     * Reads Config with the typed getSerializable overload on API 33 and later and with the
     * deprecated untyped one below that. A missing "config" entry throws in both paths.
     */
    override fun onAttachReady() {
        val args = requireArguments()
        val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(args.getSerializable("config", ReviewOrderLinesPresenter.Config::class.java))
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("config") as ReviewOrderLinesPresenter.Config
        }
        // The order id and warehouse are written onto the shared cart manager before
        // factory.create, so the presenter receives a manager that already points at the edited
        // order.
        val cartManager = cartManagerProvider.cartManager
        val cartManagerImpl = cartManager as CartManagerImpl
        cartManagerImpl.orderId = config.orderId
        cartManagerImpl.warehouse = config.warehouse
        presenter = factory.create(
            config,
            cartManager,
        )
    }

    /**
     * findFragmentById returns the most recently added fragment in the container. Hidden fragments
     * stay added, so after an add-and-hide transaction this is the new one. The back-stack-indexed
     * list is only consulted when the container lookup finds nothing.
     */
    fun getCurrentFragment(): Fragment {
        val fm = childFragmentManager
        return fm.findFragmentById(binding.flFragmentContainer.id) ?: fm.fragments[fm.backStackEntryCount - 1]
    }

    /**
     * Pops every child transaction above the first one. Flag 0 keeps entry 0 itself, so with
     * entries [A, B, C] only C and B are undone. Nothing happens when the stack is empty.
     */
    fun popToFirstFragment() {
        if (childFragmentManager.backStackEntryCount == 0) {
            return
        }
        val fm = childFragmentManager
        fm.popBackStack(fm.getBackStackEntryAt(0).id, 0)
    }

    /**
     * Returns RESULT_OK with "order_id" and "origin" extras and closes the host. If the fragment
     * has no activity, nothing is delivered.
     */
    override fun finishWithResult(orderId: Int, origin: Draft.Origin) {
        val data = Intent()
        data.putExtra("order_id", orderId)
        data.putExtra("origin", origin)
        activity?.apply {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Returns early when a review fragment is already attached under its tag. Otherwise it
     * installs that fragment with replace and no back-stack entry, so popping the child stack
     * never removes it.
     */
    override fun showReviewOrderLines() {
        val fragmentTagName = ReviewOrderLinesFragment::class.java.name
        val fragment = childFragmentManager.findFragmentByTag(fragmentTagName)
        if (fragment != null) return
        val args = requireArguments()
        val config = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            args.getSerializable("config") as ReviewOrderLinesPresenter.Config
        } else {
            args.getSerializable("config", ReviewOrderLinesPresenter.Config::class.java)!!
        }
        val newFragment = ReviewOrderLinesFragment().apply {
            // The same Config is forwarded under the review fragment's own "arg.CONFIG" key.
            arguments = bundleOf(
                "arg.CONFIG" to config
            )
        }
        childFragmentManager.commit {
            // The arguments are the enter, exit, pop-enter and pop-exit animations, in that order.
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            replace(binding.flFragmentContainer.id, newFragment, fragmentTagName)
        }
    }

    /**
     * No dialog is shown when the fragment has no activity. Labels and colours are fixed here, and
     * the outcome reaches the presenter only through the builder's confirm and cancel callbacks.
     */
    override fun showCancelDialog() {
        activity?.let { activity ->
            val onConfirm = presenter::onConfirmDiscardChangesClicked
            val onCancel = presenter::onCancelDiscardChangesClicked
            val builder = ConfirmDialogBuilder(activity)
            builder.title(R.string.dialog_discard_change_title)
            builder.content(R.string.dialog_discard_changes_content)
            builder.firstButtonText(R.string.all_stay)
            builder.firstButtonColor(ContextCompat.getColor(activity, R.color.cucumber_100))
            builder.secondButtonText(R.string.exit_no_save)
            builder.secondButtonColor(ContextCompat.getColor(activity, R.color.tomato_100))
            builder.confirmCallback = DialogActionCallback(0, onConfirm)
            builder.cancelCallback = DialogCancelListener(onCancel)
            builder.show()
        }
    }

    companion object {

        /**
         * Takes the fragment, but builds every transaction on presenter.view. Each branch returns
         * without acting when that view is not an EditionFloatingFragment.
         */
        fun handleNavigation(fragment: EditionFloatingFragment, bundle: Bundle) {
            val presenter = fragment.presenter as EditionFloatingPresenter

            // The action must be present in the bundle. On API 33 and later requireNotNull throws
            // IllegalArgumentException, and on older versions the cast of a missing value fails.
            val action: EditOrderNavigationAction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireNotNull(bundle.getSerializable("navigation_action", EditOrderNavigationAction::class.java))
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("navigation_action") as EditOrderNavigationAction
            }

            when (action) {
                is EditOrderNavigationAction.ShoppingListNavigationAction -> {
                    // The transaction runs on the view held by the presenter, not on the fragment
                    // argument.
                    val view = presenter.view as? EditionFloatingFragment ?: return
                    val shoppingListId = action.shoppingListId
                    val tag = ShoppingListDetailFragment::class.java.name
                    // Tag guard: a repeated request while the shopping list detail is already
                    // attached is ignored.
                    if (view.childFragmentManager.findFragmentByTag(tag) == null) {
                        val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            requireNotNull(
                                view.requireArguments().getSerializable("config", ReviewOrderLinesPresenter.Config::class.java)
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            view.requireArguments().getSerializable("config") as ReviewOrderLinesPresenter.Config
                        }

                        // The list id comes from the action, while the order id is taken from this
                        // fragment's own Config.
                        val fragment = ShoppingListDetailFragment().apply {
                            arguments = bundleOf(
                                "arg.SHOPPING_LIST_ID" to shoppingListId,
                                "arg.ORDER_ID" to config.orderId
                            )
                        }
                        // add plus hide keeps the previous child alive underneath. hide calls
                        // getCurrentFragment while the transaction is being built, before the new
                        // fragment is added, so it hides the screen that was visible.
                        // addToBackStack lets one back press reverse both operations.
                        view.childFragmentManager.commit {
                            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                            add(view.binding.flFragmentContainer.id, fragment, tag)
                            hide(view.getCurrentFragment())
                            addToBackStack(null)
                        }
                    }
                }
                EditOrderNavigationAction.VelriTiaNavigationAction -> {
                    // The SegmentedShoppingList remote flag chooses between NewVelriTiaFragment
                    // and VelriTiaFragment. Each branch checks only the tag of its own class.
                    if (presenter.dependencies.unleashRemoteConfigManager.isBooleanEnabled(BooleanRemoteConfig.SegmentedShoppingList)) {
                        val view = presenter.view as? EditionFloatingFragment ?: return
                        if (view.childFragmentManager.findFragmentByTag(NewVelriTiaFragment::class.java.name) == null) {
                            val config: ReviewOrderLinesPresenter.Config = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                @Suppress("DEPRECATION")
                                view.requireArguments().getSerializable("config") as ReviewOrderLinesPresenter.Config
                            } else {
                                view.requireArguments().getSerializable("config", ReviewOrderLinesPresenter.Config::class.java)!!
                            }
                            val fragment = NewVelriTiaFragment().apply {
                                arguments = bundleOf(
                                    "arg.ORDER_ID" to config.orderId
                                )
                            }
                            // This branch uses replace, which removes the current child from the
                            // container, and the back-stack entry restores that child on pop.
                            view.childFragmentManager.commit {
                                setCustomAnimations(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left,
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right
                                )
                                replace(view.binding.flFragmentContainer.id, fragment, NewVelriTiaFragment::class.java.name)
                                addToBackStack(null)
                            }
                        }
                    } else {
                        val view = presenter.view as? EditionFloatingFragment ?: return
                        if (view.childFragmentManager.findFragmentByTag(VelriTiaFragment::class.java.name) == null) {
                            val config: ReviewOrderLinesPresenter.Config = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                @Suppress("DEPRECATION")
                                view.requireArguments().getSerializable("config") as ReviewOrderLinesPresenter.Config
                            } else {
                                view.requireArguments().getSerializable("config", ReviewOrderLinesPresenter.Config::class.java)!!
                            }
                            val fragment = VelriTiaFragment().apply {
                                arguments = bundleOf(
                                    "arg.ORDER_ID" to config.orderId
                                )
                            }
                            view.childFragmentManager.commit {
                                setCustomAnimations(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left,
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right
                                )
                                // Same replace-with-back-stack pattern as the flag-enabled branch,
                                // under VelriTiaFragment's tag.
                                replace(view.binding.flFragmentContainer.id, fragment, VelriTiaFragment::class.java.name)
                                addToBackStack(null)
                            }
                        }
                    }
                }
                is EditOrderNavigationAction.CategoryDetailNavigationAction -> {
                    // The category Config travels inside the action itself rather than in the
                    // fragment arguments.
                    val config = action.config
                    val view = presenter.view as? EditionFloatingFragment ?: return
                    val tag = CategoryDetailFragment::class.java.name
                    if (view.childFragmentManager.findFragmentByTag(tag) == null) {
                        // getDimension returns pixels as a Float, and toInt truncates the value.
                        // For example, 16.75 becomes 16.
                        val cornerRadius = view.resources.getDimension(R.dimen.floating_button_sheet_padding).toInt()
                        val fragment = h_2.G(config, false, cornerRadius)
                        view.childFragmentManager.commit {
                            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                            add(view.binding.flFragmentContainer.id, fragment, tag)
                            hide(view.getCurrentFragment())
                            addToBackStack(null)
                        }
                    }
                }
                EditOrderNavigationAction.SearchProductNavigationAction -> {
                    val view = presenter.view as? EditionFloatingFragment ?: return
                    val tag = SearchProductListFragment::class.java.name
                    if (view.childFragmentManager.findFragmentByTag(tag) == null) {
                        // Analytics properties describe a list layout opened from search in edit
                        // cart mode. They are built only when no search fragment is attached yet.
                        val properties = EventProperties(
                            EventLayout.LIST,
                            EventSource.Search,
                            EventCartMode.EDIT,
                            ProductEventProperties(0)
                        )
                        val config: ReviewOrderLinesPresenter.Config = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            @Suppress("DEPRECATION")
                            view.requireArguments().getSerializable("config") as ReviewOrderLinesPresenter.Config
                        } else {
                            view.requireArguments().getSerializable("config", ReviewOrderLinesPresenter.Config::class.java)!!
                        }
                        val childFragmentManager = view.childFragmentManager
                        childFragmentManager.commit {
                            // The new search fragment receives the order id from this fragment's
                            // Config and the analytics properties built above.
                            val fragment = SearchProductListFragment().apply {
                                arguments = bundleOf(
                                    "arg.ORDER_ID" to config.orderId,
                                    "arg.EVENT_PROPERTIES" to properties
                                )
                            }
                            add(view.binding.flFragmentContainer.id, fragment, tag)
                            // hide resolves the visible child before the search fragment is added,
                            // as in the other add-and-hide branches.
                            hide(view.getCurrentFragment())
                            addToBackStack(null)
                        }
                    }
                }
                EditOrderNavigationAction.GarvaNixDetailNavigationAction -> {
                    val view = presenter.view as? EditionFloatingFragment ?: return
                    val tag = EditionGarvaNixListFragment::class.java.name
                    if (view.childFragmentManager.findFragmentByTag(tag) == null) {
                        // Config is read the same way as in onAttachReady, but only the order id
                        // is passed on to the list fragment.
                        val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            requireNotNull(
                                view.requireArguments().getSerializable(
                                    "config",
                                    ReviewOrderLinesPresenter.Config::class.java
                                )
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            view.requireArguments().getSerializable("config") as ReviewOrderLinesPresenter.Config
                        }
                        val fragment = EditionGarvaNixListFragment().apply {
                            arguments = bundleOf(
                                "arg.ORDER_ID" to config.orderId
                            )
                        }
                        view.childFragmentManager.commit {
                            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                            add(view.binding.flFragmentContainer.id, fragment, tag)
                            hide(view.getCurrentFragment())
                            addToBackStack(null)
                        }
                    }
                }
            }
        }
    }
}
