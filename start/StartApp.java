// The start command (README): runs the app named by -Dapp under Robolectric against the wallpaper server
// replacement (stubs/server) and its sample data (stubs/sample), as a user would, twice: the first start
// on an empty database, the second with the codes that the first one stored. It prints what each screen
// shows. Its static helpers drive the apps the same way in the tests.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import dalvik.system.CloseGuard;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import wallpaperserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        String app = "com.solrorel." + System.getProperty("app");
        // kodeDB.ambil leaves its database open; the leak warnings would bury what the screens show.
        CloseGuard.setEnabled(false);
        try (WallpaperServer server = WallpaperServer.start(new File("stubs/sample"))) {
            for (String run : new String[] {"first start, empty database", "second start"}) {
                System.out.println("== " + app + ": " + run);
                int shownBefore = shown().size();
                Activity splash = startSplash(app);
                System.out.println("splash: progress bar " + visibility(view(splash, "progressBar"))
                        + ", start button " + visibility(view(splash, "mulai")));
                Activity main = pressStart(splash);
                System.out.println("interstitial shown at start: " + shown().subList(shownBefore, shown().size()));
                GridView grid = grid(main);
                runUntil(() -> loaded(grid) == grid.getAdapter().getCount());
                System.out.println("main screen: " + grid.getAdapter().getCount() + " wallpapers in the grid, "
                        + loaded(grid) + " of them loaded by Picasso");
                ViewGroup banner = (ViewGroup) view(main, "banner");
                for (int i = 0; i < banner.getChildCount(); i++) {
                    System.out.println("banner in its container: " + ((TextView) banner.getChildAt(i)).getText());
                }
                for (int tap = 1; tap <= 2 && grid.getChildCount() > 0; tap++) {
                    int shownAtTap = shown().size();
                    grid.performItemClick(grid.getChildAt(0), 0, 0);
                    System.out.println("tap " + tap + " on a wallpaper shows: "
                            + shown().subList(shownAtTap, shown().size()));
                    // The user closes the ad; the app reloads it.
                    shadowOf(Looper.getMainLooper()).idle();
                }
                Object db = type(app, "barger.kodeDB").getConstructor(android.content.Context.class).newInstance(main);
                System.out.println("codes stored in kodeDB: " + db.getClass().getMethod("ambil").invoke(db));
            }
        }
    }

    public static Class<?> type(String app, String name) throws ClassNotFoundException {
        return Class.forName(app + "." + name);
    }

    public static View view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /** Lets the main looper run until the condition holds, for ten seconds at most. */
    public static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Launches the app's ActivitySplash and lets it run until its start button shows. */
    public static Activity startSplash(String app) throws Exception {
        Activity splash = Robolectric.buildActivity(type(app, "activities.ActivitySplash").asSubclass(Activity.class))
                .setup().get();
        runUntil(() -> view(splash, "mulai").getVisibility() == View.VISIBLE);
        return splash;
    }

    /** Presses the start button and opens the activity that the splash started. */
    public static Activity pressStart(Activity splash) throws Exception {
        view(splash, "mulai").performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
                next).setup().get();
    }

    /** The main screen's grid, once its wallpaper list has arrived. */
    public static GridView grid(Activity main) throws InterruptedException {
        GridView grid = (GridView) view(main, "grid");
        runUntil(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getCount());
        return grid;
    }

    /** The interstitials shown so far, as the ad stand-ins log them. */
    public static List<String> shown() {
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).toList();
    }

    public static int loaded(GridView grid) {
        int loaded = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView image = (ImageView) grid.getChildAt(i);
            loaded += image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable") ? 1 : 0;
        }
        return loaded;
    }

    private static String visibility(View view) {
        return view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
    }
}
