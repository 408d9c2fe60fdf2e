package app.activity.callbacks;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ParentActivity;

import f.e.a.g.a_2;

/**
 * Holds the activity reference only and declares no methods of its own.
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
}
