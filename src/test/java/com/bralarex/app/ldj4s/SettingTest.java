/*
 * Drives the settings screen and the update check against the test server. It checks the account
 * fields, dialing the service number and logging out. It also checks the up-to-date toast, an
 * optional update that downloads a file and then does not install it, and a forced update whose
 * exit button closes the open activities. Each test sets the version the server reports, and it is
 * reset to 1 with no file afterwards, so update prompts do not carry over between tests.
 */
package com.bralarex.app.ldj4s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bralarex.app.framework.view.dialog.UpdateDialog;
import com.bralarex.app.ldj4s.activity.LogoActivity;
import com.bralarex.app.ldj4s.activity.MainActivity;
import com.bralarex.app.ldj4s.activity.login.LoginActivity;
import com.bralarex.app.ldj4s.activity.setting.SettingActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 14 (settings) and 15 (update). */
public class SettingTest extends AppTestBase {
    /**
     * A fresh folder per test holds the served update file and is deleted when the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void resetVersion() {
        server.setVersion(1, null, false);
    }

    /**
     * Queued activity starts are cleared before the screen is built, so later checks see only
     * starts triggered from settings.
     */
    private SettingActivity openSettings() {
        loginSeededAccount();
        shadowOf(app()).clearNextStartedActivities();
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** A file served as the update: not an APK. */
    private String updateFile() throws Exception {
        File f = tmp.newFile("app.apk");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[5000]);
        }
        return f.getPath();
    }

    /** Waits for the update notice dialog and checks what it offers. */
    private UpdateDialog noticeDialog(String left) {
        // The latest dialog may still be a different one, so the wait checks both its type and
        // that it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("软件更新", text(dialog, R.id.title));
        assertEquals("更新", text(dialog, R.id.addMarkSure));
        // Callers pass the expected left button text: cancel for an optional update, exit the app
        // for a forced one.
        assertEquals(left, text(dialog, R.id.addMarkCancle));
        return dialog;
    }

    @Test
    public void settingsShowAccountDialServiceAndLogOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity settings = openSettings();
        assertEquals("华信科技有限公司", text(settings, R.id.setting_company_name));
        assertEquals("张伟", text(settings, R.id.setting_user_name));
        assertEquals("1.0", text(settings, R.id.setting_version));
        assertEquals("400-800-1001", text(settings, R.id.setting_server_tv));

        // Tapping the service row dials directly, using ACTION_CALL and a tel: URI built from the
        // company's service number.
        settings.findViewById(R.id.setting_server).performClick();
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1001", call.getDataString());

        assertTrue(app().isautomaticLogo());
        // Logging out turns off automatic login, finishes both the main and settings screens and
        // starts LoginActivity.
        settings.findViewById(R.id.setting_btn).performClick();
        assertFalse(app().isautomaticLogo());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        startNext(LoginActivity.class);
    }

    @Test
    public void checkUpdateWhenUpToDateToasts() {
        // Version 1 is expected to match the app's own 1.0, so the check only shows a toast.
        server.setVersion(1, null, false);
        openSettings().findViewById(R.id.setting_upapp).performClick();
        waitForToast("已经是最新版本");
    }

    @Test
    public void newerVersionDownloadsThenRefusesUnsignedFile() throws Exception {
        server.setVersion(2, updateFile(), false);
        openSettings().findViewById(R.id.setting_upapp).performClick();
        UpdateDialog notice = noticeDialog("取消更新");

        // Confirming closes the notice and opens a progress dialog that hides the confirm button
        // and keeps only cancel.
        notice.findViewById(R.id.addMarkSure).performClick();
        assertFalse(notice.isShowing());
        UpdateDialog download = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在更新", text(download, R.id.message));
        assertEquals(View.GONE, download.findViewById(R.id.addMarkSure).getVisibility());
        assertEquals("取消更新", text(download, R.id.addMarkCancle));
        // When the download ends, the dialog closes at 100% and the cache download folder exists,
        // but no APK is kept there and no installer is started for the unsigned file.
        waitFor(() -> !download.isShowing());
        assertEquals("100%", text(download, R.id.progressbar_text));
        File saved = new File(app().getCacheDir(), "download");
        assertTrue(saved.isDirectory());
        assertFalse(new File(saved, "longdaijia_driver.apk").exists());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void forcedUpdateExitFromLogoFinishesAllActivities() throws Exception {
        server.setVersion(2, updateFile(), true);
        // LoginActivity is opened first, so the exit has to reach an activity other than the one
        // showing the dialog.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        noticeDialog("退出应用").findViewById(R.id.addMarkCancle).performClick();
        assertTrue(logo.isFinishing());
        assertTrue(login.isFinishing());
    }
}
