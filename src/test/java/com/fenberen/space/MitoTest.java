/*
 * Tests of picture collecting: groups() opens the group screen from the 我的 tile and reads the
 * label list, and pictures() then opens group 62 from row 1. The preview's collection button
 * toggles. A collected picture is uncollected in place by a wapAddCollectionJSON request, while an
 * uncollected one opens the group chooser, whose ok sends the picture with a label and closes the
 * chooser. Adding, renaming and deleting groups are checked through the requests they send, their
 * toasts and whether the screen finishes.
 */
package com.fenberen.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenberen.R;
import com.fenberen.entity.mito.MitoInfo;
import com.fenberen.ui.activity.mito.MitoAddActivity;
import com.fenberen.ui.activity.mito.MitoAddCollectionActivity;
import com.fenberen.ui.activity.mito.MitoCollectionListActivity;
import com.fenberen.ui.activity.mito.MitoCollectionManagementActivity;
import com.fenberen.ui.activity.mito.MitoEditActivity;
import com.fenberen.ui.activity.mito.PicturePreviewMito2Activity;
import com.fenberen.ui.activity.mito.PicturePreviewMitoActivity;
import com.fenberen.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import server.MallServer;

/** 美图收藏: the groups (opened from the 我的 tab), their pictures, the preview and collecting into a group. */
public class MitoTest extends SpaceScreens {

    static MitoCollectionManagementActivity groups() {
        MitoCollectionManagementActivity groups = tile("美图收藏", MitoCollectionManagementActivity.class);
        request("wapListLabelsJSON");
        return groups;
    }

    static MitoCollectionListActivity pictures() {
        MitoCollectionManagementActivity groups = groups();
        // Row 1 is the group 客厅灵感, label 62.
        tap(row(groups, R.id.recycler_management_mito, 1));
        MitoCollectionListActivity pictures = next(groups, MitoCollectionListActivity.class);
        assertEquals("62", request("wapListCollectionsJSON").params.get("labelId"));
        return pictures;
    }

    @Test
    public void theGroupsShow() {
        MitoCollectionManagementActivity groups = groups();
        assertEquals(3, rows(groups, R.id.recycler_management_mito));
        assertNotNull(find(row(groups, R.id.recycler_management_mito, 1), "客厅灵感"));
    }

    @Test
    public void aGroupShowsItsPictures() {
        MitoCollectionListActivity pictures = pictures();
        assertEquals("客厅灵感", text(pictures, R.id.toolbar_title));
        // Only a lower bound on the picture count is checked; row 1 must be 原木餐厅.
        assertTrue(rows(pictures, R.id.recycler_details_news) >= 2);
        assertNotNull(find(row(pictures, R.id.recycler_details_news, 1), "原木餐厅"));
    }

    @Test
    public void aPictureIsUncollectedAndCollectedAgain() {
        MitoCollectionListActivity pictures = pictures();
        tap(row(pictures, R.id.recycler_details_news, 0));
        PicturePreviewMito2Activity preview = next(pictures, PicturePreviewMito2Activity.class);
        // Picture 171 opens as already collected in group 62, and the first tap uncollects it with
        // the same add request.
        assertEquals("已收藏", text(preview, R.id.picture_collection));
        tap(preview, R.id.picture_collection);
        MallServer.Request sent = request("wapAddCollectionJSON");
        assertEquals("171", sent.params.get("targetObjectId"));
        assertEquals("62", sent.params.get("labelId"));
        assertEquals("收藏", text(preview, R.id.picture_collection));

        // Once the picture is uncollected, the button opens the chooser, which lists the 3 groups.
        tap(preview, R.id.picture_collection);
        MitoAddCollectionActivity add = next(preview, MitoAddCollectionActivity.class);
        request("wapListLabelsJSON");
        assertEquals(3, rows(add, R.id.rv_mito_collection));
        // With no group tapped, ok collects picture 171 into label 61 and closes the chooser, and
        // the preview shows 已收藏 again.
        tap(add, R.id.tv_mito_collection_ok);
        sent = request("wapAddCollectionJSON");
        assertEquals("171", sent.params.get("targetObjectId"));
        assertEquals("61", sent.params.get("labelId"));
        assertTrue(add.isFinishing());
        assertEquals("已收藏", text(preview, R.id.picture_collection));
    }

    @Test
    public void aNewGroupIsMadeWhileCollecting() {
        MitoCollectionListActivity pictures = pictures();
        tap(row(pictures, R.id.recycler_details_news, 0));
        PicturePreviewMito2Activity preview = next(pictures, PicturePreviewMito2Activity.class);
        tap(preview, R.id.picture_collection);
        request("wapAddCollectionJSON");
        tap(preview, R.id.picture_collection);
        MitoAddCollectionActivity add = next(preview, MitoAddCollectionActivity.class);
        request("wapListLabelsJSON");
        // Saving with an empty name only toasts.
        tap(add, R.id.tv_mito_collection_save);
        assertEquals("请输入新分组名称", toast());
        type(add, R.id.et_mito_collection_name, "书房");
        tap(add, R.id.tv_mito_collection_save);
        // After the new group 书房 is saved and the groups are fetched again, ok sends label 64.
        assertEquals("书房", request("wapAddNewLabelJSON").params.get("labelName"));
        request("wapListLabelsJSON");
        tap(add, R.id.tv_mito_collection_ok);
        assertEquals("64", request("wapAddCollectionJSON").params.get("labelId"));
    }

    @Test
    public void aGroupIsAdded() {
        MitoCollectionManagementActivity groups = groups();
        tap(groups, R.id.tv_add);
        MitoAddActivity add = next(groups, MitoAddActivity.class);
        // An empty name sends no request at all.
        tap(add, R.id.tv_mito_add_ok);
        assertNull(MallServer.last("wapAddNewLabelJSON"));
        // The padded " 书房 " is sent trimmed, as 书房.
        type(add, R.id.et_mito_add_name, " 书房 ");
        tap(add, R.id.tv_mito_add_ok);
        assertEquals("书房", request("wapAddNewLabelJSON").params.get("labelName"));
        assertEquals("新建成功", toast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void aGroupIsRenamedAndDeleted() {
        MitoCollectionManagementActivity groups = groups();
        // Cleared so that the rename request read below is the first one after the long press.
        MallServer.clearRequests();
        // Long-pressing row 2 (卧室, label 63) opens the editor; performLongClick must report the
        // press as handled.
        assertTrue(row(groups, R.id.recycler_management_mito, 2).performLongClick());
        MitoEditActivity edit = next(groups, MitoEditActivity.class);
        assertEquals("卧室", text(edit, R.id.et_mito_edit_name));
        type(edit, R.id.et_mito_edit_name, "主卧");
        tap(edit, R.id.tv_mito_edit_ok);
        MallServer.Request sent = request("wapModefyCollectionLabelNameJSON");
        assertEquals("63", sent.params.get("labelId"));
        assertEquals("主卧", sent.params.get("labelName"));
        assertEquals("修改成功", toast());

        // The editor is opened again from the same intent, so the delete acts on label 63; after
        // the confirm dialog, the editor finishes.
        edit = open(MitoEditActivity.class, edit.getIntent());
        tap(edit, R.id.tv_mito_edit_delete);
        confirm();
        assertEquals("63", request("wapDelLabelJSON").params.get("labelId"));
        assertTrue(edit.isFinishing());
    }

    /** The picture-list preview has no opener in the app; opened with a list it collects the shown picture. */
    @Test
    public void thePictureListPreviewCollectsThePictureShown() {
        MitoCollectionManagementActivity groups = groups();
        List<MitoInfo> pictures = new ArrayList<>();
        // Builds two pictures, with ids 90 and 91 and paths pic/m0.jpg and pic/m1.jpg.
        for (int i = 0; i < 2; i++) {
            MitoInfo info = new MitoInfo();
            info.setTumallPicId(90 + i);
            info.setPicPath("pic/m" + i + ".jpg");
            pictures.add(info);
        }
        // Opened at position 1, the preview shows picture 91 as not collected, and collecting
        // passes tumallPicId 91 to the chooser.
        IntentUtils.redirectPicturePreviewMito(groups, 1, pictures);
        PicturePreviewMitoActivity preview = next(groups, PicturePreviewMitoActivity.class);
        assertEquals("收藏", text(preview, R.id.picture_collection));
        tap(preview, R.id.picture_collection);
        assertEquals(91L, next(preview, MitoAddCollectionActivity.class).getIntent().getLongExtra("tumallPicId", 0));
    }
}
