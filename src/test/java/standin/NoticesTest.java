package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.NotifyListener;
import api.ServerApi;
import api.ServerApi.CompanyUserNoticeListResp;
import api.ServerApi.CompanyUserRedPointResp;
import api.ServerApi.NoticeUser;

/** Notices: the list, signing, the red dots and the new-notice push. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    private int pushes;

    @Before
    public void freshServer() {
        Server.reset();
        NotifyListener.listener = () -> pushes++;
    }

    @After
    public void dropListener() {
        NotifyListener.listener = null;
    }

    @Test
    public void anUnsignedNoticeIsPushedOnceUntilReceived() {
        Client.pollOnce();
        assertEquals(0, pushes);
        AccountsLoginTest.login("anxin", "Anxin@2024");
        Client.pollOnce();
        Client.pollOnce();
        assertEquals(1, pushes);
        // a new session is told again, until the prompt is dismissed
        AccountsLoginTest.login("anxin", "Anxin@2024");
        Client.pollOnce();
        assertEquals(2, pushes);
        assertEquals("", ServerApi.ConfirmNotifyRecv__NotAllowedInMainThread());
        AccountsLoginTest.login("anxin", "Anxin@2024");
        Client.pollOnce();
        assertEquals(2, pushes);
        // another company has not received them
        AccountsLoginTest.login("qiming", "Qiming@2024");
        Client.pollOnce();
        assertEquals(3, pushes);
    }

    @Test
    public void listSigningAndRedDots() {
        AccountsLoginTest.login("anxin", "Anxin@2024");
        CompanyUserRedPointResp dots = ServerApi.HasNotifyNotSign__NotAllowedInMainThread();
        assertTrue(dots.HasNoticeSign);
        // the company's open self-inspection shows too; its intelligence box holds nothing unread
        assertTrue(dots.HasSecurityCheck);
        assertFalse(dots.HasClueCheck);

        CompanyUserNoticeListResp all = ServerApi.GetNotifyList__NotAllowedInMainThread("");
        assertEquals(3, all.Data.length);
        assertFalse(all.HasNext);
        assertTrue(all.Data[0].SendTimeStr.compareTo(all.Data[1].SendTimeStr) > 0);
        assertEquals(2, ServerApi.GetNotifyList__NotAllowedInMainThread(all.Data[0].SendTimeStr).Data.length);

        for (NoticeUser n : all.Data) {
            assertEquals("", ServerApi.ConfirmNotifySign__NotAllowedInMainThread(n.Notice.Id));
        }
        assertFalse(ServerApi.ConfirmNotifySign__NotAllowedInMainThread(all.Data[0].Notice.Id).isEmpty());
        assertFalse(ServerApi.ConfirmNotifySign__NotAllowedInMainThread("none").isEmpty());
        NoticeUser signed = ServerApi.GetNotifyList__NotAllowedInMainThread("").Data[0];
        assertTrue(signed.IsSign);
        assertFalse(signed.SignTimeStr.isEmpty());
        assertEquals(1, signed.Notice.SignNum);
        assertEquals(3, signed.Notice.AllUserNum);

        dots = ServerApi.HasNotifyNotSign__NotAllowedInMainThread();
        assertFalse(dots.HasNoticeSign);
        assertEquals(SafetyChecks.openCheckId(Server.currentCompany().Id), dots.SecurityCheckId);
        Client.pollOnce();
        assertEquals(0, pushes);
    }
}
