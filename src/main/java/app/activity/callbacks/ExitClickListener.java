/*
 * Click handler that exits the app from ParentActivity's dialog. It clears ApplicationClass's
 * appActive and sessionActive flags, dismisses the alert dialog, then ends the process.
 */
package app.activity.callbacks;

import android.view.View;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ParentActivity;
import com.draterel.Olevels.MasteringIslamiyat.util.ApplicationClass;

public class ExitClickListener implements View.OnClickListener {
    //<editor-fold desc="Fields">
    public final ParentActivity activity;
    //</editor-fold>

    //<editor-fold desc="Constructor">
    public ExitClickListener(ParentActivity activity) {
        this.activity = activity;
    }
    //</editor-fold>

    @Override
    public void onClick(View v) {
        ApplicationClass.appActive = false;
        ApplicationClass.sessionActive = false;
        activity.dialog.alertDialog.dismiss();
        // System.exit(0) terminates the whole process, so none of the activity's later lifecycle
        // callbacks run.
        System.exit(0);
    }
}
