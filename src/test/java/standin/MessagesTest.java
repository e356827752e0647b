package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import api.MessageListener;
import api.ServerApi;
import api.ServerApi.MsgInfo;
import api.ServerApi.MsgLoadMoreResp;
import api.ServerApi.MsgReloadDataResp;

/** Chat through ServerApi: delivery, unread counts, blocking, paging back and the push. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    static final String A = "co0000000000000000000001", B = "co0000000000000000000002";
    private final List<MsgReloadDataResp> pushed = new ArrayList<>();

    @Before
    public void freshServer() {
        Server.reset();
        MessageListener.listener = pushed::add;
    }

    @After
    public void stopListening() {
        MessageListener.listener = null;
    }

    private static void as(String id) {
        Server.openSession(Server.accounts.get(id));
    }

    @Test
    public void aMessageReachesTheOtherCompanysListAndRoomAndIsPushed() {
        as(A);
        assertEquals("", ServerApi.SendMsg__NotAllowedInMainThread("你好", B, "local-1"));
        assertEquals("你好", ServerApi.GetMsgReloadDataCache().ContactList[0].LastMessage);

        as(B);
        Client.pollOnce();
        assertEquals(1, pushed.size());
        assertEquals(1, pushed.get(0).UnreadMessageCount);
        Client.pollOnce();
        assertEquals(1, pushed.size());

        ServerApi.CompanyUserChatContact c = ServerApi.GetMsgReloadDataCache().ContactList[0];
        assertEquals(A, c.ReceiveUserId);
        assertEquals("安信科技有限公司", c.ReceiveUserName);
        assertEquals(1, c.ReceiveUnReadNum);
        MsgReloadDataResp room = ServerApi.EnterMsgRoomWithRecvID__NotAllowedInMainThread(A);
        MsgInfo m = room.MessageRoomData.MsgInfoList[0];
        assertEquals("你好", m.Content);
        assertEquals("local-1", m.SendID);
        assertFalse(m.IsSender);
        assertEquals(0, room.UnreadMessageCount);

        as(A);
        ServerApi.SendMsg__NotAllowedInMainThread("在吗", B, "local-2");
        as(B);
        assertEquals(1, ServerApi.GetMsgReloadDataCache().UnreadMessageCount);
        ServerApi.ConfirmRecvMsg__NotAllowedInMainThread(A);
        assertEquals(0, ServerApi.GetMsgReloadDataCache().UnreadMessageCount);
        Client.setSessionId("");
        assertEquals("请先登录", ServerApi.SendMsg__NotAllowedInMainThread("x", A, ""));
    }

    @Test
    public void aBlockedSendersMessagesAreNotDelivered() {
        as(B);
        assertEquals("", ServerApi.BlockUserMessage__NotAllowedInMainThread(A, true));
        MsgReloadDataResp room = ServerApi.EnterMsgRoomWithRecvID__NotAllowedInMainThread(A);
        assertTrue(room.ContactList[0].IsBan);
        assertTrue(room.MessageRoomData.IsBlockReceiverMsg);

        as(A);
        assertEquals("", ServerApi.SendMsg__NotAllowedInMainThread("被屏蔽", B, ""));
        assertEquals(1, ServerApi.EnterMsgRoomWithRecvID__NotAllowedInMainThread(B).MessageRoomData.MsgInfoList.length);
        as(B);
        Client.pollOnce();
        assertTrue(pushed.isEmpty());
        MsgReloadDataResp b = ServerApi.EnterMsgRoomWithRecvID__NotAllowedInMainThread(A);
        assertEquals(0, b.MessageRoomData.MsgInfoList.length);
        assertEquals("", b.ContactList[0].LastMessage);

        ServerApi.BlockUserMessage__NotAllowedInMainThread(A, false);
        as(A);
        ServerApi.SendMsg__NotAllowedInMainThread("解除后", B, "");
        as(B);
        assertEquals("解除后", ServerApi.GetMsgReloadDataCache().ContactList[0].LastMessage);
        assertFalse(ServerApi.GetMsgReloadDataCache().ContactList[0].IsBan);
    }

    @Test
    public void olderMessagesArePagedBackFromTheOldestShown() {
        as(A);
        for (int i = 0; i < 45; i++) {
            ServerApi.SendMsg__NotAllowedInMainThread("m" + i, B, "");
        }
        as(B);
        MsgInfo[] shown = ServerApi.EnterMsgRoomWithRecvID__NotAllowedInMainThread(A).MessageRoomData.MsgInfoList;
        assertEquals(20, shown.length);
        assertEquals("m25", shown[0].Content);
        MsgLoadMoreResp page = ServerApi.GetLastPageMsg__NotAllowedInMainThread(shown[0].SendTimeReqStr);
        assertTrue(page.HasLast);
        assertEquals("m5", page.MessageData[0].Content);
        assertEquals("m24", page.MessageData[19].Content);
        page = ServerApi.GetLastPageMsg__NotAllowedInMainThread(page.MessageData[0].SendTimeReqStr);
        assertFalse(page.HasLast);
        assertEquals(5, page.MessageData.length);
    }
}
