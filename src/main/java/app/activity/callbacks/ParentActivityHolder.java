package app.activity.callbacks;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ParentActivity;

import f.e.a.g.a_2;

/**
 * The slider's item-change listener: keeps the shown slide's position as the activity's
 * installIndex.
 */
public class ParentActivityHolder implements a_2 {
    //<editor-fold desc="Fields">
    public final ParentActivity activity;
    //</editor-fold>

    //<editor-fold desc="Constructor">
    public ParentActivityHolder(ParentActivity activity) {
        this.activity = activity;
    }
    //</editor-fold>

    @Override
    public void a(int position) {
        activity.installIndex = position;
    }
}
