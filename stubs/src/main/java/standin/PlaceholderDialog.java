// Shared by the ad network stand-ins: the placeholder dialog a shown full-screen or reward ad
// opens (tap = click, dismiss = close).
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public final class PlaceholderDialog {
    private PlaceholderDialog() {
    }

    public static void show(Activity activity, String label, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText(label);
        text.setOnClickListener(v -> onClick.run());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }
}
