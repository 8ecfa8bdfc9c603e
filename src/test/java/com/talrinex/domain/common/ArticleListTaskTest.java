/*
 * Runs the home-screen tasks for articles, banners, apps, classroom courses, course episodes and
 * video paths through the test server. It checks the data the server returns from its JSON files.
 */
package com.talrinex.domain.common;

import static org.junit.Assert.assertEquals;

import com.talrinex.data.model.ApplicationModel;
import com.talrinex.data.model.ArticleListModel;
import com.talrinex.data.model.ClassRoomModel;
import com.talrinex.data.model.CourseDetailModel;
import com.talrinex.domain.TaskTest;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

public class ArticleListTaskTest extends TaskTest {

    @Test
    public void homeListsComeFromTheServer() {
        List<ArticleListModel> articles = ok(new ArticleListTask(), new ArticleListTask.RequestValues()).getData();
        // The server's article data holds four entries, and the first is checked by name and URL.
        assertEquals(4, articles.size());
        assertEquals("从零开始做产品经理", articles.get(0).getArticleName());
        assertEquals("https://articles.example/1.html", articles.get(0).getUrl());

        // The third banner's image address points at the local server's img path, which the server
        // answers with a generated PNG.
        assertEquals("http://127.0.0.1:8089/img/banner3.png",
                ok(new HomeBannerTask(), new HomeBannerTask.RequestValues()).getData().get(2).getBannerImg());

        List<ApplicationModel> apps = ok(new ApplicationListTask(), new ApplicationListTask.RequestValues()).getData();
        assertEquals(List.of("口算练习", "单词卡片"), apps.stream().map(ApplicationModel::getAppmarkName).collect(Collectors.toList()));
    }

    @Test
    public void coursesComeFromTheServer() {
        // Two keywords are sent, and courses whose names contain either one are returned in server
        // order.
        List<ClassRoomModel> courses = ok(new HomeClassroomTask(), new HomeClassroomTask.RequestValues("Axure", "需求")).getData();
        assertEquals(List.of("Axure基础入门", "Axure交互设计", "需求分析与文档"),
                courses.stream().map(ClassRoomModel::getCourseName).collect(Collectors.toList()));

        List<CourseDetailModel> episodes = ok(new CourseDetailTask(), new CourseDetailTask.RequestValues("1")).getData();
        // Course id 1 has 23 episodes. The first one's name and address come from the first pair
        // in that course's episode list.
        assertEquals(23, episodes.size());
        assertEquals("菜单栏介绍", episodes.get(0).getVideoListName());
        assertEquals("http://course-media.example/1.菜单栏介绍.mp4", episodes.get(0).getVideoAddress());
    }

    @Test
    public void theServerDecodesTheVideoPath() {
        String path = "http://course-media.example/2.工具栏介绍.mp4";
        // The path is sent Base64-encoded from UTF-8 bytes. The task's result is the server's
        // decoded string, so a round trip must return the original path.
        String encoded = Base64.getEncoder().encodeToString(path.getBytes(StandardCharsets.UTF_8));
        assertEquals(path, ok(new VideoPathTask(), new VideoPathTask.RequestValues(encoded)).getData());
    }
}
