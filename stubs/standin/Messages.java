// Part of the native-core stand-in (see README, "stubs/"): chat rooms, messages, blocking and the emoji table (29-33, 35, 36).
// Messages, contacts, unread counts and blocks are server state; the room the device last entered
// and the newest message already pushed to it are the core's own memory on the device. The poll
// loop pushes gjFn 68 with the reloaded data when a message for the signed-in user arrives.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import api.ServerApi.CompanyUserChatContact;
import api.ServerApi.MsgInfo;
import api.ServerApi.MsgLoadMoreResp;
import api.ServerApi.MsgReloadDataResp;
import api.ServerApi.MsgRoomInfo;
import gaoc.PacketBuffer;

final class Messages {
    /** Messages per room page, on entering and on each page back. */
    static final int PAGE = 20;

    static final class Message {
        String id;
        String senderId;
        String receiverId;
        String sendId;
        String content;
        long time;
        /** Strictly increasing over all messages: the paging cursor (SendTimeReqStr). */
        long stamp;
        /** False when the receiver had blocked the sender: only the sender sees it. */
        boolean delivered;
        boolean read;
    }

    /** One line of a user's contact list. */
    static final class Contact {
        String id;
        String ownerId;
        String otherId;
    }

    private static final List<Message> messages = new ArrayList<>();
    /** Contacts by owner, then by the other side. */
    private static final Map<String, Map<String, Contact>> contacts = new HashMap<>();
    /** Blocks: "blocker/blocked". */
    private static final Set<String> blocks = new HashSet<>();
    private static final List<HashMap<String, String>> emoji = new ArrayList<>();
    private static long lastStamp;
    // device side: the room last entered, and the newest message pushed, per account
    private static String room = "";
    private static final Map<String, Long> pushed = new HashMap<>();

    static void register() {
        Server.register(29, buf -> {
            String other = buf.readString();
            buf.ResetToWrite();
            MsgReloadDataResp r = new MsgReloadDataResp();
            Server.Account me = Server.currentAccount();
            if (me == null) {
                r.ErrMsg = "请先登录";
            } else if (Server.accounts.get(other) == null) {
                r.ErrMsg = "用户不存在";
            } else {
                room = other;
                markRead(me.id(), other);
                r = reloadData(me.id());
            }
            Wire.put(buf, r);
        });
        Server.register(30, buf -> {
            String other = buf.readString();
            buf.ResetToWrite();
            Server.Account me = Server.currentAccount();
            if (me != null) {
                markRead(me.id(), other);
            }
        });
        Server.register(31, buf -> {
            String content = buf.readString();
            String to = buf.readString();
            String sendId = buf.readString();
            Client.answer(buf, send(content, to, sendId));
        });
        Server.register(32, buf -> {
            String other = buf.readString();
            boolean ban = buf.readBool();
            Server.Account me = Server.currentAccount();
            String err = "";
            if (me == null) {
                err = "请先登录";
            } else if (Server.accounts.get(other) == null || other.equals(me.id())) {
                err = "用户不存在";
            } else if (ban) {
                blocks.add(me.id() + "/" + other);
                contact(me.id(), other);
            } else {
                blocks.remove(me.id() + "/" + other);
            }
            Client.answer(buf, err);
        });
        Server.register(33, buf -> {
            buf.ResetToWrite();
            Server.Account me = Server.currentAccount();
            Wire.put(buf, me == null ? new MsgReloadDataResp() : reloadData(me.id()));
        });
        Server.register(35, buf -> {
            String cursor = buf.readString();
            buf.ResetToWrite();
            Wire.put(buf, lastPage(cursor));
        });
        Server.register(36, buf -> {
            buf.ResetToWrite();
            buf.writeInt(emoji.size());
            for (HashMap<String, String> e : emoji) {
                Wire.putMap(buf, e);
            }
        });
        Client.addPoller(Messages::poll);
    }

    /** Drops this area's state and loads its part of the seed again. */
    static void reset() throws org.json.JSONException {
        messages.clear();
        contacts.clear();
        blocks.clear();
        emoji.clear();
        lastStamp = 0;
        room = "";
        pushed.clear();
        JSONArray es = Server.seed.getJSONArray("emoji");
        for (int i = 0; i < es.length(); i++) {
            JSONObject o = es.getJSONObject(i);
            HashMap<String, String> e = new HashMap<>();
            for (Iterator<String> k = o.keys(); k.hasNext(); ) {
                String key = k.next();
                e.put(key, o.getString(key));
            }
            emoji.add(e);
        }
    }

    /** Whether the account has blocked the other side's messages. */
    static boolean isBlocked(String blockerId, String blockedId) {
        return blocks.contains(blockerId + "/" + blockedId);
    }

    /** The account's unread messages over all its contacts. */
    static long unreadCount(String accountId) {
        long n = 0;
        for (Message m : messages) {
            if (m.delivered && !m.read && m.receiverId.equals(accountId)) {
                n++;
            }
        }
        return n;
    }

    private static String send(String content, String to, String sendId) {
        Server.Account me = Server.currentAccount();
        if (me == null) {
            return "请先登录";
        }
        if (Server.accounts.get(to) == null || to.equals(me.id())) {
            return "用户不存在";
        }
        if (content == null || content.trim().isEmpty()) {
            return "消息不能为空";
        }
        Message m = new Message();
        m.id = Server.newId();
        m.senderId = me.id();
        m.receiverId = to;
        m.sendId = sendId == null || sendId.isEmpty() ? m.id : sendId;
        m.content = content;
        m.time = System.currentTimeMillis();
        m.stamp = lastStamp = Math.max(m.time, lastStamp + 1);
        // writing to a blocked contact lifts the block (the room hides its ban bar after a send)
        blocks.remove(me.id() + "/" + to);
        m.delivered = !isBlocked(to, me.id());
        messages.add(m);
        contact(me.id(), to);
        if (m.delivered) {
            contact(to, me.id());
        }
        return "";
    }

    private static Contact contact(String owner, String other) {
        return contacts.computeIfAbsent(owner, k -> new LinkedHashMap<>()).computeIfAbsent(other, k -> {
            Contact c = new Contact();
            c.id = Server.newId();
            c.ownerId = owner;
            c.otherId = other;
            return c;
        });
    }

    private static void markRead(String me, String other) {
        for (Message m : messages) {
            if (m.receiverId.equals(me) && m.senderId.equals(other)) {
                m.read = true;
            }
        }
    }

    /** The messages of the room between me and other that I can see, oldest first. */
    private static List<Message> roomMessages(String me, String other) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if ((m.senderId.equals(me) && m.receiverId.equals(other))
                    || (m.delivered && m.senderId.equals(other) && m.receiverId.equals(me))) {
                list.add(m);
            }
        }
        return list;
    }

    /** The contact list, newest conversation first, the device's current room, and the unread total. */
    static MsgReloadDataResp reloadData(String me) {
        MsgReloadDataResp r = new MsgReloadDataResp();
        List<CompanyUserChatContact> list = new ArrayList<>();
        Map<String, Contact> mine = contacts.getOrDefault(me, new LinkedHashMap<>());
        for (Contact c : mine.values()) {
            Server.Account other = Server.accounts.get(c.otherId);
            if (other == null) {
                continue;
            }
            CompanyUserChatContact v = new CompanyUserChatContact();
            v.Id = c.id;
            v.SendUserId = me;
            v.ReceiveUserId = c.otherId;
            v.ReceiveUserName = other.company != null ? other.company.EnterpriseName : other.superUser.Name;
            v.ReceiveUserLogoId = other.company != null ? other.company.LogoId : "";
            List<Message> ms = roomMessages(me, c.otherId);
            if (!ms.isEmpty()) {
                Message last = ms.get(ms.size() - 1);
                v.LastMessage = last.content;
                v.LastMessageTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(last.time));
                v.LastMessageTimeUint64ToStr = String.valueOf(last.stamp);
            }
            for (Message m : ms) {
                if (m.receiverId.equals(me) && !m.read) {
                    v.ReceiveUnReadNum++;
                }
            }
            v.IsBan = isBlocked(me, c.otherId);
            v.IsWatch = Companies.isWatching(me, c.otherId);
            list.add(v);
        }
        list.sort((a, b) -> Long.compare(stampOf(b), stampOf(a)));
        r.ContactList = list.toArray(new CompanyUserChatContact[0]);
        MsgRoomInfo info = new MsgRoomInfo();
        info.ReceiverID = room;
        info.IsBlockReceiverMsg = !room.isEmpty() && isBlocked(me, room);
        List<Message> ms = room.isEmpty() ? new ArrayList<>() : roomMessages(me, room);
        info.MsgInfoList = infos(me, ms.subList(Math.max(0, ms.size() - PAGE), ms.size()));
        r.MessageRoomData = info;
        r.UnreadMessageCount = unreadCount(me);
        return r;
    }

    private static long stampOf(CompanyUserChatContact c) {
        return c.LastMessageTimeUint64ToStr == null ? 0 : Long.parseLong(c.LastMessageTimeUint64ToStr);
    }

    private static MsgInfo[] infos(String me, List<Message> ms) {
        MsgInfo[] list = new MsgInfo[ms.size()];
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (int i = 0; i < list.length; i++) {
            Message m = ms.get(i);
            MsgInfo v = list[i] = new MsgInfo();
            v.Id = m.id;
            v.IsSender = m.senderId.equals(me);
            v.SendTimeStr = f.format(new Date(m.time));
            v.SendTimeReqStr = String.valueOf(m.stamp);
            v.SendID = m.sendId;
            v.SenderId = m.senderId;
            v.ReceiverID = m.receiverId;
            v.Content = m.content;
        }
        return list;
    }

    /** The page of the current room before the cursor (the oldest shown message's SendTimeReqStr). */
    private static MsgLoadMoreResp lastPage(String cursor) {
        MsgLoadMoreResp r = new MsgLoadMoreResp();
        Server.Account me = Server.currentAccount();
        if (me == null) {
            r.ErrMsg = "请先登录";
            return r;
        }
        List<Message> older = new ArrayList<>();
        if (!room.isEmpty() && cursor != null && !cursor.isEmpty()) {
            long before;
            try {
                before = Long.parseLong(cursor);
            } catch (NumberFormatException e) {
                r.ErrMsg = "参数错误";
                return r;
            }
            for (Message m : roomMessages(me.id(), room)) {
                if (m.stamp < before) {
                    older.add(m);
                }
            }
        }
        r.HasLast = older.size() > PAGE;
        r.MessageData = infos(me.id(), older.subList(Math.max(0, older.size() - PAGE), older.size()));
        return r;
    }

    /** A turn of the poll loop: pushes the reloaded data once a newer message reached the signed-in user. */
    private static void poll(List<Runnable> pushes) {
        Server.Account me = Server.currentAccount();
        if (me == null) {
            return;
        }
        long newest = 0;
        for (Message m : messages) {
            if (m.delivered && m.receiverId.equals(me.id())) {
                newest = Math.max(newest, m.stamp);
            }
        }
        if (newest > pushed.getOrDefault(me.id(), 0L)) {
            pushed.put(me.id(), newest);
            PacketBuffer pb = new PacketBuffer();
            Wire.put(pb, reloadData(me.id()));
            pushes.add(() -> Server.callApp(68, pb).free());
        }
    }
}
