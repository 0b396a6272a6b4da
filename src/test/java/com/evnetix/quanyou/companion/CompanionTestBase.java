package com.evnetix.quanyou.companion;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnetix.quanyou.AppTestBase;
import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.utils.ConstantUtil;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import backend.User;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The companion side's tests start here: a new user logs in; the screens open as MineFragment opens them. */
public abstract class CompanionTestBase extends AppTestBase {
    protected static final String PASSWORD = "secret1";
    protected String mobile;
    protected String userId;
    protected MainActivity main;

    protected void login() throws IOException {
        mobile = newPhone();
        main = loginToMain(mobile, PASSWORD);
        userId = ConstantUtil.getLoginInfo().getUserId();
    }

    /** The backend's record of the logged-in user. */
    protected User user() {
        return server.store().user(userId);
    }

    /** Taps a view and starts the screen it names. */
    protected static <A extends Activity> A open(Activity from, int id) {
        from.findViewById(id).performClick();
        return launch(nextStarted(from));
    }

    /** Taps the list's row at the position. */
    protected static void tapRow(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    protected static int rows(Activity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** True when a TextView on the screen shows this text. */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the photo view, picks "拍照" in the action sheet and lets the camera write the photo for the key. */
    protected static byte[] takePhoto(Activity activity, int id, String key) throws IOException {
        activity.findViewById(id).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent capture = nextStarted(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) key.length(), 2, 3, 4, 5};
        Files.write(new File(activity.getCacheDir(), key + ".jpg").toPath(), picture);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return picture;
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    protected static void returnResult(Activity from, Activity finished) {
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
