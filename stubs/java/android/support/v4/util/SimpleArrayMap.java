// Stand-in: the old support library's SimpleArrayMap (Material Dialogs 0.9.6 caches typefaces in
// one); androidx's map under the old name.
package android.support.v4.util;

public class SimpleArrayMap<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
    public SimpleArrayMap() {
        super(0);
    }
}
