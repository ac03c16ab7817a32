/*
 * A plain dialog whose only content is a progress spinner; it is shown while ads load.
 */
package com.sw.basiclib.widgets.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
