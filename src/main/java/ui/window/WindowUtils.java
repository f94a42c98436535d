/*
 * Window and theme helpers that colour the status and navigation bars by night mode, keep a view
 * group padded by the window insets, resolve theme colour attributes, and run a block against
 * styled attributes that are recycled afterwards.
 */
package ui.window;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import app.baggage.StyleableIds;

import androidx.core.content.ContextCompat;

import res.DimensionUtils;

import com.google.android.material.R;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

import kotlin.jvm.functions.Function1;

public abstract class WindowUtils {
    /**
     * In both modes the layout flags are set, theme colours from a Material theme wrapper are
     * applied, and then the app's own colour resources are applied over them. Because the later
     * calls replace the earlier ones, the bars end up with the app colours.
     */
    public static void setupImmersiveBars(LibsActivity activity) {
        // 48 masks the night mode bits of uiMode, 32 means night
        if ((activity.getResources().getConfiguration().uiMode & 48) == 32) {
            // 0x700: layout stable, hide navigation and fullscreen layout flags
            activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() | 0x700);
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents);
            activity.getWindow().setStatusBarColor(WindowUtils.resolveThemeColor(contextThemeWrapper, R.attr.colorSurface));
            activity.getWindow().setNavigationBarColor(WindowUtils.resolveThemeColor(contextThemeWrapper, 16842801));
            // setNavigationBarDividerColor exists only from API 28, hence the version check around
            // each call.
            if (Build.VERSION.SDK_INT >= 28) {
                activity.getWindow().setNavigationBarDividerColor(WindowUtils.resolveThemeColor(contextThemeWrapper, android.R.attr.colorControlHighlight));
            }
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, es.bridavia.tienda.R.color.dark_immersive_bars));
            activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, es.bridavia.tienda.R.color.dark_nav_bar));
            if (Build.VERSION.SDK_INT >= 28) {
                activity.getWindow().setNavigationBarDividerColor(ContextCompat.getColor(activity, es.bridavia.tienda.R.color.dark_nav_bar));
            }
        } else {
            // Same sequence as the night branch, using the light Material theme and the light
            // colour resources.
            activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() | 0x700);
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light);
            activity.getWindow().setStatusBarColor(WindowUtils.resolveThemeColor(contextThemeWrapper, R.attr.colorSurface));
            activity.getWindow().setNavigationBarColor(WindowUtils.resolveThemeColor(contextThemeWrapper, 16842801));
            if (Build.VERSION.SDK_INT >= 28) {
                activity.getWindow().setNavigationBarDividerColor(WindowUtils.resolveThemeColor(contextThemeWrapper, android.R.attr.colorControlHighlight));
            }
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, es.bridavia.tienda.R.color.immersive_bars));
            activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, es.bridavia.tienda.R.color.nav_bar));
            if (Build.VERSION.SDK_INT >= 28) {
                activity.getWindow().setNavigationBarDividerColor(ContextCompat.getColor(activity, es.bridavia.tienda.R.color.nav_bar));
            }
        }
    }

    /**
     * Padding is read before the listener is set, so insets are always added to the padding the
     * view had at this moment. Calling this twice replaces the listener and captures padding that
     * may already include insets.
     */
    public static final void applyInsetsPadding(ViewGroup $this$applyInsetsPadding, int... sides) {
        Padding2 padding = new Padding2(
                $this$applyInsetsPadding.getPaddingLeft(),
                $this$applyInsetsPadding.getPaddingTop(),
                $this$applyInsetsPadding.getPaddingRight(),
                $this$applyInsetsPadding.getPaddingBottom()
        );
        $this$applyInsetsPadding.setOnApplyWindowInsetsListener(new InsetsPaddingListener(sides, padding));
        // An attached view can be asked for insets at once; otherwise an InsetsAttachListener is
        // registered instead.
        if ($this$applyInsetsPadding.isAttachedToWindow()) {
            $this$applyInsetsPadding.requestApplyInsets();
            return;
        }
        $this$applyInsetsPadding.addOnAttachStateChangeListener(new InsetsAttachListener());
    }

    /**
     * Resolves the colour attribute, following references. A value pointing at a colour resource
     * is loaded with the context theme, a literal colour comes from data, and an attribute the
     * theme lacks yields defaultColor.
     */
    public static final int resolveColorOrDefault(int $this$resolveColorOrDefault, Context context, int defaultColor) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute($this$resolveColorOrDefault, tv, true)) {
            if (tv.resourceId != 0) {
                Resources resources = context.getResources();
                int resourceId = tv.resourceId;
                Resources.Theme theme = context.getTheme();
                ThreadLocal threadLocal = DimensionUtils.threadLocal;
                return resources.getColor(resourceId, theme);
            }
            return tv.data;
        }
        return defaultColor;
    }

    /**
     * Same resolution as resolveColorOrDefault, but through ContextCompat and with 0, a fully
     * transparent colour, when the attribute is not found.
     */
    public static final int resolveThemeColor(Context $this$resolveThemeColor, int theme) {
        TypedValue tv = new TypedValue();
        if ($this$resolveThemeColor.getTheme().resolveAttribute(theme, tv, true)) {
            int resourceId = tv.resourceId;
            return resourceId != 0 ? ContextCompat.getColor($this$resolveThemeColor, resourceId) : tv.data;
        }
        return 0;
    }

    /**
     * Obtains the attributes in StyleableIds.attrIds, using the aboutLibrariesStyle attribute and
     * the AboutLibrariesStyle style as defaults. The block must not keep the array, because it is
     * recycled as soon as the block returns.
     */
    public static void withStyledAttributes(Context context, Function1 block) {
        TypedArray array = context.obtainStyledAttributes(null, StyleableIds.attrIds, es.bridavia.tienda.R.attr.aboutLibrariesStyle, es.bridavia.tienda.R.style.AboutLibrariesStyle);
        array.getClass();
        block.invoke(array);
        array.recycle();
    }
}
