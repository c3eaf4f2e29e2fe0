package com.zenvirix.woyaojiu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvirix.woyaojiu.ui.SplashActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the job tests: a fresh stub server for each test, the app pointed at it, and the ways a
 * user reaches a screen (the launch intent, the intents the app starts, clicks, typed text).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected StubServer server;
    /** The app's own handler (CrashHandler); tests that prove a crash put it back. */
    protected Thread.UncaughtExceptionHandler appCrashHandler;
    private final List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("woyaojiu.server", server.baseUrl());
        System.setProperty("woyaojiu.bugreport", server.baseUrl() + "projectbugadd");
        // A crash in one of the app's threads fails the test instead of ending the test JVM.
        appCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
    }

    @After
    public void stopServer() {
        // the app's threads end against this test's server, before its screens close under them
        settle();
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        server.stop();
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    /** Runs the main looper until the condition holds (the app's threads talk to the server). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Waits until the app's worker threads have ended and what they sent has been handled. The
     * cart loads twice as it opens (its first load and onResume), and the second answer undoes a
     * tap made before it.
     */
    protected static void settle() {
        waitFor("the app's threads", () -> Thread.getAllStackTraces().entrySet().stream()
                .noneMatch(t -> working(t.getKey(), Arrays.asList(t.getValue())))
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** A worker of the app (new Thread(...)) that runs; one that waits in a Looper (the crash hint's) sends nothing more. */
    private static boolean working(Thread thread, List<StackTraceElement> stack) {
        return thread != Thread.currentThread() && stack.stream().noneMatch(f -> f.getClassName().equals("android.os.Looper"))
                && (thread.getName().matches("Thread-\\d+") || stack.stream().anyMatch(f -> f.getClassName().startsWith("com.zenvirix.woyaojiu.")));
    }

    /** Starts an activity by the intent the app would use, and keeps it for the teardown. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Follows the next activity that the app started, which must be of the given type. */
    protected <T extends Activity> T follow(Class<T> type) {
        waitFor(type.getSimpleName() + " to be started", () -> peekStarted() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("started " + intent.getComponent() + ", not " + type.getName(),
                intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName()));
        return start(type, intent);
    }

    /** Hands the finished screen's result back to the screen that started it (a finished one gets none). */
    protected static void returnResult(Activity caller, Activity callee) {
        waitFor("the result", callee::isFinishing);
        assertFalse(caller + " has finished", caller.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The launcher: SplashActivity from the manifest's launch intent, through to MainActivity. */
    protected MainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(SplashActivity.class, launch);
        return follow(MainActivity.class);
    }

    /** Logs in through the login screen as a seed user (password 123456). */
    protected void login(String tel) {
        UserLoginActivity login = start(UserLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class));
        type(login, R.id.et_al_account, tel);
        type(login, R.id.et_al_password, "123456");
        click(login, R.id.tv_al_login);
        waitFor("login", login::isFinishing);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + activity.getResources().getResourceEntryName(id), view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps the text a user sees (or the clickable view around it). */
    protected static void tapText(View root, String text) {
        View view = findText(root, text);
        assertTrue("no text " + text + " in\n" + textOf(root), view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps an item of the screen's list (the refund picker, the account list). */
    protected static void pick(Activity activity, int index) {
        waitFor("the list", () -> {
            ListView shown = shownList(activity.getWindow().getDecorView());
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getCount() > index + shown.getHeaderViewsCount();
        });
        ListView list = shownList(activity.getWindow().getDecorView());
        int position = index + list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        idle();
    }

    protected static ListView shownList(View view) {
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = shownList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    protected static void back(Activity caller, Activity callee) {
        waitFor("the result", callee::isFinishing);
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
        idle();
    }

    /** All the text a screen shows, to assert what a user sees. */
    protected static String textOf(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString();
    }

    protected static String textOf(Activity activity) {
        return textOf(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder builder) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), builder);
            }
        }
    }
}
