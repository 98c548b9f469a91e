// Stand-in for androidx.collection's ArrayMap under its obfuscated name b.b.a_2.
package b.b;

import androidx.collection.ArrayMap;

public class a_2<K, V> extends ArrayMap<K, V> {
    /** setValueAt */
    public V a(int index, V value) {
        return setValueAt(index, value);
    }

    /** removeAt */
    public V c(int index) {
        return removeAt(index);
    }

    /** putAll from a simple array map */
    public void a(g_2<? extends K, ? extends V> map) {
        putAll(map);
    }
}
