// Stand-in for androidx.collection's SimpleArrayMap under its obfuscated name b.b.g_2.
package b.b;

import androidx.collection.SimpleArrayMap;

public class g_2<K, V> extends SimpleArrayMap<K, V> {
}
