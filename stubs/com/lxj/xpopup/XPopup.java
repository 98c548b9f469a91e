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

        /** dismissOnBackPressed */
        public Builder b(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        /** dismissOnTouchOutside */
        public Builder a(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Applies the options to the popup; the caller shows it with t(). */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.setDismissOptions(dismissOnBackPressed, dismissOnTouchOutside);
            return popup;
        }
    }
}
