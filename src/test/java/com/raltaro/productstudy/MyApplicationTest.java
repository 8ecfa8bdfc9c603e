/*
 * Checks that a saved login whose token the test server rejects is dropped once a screen that
 * needs login loads. The app's login flag clears, the login screen opens from the course list, and
 * that list stays empty.
 */
package com.raltaro.productstudy;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.productstudy.login.LoginActivity;
import com.raltaro.productstudy.ui.question.UserCoursActivity;
import com.talrinex.data.common.preference.PreferencesRepository;

import org.junit.Test;

public class MyApplicationTest extends AppTest {

    @Test
    public void expiredLoginEndsAndOpensLogin() {
        // A login saved before the server restarted: the server no longer knows its token.
        PreferencesRepository.getDefaultInstance().setString("PREFERENCE_LOGIN_DATA", "{\"id\":\"1\",\"token\":\"0123456789abcdef\"}");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main.findViewById(R.id.tvMyCourse));
        UserCoursActivity courses = next(main, UserCoursActivity.class);

        // The rejection arrives after the course list starts loading, so the test waits for the
        // login flag to clear before it looks for the login screen.
        await(() -> !MyApplication.getInstance().isLogin());
        next(courses, LoginActivity.class);
        assertEquals(0, ((RecyclerView) courses.findViewById(R.id.userCourseRy)).getAdapter().getItemCount());
    }
}
