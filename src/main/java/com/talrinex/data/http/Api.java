/*
 * Declares the Retrofit service for the app's backend. Each method binds one HTTP endpoint and
 * returns an unstarted Call, typed with a response class such as HomeClassRoomResp or
 * CourseDetailResp, which extend BaseResp. HttpMgr turns the interface into an implementation with
 * Retrofit.create over its shared OkHttp client. Callers run each Call with execute or enqueue,
 * and enqueue can take a CommonCallback subclass so that login expiry is detected in one place.
 * Relative paths resolve against the base URL set in HttpMgr. The video-path method and both
 * payment methods give absolute URLs, which Retrofit uses as they stand instead of the base URL.
 */
package com.talrinex.data.http;

import com.talrinex.data.http.response.ApplicationResp;
import com.talrinex.data.http.response.BaseResp;
import com.talrinex.data.http.response.CourseDetailResp;
import com.talrinex.data.http.response.HomeArticleResp;
import com.talrinex.data.http.response.HomeBannerResp;
import com.talrinex.data.http.response.HomeClassRoomResp;
import com.talrinex.data.http.response.HomeSubjectsResp;
import com.talrinex.data.http.response.HotSearchExamResp;
import com.talrinex.data.http.response.HotSearchResp;
import com.talrinex.data.http.response.IntResp;
import com.talrinex.data.http.response.LoginResp;
import com.talrinex.data.http.response.QuestionListResp;
import com.talrinex.data.http.response.SearchResultResp;
import com.talrinex.data.http.response.StartQuestionResp;
import com.talrinex.data.http.response.StringResp;
import com.talrinex.data.http.response.WxPayResp;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Api {

    /**
     * 侧边栏应用广告列表
     */
    @GET("marketinfo/viewapps?sign=2")
    Call<ApplicationResp> applicationList();

    /**
     * 登录（短信登录）
     */
    @GET("applogininfo/messagelogin?")
    Call<LoginResp> loginSms(@Query("phonenumber") String phoneNumber);

    /**
     * 登录（密码登录）
     */
    @FormUrlEncoded
    @POST("applogininfo/passwordlogin")
    Call<LoginResp> loginPhone(@Field("phonenumber") String phoneNumber, @Field("password") String password);

    /**
     * 退出登录
     */
    @GET("applogininfo/logout")
    Call<BaseResp> logout();

    /**
     * 社交账号绑定手机号
     */
    @POST("applogininfo/bindphone")
    Call<BaseResp> bindPhone(@QueryMap Map<String, Object> params);

    /**
     * 登录（社交登录）
     */
    @POST("applogininfo/login")
    Call<LoginResp> loginSocial(@QueryMap Map<String, Object> params);

    /**
     * 获取用户数据
     */
    @GET("applogininfo/flushuserinfo")
    Call<LoginResp> refreshUserInfo(@Query("userId") String userId);

    /**
     * 获取验证码
     */
    @GET("applogininfo/sendmessage/")
    Call<StringResp> sendMessage(@Query("phonenumber") String phoneNumber);

    /**
     * 校验验证码（注册）
     */
    @GET("applogininfo/checkregister")
    Call<StringResp> smsRegisterAuth(@Query("phonenumber") String phoneNumber, @Query("code") String code);

    /**
     * 校验验证码（绑定手机号）
     */
    @GET("applogininfo/checkbindphone")
    Call<StringResp> smsBindPhoneAuth(@Query("phonenumber") String phoneNumber, @Query("code") String code);

    /**
     * 校验验证码（修改密码）
     */
    @GET("applogininfo/checkpassword")
    Call<StringResp> smsModifyPasswordAuth(@Query("phonenumber") String phoneNumber, @Query("code") String code);

    /**
     * 校验验证码（当前手机号）
     */
    @GET("applogininfo/checkmobile")
    Call<StringResp> smsCurrentMobileAuth(@Query("phonenumber") String phoneNumber, @Query("code") String code);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("userinfo/changepassword")
    Call<BaseResp> changePassword(@Field("mobile") String mobile, @Field("password") String password, @Field("authCode") String authCode);

    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @POST("userinfo/changemobile")
    Call<BaseResp> changeMobile(@Field("authCode") String authCode, @Field("mobile") String mobile, @Field("smsCode") String smsCode);

    /**
     * 修改个人资料
     */
    @FormUrlEncoded
    @POST("userinfo/edit")
    Call<BaseResp> edit(@Field("nickname") String nickname, @Field("avatar") String avatar, @Field("sex") Integer sex, @Field("email") String email);

    /**
     * 上传文件
     */
    @Multipart
    @POST("fileinfo/upload")
    Call<StringResp> upload(@Part MultipartBody.Part file);

    /**
     * 首页轮播图
     */
    @GET("bannerinfo/viewbannerlist")
    Call<HomeBannerResp> homeBanner();

    /**
     *搜索 热门搜索课程
     */
    @GET("teachinginfo/viewhotcourseinfo")
    Call<HotSearchResp> hotSearch();

    /**
     *搜索 热门搜索试题
     */
    @GET("examinfo/hotexaminfos")
    Call<HotSearchExamResp> hotSearchExaminfos();

    /**
     *搜索结果
     */
    @GET("teachinginfo/seachcourseinfo2")
    Call<SearchResultResp> searchResultList(@Query("coursename") String courseName,@Query("pageNum") int pageNum);

    /**
     * 我的课程列表
     */
    @GET("userinfo/finduserinfoofcourseinfo/{id}")
    Call<HomeClassRoomResp> userCourse(@Path("id") String id);
    /**
     * 课程详情
     */
    @GET("videoinfo/viewvideoinfobyvideoid/{id}")
    Call<CourseDetailResp> courseDetail(@Path("id") String id);

    /**
     * 我的题库列表
     */
    @GET("examinfo/exambystage/{id}")
    Call<QuestionListResp> question(@Path("id") String id);

    /**
     * 我的题库列表搜索
     */
    @GET("examinfo/exambystage")
    Call<QuestionListResp> exambystage(@Query("examName") String subjectName,@Query("examBookName") String bookName,@Query("pageNum") int pageNum);

    /**
     * 试题详情
     */
    @GET("examinfo/examdetailinfo/{id}")
    Call<StartQuestionResp> startQuestion(@Path("id") String id);
    /**
     * 获取视频真实路径
     */
    @FormUrlEncoded
    @POST("http://video.example/index/inteface/base64_de")
    Call<StringResp> getVideoPath(@Field("str") String videoPath);

    /**
     * 获取大厅列表（大厅）
     */
    @GET("teachinginfo/findgradecourseinfos")
    Call<HomeClassRoomResp> homeData(@Query("sign") int sign);

    /**
     * 获取大厅课程（大厅）
     */
    @GET("videoinfo/subjectinfos")
    Call<HomeSubjectsResp> homesubjectGrade(@Query("subjectGrade") String subjectGrade);

    /**
     * 获取相关课程（大厅）
     */
    @GET("teachinginfo/findcourseinfoandvideo")
    Call<HomeClassRoomResp> homeClassRoom(@Query("courseName1") String courseName1,@Query("courseName2") String  courseName2);



    /**
     * 获取文章列表
     */
    @GET("articleinfo/viewarticleinfos")
    Call<HomeArticleResp> articleList();


    /**
     * 反馈
     */
    @POST("feedback/addback")
    Call<BaseResp> feedback(@Body RequestBody description);

    /**
     * 提交评论
     */
    @POST("commontinfo/addcommont")
    Call<IntResp> commitComment(@Body RequestBody commentBody);

    /**
     * 支付宝支付
     */
    @POST("http://pay.example:8081/alipay/pay")
    Call<StringResp> aliPay(@Body RequestBody payBody);

    /**
     * 微信支付
     */
    @POST("http://pay.example:8081/wxpay/pay")
    Call<WxPayResp> pay(@Body RequestBody payBody);


}
