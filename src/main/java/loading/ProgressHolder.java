/*
 * Holds a context and a progress bar, both final and set once in the constructor.
 */
package loading;

import android.content.Context;
import android.widget.ProgressBar;

public final class ProgressHolder {
   public final Context context;
   public final ProgressBar progressBar;

   public ProgressHolder(Context context, ProgressBar progressBar) {
      this.context = context;
      this.progressBar = progressBar;
   }
}
