// Stand-in for a recyclerview-animators item animator (in jp.wasabeef.recyclerview.animators; its
// class name is not known), on RecyclerView's DefaultItemAnimator.
package jp.wasabeef.recyclerview.animators;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class b_2 extends DefaultItemAnimator {
}
