/*
 * Drives the chat's useful-expression screens against MallServer. manage() walks from the 我的
 * screen through the chat list into a conversation and opens the manage list, and every test
 * starts from there. The tests check three things: adding an entry, with its character counter and
 * space stripping; editing and deleting existing entries; and that the keyboard's Done action
 * saves an edit. Each step takes the request a screen sends before asserting on it, so the request
 * calls follow the order in which the screens send them.
 */
package com.fenberen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenberen.R;
import com.fenberen.chat.ChatDetailsActivity;
import com.fenberen.ui.activity.personal.NewsListActivity;
import com.fenberen.ui.activity.useful.AddUsefulExpressionActivity;
import com.fenberen.ui.activity.useful.ManageUsefulExpressionActivity;

import org.junit.Test;

import server.MallServer;

/** 常用语 of the chat: the list (ManageUsefulExpressionActivity) and adding or editing one (AddUsefulExpressionActivity). */
public class UsefulExpressionTest extends MineScreens {

    /**
     * Reaches the manage screen the way a member does. The chat token and the chat list must be
     * answered before the row of 设计师小王 exists, and the manage link sits inside the conversation,
     * so each request call here follows the screen that sends it.
     */
    static ManageUsefulExpressionActivity manage() {
        mine();
        request("chatTokenJson");
        NewsListActivity list = open(NewsListActivity.class);
        request("listCurrentChats");
        tap(root(list), "设计师小王");
        ManageUsefulExpressionActivity manage = open(next(list, ChatDetailsActivity.class), R.id.tv_chat_useful_manage, ManageUsefulExpressionActivity.class);
        request("listUsefulExpressions");
        return manage;
    }

    @Test
    public void aMemberAddsAnExpressionButNotAnEmptyOne() {
        ManageUsefulExpressionActivity manage = manage();
        // The title shows the number of listed expressions over 15; the fixture lists two.
        assertEquals("管理常用语2/15", text(manage, R.id.toolbar_title));
        assertTrue(shows(manage, "商品今天发货"));
        AddUsefulExpressionActivity add = open(manage, R.id.btn_add_useful, AddUsefulExpressionActivity.class);
        assertEquals("添加常用语", text(add, R.id.toolbar_title));
        // Spaces alone count as empty. The form only toasts and sends nothing, which the null last
        // request below proves.
        type(add, R.id.et_useful_expressions, "   ");
        tap(add, R.id.tv_delete);
        assertEquals("请输入常用语", toast());
        assertNull(MallServer.last("insertOrUpdateUsefulExpression"));
        type(add, R.id.et_useful_expressions, "明天 到货");
        // The counter counts the typed characters, the space included: 明天 到货 is five. The sent
        // expression then has the space removed.
        assertEquals("5", text(add, R.id.tv_useful_strNum));
        tap(add, R.id.tv_delete);
        MallServer.Request sent = request("insertOrUpdateUsefulExpression");
        assertEquals("明天到货", sent.params.get("usefulExpression.expression"));
        // creatorId is the signed-in member's id, 1001 in the test account.
        assertEquals("1001", sent.params.get("usefulExpression.creatorId"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void anExpressionIsEditedAndDeleted() {
        ManageUsefulExpressionActivity manage = manage();
        // 编辑 of the first row opens the same form in edit mode, filled with that expression.
        tap(find(root(manage), "编辑"));
        AddUsefulExpressionActivity edit = next(manage, AddUsefulExpressionActivity.class);
        assertEquals("编辑常用语", text(edit, R.id.toolbar_title));
        assertEquals("您好，请问有什么可以帮您？", text(edit, R.id.et_useful_expressions));
        type(edit, R.id.et_useful_expressions, "您好");
        tap(edit, R.id.tv_delete);
        // The edit keeps the row's id, 61, so the save updates that entry instead of adding one.
        assertEquals("61", request("insertOrUpdateUsefulExpression").params.get("usefulExpression.expressionId"));
        ((View) find(root(manage), "商品今天发货").getParent()).performLongClick();
        confirm();
        assertEquals("62", request("delUsefulExpressionById").params.get("usefulExpression.expressionId"));
        assertEquals("删除成功", toast());
    }

    @Test
    public void theKeyboardsDoneEditsTheExpressionInsteadOfAddingOne() {
        ManageUsefulExpressionActivity manage = manage();
        tap(find(root(manage), "编辑"));
        AddUsefulExpressionActivity edit = next(manage, AddUsefulExpressionActivity.class);
        type(edit, R.id.et_useful_expressions, "您好");
        // Clearing the recorded requests makes the request taken below the one the Done action
        // sent, not an earlier one.
        MallServer.clearRequests();
        ((EditText) edit.findViewById(R.id.et_useful_expressions)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        MallServer.Request sent = request("insertOrUpdateUsefulExpression");
        assertEquals("61", sent.params.get("usefulExpression.expressionId"));
        assertEquals("您好", sent.params.get("usefulExpression.expression"));
        assertTrue(edit.isFinishing());
    }
}
