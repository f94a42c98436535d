package com.bumptech.glide;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.dialogs.AgeRestrictionDialog;
import app.dialogs.EstimatedPriceDialog;
import app.dialogs.MinTotalCostDialog;
import app.dialogs.ResetPasswordDialog;
import app.dialogs.WarehouseChangedDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import es.bridavia.tienda.R;
import es.bridavia.tienda.analytics.events.click.ChatSource;
import es.bridavia.tienda.common.view.dialogs.ModalDialog;
import es.bridavia.tienda.common.view.dialogs.modaldialog.WhChangedDialogType;
import es.bridavia.tienda.modules.customersupport.fragment.CustomerSupportActionListFragment;
import app.order.callbacks.EarlierCutoffFragment;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.LocalDate;

/**
 * The app's helpers for Hilt's view model factories, analytics values,
 * and the dialogs of the cart, checkout, login and order screens.
 */
public abstract class f_2 {

    public static ViewModelProvider.Factory a0(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static ViewModelProvider.Factory W(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }

    // --- Values

    /** The English name of the day, lower case, for analytics. */
    public static String X(Date date) {
        return analytics.Weekdays.of(date);
    }

    public static String Y(LocalDate date) {
        return analytics.Weekdays.of(date);
    }

    /** A successful result holding the value. */
    public static Object V(Object value) {
        return value;
    }

    /** Reads the file through Sentry's instrumented stream. */
    public static FileInputStream J(FileInputStream stream, File file) throws FileNotFoundException {
        return SentryFileInputStream.Factory.create(stream, file);
    }

    // --- Screens and dialogs

    public static CustomerSupportActionListFragment j0(ChatSource source) {
        CustomerSupportActionListFragment fragment = new CustomerSupportActionListFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("arg.CHAT_SOURCE", source);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static EarlierCutoffFragment t(String hourLimit, String dateLimit) {
        EarlierCutoffFragment fragment = new EarlierCutoffFragment();
        Bundle arguments = new Bundle();
        arguments.putString("cutoff_hour_limit", hourLimit);
        arguments.putString("cutoff_date_limit", dateLimit);
        fragment.setArguments(arguments);
        return fragment;
    }

    /** The store serving the address or cart changed: accept to go on with it. */
    public static void p0(Context context, FragmentManager manager, WhChangedDialogType type) {
        show(new WarehouseChangedDialog(), manager, "WarehouseChangedDialog", com.android.volley.toolbox.f_2.f(
                R.drawable.img_default_alert, null, context.getString(R.string.warehouse_changed_dialog_title),
                context.getString(type == WhChangedDialogType.ADDRESS ? R.string.warehouse_changed_dialog_address_content
                        : R.string.warehouse_changed_dialog_cart_content),
                context.getString(R.string.confirmation_understood), null, false, false, 325));
    }

    /** The cart holds products for adults only: confirm the age or go back. */
    public static void o0(Context context, FragmentManager manager) {
        show(new AgeRestrictionDialog(), manager, "AgeRestrictionDialog", com.android.volley.toolbox.f_2.f(
                R.drawable.img_default_alert, null, context.getString(R.string.age_restriction_dialog_title),
                context.getString(R.string.age_restriction_dialog_content),
                context.getString(R.string.age_restriction_dialog_accept),
                context.getString(R.string.age_restriction_dialog_reject), false, false, 5));
    }

    /** The order is below the minimum amount; the message says by how much. */
    public static void q0(Context context, FragmentManager manager, String message) {
        show(new MinTotalCostDialog(), manager, "MinTotalCostDialog", com.android.volley.toolbox.f_2.f(
                R.drawable.img_min_price, null, context.getString(R.string.title_min_cost_dialog), message,
                context.getString(R.string.continue_shopping), null, false, false, 453));
    }

    /** The mail to reset the password was sent to this address. */
    public static void J(Context context, FragmentManager manager, String email) {
        show(new ResetPasswordDialog(), manager, "ba.n0", com.android.volley.toolbox.f_2.f(
                R.drawable.img_password_link, null, context.getString(R.string.forgot_password_dialog_title),
                context.getString(R.string.forgot_password_check_your_mail, email),
                context.getString(R.string.confirmation_understood), null, false, false, 453));
    }

    /** Prices of weighed products are estimates until the order is prepared. */
    public static void D(Context context, FragmentManager manager) {
        show(new EstimatedPriceDialog(), manager, "EstimatedPriceDialog", com.android.volley.toolbox.f_2.f(
                R.drawable.img_default_alert, null, context.getString(R.string.estimated_price_dialog_title),
                context.getString(R.string.estimated_price_dialog_content),
                context.getString(R.string.confirmation_understood), null, false, false, 325));
    }

    /** Shows the dialog once: while one with this tag is there, nothing happens. */
    private static void show(ModalDialog dialog, FragmentManager manager, String tag, Bundle arguments) {
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        dialog.setArguments(arguments);
        dialog.showModal(manager, tag);
    }
}
