// Stand-in for a dialog library class (shrunk name, not served): a message dialog with a coloured
// title, a message and up to three buttons (f positive, g negative, h unused by the app).
package f.l.a;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class e_2 {
    public final View b;
    public final TextView c;
    public final TextView e;
    public final Button f;
    public final Button g;
    public final Button h;
    public AlertDialog alertDialog;

    public e_2(Context context, int type) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        c = new TextView(context);
        c.setPadding(32, 24, 32, 24);
        c.setVisibility(View.GONE);
        e = new TextView(context);
        e.setPadding(32, 24, 32, 24);
        e.setVisibility(View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        f = new Button(context);
        g = new Button(context);
        h = new Button(context);
        for (Button button : new Button[]{f, g, h}) {
            button.setVisibility(View.GONE);
            buttons.addView(button);
        }
        root.addView(c);
        root.addView(e);
        root.addView(buttons);
        b = root;
    }

    /** The title's background colour. */
    public void f(int colorRes) {
        c.setBackgroundColor(ContextCompat.getColor(b.getContext(), colorRes));
    }

    /** The positive button. */
    public void i(String text, View.OnClickListener listener) {
        f.setText(text);
        f.setOnClickListener(listener);
        f.setVisibility(View.VISIBLE);
    }

    /** The negative button; with no listener it just closes the dialog. */
    public void h(String text, View.OnClickListener listener) {
        g.setText(text);
        g.setOnClickListener(listener != null ? listener : v -> alertDialog.dismiss());
        g.setVisibility(View.VISIBLE);
    }

    /** Builds and shows the dialog. */
    public void g() {
        alertDialog = new AlertDialog.Builder(b.getContext()).setView(b).create();
        alertDialog.show();
    }
}
