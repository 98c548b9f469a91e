// Stand-in for XPopup's BasePopupView: a view laid over the activity's content.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private boolean dismissOnBackPressed = true, dismissOnTouchOutside = true, created, showing;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** The popup's own layout. */
    protected abstract int getImplLayoutId();

    public void setDismissOptions(boolean onBackPressed, boolean onTouchOutside) {
        dismissOnBackPressed = onBackPressed;
        dismissOnTouchOutside = onTouchOutside;
    }

    /** show: puts the popup over android.R.id.content; the layout is inflated and q() called on the first show. */
    public BasePopupView t() {
        if (showing) {
            return this;
        }
        Context c = getContext();
        while (!(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
        ViewGroup content = ((Activity) c).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (!created) {
            created = true;
            q();
        }
        return this;
    }

    /** dismiss: takes the popup off the screen, then r(). */
    public void f() {
        if (!showing) {
            return;
        }
        showing = false;
        ((ViewGroup) getParent()).removeView(this);
        r();
    }

    /** isShow */
    public boolean p() {
        return showing;
    }

    /** onCreate: the layout is in, its views can be looked up. */
    protected void q() {
    }

    /** onDismiss: the popup has been taken off the screen. */
    protected void r() {
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && dismissOnBackPressed) {
            f();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /** Touches reaching the popup itself never go to the screen below; one outside the layout may close it. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View content = getChildAt(0);
        if (e.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside && content != null
                && (e.getX() < content.getLeft() || e.getX() > content.getRight()
                || e.getY() < content.getTop() || e.getY() > content.getBottom())) {
            f();
        }
        return true;
    }
}
