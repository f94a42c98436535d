/*
 * Static helpers for fragments, toolbars, accessibility, the soft keyboard and Bundle conversion.
 * Many public methods only forward to another method under a second name, so each behavior lives
 * in one body. Methods ending in $default take an int mask whose bits replace arguments with
 * defaults: bit 16 drops the toolbar menu and bit 32 the menu click delegate, while the other
 * $default methods use bits 1 and 2. Toolbar navigation clicks go through ActionClickListener kind
 * 0, and accessibility focus is delivered by posting a DelayedAction kind 0.
 */
package es.bridavia.tienda.common.extensions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.transition.Transition;
import androidx.transition.Slide;
import kotlin.collections.MapsKt;

import app.base.BaseActivity;

import androidx.core.content.ContextCompat;

import callbacks.TaggedDelegate;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.m_2;
import kotlinx.coroutines.flow.Flow;

public abstract class ViewExtensions
{
    /** catchErrors under the name the product detail calls it by. */
    public static final m_2 handleErrors(Flow flow, app.errorhandling.ThrowableManager errorHandler, Function1 onComplete)
    {
        return catchErrors(flow, errorHandler, onComplete);
    }

    /** setTextAndContentDescription under the name the product detail calls it by. */
    public static final void setTextAndDescription(android.widget.TextView textView, CharSequence text, CharSequence contentDescription)
    {
        setTextAndContentDescription(textView, text, contentDescription);
    }

    /** Whether the view takes taps and focus (a lone product image takes neither). */
    public static final void setInteractive(View view, boolean clickable, boolean focusable)
    {
        view.setClickable(clickable);
        view.setFocusable(focusable);
    }

    public static final m_2 catchErrors(Flow flow, app.errorhandling.ThrowableManager errorHandler, Function1 onComplete)
    {
        errorHandler.getClass();
        // Only errorHandler is null-checked here; flow and onComplete go to the wrapper as given.
        return new m_2(flow, new FlowExtensionsKt$catch$1(errorHandler, onComplete, null));
    }

    /** catchErrors, under the name the payment authentication strategies use for result errors. */
    public static final m_2 catchResultErrors(Flow flow, app.errorhandling.ThrowableManager errorHandler, Function1 onComplete)
    {
        return catchErrors(flow, errorHandler, onComplete);
    }

    /**
     * setupToolbar$default with the menu item click given as an action (my regulars: the search
     * button). Bit 32 of mask drops it, as it drops the delegate there.
     */
    public static void setupToolbar(BaseMvpFragment baseMvpFragment, Toolbar toolbar, Function0 action, Function0 menuAction, int mask)
    {
        // Bit 32 is forced so the base call installs no delegate. The lambda below is added only
        // if the caller's own mask lacks bit 32. Bit 16 still drops the menu, so mask 16 gives no
        // menu but a listener, while mask 0 inflates the menu and routes its clicks to menuAction.
        setupToolbar$default(baseMvpFragment, toolbar, action, null, mask | 32);
        if (menuAction != null && (mask & 32) == 0) {
            toolbar.setOnMenuItemClickListener(item -> {
                menuAction.invoke();
                // Returning true marks the item click as handled.
                return true;
            });
        }
    }

    public static void setupToolbar$default(BaseMvpFragment baseMvpFragment, Toolbar toolbar, Function0 action, TaggedDelegate taggedDelegate, int mask)
    {
        Integer menu = R.menu.menu_garvanix;
        // Bit 16 removes the default menu, and bit 32 below removes the delegate even when one is
        // passed.
        if ((mask & 16) != 0) {
            menu = null;
        }
        if ((mask & 32) != 0) {
            taggedDelegate = null;
        }
        int accessibilityRes = R.string.accessibility_all_close;
        Context requireContext = baseMvpFragment.requireContext();
        requireContext.getClass();
        Drawable navigationIcon = ContextCompat.getDrawable(requireContext, R.drawable.ic_back_28);
        // getDrawable can return null, which leaves the toolbar with no navigation icon; otherwise
        // the icon is tinted to the cucumber_100 color.
        if (navigationIcon != null) {
            navigationIcon.setTint(ContextCompat.getColor(requireContext, R.color.cucumber_100));
        } else {
            navigationIcon = null;
        }
        toolbar.setTitle("");
        toolbar.setElevation(0.0f);
        toolbar.setNavigationIcon(navigationIcon);
        toolbar.setNavigationContentDescription(accessibilityRes);
        // Kind 0 runs the action on every tap, with no ClickLock.
        toolbar.setNavigationOnClickListener(new ActionClickListener(0, action));
        if (menu != null) {
            toolbar.inflateMenu(menu.intValue());
        }
        if (taggedDelegate != null) {
            toolbar.setOnMenuItemClickListener(taggedDelegate);
        }
    }

    public static final void setupToolbarBack(Fragment fragment, Toolbar toolbar, Integer title)
    {
        fragment.getClass();
        toolbar.getClass();
        // Uses the same resources as setupToolbarTitleBack but sends an Integer title through
        // h_2.h. setupToolbarClose differs only in the icon and in passing 0 for the description.
        com.bumptech.glide.h_2.h(fragment, toolbar, title, R.drawable.ic_back_28, R.string.accessibility_all_close);
    }

    public static final void setupToolbarTitleBack(Fragment fragment, Toolbar toolbar, String title)
    {
        com.bumptech.glide.h_2.i(fragment, toolbar, title, R.drawable.ic_back_28, R.string.accessibility_all_close);
    }

    public static final void setupToolbarClose(Fragment fragment, Toolbar toolbar, Integer title)
    {
        fragment.getClass();
        toolbar.getClass();
        com.bumptech.glide.h_2.h(fragment, toolbar, title, R.drawable.ic_close_28, 0);
    }

    public static final float dpToPx(int dp)
    {
        // Density comes from the system resources, not a view's context, and the product is not
        // rounded: 16 dp at density 2.75 gives 44.0.
        return (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** dpToPx under the name the popup menus size themselves with. */
    public static final float toPx(int dp)
    {
        return dpToPx(dp);
    }

    public static boolean getBooleanArgument$default(MainActivity mainActivity, String key, Bundle args, int mask)
    {
        // Bit 2 discards args, so the activity's intent extra is read. Either path yields false
        // for a missing key.
        if ((mask & 2) != 0) {
            args = null;
        }
        if (args != null) {
            return args.getBoolean(key);
        }
        return mainActivity.getIntent().getBooleanExtra(key, false);
    }

    public static final Fragment findFragmentByTag(BaseActivity baseActivity, String tag)
    {
        baseActivity.getClass();
        Fragment fragment = baseActivity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            return fragment;
        }
        return null;
    }

    public static final Map bundleToMap(Bundle bundle, String key)
    {
        // Reads the Bundle nested under key and returns null when there is none. Only entries
        // whose getString is non-null survive, so {a="x", b=5} becomes {a=x}.
        Bundle bundle2 = bundle.getBundle(key);
        if (bundle2 != null) {
            Set keys = bundle2.keySet();
            if (keys != null) {
                ArrayList arrayList = new ArrayList();
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    Pair pair = null;
                    String value = bundle2.getString(str);
                    if (value != null) {
                        pair = new Pair(str, value);
                    }
                    if (pair != null) {
                        arrayList.add(pair);
                    }
                }
                return MapsKt.toMap(arrayList);
            }
        }
        return null;
    }

    public static final boolean isTalkBackEnabled(Context context)
    {
        Object systemService = context.getSystemService("accessibility");
        AccessibilityManager accessibilityManager = systemService instanceof AccessibilityManager ? (AccessibilityManager) systemService : null;
        // Requires accessibility to be on and touch exploration to be on. A service that leaves
        // touch exploration off gives false, and so does a missing manager.
        return accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }

    public static void sendAccessibilityFocus$default(View view, int mask, boolean flag)
    {
        // Bit 1 forces the 250 ms delay; otherwise flag decides it. restoreImportance comes from
        // bit 2 alone. Mask 3 delays and restores importance, while mask 0 with flag false posts
        // with no delay and leaves importance alone.
        sendAccessibilityFocus(view, (mask & 1) != 0 ? true : flag, (mask & 2) != 0);
    }

    /** The name the quantity stepper calls sendAccessibilityFocus$default by. */
    public static void focusForAccessibility(View view, int mask, boolean flag)
    {
        sendAccessibilityFocus$default(view, mask, flag);
    }

    /** The name the address search calls sendAccessibilityFocus$default by. */
    public static void requestAccessibilityFocus(View view, int mask, boolean flag)
    {
        sendAccessibilityFocus$default(view, mask, flag);
    }

    public static final void sendAccessibilityFocus(View view, boolean delayMove, boolean restoreImportance)
    {
        view.getClass();
        // Even with a 0 delay the focus move is posted, so it runs on a later turn of the UI
        // thread's queue rather than inside this call.
        view.postDelayed(new DelayedAction(0, view, restoreImportance), delayMove ? 250L : 0L);
    }

    public static final void showKeyboard(View view)
    {
        // The view takes focus first so the input method attaches to it, and flag 1 is
        // SHOW_IMPLICIT. If there is no manager, nothing is shown.
        view.requestFocus();
        Object systemService = view.getContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 1);
        }
    }

    public static double roundToThreeDecimals(double value)
    {
        double pow = Math.pow(10.0d, 3);
        // Scales by 1000, rounds half up, then scales back: 2.3456 gives 2346 / 1000 = 2.346.
        return (Math.round(value * pow) / pow);
    }

    public static final void setTextColorRes(TextView textView, int color)
    {
        textView.getClass();
        Context context = textView.getContext();
        context.getClass();
        // The null theme means the color resolves without any theme.
        textView.setTextColor(context.getResources().getColor(color, null));
    }

    /** The same enter transition, under the name the service rating's text step uses. */
    public static void afterEnter(Fragment fragment)
    {
        setEnterTransitionEnd$default(fragment);
    }

    /** The screen enters from the end edge over 300 ms. */
    public static void setEnterTransitionEnd(Fragment fragment)
    {
        setEnterTransitionEnd$default(fragment);
    }

    public static void setEnterTransitionEnd$default(Fragment fragment)
    {
        // 8388613 is Gravity.END, which follows layout direction, so in right-to-left layouts the
        // slide comes from the left.
        Transition transition = new Slide(8388613);
        transition.setDuration(300L);
        fragment.setEnterTransition(transition);
    }

    /** The name com.bumptech.glide.h_2.N calls. */
    public static void setFragmentResultListener(Fragment fragment, String requestKey, Function1 result)
    {
        setFragmentResultListener$default(fragment, requestKey, result);
    }

    public static void setFragmentResultListener$default(Fragment fragment, String requestKey, Function1 result)
    {
        // Listens on the child fragment manager, so only results set through that manager arrive.
        // getViewLifecycleOwner throws before the view exists or after it is destroyed, so this
        // must run while the view is alive. The listener is removed when that lifecycle ends.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        childFragmentManager.getClass();
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        viewLifecycleOwner.getClass();
        fragment.getClass();
        childFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner, new TaggedDelegate(result, 1));
    }

    public static final void setTextAndContentDescription(TextView textView, CharSequence text, CharSequence contentDescription)
    {
        textView.getClass();
        // A null text or description throws before anything is set, so the view is never left
        // half-updated.
        text.getClass();
        contentDescription.getClass();
        textView.setText(text);
        textView.setContentDescription(contentDescription);
    }

    public static final Bundle mapToBundle(Map map)
    {
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            // A null key or value throws NullPointerException. Integer stays int and Long stays
            // long here, while toBundle stores both as long. Types outside the list, such as
            // Float, are stored as their text.
            str.getClass();
            value.getClass();
            if (value instanceof Boolean) {
                bundle.putBoolean(str, ((Boolean) value).booleanValue());
            } else if (value instanceof String) {
                bundle.putString(str, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(str, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(str, ((Number) value).longValue());
            } else if (value instanceof Double) {
                bundle.putDouble(str, ((Number) value).doubleValue());
            } else {
                bundle.putString(str, value.toString());
            }
        }
        return bundle;
    }

    public static final int toQuantity(double quantity)
    {
        // 1.0 gives 1 and other values are truncated, except that anything truncating to 1 becomes
        // 2: 1.5 gives 2, 2.7 gives 2, and 0.5 gives 0.
        if (quantity == 1.0d) {
            return 1;
        }
        int i = (int) quantity;
        return i != 1 ? i : 2;
    }

    /**
     * The map as a Bundle, each value under its key: texts, whole numbers, decimals and flags keep
     * their type, anything else goes as its text. A null map gives an empty Bundle.
     */
    public static Bundle toBundle(Map<String, ?> map)
    {
        Bundle bundle = new Bundle();
        if (map == null) {
            return bundle;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            // A null value is stored as a null String, so the key is present but getString returns
            // null. Integer and Long are both read back with getLong, and other Numbers such as
            // Float go through doubleValue.
            if (value == null || value instanceof String) {
                bundle.putString(entry.getKey(), (String) value);
            } else if (value instanceof Integer || value instanceof Long) {
                bundle.putLong(entry.getKey(), ((Number) value).longValue());
            } else if (value instanceof Number) {
                bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            } else {
                bundle.putString(entry.getKey(), value.toString());
            }
        }
        return bundle;
    }
}
