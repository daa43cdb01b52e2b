/*
 * Drives the "my info" screen through AppFixture, which starts the app against a stub server and
 * stub platform accounts. setUp takes the first account's user record from the server and keeps
 * its profile JSON object, then opens the screen from the drawer. Each test acts on the screen and
 * then polls that profile object until the server's change shows in it. Dialogs are reached
 * through the latest one Robolectric has recorded.
 */
package cn.com.nd.mzorkbox.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.repository.MemberRepository;

import com.google.gson.JsonObject;
import com.nd.linearrow.LinearRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** "My info": editing the profile, the avatar and the photo album. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    private AppFixture app;
    private JsonObject profile;
    private View v;

    @Before
    public void setUp() throws Exception {
        app = AppFixture.start();
        // The record belongs to the first account held by the stub platform; its profile object is
        // read again after each action, so values the server stores show up there.
        JsonObject me = app.server.user(app.platform.accounts.values().iterator().next().uin);
        profile = me.getAsJsonObject("profile");
        app.clickDrawerRow(R.string.me_my_info);
        v = app.shown(AccountFragment.class).getView();
    }

    /**
     * Polls with waitFor until a dialog has been recorded, then casts the latest one to
     * AlertDialog, the type of the gender, upload and delete prompts used here.
     */
    private static AlertDialog dialog() throws Exception {
        return (AlertDialog) waitFor(ShadowDialog::getLatestDialog);
    }

    /** Job 48: nickname, gender and motto are edited and saved; the server stores them. */
    @Test
    public void editAndSaveProfile() throws Exception {
        LinearRow name = v.findViewById(R.id.lr_name);
        // The row starts with the nickname the server holds, before any edit.
        assertEquals("魔域玩家", name.getContent().toString());
        name.setContent("龙骑士");
        ((LinearRow) v.findViewById(R.id.lr_motto)).setContent("一起冒险");
        LinearRow gender = v.findViewById(R.id.lr_gender);
        ((ViewGroup) gender.getChildAt(1)).getChildAt(0).performClick();
        AlertDialog pick = dialog();
        // Item 1 of the list is "女", as the next wait confirms.
        pick.getListView().performItemClick(null, 1, 1);
        waitFor(() -> "女".contentEquals(gender.getContent()));
        v.findViewById(R.id.cv_save).performClick();
        // Saving is checked on the server: the wait ends once the profile's nickName has changed,
        // and only then are the other fields read.
        waitFor(() -> "龙骑士".equals(profile.get("nickName").getAsString()));
        assertEquals("一起冒险", profile.get("mood").getAsString());
        assertFalse(profile.get("isMan").getAsBoolean());
        // The province is not edited here and has to come back unchanged in the save.
        assertEquals("福建", profile.get("province").getAsString());
    }

    /** Job 48: for a member with no birthday stored, the birthday row opens the date picker. */
    @Test
    public void birthdayPickerWithNoBirthday() throws Exception {
        // Clearing the birthday, then leaving and reopening the screen, makes it bind the empty
        // value, so the row is blank.
        MemberRepository.INSTANCE.getMemberInfo().setBirthday("");
        app.activity.onBackPressed();
        app.clickDrawerRow(R.string.me_my_info);
        LinearRow birthday = app.shown(AccountFragment.class).getView().findViewById(R.id.lr_birthday);
        assertEquals("", birthday.getContent().toString());
        ((ViewGroup) birthday.getChildAt(1)).getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    /** Job 48 and 62: the avatar is picked, cropped and uploaded; an album photo is added, viewed, then deleted. */
    @Test
    public void avatarAndAlbum() throws Exception {
        // The upload area opens a source list; item 0 picks from the album, and AppFixture
        // supplies the image.
        v.findViewById(R.id.ll_upload).performClick();
        dialog().getListView().performItemClick(null, 0, 0); // 相册
        app.pickImage();
        // The server stores the new avatar path, which carries the picked file's name.
        waitFor(() -> profile.get("head").getAsString().contains("head_album.png"));
        RecyclerView album = v.findViewById(R.id.rv_photos);
        album.getChildAt(0).performClick(); // the add slot
        dialog().getListView().performItemClick(null, 0, 0);
        app.pickImage();
        // One photo is now on the server, and the adapter holds two items: the new photo and the
        // add slot.
        waitFor(() -> profile.getAsJsonArray("photos").size() == 1 && album.getAdapter().getItemCount() == 2);
        // Waits until both rows are laid out, then opens the first one, now the photo, in the
        // viewer, which pages through exactly one image.
        waitFor(() -> album.getChildCount() == 2 ? album.getChildAt(0) : null).performClick();
        assertEquals(1, app.shown(AlbumViewerFragment.class).getView().<android.support.v4.view.ViewPager>findViewById(R.id.vp_images).getAdapter().getCount());
        // Going back builds the profile view again, so the list is looked up afresh instead of
        // reusing album.
        app.activity.onBackPressed();
        View back = app.shown(AccountFragment.class).getView();
        RecyclerView photos = back.findViewById(R.id.rv_photos);
        // A long press on the photo asks for confirmation, and the positive button deletes it.
        waitFor(() -> photos.getChildCount() == 2 ? photos.getChildAt(0) : null).performLongClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> profile.getAsJsonArray("photos").size() == 0);
        // The server also records the deleted file under removedFiles in the user's record.
        assertTrue(app.server.user(profile.get("uin").getAsString()).has("removedFiles"));
    }
}
