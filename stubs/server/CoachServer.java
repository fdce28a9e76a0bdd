package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the app's server, which can't be had: the back end under /FdServer/ (every path the
 * app calls, answering {error, errorMsg, data}), the file server under /FdFileServer/ (avatar
 * upload), the website files under /files/ (uploads and the update apk) and the push socket (port
 * 9991 in the app). State lives in memory, seeded from seed.json beside this file; reset() goes
 * back to it. Written from the app's calls; a test/dev tool only.
 */
public class CoachServer {
    static final String NOT_APPROVED = "账号还未通过审核或签约,请耐心等待或登录官网查询.";
    static final String PRICE_RULE = "输入的价格有误，您只能降低报价，不能提高，且每次报价至少降低50";
    static final long DAY = 24L * 60 * 60 * 1000;
    static final String APK = "apk/xueche.apk";
    static final List<String> TEXT_KEYS = Arrays.asList("viewName", "userImage", "identify", "birthDay", "homeTown",
            "comeFrom", "address", "city", "cityID", "district", "districtID", "schoolName", "customSchoolName",
            "certificate", "cardNo", "salesManager", "driverType", "carName", "trainArea", "trainTreet", "makeUpFee",
            "averagePrice", "bankName", "bankAcountName", "bankAcount");
    static final List<String> INT_KEYS = Arrays.asList("sex", "state", "surDays", "homeTownID", "schoolID",
            "coachTime", "driveTime", "trainTarget", "coachCount", "remainPoints");

    interface Route { Object call(Map<String, String> p) throws Exception; }

    /** An answer with error 1 and this errorMsg. */
    static class Fail extends Exception {
        Fail(String message) { super(message); }
    }

    private final HttpServer http;
    private final ServerSocket pushServer;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "coach-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Socket> pushClients = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final AtomicInteger uploads = new AtomicInteger();
    private final SecureRandom random = new SecureRandom();
    private final String seed;
    private JSONObject db;
    boolean verbose;

    private CoachServer(int httpPort, int pushPort) throws IOException {
        seed = new String(Files.readAllBytes(seedFile()), StandardCharsets.UTF_8);
        InetAddress local = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(local, httpPort), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        pushServer = new ServerSocket(pushPort, 50, local);
        pushServer.setReuseAddress(true);
        addRoutes();
        reset();
    }

    public static CoachServer start(int httpPort, int pushPort) throws IOException {
        CoachServer server = new CoachServer(httpPort, pushPort);
        server.http.start();
        Thread acceptor = new Thread(server::acceptPush, "coach-push");
        acceptor.setDaemon(true);
        acceptor.start();
        return server;
    }

    /** Back to the seed data: clears everything written, SMS codes and uploads. */
    public synchronized void reset() {
        try {
            db = new JSONObject(seed);
            long now = System.currentTimeMillis();
            for (JSONObject o : all("orders")) {
                long t = now - o.getLong("minutesAgo") * 60000L;
                o.put("orderMillis", t);
                o.put("orderTime", time(t));
            }
        } catch (JSONException e) {
            throw new IllegalStateException("bad seed.json", e);
        }
        smsCodes.clear();
        requests.clear();
        files.clear();
        files.put(APK, "PK\u0003\u0004 stand-in apk for the update download".getBytes(StandardCharsets.UTF_8));
    }

    public int httpPort() { return http.getAddress().getPort(); }
    public String serverUrl() { return "http://127.0.0.1:" + httpPort() + "/FdServer/"; }
    public String fileServerUrl() { return "http://127.0.0.1:" + httpPort() + "/FdFileServer/"; }
    public String websiteUrl() { return "http://127.0.0.1:" + httpPort() + "/files/"; }

    /** The last SMS code made for that number, or null once a reset has used it. */
    public String smsCode(String mobile) { return smsCodes.get(mobile); }

    /** Each request since the last reset, as its method and URI (path and query). */
    public List<String> requests() { return requests; }

    /** The live record of a coach by account (mobile), or null. */
    public synchronized JSONObject coach(String account) { return find("coaches", "userName", account); }

    /** The live list of bids ({biddingID, orderID, coachID, price, round}). */
    public synchronized JSONArray bids() { return db.optJSONArray("bids"); }

    /** The live version record that get_version answers with. */
    public synchronized JSONObject version() { return db.optJSONObject("version"); }

    /** The bytes stored under a website path (e.g. the path an upload answered), or null. */
    public byte[] file(String path) { return files.get(path); }

    /** Whether a coach's app holds a push connection (it has sent its identity packet). */
    public boolean pushConnected(String coachId) { return pushClients.containsKey(coachId); }

    /** Sends a notice over the push socket to that coach, if connected. */
    public void push(String coachId, String text) {
        Socket s = pushClients.get(coachId);
        if (s == null) return;
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        int total = payload.length + 3;
        byte[] packet = new byte[total];
        packet[0] = 0x02;
        packet[1] = (byte) (total & 0xff); // length little-endian, as PacketCodec.readShort reads it
        packet[2] = (byte) ((total >> 8) & 0xff);
        System.arraycopy(payload, 0, packet, 3, payload.length);
        try {
            synchronized (s) {
                OutputStream out = s.getOutputStream();
                out.write(packet);
                out.flush();
            }
        } catch (IOException e) {
            drop(coachId, s);
        }
    }

    public void stop() {
        http.stop(0);
        try {
            pushServer.close();
        } catch (IOException ignored) {
        }
        for (Socket s : pushClients.values()) close(s);
        pushClients.clear();
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8089"));
        CoachServer server = start(port, 9991);
        server.verbose = true;
        System.out.println("Server stand-in running (push socket on 9991)");
        System.out.println("  serverUrl     " + server.serverUrl());
        System.out.println("  fileServerUrl " + server.fileServerUrl());
        System.out.println("  websiteUrl    " + server.websiteUrl());
    }

    // ---------------------------------------------------------------- push socket

    private void acceptPush() {
        while (!pushServer.isClosed()) {
            try {
                Socket s = pushServer.accept();
                pool.execute(() -> readIdentity(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the app's 7-byte identity packets: [0x01][status][result][userId int32 little-endian]. */
    private void readIdentity(Socket s) {
        String id = null;
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] b = new byte[7];
            while (true) {
                in.readFully(b);
                if (b[0] != 0x01) continue;
                int userId = (b[3] & 0xff) | (b[4] & 0xff) << 8 | (b[5] & 0xff) << 16 | (b[6] & 0xff) << 24;
                id = String.valueOf(userId);
                Socket old = pushClients.put(id, s);
                if (old != null && old != s) close(old);
                if (verbose) System.out.println("push: coach " + id + " connected");
            }
        } catch (IOException e) {
            if (id != null) drop(id, s);
            close(s);
        }
    }

    private void drop(String id, Socket s) {
        pushClients.remove(id, s);
        close(s);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            if (verbose) System.out.println(ex.getRequestMethod() + " " + path + " " + p);
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if (path.equals("/FdFileServer/upload/uploadAction!uploadHeadFile")) {
                reply(ex, 200, answer(q -> upload(body, type, q), p));
            } else if (path.startsWith("/FdServer/") && routes.containsKey(path.substring(10))) {
                Route route = routes.get(path.substring(10));
                reply(ex, 200, answer(route, p));
            } else {
                reply(ex, 404, result(1, "no such path: " + path, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "{\"error\":1,\"errorMsg\":\"server error\",\"data\":\"\"}");
        } finally {
            ex.close();
        }
    }

    private String answer(Route route, Map<String, String> p) throws Exception {
        synchronized (this) {
            try {
                Object data = route.call(p);
                return result(0, "", data == null ? "" : data);
            } catch (Fail f) {
                return result(1, f.getMessage(), "");
            }
        }
    }

    private static String result(int error, String errorMsg, Object data) {
        try {
            return new JSONObject().put("error", error).put("errorMsg", errorMsg).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = files.get(path);
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String type = path.endsWith(".apk") ? "application/vnd.android.package-archive"
                : path.endsWith(".png") ? "image/png"
                : path.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Keeps the file of a multipart/form-data body (or a plain body) and answers its website path. */
    private Object upload(byte[] body, String type, Map<String, String> p) throws Fail {
        String name = p.getOrDefault("sp.FileName", "upload.jpg");
        byte[] data = body;
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (type != null && type.startsWith("multipart/") && b >= 0) {
            String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
            String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
            int start = text.indexOf(boundary);
            int headEnd = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
            int end = headEnd < 0 ? -1 : text.indexOf("\r\n" + boundary, headEnd + 4);
            if (end < 0) throw new Fail("图片上传失败");
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(text.substring(start, headEnd));
            if (m.find() && !m.group(1).isEmpty()) name = m.group(1);
            data = Arrays.copyOfRange(body, headEnd + 4, end);
        }
        if (data.length == 0) throw new Fail("图片上传失败");
        String path = "upload/head/" + uploads.incrementAndGet() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, data);
        return path;
    }

    // ---------------------------------------------------------------- the paths the app calls

    private void addRoutes() {
        routes.put("config/configAction!get_version", p -> {
            if (!version().has("versionsDesc")) throw new Fail("没有版本信息");
            JSONObject v = new JSONObject(version().toString());
            if (!v.optString("versionsUrl").startsWith("http")) v.put("versionsUrl", websiteUrl() + v.optString("versionsUrl"));
            return v;
        });
        routes.put("config/configAction!get_server_list", p -> new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("serType", 1).put("serAddress", serverUrl()))
                .put(new JSONObject().put("serType", 5).put("serAddress", websiteUrl()))));
        routes.put("config/configAction!get_citys_list", p -> new JSONObject().put("list", db.getJSONArray("cities")));
        routes.put("config/configAction!get_school_list", p -> {
            JSONArray list = new JSONArray();
            for (JSONObject s : all("schools"))
                if (s.optString("cityID").equals(p.get("CityID")))
                    list.put(new JSONObject().put("districtID", s.opt("districtID")).put("schoolID", s.getInt("schoolID"))
                            .put("schoolName", s.getString("schoolName")));
            return new JSONObject().put("list", list);
        });

        // ----- accounts
        routes.put("usermanager/userManagerAction!coachusers_loginv11", p -> {
            JSONObject c = signIn(p);
            JSONObject data = view(c);
            data.put("user_sessionID", Long.toHexString(random.nextLong()));
            return data;
        });
        routes.put("usermanager/userManagerAction!coach_regshortinfo", p -> {
            JSONObject c = signIn(p);
            return new JSONObject().put("list", c.getJSONArray("list")).put("reason", c.optString("reason"))
                    .put("checkStatus", c.getInt("checkStatus"));
        });
        routes.put("usermanager/userManagerAction!get_coach_shortinfo", p -> {
            JSONObject c = coachById(p.get("sp.UsersID"));
            return new JSONObject().put("usersID", c.getInt("usersID")).put("viewName", c.optString("viewName"))
                    .put("userImage", c.optString("userImage")).put("checkStatus", c.getInt("checkStatus"));
        });
        routes.put("usermanager/userManagerAction!coachs_exist",
                p -> find("coaches", "userName", p.getOrDefault("sp.UserName", "")) == null ? 0 : 1);
        routes.put("usermanager/userManagerAction!coach_register", p -> {
            String mobile = p.getOrDefault("sp.UserName", "").trim();
            String password = p.getOrDefault("sp.Password", "");
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
            if (password.isEmpty()) throw new Fail("密码不能为空");
            if (find("coaches", "userName", mobile) != null) throw new Fail("该号码已注册");
            int id = 101;
            for (JSONObject c : all("coaches")) id = Math.max(id, c.getInt("usersID") + 1);
            JSONObject c = new JSONObject().put("usersID", id).put("userName", mobile).put("mobile", mobile)
                    .put("password", password).put("remainMoney", 0).put("createTime", time(System.currentTimeMillis()))
                    .put("checkStatus", 0).put("reason", "").put("list", new JSONArray());
            for (String k : TEXT_KEYS) c.put(k, "");
            for (String k : INT_KEYS) c.put(k, 0);
            c.put("state", 1);
            mark(c, 0);
            db.getJSONArray("coaches").put(c);
            return id;
        });
        routes.put("usermanager/userManagerAction!coach_modify", p -> {
            JSONObject c = find("coaches", "userName", p.getOrDefault("sp.UserName", ""));
            if (c == null) throw new Fail("该号码未注册");
            if (p.getOrDefault("sp.Password", "").isEmpty()) throw new Fail("密码不能为空");
            // proof of the account: the SMS code sent to its number (a reset, used once), or its
            // current password (a change)
            String code = smsCodes.get(c.getString("userName"));
            if (code != null && code.equals(p.get("sp.Code"))) smsCodes.remove(c.getString("userName"));
            else if (!c.getString("password").equals(p.get("sp.OldPassword"))) throw new Fail("账号验证失败");
            c.put("password", p.get("sp.Password"));
            return 1;
        });
        routes.put("other/otherAction!addDevices", p -> {
            JSONObject c = coachById(p.get("sp.UserID"));
            c.put("device", p.getOrDefault("sp.IdenValue", ""));
            return "";
        });
        routes.put("other/otherAction!send_sms", p -> {
            String mobile = p.getOrDefault("sp.Mobile", "");
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(mobile, code);
            if (verbose) System.out.println("sms: code " + code + " for " + mobile);
            return code;
        });

        // ----- registration data, profile, bank, teaching data
        routes.put("userinfo/userInfoAction!get_coach_by_id", p -> view(coachById(p.get("sp.UsersID"))));
        routes.put("usermanager/userManagerAction!coach_updatebase", p -> {
            JSONObject c = coachById(p.get("sp.UserID"));
            if (p.getOrDefault("sp.ViewName", "").trim().isEmpty()) throw new Fail("姓名不能为空");
            String id = p.getOrDefault("sp.Id", "");
            c.put("viewName", p.get("sp.ViewName").trim()).put("identify", id).put("sex", num(p.get("sp.Sex")))
                    .put("homeTownID", num(p.get("sp.HomeTownID"))).put("homeTown", p.getOrDefault("sp.HomeTown", ""))
                    .put("userImage", p.getOrDefault("sp.HeadImage", ""));
            if (id.matches("\\d{17}[0-9Xx]"))
                c.put("birthDay", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14) + " 00:00:00");
            return "";
        });
        routes.put("usermanager/userManagerAction!coach_updatecooperate", p -> {
            JSONObject c = coachById(p.get("spl.UserID"));
            String type = p.getOrDefault("spl.UpdateType", "");
            if (type.equals("0")) {
                Object school = num(p.get("spl.SchoolId"));
                JSONObject s = find("schools", "schoolID", school);
                c.put("city", p.getOrDefault("spl.City", "")).put("cityID", p.getOrDefault("spl.CityID", ""))
                        .put("districtID", p.getOrDefault("spl.AddressID", ""))
                        .put("district", districtNames(p.getOrDefault("spl.AddressID", ""), p.getOrDefault("spl.CityID", "")))
                        .put("schoolID", school)
                        .put("schoolName", school.equals(-1) ? "自定义驾校" : s == null ? "" : s.getString("schoolName"))
                        .put("customSchoolName", p.getOrDefault("spl.CustomSchoolName", ""))
                        .put("certificate", p.getOrDefault("spl.CoachCertNum", ""))
                        .put("salesManager", p.getOrDefault("spl.SalesManager", ""));
                if (c.getInt("checkStatus") == 0 || c.getInt("checkStatus") == 15) {
                    c.put("reason", "");
                    mark(c, 3);
                }
            } else if (type.equals("50")) {
                c.put("driverType", p.getOrDefault("spl.DriverType", "")).put("carName", p.getOrDefault("spl.CarType", ""))
                        .put("coachTime", num(p.get("spl.CoachTime"))).put("driveTime", num(p.get("spl.DriveTime")))
                        .put("trainArea", p.getOrDefault("spl.TrainArea", "")).put("trainTreet", p.getOrDefault("spl.TrainTreet", ""))
                        .put("trainTarget", num(p.get("spl.TrainTarget"))).put("makeUpFee", p.getOrDefault("spl.MakeUpFee", ""));
            } else {
                throw new Fail("不支持的更新类型");
            }
            return "";
        });
        routes.put("usermanager/userManagerAction!coach_updatebank", p -> {
            JSONObject c = coachById(p.get("sp.UserID"));
            if (p.getOrDefault("sp.BankName", "").isEmpty() || p.getOrDefault("sp.BankAcount", "").isEmpty())
                throw new Fail("银行名称和卡号不能为空");
            c.put("bankName", p.get("sp.BankName")).put("bankAcount", p.get("sp.BankAcount"))
                    .put("bankAcountName", p.getOrDefault("sp.BankfAcountName", ""));
            return "";
        });
        routes.put("usermanager/userManagerAction!coach_updatecomp", p -> {
            JSONObject c = coachById(p.get("sp.UserID"));
            if (c.getInt("checkStatus") == 9) mark(c, 12);
            else if (c.getInt("checkStatus") != 12) throw new Fail(NOT_APPROVED);
            return "";
        });

        // ----- wallet
        routes.put("trade/tradeAction!coach_account_info", p -> {
            JSONObject c = coachById(p.get("sp.UsersID"));
            return new JSONObject().put("remainMoney", c.opt("remainMoney")).put("remainPoints", c.optInt("remainPoints"))
                    .put("bankName", c.optString("bankName")).put("account", c.optString("bankAcount"));
        });
        routes.put("trade/tradeAction!coach_tradein_list", p -> {
            JSONObject c = coachById(p.get("sp.UserID"));
            JSONArray list = new JSONArray();
            for (JSONObject t : all("trades")) {
                if (t.getInt("coachID") != c.getInt("usersID") || !t.getString("dir").equals("in")) continue;
                JSONObject s = find("students", "usersID", t.getInt("userID"));
                list.put(new JSONObject().put("userID", t.getInt("userID")).put("userName", s == null ? "" : s.optString("userName"))
                        .put("viewName", s == null ? "" : s.optString("viewName")).put("amount", t.get("amount"))
                        .put("itemType", t.getInt("itemType")).put("createTime", t.getString("createTime")));
            }
            return new JSONObject().put("list", list);
        });
        routes.put("trade/tradeAction!coach_tradeout_list", p -> {
            JSONObject c = coachById(p.get("sp.UserID"));
            JSONArray list = new JSONArray();
            for (JSONObject t : all("trades"))
                if (t.getInt("coachID") == c.getInt("usersID") && t.getString("dir").equals("out"))
                    list.put(new JSONObject().put("userName", t.optString("userName")).put("amount", t.get("amount"))
                            .put("createTime", t.getString("createTime")));
            return new JSONObject().put("list", list);
        });
        routes.put("trade/tradeAction!coach_take_cash", p -> {
            JSONObject c = coachById(p.get("sp.UsersID"));
            BigDecimal amount;
            try {
                amount = new BigDecimal(p.getOrDefault("sp.Amount", "").trim());
            } catch (NumberFormatException e) {
                throw new Fail("提现金额不正确");
            }
            BigDecimal balance = new BigDecimal(c.optString("remainMoney", "0"));
            if (amount.signum() <= 0) throw new Fail("提现金额不正确");
            if (amount.compareTo(balance) > 0) throw new Fail("提现金额超过可提现余额");
            if (c.optString("bankAcount").isEmpty()) throw new Fail("请先填写银行卡信息");
            c.put("remainMoney", money(balance.subtract(amount)));
            db.getJSONArray("trades").put(new JSONObject().put("coachID", c.getInt("usersID")).put("dir", "out")
                    .put("userName", c.optString("bankAcountName", c.optString("viewName"))).put("amount", money(amount))
                    .put("createTime", time(System.currentTimeMillis())));
            return c.get("remainMoney");
        });

        // ----- achievements, grades, students
        routes.put("coachteach/coachTeachAction!get_myprode", p -> {
            int coach = coachById(p.get("UserID")).getInt("usersID");
            int bidOn = 0, won = 0, done = 0;
            for (JSONObject o : all("orders")) {
                if (bidOf(o, coach) == null) continue;
                bidOn++;
                JSONObject w = winner(o);
                if (w != null && w.getInt("coachID") == coach) {
                    won++;
                    if (o.optInt("processStatus") == 59) done++;
                }
            }
            return new JSONObject().put("runingOrder", won).put("compOrder", done).put("biddingNum", bidOn);
        });
        routes.put("coachteach/coachTeachAction!get_myprode_list", p -> {
            JSONArray list = new JSONArray();
            for (JSONObject o : wonBy(coachById(p.get("UserID")).getInt("usersID"))) {
                if (o.optInt("processStatus") != 59) continue;
                JSONObject s = studentOf(o);
                list.put(new JSONObject().put("userImage", s.optString("userImage")).put("userName", s.optString("userName"))
                        .put("userID", s.getInt("usersID")).put("userAge", s.optInt("age")).put("userSex", s.optInt("sex"))
                        .put("myBidding", winner(o).getInt("price")).put("viewName", s.optString("viewName")));
            }
            return new JSONObject().put("list", list);
        });
        routes.put("coachteach/coachTeachAction!get_grade_list", p -> {
            int coach = coachById(p.get("UserID")).getInt("usersID");
            JSONArray list = new JSONArray();
            for (JSONObject g : all("grades")) {
                if (g.getInt("coachID") != coach) continue;
                JSONObject s = find("students", "usersID", g.getInt("userID"));
                list.put(new JSONObject().put("userName", s == null ? "" : s.optString("userName"))
                        .put("userImage", s == null ? "" : s.optString("userImage")).put("userID", g.getInt("userID"))
                        .put("userInput", g.optString("userInput")).put("score", g.getInt("score"))
                        .put("createTime", g.optString("createTime")));
            }
            return new JSONObject().put("list", list);
        });
        routes.put("coachteach/coachTeachAction!get_student_list", p -> {
            JSONArray list = new JSONArray();
            for (JSONObject o : wonBy(coachById(p.get("UserID")).getInt("usersID"))) {
                JSONObject s = studentOf(o);
                list.put(new JSONObject().put("viewName", s.optString("viewName")).put("userImage", s.optString("userImage"))
                        .put("userName", s.optString("userName")).put("userID", s.getInt("usersID")).put("age", s.optInt("age"))
                        .put("sex", s.optInt("sex")).put("price", winner(o).getInt("price"))
                        .put("processStatus", o.optInt("processStatus", 19)));
            }
            return new JSONObject().put("list", list);
        });
        routes.put("coachteach/coachTeachAction!get_studyuser_process", p -> {
            JSONObject s = student(p.get("UserID"));
            JSONObject o = orderOf(s);
            return new JSONObject().put("userID", s.getInt("usersID")).put("address", s.optString("address"))
                    .put("contact", s.optString("contact")).put("startTime", s.optString("startTime"))
                    .put("pickUp", s.optInt("pickUp")).put("driverType", s.optString("driverType"))
                    .put("curProcess", o == null ? 0 : o.optInt("processStatus", 19))
                    .put("payStatus", o == null ? 0 : o.optInt("payStatus"))
                    .put("list", o == null ? new JSONArray() : o.optJSONArray("stages") == null ? new JSONArray() : o.getJSONArray("stages"));
        });
        routes.put("userinfo/userInfoAction!get_userdetails_by_id", p -> {
            JSONObject s = student(p.get("sp.UserID"));
            JSONObject o = orderOf(s);
            JSONObject w = o == null ? null : winner(o);
            return new JSONObject().put("usersID", s.getInt("usersID")).put("userName", s.optString("userName"))
                    .put("viewName", s.optString("viewName")).put("userImage", s.optString("userImage"))
                    .put("sex", s.optInt("sex")).put("age", s.optInt("age")).put("price", w == null ? 0 : w.getInt("price"))
                    .put("state", w == null ? 0 : o.optInt("processStatus", 19));
        });

        // ----- bidding
        routes.put("coachenroll/coachEnrollAction!get_new_studyuser_list", p -> {
            coachById(p.get("UsersID"));
            JSONArray list = new JSONArray();
            for (JSONObject o : sorted(open(), p.get("OrderType"), null)) {
                JSONObject s = studentOf(o);
                list.put(new JSONObject().put("orderID", o.getInt("orderID")).put("orderTime", o.getString("orderTime"))
                        .put("remainTime", minutesLeft(o)).put("coachNum", bidsOn(o).size())
                        .put("userID", s.getInt("usersID")).put("userName", s.optString("userName"))
                        .put("viewName", s.optString("viewName")).put("userImage", s.optString("userImage"))
                        .put("userDesc", s.optString("userDesc")).put("age", s.optInt("age")).put("sex", s.optInt("sex")));
            }
            return new JSONObject().put("list", list);
        });
        routes.put("coachenroll/coachEnrollAction!get_bidding_list", p -> {
            int coach = coachById(p.get("UsersID")).getInt("usersID");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject o : open()) if (bidOf(o, coach) != null) mine.add(o);
            JSONArray list = new JSONArray();
            for (JSONObject o : sorted(mine, p.get("OrderType"), coach)) {
                JSONObject s = studentOf(o), b = bidOf(o, coach);
                list.put(new JSONObject().put("orderID", o.getInt("orderID")).put("orderTime", o.getString("orderTime"))
                        .put("remainTime", String.valueOf(minutesLeft(o))).put("biddingID", b.getInt("biddingID"))
                        .put("myPrice", b.getInt("price")).put("UserID", s.getInt("usersID"))
                        .put("userName", s.optString("userName")).put("viewName", s.optString("viewName"))
                        .put("userImage", s.optString("userImage")).put("age", s.optInt("age")).put("sex", s.optInt("sex")));
            }
            return new JSONObject().put("list", list);
        });
        routes.put("coachenroll/coachEnrollAction!get_bidding_faillist", p -> {
            int coach = coachById(p.get("UsersID")).getInt("usersID");
            JSONArray list = new JSONArray();
            for (JSONObject o : all("orders")) {
                JSONObject mine = bidOf(o, coach), w = winner(o);
                if (mine == null || w == null || w.getInt("coachID") == coach) continue;
                JSONObject s = studentOf(o);
                list.put(new JSONObject().put("userID", s.getInt("usersID")).put("userName", s.optString("userName"))
                        .put("viewName", s.optString("viewName")).put("userImage", s.optString("userImage"))
                        .put("userAge", s.optInt("age")).put("userSex", s.optInt("sex"))
                        .put("myBidding", mine.getInt("price")).put("endPrice", w.getInt("price")));
            }
            return new JSONObject().put("list", list);
        });
        routes.put("coachenroll/coachEnrollAction!get_studyuser_info", p -> {
            JSONObject s = student(p.get("UsersID"));
            return quotes(s, orderOf(s));
        });
        routes.put("coachenroll/coachEnrollAction!get_bidding_detail", p -> {
            JSONObject b = find("bids", "biddingID", p.getOrDefault("BiddingID", ""));
            if (b == null) throw new Fail("竞价不存在");
            JSONObject o = find("orders", "orderID", b.getInt("orderID"));
            return quotes(studentOf(o), o);
        });
        routes.put("coachenroll/coachEnrollAction!get_do_myprice", p -> {
            JSONObject c = bidder(p.get("UsersID"));
            JSONObject o = openOrder(p.get("OrderID"));
            int price = price(p.get("Price"));
            if (bidOf(o, c.getInt("usersID")) != null) throw new Fail("您已对该学员报过价，请修改报价");
            int id = 401;
            for (JSONObject b : all("bids")) id = Math.max(id, b.getInt("biddingID") + 1);
            db.getJSONArray("bids").put(new JSONObject().put("biddingID", id).put("orderID", o.getInt("orderID"))
                    .put("coachID", c.getInt("usersID")).put("price", price).put("round", 0));
            notifyBeaten(o, c.getInt("usersID"), price);
            return id;
        });
        routes.put("coachenroll/coachEnrollAction!get_change_myprice", p -> {
            JSONObject c = bidder(p.get("UsersID"));
            JSONObject b = find("bids", "biddingID", p.getOrDefault("BiddingID", ""));
            if (b == null || b.getInt("coachID") != c.getInt("usersID")) throw new Fail("竞价不存在");
            JSONObject o = openOrder(String.valueOf(b.getInt("orderID")));
            int price = price(p.get("Price"));
            if (price > b.getInt("price") - 50) throw new Fail(PRICE_RULE);
            b.put("price", price).put("round", Math.min(b.getInt("round") + 1, 2));
            notifyBeaten(o, c.getInt("usersID"), price);
            return b.getInt("biddingID");
        });
    }

    // ---------------------------------------------------------------- helpers over the state

    private JSONObject signIn(Map<String, String> p) throws Fail {
        JSONObject c = find("coaches", "userName", p.getOrDefault("cl.WorkId", ""));
        if (c == null) throw new Fail("账号不存在");
        if (!c.optString("password").equalsIgnoreCase(p.getOrDefault("cl.Password", ""))) throw new Fail("密码错误");
        if (c.optBoolean("disabled")) throw new Fail(NOT_APPROVED);
        return c;
    }

    /** The coach as the app reads it: every stored key but the password, plus workID and showExpand. */
    private static JSONObject view(JSONObject c) throws JSONException {
        JSONObject v = new JSONObject(c.toString());
        v.remove("password");
        v.remove("device");
        v.put("workID", c.getString("userName"));
        // showExpand: "1" in front when bank data is there, then "1" while teaching data is missing, else "0".
        boolean bank = !c.optString("bankAcount").isEmpty();
        boolean teaching = !c.optString("driverType").isEmpty();
        v.put("showExpand", (bank ? "1" : "") + (teaching ? "0" : "1"));
        return v;
    }

    /** Moves a coach to a registration status and records when. */
    private static void mark(JSONObject c, int status) throws JSONException {
        c.put("checkStatus", status);
        c.getJSONArray("list").put(new JSONObject().put("checkStatus", status).put("operTime", time(System.currentTimeMillis()) + ".0"));
    }

    private JSONObject coachById(String id) throws Fail {
        JSONObject c = find("coaches", "usersID", id == null ? "" : id);
        if (c == null) throw new Fail("教练不存在");
        return c;
    }

    private JSONObject bidder(String id) throws Exception {
        JSONObject c = coachById(id);
        if (c.getInt("checkStatus") != 12) throw new Fail(NOT_APPROVED);
        return c;
    }

    private JSONObject student(String id) throws Fail {
        JSONObject s = find("students", "usersID", id == null ? "" : id);
        if (s == null) throw new Fail("学员不存在");
        return s;
    }

    private JSONObject studentOf(JSONObject order) throws JSONException {
        return find("students", "usersID", order.getInt("userID"));
    }

    /** The student's latest order, or null. */
    private JSONObject orderOf(JSONObject student) throws JSONException {
        JSONObject last = null;
        for (JSONObject o : all("orders"))
            if (o.getInt("userID") == student.getInt("usersID") && (last == null || o.getInt("orderID") > last.getInt("orderID")))
                last = o;
        return last;
    }

    private JSONObject openOrder(String id) throws Exception {
        JSONObject o = find("orders", "orderID", id == null ? "" : id);
        if (o == null) throw new Fail("订单不存在");
        if (ended(o)) throw new Fail("竞价已结束");
        return o;
    }

    private static boolean ended(JSONObject order) throws JSONException {
        return System.currentTimeMillis() > order.getLong("orderMillis") + DAY;
    }

    private static long minutesLeft(JSONObject order) throws JSONException {
        return Math.max(0, (order.getLong("orderMillis") + DAY - System.currentTimeMillis()) / 60000);
    }

    private List<JSONObject> open() throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : all("orders")) if (!ended(o)) list.add(o);
        return list;
    }

    /** OrderType 0: newest first; 1: closing first; 2/3: by this coach's price (or bidder count) up/down. */
    private List<JSONObject> sorted(List<JSONObject> orders, String orderType, Integer coach) {
        Comparator<JSONObject> byTime = Comparator.comparingLong(o -> o.optLong("orderMillis"));
        Comparator<JSONObject> byPrice = Comparator.comparingInt(o -> {
            try {
                return coach == null ? bidsOn(o).size() : bidOf(o, coach).getInt("price");
            } catch (JSONException e) {
                return 0;
            }
        });
        String t = orderType == null ? "1" : orderType;
        orders.sort(t.equals("0") ? byTime.reversed() : t.equals("2") ? byPrice : t.equals("3") ? byPrice.reversed() : byTime);
        return orders;
    }

    /** Bids on an order, lowest price first (earlier bid first on a tie). */
    private List<JSONObject> bidsOn(JSONObject order) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : all("bids")) if (b.getInt("orderID") == order.getInt("orderID")) list.add(b);
        list.sort(Comparator.comparingInt((JSONObject b) -> b.optInt("price")).thenComparingInt(b -> b.optInt("biddingID")));
        return list;
    }

    private JSONObject bidOf(JSONObject order, int coach) throws JSONException {
        for (JSONObject b : bidsOn(order)) if (b.getInt("coachID") == coach) return b;
        return null;
    }

    /** The lowest bid once the order's bidding day is over, or null. */
    private JSONObject winner(JSONObject order) throws JSONException {
        List<JSONObject> bids = bidsOn(order);
        return ended(order) && !bids.isEmpty() ? bids.get(0) : null;
    }

    private List<JSONObject> wonBy(int coach) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : all("orders")) {
            JSONObject w = winner(o);
            if (w != null && w.getInt("coachID") == coach) list.add(o);
        }
        return list;
    }

    /** The quotes on a student's order (coachName is the bidder's workID, as QuoteAdapter compares it). */
    private JSONObject quotes(JSONObject s, JSONObject o) throws JSONException {
        JSONArray list = new JSONArray();
        if (o != null) {
            for (JSONObject b : bidsOn(o)) {
                JSONObject c = find("coaches", "usersID", b.getInt("coachID"));
                list.put(new JSONObject().put("coachID", b.getInt("coachID")).put("coachName", c == null ? "" : c.getString("userName"))
                        .put("nowPrice", b.getInt("price")).put("priceLevel", ended(o) ? 2 : b.getInt("round"))
                        .put("rate", rating(b.getInt("coachID"))));
            }
        }
        return new JSONObject().put("list", list).put("startTime", s.optString("startTime")).put("address", s.optString("address"))
                .put("pickup", s.optInt("pickUp")).put("orderID", o == null ? 0 : o.getInt("orderID"))
                .put("orderTime", o == null ? "" : o.getString("orderTime"));
    }

    /** A coach's stars: the rounded mean of the grades students gave. */
    private int rating(int coach) throws JSONException {
        int sum = 0, n = 0;
        for (JSONObject g : all("grades")) if (g.getInt("coachID") == coach) { sum += g.getInt("score"); n++; }
        return n == 0 ? 0 : Math.round((float) sum / n);
    }

    /** Tells the other bidders on the order whose price is now beaten. */
    private void notifyBeaten(JSONObject order, int bidder, int price) throws JSONException {
        JSONObject s = studentOf(order);
        for (JSONObject b : bidsOn(order))
            if (b.getInt("coachID") != bidder && b.getInt("price") > price)
                push(String.valueOf(b.getInt("coachID")), "您对学员" + s.optString("viewName") + "的报价已被超过，当前最低报价￥" + price);
    }

    private static int price(String text) throws Fail {
        try {
            int price = Integer.parseInt(text == null ? "" : text.trim());
            if (price > 0) return price;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("请输入正确的报价");
    }

    /** The names of the ids in an AddressID (",12,34," or "12,"), in their order; the city's own id names none. */
    private String districtNames(String addressIds, String cityId) throws JSONException {
        StringBuilder names = new StringBuilder();
        for (String id : addressIds.split(",")) {
            String name = id.isEmpty() || id.equals(cityId) ? "" : placeName(db.getJSONArray("cities"), id);
            if (!name.isEmpty()) names.append(names.length() == 0 ? "" : "   ").append(name);
        }
        return names.toString();
    }

    /** The name of the place with this id anywhere in the city tree, or "". */
    private static String placeName(JSONArray places, String id) throws JSONException {
        for (int i = 0; places != null && i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            if (place.optString("id").equals(id)) return place.optString("name");
            String inner = placeName(place.optJSONArray("item"), id);
            if (!inner.isEmpty()) return inner;
        }
        return "";
    }

    private List<JSONObject> all(String table) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray a = db.optJSONArray(table);
        for (int i = 0; a != null && i < a.length(); i++) list.add(a.optJSONObject(i));
        return list;
    }

    private JSONObject find(String table, String key, Object value) {
        for (JSONObject o : all(table)) if (o.optString(key).equals(String.valueOf(value))) return o;
        return null;
    }

    /** An int when the text is one (as the app sends ids and years), else the text. */
    private static Object num(String text) {
        String t = text == null ? "" : text.trim();
        return t.matches("-?\\d{1,9}") ? Integer.valueOf(t) : t.isEmpty() ? Integer.valueOf(0) : t;
    }

    private static Number money(BigDecimal amount) {
        BigDecimal a = amount.stripTrailingZeros();
        return a.scale() <= 0 ? (Number) a.longValue() : (Number) a.doubleValue();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** seed.json: system property stubserver.seed, else stubs/server/ under the working or project directory. */
    private static Path seedFile() throws IOException {
        List<Path> candidates = new ArrayList<>();
        if (System.getProperty("stubserver.seed") != null) candidates.add(Paths.get(System.getProperty("stubserver.seed")));
        candidates.add(Paths.get("stubs", "server", "seed.json"));
        try {
            Path classes = Paths.get(CoachServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path d = classes; d != null; d = d.getParent()) candidates.add(d.resolve("stubs/server/seed.json"));
        } catch (Exception ignored) {
        }
        for (Path p : candidates) if (Files.isRegularFile(p)) return p;
        throw new IOException("seed.json not found; tried " + candidates);
    }
}
