/*
 * Tapping my-courses while logged out leads to LoginActivity; after logging in with a phone
 * number, the same tap opens UserCoursActivity titled 我的课程, which lists that user's four courses
 * (one an exam) in order, and tapping 产品原型设计实战 opens course 2.
 */
package com.raltaro.productstudy.ui.question;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.raltaro.productstudy.MainActivity;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.UiTest;
import com.raltaro.productstudy.login.LoginActivity;
import com.raltaro.productstudy.login.LoginActivityTest;

import org.junit.Test;

import java.util.List;

public class UserCoursActivityTest extends UiTest {

    @Test
    public void listsTheLoggedInUsersCoursesAndOpensOne() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main.findViewById(R.id.tvMyCourse));
        // server comes from UiTest and is handed to the shared login helper.
        LoginActivityTest.logIn(next(main, LoginActivity.class), server, "13800138000");

        click(main.findViewById(R.id.tvMyCourse));
        UserCoursActivity courses = next(main, UserCoursActivity.class);
        assertEquals("我的课程", ((Toolbar) courses.findViewById(R.id.toolbar)).getTitle());
        View list = courses.findViewById(R.id.userCourseRy);
        await(() -> texts(list).equals(List.of("Axure基础入门", "产品原型设计实战", "Axure交互设计", "三年级数学同步练习")));
        clickText(list, "产品原型设计实战");
        assertEquals("2", courseOpened(courses));
    }
}
