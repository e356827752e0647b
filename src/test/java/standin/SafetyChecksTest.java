package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ServerApi;
import api.ServerApi.CompanySecurityCheckListTwoStatusResp;
import api.ServerApi.SafetyCheckUIInfo;

/** Self-inspection through ServerApi: check data, the local draft, signing and submitting. */
@RunWith(RobolectricTestRunner.class)
public class SafetyChecksTest {
    static final String A = "co0000000000000000000001";

    @Before
    public void signIn() {
        Server.reset();
        Server.openSession(Server.accounts.get(A));
    }

    @Test
    public void aSignedCheckMovesToSubmittedAndItsDraftIsKeptUntilThen() {
        String id = ServerApi.GetAllSafetyCheckList__NotAllowedInMainThread().NeedCommit.List[0].Id;
        assertEquals(id, SafetyChecks.openCheckId(A));
        SafetyCheckUIInfo data = ServerApi.GetSafetyCheckData__NotAllowedInMainThread(id, "");
        assertEquals("基本情况", data.TagInfo[0].TagTitle);
        data.TagInfo[0].GroupList[0].FieldList[0].Content = "李娜";
        ServerApi.DbSaveSafetyCheckUIInfo(data);
        data = ServerApi.GetSafetyCheckData__NotAllowedInMainThread(id, "");
        assertEquals("李娜", data.TagInfo[0].GroupList[0].FieldList[0].Content);

        assertEquals("请完成主管签字", ServerApi.SafetyCheckSubmit__NotAllowedInMainThread(data));
        data.SignatureImage = new byte[]{(byte) 0x89, 'P', 'N', 'G'};
        assertEquals("", ServerApi.SafetyCheckSubmit__NotAllowedInMainThread(data));

        CompanySecurityCheckListTwoStatusResp lists = ServerApi.GetAllSafetyCheckList__NotAllowedInMainThread();
        assertEquals(0, lists.NeedCommit.List.length);
        assertEquals(id, lists.Committed.List[0].Id);
        assertEquals("", SafetyChecks.openCheckId(A));
        SafetyCheckUIInfo sent = ServerApi.GetSafetyCheckData__NotAllowedInMainThread(id, "");
        assertEquals("已提交", sent.Status);
        assertEquals(4, sent.SignatureImage.length);
        assertTrue(sent.TagInfo[0].GroupList[0].FieldList[0].Disable);
    }

    @Test
    public void aCheckNoLongerOpenIsRefused() {
        CompanySecurityCheckListTwoStatusResp lists = ServerApi.GetAllSafetyCheckList__NotAllowedInMainThread();
        String archived = lists.Archive.List[0].Id;
        SafetyCheckUIInfo old = ServerApi.GetSafetyCheckData__NotAllowedInMainThread(archived, "");
        old.SignatureImage = new byte[]{1};
        assertEquals("该自查任务已结束", ServerApi.SafetyCheckSubmit__NotAllowedInMainThread(old));

        SafetyCheckUIInfo open = ServerApi.GetSafetyCheckData__NotAllowedInMainThread(lists.NeedCommit.List[0].Id, "");
        open.SignatureImage = new byte[]{1};
        assertEquals("", ServerApi.SafetyCheckSubmit__NotAllowedInMainThread(open));
        assertEquals("该自查已提交", ServerApi.SafetyCheckSubmit__NotAllowedInMainThread(open));
        assertEquals(1, ServerApi.GetSafetyCheckListByStatus__NotAllowedInMainThread(1, A).List.length);
        assertEquals("无权查看", ServerApi.GetSafetyCheckListByStatus__NotAllowedInMainThread(1, "co0000000000000000000002").ErrMsg);
    }
}
