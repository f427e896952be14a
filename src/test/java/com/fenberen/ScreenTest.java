package com.fenberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.http.BuildApi;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.utils.AppUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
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
        // A request runs on the thread that makes it, so that a tap has been sent and answered when it returns.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
    }

    @AfterClass
    public static void stopServer() {
        MallServer.stop();
    }

    @Before
    public void agree() throws Exception {
        MallServer.clearRequests();
        AppUtil.setIsAgree(true);
        // A phone's screen is in touch mode, where a tapped row does not take the focus (nor scroll to it).
        new Instrumentation().setInTouchMode(true);
        // The screens of earlier tests are never destroyed: a new bus keeps them from hearing this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Signs in with phone and password: stores the server's answer as LoginPresenter.loginReq does. */
    protected static Member signIn() {
        return signIn("13800000000");
    }

    /** Signs in with this account (the stand-in's company, supplier and rider, or a phone for the member 张三). */
    protected static Member signIn(String account) {
        MemberData answer = BuildApi.getAPIService().login(account, "secret1", AppUtil.getSign()).toBlocking().first().getData();
        AppUtil.saveAccount(answer.getMember());
        AppUtil.saveToken(answer.getToken());
        AppUtil.saveSign(answer.getSign());
        return answer.getMember();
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

    /** Runs the main looper's due tasks; an endless animation fails the test instead of hanging it. */
    protected static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int tasks = 0; !looper.isIdle(); tasks++) {
            if (tasks > 20000) {
                throw new AssertionError("the main looper never idles");
            }
            looper.runOneTask();
        }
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

    /**
     * The click guards keep their state in statics, which outlive a test: bdsdk's DoubleClickUtil its last tap (on
     * an earlier test's clock), ButterKnife's debouncing its flag, set again only by a runnable the test left behind.
     */
    @Before
    public void openClickGuards() throws Exception {
        Field last = DoubleClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The server answers from its own data again; the copy answer() made is removed. */
    @After
    public void defaultData() {
        String dir = System.clearProperty(MallServer.DATA_PROPERTY);
        if (dir != null) {
            for (File f : new File(dir).listFiles()) {
                f.delete();
            }
            new File(dir).delete();
        }
    }

    /** Lets the server answer the action with this JSON until the test ends (its other answers stay). */
    protected static void answer(String action, String json) throws IOException {
        String dir = System.getProperty(MallServer.DATA_PROPERTY);
        if (dir == null) {
            dir = Files.createTempDirectory("answers").toString();
            for (File f : new File(MallServer.DEFAULT_DATA_DIR).listFiles()) {
                Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
            }
            System.setProperty(MallServer.DATA_PROPERTY, dir);
        }
        Files.write(new File(dir, action + ".json").toPath(), json.getBytes("UTF-8"));
    }

    /** The server's usual answer to the action (its data file of that name). */
    protected static String data(String action) throws IOException {
        return new String(Files.readAllBytes(new File(MallServer.DEFAULT_DATA_DIR, action + ".json").toPath()), "UTF-8");
    }

    /** Signs in and opens the main screen on its 我的 tab, once the tab's figures are in. */
    protected static MainSearchActivity mine() {
        return mine("13800000000");
    }

    /** The same signed in with this account. */
    protected static MainSearchActivity mine(String account) {
        signIn(account);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class).putExtra("isPersonCenter", 1);
        MainSearchActivity main = open(MainSearchActivity.class, intent);
        request("personalCenterJSON");
        return main;
    }

    /** 我的, then the tile with this title of its grid (after skip others of that title): the screen it starts. */
    protected static <T extends Activity> T tile(int grid, String title, int skip, Class<T> screen) {
        MainSearchActivity main = mine();
        ViewGroup tiles = (ViewGroup) main.findViewById(grid);
        layout(tiles);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View found = find(tiles.getChildAt(i), title);
            if (found != null && skip-- == 0) {
                tap(found);
                return next(main, screen);
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** The same for the first tile of 我的 function grid with this title. */
    protected static <T extends Activity> T tile(String title, Class<T> screen) {
        return tile(R.id.rv_new_mine_function, title, 0, screen);
    }

    /**
     * A user's tap a second after the last one, on the view or the nearest one around it that takes taps. Requests
     * recorded before are dropped, so that request() waits for what the tap sends.
     */
    protected static void tap(View view) {
        MallServer.clearRequests();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue("nothing takes the tap", view.performClick() || view instanceof CompoundButton);
        idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the shown text under root. */
    protected static void tap(View root, String text) {
        View found = find(root, text, true);
        assertNotNull("no shown text " + text, found);
        tap(found);
    }

    /** Confirms the dialog on top; requests recorded before are dropped. */
    protected static void confirm() {
        MallServer.clearRequests();
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        idle();
    }

    /** Lets this much of the user's time pass, running what falls due meanwhile. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The whole view tree of the screen's window. */
    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Types the text into the field under root, then runs what the typing posted. */
    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        type(root(activity), id, text);
    }

    /** The text the TextView with this id under root shows. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(root(activity), id);
    }

    /** The first TextView under root that shows exactly this text (a shown one only, if shown), or null. */
    protected static TextView find(View root, String text, boolean shown) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && (!shown || root.isShown())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text, shown);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static TextView find(View root, String text) {
        return find(root, text, false);
    }

    /** Whether a shown view under root reads this text (a top toast bar, a label). */
    protected static boolean shows(View root, String text) {
        return find(root, text, true) != null;
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(root(activity), text);
    }

    /** The text of the latest toast. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list with this id (an EasyRecyclerView's RecyclerView). */
    protected static RecyclerView list(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof EasyRecyclerView ? ((EasyRecyclerView) view).getRecyclerView() : (RecyclerView) view;
    }

    protected static RecyclerView list(Activity activity, int id) {
        return list(root(activity), id);
    }

    /** Items of the list, headers and footers left out. */
    protected static int rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount()
                : adapter == null ? 0 : adapter.getItemCount();
    }

    protected static int rows(View root, int id) {
        return rows(list(root, id));
    }

    protected static int rows(Activity activity, int id) {
        return rows(list(activity, id));
    }

    /** The view of the list's row at this adapter position (headers count), scrolled to and laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static View row(View root, int id, int position) {
        return row(list(root, id), position);
    }

    protected static View row(Activity activity, int id, int position) {
        return row(list(activity, id), position);
    }

    /** Lays the view out on a phone-wide screen, at most 4000 px tall. */
    protected static void layout(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The text of the QR or bar code the image view shows, read back with zxing. */
    protected static String scan(Activity activity, int id) throws Exception {
        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(),
                code.getHeight(), pixels))), Collections.singletonMap(DecodeHintType.TRY_HARDER, (Object) true)).getText();
    }
}
