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

    /** Puts the popup over android.R.id.content; the layout is inflated and onCreate() called on the first show. */
    public BasePopupView show() {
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
            onCreate();
        }
        return this;
    }

    /** Takes the popup off the screen, then onDismiss(). */
    public void dismiss() {
        if (!showing) {
            return;
        }
        // Removed at once with no exit animation, unlike XPopup, which animates out before
        // onDismiss().
        showing = false;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    /** The layout is in, its views can be looked up. */
    protected void onCreate() {
    }

    /** The popup has been taken off the screen. */
    protected void onDismiss() {
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && dismissOnBackPressed) {
            dismiss();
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
            dismiss();
        }
        return true;
    }
}
