// Stand-in for a dialog library class (shrunk name, not served): the "no internet" dialog. Its
// arguments, all zeros and nulls where the app calls it, mean "the defaults". It has its own button
// that closes it, as the app makes it not cancelable.
package b.a.a.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class f_2 extends Dialog {
    public final TextView message;
    public final Button button;

    public f_2(Context context, int i1, int i2, int i3, int i4, int i5, float f, Object o1, Object o2,
               int i6, int i7, int i8, int i9, Object o3) {
        super(context);
        setTitle("No internet connection");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        message = new TextView(context);
        message.setText("Connect to the internet and try again.");
        button = new Button(context);
        button.setText("OK");
        button.setOnClickListener(v -> dismiss());
        root.addView(message);
        root.addView(button);
        setContentView(root);
    }
}
