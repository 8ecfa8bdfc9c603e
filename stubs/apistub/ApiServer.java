// Stand-in for the app's remote API (com.talrinex.data.http.Api), which can't be reached here.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves every endpoint of Api over the JSON files in apistub/data, answering {code, message, data}
 * with code 200 for success and -10002 for a missing or unknown login token. It listens on
 * 127.0.0.1:port (the app's base URL) and on port 80 for http://video.example/, which stubs/hosts
 * maps to 127.0.0.1. What clients change is kept in memory.
 */
public class ApiServer {

    private static final int PAGE_SIZE = 10;
    /** Endpoints that need the Authorization header to carry a login token. */
    private static final Set<String> NEED_LOGIN = Set.of("applogininfo/flushuserinfo", "applogininfo/logout",
            "userinfo/changemobile", "userinfo/edit", "userinfo/finduserinfoofcourseinfo", "commontinfo/addcommont");

    private static final Gson GSON = new Gson();
    private static ApiServer sInstance;

    private final JsonArray mCourses = load("courses").getAsJsonArray();
    private final JsonObject mSite = load("site").getAsJsonObject();
    private final JsonArray mUsers = load("users").getAsJsonArray();
    private final JsonArray mComments = new JsonArray();
    private final JsonArray mFeedback = new JsonArray();
    private final Map<String, byte[]> mUploads = new LinkedHashMap<>();
    /** Phone -> SMS code sent; auth code -> "purpose:phone"; token -> user id. */
    private final Map<String, String> mSmsCodes = new HashMap<>(), mAuthCodes = new HashMap<>(), mTokens = new HashMap<>();
    private final Random mRandom = new Random();

    private ApiServer() {}

    /**
     * Starts the server once; later calls return the running one whatever port they name.
     */
    public static synchronized ApiServer start(int port) {
        if (sInstance == null) {
            ApiServer server = new ApiServer();
            try {
                for (int p : new int[]{port, 80}) {
                    HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), p), 0);
                    http.createContext("/", server::handle);
                    http.start();
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            sInstance = server;
        }
        return sInstance;
    }

    /** Copies of what the server keeps. */
    public synchronized JsonArray users() {
        return mUsers.deepCopy();
    }

    public synchronized JsonArray comments() {
        return mComments.deepCopy();
    }

    public synchronized JsonArray feedback() {
        return mFeedback.deepCopy();
    }

    /** The SMS code last sent to the phone (what its owner reads), or null. */
    public synchronized String smsCode(String phone) {
        return mSmsCodes.get(phone);
    }

    /** Uploaded files by the name ending their address. */
    public synchronized Map<String, byte[]> uploads() {
        return new LinkedHashMap<>(mUploads);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int slash = path.lastIndexOf('/');
        String dir = slash < 0 ? "" : path.substring(0, slash), id = path.substring(slash + 1);
        byte[] file = dir.equals("img") && id.endsWith(".png") ? png(id) : dir.equals("upload") ? mUploads.get(id) : null;
        if (file != null) {
            send(ex, 200, dir.equals("img") ? "image/png" : "application/octet-stream", file);
            return;
        }
        JsonObject resp;
        try {
            resp = route(ex, path, dir, id);
        } catch (RuntimeException e) {
            resp = reply(400, "参数错误", null);
        }
        send(ex, resp == null ? 404 : 200, "application/json; charset=utf-8",
                GSON.toJson(resp == null ? reply(404, "接口不存在", null) : resp).getBytes(UTF_8));
    }

    private JsonObject route(HttpExchange ex, String path, String dir, String id) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> p = params(ex.getRequestURI().getRawQuery(), new HashMap<>());
        if (type.startsWith("application/x-www-form-urlencoded")) {
            params(new String(body, UTF_8), p);
        }
        String token = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject me = find(mUsers, "id", mTokens.get(token));
        if (me == null && (NEED_LOGIN.contains(path) || NEED_LOGIN.contains(dir))) {
            return reply(-10002, "登录已过期，请重新登录", null);
        }
        String phone = p.getOrDefault("phonenumber", "");
        switch (path) {
            case "marketinfo/viewapps":
                return ok(select(mSite.getAsJsonArray("apps"), a -> str(a, "sign").equals(p.get("sign")), o -> o));
            case "bannerinfo/viewbannerlist":
                return ok(mSite.get("banners"));
            case "articleinfo/viewarticleinfos":
                return ok(mSite.get("articles"));
            case "videoinfo/subjectinfos": {
                JsonElement subjects = mSite.getAsJsonObject("grades").get(p.getOrDefault("subjectGrade", ""));
                return ok(subjects != null ? subjects : new JsonArray());
            }
            case "teachinginfo/findgradecourseinfos":
                return ok(select(mCourses, c -> str(c, "type").equals(p.get("sign")), ApiServer::course));
            case "teachinginfo/findcourseinfoandvideo":
                return ok(select(mCourses, c -> has(str(c, "courseName"), p.get("courseName1"))
                        || has(str(c, "courseName"), p.get("courseName2")), ApiServer::course));
            case "teachinginfo/viewhotcourseinfo":
                return ok(select(mCourses, c -> c.has("hot"), c -> pick(c, "courseId", "courseName")));
            case "examinfo/hotexaminfos":
                return ok(select(mCourses, c -> c.has("hot") && c.has("questions"), ApiServer::exam));
            case "teachinginfo/seachcourseinfo2": {
                JsonArray found = select(mCourses, c -> str(c, "courseName").contains(p.getOrDefault("coursename", "")), ApiServer::course);
                JsonObject page = new JsonObject();
                page.addProperty("pageNum", pageNum(p));
                page.addProperty("pageSize", PAGE_SIZE);
                page.addProperty("pages", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                page.addProperty("total", found.size());
                page.add("dataList", page(found, pageNum(p)));
                return ok(page);
            }
            case "examinfo/exambystage":
                return ok(page(select(mCourses, c -> c.has("questions") && str(c, "subject").equals(p.get("examName"))
                        && str(c, "grade").equals(p.get("examBookName")), ApiServer::exam), pageNum(p)));
            case "index/inteface/base64_de":
                return ok(new String(Base64.getMimeDecoder().decode(p.getOrDefault("str", "")), UTF_8));
            case "applogininfo/sendmessage": {
                if (phone.isEmpty()) {
                    return reply(400, "请输入手机号", null);
                }
                String code = String.format("%06d", mRandom.nextInt(1000000));
                mSmsCodes.put(phone, code);
                return ok(code);
            }
            case "applogininfo/checkregister":
            case "applogininfo/checkbindphone":
            case "applogininfo/checkpassword":
            case "applogininfo/checkmobile":
                return check(phone, p.get("code"), path.substring("applogininfo/check".length()));
            case "applogininfo/messagelogin": {
                if (phone.isEmpty()) {
                    return reply(400, "请输入手机号", null);
                }
                JsonObject user = find(mUsers, "mobile", phone);
                return login(user != null ? user : newUser(phone, null, null));
            }
            case "applogininfo/passwordlogin": {
                String password = p.getOrDefault("password", "");
                if (phone.isEmpty() || password.isEmpty()) {
                    return reply(400, "请输入手机号和密码", null);
                }
                JsonObject user = find(mUsers, "mobile", phone);
                if (user == null) {
                    user = newUser(phone, null, null);
                    user.addProperty("password", password);
                } else if (!password.equals(str(user, "password"))) {
                    return reply(400, "手机号或密码错误", null);
                }
                return login(user);
            }
            case "applogininfo/login": {
                if (p.getOrDefault("access_token", "").isEmpty()) {
                    return reply(400, "授权失败", null);
                }
                String key = p.get("type") + ":" + p.get("access_token");
                JsonObject user = social(key);
                if (user == null) {
                    user = newUser("", null, null);
                    user.getAsJsonArray("social").add(key);
                }
                return login(user);
            }
            case "applogininfo/bindphone": {
                String mobile = p.getOrDefault("mobile", "");
                if (mobile.isEmpty() || !useAuth(p.get("authCode"), "bindphone", mobile)) {
                    return reply(400, "验证失败", null);
                }
                String key = p.get("providerId") + ":" + p.get("accessToken");
                JsonObject owner = find(mUsers, "mobile", mobile), user = social(key);
                if (user == null) {
                    user = owner != null ? owner : newUser(mobile, p.get("nickname"), p.get("iconUrl"));
                    user.getAsJsonArray("social").add(key);
                } else if (owner != null && owner != user) {
                    return reply(400, "该手机号已绑定其他账号", null);
                }
                user.addProperty("mobile", mobile);
                return ok(null);
            }
            case "applogininfo/flushuserinfo":
                return str(me, "id").equals(p.get("userId")) ? ok(loginData(me, token)) : reply(403, "无权查看该用户", null);
            case "applogininfo/logout":
                mTokens.remove(token);
                return ok(null);
            case "userinfo/changepassword": {
                JsonObject user = find(mUsers, "mobile", p.get("mobile"));
                if (user == null) {
                    return reply(404, "用户不存在", null);
                }
                if (p.getOrDefault("password", "").isEmpty() || !useAuth(p.get("authCode"), "password", p.get("mobile"))) {
                    return reply(400, "验证失败", null);
                }
                user.addProperty("password", p.get("password"));
                return ok(null);
            }
            case "userinfo/changemobile": {
                String mobile = p.getOrDefault("mobile", "");
                if (mobile.isEmpty() || !mobile.equals(smsPhone(mobile, p.get("smsCode")))) {
                    return reply(400, "验证码错误", null);
                }
                if (find(mUsers, "mobile", mobile) != null) {
                    return reply(400, "该手机号已被使用", null);
                }
                if (!useAuth(p.get("authCode"), "mobile", str(me, "mobile"))) {
                    return reply(400, "验证失败", null);
                }
                mSmsCodes.remove(mobile);
                me.addProperty("mobile", mobile);
                return ok(null);
            }
            case "userinfo/edit":
                for (String key : List.of("nickname", "avatar", "sex", "email")) {
                    if (p.containsKey(key)) {
                        me.add(key, key.equals("sex") ? new JsonPrimitive(Integer.valueOf(p.get(key))) : new JsonPrimitive(p.get(key)));
                    }
                }
                return ok(null);
            case "feedback/addback": {
                JsonObject feedback = JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
                if (str(feedback, "feedbackContent").isEmpty()) {
                    return reply(400, "请输入反馈内容", null);
                }
                feedback.addProperty("time", now());
                mFeedback.add(feedback);
                return ok(null);
            }
            case "commontinfo/addcommont": {
                JsonObject comment = JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
                if (str(comment, "commentContent").isEmpty() || find(mCourses, "courseId", str(comment, "courseId")) == null) {
                    return reply(400, "评论失败", null);
                }
                int commentId = mComments.size() + 1;
                comment.addProperty("commentId", commentId);
                comment.addProperty("commentTime", now());
                mComments.add(comment);
                return ok(commentId);
            }
            case "fileinfo/upload": {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                String[] upload = m.find() ? filePart(body, m.group(1)) : null;
                if (upload == null) {
                    return reply(400, "请选择文件", null);
                }
                String name = (mUploads.size() + 1) + "_" + upload[0].replaceAll("[^\\w.-]", "_");
                mUploads.put(name, upload[1].getBytes(ISO_8859_1));
                return ok("http://" + ex.getRequestHeaders().getFirst("Host") + "/upload/" + name);
            }
        }
        JsonObject course = find(mCourses, "courseId", id);
        switch (dir) {
            case "userinfo/finduserinfoofcourseinfo":
                return str(me, "id").equals(id)
                        ? ok(select(mCourses, c -> me.getAsJsonArray("courses").contains(c.get("courseId")), ApiServer::course))
                        : reply(403, "无权查看该用户", null);
            case "videoinfo/viewvideoinfobyvideoid": {
                if (course == null) {
                    return reply(404, "课程不存在", null);
                }
                JsonArray episodes = new JsonArray();
                JsonArray all = course.has("episodes") ? course.getAsJsonArray("episodes") : new JsonArray();
                for (int i = 0; i < all.size(); i++) {
                    JsonObject episode = new JsonObject();
                    episode.addProperty("videoListId", String.valueOf(i + 1));
                    episode.addProperty("videoId", id);
                    episode.add("videoListName", all.get(i).getAsJsonArray().get(0));
                    episode.add("videoAddress", all.get(i).getAsJsonArray().get(1));
                    episodes.add(episode);
                }
                return ok(episodes);
            }
            case "examinfo/exambystage":
                return ok(select(mCourses, c -> c == course && c.has("questions"), ApiServer::exam));
            case "examinfo/examdetailinfo":
                return course != null && course.has("questions") ? ok(course.get("questions")) : reply(404, "试卷不存在", null);
        }
        return null;
    }

    /** Compares the code with the one sent to the phone; a match answers an auth code for the purpose. */
    private JsonObject check(String phone, String code, String purpose) {
        if (smsPhone(phone, code) == null) {
            return reply(400, "验证码错误", null);
        }
        mSmsCodes.remove(phone);
        String authCode = UUID.randomUUID().toString();
        mAuthCodes.put(authCode, purpose + ":" + phone);
        return ok(authCode);
    }

    /** The phone if code is the one last sent to it, else null. */
    private String smsPhone(String phone, String code) {
        return code != null && code.equals(mSmsCodes.get(phone)) ? phone : null;
    }

    /** Uses up an auth code; true if a check for this purpose and phone made it. */
    private boolean useAuth(String authCode, String purpose, String phone) {
        return authCode != null && (purpose + ":" + phone).equals(mAuthCodes.remove(authCode));
    }

    private JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, str(user, "id"));
        return ok(loginData(user, token));
    }

    private static JsonObject loginData(JsonObject user, String token) {
        JsonObject data = pick(user, "id", "mobile", "nickname", "avatar", "sex", "email");
        data.addProperty("token", token);
        return data;
    }

    private JsonObject newUser(String mobile, String nickname, String avatar) {
        JsonObject user = JsonParser.parseString("{\"password\":\"\",\"sex\":0,\"email\":\"\",\"courses\":[],\"social\":[]}").getAsJsonObject();
        String id = String.valueOf(mUsers.size() + 1);
        user.addProperty("id", id);
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", nickname != null ? nickname : "学员" + id);
        user.addProperty("avatar", avatar != null ? avatar : "");
        mUsers.add(user);
        return user;
    }

    private JsonObject social(String key) {
        JsonArray users = select(mUsers, u -> u.getAsJsonArray("social").contains(new JsonPrimitive(key)), o -> o);
        return users.size() > 0 ? users.get(0).getAsJsonObject() : null;
    }

    private static JsonObject course(JsonObject c) {
        return pick(c, "courseId", "courseName", "courseImg");
    }

    private static JsonObject exam(JsonObject c) {
        JsonObject exam = new JsonObject();
        exam.add("id", c.get("courseId"));
        exam.add("examName", c.get("courseName"));
        exam.add("examImg", c.get("courseImg"));
        return exam;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) {
                out.add(key, o.get(key));
            }
        }
        return out;
    }

    private static JsonArray select(JsonArray all, Predicate<JsonObject> filter, Function<JsonObject, JsonElement> view) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(view.apply(e.getAsJsonObject()));
            }
        }
        return out;
    }

    private static JsonObject find(JsonArray all, String key, String value) {
        JsonArray found = select(all, o -> str(o, key).equals(value), o -> o);
        return found.size() > 0 ? found.get(0).getAsJsonObject() : null;
    }

    private static JsonArray page(JsonArray all, int pageNum) {
        JsonArray out = new JsonArray();
        for (int i = (pageNum - 1) * PAGE_SIZE; i < Math.min(all.size(), pageNum * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static int pageNum(Map<String, String> p) {
        return Math.max(1, Integer.parseInt(p.getOrDefault("pageNum", "1")));
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean has(String text, String part) {
        return part != null && !part.isEmpty() && text.contains(part);
    }

    private static JsonObject ok(Object data) {
        return reply(200, "成功", data);
    }

    private static JsonObject reply(int code, String message, Object data) {
        JsonObject resp = new JsonObject();
        resp.addProperty("code", code);
        resp.addProperty("message", message);
        if (data != null) {
            resp.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return resp;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, String> params(String raw, Map<String, String> into) {
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return into;
    }

    /** File name and content (as ISO-8859-1 text) of the first file part of a multipart body, or null. */
    private static String[] filePart(byte[] body, String boundary) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find()) {
                return new String[]{new String(name.group(1).getBytes(ISO_8859_1), UTF_8), part.substring(head + 4, part.length() - 2)};
            }
        }
        return null;
    }

    /** A small PNG in one colour taken from the name: the images the data's addresses point to. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[160 * 90];
        Arrays.fill(pixels, name.hashCode() | 0x404040);
        image.setRGB(0, 0, 160, 90, pixels, 0, 160);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonElement load(String name) {
        try (Reader in = new InputStreamReader(ApiServer.class.getResourceAsStream("data/" + name + ".json"), UTF_8)) {
            return JsonParser.parseReader(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
