/*
 * Holds the views of a LinearLayout-rooted form: a TextArea, five InputText fields, two TextViews,
 * an inner LinearLayout and a nested LoginBinding. The constructor assigns all of them once from
 * its arguments, and getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import es.bridavia.tienda.common.view.widgets.InputText;
import es.bridavia.tienda.common.view.widgets.TextArea;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextArea askAddressText;

  @NonNull
  public final InputText documentInput;

  @NonNull
  public final TextView enterAddressText;

  @NonNull
  public final TextView enterAddressText2;

  @NonNull
  public final InputText lastNameInput;

  @NonNull
  public final InputText nameInput;

  @NonNull
  public final InputText phoneInput;

  @NonNull
  public final InputText referenceInput;

  /**
   * An inner layout, distinct from rootView; only rootView is returned by getRoot.
   */
  @NonNull
  public final LinearLayout sameAddressLayout;

  /**
   * A nested binding, not a view; the views inside it are reached through this field.
   */
  @NonNull
  public final LoginBinding sameAddressSwitch;

  /**
   * Four InputText parameters run in a row (lastNameInput, nameInput, phoneInput, referenceInput),
   * as do the two TextViews. A swap within either group still compiles but binds the wrong view.
   */
  public FormBinding(@NonNull LinearLayout rootView, @NonNull TextArea askAddressText,
      @NonNull InputText documentInput, @NonNull TextView enterAddressText,
      @NonNull TextView enterAddressText2, @NonNull InputText lastNameInput,
      @NonNull InputText nameInput, @NonNull InputText phoneInput,
      @NonNull InputText referenceInput, @NonNull LinearLayout sameAddressLayout,
      @NonNull LoginBinding sameAddressSwitch) {
    this.rootView = rootView;
    this.askAddressText = askAddressText;
    this.documentInput = documentInput;
    this.enterAddressText = enterAddressText;
    this.enterAddressText2 = enterAddressText2;
    this.lastNameInput = lastNameInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.referenceInput = referenceInput;
    this.sameAddressLayout = sameAddressLayout;
    this.sameAddressSwitch = sameAddressSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
