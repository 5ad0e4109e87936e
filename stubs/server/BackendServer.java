// Stands in for the app's backend, which can't be had: an in-memory HTTP server on 127.0.0.1 serving the calls the app makes.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Port: system property backend.port (default 18080). Seed data: system property backend.seed
 * (default stubs/server/seed.txt, relative to the working directory).
 */
public final class BackendServer {
    private static boolean started;

    record Article(int id, List<String> tags, String title, String author, String date, String source, boolean img, boolean video, int slides, String desc) {}
    record Comment(int id, int article, String user, String created, String body) {}
    record Gift(int id, String title, int point, String summary) {}
    record Journal(String code, String title, String nlmId) {}
    record Issue(String code, String year, String vol, String issue, String date) {}
    record JArticle(String id, String code, String vol, String issue, String typeName, String title, String description, String authors, String pg, String pmid) {}
    record Reply(String type, byte[] body) {}

    static final class User {
        int id, point;
        String name, pass, email, lastDaily = "";
        boolean actived, rewarded;
        final Map<String, String> profile = new LinkedHashMap<>();
    }

    static final class Params {
        final Map<String, List<String>> map = new HashMap<>();

        String get(String name) {
            List<String> values = map.get(name);
            return values == null ? "" : values.get(0).trim();
        }

        int num(String name, int fallback) {
            try { return Integer.parseInt(get(name)); } catch (NumberFormatException e) { return fallback; }
        }
    }

    static final String[] PROFILE = {"name", "phone", "hospital", "department", "jobTitle", "email", "address", "postCode"};

    private final String base;
    private final Map<String, Integer> rules = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Article> articles = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, Set<String>> supports = new HashMap<>();
    private final List<Gift> gifts = new ArrayList<>();
    private final List<Journal> journals = new ArrayList<>();
    private final List<Issue> issues = new ArrayList<>();
    private final List<JArticle> jarticles = new ArrayList<>();
    private final List<Map<String, Object>> documents = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<String> reports = new ArrayList<>();

    BackendServer(int port, List<String> seed) {
        base = "http://127.0.0.1:" + port;
        for (String line : seed) {
            if (line.isBlank() || line.startsWith("#"))
                continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "rule" -> rules.put(f[1], Integer.parseInt(f[2]));
                case "user" -> {
                    User u = addUser(f[1], f[2], f[3]);
                    u.point = Integer.parseInt(f[4]);
                    u.actived = f[5].equals("1");
                    for (int i = 6; i < f.length; i++)
                        u.profile.put(PROFILE[i - 6], f[i]);
                    u.rewarded = complete(u.profile);
                }
                case "article" -> articles.add(new Article(Integer.parseInt(f[1]), Arrays.asList(f[2].split(",")), f[3], f[4], f[5], f[6], f[7].equals("1"), f[8].equals("1"), Integer.parseInt(f[9]), f[10]));
                case "comment" -> comments.add(new Comment(comments.size() + 1, Integer.parseInt(f[1]), f[2], f[3], f[4]));
                case "support" -> supports.computeIfAbsent("1:" + f[1], k -> new HashSet<>()).add(f[2]);
                case "gift" -> gifts.add(new Gift(Integer.parseInt(f[1]), f[2], Integer.parseInt(f[3]), f[4]));
                case "journal" -> journals.add(new Journal(f[1], f[2], f[3]));
                case "issue" -> issues.add(new Issue(f[1], f[2], f[3], f[4], f[5]));
                case "jarticle" -> jarticles.add(new JArticle(f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10]));
                default -> throw new IllegalArgumentException("bad seed line: " + line);
            }
        }
        issues.sort(Comparator.comparingInt((Issue i) -> Integer.parseInt(i.vol())).thenComparingInt(i -> Integer.parseInt(i.issue())));
    }

    /**
     * Starts the server once per class loader. A copy already bound to the port (another sandbox
     * of the same JVM) is used as it is. It is started from a daemon thread, so that its
     * dispatcher thread doesn't keep the JVM alive after the tests.
     */
    public static synchronized void ensureStarted() {
        if (started) return;
        FutureTask<Void> task = new FutureTask<>(() -> {
            try {
                start();
            } catch (BindException e) {
                // address in use: another copy of this server is already serving the port
            }
            return null;
        });
        Thread thread = new Thread(task, "backend-stand-in-start");
        thread.setDaemon(true);
        thread.start();
        try {
            task.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        started = true;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend stand-in listening on http://127.0.0.1:" + Integer.getInteger("backend.port", 18080));
    }

    static void start() throws IOException {
        int port = Integer.getInteger("backend.port", 18080);
        BackendServer backend = new BackendServer(port, Files.readAllLines(Paths.get(System.getProperty("backend.seed", "stubs/server/seed.txt")), StandardCharsets.UTF_8));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", backend::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body;
        String type = "application/json; charset=UTF-8";
        int code = 200;
        try {
            Params p = new Params();
            parse(p, ex.getRequestURI().getRawQuery());
            if (!ex.getRequestMethod().equals("GET"))
                parse(p, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Object out;
            synchronized (this) {
                out = route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), p);
            }
            if (out instanceof Reply r) {
                type = r.type();
                body = r.body();
            } else if (out != null)
                body = json(out).getBytes(StandardCharsets.UTF_8);
            else {
                code = 404;
                body = json(map("success", false, "error", 404, "message", "not found")).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static void parse(Params p, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = dec(eq < 0 ? pair : pair.substring(0, eq));
            p.map.computeIfAbsent(name, k -> new ArrayList<>()).add(eq < 0 ? "" : dec(pair.substring(eq + 1)));
        }
    }

    private Object route(String call, Params p) {
        switch (call) {
            case "GET /api/articles": return articleList(p);
            case "GET /api/article": return article(p.num("id", 0));
            case "GET /api/comments": return commentList(p);
            case "POST /api/comment/post": return postComment(p);
            case "POST /api/document/request": return requestDocument(p);
            case "PUT /api/support/send": return sendSupport(p);
            case "GET /api/support/count": return map("success", true, "message", map("total", supporters(p).size()));
            case "GET /api/support/state": return supportState(p);
            case "GET /api/journals": return journalList();
            case "GET /api/journal/volumes": return volumes(p.get("code"));
            case "GET /api/journal/latest": return latestIssue(p.get("code"));
            case "GET /api/journal/issue": return issue(p.get("code"), p.get("vol"), p.get("issue"));
            case "GET /api/journal/article": return journalArticle(p.get("id"));
            case "POST /api/point": return point(p);
            case "POST /api/reward/daily": return dailyReward(p);
            case "POST /api/reward/report": return report(p);
            case "GET /api/gifts": return giftList(p);
            case "POST /api/profile": return profile(p);
            case "POST /api/gift/redeem": return redeem(p);
            case "POST /sso/login": return login(p);
            case "POST /sso/register": return register(p);
            case "POST /sso/logout": return map("success", tokens.remove(p.get("token")) != null, "message", "");
            case "GET /sso/active": return activate(p);
            case "GET /page/rule": return rulePage();
            case "GET /page/info": return infoPage();
            default: break;
        }
        String path = call.substring(call.indexOf(' ') + 1);
        if (!call.startsWith("GET ")) return null;
        if (path.startsWith("/img/"))
            return new Reply("image/png", png(path, path.contains("avatar") ? 64 : 160, path.contains("avatar") ? 64 : 120));
        if (path.startsWith("/media/")) return new Reply("video/mp4", media(path));
        if (path.startsWith("/pdf/")) return pdf(path.substring(5).replace(".pdf", ""));
        if (path.startsWith("/snsapi/user/name/")) return userInfo(users.get(path.substring(18)));
        if (path.startsWith("/snsapi/user/email/"))
            return userInfo(byEmail(new String(Base64.getUrlDecoder().decode(path.substring(19)), StandardCharsets.UTF_8)));
        if (path.startsWith("/sso/add_username/")) return page("填写用户名", "<p>账号 " + esc(path.substring(18)) + " 需要先填写用户名。</p>");
        return null;
    }

    private Object articleList(Params p) {
        String tag = p.get("tag");
        int page = Math.max(1, p.num("page", 1)), size = p.num("size", 10), banners = p.num("type", 0);
        List<Article> tagged = articles.stream().filter(a -> a.tags().contains(tag)).toList();
        if (tagged.isEmpty()) return map("success", false, "status", 49, "message", "暂无数据");
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(tagged.size(), page * size); i++) {
            Article a = tagged.get(i);
            // the type asks for that many banners at the top of the page
            boolean banner = a.img() && i - (page - 1) * size < banners;
            list.add(map("id", a.id(), "author", a.author(), "title", a.title(), "articleDate", a.date(), "imgpath", a.img() ? img("a" + a.id() + "_small.png") : "",
                    "description", a.desc(), "firstImg", banner ? img("a" + a.id() + ".png") : "", "comrowcount", commentsOf(a.id()).size()));
        }
        return map("success", true, "message", map("total", tagged.size(), "list", list));
    }

    private Object article(int id) {
        Article a = articles.stream().filter(x -> x.id() == id).findFirst().orElse(null);
        if (a == null) return null;
        List<Object> ppts = new ArrayList<>();
        for (int s = 1; s <= a.slides(); s++)
            ppts.add(map("imgsrc", img("a" + id + "_p" + s + "_small.png"), "title", a.title() + " (" + s + "/" + a.slides() + ")", "pos", String.valueOf(s)));
        String body = "<p>" + esc(a.desc()) + "</p>" + (a.img() ? "<p><img src=\"" + img("a" + id + ".png") + "\"/></p>" : "");
        return map("author", a.author(), "pubDate", a.date(), "title", a.title(), "description", a.desc(), "source", "<b>" + esc(a.source()) + "</b>", "eid", "", "pmid", "",
                "body", body, "appImg", a.img() ? img("a" + id + ".png") : "", "titleImg", a.img() ? img("a" + id + "_small.png") : "",
                "videoAndroid", a.video() ? base + "/media/a" + id + ".mp4" : "", "ppt", a.slides() > 0, "ppts", ppts);
    }

    private List<Comment> commentsOf(int article) {
        List<Comment> list = new ArrayList<>(comments.stream().filter(c -> c.article() == article).toList());
        list.sort(Comparator.comparingInt(Comment::id).reversed());
        return list;
    }

    private Object commentList(Params p) {
        List<Comment> all = commentsOf(p.num("article", 0));
        int page = Math.max(1, p.num("page", 1)), size = Math.max(1, p.num("size", 20));
        List<Object> rows = new ArrayList<>();
        for (Comment c : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)))
            rows.add(map("id", c.id(), "body", c.body(), "username", c.user(), "created", c.created(), "digg", 0, "bury", 0, "head", avatar(c.user())));
        if (rows.isEmpty()) return map("status", 0, "message", "暂无数据");
        return map("status", 1, "rowcount", all.size(), "contents", rows);
    }

    private Object postComment(Params p) {
        User u = user(p);
        int article = p.num("articleid", 0);
        if (u == null) return map("status", -1, "message", "请先登录");
        if (articles.stream().noneMatch(a -> a.id() == article)) return map("status", 0, "message", "文章不存在");
        if (p.get("content").isEmpty()) return map("status", 0, "message", "评论内容不能为空");
        comments.add(new Comment(comments.size() + 1, article, u.name, now(), p.get("content")));
        return map("status", 1, "id", comments.size());
    }

    private Object requestDocument(Params p) {
        User u = user(p);
        if (u == null) return map("success", false, "error", 1, "message", "请先登录");
        if (!p.get("email").contains("@") || p.get("documentId").isEmpty()) return map("success", false, "error", 2, "message", "请填写正确的邮箱");
        Map<String, Object> doc = map("user", u.name, "created", now());
        for (String f : new String[] {"email", "name", "address", "mobile", "postCode", "documentId", "documentType", "documentTitle", "remark"})
            doc.put(f, p.get(f));
        documents.add(doc);
        return map("success", true, "id", documents.size());
    }

    private Set<String> supporters(Params p) {
        return supports.computeIfAbsent(p.get("type") + ":" + p.get("id"), k -> new HashSet<>());
    }

    private Object sendSupport(Params p) {
        User u = user(p);
        // the app encodes the user name once before the form encodes it again
        if (u == null || !u.name.equals(dec(p.get("username")))) return map("success", false, "message", "请先登录");
        if (!supporters(p).add(u.name)) return map("success", false, "message", "已经赞过了");
        return map("success", true, "message", map("total", supporters(p).size()));
    }

    private Object supportState(Params p) {
        // callers put a user name or a token in this slot
        String who = tokens.getOrDefault(p.get("username"), p.get("username"));
        if (!supporters(p).contains(who)) return map("success", false, "message", "尚未赞过");
        return map("success", true, "message", map("total", supporters(p).size()));
    }

    private Object journalList() {
        List<Object> list = new ArrayList<>();
        for (Journal j : journals)
            list.add(map("code", j.code(), "img", "cover_" + j.code() + ".png", "title", j.title(), "nlmId", j.nlmId()));
        return map("status", 1, "imgSite", base + "/img/", "contents", list);
    }

    private List<Issue> issuesOf(String code) {
        return issues.stream().filter(i -> i.code().equals(code)).toList();
    }

    @SuppressWarnings("unchecked")
    private Object volumes(String code) {
        Map<String, Map<String, Object>> vols = new LinkedHashMap<>();
        List<Issue> newestFirst = new ArrayList<>(issuesOf(code));
        Collections.reverse(newestFirst);
        for (Issue i : newestFirst) {
            Map<String, Object> vol = vols.computeIfAbsent(i.vol(), v -> map("year", i.year(), "vol", v, "books", new ArrayList<>()));
            ((List<Object>) vol.get("books")).add(map("issue", i.issue(), "date", i.date()));
        }
        if (vols.isEmpty()) return map("status", 0, "message", "暂无数据");
        return map("status", 1, "magazine", map(code, new ArrayList<>(vols.values())));
    }

    private Object latestIssue(String code) {
        List<Issue> list = issuesOf(code);
        if (list.isEmpty()) return map("status", 0, "message", "暂无数据");
        Issue i = list.get(list.size() - 1);
        Issue last = list.size() > 1 ? list.get(list.size() - 2) : null;
        return map("status", 1, "issue", i.issue(), "year", i.year(), "date", i.date(), "vol", i.vol(),
                "last", map("vol", last == null ? "" : last.vol(), "issue", last == null ? "" : last.issue()), "contents", toc(i));
    }

    private Object issue(String code, String vol, String number) {
        List<Issue> list = issuesOf(code);
        for (int n = 0; n < list.size(); n++) {
            Issue i = list.get(n);
            if (!i.vol().equals(vol) || !i.issue().equals(number.replaceFirst("^0+(?=.)", "")))
                continue;
            Issue prev = n > 0 ? list.get(n - 1) : null, next = n + 1 < list.size() ? list.get(n + 1) : null;
            return map("status", 1, "year", i.year(), "date", i.date(), "l_n", map("lvol", prev == null ? "" : prev.vol(), "lissue", prev == null ? "" : prev.issue(),
                    "nvol", next == null ? "" : next.vol(), "nissue", next == null ? "" : next.issue()), "contents", toc(i));
        }
        return map("status", 0, "message", "暂无数据");
    }

    private List<Object> toc(Issue i) {
        List<Object> list = new ArrayList<>();
        for (JArticle a : jarticles)
            if (a.code().equals(i.code()) && a.vol().equals(i.vol()) && a.issue().equals(i.issue()))
                list.add(map("id", a.id(), "typeName", a.typeName(), "title", a.title(), "author", a.authors(), "pg", a.pg()));
        return list;
    }

    private Object journalArticle(String id) {
        JArticle a = jarticles.stream().filter(x -> x.id().equals(id)).findFirst().orElse(null);
        if (a == null) return map("status", 0, "message", "暂无数据");
        return map("status", 1, "description", a.description(), "pmid", a.pmid(), "aid", a.id(), "title", a.title(), "magazineCode", a.code(),
                "authors", a.authors(), "fulltexturl", base + "/pdf/" + a.id() + ".pdf", "vol", a.vol(), "issue", a.issue(), "pg", a.pg());
    }

    private static Map<String, Object> notLoggedIn() {
        return map("success", false, "error", 1, "message", "请先登录");
    }

    private Object point(Params p) {
        User u = user(p);
        return u == null ? notLoggedIn() : map("success", true, "point", u.point, "freezePoint", 0);
    }

    private Object dailyReward(Params p) {
        User u = user(p);
        String today = LocalDate.now().toString();
        if (u == null) return notLoggedIn();
        if (u.lastDaily.equals(today)) return map("success", false, "error", 2, "message", "今天已领取");
        u.lastDaily = today;
        u.point += rules.getOrDefault("daily", 0);
        return map("success", true, "point", u.point);
    }

    private Object report(Params p) {
        User u = user(p);
        if (u == null) return notLoggedIn();
        if (p.get("type").isEmpty()) return map("success", false, "error", 2, "message", "缺少类型");
        reports.add(u.name + ":" + p.get("type"));
        return map("success", true);
    }

    private Object giftList(Params p) {
        User u = user(p);
        if (u == null) return notLoggedIn();
        int page = Math.max(1, p.num("page", 1));
        List<Object> list = new ArrayList<>();
        for (Gift g : gifts.subList(Math.min(gifts.size(), (page - 1) * 10), Math.min(gifts.size(), page * 10)))
            list.add(map("id", g.id(), "picPath", img("gift" + g.id() + ".png"), "title", g.title(), "summary", g.summary(), "point", g.point(), "createDate", "", "modifyDate", ""));
        return map("success", true, "count", gifts.size(), "page", page, "point", u.point, "gifts", list);
    }

    private static boolean complete(Map<String, String> profile) {
        return Arrays.stream(PROFILE).allMatch(f -> !profile.getOrDefault(f, "").isEmpty());
    }

    private Object profile(Params p) {
        User u = user(p);
        if (u == null) return notLoggedIn();
        if (!p.map.containsKey("name")) {
            Map<String, Object> out = map("success", true);
            for (String f : PROFILE)
                out.put(f, u.profile.getOrDefault(f, ""));
            return out;
        }
        for (String f : PROFILE)
            u.profile.put(f, p.get(f));
        // the first complete profile earns the reward once
        boolean reward = !u.rewarded && complete(u.profile);
        if (reward) {
            u.rewarded = true;
            u.point += rules.getOrDefault("profile", 0);
        }
        return map("success", true, "getReward", reward ? 1 : 0);
    }

    private Object redeem(Params p) {
        User u = user(p);
        Gift g = gifts.stream().filter(x -> x.id() == p.num("giftId", -1)).findFirst().orElse(null);
        if (u == null) return notLoggedIn();
        if (g == null) return map("success", false, "error", 2, "message", "礼品不存在");
        if (u.point < g.point()) return map("success", false, "error", 3, "message", "积分不足");
        u.point -= g.point();
        orders.add(map("user", u.name, "giftId", g.id(), "name", p.get("name"), "mobile", p.get("mobile"), "address", p.get("address"), "postCode", p.get("postCode"), "created", now()));
        return map("success", true, "point", u.point);
    }

    private User user(Params p) {
        String name = tokens.get(p.get("token"));
        return name == null ? null : users.get(name);
    }

    private User byEmail(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private User addUser(String name, String pass, String email) {
        User u = new User();
        u.id = users.size() + 1;
        u.name = name;
        u.pass = pass;
        u.email = email;
        users.put(name, u);
        return u;
    }

    private Object login(Params p) {
        User u = users.containsKey(p.get("u")) ? users.get(p.get("u")) : byEmail(p.get("u"));
        if (u == null) return map("error", 2, "message", "用户不存在", "ext", "");
        if (!u.pass.equals(p.get("p"))) return map("error", 1, "message", "用户名或密码错误", "ext", "");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.name);
        return map("token", token, "username", u.name, "sid", String.valueOf(u.id), "profile_img", avatar(u.name));
    }

    private Object register(Params p) {
        // the app encodes the user name once before the form encodes it again
        String name = dec(p.get("username")), pass = p.get("passwd"), email = p.get("email");
        if (name.isEmpty() || pass.isEmpty()) return map("success", false, "error", 1, "message", "请填写用户名和密码");
        if (!pass.equals(p.get("repasswd"))) return map("success", false, "error", 2, "message", "两次密码不一致");
        if (!email.contains("@")) return map("success", false, "error", 3, "message", "邮箱格式不正确");
        if (users.containsKey(name) || byEmail(email) != null) return map("success", false, "error", 4, "message", "用户名或邮箱已被注册");
        addUser(name, pass, email);
        return map("success", true);
    }

    private Object userInfo(User u) {
        if (u == null) return map("success", false, "message", "用户不存在");
        int posts = (int) comments.stream().filter(c -> c.user().equals(u.name)).count();
        return map("success", true, "items", map("userId", u.id, "infoUserId", u.id, "infoUsername", u.name, "infoAvatar", avatar(u.name),
                "section", u.profile.getOrDefault("department", ""), "city", "", "statusName", u.profile.getOrDefault("jobTitle", ""),
                "description", u.profile.getOrDefault("hospital", ""), "followerCount", 0, "followingCount", 0, "feedCount", 0, "postCount", posts,
                "followed", false, "canComment", u.actived, "canPost", u.actived, "infoStatus", u.actived ? 1 : 0, "expertStatus", 0, "doctorStatus", 0, "actived", u.actived));
    }

    private Object activate(Params p) {
        User u = user(p);
        if (u == null) return page("激活论坛权限", "<p>请先登录。</p>");
        u.actived = true;
        return page("激活论坛权限", "<p>" + esc(u.name) + " 的论坛权限已激活。</p>");
    }

    private Object rulePage() {
        StringBuilder b = new StringBuilder("<p>每日首次打开：+" + rules.getOrDefault("daily", 0) + " 积分</p><p>首次完善个人资料：+" + rules.getOrDefault("profile", 0) + " 积分</p><ul>");
        for (Gift g : gifts)
            b.append("<li>").append(esc(g.title())).append("：").append(g.point()).append(" 积分</li>");
        return page("积分规则", b.append("</ul>").toString());
    }

    private Object infoPage() {
        return page("积分计划", "<p>注册用户 " + users.size() + " 人，可兑换礼品 " + gifts.size() + " 种，已兑换 " + orders.size() + " 次，文献请求 " + documents.size() + " 条。</p>");
    }

    private static Reply page(String title, String html) {
        String doc = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + html + "</body></html>";
        return new Reply("text/html; charset=UTF-8", doc.getBytes(StandardCharsets.UTF_8));
    }

    private Object pdf(String id) {
        JArticle a = jarticles.stream().filter(x -> x.id().equals(id)).findFirst().orElse(null);
        if (a == null) return null;
        String text = "BT /F1 14 Tf 40 780 Td (" + a.title().replaceAll("[^ -~]|[()\\\\]", "?") + ") Tj 0 -24 Td (Vol. " + a.vol() + " No. " + a.issue() + " pp. " + a.pg() + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets)
            b.append(String.format("%010d 00000 n \n", off));
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Reply("application/pdf", b.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** A few kilobytes derived from the name: any content does, the client only needs its length. */
    private static byte[] media(String name) {
        byte[] out = new byte[32 * 1024];
        for (int i = 0; i < out.length; i++)
            out[i] = (byte) (name.hashCode() * 31 + i);
        return out;
    }

    /** A solid-colour PNG, its colour taken from the name so that different images tell apart. */
    static byte[] png(String name, int w, int h) {
        try {
            int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + 3 * w];
                for (int x = 0; x < w; x++) {
                    row[1 + 3 * x] = (byte) (rgb >> 16);
                    row[2 + 3 * x] = (byte) (rgb >> 8);
                    row[3 + 3 * x] = (byte) rgb;
                }
                for (int y = 0; y < h; y++)
                    z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(d, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
            chunk(d, "IDAT", pixels.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    private String img(String file) {
        return base + "/img/" + file;
    }

    private String avatar(String user) {
        return img("avatar_" + (users.containsKey(user) ? users.get(user).id : 0) + ".png");
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object o) {
        if (o instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            m.forEach((k, v) -> j.add(json(String.valueOf(k)) + ":" + json(v)));
            return j.toString();
        }
        if (o instanceof List<?> l) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            l.forEach(v -> j.add(json(v)));
            return j.toString();
        }
        if (o instanceof String s) {
            StringBuilder b = new StringBuilder("\"");
            for (char c : s.toCharArray())
                b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            return b.append('"').toString();
        }
        return String.valueOf(o);
    }
}
