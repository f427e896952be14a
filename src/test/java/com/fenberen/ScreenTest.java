package com.fenberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenberen.entity.personal.Member;
import com.fenberen.utils.AppUtil;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.MallServer;

/**
 * Base of the screen tests: starts the server stand-in, points the app at it, and opens screens as a user
 * does, waiting on the main looper for the answers that RxJava delivers there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = MallServer.start(0);
        System.setProperty("fenberen.server", "http://127.0.0.1:" + port + "/");
    }

    @AfterClass
    public static void stopServer() {
        MallServer.stop();
    }

    @Before
    public void agree() {
        MallServer.clearRequests();
        AppUtil.setIsAgree(true);
    }

    /** Signs a member in the way a successful sign-in leaves it stored. */
    protected static Member signIn() {
        Member member = new Member();
        member.setMemberId(1001);
        member.setTelephone("13800000000");
        AppUtil.saveAccount(member);
        AppUtil.saveToken("token-1001");
        AppUtil.saveSign("sign-1001");
        return member;
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that {@code from} started last, with the extras it passed, and checks its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 5000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within 5 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the server has answered the action and its answer has reached the main looper. */
    protected static MallServer.Request request(final String action) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MallServer.last(action) != null;
            }
        });
        try {
            Thread.sleep(100);
        } catch (InterruptedException ignored) {
        }
        idle();
        return MallServer.last(action);
    }
}
