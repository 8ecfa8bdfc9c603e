/*
 * Sends feedback, a course comment and an image upload through their tasks, then reads the test
 * server's stored copies to check what arrived.
 */
package com.talrinex.domain.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrinex.domain.TaskTest;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FeedbackTaskTest extends TaskTest {

    @Test
    public void theServerKeepsFeedbackAndComments() {
        // Adding a fresh phone number makes the text unique, so the check below cannot match
        // feedback left by another test on the same server.
        String text = "视频偶尔卡顿 " + newPhone();
        ok(new FeedbackTask(), new FeedbackTask.RequestValues(text));
        assertTrue(server.feedback().toString().contains("\"feedbackContent\":\"" + text + "\""));

        int userId = Integer.parseInt(login(newPhone()).getId());
        // The arguments are score 4, content, course 2 and user id, as the assertions below
        // confirm field by field.
        int commentId = ok(new CommitCommentTask(), new CommitCommentTask.RequestValues(4, "讲得很清楚", 2, userId)).getData();
        JsonObject comment = null;
        // The server numbers comments by count plus one, so at most one stored comment carries
        // this id.
        for (JsonElement e : server.comments()) {
            if (e.getAsJsonObject().get("commentId").getAsInt() == commentId) {
                comment = e.getAsJsonObject();
            }
        }
        assertEquals("讲得很清楚", comment.get("commentContent").getAsString());
        assertEquals(4, comment.get("commentScore").getAsInt());
        assertEquals(2, comment.get("courseId").getAsInt());
        assertEquals(userId, comment.get("userinfoId").getAsInt());
    }

    @Test
    public void theServerKeepsAnUploadUnderTheAddressItAnswers() throws IOException {
        File file = File.createTempFile("avatar", ".png");
        file.deleteOnExit();
        // The bytes include 0x89, zero and 0xff, so any text re-encoding during the upload would
        // change them and fail the array check.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        Files.write(file.toPath(), bytes);
        String address = ok(new UploadImageTask(), new UploadImageTask.RequestValues("avatar.png", file.getPath())).getData();
        assertTrue(address, address.startsWith("http://127.0.0.1:8089/upload/") && address.endsWith("avatar.png"));
        // The server keys uploads by the address's last path segment, which is why only that part
        // is looked up.
        assertArrayEquals(bytes, server.uploads().get(address.substring(address.lastIndexOf('/') + 1)));
    }
}
