/*
 * Password field with live strength feedback, built as a FrameLayout around an inflated layout
 * that holds a text input layout, an edit text and a strength bar. Construction inflates the
 * layout, then readAttributes loads the hint and message strings, then setupInput applies the hint
 * and installs a text watcher. Each edit goes from afterTextChanged through
 * dispatchPasswordChanged to updateStrength. There the PasswordValidator grades the text, the bar
 * shows the grade, and applyStrength puts the matching message and style on the input layout. The
 * validator, the strings and the view cache are shared by all these steps.
 */
package es.bridavia.designsystem.widgets.inputs;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import es.bridavia.designsystem.widgets.password.PasswordStrength;
import es.bridavia.designsystem.widgets.password.PasswordStrengthBar;
import es.bridavia.designsystem.widgets.password.PasswordValidator;

import ui.design.system.LayoutIds;
import ui.design.system.StyleIds;
import ui.design.system.StyleableAttributes;
import ui.design.system.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class PasswordEditText extends FrameLayout {

    // Default-arguments constructor: mask bit 2 drops attrs, mask bit 4 drops defStyleAttr.
    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Static forwarder that the text watcher uses to reach updateStrength for this instance.
     */
    public static final void dispatchPasswordChanged(PasswordEditText $this$design_system_dispatchPasswordChanged, String password) {
        $this$design_system_dispatchPasswordChanged.updateStrength(password);
    }

    private final void setupInput() {
        TextInputLayout tilPassword = (TextInputLayout) findCachedView(ViewIds.tilPassword);
        Intrinsics.checkNotNullExpressionValue(tilPassword, "tilPassword");
        // passwordHint was filled by readAttributes, which the constructor runs first; it stays
        // null when the attribute is absent.
        tilPassword.setHint(this.passwordHint);
        ((EditText) findCachedView(ViewIds.etPassword)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                Intrinsics.checkNotNullParameter(s, "s");
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Intrinsics.checkNotNullParameter(s, "s");
            }


            @Override
            public void afterTextChanged(Editable s) {

                Intrinsics.checkNotNullParameter(s, "s");
                // Only the final text is used; the two earlier callbacks do nothing beyond their
                // argument checks.
                PasswordEditText.dispatchPasswordChanged(PasswordEditText.this, s.toString());
            }
        });
    }

    private final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // No fallback style resource is given (defStyleRes 0), so values come only from the XML
        // attributes and the defStyleAttr style in the theme.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                StyleableAttributes.DesignSystemPasswordEditText, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.theme.obtainStyl\u2026tyleAttr, 0\n            )");
        // getString yields null for an attribute that is not set, so any of these strings may be
        // null.
        this.passwordHint = typedArray.getString(StyleableAttributes.DesignSystemPasswordEditText_designSystem_passwordHint);
        this.strengthInvalidCharactersHint = typedArray.getString(StyleableAttributes.DesignSystemPasswordEditText_designSystem_strengthInvalidCharactersHint);
        this.strengthInvalidHint = typedArray.getString(StyleableAttributes.DesignSystemPasswordEditText_designSystem_strengthInvalidHint);
        this.strengthLowHint = typedArray.getString(StyleableAttributes.DesignSystemPasswordEditText_designSystem_strengthLowHint);
        this.strengthHighHint = typedArray.getString(StyleableAttributes.DesignSystemPasswordEditText_designSystem_strengthHighHint);
        this.passwordEmptyError = typedArray.getString(StyleableAttributes.DesignSystemPasswordEditText_designSystem_passwordEmptyError);
        // The TypedArray is recycled here and must not be read after this point.
        typedArray.recycle();
    }

    /**
     * Updates both the strength bar and the message, unlike refreshStrength, which only redoes the
     * message.
     */
    private final void updateStrength(String password) {
        PasswordStrength passwordStrength = this.strengthChecker.checkStrength(password);
        ((PasswordStrengthBar) findCachedView(ViewIds.passwordStrengthBar)).setStrength(passwordStrength);
        applyStrength(passwordStrength);
    }

    private final void showHighError() {
        TextInputLayout tilPassword = (TextInputLayout) findCachedView(ViewIds.tilPassword);
        tilPassword.setErrorTextAppearance(StyleIds.DesignSystemTheme_TextInputLayout_Password_High);
        TextInputLayout tilPassword2 = (TextInputLayout) findCachedView(ViewIds.tilPassword);
        Intrinsics.checkNotNullExpressionValue(tilPassword2, "tilPassword");
        tilPassword2.setError(this.strengthHighHint);
    }

    private final void showInvalidCharactersError() {
        TextInputLayout tilPassword = (TextInputLayout) findCachedView(ViewIds.tilPassword);
        tilPassword.setErrorTextAppearance(StyleIds.DesignSystemTheme_TextInputLayout_Password_InvalidCharacters);
        TextInputLayout tilPassword2 = (TextInputLayout) findCachedView(ViewIds.tilPassword);
        Intrinsics.checkNotNullExpressionValue(tilPassword2, "tilPassword");
        tilPassword2.setError(this.strengthInvalidCharactersHint);
    }

    private final void showInvalidError() {
        TextInputLayout tilPassword = (TextInputLayout) findCachedView(ViewIds.tilPassword);
        tilPassword.setErrorTextAppearance(StyleIds.DesignSystemTheme_TextInputLayout_Password_Invalid);
        tilPassword.setError(this.strengthInvalidHint);
    }

    private final void showLowError() {
        TextInputLayout tilPassword = (TextInputLayout) findCachedView(ViewIds.tilPassword);
        tilPassword.setErrorTextAppearance(StyleIds.DesignSystemTheme_TextInputLayout_Password_Low);
        TextInputLayout tilPassword2 = (TextInputLayout) findCachedView(ViewIds.tilPassword);
        Intrinsics.checkNotNullExpressionValue(tilPassword2, "tilPassword");
        tilPassword2.setError(this.strengthLowHint);
    }

    /**
     * Each of the four non-empty grades sets its error style and then its text from
     * readAttributes. EMPTY clears the error, and any other value leaves the current error as it
     * is. HIGH also goes through the error slot, styled by its own text appearance.
     */
    private final void applyStrength(PasswordStrength strength) {
        switch (strength) {
            case INVALID_CHARACTERS:
                showInvalidCharactersError();
                break;
            case INVALID:
                showInvalidError();
                break;
            case LOW:
                showLowError();
                break;
            case HIGH:
                showHighError();
                break;
            case EMPTY:
                TextInputLayout tilPassword = (TextInputLayout) findCachedView(ViewIds.tilPassword);
                Intrinsics.checkNotNullExpressionValue(tilPassword, "tilPassword");
                tilPassword.setError(null);
                break;
            default:
                break;
        }
    }

    public final boolean isPasswordValid() {
        // No text is passed, so the answer comes from the validator's own state.
        return this.strengthChecker.isValid();
    }

    public final String getText() {
        EditText etPassword = (EditText) findCachedView(ViewIds.etPassword);
        Intrinsics.checkNotNullExpressionValue(etPassword, "etPassword");
        return String.valueOf(etPassword.getText());
    }

    public final void showEmptyError() {
        TextInputLayout tilPassword = (TextInputLayout) findCachedView(ViewIds.tilPassword);
        Intrinsics.checkNotNullExpressionValue(tilPassword, "tilPassword");
        // Sets only the message; the error text appearance stays as the last grade left it.
        tilPassword.setError(this.passwordEmptyError);
    }

    public final void refreshStrength() {
        // Regrades the current text and reapplies the message, leaving the strength bar untouched.
        applyStrength(this.strengthChecker.checkStrength(getText()));
    }

    public final void setNotRecommendedWords(List<String> notRecommendedWords) {
        Intrinsics.checkNotNullParameter(notRecommendedWords, "notRecommendedWords");
        this.strengthChecker.setNotRecommendedWords(notRecommendedWords);
        EditText etPassword = (EditText) findCachedView(ViewIds.etPassword);
        Intrinsics.checkNotNullExpressionValue(etPassword, "etPassword");
        // The text is regraded at once, so the bar and the message reflect the new word list
        // without waiting for an edit.
        updateStrength(String.valueOf(etPassword.getText()));
    }

    public final void setOnEditorActionListener(Function0<Unit> block) {
        // The callback is attached to the inner edit text and runs only for the send IME action; a
        // later call replaces the earlier listener.
        Intrinsics.checkNotNullParameter(block, "block");
        ((EditText) findCachedView(ViewIds.etPassword)).setOnEditorActionListener(new EditorActionListener(block));
    }

    public final void setOnFocusChangeListener(Function0<Unit> block) {
        // This takes a callback rather than a View listener, so it overloads the FrameLayout's own
        // setter. The listener goes on the inner edit text and fires only when that view gains
        // focus.
        Intrinsics.checkNotNullParameter(block, "block");
        ((EditText) findCachedView(ViewIds.etPassword)).setOnFocusChangeListener(new FocusChangeListener(block));
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated first so the views exist before setupInput looks them up.
        inflater.inflate(LayoutIds.design_system_password_edit_text, this);
        // Attributes are read before setupInput because setupInput applies passwordHint.
        readAttributes(context, attrs, defStyleAttr);
        setupInput();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {

        // Mask 4 turns defStyleAttr into 0.
        this(context, attrs, 0, 4, null);
    }

    private HashMap viewCache;
    /**
     * Field initialisers run after super() and before the constructor body, so the validator
     * exists before setupInput and before any text event.
     */
    private final PasswordValidator strengthChecker = new PasswordValidator();
    private String passwordHint;
    private String strengthInvalidCharactersHint;
    private String strengthInvalidHint;
    private String strengthLowHint;
    private String strengthHighHint;
    private String passwordEmptyError;

    /**
     * Same cache rule as elsewhere: a stored null counts as a miss, so the tree is searched again.
     */
    public View findCachedView(int index) {
        if (this.viewCache == null){
            this.viewCache = new HashMap();
        }
        View view = (View) viewCache.get(index);
        if (view == null){
             view = findViewById(index);
             viewCache.put(index, view);
        }
        return view;
    }
}
