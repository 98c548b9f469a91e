// Stand-in for XPopup's FullScreenPopupView: a popup whose layout fills the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public abstract class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected abstract int getImplLayoutId();

    /** The layout is stretched over the whole popup before the subclass looks up its views. */
    @Override
    protected void onCreate() {
        View content = getChildAt(0);
        content.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        content.getLayoutParams().height = LayoutParams.MATCH_PARENT;
    }
}
