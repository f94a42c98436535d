package androidx.activity;

/** The activity a context-available listener is given (androidx's ComponentActivity under this name). */
public abstract class r_2 extends ComponentActivity {
}
