// Stand-in for a dialog library class (shrunk name, not served): an info dialog with a coloured
// title, a subtitle, a message, a "don't show again" box and a confirm button.
package f.l.a;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class d_2 {
    public final Context context;
    public final TextView c;
    public final TextView d_4;
    public final TextView message;
    public final CheckBox f;
    public final Button g;
    public int h;
    public AlertDialog dialog;

    public d_2(Context context) {
        this.context = context;
        c = new TextView(context);
        c.setPadding(32, 24, 32, 24);
        c.setVisibility(View.GONE);
        d_4 = new TextView(context);
        d_4.setPadding(32, 16, 32, 0);
        d_4.setVisibility(View.GONE);
        message = new TextView(context);
        message.setPadding(32, 16, 32, 16);
        f = new CheckBox(context);
        f.setText("Don't show again");
        f.setVisibility(View.GONE);
        g = new Button(context);
        g.setText("OK");
    }

    /** The title's background colour. */
    public void f(int colorRes) {
        c.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    /** The message. */
    public void e(String text) {
        message.setText(text);
    }

    /** Shows the dialog. */
    public void g() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        for (View view : new View[]{c, d_4, message, f, g}) {
            root.addView(view);
        }
        dialog = new AlertDialog.Builder(context).setView(root).create();
        dialog.show();
    }
}
