/*
 * Dispatches on kind to one fixed action and casts target to the type that branch expects; a
 * mismatched pair fails with ClassCastException when run. Kinds 3 and 4 carry inline logic. Kind 4
 * reads a shared-preferences flag and manifest metadata from a FirebaseMessaging context and, on
 * API 29 or later, runs a ProxyNotificationSetup. Kind 3 marks an open stream healthy. The other
 * kinds call straight into target, and any value without a case takes the BannerView branch.
 */
package app.runnables;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.dj_2;
import com.ironsource.jq_2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.unity3d.services.banners.BannerView;

import lambdas.Function0;

import messaging.ProxyNotificationSetup;

import store.BackgroundWorker;

import streams.StreamBase;
import streams.StreamState;

// Runs one of several actions on target, chosen by kind.
public final class ActionRunnable implements java.lang.Runnable {
    /**
     * Values 0 to 7 have their own cases; any other value goes to default.
     */
    public final int kind;

    /**
     * Must be an instance of the type that the chosen kind casts it to.
     */
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Arrow labels never fall through, so exactly one action runs per call.
        switch (this.kind) {
            case 1 -> ((CarouselLayoutManager) target).T0();
            case 6 -> jq_2.c((jq_2) target);
            case 5 -> dj_2.P((dj_2) target);
            case 4 -> {
                Context context = ((FirebaseMessaging) target).d;
                Context context2 = context.getApplicationContext();

                // Uses context itself when it has no application context. The rest of the branch
                // runs only while proxy_notification_initialized is absent or false.
                boolean booleanExtra = !(context2 == null ? context : context2).getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false);

                if (booleanExtra) {
                    // Defaults to true whenever the manifest lacks the key, the package manager is
                    // null, or the package name is not found.
                    boolean delegationEnabled;
                    try {
                        Context applicationContext = context.getApplicationContext();

                        PackageManager packageManager = applicationContext.getPackageManager();
                        if (packageManager != null) {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                            if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                            } else {
                                delegationEnabled = true;
                            }
                        } else {
                            delegationEnabled = true;
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                        delegationEnabled = true;
                    }

                    // Below API 29 the setup is skipped entirely. On 29 and above,
                    // ProxyNotificationSetup runs directly on the calling thread, not posted
                    // elsewhere.
                    if (Build.VERSION.SDK_INT >= 29) {
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        new ProxyNotificationSetup(context, delegationEnabled, source).run();
                        source.getTask();
                    } else {
                        Tasks.forResult(null);
                    }
                }
            }
            case 3 -> {
                StreamBase stream = (StreamBase) target;
                int counter = StreamBase.counter;

                // Only an open stream is moved to Healthy; a closed one keeps its current state.
                if (stream.isOpen()) {
                    stream.state = StreamState.Healthy;
                }
            }
            case 0 -> ((Function0) target).invoke();

            case 7 -> LevelPlayNativeAd.d((LevelPlayNativeAd) target);

            // A Thread can be started only once, so running this kind twice on the same worker
            // throws IllegalThreadStateException.
            case 2 -> ((BackgroundWorker) target).thread.start();
            // Taken for any kind without a case, such as 8 or −1, so target must then be a
            // BannerView.
            default -> BannerView.a((BannerView) target);
        }
    }
}
