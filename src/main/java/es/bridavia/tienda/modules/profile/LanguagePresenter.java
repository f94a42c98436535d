/*
 * Drives the language picker. onLoad reads the saved locale, turns it into a case number through
 * LanguageLocaleSwitchMap and leaves exactly one of four highlight views shown. changeLanguage
 * stores a new choice under the "lang" preference and relaunches an activity stack. Each path
 * touches the UI only while a view is attached, and that view must be a LanguageFragment, since it
 * is cast to one.
 */
package es.bridavia.tienda.modules.profile;

import android.content.Context;
import android.content.Intent;

import es.bridavia.tienda.databinding.FragmentLanguageBinding;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.model.language.LanguageLocale;
import es.bridavia.tienda.modules.profile.activity.LanguageActivity;
import es.bridavia.tienda.modules.profile.fragment.LanguageFragment;
import es.bridavia.tienda.repository.profile.LanguageLocaleReader;

import events.ActionEvent;


import analytics.events2.ScreenViewEvent;

public final class LanguagePresenter extends BasePresenter {
    public final LanguageLocaleReader localeReader;

    public LanguagePresenter(LanguageLocaleReader localeReader, PresenterDependencies dependencies) {
        super(dependencies);
        this.localeReader = localeReader;
    }

    @Override
    public final void onLoad() {
        this.dependencies.analytics.track(new ScreenViewEvent(5));
        LanguageLocale locale = this.localeReader.getSavedLocale();
        int index;
        // No saved locale gives -1, which, like the map's default 0, reaches the final branch.
        if (locale == null) {
            index = -1;
        } else {
            index = LanguageLocaleSwitchMap.$SwitchMap$es$mercadona$tienda$model$language$LanguageLocale[locale.ordinal()];
        }
        LanguageView v = (LanguageView) this.view;
        if (v != null) {
            // Only the highlight of the selected language stays visible
            FragmentLanguageBinding iconMenuBinding = (FragmentLanguageBinding) ((LanguageFragment) v).getBinding();
            // Traced through the map: ordinal 0 gives 1 and shows englishHighlighted, ordinal 1
            // gives 2 and basqueHighlighted, ordinal 3 gives 3 and spanishHighlighted, and ordinal
            // 2, left at 0, shows catalanHighlighted.
            if (index == 1) {
                iconMenuBinding.englishHighlighted.setVisibility(0);
                iconMenuBinding.basqueHighlighted.setVisibility(4);
                iconMenuBinding.catalanHighlighted.setVisibility(4);
                iconMenuBinding.spanishHighlighted.setVisibility(4);
            } else if (index == 2) {
                iconMenuBinding.englishHighlighted.setVisibility(4);
                iconMenuBinding.basqueHighlighted.setVisibility(0);
                iconMenuBinding.catalanHighlighted.setVisibility(4);
                iconMenuBinding.spanishHighlighted.setVisibility(4);
            } else if (index == 3) {
                iconMenuBinding.englishHighlighted.setVisibility(4);
                iconMenuBinding.basqueHighlighted.setVisibility(4);
                iconMenuBinding.catalanHighlighted.setVisibility(4);
                iconMenuBinding.spanishHighlighted.setVisibility(0);
            } else {
                iconMenuBinding.englishHighlighted.setVisibility(4);
                iconMenuBinding.basqueHighlighted.setVisibility(4);
                iconMenuBinding.catalanHighlighted.setVisibility(0);
                iconMenuBinding.spanishHighlighted.setVisibility(4);
            }
        }

    }

    public final void changeLanguage(LanguageLocale locale) {
        LanguageLocaleReader localeReader = this.localeReader;
        // Choosing the saved locale again does nothing: no analytics event, no write and no
        // restart.
        if (localeReader.getSavedLocale() != locale) {
            this.dependencies.analytics.track(new ActionEvent(locale, 8));
            app.session.UserSessionStore preferencesProvider = localeReader.getPreferences();
            String code = locale.getCode();
            // The code is stored before any restart is attempted, so it is kept even when no view
            // or activity is attached and the restart is skipped.
            preferencesProvider.getPreferences().edit().putString("lang", code).apply();
            LanguageView v = (LanguageView) this.view;
            if (v != null) {
                Context activity = ((LanguageFragment) v).getActivity();
                if (activity != null) {
                    Intent fromIntent = com.android.volley.toolbox.f_2.p(activity, 3, false, 12);
                    // Start a new task, clearing the current one
                    fromIntent.setFlags(268468224);
                    // startActivities puts the last intent on top, so LanguageActivity opens above
                    // the activity from the first intent, which carries the task flags.
                    activity.startActivities(new Intent[]{fromIntent, new Intent(activity, LanguageActivity.class)});
                }
            }
        }

    }
}
