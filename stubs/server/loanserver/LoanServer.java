/*
 * Stands in for the loan server behind URL.IP (http://<host>/sxdapp): every endpoint of
 * http/URL.java that a screen posts to, plus the banner pictures, the update file, the contract
 * page named by signMobile.singURL and the payment-account page. State lives in memory; the lists
 * (banks, places, hot places, banners, authentication papers, versions, escrow flag) come from
 * data.json beside this file. Replies are {"code":0,"description":"…","data":…}; code 1 refuses,
 * 2 means no signed-in session, 4 means no loan in repayment.
 *
 * Where the real server waits for its staff, this one decides by these rules:
 * - A loan application is approved at once: status DQY (to be signed), number 2 (shows the sign
 *   button). Changing its amount or term keeps it approved.
 * - Fetching the signing form (SIGN) signs the loan: status DFB (amount and term locked). Lenders
 *   fund it reviewMillis later: status HKZ, with one period a month, each amount/months plus 2.1%
 *   of the amount, the first due a month after funding.
 * - An authentication photo or a repayment proof is DSH (under review) for reviewMillis, then TG
 *   when the file sent was not empty, BTG when it was. A passed proof pays its period; a loan whose
 *   periods are all paid is YJQ (settled).
 * - Papers count as complete (isFinashAuth) once every paper is sent and none refused.
 * - The payment (escrow) account opens as soon as the user confirms it on its page.
 * Codes "sent" by SMS, email and captcha are printed to stdout; tests read them with lastCode and
 * lastCaptcha.
 */
package loanserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves every path from one synchronized handler, so requests run one at a time over shared
 * in-memory lists. The staff decisions that the real server leaves to people are made in review,
 * which runs only at the start of each request, so nothing changes between requests. For example,
 * with reviewMillis 1000, a photo sent at 0 ms still reads DSH in a request at 900 ms. It turns TG
 * or BTG in the first request at or after 1000 ms, and a signed loan is funded the same way.
 */
public class LoanServer {
    static final String COOKIE = "136a3d03-9748-4f83-a54f-9b2a93f979a0";
    static final String APPID = "sxdapp";
    static final String SECRET = "loanserver-contract-key";
    static final String PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,12}$";
    static final String[] STUDENT = {"academicBackground", "school", "campus", "department", "major",
            "studentId", "grade", "classes", "dormitory", "enrollmenTime"};
    static final int PAGE = 10;
    static final Gson GSON = new Gson();
    static final Gson ENVELOPE = new GsonBuilder().serializeNulls().create();
    static final Random RANDOM = new Random();

    /** How long the "staff" take over a photo, a repayment proof or a signed loan. */
    public static long reviewMillis = 1000;

    static HttpServer server;
    static int port;
    static JsonObject data;
    static final List<String> versions = new ArrayList<>();
    static final Map<String, Session> sessions = new HashMap<>();
    static final List<Account> accounts = new ArrayList<>();
    static final List<Loan> loans = new ArrayList<>();
    static final Map<String, String> codes = new HashMap<>();
    /** The type each code of codes was asked for with (VERIFY, RZ, ...). */
    static final Map<String, String> codeTypes = new HashMap<>();
    static String captcha;
    static int nextId = 1;

    /** The signed-in user; its non-transient fields are the keys of the app's SignMobile. */
    static class Account {
        int id;
        String accountName, realName, idCard, phone, email, qq, address;
        int safeLevel;
        boolean isExitStudentInfo, isExitJS, isExitFDY, isExitTX, tg;
        String usrCustId;
        int letterCount, bankCount;
        boolean mobileVerified, idcardVerified, withdrawPsw, emailVerified, isSetidcard;
        String spreadNum, photo;
        boolean isFinashAuth;
        transient String password, zcTime;
        transient Account inviter;
        transient Map<String, String> student;
        transient final List<Contact> contacts = new ArrayList<>();
        transient final Map<Integer, Upload> papers = new HashMap<>();
        transient final List<Card> cards = new ArrayList<>();

        /** Works out the flags that follow from the stored data, then returns this account. */
        Account view() {
            bankCount = cards.size();
            isExitStudentInfo = student != null;
            isExitJS = isExitFDY = isExitTX = false;
            for (Contact c : contacts) {
                isExitJS |= "JS".equals(c.type);
                isExitFDY |= "FDY".equals(c.type);
                isExitTX |= "TX".equals(c.type);
            }
            isFinashAuth = true;
            for (JsonElement e : data.getAsJsonArray("authentications")) {
                Upload u = papers.get(e.getAsJsonObject().get("id").getAsInt());
                isFinashAuth &= u != null && !"BTG".equals(u.status);
            }
            idcardVerified = isSetidcard;
            safeLevel = 1 + (emailVerified ? 1 : 0) + (isSetidcard ? 1 : 0);
            tg = data.get("tg").getAsBoolean();
            return this;
        }
    }

    static class Contact {
        int id;
        String name, phone, relation;
        transient String type;
    }

    static class Card {
        int id;
        String bankName, bankNumber;
        int bankType;
        transient String subbranch, place;
    }

    /** Something sent for review: a paper photo or a repayment proof. */
    static class Upload {
        String status;
        transient long sentAt;
        transient int size;

        void send(int bytes) {
            status = "DSH";
            sentAt = System.currentTimeMillis();
            size = bytes;
        }

        void decide(long due) {
            if ("DSH".equals(status) && sentAt <= due) status = size > 0 ? "TG" : "BTG";
        }
    }

    /** One repayment period, in the shape of the app's detailMobile. */
    static class Period extends Upload {
        int dqqs, loanId;
        BigDecimal replayAmount;
        String replayTime;
    }

    /** One loan, in the shape of the app's myLoanMobile. */
    static class Loan {
        int loanId;
        BigDecimal jkje;
        int jkqx;
        String status, tjsj;
        int number;
        transient Account owner;
        transient String purpose;
        transient Card card;
        transient long signedAt;
        transient final List<Period> periods = new ArrayList<>();
    }

    static class Session {
        Account user, reset;
        String captcha;
        boolean phoneChecked, emailChecked;
    }

    static class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String description) {
            super(description);
            this.code = code;
        }
    }

    static void need(boolean ok, String description) {
        if (!ok) throw new Refuse(1, description);
    }

    /** One request: its form or multipart fields, uploaded files and session. */
    static class Req {
        final HttpExchange ex;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        Session s;
        String description = "操作成功";

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            path = ex.getRequestURI().getPath().substring("/sxdapp".length());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            form(ex.getRequestURI().getRawQuery());
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/") && b.find()) {
                String raw = new String(body, StandardCharsets.ISO_8859_1);
                for (String part : raw.split(Pattern.quote("--" + b.group(1)))) {
                    int head = part.indexOf("\r\n\r\n");
                    Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
                    if (head < 0 || !n.find() || n.start() > head) continue;
                    String value = part.substring(head + 4);
                    if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                    byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                    if (part.substring(0, head).contains("filename=")) files.put(n.group(1), bytes);
                    else params.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            Matcher c = Pattern.compile(Pattern.quote(COOKIE) + "=([^;\\s]+)").matcher(cookies == null ? "" : cookies);
            if (c.find()) s = sessions.get(c.group(1));
            if (s == null) {
                String id = UUID.randomUUID().toString();
                s = new Session();
                sessions.put(id, s);
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + id + "; Path=/");
            }
        }

        private void form(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** Size of the uploaded file, whatever its field is called; -1 when none came. */
        int fileSize() {
            return files.isEmpty() ? -1 : files.values().iterator().next().length;
        }

        String base() {
            return "http://" + ex.getRequestHeaders().getFirst("Host") + "/sxdapp";
        }

        void send(int status, String type, byte[] body) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("loan.port", 18931));
        System.out.println("Loan server at http://127.0.0.1:" + port + "/sxdapp");
    }

    /** Starts the server on 127.0.0.1:port; does nothing when this JVM already serves that port. */
    public static synchronized void start(int wanted) {
        if (server != null && port == wanted) return;
        if (server != null) server.stop(0);
        try {
            System.setProperty("java.awt.headless", "true");
            if (data == null) {
                InputStream in = LoanServer.class.getResourceAsStream("data.json");
                if (in == null) in = Files.newInputStream(new File("stubs/server/loanserver/data.json").toPath());
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    data = GSON.fromJson(r, JsonObject.class);
                }
                for (JsonElement v : data.getAsJsonArray("versions")) versions.add(v.getAsString());
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
            server.createContext("/sxdapp", LoanServer::handle);
            server.start();
            port = wanted;
        } catch (IOException e) {
            throw new IllegalStateException("loan server cannot start on port " + wanted, e);
        }
    }

    /** The last SMS or email code "sent" to that phone number or address, or null. */
    public static synchronized String lastCode(String phoneOrEmail) {
        return codes.get(phoneOrEmail);
    }

    /** The code of the last captcha served (drawn on its picture, and printed). */
    public static synchronized String lastCaptcha() {
        return captcha;
    }

    /** Publishes a newer app version; TIMING lists it first. */
    public static synchronized void publishVersion(String verNO) {
        versions.add(0, verNO);
    }

    static synchronized void handle(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            review();
            JsonObject reply = new JsonObject();
            try {
                Object out = route(r);
                if (out instanceof byte[]) return;
                reply.addProperty("code", 0);
                reply.addProperty("description", r.description);
                reply.add("data", GSON.toJsonTree(out));
            } catch (Refuse refuse) {
                reply.addProperty("code", refuse.code);
                reply.addProperty("description", refuse.getMessage());
                reply.add("data", null);
            }
            r.send(200, "application/json;charset=UTF-8", ENVELOPE.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** Applies the staff rules at the top of this file to everything whose time has come. */
    static void review() {
        long due = System.currentTimeMillis() - reviewMillis;
        for (Account a : accounts) for (Upload u : a.papers.values()) u.decide(due);
        for (Loan l : loans) {
            if ("DFB".equals(l.status) && l.signedAt <= due) fund(l);
            if (!"HKZ".equals(l.status)) continue;
            boolean paid = true;
            for (Period p : l.periods) {
                p.decide(due);
                paid &= "TG".equals(p.status);
            }
            if (paid) l.status = "YJQ";
        }
    }

    static void fund(Loan l) {
        l.status = "HKZ";
        BigDecimal each = l.jkje.divide(BigDecimal.valueOf(l.jkqx), 2, RoundingMode.HALF_UP)
                .add(l.jkje.multiply(new BigDecimal("0.021"))).setScale(2, RoundingMode.HALF_UP);
        Calendar due = Calendar.getInstance();
        for (int i = 1; i <= l.jkqx; i++) {
            due.add(Calendar.MONTH, 1);
            Period p = new Period();
            p.dqqs = i;
            p.loanId = l.loanId;
            p.replayAmount = each;
            p.replayTime = day(due.getTime());
            p.status = "WHK";
            l.periods.add(p);
        }
    }

    static Object route(Req r) throws Exception {
        Session s = r.s;
        Account u = s.user;
        String path = r.path;
        if (path.startsWith("/adv/") && path.endsWith(".png")) {
            int i = Integer.parseInt(path.substring(5, path.length() - 4));
            String color = data.getAsJsonArray("ads").get(i).getAsJsonObject().get("color").getAsString();
            return png(r, 640, 240, Color.decode(color), null);
        }
        if (path.startsWith("/download/") && versions.contains(path.substring(10).replace(".apk", ""))) {
            byte[] file = ("placeholder package, version " + path.substring(10).replace(".apk", "")).getBytes(StandardCharsets.UTF_8);
            r.send(200, "application/vnd.android.package-archive", file);
            return file;
        }
        switch (path) {
            case "/forgetPassVerify.htm":
                s.captcha = captcha = String.format("%04d", RANDOM.nextInt(10000));
                System.out.println("CAPTCHA code " + captcha);
                return png(r, 120, 40, Color.LIGHT_GRAY, captcha);
            case "/contract.htm":
                return html(r, "借款合同", contract(r));
            case "/pay/payUserRegisterProxy.htm":
                return html(r, "资金托管账户", payPage(r));
        }
        if (u == null && path.matches("/(user|pay|bid)/.*")) throw new Refuse(2, "请先登录");
        switch (path) {
            case "/timing.htm": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String v : versions) list.add(map("verNO", v, "url", r.base() + "/download/" + v + ".apk"));
                return map("version", list);
            }
            case "/advServlet.htm": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = 0; i < data.getAsJsonArray("ads").size(); i++) {
                    JsonObject ad = data.getAsJsonArray("ads").get(i).getAsJsonObject();
                    list.add(map("advImg", r.base() + "/adv/" + i + ".png", "advUrl", ad.get("advUrl").getAsString()));
                }
                return list;
            }
            case "/getMobileCode.htm": {
                String phone = r.p("phone");
                need(phone.matches("1\\d{10}"), "请填写正确手机号");
                if ("VERIFY".equals(r.p("type"))) need(u != null && phone.equals(u.phone), "手机号与绑定的不一致");
                else need(byPhone(phone) == null, "该手机号已被注册");
                send("SMS", phone, r);
                return null;
            }
            case "/getEmailCode.htm": {
                String email = r.p("email");
                need(email.contains("@"), "请输入邮箱帐号");
                if ("VERIFY".equals(r.p("type"))) {
                    need(u != null && email.equals(u.email), "邮箱与绑定的不一致");
                } else if ("ZHZF".equals(r.p("type"))) {
                    s.reset = byEmail(email);
                    need(s.reset != null, "该邮箱未绑定帐号");
                } else {
                    need(byEmail(email) == null, "该邮箱已被绑定");
                }
                send("EMAIL", email, r);
                return null;
            }
            case "/register.htm": {
                String name = r.p("accountName"), phone = r.p("binphone"), invite = r.p("code");
                need(name.matches("^[a-zA-Z].{5,17}$"), "用户名必须是以字母开头的6-18个字符");
                need(byName(name) == null, "用户名已存在");
                need(r.p("password").matches(PASSWORD), "密码必须是8-12位数字和字母");
                need(r.p("password").equals(r.p("newPassword")), "两次密码输入的不一致");
                need(byPhone(phone) == null, "该手机号已被注册");
                check(phone, r.p("verifyCode"));
                Account inviter = null;
                if (!invite.isEmpty()) {
                    for (Account a : accounts) if (invite.equals(a.spreadNum)) inviter = a;
                    need(inviter != null, "邀请码不存在");
                }
                Account a = new Account();
                a.id = nextId++;
                a.accountName = name;
                a.password = r.p("password");
                a.phone = phone;
                a.mobileVerified = true;
                a.spreadNum = String.valueOf(100000 + a.id);
                a.inviter = inviter;
                a.zcTime = day(new Date());
                accounts.add(a);
                codes.remove(phone);
                r.description = "注册成功";
                return null;
            }
            case "/login.htm": {
                String name = r.params.getOrDefault("accountName", ""), password = r.params.getOrDefault("password", "");
                need(md5(name + "|" + password + "|" + r.p("time")).equals(r.p("flag")), "登录校验失败");
                Account a = byName(name);
                need(a != null && a.password.equals(password), "用户名或密码错误");
                s.user = a;
                r.description = "登录成功";
                return a.view();
            }
            case "/forgetPass.htm": {
                need(s.captcha != null && s.captcha.equalsIgnoreCase(r.p("verifyCode")), "图片验证码错误");
                s.reset = byPhone(r.p("phone"));
                need(s.reset != null, "该手机号未注册");
                send("SMS", s.reset.phone, r);
                return null;
            }
            case "/resetLoginPwd.htm": {
                need(s.reset != null, "请先获取校验码");
                String to = "FIND_PASSWORD_PHONE".equals(r.p("type")) ? s.reset.phone : s.reset.email;
                check(to, r.p("code"));
                need(r.p("password").matches(PASSWORD), "密码必须是8-12位数字和字母");
                need(r.p("password").equals(r.p("rePassword")), "两次密码输入不一致");
                s.reset.password = r.p("password");
                s.reset = null;
                codes.remove(to);
                r.description = "密码重置成功";
                return null;
            }
            case "/user/setUserInfo.htm":
                need(!u.isSetidcard, "您已完成实名认证");
                need(!r.p("name").isEmpty(), "请输入真实姓名");
                need(r.p("idCard").matches("\\d{17}[\\dXx]"), "身份证号码格式不正确");
                u.realName = r.p("name");
                u.idCard = r.p("idCard");
                u.isSetidcard = true;
                return u.view();
            case "/user/setUserEmail.htm":
                need(u.email == null || s.emailChecked, "请先验证原邮箱");
                need(byEmail(r.p("email")) == null, "该邮箱已被绑定");
                check(r.p("email"), r.p("emailCode"));
                codes.remove(r.p("email"));
                u.email = r.p("email");
                u.emailVerified = true;
                s.emailChecked = false;
                return u.view();
            case "/user/isCorrectEmailCode.htm":
                need(r.p("email").equals(u.email), "邮箱与绑定的不一致");
                check(u.email, r.p("emailCode"));
                need(r.p("type").equals(codeTypes.get(u.email)), "验证码错误");
                codes.remove(u.email);
                s.emailChecked = true;
                return u.view();
            case "/user/isCorrectPhoneCode.htm":
                need(r.p("phone").equals(u.phone), "手机号与绑定的不一致");
                check(u.phone, r.p("phoneCode"));
                codes.remove(u.phone);
                s.phoneChecked = true;
                u.mobileVerified = true;
                return u.view();
            case "/user/setUserPhone.htm":
                need(s.phoneChecked, "请先验证原手机号");
                need(r.p("phone").matches("1\\d{10}"), "请填写正确手机号");
                need(byPhone(r.p("phone")) == null, "该手机号已被注册");
                check(r.p("phone"), r.p("phoneCode"));
                codes.remove(r.p("phone"));
                u.phone = r.p("phone");
                s.phoneChecked = false;
                return u.view();
            case "/user/setUserqq.htm":
                need(r.p("qq").matches("\\d{5,12}"), "请输入正确的QQ号");
                u.qq = r.p("qq");
                return u.view();
            case "/user/setUserAddress.htm":
                need(!r.p("address").isEmpty(), "请输入家庭住址");
                u.address = r.p("address");
                return u.view();
            case "/user/updatePwd.htm":
                need(u.password.equals(r.params.getOrDefault("pwd", "")), "原密码错误");
                need(r.p("onePwd").matches(PASSWORD), "密码必须是8-12位数字和字母");
                need(r.p("onePwd").equals(r.p("twoPwd")), "两次密码输入的不一致");
                u.password = r.p("onePwd");
                r.description = "密码修改成功";
                return u.view();
            case "/user/setStudentInfo.htm": {
                need(u.student == null, "学籍信息已填写");
                Map<String, String> student = new LinkedHashMap<>();
                for (String key : STUDENT) {
                    need(key.equals("campus") || !r.p(key).isEmpty(), "请填写完整的学籍信息");
                    student.put(key, r.p(key));
                }
                u.student = student;
                return u.view();
            }
            case "/user/getStudentInfo.htm":
                need(u.student != null, "您还没有填写学籍信息");
                return u.student;
            case "/user/updateStudentInfo.htm":
                need(u.student != null, "您还没有填写学籍信息");
                need(u.student.containsKey(r.p("name")), "没有这一项学籍信息");
                need(r.p("name").equals("campus") || !r.p("value").isEmpty(), "请输入要提交的内容");
                u.student.put(r.p("name"), r.p("value"));
                return u.view();
            case "/user/getAuthentications.htm": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("authentications")) {
                    JsonObject paper = e.getAsJsonObject();
                    Upload sent = u.papers.get(paper.get("id").getAsInt());
                    list.add(map("id", paper.get("id").getAsInt(), "name", paper.get("name").getAsString(),
                            "status", sent == null ? "WYZ" : sent.status));
                }
                return list;
            }
            case "/user/setAuthentication.htm": {
                need(find("authentications", r.i("id")) != null, "没有这项认证资料");
                need(r.fileSize() >= 0, "请上传照片");
                Upload sent = u.papers.get(r.i("id"));
                need(sent == null || "BTG".equals(sent.status), "该资料已提交");
                if (sent == null) u.papers.put(r.i("id"), sent = new Upload());
                sent.send(r.fileSize());
                r.description = "上传成功，等待审核";
                return u.view();
            }
            case "/user/setPeoples.htm": {
                need(r.p("type").matches("JS|FDY|TX"), "联系人类型不正确");
                need(!r.p("name").isEmpty(), "请输入联系人姓名");
                need(r.p("phone").matches("1\\d{10}"), "请填写正确手机号");
                Contact c = new Contact();
                c.id = nextId++;
                c.type = r.p("type");
                c.name = r.p("name");
                c.phone = r.p("phone");
                c.relation = r.p("relation");
                u.contacts.add(c);
                return u.view();
            }
            case "/user/getPeoples.htm": {
                List<Contact> list = new ArrayList<>();
                for (Contact c : u.contacts) if (c.type.equals(r.p("type"))) list.add(c);
                return list;
            }
            case "/user/bankList.htm":
                return data.get("banks");
            case "/pay/hotAddress.htm":
                return data.get("hot");
            case "/pay/searchAddress.htm": {
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("places"))
                    if (!r.p("name").isEmpty() && e.getAsJsonObject().get("sheng").getAsString().contains(r.p("name"))) list.add(e);
                return list;
            }
            case "/pay/addBankCard.htm": {
                need(!data.get("tg").getAsBoolean() || u.usrCustId != null, "请先开通资金托管账户");
                JsonObject bank = find("banks", r.i("bankId")), place = find("places", r.i("xian"));
                need(bank != null, "请选择银行");
                need(place != null, "请选择开户行所在地");
                need(!r.p("subbranch").isEmpty(), "请填写您银行卡的开户行");
                need(r.p("banknumber").matches("\\d{12,19}"), "银行卡号格式不正确");
                for (Account a : accounts) for (Card c : a.cards) need(!c.bankNumber.equals(r.p("banknumber")), "该银行卡已被绑定");
                Card c = new Card();
                c.id = nextId++;
                c.bankType = r.i("bankId");
                c.bankName = bank.get("bankName").getAsString();
                c.bankNumber = r.p("banknumber");
                c.subbranch = r.p("subbranch");
                c.place = place.get("sheng").getAsString();
                u.cards.add(c);
                r.description = "添加成功";
                return u.view();
            }
            case "/user/myBankList.htm":
                return map("myBankList", u.cards);
            case "/pay/deleteBankCard.htm": {
                Card card = card(u, r.i("id"));
                need(card != null, "银行卡不存在");
                for (Loan l : loans) need(l.card != card || "YJQ".equals(l.status), "该银行卡有未结清的借款，不能删除");
                u.cards.remove(card);
                r.description = "删除成功";
                return u.view();
            }
            case "/bid/applyLoan.htm": {
                for (Loan l : loans) need(l.owner != u || "YJQ".equals(l.status), "您还有未结清的借款");
                Card card = card(u, r.i("bankCardId"));
                need(card != null, "请选择您收款的银行卡");
                Loan l = new Loan();
                l.loanId = nextId++;
                l.owner = u;
                l.card = card;
                l.purpose = r.p("purpose");
                l.jkje = amount(r.p("amount"));
                l.jkqx = months(r.p("months"));
                l.status = "DQY";
                l.number = 2;
                l.tjsj = day(new Date());
                loans.add(l);
                r.description = "申请成功";
                return u.view();
            }
            case "/bid/applyingLoan.htm":
                for (Loan l : loans) if (l.owner == u && l.status.matches("DQY|DFB")) return l;
                return null;
            case "/bid/repayingLoan.htm":
                return loans(u, "HKZ");
            case "/bid/getFinish.htm":
                return loans(u, "YJQ");
            case "/bid/updateAmount.htm":
                unsigned(u, r).jkje = amount(r.p("amount"));
                return u.view();
            case "/bid/updateMonth.htm":
                unsigned(u, r).jkqx = months(r.p("months"));
                return u.view();
            case "/bid/sign.htm": {
                Loan l = own(u, r.i("loanId"));
                if ("DQY".equals(l.status)) {
                    l.status = "DFB";
                    l.signedAt = System.currentTimeMillis();
                }
                return signForm(r, l);
            }
            case "/bid/viewContract.htm": {
                Loan l = own(u, r.i("loanId"));
                need(!"DQY".equals(l.status), "借款尚未签约");
                return signForm(r, l);
            }
            case "/bid/repayInfo.htm": {
                Loan l = null;
                for (Loan each : loans)
                    if (each.owner == u && "HKZ".equals(each.status) && (r.i("loanId") == 0 || each.loanId == r.i("loanId"))) l = l == null ? each : l;
                if (l == null) throw new Refuse(4, "没有借款信息");
                Period now = current(l);
                BigDecimal rest = BigDecimal.ZERO, all = BigDecimal.ZERO;
                int left = 0;
                for (Period p : l.periods) {
                    all = all.add(p.replayAmount);
                    if ("TG".equals(p.status)) continue;
                    rest = rest.add(p.replayAmount);
                    left++;
                }
                return map("loanId", l.loanId, "applyTime", l.tjsj, "replayTime", now.replayTime,
                        "replayAmount", now.replayAmount, "restAmount", rest, "amount", all,
                        "restNumber", left, "number", l.periods.size(), "status", now.status);
            }
            case "/bid/getRepayDetail.htm":
                return own(u, r.i("loanId")).periods;
            case "/pay/repay.htm": {
                Loan l = own(u, r.i("loanId"));
                need("HKZ".equals(l.status), "该借款不在还款中");
                Period p = current(l);
                need(p != null && p.dqqs == r.i("dqqs"), "请按期还款");
                need(!"DSH".equals(p.status), "还款审核中");
                need(r.fileSize() >= 0, "请上传还款凭证");
                p.send(r.fileSize());
                r.description = "上传成功，等待审核";
                return u.view();
            }
            case "/user/getSpread.htm": {
                List<Map<String, Object>> invited = new ArrayList<>();
                for (Account a : accounts) {
                    if (a.inviter != u) continue;
                    BigDecimal sum = BigDecimal.ZERO;
                    for (Loan l : loans) if (l.owner == a) sum = sum.add(l.jkje);
                    invited.add(map("userId", a.id, "userName", a.accountName, "zcTime", a.zcTime, "zje", sum));
                }
                int page = Math.max(1, r.i("paging.current")), from = Math.min(invited.size(), (page - 1) * PAGE);
                return map("items", invited.subList(from, Math.min(invited.size(), from + PAGE)),
                        "itemCount", invited.size(), "pageCount", (invited.size() + PAGE - 1) / PAGE);
            }
            case "/user/getSpreadInfo.htm": {
                Account a = null;
                for (Account each : accounts) if (each.id == r.i("userId") && each.inviter == u) a = each;
                need(a != null, "该用户不是您邀请的");
                List<Loan> list = new ArrayList<>();
                for (Loan l : loans) if (l.owner == a) list.add(l);
                return list;
            }
        }
        r.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        return new byte[0];
    }

    static Account byName(String name) {
        for (Account a : accounts) if (a.accountName.equalsIgnoreCase(name)) return a;
        return null;
    }

    static Account byPhone(String phone) {
        for (Account a : accounts) if (phone.equals(a.phone)) return a;
        return null;
    }

    static Account byEmail(String email) {
        for (Account a : accounts) if (email.equalsIgnoreCase(a.email)) return a;
        return null;
    }

    static JsonObject find(String list, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** "Sends" a fresh four-digit code (the app's forms take four) by printing it. */
    static void send(String how, String to, Req r) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes.put(to, code);
        codeTypes.put(to, r.p("type"));
        System.out.println(how + " " + to + " code " + code);
        r.description = "验证码已发送";
    }

    static void check(String to, String code) {
        need(to != null && code.equals(codes.get(to)), "验证码错误");
    }

    static BigDecimal amount(String text) {
        need(text.matches("\\d{3,5}") && Integer.parseInt(text) >= 500 && Integer.parseInt(text) <= 10000
                && Integer.parseInt(text) % 100 == 0, "金额范围500-10000，100的倍数");
        return new BigDecimal(text);
    }

    static int months(String text) {
        need(text.matches("\\d{1,2}") && Integer.parseInt(text) >= 1 && Integer.parseInt(text) <= 12, "借款期限为1-12个月");
        return Integer.parseInt(text);
    }

    static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    static Card card(Account u, int id) {
        for (Card c : u.cards) if (c.id == id) return c;
        return null;
    }

    /** The period to pay now: the first one not yet paid. */
    static Period current(Loan l) {
        for (Period p : l.periods) if (!"TG".equals(p.status)) return p;
        return null;
    }

    static Loan own(Account u, int loanId) {
        for (Loan l : loans) if (l.owner == u && l.loanId == loanId) return l;
        throw new Refuse(1, "借款不存在");
    }

    static Loan unsigned(Account u, Req r) {
        Loan l = own(u, r.i("loanId"));
        need("DQY".equals(l.status), "借款已签约，不能修改");
        return l;
    }

    /** The user's loans in that status, or null when there are none (the tab shows its empty picture). */
    static List<Loan> loans(Account u, String status) {
        List<Loan> list = new ArrayList<>();
        for (Loan l : loans) if (l.owner == u && status.equals(l.status)) list.add(l);
        return list.isEmpty() ? null : list;
    }

    static Map<String, Object> signForm(Req r, Loan l) {
        String time = String.valueOf(System.currentTimeMillis()), order = String.valueOf(l.loanId),
                ucid = String.valueOf(l.owner.id);
        return map("appid", APPID, "time", time, "sign", sign(APPID, time, order, ucid),
                "sign_type", "MD5", "ucid", ucid, "orderid", order, "singURL", r.base() + "/contract.htm");
    }

    static String sign(String appid, String time, String order, String ucid) {
        return md5(appid + "|" + time + "|" + order + "|" + ucid + "|" + SECRET);
    }

    /** The contract page that WebViewto posts the signed form to. */
    static String contract(Req r) {
        String sign = sign(r.p("appid"), r.p("time"), r.p("orderid"), r.p("ucid"));
        Loan l = null;
        for (Loan each : loans) if (String.valueOf(each.loanId).equals(r.p("orderid"))) l = each;
        if (l == null || !sign.equals(r.p("sign")) || !String.valueOf(l.owner.id).equals(r.p("ucid"))) return "<p>签名校验失败</p>";
        Account a = l.owner;
        return "<p>借款人：" + esc(a.realName == null ? a.accountName : a.realName) + "　身份证号：" + esc(a.idCard)
                + "</p><p>借款金额：" + l.jkje + "元　期限：" + l.jkqx + "个月　用途：" + esc(l.purpose)
                + "</p><p>收款银行卡：" + esc(l.card.bankName) + " " + l.card.bankNumber + "</p><p>签约日期："
                + day(new Date(l.signedAt)) + "　状态：" + l.status + "</p>";
    }

    /** The payment (escrow) account page that BankCardInfo opens with the session cookie. */
    static String payPage(Req r) {
        Account u = r.s.user;
        if (u == null) return "<p>请先登录</p>";
        if (u.usrCustId == null && "POST".equals(r.ex.getRequestMethod()) && "1".equals(r.p("open")))
            u.usrCustId = "UC" + (100000 + u.id);
        if (u.usrCustId != null) return "<p>您的资金托管账户已开通：" + u.usrCustId + "</p>";
        return "<form method=\"post\"><p>户名：" + esc(u.realName == null ? u.accountName : u.realName)
                + "</p><input type=\"hidden\" name=\"open\" value=\"1\"><button type=\"submit\">开通资金托管账户</button></form>";
    }

    static byte[] html(Req r, String title, String body) throws IOException {
        byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        r.send(200, "text/html;charset=UTF-8", page);
        return page;
    }

    static byte[] png(Req r, int w, int h, Color color, String text) throws IOException {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        if (text != null) {
            g.setColor(Color.BLACK);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, h * 2 / 3));
            g.drawString(text, h / 4, h * 3 / 4);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        r.send(200, "image/png", out.toByteArray());
        return out.toByteArray();
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b & 0xFF));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
