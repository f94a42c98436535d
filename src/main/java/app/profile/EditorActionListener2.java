/*
 * One listener type serves several input screens. Kind selects the branch, and owner, cast
 * differently in each branch, is the screen or widget that registered the listener. Kinds 0 to 2
 * send a field's text to the owning screen's presenter on the Send action, and kinds 3 and 4 move
 * focus from an InputText or TextArea to the next field on the Next action. Any other kind
 * forwards the Search action's text to an address-list screen. Returning true consumes the action,
 * and false leaves it to the default handling.
 */
package app.profile;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.binding.EmailEditionBinding;
import es.bridavia.tienda.databinding.FragmentNotifyMeBinding;
import es.bridavia.tienda.databinding.FragmentOnboardingBinding;

import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.widgets.InputText;
import es.bridavia.tienda.common.view.widgets.TextArea;
import es.bridavia.tienda.common.view.widgets.input.SearchView;
import es.bridavia.tienda.modules.addresses.AutocompletedAddressListPresenter;
import es.bridavia.tienda.modules.address.fragment.AutocompletedAddressListFragment;
import es.bridavia.tienda.modules.onboarding.NotifyMePresenter;
import es.bridavia.tienda.modules.onboarding.OnboardingPresenter;
import es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment;
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment;
import es.bridavia.tienda.modules.profile.EmailEditionPresenter;
import es.bridavia.tienda.modules.profile.fragment.EmailEditionFragment;

import java.util.ArrayList;

import es.bridavia.tienda.common.view.widgets.input.SearchListener;
import ui.TaggedWrapper;
import kotlin.collections.CollectionsKt;

public final class EditorActionListener2 implements TextView.OnEditorActionListener {
    /**
     * Fixed at construction; 0 to 4 have their own branches, and any other value falls to the
     * search branch.
     */
    public final int kind;
    /**
     * Must match kind: for example, kind 3 with an owner that is not an InputText throws
     * ClassCastException.
     */
    public final Object owner;

    public EditorActionListener2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0: {
                EmailEditionFragment emailEditionFragment = (EmailEditionFragment) this.owner;
                // 4 is EditorInfo.IME_ACTION_SEND; any other action is left unconsumed.
                if (i != 4) {
                    return false;
                }
                ((EmailEditionPresenter) emailEditionFragment.getPresenter()).validateEmail(String.valueOf(((EmailEditionBinding) emailEditionFragment.binding).emailInput.getText()));
                return true;
            }
            case 1: {
                NotifyMeFragment notifyMeFragment = (NotifyMeFragment) this.owner;
                if (i != 4) {
                    return false;
                }
                ((NotifyMePresenter) notifyMeFragment.getPresenter()).subscribeToNewsletter(String.valueOf(((FragmentNotifyMeBinding) notifyMeFragment.binding).etEmail.getText()));
                return true;
            }
            case 2: {
                OnboardingFragment onboardingFragment = (OnboardingFragment) this.owner;
                if (i != 4) {
                    return false;
                }
                ((OnboardingPresenter) onboardingFragment.getPresenter()).checkIfPostalCodeIsValid(String.valueOf(((FragmentOnboardingBinding) onboardingFragment.binding).etPostalCode.getText()));
                return true;
            }
            case 3: {
                InputText inputText = (InputText) this.owner;
                // 5 is EditorInfo.IME_ACTION_NEXT; other actions skip the focus move and return
                // false.
                if (i == 5) {
                    View bindingEditTextView = inputText.binding.editText;
                    // Candidates are tried in the order forward, down, right; -1 (View.NO_ID)
                    // marks an unset direction and is filtered out below.
                    Iterable focusIds = (Iterable) CollectionsKt.listOf(new Integer[]{bindingEditTextView.getNextFocusForwardId(), bindingEditTextView.getNextFocusDownId(), bindingEditTextView.getNextFocusRightId()});
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : focusIds) {
                        if (((Number) obj).intValue() != -1) {
                            arrayList.add(obj);
                        }
                    }
                    // First declared next-focus target that exists in the layout
                    View nextView = null;
                    for (Object id : arrayList) {
                        // The search starts at the root view, so a target outside this widget's
                        // subtree is found; an id missing from the layout is skipped.
                        View findViewById = inputText.getRootView().findViewById(((Number) id).intValue());
                        if (findViewById != null) {
                            nextView = findViewById;
                            break;
                        }
                    }
                    boolean z;
                    // Geometric search, first downward and then rightward, runs only when no
                    // declared target exists. Example: with no next ids set and a field below,
                    // focusSearch(FOCUS_DOWN) picks that field.
                    if (nextView == null && (nextView = bindingEditTextView.focusSearch(View.FOCUS_DOWN)) == null && (nextView = bindingEditTextView.focusSearch(View.FOCUS_RIGHT)) == null) {
                        z = false;
                    } else if (nextView instanceof InputText) {
                        InputText inputText2 = (InputText) nextView;
                        inputText2.activate();
                        ViewExtensions.showKeyboard(inputText2.binding.editText);
                        z = true;
                    } else if (nextView instanceof TextArea) {
                        TextArea textArea2 = (TextArea) nextView;
                        textArea2.activate();
                        ViewExtensions.showKeyboard((EditText) textArea2.binding.editText);
                        z = true;
                    } else if (!(nextView instanceof EditText)) {
                        // For other views the outcome follows requestFocus, so a target that
                        // cannot take focus leaves the action unconsumed.
                        z = nextView.requestFocus();
                    } else {
                        ViewExtensions.showKeyboard(nextView);
                        z = true;
                    }
                    if (z) {
                        return true;
                    }
                }
                // Reached when the action was not Next or when no target took focus.
                return false;
            }
            case 4: {
                TextArea textArea = (TextArea) this.owner;
                if (i == 5) {
                    // Same focus-moving logic as kind 3, applied to the TextArea's inner EditText.
                    View bindingEditTextView2 = (EditText) textArea.binding.editText;
                    Iterable focusIds2 = (Iterable) CollectionsKt.listOf(new Integer[]{bindingEditTextView2.getNextFocusForwardId(), bindingEditTextView2.getNextFocusDownId(), bindingEditTextView2.getNextFocusRightId()});
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : focusIds2) {
                        if (((Number) obj2).intValue() != -1) {
                            arrayList2.add(obj2);
                        }
                    }
                    // First declared next-focus target that exists in the layout
                    View nextView2 = null;
                    for (Object id2 : arrayList2) {
                        View findViewById2 = textArea.getRootView().findViewById(((Number) id2).intValue());
                        if (findViewById2 != null) {
                            nextView2 = findViewById2;
                            break;
                        }
                    }
                    // Starts true, so only the no-target branch and the requestFocus branch can
                    // clear it; the result is the same as in kind 3.
                    boolean z2 = true;
                    if (nextView2 == null && (nextView2 = bindingEditTextView2.focusSearch(View.FOCUS_DOWN)) == null && (nextView2 = bindingEditTextView2.focusSearch(View.FOCUS_RIGHT)) == null) {
                        z2 = false;
                    } else if (nextView2 instanceof InputText) {
                        InputText inputText3 = (InputText) nextView2;
                        inputText3.activate();
                        ViewExtensions.showKeyboard(inputText3.binding.editText);
                    } else if (nextView2 instanceof TextArea) {
                        TextArea textArea3 = (TextArea) nextView2;
                        textArea3.activate();
                        ViewExtensions.showKeyboard((EditText) textArea3.binding.editText);
                    } else if (!(nextView2 instanceof EditText)) {
                        z2 = nextView2.requestFocus();
                    } else {
                        ViewExtensions.showKeyboard(nextView2);
                    }
                    if (z2) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                SearchView searchView = (SearchView) this.owner;
                // 3 is EditorInfo.IME_ACTION_SEARCH.
                if (i != 3) {
                    return false;
                } else {
                    SearchListener searchListener = searchView.searchListener;
                    // With no listener set, the Search action is still consumed, but no query is
                    // sent.
                    if (searchListener != null) {
                        String text = textView.getText().toString();
                        // The listener must be a TaggedWrapper whose target is an
                        // AutocompletedAddressListFragment, or these casts throw.
                        TaggedWrapper taggedWrapper = (TaggedWrapper) searchListener;
                        ((AutocompletedAddressListPresenter) ((AutocompletedAddressListFragment) taggedWrapper.target).getPresenter()).onQueryChanged(text);
                    }
                }
                return true;
            }
        }
    }
}
