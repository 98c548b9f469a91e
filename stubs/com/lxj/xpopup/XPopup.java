// Stand-in for XPopup's entry class: only its Builder.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    /** Collects the popup options and hands them to the popup. */
    public static class Builder {
        private boolean dismissOnBackPressed = true, dismissOnTouchOutside = true;

        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Applies the options to the popup; the caller shows it with show(). */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.setDismissOptions(dismissOnBackPressed, dismissOnTouchOutside);
            return popup;
        }
    }
}
