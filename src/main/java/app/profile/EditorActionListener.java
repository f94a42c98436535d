/*
 * Handles the keyboard action key in two profile forms, chosen by mode. Mode 0 submits the phone
 * number typed into AddPhoneFragment's PrefixEditText; any other value submits the name and
 * surname from NameEditionFragment's binding. The fragment and target are stored untyped, so the
 * caller must pair them with the matching mode. Both are cast before the action id is checked, so
 * a mismatch throws ClassCastException on any key action.
 */
package app.profile;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.binding.NameEditionBinding;

import es.bridavia.designsystem.widgets.inputs.PrefixEditText;
import es.bridavia.tienda.modules.profile.AddPhonePresenter;
import es.bridavia.tienda.modules.profile.NameEditionPresenter;
import es.bridavia.tienda.modules.profile.fragment.AddPhoneFragment;
import es.bridavia.tienda.modules.profile.fragment.NameEditionFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final int mode;

    public final Fragment fragment;

    public final Object target;

    public EditorActionListener(Fragment fragment, Object target, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                AddPhoneFragment addPhoneFragment = (AddPhoneFragment) this.fragment;
                PrefixEditText prefixEditText = (PrefixEditText) this.target;
                // 4 is EditorInfo.IME_ACTION_SEND. Any other action returns false so the editor
                // keeps its default handling, while returning true below marks the event as
                // consumed.
                if (actionId != 4) {
                    return false;
                }
                AddPhonePresenter addPhonePresenter = (AddPhonePresenter) addPhoneFragment.getMvpPresenter();
                addPhonePresenter.submitPhone(String.valueOf(prefixEditText.getText()));
                return true;
            default:
                NameEditionFragment nameEditionFragment = (NameEditionFragment) this.fragment;
                NameEditionBinding nameEditionBinding = (NameEditionBinding) this.target;
                if (actionId != 4) {
                    return false;
                }
                NameEditionPresenter nameEditionPresenter = (NameEditionPresenter) nameEditionFragment.getPresenter();
                nameEditionPresenter.submitName(String.valueOf(nameEditionBinding.nameInput.getText()), String.valueOf(nameEditionBinding.surnameInput.getText()));
                return true;
        }
    }
}
