package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import dk.weldabex.android.mb1.framework.network.exception.BlockedMobileCodeException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidBiometricException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidClientStateServiceException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidClientVersionServiceException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidRequestServiceException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidSCAException;
import dk.weldabex.android.mb1.framework.network.exception.UnauthorizedException;
import dk.weldabex.android.mb1.framework.network.exception.UnknownServiceException;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

/** How a failed call to the bank becomes the exception the screens act on. */
@RunWith(RobolectricTestRunner.class)
public class ServiceExceptionMapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static HttpException answer(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(body, MediaType.get("application/json"))));
    }

    private Throwable map(Throwable error) {
        return ServiceExceptionMapper.mapThrowable(error, this.context, false);
    }

    private Throwable failure(String action) {
        return map(answer(400, "{\"action\":\"" + action + "\",\"message\":\"Text for the user\"}"));
    }

    @Test
    public void aServiceFailureBecomesTheExceptionOfItsActionWithItsMessage() {
        Object[][] cases = {
            {"B", InvalidClientStateServiceException.class},
            {"C", InvalidSCAException.class},
            {"M", BlockedMobileCodeException.class},
            {"S", InvalidClientVersionServiceException.class},
            {"T", InvalidBiometricException.class},
            {"X", InvalidRequestServiceException.class},
            {"", InvalidRequestServiceException.class},
        };
        for (Object[] c : cases) {
            Throwable mapped = failure((String) c[0]);
            assertEquals("action '" + c[0] + "'", c[1], mapped.getClass());
            assertEquals("Text for the user", mapped.getMessage());
        }
    }

    @Test
    public void aBadRequestWithoutAUsableMessageKeepsTheHttpError() {
        for (String body : new String[] {"{\"action\":\"M\"}", "{\"action\":\"M\",\"message\":\"\"}", "not json", ""}) {
            HttpException error = answer(400, body);
            assertSame(body, error, map(error));
        }
    }

    @Test
    public void unauthorizedAndForbiddenCarryTheBody() {
        for (int code : new int[] {401, 403}) {
            Throwable mapped = map(answer(code, "Session expired"));
            assertTrue(mapped instanceof UnauthorizedException);
            assertEquals("Session expired", mapped.getMessage());
        }
    }

    @Test
    public void otherStatusesAreUnknownWithTheirCodeAndBody() {
        Throwable mapped = map(answer(500, "Down for maintenance"));
        assertEquals(UnknownServiceException.class, mapped.getClass());
        assertEquals(500, ((UnknownServiceException) mapped).getErrorCode());
        assertEquals("Down for maintenance", mapped.getMessage());
    }

    @Test
    public void aFailureThatIsNoHttpAnswerPassesUnchanged() {
        IOException offline = new IOException("no network");
        assertSame(offline, map(offline));
    }
}
