/*
 * Handles two kinds of click. For a list item click, it finds the FastItemAdapter tagged on the
 * clicked view holder's item view and the item tagged at the holder's position. It then finds the
 * adapter section covering that position and calls the first registered hook. For a Snackbar
 * action click, it hands the click on to Snackbar. For a license click, it shows the license text
 * in a dialog, or else opens the license's url.
 */
package adapter;

import librarymodel.LibraryConfigHolder;
import librarymodel.License;

import libraryui.AboutLibrariesHolder;

import android.util.SparseArray;
import app.recycler.ViewHolderListener;
import app.recycler.model.EpoxyItemModel;
import ui.adapters.AdapterSection;
import ui.fastadapter.PreBindHook;
import io.sentry.g2_2;
import ui.fastadapter.FastItemAdapter;
import hooks.HookCollection;
import hooks.HookIterator;

// Library code R8 merged into ActionClickListener (kind 8: FastAdapter's item click hook, built only by
// com.bumptech.glide.h_2.d, see h_2LibraryParts), moved here verbatim (left out of the build).
final class ActionClickListenerLibraryParts {
    void run(Object target, Object argument, android.view.View view) {
        // The switch has only case 8, so run always takes the item click path, reading the view
        // holder and listener from the fields target and argument.
        switch (8) {
            case 8:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.target;
                ViewHolderListener viewHolderListener = (ViewHolderListener) this.argument;
                viewHolderListener.getClass();
                Object tag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
                Object adapterTag;
                // A tag of any other type counts as no adapter, so the method returns without
                // doing anything.
                if (tag instanceof FastItemAdapter) {
                    adapterTag = tag;
                } else {
                    adapterTag = null;
                }
                FastItemAdapter fastItemAdapter = (FastItemAdapter) adapterTag;
                AdapterSection section = null;
                if (fastItemAdapter != null) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) while the holder has
                    // no adapter position; such a click is ignored.
                    if (adapterPosition != -1) {
                        View itemView = viewHolder.itemView;
                        Object itemTag;
                        if (itemView != null) {
                            itemTag = itemView.getTag(R.id.fastadapter_item);
                        } else {
                            itemTag = null;
                        }
                        EpoxyItemModel item = null;
                        if (itemTag instanceof EpoxyItemModel) {
                            item = (EpoxyItemModel) itemTag;
                        }
                        // Only an item tagged as an EpoxyItemModel goes on to the section lookup.
                        if (item != null) {
                            PreBindHook preBindHook = (PreBindHook) viewHolderListener;
                            view.getClass();
                            // Positions outside 0..itemCount-1 leave section null, so no hook
                            // runs.
                            if (adapterPosition >= 0 && adapterPosition < fastItemAdapter.itemCount) {
                                fastItemAdapter.itemLookup.getClass();
                                SparseArray sections = fastItemAdapter.adapterSections;
                                // Sections are keyed by their start position; pick the last one starting at or before the position
                                int indexOfKey = sections.indexOfKey(adapterPosition);
                                // Example: sections start at keys 0 and 5 and the position is 7.
                                // indexOfKey returns ~2 = -3, and ~(-3) - 1 = 1, the section at 5.
                                // For position 5, indexOfKey returns 1 directly.
                                section = (AdapterSection) sections.valueAt(indexOfKey < 0 ? ~indexOfKey - 1 : indexOfKey);
                            }
                            if (section != null) {
                                // Only the first hook of hookMap is read; an empty map means
                                // nothing further happens.
                                HookIterator iterator = (HookIterator) ((HookCollection) fastItemAdapter.hookMap.values()).iterator();
                                if (iterator.hasNext()) {
                                    iterator.next().getClass();
                                    g2_2.d();
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

    // Kinds 2 (Material Snackbar's action click) and 3 (AboutLibraries' license click): library code,
    // built by no app code, moved here verbatim from ActionClickListener.onClick.
    void onClickLibraryKinds(android.view.View view) {
        switch (this.type) {
            case 2:
                Snackbar.a((Snackbar) this.target, (View.OnClickListener) this.argument, view);
                return;
            case 3:
                AboutLibrariesHolder aboutLibrariesHolder = (AboutLibrariesHolder) this.target;
                Context context = (Context) this.argument;
                context.getClass();
                LibsBuilder libsBuilder = aboutLibrariesHolder.libsBuilder;
                LibraryConfigHolder libraryConfigHolder = aboutLibrariesHolder.library;
                // Any exception on the license path is caught and dropped, for example when no app
                // can handle the view intent, so the click then does nothing.
                try {
                    boolean showLicenseDialog = libsBuilder.q();
                    String message = null;
                    // The dialog is shown only when libsBuilder.q() is true and the license has
                    // non-empty content; otherwise control falls through to opening the url.
                    if (showLicenseDialog) {
                        License license = ChatIntents.getLicense(libraryConfigHolder);
                        if (license != null) {
                            String content = license.licenseContent;
                            if (content != null && content.length() > 0) {
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                                License license2 = ChatIntents.getLicense(libraryConfigHolder);
                                if (license2 != null) {
                                    String content2 = license2.licenseContent;
                                    if (content2 != null) {
                                        // Each "\n" becomes "<br />" before the text goes to
                                        // f_2.t; a license without content gives an empty message
                                        // instead.
                                        message = StringsKt.replace(content2, "\n", "<br />", false);
                                    }
                                    if (message == null) {
                                        message = "";
                                    }
                                } else {
                                    message = "";
                                }
                                builder.setMessage(f_2.t(message));
                                builder.create().show();
                                return;
                            }
                        }
                    }
                    License license3 = ChatIntents.getLicense(libraryConfigHolder);
                    // When there is no license, message is still null here, because nothing has
                    // set it on this path.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(license3 != null ? license3.url : message));
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
