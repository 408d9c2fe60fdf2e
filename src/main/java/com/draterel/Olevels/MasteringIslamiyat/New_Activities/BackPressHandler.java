package com.draterel.Olevels.MasteringIslamiyat.New_Activities;

import androidx.activity.ComponentActivity;

import com.draterel.Olevels.MasteringIslamiyat.util.ApplicationClass;

/**
 * Back on the screen in front: closes its top fragment, such as an open PaintFragment, if its back
 * stack has one, else the screen itself.
 */
public class BackPressHandler {
    public static void handleBackPress() {
        ((ComponentActivity) ApplicationClass.currentActivity).getOnBackPressedDispatcher().onBackPressed();
    }
}
