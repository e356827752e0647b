package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ServerApi;
import app.nativebridge.NativeCallBridge;
import app.platform.IdGenerator;
import gaoc.PacketBuffer;

/** ServerApi calls going through the bridge into the stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    @Before
    public void freshServer() {
        Server.reset();
    }

    @Test
    public void privacyFlagIsKeptOnTheDeviceAcrossANewServer() {
        assertFalse(ServerApi.CheckIsPrivacyPolicyShown());
        ServerApi.SavePrivacyPolicyShown();
        Server.reset();
        assertTrue(ServerApi.CheckIsPrivacyPolicyShown());
    }

    @Test
    public void sessionIdIsEmptyBeforeLogin() {
        assertEquals("", ServerApi.GetUserSessionIDStr());
    }

    @Test
    public void randomIdsComeFromTheCore() {
        assertEquals(8, IdGenerator.RandToReadableAlphaNum(8).length());
        assertEquals(24, IdGenerator.RandNewId().length());
    }

    @Test
    public void anUnservedIdFailsLoudly() {
        assertThrows(UnsupportedOperationException.class, () -> NativeCallBridge.jgFn(999, new PacketBuffer()));
    }
}
