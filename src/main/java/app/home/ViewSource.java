/*
 * Lets a caller obtain an Android View from any implementing object.
 */
package app.home;

import android.view.View;

public interface ViewSource {
    View getView();
}
