/*
 * Turns a list of ChatMessageEventModel subtypes into the rows of a RecyclerView chat.
 * getItemViewType maps each subtype to a view type from 0 to 9. onCreateViewHolder inflates the
 * layout for that type, looks up its required child views, and wraps them in a binding and a
 * holder. onBindViewHolder picks its branch by holder class, casts the item at the position back
 * to the subtype and fills the views. The payload overload refreshes queue text, status or
 * progress in place, and falls back to a full bind when no payload applies, so the three methods
 * must agree on which type goes with which holder.
 */
package app.chat.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import scheduling.DelayedActions;
import adapter.ActionClickListener;
import app.imageview.ImageViewTarget;
import app.listeners.ClickDispatcher;
import app.text2.ErrorReporter2;
import kotlin.text.StringsKt;
import app.ui.binding.ChatEventItemBinding;
import app.ui.binding.ItemBinding;
import app.ui.binding.ItemViewBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.ProductSuggestionBinding;
import app.ui.binding.QuantityBinding;
import app.ui.binding.StateTextBinding;
import app.ui.binding.UserImageBinding;

import errors.CoroutineErrors;
import app.imageview.ImageLoader;

import es.bridavia.tienda.R;
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel;

import java.util.Iterator;
import java.util.List;

import shoppinglists.ActionDispatcher;

/**
 * Items are diffed by ChatMessageDiffCallback, so submitting a new list lets ListAdapter send
 * insert, remove, move and change events for single rows rather than rebinding the whole list.
 */
public final class ChatMessageAdapter extends ListAdapter {

    /**
     * Passed to both image holders, the agent image row (type 5) and the user image row (type 8).
     */
    public final ImageLoader chatListener;
    /**
     * Reaches only the privacy policy row (type 0), whose holder receives it together with the
     * inflated binding.
     */
    public final ActionDispatcher linkHandler;
    /**
     * Shared by the agent image holder and the user image holder, so image taps from either side
     * go to the same callback.
     */
    public final ChatFragmentCallback imageClickListener;
    /**
     * Given to the agent file holder (type 4) and the user file holder (type 7).
     */
    public final ChatFragmentCallback fileClickListener;
    /**
     * Reaches only the user text holder (type 9), which owns the retry button.
     */
    public final ChatFragmentCallback retryListener;

    public ChatMessageAdapter(
            ImageLoader chatListener,
            ActionDispatcher linkHandler,
            ChatFragmentCallback imageClickListener,
            ChatFragmentCallback fileClickListener,
            ChatFragmentCallback retryListener
    ) {
        // The diff callback is a single shared instance, so every adapter compares items with the
        // same rules.
        super(ChatMessageDiffCallback.INSTANCE);
        this.chatListener = chatListener;
        this.linkHandler = linkHandler;
        this.imageClickListener = imageClickListener;
        this.fileClickListener = fileClickListener;
        this.retryListener = retryListener;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessageEventModel item = (ChatMessageEventModel) getItem(position);
        if (item instanceof ChatMessageEventModel.PrivacyPolicyEventModel) {
            return 0;
        } else if (item instanceof ChatMessageEventModel.QueueEventModel) {
            return 1;
        } else if (item instanceof ChatMessageEventModel.AgentAssignedEventModel) {
            return 2;
        } else if (item instanceof ChatMessageEventModel.ChatReleasedEventModel) {
            return 3;
        } else if (item instanceof ChatMessageEventModel.AgentFileEventModel) {
            return 4;
        } else if (item instanceof ChatMessageEventModel.AgentImageEventModel) {
            return 5;
        } else if (item instanceof ChatMessageEventModel.AgentTextEventModel) {
            return 6;
        } else if (item instanceof ChatMessageEventModel.UserFileEventModel) {
            return 7;
        } else if (item instanceof ChatMessageEventModel.UserImageEventModel) {
            return 8;
        } else if (item instanceof ChatMessageEventModel.UserTextEventModel) {
            return 9;
        } else {
            // Any other model falls back to type 0, the privacy policy row. That row's bind never
            // reads the item, so no cast of the unmatched model is attempted.
            io.sentry.util.k_2.b();
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = DelayedActions.inflaterFor(parent);
        // Local copies of the listener fields, handed to the holders built in the cases below.
        final ChatFragmentCallback fileClickListener = this.fileClickListener;
        final ChatFragmentCallback imageClickListener = this.imageClickListener;
        final ImageLoader chatListener = this.chatListener;
        // Each case inflates with attachToRoot false, because RecyclerView attaches the row
        // itself. The case then checks the required child ids in a fixed order and either returns
        // a holder or falls through to an error.
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.item_chat_policy, parent, false);
                // The policy row's root is a FrameLayout, and its only required child is the
                // tvText view that the bind step fills with the underlined policy sentence.
                TextView text = (TextView) android.support.v4.media.session.a_2.l(R.id.tvText, view);
                if (text != null) {
                    return new ChatRetryViewHolder(new LoginBinding(2, (FrameLayout) view, text), linkHandler);
                }
                // The message appends the resource name of the absent id. After this call the case
                // breaks, so the method can only reach the final return null.
                ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvText)));
                break;
            }
            case 1:
                // Types 1, 2 and 3 share one simple event layout and differ only in the holder
                // class, which later decides what text is shown.
                return new ChatSystemMessageViewHolder(ChatEventItemBinding.inflate(inflater, parent));
            case 2:
                return new ChatLoadingViewHolder(ChatEventItemBinding.inflate(inflater, parent));
            case 3:
                return new ChatDateViewHolder(ChatEventItemBinding.inflate(inflater, parent));
            case 4: {
                View view = inflater.inflate(R.layout.item_chat_agent_file_message, parent, false);
                // missingId holds the id that the error should name. It is moved forward as the
                // lookups pass, and some branches overwrite it in their else arms. For example,
                // when glStart is absent the else arm sets missingId to glStart before the error
                // is raised.
                int missingId = R.id.glEnd;
                Guideline endGuideline = (Guideline) android.support.v4.media.session.a_2.l(R.id.glEnd, view);
                if (endGuideline != null) {
                    Guideline startGuideline = (Guideline) android.support.v4.media.session.a_2.l(R.id.glStart, view);
                    if (startGuideline != null) {
                        missingId = R.id.ivFileIcon;
                        ImageView fileIcon = (ImageView) android.support.v4.media.session.a_2.l(R.id.ivFileIcon, view);
                        if (fileIcon != null) {
                            missingId = R.id.ivSuccess;
                            ImageView successIcon = (ImageView) android.support.v4.media.session.a_2.l(R.id.ivSuccess, view);
                            if (successIcon != null) {
                                TextView fileName = (TextView) android.support.v4.media.session.a_2.l(R.id.tvFilename, view);
                                if (fileName != null) {
                                    TextView status = (TextView) android.support.v4.media.session.a_2.l(R.id.tvStatus, view);
                                    if (status != null) {
                                        // Only the root and the file name reach the binding. The
                                        // guidelines, the two icons and the status view are
                                        // required to exist but are not stored, and the bind step
                                        // later writes the file name into the binding's label.
                                        return new ChatTextViewHolder(new StateTextBinding((ConstraintLayout) view, fileName, 0), fileClickListener);
                                    }
                                    missingId = R.id.tvStatus;
                                } else {
                                    missingId = R.id.tvFilename;
                                }
                            }
                        }
                    } else {
                        missingId = R.id.glStart;
                    }
                }
                ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                break;
            }
            case 5: {
                View view = inflater.inflate(R.layout.item_chat_agent_image_message, parent, false);
                int missingId = R.id.flContainerImage;
                FrameLayout imageContainer = (FrameLayout) android.support.v4.media.session.a_2.l(R.id.flContainerImage, view);
                if (imageContainer != null) {
                    missingId = R.id.ivImage;
                    ImageView image = (ImageView) android.support.v4.media.session.a_2.l(R.id.ivImage, view);
                    if (image != null) {
                        // The container and the image become the binding's firstView and
                        // secondView. The bind step casts them back to FrameLayout and ImageView
                        // for clipping and loading, so the argument order has to match those
                        // casts.
                        return new ChatImageViewHolder(new ItemBinding((FrameLayout) view, imageContainer, image, 9), chatListener, imageClickListener);
                    }
                }
                ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                break;
            }
            case 6: {
                View view = inflater.inflate(R.layout.item_chat_agent_text_message, parent, false);
                int missingId = R.id.clTextContainer;
                ConstraintLayout textContainer = (ConstraintLayout) android.support.v4.media.session.a_2.l(R.id.clTextContainer, view);
                if (textContainer != null) {
                    missingId = R.id.ivIcon;
                    ImageView icon = (ImageView) android.support.v4.media.session.a_2.l(R.id.ivIcon, view);
                    if (icon != null) {
                        missingId = R.id.tvAgentName;
                        TextView agentName = (TextView) android.support.v4.media.session.a_2.l(R.id.tvAgentName, view);
                        if (agentName != null) {
                            TextView text = (TextView) android.support.v4.media.session.a_2.l(R.id.tvText, view);
                            if (text != null) {
                                // Argument order fixes the field names used during binding: the
                                // text container becomes container, the icon becomes image, the
                                // agent name becomes label, and the message text becomes caption.
                                return new ChatBannerViewHolder(new QuantityBinding((FrameLayout) view, textContainer, icon, agentName, text));
                            }
                            missingId = R.id.tvText;
                        }
                    }
                }
                ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                break;
            }
            case 7: {
                View view = inflater.inflate(R.layout.item_chat_user_file_message, parent, false);
                int missingId = R.id.clContainer;
                // The container and both guidelines are only checked for presence; none of them is
                // passed to the binding.
                if (((ConstraintLayout) android.support.v4.media.session.a_2.l(R.id.clContainer, view)) != null) {
                    missingId = R.id.glEnd;
                    if (((Guideline) android.support.v4.media.session.a_2.l(R.id.glEnd, view)) != null) {
                        missingId = R.id.glStart;
                        if (((Guideline) android.support.v4.media.session.a_2.l(R.id.glStart, view)) != null) {
                            ImageView fileIcon = (ImageView) android.support.v4.media.session.a_2.l(R.id.ivFileIcon, view);
                            if (fileIcon != null) {
                                ImageView successIcon = (ImageView) android.support.v4.media.session.a_2.l(R.id.ivSuccess, view);
                                if (successIcon != null) {
                                    missingId = R.id.progressBar;
                                    ProgressBar progressBar = (ProgressBar) android.support.v4.media.session.a_2.l(R.id.progressBar, view);
                                    if (progressBar != null) {
                                        missingId = R.id.progressGroup;
                                        Group progressGroup = (Group) android.support.v4.media.session.a_2.l(R.id.progressGroup, view);
                                        if (progressGroup != null) {
                                            TextView fileName = (TextView) android.support.v4.media.session.a_2.l(R.id.tvFilename, view);
                                            if (fileName != null) {
                                                missingId = R.id.tvFilesize;
                                                TextView fileSize = (TextView) android.support.v4.media.session.a_2.l(R.id.tvFilesize, view);
                                                if (fileSize != null) {
                                                    missingId = R.id.tvProgress;
                                                    TextView progress = (TextView) android.support.v4.media.session.a_2.l(R.id.tvProgress, view);
                                                    if (progress != null) {
                                                        TextView status = (TextView) android.support.v4.media.session.a_2.l(R.id.tvStatus, view);
                                                        if (status != null) {
                                                            // All nine looked-up children are stored.
                                                            // ChatFileViewHolder uses them in bindFile for full
                                                            // updates and in bindProgress for progress-only
                                                            // payloads.
                                                            return new ChatFileViewHolder(new ProductSuggestionBinding((FrameLayout) view, fileIcon, successIcon, progressBar, progressGroup, fileName, fileSize, progress, status, 1), fileClickListener);
                                                        }
                                                        missingId = R.id.tvStatus;
                                                    }
                                                }
                                            } else {
                                                missingId = R.id.tvFilename;
                                            }
                                        }
                                    }
                                } else {
                                    missingId = R.id.ivSuccess;
                                }
                            } else {
                                missingId = R.id.ivFileIcon;
                            }
                        }
                    }
                }
                ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                break;
            }
            case 8: {
                View view = inflater.inflate(R.layout.item_chat_user_image_message, parent, false);
                // This is the longest chain. Every child from the loading container to the
                // progress text must exist, and missingId is moved to each id just before it is
                // looked up, so the error names the first id that is not found.
                int missingId = R.id.clLoadingContainer;
                ConstraintLayout loadingContainer = (ConstraintLayout) android.support.v4.media.session.a_2.l(R.id.clLoadingContainer, view);
                if (loadingContainer != null) {
                    missingId = R.id.flContainerImage;
                    FrameLayout imageContainer = (FrameLayout) android.support.v4.media.session.a_2.l(R.id.flContainerImage, view);
                    if (imageContainer != null) {
                        missingId = R.id.glEnd;
                        if (((Guideline) android.support.v4.media.session.a_2.l(R.id.glEnd, view)) != null) {
                            missingId = R.id.glStart;
                            if (((Guideline) android.support.v4.media.session.a_2.l(R.id.glStart, view)) != null) {
                                missingId = R.id.ivFileIcon;
                                ImageView fileIcon = (ImageView) android.support.v4.media.session.a_2.l(R.id.ivFileIcon, view);
                                if (fileIcon != null) {
                                    missingId = R.id.ivImage;
                                    ImageView image = (ImageView) android.support.v4.media.session.a_2.l(R.id.ivImage, view);
                                    if (image != null) {
                                        missingId = R.id.progressBar;
                                        ProgressBar progressBar = (ProgressBar) android.support.v4.media.session.a_2.l(R.id.progressBar, view);
                                        if (progressBar != null) {
                                            missingId = R.id.progressGroup;
                                            Group progressGroup = (Group) android.support.v4.media.session.a_2.l(R.id.progressGroup, view);
                                            if (progressGroup != null) {
                                                missingId = R.id.tvError;
                                                TextView error = (TextView) android.support.v4.media.session.a_2.l(R.id.tvError, view);
                                                if (error != null) {
                                                    missingId = R.id.tvFilename;
                                                    TextView fileName = (TextView) android.support.v4.media.session.a_2.l(R.id.tvFilename, view);
                                                    if (fileName != null) {
                                                        missingId = R.id.tvFilesize;
                                                        TextView fileSize = (TextView) android.support.v4.media.session.a_2.l(R.id.tvFilesize, view);
                                                        if (fileSize != null) {
                                                            missingId = R.id.tvProgress;
                                                            TextView progress = (TextView) android.support.v4.media.session.a_2.l(R.id.tvProgress, view);
                                                            if (progress != null) {
                                                                // The eleven views include both the loading group
                                                                // and the final image. bindImage and bindProgress
                                                                // decide which of them are visible.
                                                                return new UserImageViewHolder(new UserImageBinding((FrameLayout) view, loadingContainer, imageContainer, fileIcon, image, progressBar, progressGroup, error, fileName, fileSize, progress), chatListener, imageClickListener);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                break;
            }
            case 9: {
                View view = inflater.inflate(R.layout.item_chat_user_text_message, parent, false);
                int missingId = R.id.barrier;
                // The barrier is required but not stored; it only lays out the other children
                // inside the inflated layout.
                if (((Barrier) android.support.v4.media.session.a_2.l(R.id.barrier, view)) != null) {
                    missingId = R.id.btnRetry;
                    ImageButton retryButton = (ImageButton) android.support.v4.media.session.a_2.l(R.id.btnRetry, view);
                    if (retryButton != null) {
                        missingId = R.id.flTextContainer;
                        FrameLayout textContainer = (FrameLayout) android.support.v4.media.session.a_2.l(R.id.flTextContainer, view);
                        if (textContainer != null) {
                            missingId = R.id.ivLoading;
                            ImageView loading = (ImageView) android.support.v4.media.session.a_2.l(R.id.ivLoading, view);
                            if (loading != null) {
                                TextView error = (TextView) android.support.v4.media.session.a_2.l(R.id.tvError, view);
                                if (error != null) {
                                    TextView text = (TextView) android.support.v4.media.session.a_2.l(R.id.tvText, view);
                                    if (text != null) {
                                        // The retry button is stored next to the text views so the
                                        // holder can link it to retryListener.
                                        return new UserTextViewHolder(new ItemViewBinding((ConstraintLayout) view, retryButton, textContainer, loading, error, text), retryListener);
                                    }
                                    missingId = R.id.tvText;
                                } else {
                                    missingId = R.id.tvError;
                                }
                            }
                        }
                    }
                }
                ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                break;
            }
            default:
                // A type outside 0 to 9 lands here and is reported with the type number in the
                // message. Such a type can only appear if getItemViewType and this switch fall out
                // of step.
                CoroutineErrors.fail(androidx.privacysandbox.ads.adservices.java.internal.a_2.r(viewType, "Unsupported view type: "));
                break;
        }
        // Reached only from the failure branches above, since every complete lookup returns a
        // holder earlier.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.getClass();
        if (baseViewHolder instanceof ChatRetryViewHolder) {
            ChatRetryViewHolder chatRetryViewHolder = (ChatRetryViewHolder) baseViewHolder;
            Context context = chatRetryViewHolder.itemView.getContext();
            String string = context.getString(R.string.chat_message_policy_underline);
            string.getClass();
            // The underlined phrase is first inserted into the placeholder string and then found
            // again, so translations can put the phrase anywhere in the sentence.
            String policyText = context.getString(R.string.chat_message_policy_placeholder, string);
            policyText.getClass();
            TextView textView = (TextView) chatRetryViewHolder.binding.childView;
            SpannableString spannableString = new SpannableString(policyText);
            // Underline the link part inside the full policy message
            int underlineStart = StringsKt.indexOf(policyText, string, 0, false);
            // If a translation changes the inserted phrase so that it no longer appears verbatim,
            // indexOf returns -1 and the sentence is shown with no underline.
            if (underlineStart != -1) {
                // The span runs from start to start plus the phrase length. For example, with
                // "Read our privacy policy" and the phrase "privacy policy", the span covers 9 to
                // 23.
                spannableString.setSpan(new UnderlineSpan(), underlineStart, string.length() + underlineStart, 33);
            }
            textView.setText(spannableString);
            ((FrameLayout) chatRetryViewHolder.binding.rootView).setOnClickListener(new ClickDispatcher(chatRetryViewHolder, 16));
            return;
        }
        if (baseViewHolder instanceof ChatLoadingViewHolder) {
            ChatLoadingViewHolder chatLoadingViewHolder = (ChatLoadingViewHolder) baseViewHolder;
            Object item = getItem(position);
            item.getClass();
            // Only the agent name is read from the model; the rest of the sentence comes from the
            // chat_agent_assigned resource.
            String string = chatLoadingViewHolder.itemView.getContext().getString(R.string.chat_agent_assigned, ((ChatMessageEventModel.AgentAssignedEventModel) item).getAgentName());
            string.getClass();
            chatLoadingViewHolder.binding.text.setText(string);
            return;
        }
        if (baseViewHolder instanceof ChatTextViewHolder) {
            ChatTextViewHolder chatTextViewHolder = (ChatTextViewHolder) baseViewHolder;
            Object item = getItem(position);
            item.getClass();
            ChatMessageEventModel.AgentFileEventModel agentFileEventModel = (ChatMessageEventModel.AgentFileEventModel) item;
            chatTextViewHolder.binding.label.setText(agentFileEventModel.getFileName());
            // The file row uses the same accessibility string as received images, with the file
            // name filled in.
            chatTextViewHolder.itemView.setContentDescription(chatTextViewHolder.itemView.getContext().getString(R.string.accessibility_chat_image_received, agentFileEventModel.getFileName()));
            // The listener captures both the holder and the current model, so it is replaced on
            // every bind, and a recycled row never keeps the previous message's file.
            chatTextViewHolder.itemView.setOnClickListener(new ActionClickListener(9, chatTextViewHolder, agentFileEventModel));
            return;
        }
        if (baseViewHolder instanceof ChatImageViewHolder) {
            ChatImageViewHolder chatImageViewHolder = (ChatImageViewHolder) baseViewHolder;
            Object item = getItem(position);
            item.getClass();
            ChatMessageEventModel.AgentImageEventModel agentImageEventModel = (ChatMessageEventModel.AgentImageEventModel) item;
            Context context = chatImageViewHolder.itemView.getContext();
            context.getClass();
            String url = agentImageEventModel.getUrl();
            ImageView imageView = (ImageView) chatImageViewHolder.binding.secondView;
            // Load the image as a bitmap with a placeholder into the image view
            com.bumptech.glide.Glide.with(context).asBitmap().load(url).placeholder(R.drawable.img_placeholder).into(new ImageViewTarget(imageView));
            // Both the container and the image inside it are clipped, not only the outer frame.
            ChatUiUtils.clipToOutline((FrameLayout) chatImageViewHolder.binding.firstView);
            ChatUiUtils.clipToOutline(imageView);
            chatImageViewHolder.itemView.setContentDescription(chatImageViewHolder.itemView.getContext().getString(R.string.accessibility_chat_image_received, agentImageEventModel.getFileName()));
            // Unlike the file row, which listens on the whole item view, here only the image view
            // responds to taps.
            imageView.setOnClickListener(new ActionClickListener(10, chatImageViewHolder, agentImageEventModel));
            return;
        }
        if (baseViewHolder instanceof ChatBannerViewHolder) {
            ChatBannerViewHolder chatBannerViewHolder = (ChatBannerViewHolder) baseViewHolder;
            Object item = getItem(position);
            item.getClass();
            ChatMessageEventModel.AgentTextEventModel agentTextEventModel = (ChatMessageEventModel.AgentTextEventModel) item;
            QuantityBinding quantityBinding = chatBannerViewHolder.binding;
            View container = (ConstraintLayout) quantityBinding.container;
            TextView label = (TextView) quantityBinding.label;
            label.setText(agentTextEventModel.getAgentName());
            ((TextView) quantityBinding.caption).setText(agentTextEventModel.getText());
            // Only the first message in a block shows the agent icon and name. Later messages hide
            // both with View.GONE (8), so the bubbles stack without repeated headers, and
            // View.VISIBLE (0) restores them on recycled rows.
            if (agentTextEventModel.isFirstInBlock()) {
                ((ImageView) quantityBinding.image).setVisibility(0);
                label.setVisibility(0);
            } else {
                ((ImageView) quantityBinding.image).setVisibility(8);
                label.setVisibility(8);
            }
            // The last message of a block gets the tailed left bubble, and every other message
            // gets the plain one.
            boolean lastInBlock = agentTextEventModel.isLastInBlock();
            int backgroundRes;
            if (lastInBlock) {
                backgroundRes = R.drawable.chat_bubble_left_tail;
            } else {
                if (lastInBlock) {
                    io.sentry.util.k_2.b();
                    return;
                }
                backgroundRes = R.drawable.chat_bubble_left;
            }
            // The same agent colour is applied as a tint after the drawable is set, so both bubble
            // shapes share one colour source.
            int color = ContextCompat.getColor(chatBannerViewHolder.itemView.getContext(), R.color.chat_agent_background);
            container.setBackgroundResource(backgroundRes);
            container.setBackgroundTintList(ColorStateList.valueOf(color));
            return;
        }
        if (baseViewHolder instanceof ChatFileViewHolder) {
            ChatFileViewHolder chatFileViewHolder = (ChatFileViewHolder) baseViewHolder;
            Object item = getItem(position);
            item.getClass();
            // Binding is delegated to bindFile, which the payload path also calls, so a full bind
            // and a status payload produce the same row.
            chatFileViewHolder.bindFile((ChatMessageEventModel.UserFileEventModel) item);
            return;
        }
        if (baseViewHolder instanceof UserImageViewHolder) {
            UserImageViewHolder userImageViewHolder = (UserImageViewHolder) baseViewHolder;
            Object item = getItem(position);
            item.getClass();
            // As with files, bindImage serves both the full bind and the UserImageStatusChanged
            // payload.
            userImageViewHolder.bindImage((ChatMessageEventModel.UserImageEventModel) item);
            return;
        }
        if (baseViewHolder instanceof UserTextViewHolder) {
            UserTextViewHolder userTextViewHolder = (UserTextViewHolder) baseViewHolder;
            Object item = getItem(position);
            item.getClass();
            // bindText is shared with both user text payload kinds, so its result must not depend
            // on being called only once.
            userTextViewHolder.bindText((ChatMessageEventModel.UserTextEventModel) item);
            return;
        }
        // The queue holder skips this block and is handled after it. The date holder shows a fixed
        // "conversation ended" string without reading its item.
        if (!(baseViewHolder instanceof ChatSystemMessageViewHolder)) {
            if (baseViewHolder instanceof ChatDateViewHolder) {
                ChatDateViewHolder chatDateViewHolder = (ChatDateViewHolder) baseViewHolder;
                chatDateViewHolder.binding.text.setText(chatDateViewHolder.itemView.getContext().getString(R.string.conversation_ended));
                return;
            } else {
                // Any other holder class leaves the row as it is.
                io.sentry.util.k_2.b();
                return;
            }
        }
        ChatSystemMessageViewHolder chatSystemMessageViewHolder = (ChatSystemMessageViewHolder) baseViewHolder;
        Object item = getItem(position);
        item.getClass();
        // The queue text is built the same way in the payload path, so a change to the format here
        // must be matched there.
        String string = chatSystemMessageViewHolder.itemView.getContext().getString(R.string.chat_queue_position, new Object[]{Integer.valueOf(((ChatMessageEventModel.QueueEventModel) item).getQueuePosition())});
        string.getClass();
        chatSystemMessageViewHolder.binding.text.setText(string);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        int queuePosition;
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.getClass();
        list.getClass();
        // With no payloads the superclass routes to the two-argument onBindViewHolder, so the row
        // is fully rebound.
        if (list.isEmpty()) {
            super.onBindViewHolder(baseViewHolder, position, list);
            return;
        }
        boolean isQueueHolder = baseViewHolder instanceof ChatSystemMessageViewHolder;
        // Payloads are applied in list order, so the last one wins. For example,
        // QueueChangedPayload(5) followed by QueueChangedPayload(3) leaves the row showing
        // position 3.
        if (isQueueHolder) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof QueueChangedPayload) {
                    ChatSystemMessageViewHolder chatSystemMessageViewHolder = (ChatSystemMessageViewHolder) baseViewHolder;
                    queuePosition = ((QueueChangedPayload) next).queuePosition;
                    String string = chatSystemMessageViewHolder.itemView.getContext().getString(R.string.chat_queue_position, new Object[]{Integer.valueOf(queuePosition)});
                    string.getClass();
                    chatSystemMessageViewHolder.binding.text.setText(string);
                }
            }
            return;
        }
        // Both user text payloads carry the whole item, so each one results in a full bindText
        // call rather than a field-level update.
        if (baseViewHolder instanceof UserTextViewHolder) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof UserTextStatusChanged) {
                    ((UserTextViewHolder) baseViewHolder).bindText(((UserTextStatusChanged) next).item);
                } else if (next instanceof UserTextMessageLastBlockChanged) {
                    ((UserTextViewHolder) baseViewHolder).bindText(((UserTextMessageLastBlockChanged) next).item);
                }
            }
            return;
        }
        // A progress payload updates only the progress views, while a status payload rebinds the
        // whole file row from its carried item.
        if (baseViewHolder instanceof ChatFileViewHolder) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof UserProgressChanged) {
                    ((ChatFileViewHolder) baseViewHolder).bindProgress(((UserProgressChanged) next).progress);
                } else if (next instanceof UserFileStatusChanged) {
                    ((ChatFileViewHolder) baseViewHolder).bindFile(((UserFileStatusChanged) next).item);
                }
            }
            return;
        }
        // Same split as file rows: UserProgressChanged updates progress only, and
        // UserImageStatusChanged rebinds the image from its item.
        if (baseViewHolder instanceof UserImageViewHolder) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof UserProgressChanged) {
                    ((UserImageViewHolder) baseViewHolder).bindProgress(((UserProgressChanged) next).progress);
                } else if (next instanceof UserImageStatusChanged) {
                    ((UserImageViewHolder) baseViewHolder).bindImage(((UserImageStatusChanged) next).item);
                }
            }
            return;
        }
        // Holders with no payload handling (policy, agent and date rows) get the default
        // behaviour, which ends in a full bind.
        super.onBindViewHolder(baseViewHolder, position, list);
    }
}
