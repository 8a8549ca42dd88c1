/*
 * An application class that shows an app-open ad whenever the process comes to the foreground. It
 * tracks the most recently started activity through activity lifecycle callbacks, and it learns
 * about foreground moves from the process-wide ON_START event. An AdManager holds the loaded ad
 * and a showing flag. If the ad is stale or missing it is reloaded; otherwise it is shown through
 * a binder transaction to the remote ad service. The showing flag is shared by both paths and
 * stops currentActivity from being replaced while an ad is up.
 */
package com.Valrolio.morcontacts;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.CallbackBinder;
import ads.ErrorReporter;
import ads.OpenAdHandle;
import ads.ParcelHelper;
import ads.RemoteAdService;

import callbacks.DispatchCallback;

import app.handlers.AdManager;
import app.handlers.AdShowCallback;
import app.handlers.NoopCallback;

import sdk.AdsSdk;

import wrappers.BinderWrapper;

public class MorCle extends Application implements ActivityLifecycleCallbacks, LifecycleObserver {

    public AdManager appOpenAdManager;
    /**
     * The activity that the ad is shown over or loaded for. It is updated in onActivityStarted.
     */
    public Activity currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override
    public void onActivityStarted(Activity activity) {
        // Updating the currentActivity only when an ad is not showing.
        if (!appOpenAdManager.showing) {
            currentActivity = activity;
        }
    }
    @Override
    public void onActivityResumed(Activity activity) {}
    @Override
    public void onActivityStopped(Activity activity) {}
    @Override
    public void onActivityPaused(Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onCreate() {
        super.onCreate();

        // appOpenAdManager is created further down in this method. That still comes before any
        // activity starts, so onActivityStarted never sees it null.
        registerActivityLifecycleCallbacks(this);

        AdsSdk.initialize(this, new NoopCallback(0));
        // ProcessLifecycleOwner sends ON_START when the app's first activity starts after being in
        // the background. That event calls onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AdManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        AdManager manager = appOpenAdManager;
        Activity activity = currentActivity;
        // This completion callback goes only to AdShowCallback, in the branch where the ad is
        // shown.
        DispatchCallback onComplete = new DispatchCallback(12, manager);
        if (manager.showing) {
            Log.d("ADOnStartManage", "The app open ad is already showing.");
        } else if (!manager.isAdFresh()) {
            Log.d("ADOnStartManage", "The app open ad is not ready yet.");
            // A stale or missing ad is not shown. Instead a load is started, so a later foreground
            // event can show it.
            manager.loadAd(activity);
        } else {
            Log.d("ADOnStartManage", "Will show ad.");
            OpenAdHandle openAd = manager.ad;
            AdShowCallback showCallback = new AdShowCallback(manager, onComplete, activity);
            // The content callback is attached before the show request is sent, so events from the
            // service reach AdShowCallback.
            openAd.callbackBinder.contentCallback = showCallback;
            // The flag is raised before the remote call, so lifecycle events during the show see
            // it. The catch lowers it again so a failed show does not block later attempts.
            manager.showing = true;
            try {
                RemoteAdService service = openAd.service;
                BinderWrapper wrapper = new BinderWrapper(activity);
                CallbackBinder callbackBinder = openAd.callbackBinder;
                // The parcel carries the activity wrapper and then the callback binder, and is
                // sent with transaction code 4. Parcel contents are read back in write order, so
                // these two writes must keep their order.
                Parcel parcel = service.obtainParcel();
                ParcelHelper.writeBinder(parcel, wrapper);
                ParcelHelper.writeBinder(parcel, callbackBinder);
                service.transactCall(parcel, 4);
            } catch (RemoteException e) {
                manager.showing = false;
                ErrorReporter.report(e);
            }
        }
    }
}
