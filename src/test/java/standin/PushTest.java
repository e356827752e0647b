package standin;

import static com.priberel.cpo.ui.Ui.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import api.ServerApi;
import com.priberel.cpo.App;
import com.priberel.cpo.ui.LoginActivity;
import com.priberel.cpo.ui.MainActivity;
import com.priberel.cpo.ui.admin.SuperMainActivity;

/** The poll loop's pushes reaching the screens: a new message (68) and a session ended on the server (67). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static final String A = "co0000000000000000000001", B = "co0000000000000000000002", ADMIN = "su0000000000000000000001";

    @Before
    public void freshServer() {
        Server.reset();
        App.Companion.setSuperUser(false);
    }

    @Test
    public void aMessageForTheSignedInCompanyShowsOnTheHomeBadgeWithoutAReload() {
        String b = Server.openSession(Server.accounts.get(B));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(app.R.id.tv_msg_count);
        waitFor(() -> badge.getVisibility() != View.VISIBLE);

        // company A writes to B from another device
        Server.openSession(Server.accounts.get(A));
        assertEquals("", ServerApi.SendMsg__NotAllowedInMainThread("你好", B, "m1"));
        Client.setSessionId(b);

        Client.pollOnce();
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void aSessionEndedOnTheServerSendsTheSuperUserToLogin() {
        Server.openSession(Server.accounts.get(ADMIN));
        App.Companion.setSuperUser(true);
        SuperMainActivity main = Robolectric.buildActivity(SuperMainActivity.class).setup().get();

        Server.endSessions(ADMIN);
        Client.pollOnce();
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", ServerApi.GetUserSessionIDStr());
    }
}
