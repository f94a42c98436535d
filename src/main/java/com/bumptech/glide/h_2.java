/*
 * Static helpers for the shop's screens. One group builds screen arguments and intents, dialogs
 * and result listeners; another sets up the toolbar. The rest format text and card numbers, read
 * bytes, mix hashes and gather order lines. Some helpers delegate to one another: h resolves a
 * title and passes it to i, which sets the title through P; O fills in default callbacks before
 * calling N; the contract-free J overload wraps its callback and calls the other J; z builds each
 * optional product section with c. The dialog helpers Q and R add a dialog only when none with the
 * same tag is attached, so repeated calls show one dialog.
 */
package com.bumptech.glide;

import app.base.BaseActivity;
import androidx.appcompat.app.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import blocks.ProductListBlock;
import bundles.BundleBuilder;
import callbacks.DefaultDayCallback;
import app.checkout.responses.AreasExceeded;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContract;
import app.dialogs.OrderSizeLimitDialog;
import app.dialogs.PostalCodeDialog;
import androidx.activity.result.ActivityResultLauncher;
import results.ResultCallbackAdapter;
import sections.ProductCarousel;
import sections.ProductGridSection;
import sections.TitledProductGrid;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import es.bridavia.tienda.R;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.dialogs.ModalDialogResultHandler;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.cart.CartUsed;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.modules.categories.fragment.CategoryDetailFragment;
import es.bridavia.tienda.modules.home.activity.HomeSectionDetailActivity;
import es.bridavia.tienda.modules.order.activity.OrderTicketActivity;
import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter;
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable;
import es.bridavia.tienda.modules.section.renderable.ProductRenderable;
import es.bridavia.tienda.modules.similars.activity.SimilarProductListActivity;

import io.card.payment.CardType;


import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.collections.CollectionsKt;

public abstract class h_2 {

    // Cleared once the layout suppression call turns out to be missing on older platforms
    public static boolean a = true;

    // Cleared once the themed drawable lookup fails with NoClassDefFoundError
    public static volatile boolean b = true;

    /**
     * The primitive serial descriptor of a custom serializer (the serialization library's own
     * builder; its name check is the library's).
     */
    public static final kotlinx.serialization.descriptors.SerialDescriptor a(String name, kotlinx.serialization.descriptors.PrimitiveKind kind) {
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor(name, kind);
    }

    /**
     * Returns the products of the cart's order lines that have a day restriction: either a
     * non-empty set of non-available weekdays or an unavailable-from date. A null cart yields an
     * empty list rather than throwing. Products keep the cart's line order, and a product appears
     * once per matching line.
     */
    public static final List A(Cart order0) {
        if (order0 == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList<OrderLine> collection0 = new ArrayList<>();
        for (Object o : (Iterable) order0.getOrderLineList()) {
            OrderLine orderLine0 = (OrderLine) o;
            // Either condition alone is enough. A product unavailable only on certain weekdays is
            // kept even when it has no unavailable-from date.
            if (!((Collection) orderLine0.getProduct().getNonAvailableWeekdays()).isEmpty() || orderLine0.getProduct().hasUnavailableFrom()) {
                collection0.add(orderLine0);
            }
        }
        ArrayList collection1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection0, 10));
        for (OrderLine orderLine1 : collection0) {
            collection1.add(orderLine1.getProduct());
        }
        return collection1;
    }

    /**
     * Tests for an ASCII digit only. ':' is the character right after '9', so the half-open range
     * covers exactly '0' through '9'; other Unicode digits return false.
     */
    public static final boolean D(char isDigit) {
        return '0' <= isDigit && isDigit < ':';
    }

    /**
     * Builds the fragment with its presenter configuration, menu-button flag and bottom padding
     * stored under the argument keys that CategoryDetailFragment reads.
     */
    public static CategoryDetailFragment G(CategoryDetailPresenter.Config presenterConfig,
                                           boolean showMenuButton, Integer extraVerticalPadding) {
        CategoryDetailFragment fragment;
        fragment = new CategoryDetailFragment();
        // extraVerticalPadding is unboxed with intValue(), so passing null throws
        // NullPointerException before the fragment is returned.
        fragment.setArguments(BundleBuilder.build(
                new Pair<>("arg.CONFIG", presenterConfig),
                new Pair<>("arg.SHOW_MENU", showMenuButton),
                new Pair<>("ARG.BOTTOM_PADDING", extraVerticalPadding.intValue())));
        return fragment;
    }

    public static void H(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        ViewParent parent;
        if (inputConnection != null && editorInfo.hintText == null) {
            parent = textView.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }

    /**
     * Reads four bytes starting at fileOffset as a little-endian int. For bytes 0x78, 0x56, 0x34,
     * 0x12 the result is 0x12345678. The caller must ensure fileOffset + 3 is inside buf,
     * otherwise an ArrayIndexOutOfBoundsException is thrown.
     */
    public static int I(byte[] buf, int fileOffset) {
        int bufOffset = fileOffset + 3;
        int arg0, arg1, arg2, arg3;
        // Masking each byte with 255 stops negative bytes from sign-extending. Without it, a byte
        // 0xFF would set all the high bits before the shift.
        arg0 = buf[fileOffset] & 255;
        arg1 = buf[fileOffset + 1] & 255;
        arg2 = buf[fileOffset + 2] & 255;
        arg3 = buf[bufOffset] & 255;
        return arg0 | (arg1 << 8) | (arg2 << 16) | (arg3 << 24);
    }

    /** A launcher of an intent whose only outcome that matters is RESULT_OK, which runs onOk. */
    public static final ActivityResultLauncher J(Fragment fragment0, kotlin.jvm.functions.Function0<kotlin.Unit> onOk) {
        return J(fragment0, new app.contracts.ResultOkContract(onOk));
    }

    /**
     * Registers the contract on the fragment and returns the launcher used to start it. AndroidX
     * requires this registration before the fragment reaches the created state, so callers should
     * invoke it during construction or early setup, not from a click handler.
     */
    public static final ActivityResultLauncher J(Fragment fragment0, ActivityResultContract activityResultContract) {
        ActivityResultLauncher registerForActivityResult;
        // getClass() here, and in the helpers below, serves only as a null check: a null argument
        // throws NullPointerException at this point.
        fragment0.getClass();
        ResultCallbackAdapter exchangeService;
        exchangeService = new ResultCallbackAdapter(0);
        registerForActivityResult = fragment0.registerForActivityResult(activityResultContract, exchangeService);
        registerForActivityResult.getClass();
        return registerForActivityResult;
    }

    /**
     * Mixes a hash with a size into one int: multiply the hash by a constant, add the size, rotate
     * left by 13 bits, then multiply again. Every multiplication wraps on int overflow, which Java
     * defines, so any inputs give a result and no exception is thrown. With hash 0 and size 0 the
     * result is 0.
     */
    public static int L(int size, int hash) {
        int i;
        int mull = hash * -2048144777;
        mull += size;
        i = Integer.rotateLeft(mull, 13) * -1640531535;
        return i;
    }

    /**
     * Listens for fragment results posted under the key str and hands each result to a
     * ModalDialogResultHandler built from the two callbacks. Both callbacks must be non-null.
     */
    public static final void N(Fragment fragment0, String str, Function1 function11, Function1 function12) {
        ModalDialogResultHandler dialogResultHandler;
        fragment0.getClass();

        function11.getClass();
        function12.getClass();
        dialogResultHandler = new ModalDialogResultHandler(function11, function12, 0);
        ViewExtensions.setFragmentResultListener(fragment0, str, dialogResultHandler);
    }

    /**
     * Fills in default callbacks according to the mask bits, then delegates to N. Bit 2 replaces
     * the first callback and bit 4 replaces the second. For example, mask 6 replaces both, and
     * mask 0 passes both through unchanged. Bit 1 is not consulted.
     */
    public static void O(Fragment fragment0, String str1, Function1 function11, Function1 function12, int mask) {
        Function1 callback = function11;
        Function1 callback2 = function12;
        if ((mask & 2) != 0) {
            callback = new DefaultDayCallback(9);
        }
        if ((mask & 4) != 0) {
            callback2 = new DefaultDayCallback(10);
        }
        N(fragment0, str1, callback, callback2);
    }

    /**
     * Sets the hosting activity's title. If the fragment is not attached to an activity, this does
     * nothing.
     */
    public static final void P(Fragment fragment0, String str) {
        Activity activity;
        fragment0.getClass();
        str.getClass();
        activity = fragment0.getActivity();
        if (activity == null) {
            return;
        }
        activity.setTitle(str);
    }

    /**
     * Shows the postal-code dialog carrying the given code. The tag "ba.g" is checked first, so a
     * second call while the dialog is attached adds nothing.
     */
    public static void Q(FragmentManager manager, String postalCode) {
        postalCode.getClass();
        if (manager.findFragmentByTag("ba.g") != null) {
        } else {
            PostalCodeDialog fragment = new PostalCodeDialog();
            fragment.setArguments(BundleBuilder.build(new Pair("postal_code", postalCode)));
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(fragment, "ba.g");
            // Committing while allowing state loss means the call does not throw after the
            // activity has saved its state; in that case the dialog may not survive a restore.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Shows the order-size dialog, passing the ambient, chilled and frozen figures from the
     * exceeded areas as separate arguments. The tag "ba.c0" prevents a duplicate, in the same way
     * as Q.
     */
    public static void R(FragmentManager supportFragmentManager, AreasExceeded exceeded) {
        if (supportFragmentManager.findFragmentByTag("ba.c0") != null) {
        } else {
            OrderSizeLimitDialog fragment = new OrderSizeLimitDialog();
            fragment.setArguments(BundleBuilder.build(new Pair("ambient", exceeded.ambient),
                    new Pair("chilled", exceeded.chilled), new Pair("frozen", exceeded.frozen)));
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(fragment, "ba.c0");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Appends the string resource formatted with str, followed by a single space, so consecutive
     * sections stay separated. A null, empty or whitespace-only value appends nothing, and the
     * section is left out.
     */
    public static void c(Context context, StringBuilder stringBuilder, int resId, String str) {
        if (str != null && !StringsKt.isBlank(str)) {
            String str2 = context.getString(resId, str);
            str2.getClass();
            stringBuilder.append(str2);
            stringBuilder.append(" ");
        }
    }

    /**
     * Resolves the optional title resource and delegates the toolbar setup to i. A null title id
     * becomes the empty title "".
     */
    public static final void h(Fragment fragment0, Toolbar toolbar, Integer resId, Integer resId2, int contentDescriptionRes) {
        String str;
        fragment0.getClass();
        toolbar.getClass();
        if (resId != null && (str = fragment0.getString(resId.intValue())) != null) {
        } else {
            str = "";
        }
        i(fragment0, toolbar, str, resId2, contentDescriptionRes);
    }

    /**
     * Installs the toolbar as the support action bar with a tinted up icon, a content description
     * for the up action, and the given title, and enables the options menu. All of this happens
     * only when the hosting activity is a BaseActivity and an action bar results. Otherwise
     * nothing is changed, including the title.
     */
    public static final void i(Fragment fragment0, Toolbar toolbar1, String str1, Integer resId2, int contentDescriptionRes) {
        ActionBar supportActionBar;
        fragment0.getClass();
        toolbar1.getClass();
        FragmentActivity context1 = fragment0.getActivity();
        BaseActivity baseActivity0 = null;
        if (context1 instanceof BaseActivity) {
            baseActivity0 = (BaseActivity) context1;
        }
        if (baseActivity0 != null) {
            baseActivity0.setSupportActionBar(toolbar1);
            supportActionBar = baseActivity0.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(false);
                supportActionBar.setDisplayHomeAsUpEnabled(true);

                // resId2 is unboxed here, so a null icon id throws NullPointerException.
                int iconRes = resId2;
                Drawable drawable3 = null;
                Drawable icon = ContextCompat.getDrawable(supportActionBar.getThemedContext(), iconRes);
                if (icon != null) {
                    icon.setTint(ContextCompat.getColor(supportActionBar.getThemedContext(), R.color.cucumber_100));
                    drawable3 = icon;
                }
                // If the icon could not be loaded, drawable3 stays null. ActionBar treats a null
                // indicator as the theme's default up icon.
                supportActionBar.setHomeAsUpIndicator(drawable3);
                supportActionBar.setHomeActionContentDescription(contentDescriptionRes);
                P(fragment0, str1);
                fragment0.setHasOptionsMenu(true);
            }
        }
    }

    /**
     * Returns true when any entry is a substring of str, or when any entry, read as a regex,
     * matches the whole of str. Example: str "abc123" with the entry "\d+" does not match, because
     * matches() needs the full string. With the entry "abc\d+" it does match. An empty list
     * returns false.
     */
    public static boolean j(String str, List list) {
        if (list.isEmpty()) {
            return false;
        }
        for (String it2 : (List<String>) list) {
            // The plain substring test runs first, so entries containing regex metacharacters
            // still match literally.
            if (str.contains(it2)) {
                return true;
            }

            try {
                if (str.matches(it2)) {
                    return true;
                }
            } catch (Exception th) {
                // Entries that are not valid patterns are only matched as plain text
            }
        }
        return false;
    }

    /**
     * Converts to BigDecimal through the double's shortest decimal string, then truncates toward
     * zero to six decimal places. For example, 1.23456789 becomes 1.234567 and -1.23456789 becomes
     * -1.234567. A null value throws NullPointerException on unboxing.
     */
    public static BigDecimal l(Double value) {
        return BigDecimal.valueOf(value.doubleValue()).setScale(6, RoundingMode.DOWN);
    }

    // Groups a full card number with spaces: 4-4-4-4 for 16 digits, 4-6-5 for 15 digits
    public static String m(String number, boolean normalize, CardType cardType) {
        String digits;
        if (normalize) {
            digits = i.m(number);
        } else {
            digits = number;
        }
        // When no card type is given, it is inferred from the digits. The expected length comes
        // from that type.
        int numberLength = (cardType == null ? CardType.fromCardNumber(digits) : cardType).numberLength();
        // If the digit count differs from the type's length, no grouping happens, and the method
        // returns the argument exactly as passed. With normalize set, that is the raw input, not
        // digits.
        if (digits.length() == numberLength) {
            int index = 0;
            if (numberLength == 16) {
                StringBuilder builder = new StringBuilder();
                for (; index < 16; index++) {
                    // For 16 digits a space goes before indexes 4, 8 and 12. For example,
                    // 4111111111111111 becomes "4111 1111 1111 1111".
                    if (index != 0 && index % 4 == 0) {
                        builder.append(' ');
                    }
                    builder.append(digits.charAt(index));
                }
                return builder.toString();
            }
            if (numberLength == 15) {
                StringBuilder builder = new StringBuilder();
                for (; index < 15; index++) {
                    // For 15 digits a space goes before indexes 4 and 10. For example,
                    // 378282246310005 becomes "3782 822463 10005".
                    if (index == 4 || index == 10) {
                        builder.append(' ');
                    }
                    builder.append(digits.charAt(index));
                }
                number = builder.toString();
            }
        }
        // A length that matches but is neither 15 nor 16 also falls through to here, and the input
        // comes back unchanged.
        return number;
    }

    /**
     * Builds the intent for the similar-products screen, with the order line, cart, event source
     * and the two flags as extras. Only the order line and cart are null-checked.
     */
    public static Intent o(Context mContext, OrderLine mOrderLine, CartUsed mCartUsed, EventSource mEventSource, boolean limitedHour, Integer editionCart) {
        mOrderLine.getClass();
        mCartUsed.getClass();
        Intent intent = new Intent(mContext, SimilarProductListActivity.class);
        intent.putExtra("extra.ORDER_LINE", mOrderLine);
        intent.putExtra("extra.CART_USED", mCartUsed);
        intent.putExtra("extra.EVENT_SOURCE", mEventSource);
        intent.putExtra("extra.IS_CONFIRMATION_BUTTON_HIDDEN", limitedHour);
        intent.putExtra("extra.IS_CART_EDITION", editionCart);
        return intent;
    }

    /**
     * Builds the intent for the home-section detail screen from an API path, which must not be
     * null, and a campaign.
     */
    public static Intent p(ContextWrapper mContext, String mApiPath, String mCampaign) {
        mApiPath.getClass();
        Intent intent = new Intent(mContext, HomeSectionDetailActivity.class);
        intent.putExtra("extra.API_PATH", mApiPath);
        intent.putExtra("extra.CAMPAIGN", mCampaign);
        return intent;
    }

    public static Intent q(ContextWrapper mContext, int orderId) {
        Intent intent = new Intent(mContext, OrderTicketActivity.class);
        intent.putExtra("extra.ORDER_ID", orderId);
        return intent;
    }

    /**
     * Loads the drawable through AppCompat, which can also inflate vector and compat resources on
     * older platform versions.
     */
    public static Drawable v(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    // Collects the order lines of every product shown by the given renderables
    public static final ArrayList y(List renderables) {
        Iterable iterable = (Iterable) renderables;

        // Each kind of renderable is gathered in its own pass over the input. The output is
        // therefore grouped by kind, not by input order. For example, the input [carousel C,
        // product P] yields P's line before C's lines.
        ArrayList<ProductRenderable> productRenderables = new ArrayList<>();
        for (Object o : iterable) {
            if (o instanceof ProductRenderable) {
                productRenderables.add((ProductRenderable) o);
            }
        }
        ArrayList productLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productRenderables, 10));
        for (ProductRenderable renderable : productRenderables) {
            productLines.add(renderable.getOrderLine());
        }

        ArrayList<ProductGridSection> gridSections = new ArrayList<>();
        for (Object o : iterable) {
            if (o instanceof ProductGridSection) {
                gridSections.add((ProductGridSection) o);
            }
        }
        ArrayList gridSectionLines = new ArrayList<>();
        for (ProductGridSection section : gridSections) {
            // Each section, carousel or grid adds all its products' lines in order. A null order
            // line from these kinds is kept in the result.
            Iterable products = (Iterable) section.products;
            ArrayList lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (ProductGridRenderable renderable : (Iterable<ProductGridRenderable>) products) {
                lines.add(renderable.getOrderLine());
            }
            CollectionsKt.addAll(gridSectionLines, lines);
        }

        ArrayList<ProductCarousel> carousels = new ArrayList<>();
        for (Object o : iterable) {
            if (o instanceof ProductCarousel) {
                carousels.add((ProductCarousel) o);
            }
        }
        ArrayList carouselLines = new ArrayList<>();
        for (ProductCarousel carousel : carousels) {
            Iterable products = (Iterable) carousel.products;
            ArrayList lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (ProductRenderable renderable : (Iterable<ProductRenderable>) products) {
                lines.add(renderable.getOrderLine());
            }
            CollectionsKt.addAll(carouselLines, lines);
        }

        ArrayList<TitledProductGrid> titledGrids = new ArrayList<>();
        for (Object o : iterable) {
            if (o instanceof TitledProductGrid) {
                titledGrids.add((TitledProductGrid) o);
            }
        }
        ArrayList titledGridLines = new ArrayList<>();
        for (TitledProductGrid grid : titledGrids) {
            Iterable products = (Iterable) grid.products;
            ArrayList lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (ProductGridRenderable renderable : (Iterable<ProductGridRenderable>) products) {
                lines.add(renderable.getOrderLine());
            }
            CollectionsKt.addAll(titledGridLines, lines);
        }

        ArrayList<ProductListBlock> blocks = new ArrayList<>();
        for (Object o : iterable) {
            if (o instanceof ProductListBlock) {
                blocks.add((ProductListBlock) o);
            }
        }
        ArrayList blockLinesWithNulls = new ArrayList<>();
        for (ProductListBlock block : blocks) {
            Iterable products = (Iterable) block.products;
            ArrayList lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (ProductRenderable renderable : (Iterable<ProductRenderable>) products) {
                // Only grid renderables contribute an order line here
                OrderLine line = null;
                ProductRenderable gridRenderable;
                if (renderable instanceof ProductGridRenderable) {
                    gridRenderable = (ProductGridRenderable) renderable;
                } else {
                    gridRenderable = null;
                }
                if (gridRenderable != null) {
                    line = gridRenderable.getOrderLine();
                }
                lines.add(line);
            }
            CollectionsKt.addAll(blockLinesWithNulls, lines);
        }
        // Removes the placeholders left for block entries that are not grid renderables, along
        // with any null line from a block's grid renderables.
        List blockLines = CollectionsKt.filterNotNull(blockLinesWithNulls);

        // Concatenation order: lone products, grid sections, carousels, titled grids, then list
        // blocks.
        return new ArrayList<>(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(productLines,
                gridSectionLines), carouselLines), titledGridLines), blockLines));
    }

    /**
     * Builds one line of text: the display name followed by a period, then each non-blank section
     * (ingredients, allergens, origin, use and storage instructions) formatted from its string
     * resource.
     */
    public static String z(Context context, Product product) {
        product.getClass();
        StringBuilder builder = new StringBuilder();
        builder.append(product.getDisplayName());
        builder.append(".");
        c(context, builder, R.string.product_detail_ingredients, product.getIngredients());
        c(context, builder, R.string.product_detail_allergens, product.getAllergens());
        c(context, builder, R.string.product_detail_origin, product.getOrigin());
        c(context, builder, R.string.product_detail_use_instructions, product.getUsageInstructions());
        c(context, builder, R.string.product_detail_storage_instructions, product.getStorageInstructions());
        Spanned spanned = com.amplitude.android.utilities.f_2.t(builder.toString());
        spanned.getClass();
        String text = spanned.toString();
        // Removes newlines without inserting spaces, so text on separate lines is joined directly.
        // One non-regex pass then turns each ".." into ".": for example, "Milk.." becomes "Milk.",
        // while "..." becomes ".." because the pairs do not overlap. Finally the trailing space
        // left by c is trimmed.
        return StringsKt.trim(StringsKt.replace(new Regex("\n").replace(text, ""), "..", ".", false)).toString();
    }

    public abstract int B();

    public abstract boolean E();
}
