/*
 * Opens the member centre from the main screen and walks three flows against MallServer. In the
 * first, a member sees the card and records and then activates a code. In the second, a guest is
 * turned away to sign-in before any record request. In the third, a recruitment application must
 * get a category and a city from their pick screens before it is posted. The pick screens return
 * their choice to the still-open application screen, which shows it before the next submit.
 */
package com.fenberen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.ui.activity.member.MemberCenterActivity;
import com.fenberen.ui.activity.member.MembershipDriveActivity;
import com.fenberen.ui.activity.member.SelectMemberCityActivity;
import com.fenberen.ui.activity.personal.BasicTypeActivity;
import com.fenberen.utils.IntentUtils;

import org.junit.Test;

import server.MallServer;

/** 会员中心, 会员招募 and its city list, opened as PromotionActivity and the product detail's VIP entry do (redirectToVip). */
public class MemberTest extends MineScreens {

    static MemberCenterActivity memberCenter(MainSearchActivity main) {
        IntentUtils.redirectToVip(main);
        return next(main, MemberCenterActivity.class);
    }

    @Test
    public void aMemberSeesTheCardTheRecordsAndActivatesACode() {
        MemberCenterActivity center = memberCenter(mine());
        request("listYakoolCoinOrdersForEpf");
        assertEquals("续费会员", text(center, R.id.tv_member_recharge));
        assertTrue(text(center, R.id.tv_member_validity).startsWith("会员有效期至 "));
        assertEquals(2, rows(center, R.id.recycler_member_record));
        assertEquals(2, rows(center, R.id.recycler_member_recommend));
        assertTrue(shows(center, "布艺沙发"));
        // With the field still empty, tapping activate must only show a prompt; after that the
        // code is typed and the tap is repeated.
        tap(center, R.id.tv_member_activate);
        assertEquals("请输入激活码", toast());
        type(center, R.id.et_member_code, "VIP-2024");
        tap(center, R.id.tv_member_activate);
        assertEquals("VIP-2024", request("verifyActivationCodeJSON").params.get("activationCode"));
        assertTrue(shows(center, "激活成功！"));
        // After a successful activation, the code field must be empty again.
        assertEquals("", text(center, R.id.et_member_code));
    }

    @Test
    public void aGuestIsSentToSignIn() {
        MainSearchActivity main = mine(false).get();
        MemberCenterActivity center = memberCenter(main);
        // For a guest, the centre finishes itself and starts sign-in, and the records request is
        // never recorded.
        assertTrue(center.isFinishing());
        next(center, LoginActivity.class);
        assertNull(MallServer.last("listYakoolCoinOrdersForEpf"));
    }

    @Test
    public void anApplicationNeedsAKindAndACityAndIsSent() {
        MemberCenterActivity center = memberCenter(mine());
        MembershipDriveActivity drive = open(center, R.id.ll_member_recruit, MembershipDriveActivity.class);
        request("memberRecruitJSON");
        assertTrue(shows(drive, "诚邀城市合伙人") && shows(drive, "申请提交后客服将与您联系"));
        type(drive, R.id.et_drive_name, "李四");
        type(drive, R.id.et_drive_phone, "13700000000");
        // Submit is tried first without a category and then without a city, and each attempt must
        // stop with its own toast before anything is sent.
        tap(drive, R.id.tv_drive_submit);
        assertEquals("请选择会员类别", toast());
        BasicTypeActivity kinds = open(drive, R.id.ll_drive_membership, BasicTypeActivity.class);
        assertTrue(shows(kinds, "城际会员"));
        tap(root(kinds), "城市合伙人");
        assertEquals("城市合伙人", text(drive, R.id.tv_drive_membership));
        tap(drive, R.id.tv_drive_submit);
        assertEquals("请选择城市", toast());
        SelectMemberCityActivity cities = open(drive, R.id.ll_drive_city, SelectMemberCityActivity.class);
        assertTrue(shows(cities, "C") && shows(cities, "常州市"));
        tap(root(cities), "无锡市");
        assertTrue(cities.isFinishing());
        assertEquals("无锡市", text(drive, R.id.tv_drive_city));
        // Choosing a city also fills in the line that counts the partners the city already has.
        assertEquals("该城市已有 1 位会员合伙人", text(drive, R.id.tv_drive_taken));
        tap(drive, R.id.tv_drive_submit);
        MallServer.Request sent = request("memberRecruitJSON");
        assertEquals("李四", sent.params.get("companyMainPerson"));
        // The category and the city are sent as ids rather than names; for the picks made above,
        // both ids are 2.
        assertEquals("2", sent.params.get("membership"));
        assertEquals("2", sent.params.get("cityId"));
        assertTrue(shows(drive, "申请成功！"));
    }
}
