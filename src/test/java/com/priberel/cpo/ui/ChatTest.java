/*
 * Covers messaging between seeded companies: sending from a chat room, the contact list and unread
 * count on the reader's side, reporting a message, the polled message push, blocking, loading
 * older history and contact search. One process plays every side, calling signIn to switch the
 * session before each step, so the order of sign-ins decides which company the server treats as
 * sender or reader. Rooms open through room(), which passes the other company's Id and Name as
 * extras and checks the title. The Server is reset before each test.
 */
package com.priberel.cpo.ui;

import static com.priberel.cpo.ui.Ui.content;
import static com.priberel.cpo.ui.Ui.findInWindows;
import static com.priberel.cpo.ui.Ui.idle;
import static com.priberel.cpo.ui.Ui.page;
import static com.priberel.cpo.ui.Ui.pollOnce;
import static com.priberel.cpo.ui.Ui.signIn;
import static com.priberel.cpo.ui.Ui.standInField;
import static com.priberel.cpo.ui.Ui.toastText;
import static com.priberel.cpo.ui.Ui.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import api.ServerApi;
import app.databinding.ActivityChatBinding;
import app.databinding.ChatReceiveItemBinding;
import app.databinding.ChatSendItemBinding;
import app.databinding.ContactItemBinding;
import app.databinding.MessageListBinding;
import app.databinding.SearchBarBinding;
import app.ui.adapter.ChatMessageAdapter;
import com.priberel.cpo.App;
import standin.Server;

/** The contact list and the chat room between two companies, a report, the message push. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The company ids of the anxin and hengtong accounts: anxin opens rooms and sends with B, and
     * hengtong receives A as the sender's Id.
     */
    static final String A = "co0000000000000000000001", B = "co0000000000000000000002";

    @Before
    public void freshServer() {
        Server.reset();
        App.Companion.setSuperUser(false);
    }

    @Test
    public void whatAWritesShowsInBsContactListAndRoomUntilBReadsIt() {
        signIn("anxin", "Anxin@2024");
        ActivityChatBinding a = room(B, "恒通数据有限公司");
        // The send button stays hidden while the input is empty and appears once it holds text.
        assertEquals(View.GONE, a.tvSend.getVisibility());
        a.ivSelectEmoji.performClick();
        assertEquals(View.VISIBLE, a.includeEmojiLayout.llEmoji.getVisibility());
        waitFor(() -> a.includeEmojiLayout.rvEmoji.getChildCount() > 1);
        a.etChat.setText("你好");
        // Tapping the first emoji appends it to the text already typed.
        a.includeEmojiLayout.rvEmoji.getChildAt(0).performClick();
        assertEquals("你好😀", a.etChat.getText().toString());
        assertEquals(View.VISIBLE, a.tvSend.getVisibility());
        a.tvSend.performClick();
        waitFor(() -> a.rv.getChildCount() == 1);
        ChatSendItemBinding sent = ChatSendItemBinding.bind(a.rv.getChildAt(0));
        assertEquals("你好😀", sent.tvMsg.getText().toString());
        // The sent row shows the text with its warning mark hidden, so the send succeeded.
        assertEquals(View.GONE, sent.tvWarn.getVisibility());

        signIn("hengtong", "Hengtong@2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(app.R.id.ll_message).performClick();
        MessageListBinding list = MessageListBinding.bind(page(main, 2).requireView());
        // Signed in as hengtong, the Message tab lists one contact with the last message and an
        // unread count of 1.
        waitFor(() -> list.rv.getChildCount() == 1);
        ContactItemBinding contact = ContactItemBinding.bind(list.rv.getChildAt(0));
        assertEquals("安信科技有限公司", contact.tvName.getText().toString());
        assertEquals("你好😀", contact.tvMsg.getText().toString());
        assertEquals("1", contact.tvUnread.getText().toString());
        assertEquals(View.VISIBLE, contact.tvUnread.getVisibility());

        contact.getRoot().performClick();
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        // Opening the contact passes the sender's id, A, to the chat room.
        assertEquals(A, open.getStringExtra("Id"));
        ActivityChatBinding b = bind(Robolectric.buildActivity(ChatActivity.class, open).setup().get());
        waitFor(() -> b.rv.getChildCount() == 1);
        assertEquals("你好😀", ChatReceiveItemBinding.bind(b.rv.getChildAt(0)).tvMsg.getText().toString());
        // Showing the message in the room marks it read, so the unread count in the cached reload
        // data drops to 0.
        assertEquals(0, ServerApi.GetMsgReloadDataCache().UnreadMessageCount);

        // B reports the message: long press, a reason, submit; the server holds what AddReport sent
        b.rv.getChildAt(0).performLongClick();
        // idle lets the long-press menu show before its reason is found by text; the clickable
        // item is the text's parent.
        idle();
        ((View) findInWindows("钓鱼广告").getParent()).performClick();
        findInWindows("提交").performClick();
        waitFor(() -> "举报成功".equals(toastText()));
        // The report is read back by reflection from the server's Companies object: one entry
        // whose req field holds the AddReportReq that was sent, with the message's Id as ObjId.
        List<?> reports = (List<?>) standInField("Companies", "reports");
        assertEquals(1, reports.size());
        ServerApi.AddReportReq report = (ServerApi.AddReportReq) standInField(reports.get(0), "req");
        assertEquals("私信消息", report.ObjType);
        assertEquals(((ChatMessageAdapter) b.rv.getAdapter()).getAllData().get(0).Id, report.ObjId);
        assertEquals("钓鱼广告", report.ReasonType);
    }

    @Test
    public void aMessagePushedByThePollLoopShowsOnTheHomeBadge() {
        signIn("hengtong", "Hengtong@2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(app.R.id.tv_msg_count);
        // The test first waits for the badge to settle hidden while there is no message.
        waitFor(() -> badge.getVisibility() != View.VISIBLE);

        // anxin writes to hengtong from another device; the push (68) brings it without a reload
        signIn("anxin", "Anxin@2024");
        // The test expects an empty string back from a successful send.
        assertEquals("", ServerApi.SendMsg__NotAllowedInMainThread("你好", B, "m1"));
        signIn("hengtong", "Hengtong@2024");
        // pollOnce runs one pass of the poll loop, which brings the new message and raises the
        // badge to 1 without reopening the screen.
        pollOnce();
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void blockingHidesTheOtherSidesMessagesUntilLifted() {
        signIn("hengtong", "Hengtong@2024");
        ActivityChatBinding b = room(A, "安信科技有限公司");
        // The dot menu's block option shows the ban bar once the server has applied the block.
        b.ivDot.performClick();
        findInWindows("屏蔽").performClick();
        waitFor(() -> b.llBan.getVisibility() == View.VISIBLE);

        signIn("anxin", "Anxin@2024");
        assertEquals("", ServerApi.SendMsg__NotAllowedInMainThread("在吗", B, "s1"));
        signIn("hengtong", "Hengtong@2024");
        // While the block is on, anxin's message does not count as unread for hengtong.
        assertEquals(0, ServerApi.GetMsgReloadDataCache().UnreadMessageCount);
        // the room shows the ban bar again when entered, and lifting it lets messages through
        ActivityChatBinding again = room(A, "安信科技有限公司");
        waitFor(() -> again.llBan.getVisibility() == View.VISIBLE);
        again.tvRemoveBlock.performClick();
        waitFor(() -> again.llBan.getVisibility() == View.GONE);
        signIn("anxin", "Anxin@2024");
        // With the block lifted, the next message counts as one unread.
        ServerApi.SendMsg__NotAllowedInMainThread("在吗？", B, "s2");
        signIn("hengtong", "Hengtong@2024");
        assertEquals(1, ServerApi.GetMsgReloadDataCache().UnreadMessageCount);
    }

    @Test
    public void scrollingToTheTopLoadsOlderMessages() {
        signIn("anxin", "Anxin@2024");
        // 25 messages is five more than the room's first load of 20, so that load shows messages 6
        // to 25, as the next assert checks.
        for (int i = 1; i <= 25; i++) {
            ServerApi.SendMsg__NotAllowedInMainThread("消息" + i, B, "s" + i);
        }
        ActivityChatBinding a = room(B, "恒通数据有限公司");
        ChatMessageAdapter messages = (ChatMessageAdapter) a.rv.getAdapter();
        waitFor(() -> messages.getItemCount() == 20);
        assertEquals("消息6", messages.getAllData().get(0).Content);
        a.rv.scrollToPosition(0);
        // The test waits until the list is at its top, then flings upward to load the older page;
        // the adapter grows to 25 with message 1 first.
        waitFor(() -> !a.rv.canScrollVertically(-1));
        a.rv.fling(0, -8000);
        waitFor(() -> messages.getItemCount() == 25);
        assertEquals("消息1", messages.getAllData().get(0).Content);
        assertEquals("消息25", messages.getAllData().get(24).Content);
    }

    @Test
    public void eachContactSearchLooksThroughAllContacts() {
        signIn("hengtong", "Hengtong@2024");
        // Two other companies each write to anxin, which gives anxin two contacts.
        ServerApi.SendMsg__NotAllowedInMainThread("你好", A, "h1");
        signIn("qiming", "Qiming@2024");
        ServerApi.SendMsg__NotAllowedInMainThread("你好", A, "q1");
        signIn("anxin", "Anxin@2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(app.R.id.ll_message).performClick();
        MessageListBinding list = MessageListBinding.bind(page(main, 2).requireView());
        waitFor(() -> list.rv.getChildCount() == 2);
        SearchBarBinding search = SearchBarBinding.bind(list.search.getChildAt(0));
        for (String name : new String[]{"恒通数据有限公司", "启明网络有限公司"}) {
            // Each search uses the first two characters of one name and must return only that
            // contact. The second search still finds its contact, so it searches all contacts, not
            // the first search's results.
            search.etSearch.setText(name.substring(0, 2));
            search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idle();
            assertEquals(1, list.rv.getChildCount());
            assertEquals(name, ContactItemBinding.bind(list.rv.getChildAt(0)).tvName.getText().toString());
        }
    }

    /**
     * Opens ChatActivity for the company id with the given name and an empty logo id, and checks
     * that the name is shown as the title.
     */
    private static ActivityChatBinding room(String id, String name) {
        Intent intent = new Intent().putExtra("Id", id).putExtra("Name", name).putExtra("ReceiveLogoId", "");
        ActivityChatBinding c = bind(Robolectric.buildActivity(ChatActivity.class, intent).setup().get());
        assertEquals(name, c.tvName.getText().toString());
        return c;
    }

    private static ActivityChatBinding bind(ChatActivity chat) {
        return ActivityChatBinding.bind(content(chat));
    }
}
