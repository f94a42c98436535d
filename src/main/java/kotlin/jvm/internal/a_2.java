package kotlin.jvm.internal;

import com.mikepenz.aboutlibraries.entity.Library;




import kotlin.Unit;
import kotlin.jvm.functions.Function1;







// Each mode holds the body of a different single-argument function.
public final class a_2 implements Function1 {
    public final int mode;

    public a_2(int i) {
        this.mode = i;
    }

    /**
     * The TypeReference argument is not stored. This constructor only selects mode 0.
     */
    public a_2(TypeReference typeReference) {
        this.mode = 0;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 6:
                ((Library) obj).getClass();
                return unit;
        }
        // Every other mode is library code (a_2LibraryParts); nothing in the app builds it.
        return unit;
    }
}
