/*
 * Sets up Fresco in onCreate with a Java-only image pipeline, then registers itself for activity
 * lifecycle callbacks. Through those callbacks the static currentActivity follows the most
 * recently resumed activity and is cleared when that same activity is destroyed. The four static
 * flags are plain shared state; only appActive and sessionActive are set here, both to true at
 * startup.
 */
package com.draterel.Olevels.MasteringIslamiyat.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * The app: sets up Fresco for the page viewers and keeps the activity in front for
 * BackPressHandler.
 */
public class ApplicationClass extends Application implements Application.ActivityLifecycleCallbacks {
    public static boolean appActive;
    public static boolean sessionActive;
    public static boolean adFlag;
    public static boolean rewardedFlag;
    /** The resumed activity. */
    public static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        appActive = true;
        sessionActive = true;
        // Java-only pipeline: no native memory chunks, transcoder or decoder.
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        builder.experiment().setNativeCodeDisabled(true);
        // Runs here, before any activity is created, because Fresco views need the library
        // initialized before they are inflated.
        Fresco.initialize(this, builder.build(), null, false);
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compares first because a newer activity may already have resumed before the old one is
        // destroyed, and that newer reference must not be wiped.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
