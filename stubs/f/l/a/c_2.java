// Stand-in for a dialog library class (shrunk name, not served): the info dialog's confirm
// listener. With "don't show again" checked it stores NEVER_SHOW_AGAIN in the default
// preferences, then closes the dialog.
package f.l.a;

import android.preference.PreferenceManager;
import android.view.View;

public class c_2 implements View.OnClickListener {
    public final d_2 a;

    public c_2(d_2 a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        if (a.f.isChecked()) {
            PreferenceManager.getDefaultSharedPreferences(a.context).edit().putBoolean("NEVER_SHOW_AGAIN", true).apply();
        }
        a.dialog.dismiss();
    }
}
