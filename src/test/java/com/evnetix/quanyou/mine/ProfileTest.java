/*
 * Opens the profile editor from the Mine tab's avatar and drives each field through its own editor
 * screen, the date dialog and the camera action sheet. It then saves and reads the result from the
 * backend's user record and object storage. Editor screens are launched by hand from the intents
 * the profile starts, and their results are fed back against the same intent. The second test
 * seeds the backend record first, to check that the editor loads it, refuses an empty nickname and
 * caps the sign at 20 characters.
 */
package com.evnetix.quanyou.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.Fragment.MineFragment;
import com.evnetix.quanyou.mine.activity.PersonalInfoVerfyActivty;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the profile editor, opened from the avatar on the Mine tab. */
public class ProfileTest extends MineTestBase {

    /** Opens an editor from the profile, types the text, taps the header's right text and hands the result back. */
    private static Intent edit(PersonalInfoVerfyActivty profile, int row, int field, String text) {
        // Tapping the row starts the editor; the intent is kept so that the result can be returned
        // against the same request.
        profile.findViewById(row).performClick();
        Intent intent = nextStarted(profile);
        Activity editor = launch(intent);
        ((EditText) editor.findViewById(field)).setText(text);
        editor.findViewById(R.id.tv_head_right).performClick();
        // The header's right text must finish the editor, or there is no result to hand back.
        assertTrue(editor.isFinishing());
        // Feeds the editor's result code and data to the profile; without this step the profile
        // never sees the new text.
        shadowOf(profile).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        return intent;
    }

    private PersonalInfoVerfyActivty openProfile() throws Exception {
        openMine();
        PersonalInfoVerfyActivty profile = openFromMine(R.id.mine_fragment_headImageview_iv);
        // Waits until the profile has loaded the backend's nickname, so that a late load cannot
        // overwrite the edits that follow.
        waitFor(() -> text(profile, R.id.tv_setNickName).equals(user().nickName));
        return profile;
    }

    @Test
    public void editsAndTheNewAvatarAreSavedAndShownOnTheTab() throws Exception {
        PersonalInfoVerfyActivty profile = openProfile();
        // A new user's sex shows as male, with the female button hidden.
        assertTrue(profile.findViewById(R.id.rb_male).isShown());
        assertFalse(profile.findViewById(R.id.rb_female).isShown());

        Intent nick = edit(profile, R.id.rel_nickname, R.id.mineEt, "新昵称");
        // The nickname editor is handed the current nickname; nothing has been saved yet, so this
        // is still the backend's value.
        assertEquals(user().nickName, nick.getStringExtra("hasNickName"));
        edit(profile, R.id.rel_sign, R.id.et_setnum, "签名/一句");
        edit(profile, R.id.rel_hobby, R.id.et_sethobby, "打游戏");
        // The second hobby editor opens with the first edit, so edits are kept on the profile
        // between editors until the save.
        Intent hobby = edit(profile, R.id.rel_hobby, R.id.et_sethobby, "打游戏，看书");
        assertEquals("打游戏", hobby.getStringExtra("hashobby"));
        assertEquals("新昵称", text(profile, R.id.tv_setNickName));

        // birthday 2000-05-01: age and star
        profile.findViewById(R.id.rel_age).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        ((NumberPicker) date.findViewById(R.id.np_year)).setValue(2000);
        ((NumberPicker) date.findViewById(R.id.np_month)).setValue(5);
        ((NumberPicker) date.findViewById(R.id.np_day)).setValue(1);
        date.findViewById(R.id.tv_date_confirm).performClick();
        // The expected age is only the current year minus 2000.
        String age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2000);
        assertEquals(age + "岁", text(profile, R.id.tv_setAge));

        // avatar: the action sheet's "拍照" asks the camera for a picture
        profile.findViewById(R.id.rel_headview).performClick();
        // Item 0 of the action sheet is the camera choice, which starts an image-capture intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent capture = nextStarted(profile);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Arbitrary bytes that the upload must carry unchanged; object storage is compared with
        // them byte for byte.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3, 4, 5, 6, 7};
        // the camera writes the photo to the cache file named after the key "avatar"
        Files.write(new File(profile.getCacheDir(), "avatar.jpg").toPath(), picture);
        // The camera result carries no data intent, so the picture has to come from the cache file
        // written just before.
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, null);
        // Runs the work posted on the result before the save is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        profile.findViewById(R.id.tv_head_right).performClick();
        waitFor(profile::isFinishing);
        assertEquals("编辑信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新昵称", user().nickName);
        assertEquals("签名/一句", user().more.get("sign"));
        assertEquals("打游戏，看书", user().more.get("interest"));
        assertEquals(age, user().more.get("birthday"));
        // The birthday and the star sign, both derived from the picked date, are stored in the
        // same save as the text edits.
        assertEquals("金牛座", user().more.get("star"));
        assertEquals("1", user().more.get("statusMod"));
        // The avatar lands in the "qydj" bucket under the user's id.
        assertArrayEquals(picture, server.object("qydj", "common/user/" + userId + "/avatar.jpg"));

        // The tab updates only after the refresh broadcast, which reloads the saved nickname and
        // age.
        mine.getActivity().sendBroadcast(new Intent(MineFragment.ACTION_PERSONAL_REFRESH));
        waitFor(() -> "新昵称".equals(text(mine.getActivity(), R.id.mine_fragment_nickname_tv)));
        assertEquals(age + "岁", text(mine.getActivity(), R.id.mine_fragment_age_tv));
    }

    @Test
    public void savedProfileIsLoadedAgainAndAnEmptyNicknameIsRefused() throws Exception {
        openMine();
        // Seeds the backend record before the profile opens, so the editor must show these values
        // rather than defaults.
        user().sex = "1";
        user().more.put("sign", "旧签名");
        user().more.put("interest", "旧兴趣");
        user().more.put("birthday", "30");
        user().more.put("star", "巨蟹座");
        PersonalInfoVerfyActivty profile = openFromMine(R.id.mine_fragment_headImageview_iv);
        waitFor(() -> text(profile, R.id.tv_setSign).equals("旧签名"));
        assertEquals("旧兴趣", text(profile, R.id.tv_setHobby));
        assertEquals("30岁", text(profile, R.id.tv_setAge));
        assertTrue(profile.findViewById(R.id.rb_female).isShown());
        assertFalse(profile.findViewById(R.id.rb_male).isShown());

        edit(profile, R.id.rel_nickname, R.id.mineEt, "");
        profile.findViewById(R.id.tv_head_right).performClick();
        waitFor(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(profile.isFinishing());
        // The refused save leaves the registration nickname, 测试 followed by the mobile number from
        // index 7 on.
        assertEquals("测试" + mobile.substring(7), user().nickName);

        // the sign editor counts the sign it opens with, and keeps 20 characters
        profile.findViewById(R.id.rel_sign).performClick();
        Activity sign = launch(nextStarted(profile));
        EditText field = sign.findViewById(R.id.et_setnum);
        // The editor opens with the 3-character old sign, and 17 more characters reach the limit
        // of 20.
        field.getText().append("一二三四五六七八九十一二三四五六七");
        assertEquals("(20/20)", text(sign, R.id.tv_setnumber));
        // A 21st character is dropped, and the counter stays at 20.
        field.getText().append("多");
        assertEquals("旧签名一二三四五六七八九十一二三四五六七", field.getText().toString());
        assertEquals("(20/20)", text(sign, R.id.tv_setnumber));

        // a save without a date picked keeps the age and star
        edit(profile, R.id.rel_nickname, R.id.mineEt, "新昵称");
        profile.findViewById(R.id.tv_head_right).performClick();
        waitFor(profile::isFinishing);
        assertEquals("新昵称", user().nickName);
        // The seeded birthday "30" and star stay, because no date was picked in the dialog.
        assertEquals("30", user().more.get("birthday"));
        assertEquals("巨蟹座", user().more.get("star"));
    }
}
