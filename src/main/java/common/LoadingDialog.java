/*
 * Builds its content view in code each time showDialog runs and reads title and message only at
 * that moment, so later changes need another showDialog call.
 */
package common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal progress dialog shown while the instrument samples load; title and message are set before
 * showDialog.
 */
public final class LoadingDialog extends Dialog {
    public String title = "";
    public String message = "";

    public LoadingDialog(Context context) {
        super(context);
    }

    public final void showDialog() {
        setTitle(title);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // These paddings are raw pixels, not dp, so the spacing looks smaller on denser screens.
        layout.setPadding(48, 48, 48, 48);
        // The default horizontal orientation puts the spinner to the left of the text.
        layout.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setText(message);
        text.setPadding(32, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        show();
    }
}
