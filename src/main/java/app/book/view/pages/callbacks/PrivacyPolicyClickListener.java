package app.book.view.pages.callbacks;

import android.view.View;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ParentActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    //<editor-fold desc="Fields">
    public final ParentActivity activity;
    //</editor-fold>

    //<editor-fold desc="Constructor">
    public PrivacyPolicyClickListener(ParentActivity activity) {
        this.activity = activity;
    }
    //</editor-fold>

    @Override
    public void onClick(View v) {
        // Opens the full policy page, then closes the dialog.
        activity.openUrl("https://privacy.example/policy");
        activity.dialog.alertDialog.dismiss();
    }
}
