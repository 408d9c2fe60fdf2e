/*
 * Click handler that closes ParentActivity's alert dialog through the activity's dialog field. The
 * dialog must exist when the click arrives.
 */
package app.activity.callbacks;

import android.view.View;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ParentActivity;

public class DismissClickListener implements View.OnClickListener {
    //<editor-fold desc="Fields">
    public final ParentActivity activity;
    //</editor-fold>

    //<editor-fold desc="Constructor">
    public DismissClickListener(ParentActivity activity) {
        this.activity = activity;
    }
    //</editor-fold>

    @Override
    public void onClick(View v) {
        activity.dialog.alertDialog.dismiss();
    }
}
