/*
 * Launches the app as a home screen would, by finding its launcher activity through the package
 * manager. It then agrees to the privacy terms, skips the guide, waits for the home tab's data and
 * saves a drawing of the main screen. Native graphics mode makes drawing produce real pixels, and
 * the qualifier fixes a 540x1080-pixel screen.
 */
package com.fenberen.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.GuideActivity;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.utils.AppUtil;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (mvn -B test -Dtest=StartAppTest): the server stand-in, then the app from the manifest's
 * launcher activity, through the privacy terms and the guide to the main screen, whose picture is saved to
 * target/start-main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-hdpi")
public class StartAppTest extends ScreenTest {

    @Test
    public void startsAtTheMainScreenWithTheHomeTab() throws Exception {
        AppUtil.setIsAgree(false);
        // Only activities in the app's own package answer this MAIN/LAUNCHER query. The first
        // match is then opened with the same intent, with its class name set.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo;
        Activity splash = open(Class.forName(launcher.name).asSubclass(Activity.class),
                launch.setClassName(launcher.packageName, launcher.name));

        // Agreement was cleared above, so the splash shows the privacy dialog, and agreeing leads
        // to the guide.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_agree).performClick();
        GuideActivity guide = next(splash, GuideActivity.class);
        tap(guide, R.id.text_guide_skip);
        MainSearchActivity main = next(guide, MainSearchActivity.class);
        request("showSearchAppHome20230110JSON");
        request("listProductsByLayoutTagId20220318JSON");
        // Two seconds let the home data bind before the labels are checked and the screen is
        // drawn.
        pass(2000);
        assertEquals(MainSearchActivity.TAB_HOME, MainScreenTest.tab(main));
        assertTrue(shows(main, "餐饮美食"));
        assertTrue(shows(main, "推荐"));

        View decor = main.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view. PNG is lossless, so quality 100 is
        // ignored, and the path is resolved against the working directory.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
