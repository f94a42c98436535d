/*
 * Renders a chat row for a file the user sent, switching its layout among three upload states
 * taken from a UserFileEventModel. bindFile sets the file name, then for each known status sets
 * the progress group, status text and open icon visibility, tints the icon, and sets the click
 * listener and content description. Of the three branches, only Sent installs a click listener; it
 * wraps a ScreenLauncher built from this holder, the event and its Sent status. The Uploading
 * branch hands the bar, percentage text and accessibility text to bindProgress, which is public
 * and can update a row on its own.
 */
package app.chat.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.listeners.ClickDispatcher;
import app.ui.binding.ProductSuggestionBinding;

import es.bridavia.tienda.R;
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel;
import es.bridavia.tienda.model.customersupport.UserMediaMessageStatus;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import screen.dispatch.ScreenLauncher;
import androidx.core.content.ContextCompat;

public final class ChatFileViewHolder extends BaseViewHolder {
    public final ProductSuggestionBinding binding;
    public final Function1<Object, Object> onClick;

    public ChatFileViewHolder(ProductSuggestionBinding binding, ChatFragmentCallback onClick) {
        super((FrameLayout) binding.root);
        this.binding = binding;
        this.onClick = onClick;
    }

    /**
     * Each of the three known statuses sets the visibility of the same three views, so a recycled
     * holder does not keep the layout of the status it showed before.
     */
    public final void bindFile(ChatMessageEventModel.UserFileEventModel event) {
        ProductSuggestionBinding productSuggestionBinding = this.binding;
        TextView fileName = (TextView) productSuggestionBinding.fileName;
        ImageView icon = (ImageView) productSuggestionBinding.fileIcon;
        ImageView fileClickIcon = (ImageView) productSuggestionBinding.openFileIcon;
        Group progressGroup = (Group) productSuggestionBinding.progressGroup;
        TextView textStatus = productSuggestionBinding.statusText;
        fileName.setText(event.getFileName());
        UserMediaMessageStatus status = event.getStatus();
        // Sent: the progress group is hidden (8 is GONE), the status text and open icon are shown
        // (0 is VISIBLE), and the text reads the open-file string in the same colour as the icon
        // tint.
        if (status instanceof UserMediaMessageStatus.Sent) {
            UserMediaMessageStatus userMediaMessageStatus = status;
            String fileNameString = event.getFileName();
            ScreenLauncher clickListener = new ScreenLauncher(this, 5, event, (UserMediaMessageStatus.Sent) userMediaMessageStatus);
            progressGroup.setVisibility(8);
            textStatus.setVisibility(0);
            fileClickIcon.setVisibility(0);
            icon.setImageTintList(ContextCompat.getColorStateList(this.itemView.getContext(), R.color.cucumber_100));
            textStatus.setText(this.itemView.getContext().getString(R.string.chat_open_file));
            textStatus.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.cucumber_100));
            // The file name is passed as the format argument of the accessibility string.
            this.itemView.setContentDescription(this.itemView.getContext().getString(R.string.accessibility_chat_image_sent, new Object[]{fileNameString}));
            this.itemView.setOnClickListener(new ClickDispatcher(clickListener, 17));
        } else if (status instanceof UserMediaMessageStatus.Uploading) {
            // Uploading: only the progress group is visible, and the size label shows the byte
            // count formatted by ChatUiUtils.formatBytes.
            UserMediaMessageStatus.Uploading uploading = (UserMediaMessageStatus.Uploading) status;
            progressGroup.setVisibility(0);
            textStatus.setVisibility(8);
            fileClickIcon.setVisibility(8);
            icon.setImageTintList(ContextCompat.getColorStateList(this.itemView.getContext(), R.color.cucumber_100));
            ((TextView) this.binding.fileSize).setText(ChatUiUtils.formatBytes(uploading.getFileSize()));
            bindProgress(uploading.getProgress());
            // Clearing the listener removes any handler left by a Sent item this holder showed
            // before.
            this.itemView.setOnClickListener(null);
        } else if (status instanceof UserMediaMessageStatus.Error) {
            // Error: the icon gets the smoked_20 tint instead of cucumber_100, and the message
            // from ChatUiUtils.getErrorMessage is both the red (tomato_100) status text and the
            // content description.
            Context context = this.itemView.getContext();
            progressGroup.setVisibility(8);
            textStatus.setVisibility(0);
            fileClickIcon.setVisibility(8);
            icon.setImageTintList(ContextCompat.getColorStateList(context, R.color.smoked_20));
            String message = ChatUiUtils.getErrorMessage(context, ((UserMediaMessageStatus.Error) status).getReason());
            textStatus.setText(message);
            textStatus.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.tomato_100));
            this.itemView.setContentDescription(message);
            this.itemView.setOnClickListener(null);
        } else {
            io.sentry.util.k_2.b();
        }
    }

    public final void bindProgress(float progress) {
        // A negative progress means the amount is unknown, so the bar becomes indeterminate and
        // the method returns early, leaving the percentage text and content description as they
        // were.
        if (progress < 0.0f) {
            ((ProgressBar) this.binding.uploadProgress).setIndeterminate(true);
            return;
        }
        ((ProgressBar) this.binding.uploadProgress).setIndeterminate(false);
        // progress is a fraction of one: 0.25 becomes 25 after multiplying by 100 and rounding,
        // giving the percent_int text.
        String progressText = this.itemView.getContext().getString(R.string.percent_int, new Object[]{Integer.valueOf(MathKt.roundToInt(progress * 100))});
        this.binding.progressText.setText(progressText);
        ((ProgressBar) this.binding.uploadProgress).setProgress((int) (1000.0f * progress));
        this.itemView.setContentDescription(this.itemView.getContext().getString(R.string.accessibility_chat_image_uploading));
    }
}
