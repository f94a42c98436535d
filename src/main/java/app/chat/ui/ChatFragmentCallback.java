/*
 * Function1 callback that sends chat-row actions to the ChatFragment, picking the behaviour from
 * the action code fixed at construction. Code 0 takes the argument as an image URL and opens
 * ZoomImageActivity. Code 1 takes it as PdfOpenParams and opens PdfViewerActivity with file name
 * and URL extras. Any other code casts it to a UserTextEventModel and asks the fragment's
 * ChatPresenter to resend it. Every branch returns Unit.INSTANCE.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;

import es.bridavia.tienda.model.customersupport.ChatMessageEventModel;
import es.bridavia.tienda.modules.customersupport.ChatPresenter;
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment;
import es.bridavia.tienda.modules.image.ZoomImageActivity;
import es.bridavia.tienda.modules.pdf.PdfOpenParams;
import es.bridavia.tienda.modules.pdf.PdfViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatFragmentCallback implements Function1<Object, Object> {
    public final int action;
    public final ChatFragment fragment;

    public ChatFragmentCallback(ChatFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        ChatFragment fragment = this.fragment;
        // The argument's runtime type must match the action code; a mismatch fails with
        // ClassCastException at the cast in that branch.
        switch (action) {
            case 0: {
                String url = (String) arg;
                // requireContext throws if the fragment is not attached when the callback fires.
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, ZoomImageActivity.class);
                intent.putExtra("extra.URL", url);
                fragment.startActivity(intent);
                return unit;
            }
            case 1: {
                PdfOpenParams params = (PdfOpenParams) arg;
                Context context = fragment.requireContext();
                String fileName = params.getFileName();
                String url = params.getUrl();
                Intent intent = new Intent(context, PdfViewerActivity.class);
                intent.putExtra("extra.FILENAME", fileName);
                intent.putExtra("extra.URL", url);
                fragment.startActivity(intent);
                return unit;
            }
            // Every code other than 0 and 1 lands here, so any unknown code is treated as a resend
            // request.
            default: {
                ChatMessageEventModel.UserTextEventModel model = (ChatMessageEventModel.UserTextEventModel) arg;
                ((ChatPresenter) fragment.getPresenter()).resendMessage(model);
                return unit;
            }
        }
    }
}
