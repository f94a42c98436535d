/*
 * Opens an invoice link in whatever app handles an ACTION_VIEW intent for the URL, then reports
 * the click. Mode only chooses the analytics event: 16 for mode 0 and 20 for anything else.
 */
package app.profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import analytics2.AnalyticsEvent;

import es.bridavia.tienda.modules.profile.InvoicePresenter;
import es.bridavia.tienda.modules.profile.fragment.InvoiceFragment;

public final class InvoiceLinkClickListener implements View.OnClickListener {

    public final int mode;

    public final String url;

    public final InvoiceFragment fragment;

    public InvoiceLinkClickListener(String url, InvoiceFragment fragment, int mode) {
        this.mode = mode;
        this.url = url;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String str = this.url;
        switch (mode) {
            case 0:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                // requireContext throws IllegalStateException if the fragment is not attached, and
                // startActivity throws ActivityNotFoundException when no app can open the URI. In
                // either case the analytics event below is not sent.
                this.fragment.requireContext().startActivity(intent);
                InvoicePresenter invoicePresenter = (InvoicePresenter) this.fragment.getPresenter();
                invoicePresenter.dependencies.analytics.track(new AnalyticsEvent(16));
                return;
            default:
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                this.fragment.requireContext().startActivity(intent2);
                InvoicePresenter invoicePresenter2 = (InvoicePresenter) this.fragment.getPresenter();
                invoicePresenter2.dependencies.analytics.track(new AnalyticsEvent(20));
                return;
        }
    }
}
