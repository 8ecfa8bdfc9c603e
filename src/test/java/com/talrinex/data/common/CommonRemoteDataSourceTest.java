package com.talrinex.data.common;

import static org.junit.Assert.assertEquals;

import com.talrinex.domain.TaskTest;
import com.talrinex.domain.common.CourseDetailTask;
import com.talrinex.domain.common.SmsTask;
import com.talrinex.domain.common.UploadImageTask;

import org.junit.Test;

public class CommonRemoteDataSourceTest extends TaskTest {

    private static void assertError(int code, String message, Outcome<?> out) {
        // Code and message are compared as one string, so a failure shows both.
        assertEquals(code + " " + message, out.errCode + " " + out.errMsg);
    }

    private static Outcome<?> course(String id) {
        return run(new CourseDetailTask(), new CourseDetailTask.RequestValues(id));
    }

    @Test
    public void errorsGiveTheServersCodeOrMinusTwoOrMinusOne() {
        // The server's code, from an answer and from the body of an HTTP error (no such address).
        assertError(404, "课程不存在", course("999"));
        // An empty id leaves a path that names no endpoint, so the 404 message differs from the
        // one above.
        assertError(404, "接口不存在", course(""));
        // An HTTP error whose body is no answer: the HTTP server refuses the "[" in the path.
        assertError(-2, "Response Failed", course("[1]"));
        // Requests that fail before any response: the HTTP server drops request lines over its
        // limit, and a file to upload that isn't there is not sent, sparing the next request.
        String tooLong = "1".repeat(1 << 20);
        assertError(-1, "Network Failed", course(tooLong));
        assertError(-1, "Network Failed", run(new SmsTask(), SmsTask.RequestValues.smsLogin(tooLong)));
        assertError(-1, "Network Failed", run(new UploadImageTask(), new UploadImageTask.RequestValues("a.png", "/no/such/a.png")));
    }
}
