package app.inject;

/** A provider of the TPV module's component (Dagger's Factory). */
@SuppressWarnings("rawtypes")
public interface b_2 extends dagger.internal.Factory {
}
