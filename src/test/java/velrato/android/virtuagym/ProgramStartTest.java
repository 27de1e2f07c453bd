package velrato.android.virtuagym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;



import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowInstrumentation;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;

/**
 * The program's start, as Android runs it: the manifest's Application (Virtuagym.onCreate opens the
 * database and builds the injector's component graph), then the launcher activity. With nobody
 * logged in the launcher sends the user to the access screen, which is drawn to a PNG file
 * (system property start.png, default target/start-screen.png). The README's start command runs this.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramStartTest {

    /**
     * Robolectric, but creating the manifest's content providers before Application.onCreate, as Android does
     * (Robolectric leaves them out by default): FirebaseInitProvider sets up FirebaseApp there.
     */
    public static class AndroidStartRunner extends RobolectricTestRunner {
        /**
         * The backend stand-in's certificate is made (again, for a changed hosts file) before the app runs: the
         * JVM's default SSL context, which HttpsURLConnection keeps from its first use (at the program's start),
         * reads the trust store once. Made later, at a stand-in's first start, it was not trusted there, and the
         * video platform's Catalog found no video in the rest of the run.
         */
        public AndroidStartRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
            // Android's process always has a default handler for crashes (it logs them and ends the process);
            // this JVM has none, and Crashlytics, which hands each crash on to it, threw a NullPointerException
            // in the crash's place. A crash on the main thread fails its test with its own cause.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> {
                    System.err.println("FATAL EXCEPTION: " + thread.getName());
                    crash.printStackTrace();
                    if (crash instanceof Error) {
                        throw (Error) crash;
                    }
                    throw new IllegalStateException(crash);
                });
            }
            try {
                BackendStandIn.keyMaterial();
            } catch (Exception e) {
                throw new InitializationError(e);
            }
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Method environment = sandbox.getClass().getMethod("getTestEnvironment");
            environment.setAccessible(true);
            Object testEnvironment = environment.invoke(sandbox);
            testEnvironment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(testEnvironment, true);
            // Each test is a new process, but the sandbox keeps library statics: WorkManager's instance
            // would outlive its test, with a work left RUNNING there (its start was posted to a main
            // looper since cleared) holding its unique name, e.g. "sync", in every later test.
            Class<?> workManager = sandbox.getRobolectricClassLoader().loadClass("androidx.work.impl.WorkManagerImpl");
            for (String instance : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = workManager.getDeclaredField(instance);
                field.setAccessible(true);
                field.set(null, null);
            }
            // The process's lifecycle too (ProcessLifecycleOwner, which tells the app it went to the background) is
            // new, and androidx.startup attaches it to the test's application again: it had stayed with the first
            // test's, whose screens alone it counted, and never stopped in a later test.
            ClassLoader loader = sandbox.getRobolectricClassLoader();
            Field startup = loader.loadClass("androidx.startup.AppInitializer").getDeclaredField("sInstance");
            startup.setAccessible(true);
            startup.set(null, null);
            Class<?> owner = loader.loadClass("androidx.lifecycle.ProcessLifecycleOwner");
            Object process = owner.getMethod("get").invoke(null);
            Object[][] fresh = {{"mStartedCounter", 0}, {"mResumedCounter", 0}, {"mPauseSent", true}, {"mStopSent", true},
                    {"mRegistry", loader.loadClass("androidx.lifecycle.LifecycleRegistry")
                            .getConstructor(loader.loadClass("androidx.lifecycle.LifecycleOwner")).newInstance(process)}};
            for (Object[] value : fresh) {
                Field field = owner.getDeclaredField((String) value[0]);
                field.setAccessible(true);
                field.set(process, value[1]);
            }
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }

        /**
         * A test ends with its screens left (leaveTheScreens) and once its syncs have ended (endTheSyncs), and
         * its activity windows end with it. Left attached, they would be redrawn in a later test (they share the
         * main looper's Choreographer) when a late result of the test's background work reaches them, e.g. the
         * home screen's sync WorkInfo posted to the main looper: with canvases whose native ids Robolectric has
         * freed since. Dialogs' windows stay, for a late dismiss to find.
         */
        @Override
        protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
            try {
                ClassLoader android = Thread.currentThread().getContextClassLoader();
                Class<?> start = android.loadClass(ProgramStartTest.class.getName());
                start.getMethod("leaveTheScreens").invoke(null);
                start.getMethod("endTheSyncs").invoke(null);
                Class<?> global = android.loadClass("android.view.WindowManagerGlobal");
                Class<?> view = android.loadClass("android.view.View");
                Class<?> params = android.loadClass("android.view.WindowManager$LayoutParams");
                int activityWindow = params.getField("TYPE_BASE_APPLICATION").getInt(null);
                Object windows = global.getMethod("getInstance").invoke(null);
                for (Object root : (Iterable<?>) global.getMethod("getWindowViews").invoke(windows)) {
                    if (params.getField("type").getInt(view.getMethod("getLayoutParams").invoke(root)) == activityWindow) {
                        global.getMethod("removeView", view, boolean.class).invoke(windows, root, true);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                super.afterTest(method, bootstrappedMethod);
            }
        }
    }

    /**
     * The screens that a test left resumed are paused, as Android pauses a screen once it is left: left
     * resumed, they stayed subscribed to the static buses and acted in later tests, e.g. the coach onboarding,
     * at a later test's sync end, switched that test's coach back to the onboarding's club.
     */
    public static void leaveTheScreens() {
        for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
        }
    }

    /**
     * Waits (up to 20 s), running the main looper, until no run of the unique work "sync" that the test's
     * screens started is running, or queued to start (for 2 s: where the app's process runs no work, a queued
     * sync stays queued): one left running wrote into the next test's app, whose preferences and sync bus are
     * static, and stalled its login.
     */
    public static void endTheSyncs() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200 && WorkManagerImpl.getInstance() != null; i++) {
            boolean starting = i < 20;
            if (SyncWorkersBackendTest.syncs(app).stream().noneMatch(work -> work.getState() == WorkInfo.State.RUNNING
                    || starting && work.getState() == WorkInfo.State.ENQUEUED)) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void launcherWithNobodyLoggedInLandsOnTheAccessScreen() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        assertTrue(app.fitnessDatabase.getWritableDatabase().isOpen());
        assertTrue(!VelratoAppBase.prefs.hasNonDefaultAuthType());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(home.isFinishing());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CoachingAccessActivity.class.getName(), next.getComponent().getClassName());
        Activity access = Robolectric.buildActivity(CoachingAccessActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = access.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/start-screen.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Start screen " + access.getClass().getSimpleName() + " written to " + png);

        // Firebase Analytics' client (zzef) makes its measurement service (zzj) on its thread "ScionFrontendApi"
        // at the start: that thread died there, uncaught, on a class of play-services-measurement-impl
        Class<?> analytics = Class.forName("com.google.android.gms.internal.measurement.zzef");
        Field client = analytics.getDeclaredField("zzc");
        Field service = analytics.getDeclaredField("zzj");
        client.setAccessible(true);
        service.setAccessible(true);
        CoachingAccessLoginTest.waitFor(() -> {
            try {
                return client.get(null) != null && service.get(client.get(null)) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
