/*
 * Runs the same behaviour tests once per app package under Robolectric, reaching each app's
 * classes by name through reflection helpers, since the packages differ. setUp runs AsyncTask work
 * inline, resets the static ad codes in barger.statik to "unset" with both StartApp flags off,
 * starts a WallpaperServer over stubs/sample, loads the expected codes from codes.properties and
 * builds a plain host Activity. The tests then drive the splash, the stored-code refresh, the main
 * grid, the offline case and the banner and interstitial fallbacks. They check what was shown
 * through StartApp's helpers and the "Ads" log.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import wallpaperserver.WallpaperServer;

/** The jobs of each app, through the app's own classes as the app joins them (named by reflection). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AppsTest {
    /**
     * The "{0}" label names each run by its short app name; the constructor adds the
     * "com.solrorel." prefix.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> apps() {
        return Arrays.asList(new Object[][] {{"jaehwanwannaonewallpaperskpop"}, {"jinyoungwannaonewallpaperskpop"},
                {"jisungwannaonewallpaperskpop"}, {"romanreignswallpapers"}});
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final String app;
    private Activity host;
    private WallpaperServer server;
    private Properties codes = new Properties();

    public AppsTest(String name) {
        app = "com.solrorel." + name;
    }

    @Before
    public void setUp() throws Exception {
        // Makes the AsyncTask background work run right away on the calling thread instead of on a
        // pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The field names are spelled exactly as declared in statik; setting them before each test
        // keeps one test's ad codes from leaking into the next.
        for (String field : new String[] {"banner", "intertitial", "startappid"}) {
            set("barger.statik", field, "unset");
        }
        set("barger.statik", "tampilStartapp", false);
        set("barger.statik", "tampilStartappIntersitial", false);
        set("barger.iklanInterstitial", "isInterstitialAdmobFailed", false);
        server = WallpaperServer.start(new File("stubs/sample"));
        // The codes file sits in the directory that base derives from Config.SERVER_URL, so its
        // keys ("b", "i", "s", "id", "kode") match what the server hands out.
        try (FileInputStream in = new FileInputStream(new File(base(new File("stubs/sample")), "codes.properties"))) {
            codes.load(in);
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws IOException {
        server.close();
    }

    @Test
    public void splashTakesStoredCodesAndShowsTheButtonOnceAdMobLoads() throws Exception {
        store(code("b"), code("i"), code("s"));
        Activity splash = Robolectric.buildActivity(type("activities.ActivitySplash").asSubclass(Activity.class))
                .create().get();
        assertEquals(Arrays.asList(code("b"), code("i"), code("s")),
                Arrays.asList(get("barger.statik", "banner"), get("barger.statik", "intertitial"),
                        get("barger.statik", "startappid")));
        assertTrue(StartAppSDK.serves());
        // Until the main looper runs, the start button stays hidden and the progress bar shows;
        // idling lets AdMob load and swaps the two.
        assertEquals(View.GONE, StartApp.view(splash, "mulai").getVisibility());
        assertEquals(View.VISIBLE, StartApp.view(splash, "progressBar").getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, StartApp.view(splash, "mulai").getVisibility());
        assertEquals(View.GONE, StartApp.view(splash, "progressBar").getVisibility());
    }

    @Test
    public void splashFallsBackToStartAppWhenAdMobFails() throws Exception {
        // With the server closed and AdMob codes of "none", the press must fall back to the
        // StartApp interstitial.
        server.close();
        store("none", "none", code("s"));
        Activity splash = StartApp.startSplash(app);
        assertEquals(View.VISIBLE, StartApp.view(splash, "mulai").getVisibility());
        StartApp.pressStart(splash);
        assertEquals(Arrays.asList("StartApp interstitial shown: " + code("s")), StartApp.shown());

        store("none", "none", "none");
        splash = StartApp.startSplash(app);
        assertEquals(View.VISIBLE, StartApp.view(splash, "mulai").getVisibility());
        StartApp.pressStart(splash);
        // shown() accumulates, so a size still at 1 means the second press, with every code
        // "none", showed nothing new.
        assertEquals(1, StartApp.shown().size());
    }

    @Test
    public void startButtonOpensMainShowsTheReadyInterstitialAndReloadsBoth() throws Exception {
        store(code("b"), code("i"), code("s"));
        Activity splash = StartApp.startSplash(app);
        // Kept to prove that the press replaces both ad objects rather than reusing them.
        Object shownAd = get("barger.iklanInterstitial", "interstitialAd");
        Object startApp = get("barger.iklanInterstitial", "startAppAd");
        StartApp.view(splash, "mulai").performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(app + ".activities.MainActivity", next.getComponent().getClassName());
        assertEquals(Arrays.asList("AdMob interstitial shown: " + code("i")), StartApp.shown());
        assertTrue(splash.isFinishing());
        InterstitialAd reloaded = (InterstitialAd) get("barger.iklanInterstitial", "interstitialAd");
        assertNotSame(shownAd, reloaded);
        assertNotSame(startApp, get("barger.iklanInterstitial", "startAppAd"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reloaded.isLoaded());
    }

    @Test
    public void adCodeRefreshStoresTheServerCodesAndTheNextStartReadsThem() throws Exception {
        // The access code goes out over TLS only: here plain HTTP finds no proxy.
        System.setProperty("http.proxyPort", "1");
        StartApp.startSplash(app);
        // From here on plain HTTP uses the same proxy port as HTTPS again.
        System.setProperty("http.proxyPort", System.getProperty("https.proxyPort"));
        // ambil returns the stored row in this order: access id, banner, interstitial, StartApp
        // id.
        List<String> stored = Arrays.asList(code("id"), code("b"), code("i"), code("s"));
        assertEquals(stored, invoke(kodeDB(), "ambil"));
        assertEquals(code("i"), get("barger.statik", "intertitial"));
        assertTrue(((InterstitialAd) get("barger.iklanInterstitial", "interstitialAd")).isLoaded());

        set("barger.statik", "intertitial", "unset");
        StartApp.pressStart(StartApp.startSplash(app));
        assertEquals("AdMob interstitial shown: " + code("i"), StartApp.shown().get(StartApp.shown().size() - 1));
        assertEquals(stored, invoke(kodeDB(), "ambil"));
    }

    @Test
    public void adCodeRefreshErrorsLeaveStatikAndTheStoredCodes() throws Exception {
        // refresh seeds these values; each of the three bad responses must leave them: a wrong
        // kode, no server, and a file missing its "s" line.
        List<String> before = Arrays.asList("7", "b7", "i7", "s7");
        serve("kode=wrong\nid=1\nb=b\ni=i\ns=s\n");
        assertEquals(before, refresh());
        server.close();
        assertEquals(before, refresh());
        serve("kode=" + code("kode") + "\nid=1\nb=b\ni=i\n");
        assertEquals(before, refresh());
    }

    @Test
    public void mainScreenShowsBannerAndWallpapersInServerOrderAndATapShowsAnInterstitial() throws Exception {
        useSampleCodes();
        // Loads the AdMob interstitial first, so the tap at the end has a ready ad to show.
        invoke(type("barger.iklanInterstitial").getConstructor(Context.class).newInstance(host), "loadInterstitial");
        Activity main = Robolectric.buildActivity(type("activities.MainActivity").asSubclass(Activity.class))
                .setup().get();
        GridView grid = StartApp.grid(main);
        // The server's order is taken to be sorted file-name order, so the expected URLs are
        // SERVER_URL/1/ followed by each sorted name.
        String[] names = new File(base(new File("stubs/sample")), "1").list();
        Arrays.sort(names);
        List<String> urls = new ArrayList<>();
        for (String name : names) {
            urls.add(get("Config", "SERVER_URL") + "/1/" + name);
        }
        List<String> shownUrls = new ArrayList<>();
        // Reads the adapter's private "data" field, so the check is what the grid was given, not
        // what it drew.
        for (Object pojo : (List<?>) field(grid.getAdapter().getClass(), "data").get(grid.getAdapter())) {
            shownUrls.add((String) invoke(pojo, "getImageurl"));
        }
        assertEquals(urls, shownUrls);
        assertTrue(StartApp.runUntil(() -> StartApp.loaded(grid) == names.length));
        assertTrue(((LinearLayout) StartApp.view(main, "banner")).getChildAt(0) instanceof AdView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(Arrays.asList("AdMob interstitial shown: " + code("i")), StartApp.shown());
    }

    @Test
    public void withoutNetworkTheMainScreenFetchesNothingAndSaysSo() throws Exception {
        Method available = type("barger.updaterKode").getMethod("isNetworkAvailable", Activity.class);
        assertTrue((Boolean) available.invoke(null, host));
        shadowOf(host.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        assertFalse((Boolean) available.invoke(null, host));
        Activity main = Robolectric.buildActivity(type("activities.MainActivity").asSubclass(Activity.class))
                .setup().get();
        // The Toast text differs by app (one is Indonesian), so only a non-empty message is
        // required.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        // A null adapter shows that no task ran, since onPostExecute would always set one.
        assertNull(((GridView) StartApp.view(main, "grid")).getAdapter());
    }

    @Test
    public void bannerFallsBackToStartAppAndSwitchesOnClicks() throws Exception {
        // The banner code is still "unset" here, so tampilkanBanner must fall back to a StartApp
        // Banner.
        StartAppSDK.init(host, code("s"), false);
        LinearLayout container = banner();
        assertTrue(container.getChildAt(0) instanceof Banner);

        set("barger.statik", "banner", code("b"));
        container = banner();
        assertTrue(container.getChildAt(0) instanceof AdView);
        ((AdView) container.getChildAt(0)).loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        // After the load, the container still holds one view: the ad replaces, not adds.
        assertEquals(1, container.getChildCount());
        // Clicking the AdView sets tampilStartapp, and after the looper runs the single child is a
        // StartApp Banner.
        container.getChildAt(0).performClick();
        assertTrue((Boolean) get("barger.statik", "tampilStartapp"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof Banner);

        container = banner();
        assertEquals(1, container.getChildCount());
        // With tampilStartapp true, a new banner starts as StartApp, and clicking it turns the
        // flag back off.
        container.getChildAt(0).performClick();
        assertFalse((Boolean) get("barger.statik", "tampilStartapp"));
    }

    @Test
    public void interstitialPrefersAdMobFallsBackToStartAppSwitchesOnClicksAndReloadsWhenClosed() throws Exception {
        String adMob = "AdMob interstitial shown: " + code("i");
        String startApp = "StartApp interstitial shown: " + code("s");
        set("barger.statik", "startappid", code("s"));
        StartAppSDK.init(host, code("s"), false);
        Method show = type("barger.iklanInterstitial").getMethod("tampilkanInterstitial");
        Object ads = type("barger.iklanInterstitial").getConstructor(Context.class).newInstance(host);
        invoke(ads, "loadInterstitial");
        show.invoke(null);
        // With the interstitial code "unset" and the looper not yet run, the first call logs
        // nothing.
        assertEquals(0, StartApp.shown().size());
        tapTwice(show);

        set("barger.statik", "intertitial", code("i"));
        invoke(ads, "loadInterstitial");
        tapTwice(show);
        ((InterstitialAd) get("barger.iklanInterstitial", "interstitialAd")).click();
        tapTwice(show);
        ((StartAppAd) get("barger.iklanInterstitial", "startAppAd")).click();
        show.invoke(null);
        // Traced: two StartApp taps while AdMob has no code, two AdMob taps once it has one, two
        // StartApp taps after the AdMob ad is clicked, and AdMob again after the StartApp ad is
        // clicked.
        assertEquals(Arrays.asList(startApp, startApp, adMob, adMob, startApp, startApp, adMob), StartApp.shown());
    }

    /** Two taps, each after the looper ran: a shown ad is closed and reloads itself in between. */
    private static void tapTwice(Method show) throws Exception {
        for (int tap = 0; tap < 2; tap++) {
            shadowOf(Looper.getMainLooper()).idle();
            show.invoke(null);
        }
    }

    private LinearLayout banner() throws Exception {
        // A fresh container each call, so child counts reflect only this banner; the looper idle
        // lets the ad finish loading.
        LinearLayout container = new LinearLayout(host);
        invoke(type("barger.iklanBanner").getConstructor(Activity.class).newInstance(host), "tampilkanBanner", container);
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    /**
     * Seeds kodeDB with one known row, runs updateDb, and returns what is stored afterwards; the
     * banner code in statik must stay "unset" whatever the server said.
     */
    private List<?> refresh() throws Exception {
        invoke(kodeDB(), "deleteall");
        invoke(kodeDB(), "tambah", "7", "b7", "i7", "s7");
        invoke(type("barger.updaterKode").getConstructor(Activity.class).newInstance(host), "updateDb");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unset", get("barger.statik", "banner"));
        return (List<?>) invoke(kodeDB(), "ambil");
    }

    private void serve(String codesFile) throws Exception {
        // Replaces the running server with one over a new temporary root that holds only the given
        // codes file.
        server.close();
        File root = folder.newFolder();
        File base = base(root);
        base.mkdirs();
        try (FileWriter out = new FileWriter(new File(base, "codes.properties"))) {
            out.write(codesFile);
        }
        server = WallpaperServer.start(root);
    }

    private File base(File root) throws Exception {
        return new File(root, ((String) get("Config", "SERVER_URL")).replaceFirst("^https?://", ""));
    }

    private void useSampleCodes() throws Exception {
        set("barger.statik", "banner", code("b"));
        set("barger.statik", "intertitial", code("i"));
        StartAppSDK.init(host, code("s"), false);
    }

    private void store(String banner, String interstitial, String startAppId) throws Exception {
        // Clears kodeDB first, so ambil later sees exactly this one row.
        invoke(kodeDB(), "deleteall");
        invoke(kodeDB(), "tambah", code("id"), banner, interstitial, startAppId);
    }

    private String code(String key) {
        return codes.getProperty(key);
    }

    private Object kodeDB() throws Exception {
        return type("barger.kodeDB").getConstructor(Context.class).newInstance(host);
    }

    private Class<?> type(String name) throws ClassNotFoundException {
        // Names are relative to the app package: "barger.statik" becomes
        // com.solrorel.<app>.barger.statik.
        return StartApp.type(app, name);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        // The fields read and written here are private, hence setAccessible.
        field.setAccessible(true);
        return field;
    }

    private Object get(String type, String name) throws Exception {
        // A null target means only static fields work here and in set.
        return field(type(type), name).get(null);
    }

    private void set(String type, String name, Object value) throws Exception {
        field(type(type), name).set(null, value);
    }

    private static Object invoke(Object target, String name, Object... args) throws Exception {
        // Matches on name and argument count alone and takes the first public method found,
        // inherited ones included; argument types are not checked.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
