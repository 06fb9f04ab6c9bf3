/* Stand-in for an obfuscated dialog class of an outside library: a plain Dialog. */
package com.b.a.a.a;

import android.app.Dialog;
import android.content.Context;

public class c extends Dialog {

    public c(Context context) {
        super(context);
    }
}
