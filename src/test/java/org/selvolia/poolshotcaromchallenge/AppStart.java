/*
 * Drives the real startup path under Robolectric. It resolves the manifest's launcher activity,
 * builds it, advances the main looper two seconds so that its delayed start runs, then builds the
 * activity that was requested and prints its drill button label.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as the host does: the launcher activity of the manifest, its timer, then the
 * screen it asks for. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        assertNotNull("no launcher activity in the manifest", launch);
        Activity splash = start(launch);
        System.out.println("Launcher: " + splash.getClass().getSimpleName());

        // idleFor runs only tasks due within two seconds of simulated time; a launcher that waits
        // longer would leave next null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the launcher started no screen", next);
        Activity screen = start(next);
        Button drillLabel = screen.findViewById(R.id.buttonDrill);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " - drill: " + drillLabel.getText());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        // The class named in the intent is loaded by reflection, so any activity that either
        // intent names can be built.
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(component.getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }
}
