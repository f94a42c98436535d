/*
 * Base layout for a four-button quantity stepper with add, increase, decrease and remove buttons;
 * subclasses pass in the layout resource to inflate. It tracks a QuantityState that starts at
 * ZERO. animateToState either plays the matching transition from a lazily built
 * QuantityButtonsHolder or, without animation, sets each button directly, and then records the new
 * state. Buttons are looked up by id on first access, so the layout must be inflated before any
 * button is touched. The constructor inflates the layout, applies the styled attributes and then
 * wires the click listeners, in that order.
 */
package app.quantity.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.animation.CrossFadeSequence;
import app.animation.ThreeViewEnabledSequence;
import app.animation.ThreeViewSequence;
import app.animation.TwoViewFadeIn;
import app.animation.TwoViewFadeOut;
import app.animation.ViewAnimatorGroup;
import app.chat.serializers.LazyValueFactory;
import app.di.StyleableAttrs;

import com.bumptech.glide.e_2;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.widgets.QuantityState;

import io.sentry.util.k_2;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class QuantityStepperView extends ConstraintLayout {
    /**
     * Passed as defStyleRes, so no fallback style supplies values that the AttributeSet lacks.
     */
    public static final int DEFAULT_STYLE = 0;
    /** The compiler's stability marker, which LazyValueFactory kind 21 reads. */
    public static final int $stable = 0;
    /**
     * The three click callbacks start as non-null LazyValueFactory(21) objects from the
     * initializer block and are replaced through the setters.
     */
    public Function0<Unit> onIncreaseQuantityClicked;
    public Function0<Unit> onDecreaseQuantityClicked;
    public Function0<Unit> onRemoveQuantityClicked;
    /**
     * animateToState reads this value to pick a transition. Changing it alone, as setState does,
     * moves no buttons.
     */
    public QuantityState state;
    /**
     * Each button lazy runs findViewById once and caches the result, including null if it is first
     * read before the layout is inflated.
     */
    public final Lazy btnAdd$delegate;
    public final Lazy btnIncrease$delegate;
    public final Lazy btnDecrease$delegate;
    public final Lazy btnRemove$delegate;
    /**
     * Built on first use from the four buttons. It holds the transitions and the shared reset
     * listener.
     */
    public final Lazy animator$delegate;

    public QuantityStepperView(Context context, AttributeSet attrs, int layout) {
        // The instance initializer runs right after this super call, so every lazy field exists
        // before inflate and before any getter below.
        super(context, attrs, 0);
        // Inflates with this view as parent, so the four button ids become findable by the lazies.
        LayoutInflater.from(context).inflate(layout, this);

        // Must follow inflate, because it reads btnAdd, and an earlier lookup would cache null.
        this.applyStyleAttributes(context, attrs);

        // QuantityStepperClickListener kinds 0 to 3 are bound to add, increase, decrease and
        // remove, in that order.
        getBtnAdd().setOnClickListener(new QuantityStepperClickListener(this, 0));
        getBtnIncrease().setOnClickListener(new QuantityStepperClickListener(this, 1));
        getBtnDecrease().setOnClickListener(new QuantityStepperClickListener(this, 2));
        getBtnRemove().setOnClickListener(new QuantityStepperClickListener(this, 3));
    }


    private AppCompatButton getBtnAdd() {
        return (AppCompatButton) btnAdd$delegate.getValue();
    }

    private AppCompatImageButton getBtnIncrease() {
        return (AppCompatImageButton) btnIncrease$delegate.getValue();
    }

    private AppCompatImageButton getBtnDecrease() {
        return (AppCompatImageButton) btnDecrease$delegate.getValue();
    }

    private AppCompatImageButton getBtnRemove() {
        return (AppCompatImageButton) btnRemove$delegate.getValue();
    }

    /**
     * The first call builds the holder, which in turn resolves all four button lazies.
     */
    private QuantityButtonsHolder getAnimator() {
        return (QuantityButtonsHolder) animator$delegate.getValue();
    }

    public final void applyStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(
                attrs, StyleableAttrs.QuantityStepperView, 0, DEFAULT_STYLE
        );

        // Attribute index 1 is the add button's text appearance. It falls back to Font_HeadlineM18
        // when the attribute is unset.
        int textAppearance = styledAttrs.getResourceId(
                1,
                R.style.Font_HeadlineM18
        );
        getBtnAdd().setTextAppearance(textAppearance);

        AppCompatButton btnAdd = getBtnAdd();
        Context context_0 = btnAdd.getContext();
        Resources resources_0 = context_0.getResources();
        // Set after setTextAppearance, because an appearance that carries its own textColor would
        // otherwise replace it. The add text therefore always ends up chocolat_100.
        this.getBtnAdd().setTextColor(resources_0.getColor(R.color.chocolat_100, null));
        // Attribute index 0 is the add button's label. An unset attribute gives null, which
        // becomes empty text.
        String btnText = styledAttrs.getString(0);
        if (btnText == null) {
            btnText = "";
        }
        setBtnAddText(btnText);

        // Recycled last, because the TypedArray must not be read after recycling.
        styledAttrs.recycle();
    }

    public final void setContentDescriptions(
            CharSequence addDescription,
            CharSequence increaseDescription,
            CharSequence decreaseDescription,
            CharSequence removeDescription
    ) {
        getBtnAdd().setContentDescription(addDescription);
        getBtnIncrease().setContentDescription(increaseDescription);
        getBtnDecrease().setContentDescription(decreaseDescription);
        getBtnRemove().setContentDescription(removeDescription);
    }

    public final String getBtnAddText() {
        CharSequence charSequence_0 = getBtnAdd().getText();
        return charSequence_0.toString();
    }

    public final void setBtnAddText(String btnText) {
        getBtnAdd().setText(btnText);
    }

    /**
     * Order matters here. The transition choice and the focus checks both compare against the old
     * state, which is overwritten only at the very end. For example, with state ONE, newState
     * MULTIPLE and animate true, oneToMultipleAnimation plays, no focus rule matches, and then
     * MULTIPLE is stored.
     */
    public final void animateToState(QuantityState newState, boolean animate) {
        if (animate) {
            QuantityButtonsHolder animator = getAnimator();
            QuantityState currentState = state;
            // Stays null when the two states are equal, for example ONE to ONE. In that case
            // nothing plays, but state is still stored.
            ItemListProvider animation;
            // pick the transition that leads from the current state to the new one
            if (currentState == QuantityState.ZERO && newState == QuantityState.ONE) {
                animation = (ViewAnimatorGroup) animator.zeroToOneAnimation.getValue();
            } else if (currentState == QuantityState.ZERO && newState == QuantityState.MULTIPLE) {
                animation = (CrossFadeSequence) animator.zeroToMultipleAnimation.getValue();
            } else if (currentState == QuantityState.ONE && newState == QuantityState.ZERO) {
                animation = (ThreeViewEnabledSequence) animator.oneToZeroAnimation.getValue();
            } else if (currentState == QuantityState.ONE && newState == QuantityState.MULTIPLE) {
                animation = (TwoViewFadeIn) animator.oneToMultipleAnimation.getValue();
            } else if (currentState == QuantityState.MULTIPLE && newState == QuantityState.ONE) {
                animation = (TwoViewFadeOut) animator.multipleToOneAnimation.getValue();
            } else if (currentState == QuantityState.MULTIPLE && newState == QuantityState.ZERO) {
                animation = (ThreeViewSequence) animator.multipleToZeroAnimation.getValue();
            } else {
                animation = null;
            }

            if (animation != null) {
                AnimatorSet set = new AnimatorSet();
                // The transition's own listeners from getItems are added before the shared reset
                // listener.
                for (Animator.AnimatorListener listener : (List<Animator.AnimatorListener>) animation.getItems()) {
                    set.addListener(listener);
                }
                set.addListener((ResetViewsListener) animator.resetListener.getValue());
                // The animators from getSelectedItems all start at once. A new AnimatorSet is made
                // on every call, so a call made during a running transition starts a second set
                // alongside it.
                set.playTogether((Collection) animation.getSelectedItems());
                set.start();
            }

            // Still the previous state, since state is assigned only after both branches.
            QuantityState oldState = state;
            // Leaving ZERO: if add holds accessibility focus, focus moves to increase.
            if (oldState == QuantityState.ZERO && newState != QuantityState.ZERO) {
                if (getBtnAdd().isAccessibilityFocused()) {
                    ViewExtensions.focusForAccessibility(getBtnIncrease(),  3,  false);
                }
            } else if (oldState != QuantityState.ZERO && newState == QuantityState.ZERO) {
                // Entering ZERO: focus on decrease or remove moves to add.
                if (getBtnDecrease().isAccessibilityFocused() || getBtnRemove().isAccessibilityFocused()) {
                    ViewExtensions.focusForAccessibility(getBtnAdd(),  3,  false);
                }
            } else if (oldState == QuantityState.MULTIPLE && newState == QuantityState.ONE) {
                // MULTIPLE to ONE: focus on decrease moves to remove.
                if (getBtnDecrease().isAccessibilityFocused()) {
                    ViewExtensions.focusForAccessibility(getBtnRemove(),  3,  false);
                }
            }
        } else {
            if (animate) {
                k_2.b();
                return;
            }

            // Without animation, each ordinal sets the buttons directly. Ordinal 0 passes add to
            // e_2.n0 and the other three to e_2.D. Ordinal 1 passes increase and remove to n0.
            // Ordinal 2 passes increase and decrease to n0.
            switch (newState.ordinal()) {
                case  0:
                    e_2.n0(getBtnAdd());
                    e_2.D(getBtnIncrease());
                    e_2.D(getBtnDecrease());
                    e_2.D(getBtnRemove());
                    break;
                case  1:
                    e_2.D(getBtnAdd());
                    e_2.n0(getBtnIncrease());
                    e_2.D(getBtnDecrease());
                    e_2.n0(getBtnRemove());
                    break;
                case  2:
                    e_2.D(getBtnAdd());
                    e_2.n0(getBtnIncrease());
                    e_2.n0(getBtnDecrease());
                    e_2.D(getBtnRemove());
                    break;
                // Any other ordinal returns early and leaves state unchanged.
                default:
                    k_2.b();
                    return;
            }
        }

        // Both paths reach this line, so the next call's transition lookup starts from the state
        // just set.
        state = newState;
    }

    {
        // This initializer block runs after ConstraintLayout's constructor and before the
        // constructor body, so the callbacks, state and lazies are ready when inflate and the
        // button getters run.
        onIncreaseQuantityClicked = new LazyValueFactory(21);
        onDecreaseQuantityClicked = new LazyValueFactory(21);
        onRemoveQuantityClicked = new LazyValueFactory(21);
        state = QuantityState.ZERO;
        // Each lambda captures this and defers findViewById until the matching getter is first
        // called.
        btnAdd$delegate = LazyKt.lazy(() -> btnAdd_delegate$lambda$16(this));
        btnIncrease$delegate = LazyKt.lazy(() -> btnIncrease_delegate$lambda$17(this));
        btnDecrease$delegate = LazyKt.lazy(() -> btnDecrease_delegate$lambda$18(this));
        btnRemove$delegate = LazyKt.lazy(() -> btnRemove_delegate$lambda$19(this));
        animator$delegate = LazyKt.lazy(() -> animator_delegate$lambda$20(this));
    }

    private static AppCompatButton btnAdd_delegate$lambda$16(QuantityStepperView quantityStepperView) {
        AppCompatButton btnAdd;
        btnAdd = quantityStepperView.findViewById(R.id.btnAdd);
        return btnAdd;
    }

    private static AppCompatImageButton btnIncrease_delegate$lambda$17(QuantityStepperView quantityStepperView) {
        AppCompatImageButton btnIncrease;
        btnIncrease = quantityStepperView.findViewById(R.id.btnIncrease);
        return btnIncrease;
    }

    private static AppCompatImageButton btnDecrease_delegate$lambda$18(QuantityStepperView quantityStepperView) {
        AppCompatImageButton btnDecrease;
        btnDecrease = quantityStepperView.findViewById(R.id.btnDecrease);
        return btnDecrease;
    }

    private static AppCompatImageButton btnRemove_delegate$lambda$19(QuantityStepperView quantityStepperView) {
        AppCompatImageButton btnRemove;
        btnRemove = quantityStepperView.findViewById(R.id.btnRemove);
        return btnRemove;
    }

    /**
     * Reads all four button lazies, so calling it before inflate caches null in both the lazies
     * and the new holder.
     */
    public static QuantityButtonsHolder createButtonsHolder(QuantityStepperView quantityStepperView) {
        AppCompatButton btnAdd = quantityStepperView.getBtnAdd();
        AppCompatImageButton btnIncrease = quantityStepperView.getBtnIncrease();
        AppCompatImageButton btnDecrease = quantityStepperView.getBtnDecrease();
        AppCompatImageButton btnRemove = quantityStepperView.getBtnRemove();
        return new QuantityButtonsHolder(btnAdd, btnIncrease, btnDecrease, btnRemove);
    }

    private static QuantityButtonsHolder animator_delegate$lambda$20(QuantityStepperView quantityStepperView) {
        QuantityButtonsHolder buttonsHolder;
        buttonsHolder = createButtonsHolder(quantityStepperView);
        return buttonsHolder;
    }

    public final Function0<Unit> getOnIncreaseQuantityClicked() {
        return onIncreaseQuantityClicked;
    }

    public final void setOnIncreaseQuantityClicked(Function0<Unit> listener) {
        onIncreaseQuantityClicked = listener;
    }

    public final Function0<Unit> getOnDecreaseQuantityClicked() {
        return onDecreaseQuantityClicked;
    }

    public final void setOnDecreaseQuantityClicked(Function0<Unit> listener) {
        onDecreaseQuantityClicked = listener;
    }

    public final Function0<Unit> getOnRemoveQuantityClicked() {
        return onRemoveQuantityClicked;
    }

    public final void setOnRemoveQuantityClicked(Function0<Unit> listener) {
        onRemoveQuantityClicked = listener;
    }

    public final QuantityState getState() {
        return state;
    }

    /**
     * Stores the state without touching the buttons. Use it only when the view already looks like
     * this state, because the next animateToState picks its transition from this value.
     */
    public final void setState(QuantityState state) {
        this.state = state;
    }
}
