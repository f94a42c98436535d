/*
 * Switches the app language from one of the language options. Mode 0 selects Spanish, 1 Catalan, 2
 * English, and any other value Basque, each passed to the presenter's changeLanguage. The
 * presenter is looked up on every click rather than cached, so the listener uses whatever
 * presenter the fragment holds at that moment.
 */
package app.profile;

import android.view.View;

import es.bridavia.tienda.model.language.LanguageLocale;
import es.bridavia.tienda.modules.profile.LanguagePresenter;
import es.bridavia.tienda.modules.profile.fragment.LanguageFragment;

public final class LanguageClickListener implements View.OnClickListener {

    public final int mode;

    public final LanguageFragment fragment;

    public LanguageClickListener(LanguageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((LanguagePresenter) this.fragment.getPresenter()).changeLanguage(LanguageLocale.SPANISH);
                return;
            case 1:
                ((LanguagePresenter) this.fragment.getPresenter()).changeLanguage(LanguageLocale.CATALAN);
                return;
            case 2:
                ((LanguagePresenter) this.fragment.getPresenter()).changeLanguage(LanguageLocale.ENGLISH);
                return;
            default:
                ((LanguagePresenter) this.fragment.getPresenter()).changeLanguage(LanguageLocale.BASQUE);
                return;
        }
    }
}
