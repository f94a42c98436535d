/*
 * Shows a customer-support chat and switches its body between the loading, chat, end-chat
 * confirmation and error screens when the presenter calls in. onAttachReady builds the presenter
 * from the ChatConfig in the arguments, and setupViews then wires the buttons, the text watcher
 * and the message list to that presenter. New rows arrive through showMessages, which follows them
 * down only when the reader was already at the end. The menu flags menuVisible and closeEnabled
 * are set through updateMenuState and read back when the options menu is rebuilt. The camera's
 * photo URI is saved with the instance state, and the activity-result launchers pass picked
 * pictures and files on to the presenter.
 */
package es.bridavia.tienda.modules.customersupport.fragment

import app.sections.SectionAccessibilityDelegate
import analytics.MinimizeChatEvent
import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ChatMessageAdapter
import app.chat.ui.ChatScrollListener
import app.chat.ui.HiltChatFragment
import ui.decoration.Spacing
import ui.decoration.SpacingItemDecoration
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.MinimizeType
import es.bridavia.tienda.common.extensions.sendAccessibilityEvent
import es.bridavia.tienda.common.extensions.setupToolbarClose
import app.ui.binding.FragmentChatBinding
import es.bridavia.tienda.modules.customersupport.ChatConfig
import es.bridavia.tienda.modules.customersupport.ChatMessage
import es.bridavia.tienda.modules.customersupport.ChatPresenter
import es.bridavia.tienda.modules.customersupport.ChatView
import app.imageview.ImageLoader
import javax.inject.Inject

class ChatFragment : HiltChatFragment<ChatPresenter, ChatView, FragmentChatBinding>(), ChatView {

    /**
     * Used once, in onAttachReady, so injection must be done before that call.
     */
    @Inject lateinit var factory: ChatPresenter.Factory
    @Inject lateinit var imageLoader: ImageLoader

    private lateinit var chatAdapter: ChatMessageAdapter
    /**
     * Target handed to the camera. It is saved in onSaveInstanceState and restored in
     * onCreateView, so a camera result that arrives after the fragment is recreated still finds
     * it.
     */
    internal var photoUri: Uri? = null
    /**
     * When false, onCreateOptionsMenu inflates nothing and the toolbar menu stays empty.
     */
    private var menuVisible = false

    // Tracks whether the chat list is scrolled to its last message
    private var isAtBottom = true

    /** Whether the list follows new messages (the user is at its bottom), as the layout listener reads it. */
    val scrollToBottom: Boolean get() = isAtBottom

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatBinding =
        FragmentChatBinding::inflate

    /**
     * A missing config argument fails on both paths: checkNotNull throws on API 33 and up, and the
     * cast of null throws on older releases.
     */
    override fun onAttachReady() {
        val bundle = requireArguments()
        val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotNull(bundle.getSerializable(ARG_CHAT_CONFIG, ChatConfig::class.java))
        } else {
            bundle.getSerializable(ARG_CHAT_CONFIG) as ChatConfig
        }
        presenter = factory.create(config)
    }

    override fun setupViews() {
        setupToolbarClose(binding.toolbar, null)

        // Back finishes the whole activity instead of leaving the chat screen alone. The callback
        // is tied to viewLifecycleOwner, so it goes away with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            activity?.finish()
        }

        // The raw text is sent untrimmed. Blank input never gets here, because the watcher below
        // disables the button.
        binding.btnSend.setOnClickListener { presenter.sendMessage(binding.etChat.text.toString()) }
        binding.btnAttach.setOnClickListener { presenter.attachChatImage() }
        binding.btnCancelClose.setOnClickListener { presenter.cancelCloseChat() }
        binding.btnEndChat.setOnClickListener { presenter.closeChat() }
        binding.btnRetry.setOnClickListener { presenter.retryLastAction() }
        binding.btnStartNewChat.setOnClickListener { presenter.startNewChat() }
        binding.etChat.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // For example, "  " disables the button and " a" enables it.
                    binding.btnSend.isEnabled = s.isNullOrBlank().not()
                }
            },
        )

        chatAdapter = ChatMessageAdapter(
            imageLoader = imageLoader,
            actionDispatcher = { presenter.onActionClicked(it) },
            linkHandler = { presenter.onLinkClicked(it) },
            imageClickListener = { presenter.onImageClicked(it) },
            fileClickListener = { presenter.onFileClicked(it) },
        )
        binding.rvChat.apply {
            adapter = chatAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // With no animator, rows swapped by submitList appear without change animations.
            itemAnimator = null

            // Tells RecyclerView that adapter changes don't alter the list's own size, so content
            // updates don't relayout the parent.
            setHasFixedSize(true)

            // getDimensionPixelSize rounds the dimension to whole pixels, with a minimum of one
            // pixel for nonzero values.
            val normalSpacing = resources.getDimensionPixelSize(R.dimen.chat_itemdecoration_space)
            val bigSpacing = resources.getDimensionPixelSize(
                R.dimen.chat_itemdecoration_space_big,
            )
            addItemDecoration(
                SpacingItemDecoration(
                    normalSpacing = Spacing(top = normalSpacing),
                    biggerSpacing = Spacing(top = bigSpacing),
                ),
            )

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // canScrollVertically(1) is false when nothing lies below. A list shorter
                        // than the screen therefore also counts as at the bottom.
                        isAtBottom = !recyclerView.canScrollVertically(1)
                    }
                },
            )

            addOnLayoutChangeListener(ChatScrollListener(this, this@ChatFragment))
            setAccessibilityDelegateCompat(SectionAccessibilityDelegate(this))
        }

        // Screen readers announce the navigation icon as the minimise action, which
        // onOptionsItemSelected handles under android.R.id.home.
        binding.toolbar.navigationContentDescription =
            getString(R.string.minimise_chat)
        // The watcher fires only on later edits, so the button state has to be set once here for
        // any text already in the field.
        binding.btnSend.isEnabled = binding.etChat.text.isNullOrBlank().not()
    }

    override fun showMessages(
        messages: List<ChatMessage>,
        pickersAnabled: Boolean,
        showSendContainer: Boolean,
    ) {
        // This is measured before the new list goes in, because added rows would make the list
        // scrollable even when the reader sat at its end.
        val canScrollDown = binding.rvChat.canScrollVertically(1)
        // The callback runs once the diff is committed, so messages.lastIndex is a real adapter
        // position by then.
        chatAdapter.submitList(messages) {
            val messagesNotEmpty = messages.isNotEmpty()
            // Scrolls when rows exist and any one of the three holds. For example, a reader who
            // scrolled up (isAtBottom false, canScrollDown true) with pickersAnabled false stays
            // put, and the same reader with pickersAnabled true is taken to the end.
            val shouldScrollToBottom = messagesNotEmpty &&
                (pickersAnabled || !canScrollDown || isAtBottom)

            if (shouldScrollToBottom) {
                binding.rvChat.smoothScrollToPosition(messages.lastIndex)
            }
        }

        if (showSendContainer) {
            hideKeyboard()
            // Clearing the text fires the watcher, which disables the send button again.
            binding.etChat.text?.clear()
        }
        com.bumptech.glide.e_2.G(binding.sendActionsGroup, showSendContainer)
        com.bumptech.glide.e_2.G(binding.btnStartNewChat, showSendContainer.not())
    }

    override fun showError() {
        binding.loadingView.hide()
        binding.clErrorScreen.visibility = View.VISIBLE
        binding.btnStartNewChat.visibility = View.GONE

        binding.clChatScreen.visibility = View.GONE
        binding.clEndChatScreen.visibility = View.GONE
        // closable is stored even though the menu is hidden; it only takes effect once a later
        // call makes the menu visible.
        updateMenuState(visible = false, closable = true)
    }

    override fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
        binding.clChatScreen.visibility = View.GONE
        binding.btnStartNewChat.visibility = View.GONE

        binding.clEndChatScreen.visibility = View.GONE
        binding.clErrorScreen.visibility = View.GONE
        updateMenuState(visible = false, closable = true)
    }

    override fun showCloseChatConfirmation() {
        binding.loadingView.hide()
        binding.clChatScreen.visibility = View.GONE
        binding.clErrorScreen.visibility = View.GONE
        binding.clEndChatScreen.visibility = View.VISIBLE
        // The menu stays shown, but its close item is disabled while the confirmation is up.
        updateMenuState(visible = true, closable = false)
        sendAccessibilityEvent(binding.tvEndChatTitle, 1, false)
    }

    override fun finishView() {
        activity?.finish()
    }

    /**
     * This runs again after each updateMenuState call. The close item is tinted only when it is
     * enabled.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (menuVisible) {
            inflater.inflate(R.menu.menu_chat, menu)
            val menuItem: MenuItem = menu.findItem(R.id.action_close_chat)
            menuItem.isEnabled = closeEnabled
            if (menuItem.isEnabled) {
                val color = ContextCompat.getColor(requireContext(), R.color.tomato_100)
                val title = SpannableString(menuItem.title)

                val foregroundColorSpan = ForegroundColorSpan(color)
                // The span covers the whole title, from index 0 to its length. DEFAULT_VALUE also
                // serves as the span flags.
                title.setSpan(
                    foregroundColorSpan,
                    DEFAULT_VALUE,
                    title.length,
                    DEFAULT_VALUE,
                )

                menuItem.title = title
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // On first creation the bundle is null, so photoUri stays null.
        photoUri = savedInstanceState?.getString(PHOTO_URI_KEY)?.let { Uri.parse(it) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // The minimise event is tracked only when chat data exists, but the activity
                // finishes either way.
                presenter.chatData?.let { chatData ->
                    presenter.presenterDependencies.analyticsTracker.track(
                        MinimizeChatEvent(chatData.chatId, MinimizeType.MINIMIZE_BUTTON),
                    )
                }
                activity?.finish()
                true
            }
            R.id.action_close_chat -> {
                // An ended chat closes at once; an open one asks for confirmation first. If
                // presenter.view is null, nothing happens, but the item still counts as handled.
                when (presenter.viewState.isEnded) {
                    true -> presenter.view?.finishView()
                    false -> presenter.view?.showCloseChatConfirmation()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        super.onResume()
        val sessionId = presenter.chatData?.chatId
        // A resume is reported only when the presenter allows it and a chat id exists.
        if (presenter.isResumable && sessionId != null) {
            presenter.sessionObserver.onSessionResumed(sessionId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null URI stores a null string, which onCreateView reads back as no URI.
        outState.putString(PHOTO_URI_KEY, photoUri?.toString())
        super.onSaveInstanceState(outState)
    }

    /**
     * Stores both flags and asks the activity to rebuild its options menu. Closing the toolbar
     * menu first drops any overflow left open with old items.
     */
    fun updateMenuState(visible: Boolean, closable: Boolean) {
        menuVisible = visible
        closeEnabled = closable

        binding.toolbar.menu.close()
        activity?.invalidateOptionsMenu()
    }

    fun updateAvailability(isAvailable: Boolean) {
        when (isAvailable) {
            true -> {
                binding.tvToolbarSubtitle.text =
                    getString(R.string.available)
                binding.tvToolbarSubtitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.cucumber_100,
                    ),
                )
            }
            false -> {
                binding.tvToolbarSubtitle.text =
                    getString(R.string.not_available)
                binding.tvToolbarSubtitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.tomato_100,
                    ),
                )
            }
        }
    }

    /**
     * The launchers are property initialisers, so they register while the fragment is constructed,
     * before it is created, as registerForActivityResult requires.
     */
    private val galleryLauncher = registerForActivityResult(PickVisualMedia()) { pictureUri ->
        if (pictureUri != null) {
            presenter.sendImage(uri = pictureUri)
        }
    }

    private val cameraLauncher = registerForActivityResult(TakePicture()) { success ->
        if (success) {
            // Succeeds only if photoUri was set before the camera launched; with no URI, nothing
            // is sent.
            photoUri?.let { presenter.sendImage(uri = it) }
        }
    }

    private val filePickerLauncher = registerForActivityResult(GetContent()) { uri ->
        if (uri != null) {
            presenter.sendFile(uri)
        }
    }

    /**
     * Read when the close item is built; starts out enabled.
     */
    private var closeEnabled = true

    /**
     * A camera grant launches the camera first. Failing that, read and write storage together open
     * the gallery, and anything else does nothing. A permission missing from the map compares
     * unequal to true and counts as denied.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        val cameraPermissionGranted =
            permissions[Manifest.permission.CAMERA] == true
        val readStoragePermissionGranted =
            permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true
        val writeStoragePermissionGranted =
            permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true

        if (cameraPermissionGranted) {
            photoUri?.let { cameraLauncher.launch(it) }
        } else if (readStoragePermissionGranted && writeStoragePermissionGranted) {
            galleryLauncher.launch(
                PickVisualMediaRequest(PickVisualMedia.ImageOnly),
            )
        }
    }

    /**
     * DEFAULT_VALUE is public, while the two keys are only used inside this class.
     */
    companion object {
        const val DEFAULT_VALUE = 0
        private const val PHOTO_URI_KEY = "PHOTO_URI_KEY"
        /**
         * Key under which onAttachReady reads the ChatConfig.
         */
        private const val ARG_CHAT_CONFIG = "arg.CHAT_CONFIG"
    }

    /** The error screen, under the name the presenter's error steps call. */
    fun showErrorScreen() = showError()

    /** The chat itself: its rows and the send bar. */
    fun showChatScreen() {
        // Hides the spinner through hide() rather than through visibility, as showError does too.
        binding.loadingView.hide()
        binding.clChatScreen.visibility = View.VISIBLE
        binding.clEndChatScreen.visibility = View.GONE
        binding.clErrorScreen.visibility = View.GONE
        updateMenuState(visible = true, closable = true)
    }

    /** The attach button: a picture from the gallery. */
    fun pickImage() {
        galleryLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
    }
}

/** The chat's rows' adapter: pictures open zoomed, files in the PDF viewer, failed texts resend, the privacy link opens its page. */
@Suppress("UNUSED_PARAMETER")
fun ChatFragment.ChatMessageAdapter(
    imageLoader: app.imageview.ImageLoader,
    actionDispatcher: (Any?) -> Unit,
    linkHandler: (Any?) -> Unit,
    imageClickListener: (Any?) -> Unit,
    fileClickListener: (Any?) -> Unit,
): ChatMessageAdapter = app.chat.ui.ChatMessageAdapter(
    imageLoader,
    shoppinglists.ActionDispatcher(this, 21),
    app.chat.ui.ChatFragmentCallback(this, 0),
    app.chat.ui.ChatFragmentCallback(this, 1),
    app.chat.ui.ChatFragmentCallback(this, 2),
)

/** The rows' spacing: normalSpacing between rows, biggerSpacing after the last one. */
fun ChatFragment.SpacingItemDecoration(normalSpacing: Spacing, biggerSpacing: Spacing): SpacingItemDecoration =
    ui.decoration.SpacingItemDecoration(normalSpacing, biggerSpacing)

/** A spacing of top only. */
fun ChatFragment.Spacing(top: Int): Spacing = ui.decoration.Spacing(top, 0, 0)
