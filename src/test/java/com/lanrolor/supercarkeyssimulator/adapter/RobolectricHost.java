package com.lanrolor.supercarkeyssimulator.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import com.lanrolor.supercarkeyssimulator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric as the app's host: starts the launcher activity that the manifest names, as Android
 * does, and prints what it shows. Not a test (Surefire's default names leave it out); the README
 * runs it with -Dtest=RobolectricHost.
 */
@RunWith(RobolectricTestRunner.class)
public class RobolectricHost {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        Thumb_Adapter adapter = (Thumb_Adapter) ((GridView) activity.findViewById(R.id.grid_view)).getAdapter();
        System.out.println("Started " + launcher.getName() + ", its grid holds " + adapter.getCount() + " thumbnails:");
        for (String thumb : adapter.path) {
            System.out.println("  " + adapter.root_thumb_path + thumb);
        }
    }
}
