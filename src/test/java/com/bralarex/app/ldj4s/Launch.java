/*
 * A single-test driver that plays the host for the whole app. It walks forward from one launcher
 * intent by turning each intent that the app starts into a built and set-up activity. Controllers
 * of live activities are kept in a list so that finished ones can be taken through pause, stop and
 * destroy. A timestamp is reset on every start, and the loop ends only when no intent is pending
 * and that timestamp is three seconds old. Screenshots are numbered in start order.
 */
package com.bralarex.app.ldj4s;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.bralarex.app.ldj4s.activity.LogoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: does the host's part. Launches LogoActivity as the launcher does, runs the main
 * looper, starts each activity the app asks for, and prints and draws each screen to
 * target/screens/, until nothing new starts for three seconds.
 * Run: mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch extends AppTestBase {

    @Test
    public void start() throws Exception {
        List<ActivityController<? extends Activity>> running = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), LogoActivity.class.getName());
        File dir = new File("target/screens");
        dir.mkdirs();
        int n = 0;
        long quiet = System.currentTimeMillis();
        // The loop keeps running while an intent is pending, or while less than three seconds have
        // passed since the last activity started.
        while (intent != null || System.currentTimeMillis() - quiet < 3000) {
            // Intents without a component, such as dial intents, are skipped because no activity
            // class can be built from them.
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                running.add(controller);
                idle();
                Activity activity = controller.get();
                TextView title = activity.findViewById(R.id.titleTopTextView);
                System.out.println(type.getSimpleName() + (title == null ? "" : ": " + title.getText()));
                File png = new File(dir, (++n) + "-" + type.getSimpleName() + ".png");
                screenshot(activity.getWindow().getDecorView(), png);
                System.out.println("  " + png);
                quiet = System.currentTimeMillis();
            }
            // The loop iterates over a copy so that finished controllers can be removed from
            // running during the loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
                if (controller.get().isFinishing()) {
                    controller.pause().stop().destroy();
                    running.remove(controller);
                }
            }
            idle();
            // The looper is idled first so that starts posted by the screens are recorded before
            // this poll.
            intent = shadowOf(app()).getNextStartedActivity();
        }
    }

    /**
     * Bitmap.createBitmap rejects a width or height of 0, so the view must already be laid out.
     */
    private static void screenshot(View view, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
