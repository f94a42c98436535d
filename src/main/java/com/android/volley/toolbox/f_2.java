package com.android.volley.toolbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's intent and argument builders: the main screen's intent and the arguments of the modal
 * dialogs. An instance is a plain marker object; kind tells its uses apart.
 */
public final class f_2 {

    /** The main screen, named rather than referenced so that the argument builders don't need it. */
    private static final String MAIN_ACTIVITY = "es.bridavia.tienda.modules.main.activity.MainActivity";

    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    /**
     * Arguments for a ModalDialog. A null image, tint or text leaves that key out, which hides the
     * view. The mask is the caller's record of the defaulted parameters; the values are used as
     * given.
     */
    public static Bundle f(Integer photoId, Integer photoTintColorId, String title, String content,
                           String primaryButtonText, String secondaryButtonText, boolean isCancelable,
                           boolean isImportant, int mask) {
        Bundle bundle = new Bundle();
        if (photoId != null) {
            bundle.putInt("photo_id", photoId);
        }
        if (photoTintColorId != null) {
            bundle.putInt("photo_tint_color_id", photoTintColorId);
        }
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("primary_button_text", primaryButtonText);
        bundle.putString("secondary_button_text", secondaryButtonText);
        bundle.putBoolean("is_cancelable", isCancelable);
        bundle.putBoolean("is_important", isImportant);
        return bundle;
    }

    /**
     * The main screen. A null tab leaves the choice to MainActivity (home); showHelp opens the
     * help on arrival. The mask is the caller's record of the defaulted parameters.
     */
    public static Intent p(Context context, Integer tabIndex, boolean showHelp, int mask) {
        Intent intent = new Intent().setClassName(context, MAIN_ACTIVITY);
        if (tabIndex != null) {
            intent.putExtra("extra.SELECTED_TAB_INDEX", tabIndex.intValue());
        }
        intent.putExtra("extra.SHOW_HELP", showHelp);
        return intent;
    }

    public static Intent p(Context context) {
        return p(context, null, false, 14);
    }

    /** The main screen as a default start, on the home tab. */
    public static Intent q(Context context) {
        Intent intent = new Intent().setClassName(context, MAIN_ACTIVITY);
        intent.putExtra("extra.DEFAULT_START", true);
        return intent;
    }
}
