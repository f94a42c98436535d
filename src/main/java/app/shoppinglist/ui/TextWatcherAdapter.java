/*
 * Routes text-change events from several screens through one watcher whose mode decides how the
 * target is cast and updated. onTextChanged drives the immediate reactions for the shopping-list
 * form, the dialog input and the text input layout, and cancels a pending search. afterTextChanged
 * handles the chat send button, schedules the search, refreshes the text input layout, rates
 * passwords, and for any unlisted mode invokes the target as a callback. Each branch casts the
 * target without checking, so target and mode must match; beforeTextChanged does nothing.
 */
package app.shoppinglist.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.viewbinding.ViewBinding;

import com.afollestad.materialdialogs.DialogAction;

import kotlin.text.StringsKt;
import app.ui.binding.FragmentChatBinding;
import es.bridavia.tienda.databinding.FragmentAddShoppinglistBinding;

import es.bridavia.tienda.common.view.widgets.input.SearchView;
import es.bridavia.designsystem.widgets.inputs.TextInputLayout;
import es.bridavia.tienda.common.view.widgets.password.PasswordEditText;
import es.bridavia.tienda.common.view.widgets.password.PasswordStrength;
import es.bridavia.tienda.common.view.widgets.password.PasswordStrengthBar;
import es.bridavia.tienda.modules.address.fragment.AutocompletedAddressListFragment;
import es.bridavia.tienda.modules.address.fragment.PeriodicFlushTask;
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment;
import es.bridavia.tienda.modules.shoppinglist.fragment.AddShoppingListFragment;
import ui.TaggedWrapper;

import java.util.Timer;

import kotlin.jvm.functions.Function1;

public final class TextWatcherAdapter implements TextWatcher {

    // Selects which view or callback the target is and how it reacts to edits.
    public final int mode;
    /**
     * Fragment, dialog, view or callback acted on; its required type depends on mode.
     */
    public final Object target;

    public TextWatcherAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void noopAfterEdit(Editable s) {
    }

    private final void noopBeforeChange(CharSequence s, int start, int count, int after) {
    }

    private final void noopChangeCount(CharSequence s, int start, int before, int count) {
    }

    private final void noopChangeSequence(CharSequence s, int start, int before, int count) {
    }

    private final void noopChange(CharSequence s, int start, int before, int count) {
    }

    private final void noopEditable(Editable s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 0:
            case 1: {
                break;
            }
            case 2: {
                ChatFragment chatFragment = (ChatFragment) obj;

                boolean isBlank;
                // Blank text, for example three spaces, counts as empty here, so the chat send
                // button stays disabled; null is treated the same.
                if (editable != null && !StringsKt.isBlank(editable)) {
                    isBlank = false;
                } else {
                    isBlank = true;
                }

                ViewBinding binding = chatFragment.binding;
                ((FragmentChatBinding) binding).sendButton.setEnabled(!isBlank);
                break;
            }
            case 3: {
                SearchView searchView = (SearchView) obj;
                Object change = searchView.searchListener;
                if (change != null) {
                    // Assumes a non-null editable. Each edit stores a fresh timer on the fragment,
                    // which the next onTextChanged cancels, so typing a then b within 300 ms runs
                    // only the search for ab.
                    String string = editable.toString();
                    TaggedWrapper taggedWrapper = (TaggedWrapper) change;
                    AutocompletedAddressListFragment fragment = (AutocompletedAddressListFragment) taggedWrapper.target;
                    Timer timer = new Timer();
                    fragment.timer = timer;
                    // Runs the search 300 ms after the last edit.
                    timer.schedule(new PeriodicFlushTask(fragment, string), 300L);
                    break;
                } else {
                    break;
                }
            }
            case 4: {
                ((TextInputLayout) obj).refreshState();
                return;
            }
            case 5: {
                PasswordEditText passwordEditText = (PasswordEditText) obj;
                String string2 = editable.toString();
                // The evaluated strength feeds both the bar held as the second view and the edit
                // text's own display.
                PasswordStrength strength = passwordEditText.validator.evaluate(string2);

                ((PasswordStrengthBar) passwordEditText.views.secondView).setStrength(strength);
                passwordEditText.showStrength(strength);
                return;
            }
            default: {
                // Any mode outside 0 to 5, for example 6 or -1, treats the target as a callback
                // taking the editable.
                Function1 callback = (Function1) obj;
                callback.invoke(editable);
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 0: {
                AddShoppingListFragment fragment = (AddShoppingListFragment) obj;
                boolean isEmpty;
                // Uses length rather than blankness, so unlike the chat case a name of only spaces
                // still enables the submit button.
                if (charSequence != null && charSequence.length() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                ViewBinding binding = fragment.binding;
                ((FragmentAddShoppinglistBinding) binding).submitButton.setEnabled(!isEmpty);
                return;
            }
            case 1: {
                // Empty text gives length 0, which sets isEmpty. Both values go on to
                // invalidateInputMinMaxIndicator.
                int length = charSequence.toString().length();
                com.afollestad.materialdialogs.c_2 dialog = (com.afollestad.materialdialogs.c_2) obj;
                boolean isEmpty = false;
                if (length == 0) {
                    isEmpty = true;
                }
                // The positive action is disabled exactly when the input is empty; charSequence
                // must be non-null here.
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!isEmpty);
                dialog.invalidateInputMinMaxIndicator(length, isEmpty);
                return;
            }
            case 2: {
                break;
            }
            case 3: {
                SearchView searchView = (SearchView) obj;
                Object change = searchView.searchListener;
                if (change != null) {
                    String string = charSequence.toString();
                    TaggedWrapper taggedWrapper = (TaggedWrapper) change;
                    AutocompletedAddressListFragment fragment = (AutocompletedAddressListFragment) taggedWrapper.target;
                    // Cancels the timer left by the previous afterTextChanged so its pending
                    // search never runs; the next afterTextChanged replaces it.
                    Timer timer = fragment.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    break;
                } else {
                    break;
                }
            }
            case 4: {
                ((TextInputLayout) obj).setActivated(true ^ StringsKt.isBlank(charSequence));
                return;
            }
            case 5:
            // Password and callback modes react only after the change, in afterTextChanged.
            default: {
                return;
            }
        }
    }
}
