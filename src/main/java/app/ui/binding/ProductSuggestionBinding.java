package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by the chat file rows (item_chat_user_file_message) and the product suggestion
 * rows: the holders cast the views to the types of their layout. variant records which one.
 */
public final class ProductSuggestionBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup root;
    public final View fileIcon;
    public final View openFileIcon;
    public final View uploadProgress;
    public final View progressGroup;
    public final View fileName;
    public final View fileSize;
    public final TextView progressText;
    public final TextView statusText;

    public ProductSuggestionBinding(ViewGroup root, View fileIcon, View openFileIcon, View uploadProgress,
            View progressGroup, View fileName, View fileSize, TextView progressText, TextView statusText,
            int variant) {
        this.variant = variant;
        this.root = root;
        this.fileIcon = fileIcon;
        this.openFileIcon = openFileIcon;
        this.uploadProgress = uploadProgress;
        this.progressGroup = progressGroup;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.progressText = progressText;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
