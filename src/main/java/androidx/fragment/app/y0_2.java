package androidx.fragment.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

/** The app's shared string building for toString texts and messages, and a view model lookup. */
public abstract class y0_2 {

    public static String r(String first, Object second, String third, Object fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Appends the value and the closing character to the builder and returns its text. */
    public static String s(StringBuilder builder, Object value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }

    /** The prefix, then the value. */
    public static String p(Object value, String prefix) {
        return prefix + value;
    }

    /** A model for a Kotlin class goes to the factory's Java-class method. */
    public static <T extends ViewModel> T a(ViewModelProvider.Factory factory, KClass<T> modelClass, CreationExtras extras) {
        return factory.create(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
