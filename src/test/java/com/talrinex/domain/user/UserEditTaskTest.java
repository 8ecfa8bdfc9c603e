/*
 * Edits the logged-in user's nickname and sex on the server, then checks that the saved login
 * changes only after a refresh.
 */
package com.talrinex.domain.user;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.talrinex.domain.TaskTest;

import org.junit.Test;

public class UserEditTaskTest extends TaskTest {

    @Test
    public void theServerKeepsTheEditAndARefreshSavesIt() {
        String id = login(newPhone()).getId();
        // No user id is passed: the edit applies to the user whose login was saved just above.
        ok(new UserEditTask(), new UserEditTask.RequestValues().setNickname("小刚").setSex(2));
        JsonObject user = user("id", id);
        assertEquals("小刚", user.get("nickname").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        // Email was not in the edit, so it keeps the empty value of a new user.
        assertEquals("", user.get("email").getAsString());

        // Before the refresh, the saved login still holds the default nickname formed from the
        // user id.
        assertEquals("学员" + id, savedLogin().get("nickname").getAsString());
        ok(new RefreshUserInfoTask(), new RefreshUserInfoTask.RequestValues(id));
        assertEquals("小刚", savedLogin().get("nickname").getAsString());
        assertEquals(2, savedLogin().get("sex").getAsInt());
    }
}
