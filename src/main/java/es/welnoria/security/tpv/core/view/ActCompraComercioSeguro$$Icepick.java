/*
 * Saves the activity's transaction, terminal data and action code into a Bundle and reads them
 * back, so these values survive when the activity is recreated. Each value is stored under a name
 * joined to a fixed suffix. save and restore build identical keys, so whatever one writes the
 * other finds. The Object overloads are what the generic binder calls: they cast the target and
 * forward to the typed methods.
 */
package es.welnoria.security.tpv.core.view;

import android.os.Bundle;

import es.welnoria.security.tpv.core.model.ln.entities.Transaccion;
import es.welnoria.security.tpv.core.presenter.core.TpvData;

import state.StateBinder;
import state.StateHelper;

import java.util.HashMap;
import java.util.Map;

public class ActCompraComercioSeguro$$Icepick<T extends es.welnoria.security.tpv.core.view.ActCompraComercioSeguro> extends StateBinder {
  private static final Map<String, Object> ENTRIES = new HashMap<>();
  private static final StateHelper H = new StateHelper();

  /**
   * Writes both Parcelable fields and the int action as they stand. A null Parcelable is stored as
   * a null entry.
   */
  public void save(T target, Bundle state) {
    StateHelper helper = H;
    Transaccion transaction = target.transaction;
    helper.getClass();
    state.putParcelable("mTransacion" + "es.welnoria.security.tpv.core.view.ActCompraComercioSeguro$$Icepick.",
                        transaction);
    TpvData tpvData = target.tpvData;
    state.putParcelable("tpvData" + "es.welnoria.security.tpv.core.view.ActCompraComercioSeguro$$Icepick.",
                        tpvData);
    state.putInt("mAcciones" + ".ceca.security.tpv.core.view.ActCompraComercioSeguro$$Icepick.",
                 target.action);
  }

  public void restore(T target, Bundle state) {
    // With no saved state, as on a first launch, the target's fields keep whatever they already
    // hold.
    if (state == null) {
      return;
    }
    StateHelper helper = H;
    helper.getClass();
    target.transaction
        = (es.welnoria.security.tpv.core.model.ln.entities.Transaccion) state.getParcelable(
            "mTransacion" + "es.welnoria.security.tpv.core.view.ActCompraComercioSeguro$$Icepick.");
    target.tpvData
        = (es.welnoria.security.tpv.core.presenter.core.TpvData) state.getParcelable(
            "tpvData" + "es.welnoria.security.tpv.core.view.ActCompraComercioSeguro$$Icepick.");
    target.action
        = state.getInt("mAcciones" + ".ceca.security.tpv.core.view.ActCompraComercioSeguro$$Icepick.");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void save(Object target, Bundle state) {
    // The cast to the activity class throws ClassCastException if the binder is handed any other
    // object.
    save((T) (ActCompraComercioSeguro) target, state);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void restore(Object target, Bundle state) {
    restore((T) (ActCompraComercioSeguro) target, state);
  }
}
