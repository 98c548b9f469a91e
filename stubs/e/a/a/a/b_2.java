// Stand-in for a recyclerview-animators item animator (obfuscated name e.a.a.a.b_2), on RecyclerView's
// DefaultItemAnimator.
package e.a.a.a;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class b_2 extends DefaultItemAnimator {
}
