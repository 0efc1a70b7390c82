// Stands in for the backend's storage and rules (accounts, SMS codes, tokens, messages, conversations,
// offline queues, uploaded files), kept in memory for the life of the stand-in server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/** All server state. Every public method locks the store, so HTTP and IM threads see one order of events. */
public final class Store {
    /** Channel types as the app uses them: 1 person, 2 group. */
    public static final int PERSON = 1;
    public static final int GROUP = 2;
    /** Payload type of a CMD message. */
    public static final int CMD_TYPE = 99;

    static final long CODE_TTL_MS = 5 * 60_000L;
    static final int CODE_MAX_TRIES = 5;
    private static final Pattern USERNAME = Pattern.compile("[A-Za-z0-9_]{4,20}");

    public static final class User {
        public String uid;
        public String username = "";
        public String name = "";
        public String zone = "";
        public String phone = "";
        public int sex;
        public String shortNo;
        public int shortStatus;
        public String vercode;
        public String chatPwd = "";
        public String lockScreenPwd = "";
        public int lockAfterMinute;
        String salt;
        String pwdHash;
        /** Current login token of the app (device_flag 0); a new login makes the old one stale. */
        public String token = "";
        public final Map<String, Integer> setting = new LinkedHashMap<>();
        /** Device ids this account has logged in from (used when device_lock is on). */
        final Set<String> devices = new HashSet<>();
        byte[] avatar;
        String avatarType;
        long avatarVersion;
        long createdAt;
        /** A web/PC session signed in by scanning its login QR code (grant_login), until pc/quit. */
        public boolean pcOnline;
    }

    private static final class Code {
        String code;
        long expiresAt;
        int wrongTries;
    }

    /** One stored message of a channel. For a person channel, channelId is the receiver's uid as sent. */
    public static final class Msg {
        public String messageId;
        public long seq;
        public String clientMsgNo;
        public String fromUid;
        public String channelKey;
        public String channelId;
        public int channelType;
        public long timestamp;
        public String payload;
        public int contentType;
        JsonElement contentEdit;
        long editedAt;
        long extraVersion;
        /** Members other than the sender who read it (message/readed). */
        final Set<String> readers = new LinkedHashSet<>();
        /** Each user's one emoji on it (message/reaction). */
        final Map<String, String> reactions = new LinkedHashMap<>();
        /** Users who deleted it for themselves (message/delete); their syncs skip it. */
        final Set<String> deletedFor = new HashSet<>();
        /** Who withdrew it (message/revoke); null while it stands. */
        String revoker;
    }

    private static final class ChannelLog {
        long seq;
        final List<Msg> msgs = new ArrayList<>();
    }

    /** One conversation as one user sees it. */
    private static final class Conv {
        String channelId;
        int channelType;
        String channelKey;
        long lastSeq;
        String lastClientMsgNo = "";
        int unread;
        long timestamp;
        long version;
    }

    private static final class CmdEntry {
        long seq;
        Msg msg;
    }

    /** An uploaded chat file. */
    public static final class StoredFile {
        public byte[] data;
        public String contentType;
    }

    /** A frame to hand to the IM layer for one user, after the store lock is released. */
    public static final class Delivery {
        public final String uid;
        public final JsonObject frame;
        /** Connection that must not get it (the sender's own), may be null. */
        public final Object except;

        Delivery(String uid, JsonObject frame, Object except) {
            this.uid = uid;
            this.frame = frame;
            this.except = except;
        }
    }

    /** Result of a send: the sendack fields and the recv frames to push. */
    public static final class SendResult {
        public int status;
        public String messageId = "";
        public long messageSeq;
        public final List<Delivery> deliveries = new ArrayList<>();
    }

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> uidByToken = new HashMap<>();
    /** A user's card QR code (GET user/qrcode) -> the uid it names; one code a user, kept. */
    private final Map<String, String> uidByQrCode = new HashMap<>();
    /** A group's QR code (GET groups/{no}/qrcode) -> the group no it names; one code a group, kept. */
    private final Map<String, String> groupNoByQrCode = new HashMap<>();
    /** uid -> the push token its device reported (POST user/device_token): token, vendor, bundle id. */
    private final Map<String, String[]> pushTokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    /** Device a login that needs the SMS check came from, by uid. */
    private final Map<String, String> pendingDevice = new HashMap<>();
    /** Web login QR codes: auth_code -> expiry time (ms); a code is used once. */
    private final Map<String, Long> webLoginCodes = new HashMap<>();
    private final Map<String, ChannelLog> channels = new HashMap<>();
    private final Map<String, Map<String, Conv>> convs = new HashMap<>();
    private final Map<String, Msg> byMessageId = new HashMap<>();
    /** uid + "|" + channel key -> the seq the user cleared the channel's history to (message/offset). */
    private final Map<String, Long> clearedTo = new HashMap<>();
    private final Map<String, Msg> byClientMsgNo = new HashMap<>();
    private final Map<String, List<CmdEntry>> cmdInbox = new HashMap<>();
    private final Map<String, Long> cmdSeq = new HashMap<>();
    private final Map<String, LinkedHashMap<String, JsonObject>> pending = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    /** Conversation extras (reading position, draft) by uid, then channel key. */
    private final Map<String, Map<String, JsonObject>> convExtras = new HashMap<>();
    private long lastId = System.currentTimeMillis() * 1000;
    private long lastVersion;
    private final Groups groups = new Groups(this);

    Store(StubServer server) {
        this.server = server;
        // The wallet's service staff (the chats its service page opens): users with names and short
        // numbers, no login. The finance staff credits recharges (Payments.recharge).
        addStaff("customer_services_finance", "官方财务客服", "40000");
        addStaff("customer_services_recharge", "官方充值客服", "50000");
        addStaff("customer_services_withdraw", "官方提现客服", "60000");
    }

    private void addStaff(String uid, String name, String shortNo) {
        User u = new User();
        u.uid = uid;
        u.name = name;
        u.shortNo = shortNo;
        u.vercode = hex(8) + "@1";
        u.createdAt = System.currentTimeMillis();
        users.put(uid, u);
    }

    // ---------------------------------------------------------------- ids, codes, hashing

    private long nextId() {
        return ++lastId;
    }

    /** Strictly growing version stamp in milliseconds. */
    private long nextVersion() {
        long now = System.currentTimeMillis();
        lastVersion = Math.max(now, lastVersion + 1);
        return lastVersion;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    private static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void setPassword(User u, String pwd) {
        u.salt = hex(8);
        u.pwdHash = sha256(u.salt + pwd);
    }

    static boolean pwdMatches(User u, String pwd) {
        return u.pwdHash != null && pwd != null && u.pwdHash.equals(sha256(u.salt + pwd));
    }

    private static void checkPwdLength(String pwd) {
        if (pwd == null || pwd.length() < 6 || pwd.length() > 16) throw ApiError.bad("密码长度需为6-16位");
    }

    /** "86", "+86" and "0086" all become "0086". */
    static String normZone(String zone) {
        String z = zone == null ? "" : zone.trim().replace("+", "");
        if (z.isEmpty()) return "0086";
        if (!z.startsWith("00")) z = "00" + z;
        return z;
    }

    static String normPhone(String zone, String phone) {
        String p = phone == null ? "" : phone.replaceAll("[\\s-]", "");
        if (!p.matches("\\d{4,15}")) throw ApiError.bad("手机号格式错误");
        if ("0086".equals(zone) && !p.matches("1\\d{10}")) throw ApiError.bad("手机号格式错误");
        return p;
    }

    private void issueCode(String key, String shownTo, String purpose) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.expiresAt = System.currentTimeMillis() + CODE_TTL_MS;
        codes.put(key, c);
        server.smsSent(shownTo, c.code, purpose);
    }

    private void checkCode(String key, String code) {
        Code c = codes.get(key);
        if (c == null) throw ApiError.bad("验证码错误");
        if (System.currentTimeMillis() > c.expiresAt) {
            codes.remove(key);
            throw ApiError.bad("验证码已过期，请重新获取");
        }
        if (code == null || !c.code.equals(code.trim())) {
            if (++c.wrongTries >= CODE_MAX_TRIES) codes.remove(key);
            throw ApiError.bad("验证码错误");
        }
        codes.remove(key);
    }

    // ---------------------------------------------------------------- accounts

    private User byPhone(String zone, String phone) {
        for (User u : users.values()) if (u.zone.equals(zone) && u.phone.equals(phone)) return u;
        return null;
    }

    /** The user whose area code and number make [zonePhone] ("0086" + number), or null. */
    public synchronized User userByPhone(String zonePhone) {
        for (User u : users.values()) if (zonePhone.equals(u.zone + u.phone)) return u;
        return null;
    }

    private User byUsername(String username) {
        for (User u : users.values()) if (!u.username.isEmpty() && u.username.equalsIgnoreCase(username)) return u;
        return null;
    }

    private User byShortNo(String shortNo) {
        for (User u : users.values()) if (shortNo.equalsIgnoreCase(u.shortNo)) return u;
        return null;
    }

    private User newUser() {
        User u = new User();
        do {
            u.uid = hex(16);
        } while (users.containsKey(u.uid));
        do {
            u.shortNo = String.valueOf(10_000_000 + random.nextInt(90_000_000));
        } while (byShortNo(u.shortNo) != null);
        u.vercode = hex(8) + "@1";
        u.createdAt = System.currentTimeMillis();
        for (String k : new String[]{"search_by_phone", "search_by_short", "new_msg_notice", "msg_show_detail",
                "voice_on", "shock_on"}) {
            u.setting.put(k, 1);
        }
        for (String k : new String[]{"offline_protection", "device_lock", "mute_of_app"}) u.setting.put(k, 0);
        users.put(u.uid, u);
        return u;
    }

    private void login(User u, String deviceId) {
        if (!u.token.isEmpty()) uidByToken.remove(u.token);
        u.token = hex(16);
        uidByToken.put(u.token, u.uid);
        if (deviceId != null && !deviceId.isEmpty()) u.devices.add(deviceId);
        server.log("login uid=" + u.uid + " token issued");
        server.im().kickStale(u.uid);
    }

    /** uid of a current token, or 401. */
    public synchronized String auth(String token) {
        String uid = token == null ? null : uidByToken.get(token);
        if (uid == null) throw ApiError.unauthorized();
        return uid;
    }

    /** True when [token] is the current token of [uid] (IM connect). */
    public synchronized boolean tokenValid(String uid, String token) {
        return uid != null && token != null && uid.equals(uidByToken.get(token));
    }

    public synchronized User user(String uid) {
        return users.get(uid);
    }

    /** POST user/device_token: keeps the latest push token of [uid]'s device. */
    public synchronized void setDeviceToken(String uid, String token, String type, String bundleId) {
        if (token == null || token.isEmpty()) throw ApiError.bad("device_token不能为空");
        pushTokens.put(uid, new String[]{token, type == null ? "" : type, bundleId == null ? "" : bundleId});
        server.log("push token of " + uid + ": " + type + " " + token);
    }

    /** The push token, vendor and bundle id [uid]'s device reported, or null. */
    public synchronized String[] deviceToken(String uid) {
        return pushTokens.get(uid);
    }

    /** GET user/qrcode: the code of [uid]'s card, made on first ask. */
    public synchronized String userQrCode(String uid) {
        for (Map.Entry<String, String> e : uidByQrCode.entrySet()) {
            if (e.getValue().equals(uid)) return e.getKey();
        }
        String code = hex(8);
        uidByQrCode.put(code, uid);
        return code;
    }

    /** GET groups/{no}/qrcode: the code of group [no], made on first ask (it holds the group no). */
    public synchronized String groupQrCode(String no) {
        for (Map.Entry<String, String> e : groupNoByQrCode.entrySet()) {
            if (e.getValue().equals(no)) return e.getKey();
        }
        String code = no + "-" + hex(4);
        groupNoByQrCode.put(code, no);
        return code;
    }

    /**
     * GET qrcode/{code}: what a scanned code points to. A user's card gives forward "native", type
     * "userInfo" with the uid and the vercode a friend request from the scanner carries.
     */
    public synchronized JsonObject scanQrCode(String code) {
        Long webLoginExpiry = webLoginCodes.get(code);
        if (webLoginExpiry != null && webLoginExpiry >= System.currentTimeMillis()) {
            // The web side's login code: the app asks its user to confirm (user/grant_login).
            JsonObject data = new JsonObject();
            data.addProperty("auth_code", code);
            JsonObject r = new JsonObject();
            r.addProperty("forward", "native");
            r.addProperty("type", "loginConfirm");
            r.add("data", data);
            return r;
        }
        String groupNo = groupNoByQrCode.get(code);
        if (groupNo != null) {
            // A group's code: the app opens that group's chat for its members.
            JsonObject data = new JsonObject();
            data.addProperty("group_no", groupNo);
            JsonObject r = new JsonObject();
            r.addProperty("forward", "native");
            r.addProperty("type", "group");
            r.add("data", data);
            return r;
        }
        String uid = uidByQrCode.get(code);
        User u = uid == null ? null : users.get(uid);
        if (u == null) throw ApiError.bad("二维码已失效");
        JsonObject data = new JsonObject();
        data.addProperty("uid", u.uid);
        data.addProperty("vercode", u.vercode);
        JsonObject r = new JsonObject();
        r.addProperty("forward", "native");
        r.addProperty("type", "userInfo");
        r.add("data", data);
        return r;
    }

    /** POST user/sms/registercode: exist=1 when the phone has an account (then no code is sent). */
    public synchronized int sendRegisterCode(String zone, String phone) {
        String z = normZone(zone);
        String p = normPhone(z, phone);
        if (byPhone(z, p) != null) return 1;
        issueCode("register:" + z + p, z + p, "register");
        return 0;
    }

    public synchronized JsonObject register(String code, String zone, String phone, String pwd, String deviceId) {
        String z = normZone(zone);
        String p = normPhone(z, phone);
        if (byPhone(z, p) != null) throw ApiError.bad("该手机号已注册");
        checkPwdLength(pwd);
        checkCode("register:" + z + p, code);
        User u = newUser();
        u.zone = z;
        u.phone = p;
        setPassword(u, pwd);
        login(u, deviceId);
        server.log("registered uid=" + u.uid + " phone=" + z + p);
        return userJson(u, true);
    }

    public synchronized JsonObject registerByUsername(String name, String username, String pwd, String deviceId) {
        // An empty name is allowed: the account then completes its profile, as a phone account does.
        if (name == null) name = "";
        if (name.trim().length() > 20) throw ApiError.bad("昵称不能超过20个字符");
        if (username == null || !USERNAME.matcher(username).matches()) {
            throw ApiError.bad("用户名只能由4-20位字母、数字或下划线组成");
        }
        if (byUsername(username) != null) throw ApiError.bad("用户名已存在");
        checkPwdLength(pwd);
        User u = newUser();
        u.username = username;
        u.name = name.trim();
        setPassword(u, pwd);
        login(u, deviceId);
        server.log("registered uid=" + u.uid + " username=" + username);
        return userJson(u, true);
    }

    /**
     * POST user/login / user/usernamelogin. [account] is zone+phone ("0086138...") or a username.
     * A locked account (setting device_lock=1) on an unknown device gets status 110 with uid and phone.
     */
    public synchronized JsonObject login(String account, String pwd, String deviceId, boolean usernameOnly) {
        User u = null;
        if (account != null) {
            String a = account.trim();
            u = byUsername(a);
            if (u == null && !usernameOnly) {
                for (User x : users.values()) {
                    if (!x.phone.isEmpty() && (a.equals(x.zone + x.phone) || a.equals(x.phone))) {
                        u = x;
                        break;
                    }
                }
            }
        }
        if (u == null || !pwdMatches(u, pwd)) throw ApiError.bad("用户名或密码错误");
        boolean locked = u.setting.getOrDefault("device_lock", 0) == 1;
        if (locked && deviceId != null && !deviceId.isEmpty() && !u.devices.contains(deviceId) && !u.phone.isEmpty()) {
            pendingDevice.put(u.uid, deviceId);
            JsonObject extra = new JsonObject();
            extra.addProperty("uid", u.uid);
            extra.addProperty("phone", u.zone + u.phone);
            throw new ApiError(400, 110, "新设备登录需要验证手机号", extra);
        }
        login(u, deviceId);
        return userJson(u, true);
    }

    /** POST user/sms/login_check_phone: code to the phone of [uid]. */
    public synchronized void sendLoginCheckCode(String uid) {
        User u = uid == null ? null : users.get(uid);
        if (u == null) throw ApiError.bad("用户不存在");
        if (u.phone.isEmpty()) throw ApiError.bad("该账号未绑定手机号");
        issueCode("logincheck:" + u.uid, u.zone + u.phone, "login check");
    }

    /** POST user/login/check_phone: the device becomes known and the user is logged in. */
    public synchronized JsonObject loginCheckPhone(String uid, String code) {
        User u = uid == null ? null : users.get(uid);
        if (u == null) throw ApiError.bad("用户不存在");
        checkCode("logincheck:" + u.uid, code);
        login(u, pendingDevice.remove(u.uid));
        return userJson(u, true);
    }

    /** POST user/sms/lockscreenpwd: code to the phone of [u], for a forgotten lock screen password. */
    public synchronized void sendLockScreenPwdCode(User u) {
        if (u.phone.isEmpty()) throw ApiError.bad("该账号未绑定手机号");
        issueCode("lockscreenpwd:" + u.uid, u.zone + u.phone, "lock screen password");
    }

    /** POST user/lockscreenpwd/check/{code}: the code is used up once it passes. */
    public synchronized void checkLockScreenPwdCode(User u, String code) {
        checkCode("lockscreenpwd:" + u.uid, code);
    }

    /** POST user/sms/destroy: a code to the account's phone for cancelling the account. */
    public synchronized void sendDestroyCode(User u) {
        if (u.phone.isEmpty()) throw ApiError.bad("该账号未绑定手机号");
        issueCode("destroy:" + u.uid, u.zone + u.phone, "destroy account");
    }

    /**
     * DELETE user/destroy/{code}: a right code removes the account; its token stops working and
     * its phone and username are free again.
     */
    public synchronized void destroyAccount(User u, String code) {
        checkCode("destroy:" + u.uid, code);
        users.remove(u.uid);
        uidByToken.values().removeIf(u.uid::equals);
        server.log("account destroyed uid=" + u.uid);
    }

    /** Whether the account still exists (tests). */
    public synchronized boolean exists(String uid) {
        return users.containsKey(uid);
    }

    public synchronized void sendForgetPwdCode(String zone, String phone) {
        String z = normZone(zone);
        String p = normPhone(z, phone);
        if (byPhone(z, p) == null) throw ApiError.bad("该手机号未注册");
        issueCode("forgetpwd:" + z + p, z + p, "reset password");
    }

    public synchronized void resetPassword(String zone, String phone, String code, String pwd) {
        String z = normZone(zone);
        String p = normPhone(z, phone);
        User u = byPhone(z, p);
        if (u == null) throw ApiError.bad("该手机号未注册");
        checkPwdLength(pwd);
        checkCode("forgetpwd:" + z + p, code);
        setPassword(u, pwd);
        server.log("password reset uid=" + u.uid);
    }

    /** A web login QR code as the web side would show it (valid 5 minutes, used once). */
    public synchronized String newWebLoginCode() {
        String code = UUID.randomUUID().toString().replace("-", "");
        webLoginCodes.put(code, System.currentTimeMillis() + 5 * 60_000L);
        server.log("web login code " + code);
        return code;
    }

    /** GET user/grant_login: the signed-in [uid] lets the web side behind [authCode] in. */
    public synchronized void grantLogin(String uid, String authCode) {
        User u = users.get(uid);
        if (u == null) throw ApiError.unauthorized();
        Long expiresAt = authCode == null ? null : webLoginCodes.get(authCode);
        if (expiresAt == null || expiresAt < System.currentTimeMillis()) {
            if (authCode != null) webLoginCodes.remove(authCode);
            throw ApiError.bad("二维码已失效，请刷新后重新扫描");
        }
        webLoginCodes.remove(authCode);
        u.pcOnline = true;
        server.log("web login granted uid=" + uid);
    }

    /** POST user/pc/quit: signs the web/PC session of [uid] out. */
    public synchronized void quitPc(String uid) {
        User u = users.get(uid);
        if (u == null) throw ApiError.unauthorized();
        if (!u.pcOnline) throw ApiError.bad("电脑端未登录");
        u.pcOnline = false;
        server.log("pc quit uid=" + uid);
    }

    /** PUT user/current: name, sex or short_no (short_no can be set once). */
    public synchronized void updateCurrent(String uid, JsonObject body) {
        User u = users.get(uid);
        if (u == null) throw ApiError.unauthorized();
        if (body.size() == 0) throw ApiError.bad("没有要修改的内容");
        for (String key : body.keySet()) {
            String v = Http.str(body, key);
            switch (key) {
                case "name": {
                    String n = v == null ? "" : v.trim();
                    if (n.isEmpty()) throw ApiError.bad("昵称不能为空");
                    if (n.length() > 20) throw ApiError.bad("昵称不能超过20个字符");
                    u.name = n;
                    break;
                }
                case "sex": {
                    int s;
                    try {
                        s = Integer.parseInt(v == null ? "" : v.trim());
                    } catch (NumberFormatException e) {
                        throw ApiError.bad("性别参数错误");
                    }
                    if (s != 0 && s != 1) throw ApiError.bad("性别参数错误");
                    u.sex = s;
                    break;
                }
                case "short_no": {
                    String n = v == null ? "" : v.trim();
                    if (u.shortStatus == 1) throw ApiError.bad("短编号只能修改一次");
                    if (!n.matches("[A-Za-z0-9_]{6,20}")) throw ApiError.bad("短编号只能由6-20位字母、数字或下划线组成");
                    User other = byShortNo(n);
                    if (other != null && other != u) throw ApiError.bad("该短编号已被使用");
                    u.shortNo = n;
                    u.shortStatus = 1;
                    break;
                }
                default:
                    throw ApiError.bad("不支持修改的字段：" + key);
            }
        }
    }

    /** PUT user/my/setting: {key: 0|1} for the keys of the user's setting. */
    public synchronized void updateMySetting(String uid, JsonObject body) {
        User u = users.get(uid);
        if (u == null) throw ApiError.unauthorized();
        for (String key : body.keySet()) {
            if (!u.setting.containsKey(key)) throw ApiError.bad("不支持的设置项：" + key);
            int v;
            try {
                v = body.get(key).getAsInt();
            } catch (RuntimeException e) {
                throw ApiError.bad("设置值错误");
            }
            if (v != 0 && v != 1) throw ApiError.bad("设置值错误");
            u.setting.put(key, v);
        }
    }

    public synchronized void setAvatar(String uid, byte[] data, String contentType) {
        User u = users.get(uid);
        if (u == null) throw ApiError.bad("用户不存在");
        u.avatar = data;
        u.avatarType = contentType;
        u.avatarVersion = nextVersion();
    }

    /** Uploaded avatar bytes and type, or null when the user has none (or does not exist). */
    public synchronized Object[] avatar(String uid) {
        User u = users.get(uid);
        if (u == null || u.avatar == null) return null;
        return new Object[]{u.avatar, u.avatarType};
    }

    /** UserInfoEntity as the app parses it (token only for the user's own login reply). */
    JsonObject userJson(User u, boolean withToken) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        if (withToken) o.addProperty("token", u.token);
        o.addProperty("name", u.name);
        o.addProperty("username", u.username);
        o.addProperty("zone", u.zone);
        o.addProperty("phone", u.phone);
        o.addProperty("sex", u.sex);
        o.addProperty("short_no", u.shortNo);
        o.addProperty("short_status", u.shortStatus);
        o.addProperty("vercode", u.vercode);
        o.addProperty("chat_pwd", u.chatPwd);
        o.addProperty("lock_screen_pwd", u.lockScreenPwd);
        o.addProperty("lock_after_minute", u.lockAfterMinute);
        JsonObject s = new JsonObject();
        for (Map.Entry<String, Integer> e : u.setting.entrySet()) s.addProperty(e.getKey(), e.getValue());
        o.add("setting", s);
        return o;
    }

    /** The groups (lock the store around calls). */
    public Groups groups() {
        return groups;
    }

    User userOrNull(String uid) {
        return uid == null ? null : users.get(uid);
    }

    long version() {
        return nextVersion();
    }

    /**
     * A message from [fromUid] (a system message when the payload type is 1000 or more) into group
     * [no]'s channel, for [receivers]: stored, their conversations touched, recv frames queued.
     */
    synchronized List<Delivery> postToGroup(String no, String fromUid, JsonObject payload, List<String> receivers) {
        String key = "g:" + no;
        ChannelLog log = channels.computeIfAbsent(key, k -> new ChannelLog());
        Msg m = new Msg();
        m.messageId = String.valueOf(nextId());
        m.seq = ++log.seq;
        m.clientMsgNo = UUID.randomUUID().toString().replace("-", "");
        m.fromUid = fromUid;
        m.channelKey = key;
        m.channelId = no;
        m.channelType = GROUP;
        m.timestamp = System.currentTimeMillis() / 1000;
        m.payload = payload.toString();
        m.contentType = payload.get("type").getAsInt();
        log.msgs.add(m);
        byMessageId.put(m.messageId, m);
        List<Delivery> out = new ArrayList<>();
        for (String u : receivers) {
            touchConv(u, m, !u.equals(fromUid));
            queue(out, u, recvFrame(m, u), null);
        }
        return out;
    }

    /** GET channels/{id}/{type}: ChannelInfoEntity of a person channel or a group. */
    public synchronized JsonObject channelInfo(String viewerUid, String channelId, int channelType, boolean online) {
        if (channelType == GROUP) return groups.channelInfo(viewerUid, channelId);
        if (channelType != PERSON) throw ApiError.bad(404, "频道不存在");
        User u = users.get(channelId);
        if (u == null) throw ApiError.bad(404, "频道不存在");
        JsonObject o = new JsonObject();
        JsonObject ch = new JsonObject();
        ch.addProperty("channel_id", u.uid);
        ch.addProperty("channel_type", PERSON);
        o.add("channel", ch);
        o.addProperty("name", u.name);
        o.addProperty("logo", "users/" + u.uid + "/avatar");
        o.addProperty("remark", "");
        o.addProperty("status", 1);
        o.addProperty("online", online ? 1 : 0);
        o.addProperty("last_offline", 0);
        o.addProperty("device_flag", 0);
        // read receipts are on for person chats (the only ones the app sends them in)
        o.addProperty("receipt", 1);
        o.addProperty("robot", 0);
        o.addProperty("category", "");
        o.addProperty("stick", 0);
        o.addProperty("mute", 0);
        o.addProperty("show_nick", 0);
        // nobody follows a channel until a friend request is accepted, their own included
        o.addProperty("follow", 0);
        o.addProperty("be_deleted", 0);
        o.addProperty("be_blacklist", 0);
        o.addProperty("notice", "");
        o.addProperty("save", 0);
        o.addProperty("forbidden", 0);
        o.addProperty("invite", 0);
        o.addProperty("flame", 0);
        o.addProperty("flame_second", 0);
        JsonObject extra = new JsonObject();
        extra.addProperty("sex", u.sex);
        extra.addProperty("short_no", u.shortNo);
        extra.addProperty("vercode", u.vercode);
        extra.addProperty("source_desc", "");
        extra.addProperty("chat_pwd_on", 0);
        extra.addProperty("screenshot", 0);
        extra.addProperty("revoke_remind", 0);
        o.add("extra", extra);
        server.friends().decorate(viewerUid, u.uid, o);
        return o;
    }

    // ---------------------------------------------------------------- messages

    private static String personKey(String a, String b) {
        return a.compareTo(b) <= 0 ? "p:" + a + ":" + b : "p:" + b + ":" + a;
    }

    /** The channel as [uid] sees it: the peer's uid for a person channel, the group no for a group. */
    private static String channelIdFor(Msg m, String uid) {
        if (m.channelType != PERSON) return m.channelId;
        return uid.equals(m.fromUid) ? m.channelId : m.fromUid;
    }

    /** The log key of a channel as [uid] names it, or an ApiError when [uid] may not see it. */
    private String channelKeyFor(String uid, String channelId, int channelType) {
        if (channelType == PERSON) {
            if (channelId == null || !users.containsKey(channelId)) throw ApiError.bad(404, "频道不存在");
            return personKey(uid, channelId);
        }
        if (channelType == GROUP && groups.mayRead(uid, channelId)) return "g:" + channelId;
        throw ApiError.bad(404, "频道不存在");
    }

    private JsonObject recvFrame(Msg m, String uid) {
        JsonObject f = new JsonObject();
        f.addProperty("type", "recv");
        f.addProperty("message_id", m.messageId);
        f.addProperty("message_seq", m.seq);
        f.addProperty("client_msg_no", m.clientMsgNo);
        f.addProperty("from_uid", m.fromUid);
        f.addProperty("channel_id", channelIdFor(m, uid));
        f.addProperty("channel_type", m.channelType);
        f.addProperty("timestamp", m.timestamp);
        f.addProperty("payload", m.payload);
        return f;
    }

    /** Frame [f] waits for the recvack of [uid]; it is also handed to the IM layer now. */
    private void queue(List<Delivery> out, String uid, JsonObject f, Object except) {
        pending.computeIfAbsent(uid, k -> new LinkedHashMap<>()).put(f.get("message_id").getAsString(), f);
        out.add(new Delivery(uid, f, except));
    }

    private void touchConv(String uid, Msg m, boolean unread) {
        String cid = channelIdFor(m, uid);
        Conv c = convs.computeIfAbsent(uid, k -> new LinkedHashMap<>())
                .computeIfAbsent(cid + "/" + m.channelType, k -> new Conv());
        c.channelId = cid;
        c.channelType = m.channelType;
        c.channelKey = m.channelKey;
        c.lastSeq = m.seq;
        c.lastClientMsgNo = m.clientMsgNo;
        c.timestamp = m.timestamp;
        c.version = nextVersion();
        if (unread) c.unread++;
    }

    /** A "send" frame from [fromUid]; [conn] is the sending connection (skipped when fanning out). */
    public synchronized SendResult send(String fromUid, Object conn, String channelId, int channelType,
                                        String clientMsgNo, String payload) {
        SendResult r = new SendResult();
        if (clientMsgNo == null || clientMsgNo.isEmpty()) clientMsgNo = UUID.randomUUID().toString().replace("-", "");
        Msg dup = byClientMsgNo.get(fromUid + "/" + clientMsgNo);
        if (dup != null) {
            r.messageId = dup.messageId;
            r.messageSeq = dup.seq;
            return r;
        }
        int type;
        try {
            JsonObject p = JsonParser.parseString(payload).getAsJsonObject();
            type = p.get("type").getAsInt();
        } catch (RuntimeException e) {
            r.status = 2;
            return r;
        }
        if (type == CMD_TYPE) {
            r.status = 4;
            return r;
        }
        String key;
        try {
            key = channelKeyFor(fromUid, channelId, channelType);
        } catch (ApiError e) {
            r.status = 3;
            return r;
        }
        if (channelType == GROUP) {
            // Only live members send; a blacklisted or forbidden member (or any plain member while
            // the whole group is muted) is refused.
            int refusal = groups.sendRefusal(fromUid, channelId);
            if (refusal != 0) {
                r.status = refusal;
                return r;
            }
        }
        ChannelLog log = channels.computeIfAbsent(key, k -> new ChannelLog());
        Msg m = new Msg();
        m.messageId = String.valueOf(nextId());
        m.seq = ++log.seq;
        m.clientMsgNo = clientMsgNo;
        m.fromUid = fromUid;
        m.channelKey = key;
        m.channelId = channelId;
        m.channelType = channelType;
        m.timestamp = System.currentTimeMillis() / 1000;
        m.payload = payload;
        m.contentType = type;
        log.msgs.add(m);
        byMessageId.put(m.messageId, m);
        byClientMsgNo.put(fromUid + "/" + clientMsgNo, m);
        r.messageId = m.messageId;
        r.messageSeq = m.seq;

        touchConv(fromUid, m, false);
        // The sender's other live connections get the message too (their channel is the receiver);
        // it is not queued for the sender, whose offline devices find it by conversation sync.
        r.deliveries.add(new Delivery(fromUid, recvFrame(m, fromUid), conn));
        if (channelType == GROUP) {
            // Relayed to every other live member of the group.
            for (String u : groups.receivers(channelId)) {
                if (u.equals(fromUid)) continue;
                touchConv(u, m, true);
                queue(r.deliveries, u, recvFrame(m, u), null);
            }
        } else if (!fromUid.equals(channelId)) {
            touchConv(channelId, m, true);
            queue(r.deliveries, channelId, recvFrame(m, channelId), null);
        }
        return r;
    }

    /** recvack: the frame no longer waits for [uid]. */
    public synchronized void recvAck(String uid, String messageId) {
        LinkedHashMap<String, JsonObject> q = pending.get(uid);
        if (q != null && messageId != null) q.remove(messageId);
    }

    /** Frames waiting for [uid] (sent again at each connect, until acked), oldest first. */
    public synchronized List<JsonObject> pendingFor(String uid) {
        LinkedHashMap<String, JsonObject> q = pending.get(uid);
        return q == null ? new ArrayList<>() : new ArrayList<>(q.values());
    }

    /**
     * A server CMD for [uid]: queued like a message (sent now or at next connect) and kept in the
     * user's CMD inbox for POST message/sync. [param] may carry channel_id/channel_type.
     */
    public synchronized List<Delivery> cmd(String uid, String cmd, JsonObject param) {
        List<Delivery> out = new ArrayList<>();
        if (!users.containsKey(uid)) return out;
        JsonObject payload = new JsonObject();
        payload.addProperty("type", CMD_TYPE);
        payload.addProperty("cmd", cmd);
        payload.add("param", param == null ? new JsonObject() : param);
        Msg m = new Msg();
        m.messageId = String.valueOf(nextId());
        long seq = cmdSeq.merge(uid, 1L, Long::sum);
        m.seq = seq;
        m.clientMsgNo = UUID.randomUUID().toString().replace("-", "");
        m.fromUid = "";
        String cid = param != null && param.has("channel_id") ? Http.str(param, "channel_id") : uid;
        m.channelId = cid;
        m.channelType = param != null && param.has("channel_type") ? param.get("channel_type").getAsInt() : PERSON;
        m.channelKey = "cmd:" + uid;
        m.timestamp = System.currentTimeMillis() / 1000;
        m.payload = payload.toString();
        m.contentType = CMD_TYPE;
        CmdEntry e = new CmdEntry();
        e.seq = seq;
        e.msg = m;
        cmdInbox.computeIfAbsent(uid, k -> new ArrayList<>()).add(e);
        JsonObject f = new JsonObject();
        f.addProperty("type", "recv");
        f.addProperty("message_id", m.messageId);
        f.addProperty("message_seq", m.seq);
        f.addProperty("client_msg_no", m.clientMsgNo);
        f.addProperty("from_uid", m.fromUid);
        f.addProperty("channel_id", m.channelId);
        f.addProperty("channel_type", m.channelType);
        f.addProperty("timestamp", m.timestamp);
        f.addProperty("payload", m.payload);
        queue(out, uid, f, null);
        server.log("cmd " + cmd + " -> " + uid);
        return out;
    }

    /** SyncMsg as the app's com.cyrovio.uikit.message.SyncMsg parses it (payload as an object). */
    private JsonObject syncMsg(Msg m, String uid, boolean cmd) {
        JsonObject o = new JsonObject();
        o.addProperty("message_id", m.messageId);
        o.addProperty("message_seq", m.seq);
        o.addProperty("client_msg_no", m.clientMsgNo);
        o.addProperty("from_uid", m.fromUid);
        o.addProperty("channel_id", cmd ? m.channelId : channelIdFor(m, uid));
        o.addProperty("channel_type", m.channelType);
        o.addProperty("timestamp", m.timestamp);
        o.add("payload", JsonParser.parseString(m.payload));
        JsonObject h = new JsonObject();
        h.addProperty("red_dot", cmd ? 0 : 1);
        h.addProperty("sync_once", cmd ? 1 : 0);
        h.addProperty("no_persist", cmd ? 1 : 0);
        o.add("header", h);
        o.addProperty("voice_status", 0);
        o.addProperty("extra_version", m.extraVersion);
        o.addProperty("is_delete", m.deletedFor.contains(uid) ? 1 : 0);
        o.addProperty("readed_count", m.readers.size());
        o.addProperty("unread_count", unreadCount(m));
        o.add("reactions", reactionsJson(m));
        return o;
    }

    private int unreadCount(Msg m) {
        int others = membersOf(m).size() - 1;
        return Math.max(0, others - m.readers.size());
    }

    private JsonArray reactionsJson(Msg m) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, String> e : m.reactions.entrySet()) {
            JsonObject r = new JsonObject();
            r.addProperty("message_id", m.messageId);
            r.addProperty("uid", e.getKey());
            // The name the reactions list shows beside the emoji.
            User u = users.get(e.getKey());
            r.addProperty("name", u == null ? "" : u.name);
            r.addProperty("emoji", e.getValue());
            a.add(r);
        }
        return a;
    }

    /** A message of the channel as [uid] names it, or 400 "消息不存在". */
    private Msg messageIn(String uid, String messageId, String channelId, int channelType) {
        Msg m = messageId == null ? null : byMessageId.get(messageId);
        if (m == null || !m.channelKey.equals(channelKeyFor(uid, channelId, channelType))) {
            throw ApiError.bad("消息不存在");
        }
        return m;
    }

    /** CMD [key] {channel_id, channel_type} to every member of the message's channel. */
    private List<Delivery> tellMembers(Msg m, String key) {
        List<Delivery> out = new ArrayList<>();
        for (String member : membersOf(m)) {
            JsonObject p = new JsonObject();
            p.addProperty("channel_id", channelIdFor(m, member));
            p.addProperty("channel_type", m.channelType);
            out.addAll(cmd(member, key, p));
        }
        return out;
    }

    /**
     * POST message/readed: [uid] read these messages of the channel. The sender's own messages
     * and ones read before are left; each message newly read gets a new extra version, and the
     * members are told (CMD syncMessageExtra) once.
     */
    public synchronized List<Delivery> readMessages(String uid, String channelId, int channelType, List<String> messageIds) {
        channelKeyFor(uid, channelId, channelType);
        Msg changed = null;
        for (String id : messageIds) {
            Msg m = messageIn(uid, id, channelId, channelType);
            if (uid.equals(m.fromUid) || !m.readers.add(uid)) continue;
            m.extraVersion = nextVersion();
            changed = m;
        }
        return changed == null ? new ArrayList<>() : tellMembers(changed, "syncMessageExtra");
    }

    /**
     * POST message/reaction: [uid]'s emoji on a message; the same emoji again takes it back, another
     * one replaces it. The members are told (CMD syncMessageReaction).
     */
    public synchronized List<Delivery> react(String uid, String channelId, int channelType, String messageId, String emoji) {
        if (emoji == null || emoji.isEmpty()) throw ApiError.bad("表情不能为空");
        Msg m = messageIn(uid, messageId, channelId, channelType);
        if (emoji.equals(m.reactions.get(uid))) {
            m.reactions.remove(uid);
        } else {
            m.reactions.put(uid, emoji);
        }
        m.extraVersion = nextVersion();
        return tellMembers(m, "syncMessageReaction");
    }

    /** The emoji of each user on a message (for tests). */
    public synchronized Map<String, String> reactions(String messageId) {
        Msg m = byMessageId.get(messageId);
        return m == null ? new HashMap<>() : new HashMap<>(m.reactions);
    }

    /**
     * GET messages/{id}/receipt: the members of the message's channel, other than its sender, who
     * read it (readed 1, in reading order) or have not (0); page (from 1) of size rows, each
     * {uid, name}.
     */
    public synchronized JsonArray receiptMembers(String uid, String messageId, String channelId, int channelType,
                                                 int readed, int page, int size) {
        Msg m = messageIn(uid, messageId, channelId, channelType);
        List<String> who = new ArrayList<>();
        if (readed == 1) {
            who.addAll(m.readers);
        } else {
            for (String member : membersOf(m)) {
                if (!member.equals(m.fromUid) && !m.readers.contains(member)) who.add(member);
            }
        }
        if (size <= 0) size = 20;
        JsonArray out = new JsonArray();
        for (int i = (Math.max(1, page) - 1) * size; i < Math.min(who.size(), Math.max(1, page) * size); i++) {
            User u = users.get(who.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("uid", who.get(i));
            o.addProperty("name", u == null ? "" : u.name);
            out.add(o);
        }
        return out;
    }

    /** How many members read a message (for tests). */
    public synchronized int readedCount(String messageId) {
        Msg m = byMessageId.get(messageId);
        return m == null ? 0 : m.readers.size();
    }

    /**
     * POST message/offset: [uid]'s history of the channel ends at [seq] (0 = its latest message);
     * later syncs of that user leave out the messages up to it.
     */
    public synchronized void clearChannel(String uid, String channelId, int channelType, long seq) {
        String key = channelKeyFor(uid, channelId, channelType);
        ChannelLog log = channels.get(key);
        long upTo = seq > 0 ? seq : (log == null ? 0 : log.seq);
        clearedTo.merge(uid + "|" + key, upTo, Math::max);
    }

    /** POST message/delete: [uid] deletes messages of channels it may see, for itself only. */
    public synchronized void deleteMessages(String uid, List<String[]> messages) {
        for (String[] row : messages) {
            Msg m = messageIn(uid, row[0], row[1], Integer.parseInt(row[2]));
            m.deletedFor.add(uid);
        }
    }

    /** POST message/sync: CMDs of [uid] after [maxSeq] (user-level seq), at most [limit]. */
    public synchronized JsonArray syncCmds(String uid, long maxSeq, int limit) {
        JsonArray a = new JsonArray();
        for (CmdEntry e : cmdInbox.getOrDefault(uid, new ArrayList<>())) {
            if (e.seq > maxSeq && a.size() < limit) a.add(syncMsg(e.msg, uid, true));
        }
        return a;
    }

    /** POST message/syncack/{seq}: CMDs up to [seq] are dropped from the inbox. */
    public synchronized void ackCmds(String uid, long seq) {
        List<CmdEntry> l = cmdInbox.get(uid);
        if (l != null) l.removeIf(e -> e.seq <= seq);
    }

    /** POST conversation/sync: conversations changed after [version] with up to [msgCount] recent messages. */
    public synchronized JsonObject syncConversations(String uid, long version, int msgCount) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        JsonArray list = new JsonArray();
        List<Conv> sorted = new ArrayList<>(convs.getOrDefault(uid, new LinkedHashMap<>()).values());
        sorted.sort((a, b) -> Long.compare(b.timestamp, a.timestamp));
        for (Conv c : sorted) {
            if (c.version <= version) continue;
            JsonObject j = new JsonObject();
            j.addProperty("channel_id", c.channelId);
            j.addProperty("channel_type", c.channelType);
            j.addProperty("unread", c.unread);
            j.addProperty("timestamp", c.timestamp);
            j.addProperty("last_msg_seq", c.lastSeq);
            j.addProperty("last_client_msg_no", c.lastClientMsgNo);
            j.addProperty("offset_msg_seq", clearedTo.getOrDefault(uid + "|" + c.channelKey, 0L));
            j.addProperty("version", c.version);
            JsonArray recents = new JsonArray();
            ChannelLog log = channels.get(c.channelKey);
            if (log != null) {
                int from = Math.max(0, log.msgs.size() - Math.max(1, msgCount));
                long cleared = clearedTo.getOrDefault(uid + "|" + c.channelKey, 0L);
                for (int i = log.msgs.size() - 1; i >= from; i--) {
                    if (log.msgs.get(i).seq > cleared) recents.add(syncMsg(log.msgs.get(i), uid, false));
                }
            }
            j.add("recents", recents);
            list.add(j);
        }
        o.add("conversations", list);
        o.add("cmds", new JsonArray());
        o.add("channel_status", new JsonArray());
        return o;
    }

    /** POST conversation/clearUnread. */
    public synchronized void clearUnread(String uid, String channelId, int channelType) {
        Conv c = convs.getOrDefault(uid, new LinkedHashMap<>()).get(channelId + "/" + channelType);
        if (c != null && c.unread != 0) {
            c.unread = 0;
            c.version = nextVersion();
        }
    }

    /** POST conversation/extra/update: the user's reading position and draft of a channel; gives the new version. */
    public synchronized long updateConversationExtra(String uid, String channelId, int channelType, long browseTo,
                                                     long keepMessageSeq, int keepOffsetY, String draft) {
        String key = channelKeyFor(uid, channelId, channelType);
        JsonObject e = new JsonObject();
        long version = nextVersion();
        e.addProperty("channel_id", channelId);
        e.addProperty("channel_type", channelType);
        e.addProperty("browse_to", browseTo);
        e.addProperty("keep_message_seq", keepMessageSeq);
        e.addProperty("keep_offset_y", keepOffsetY);
        e.addProperty("draft", draft == null ? "" : draft);
        e.addProperty("draft_updated_at", System.currentTimeMillis() / 1000);
        e.addProperty("version", version);
        convExtras.computeIfAbsent(uid, k -> new HashMap<>()).put(key, e);
        return version;
    }

    /**
     * Messages of search/global: those of the channels [uid] is in (or only channel_id/channel_type),
     * from from_uid when given, of the content_type list (all when empty), holding the keyword (text
     * content or file name; an empty keyword matches all); newest first, page (from 1) of limit rows.
     */
    public synchronized JsonArray searchMessages(String uid, JsonObject req) {
        String keyword = Http.str(req, "keyword").trim().toLowerCase();
        String channelId = Http.str(req, "channel_id");
        int channelType = (int) Http.num(req, "channel_type", 0);
        String fromUid = Http.str(req, "from_uid");
        Set<Integer> types = new HashSet<>();
        JsonElement ct = req.get("content_type");
        if (ct != null && ct.isJsonArray()) for (JsonElement e : ct.getAsJsonArray()) types.add(e.getAsInt());
        int page = Math.max(1, (int) Http.num(req, "page", 1));
        int limit = (int) Http.num(req, "limit", 20);
        if (limit <= 0) limit = 20;
        String onlyKey = channelId.isEmpty() ? null : channelKeyFor(uid, channelId, channelType);
        List<Msg> found = new ArrayList<>();
        for (Map.Entry<String, ChannelLog> e : channels.entrySet()) {
            if (onlyKey != null ? !e.getKey().equals(onlyKey) : !memberOf(uid, e.getKey())) continue;
            for (Msg m : e.getValue().msgs) {
                if (!types.isEmpty() && !types.contains(m.contentType)) continue;
                if (!fromUid.isEmpty() && !fromUid.equals(m.fromUid)) continue;
                if (!keyword.isEmpty() && !searchText(m).toLowerCase().contains(keyword)) continue;
                found.add(m);
            }
        }
        found.sort((a, b) -> Long.compare(b.timestamp, a.timestamp) != 0 ? Long.compare(b.timestamp, a.timestamp) : Long.compare(b.seq, a.seq));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            Msg m = found.get(i);
            String peer = channelIdFor(m, uid);
            User u = m.channelType == PERSON ? users.get(peer) : null;
            JsonObject c = new JsonObject();
            c.addProperty("channel_id", peer);
            c.addProperty("channel_type", m.channelType);
            c.addProperty("channel_name", u != null ? u.name : m.channelType == GROUP ? groups.group(peer).name : "");
            c.addProperty("channel_remark", "");
            JsonObject o = new JsonObject();
            o.add("channel", c);
            o.addProperty("message_id", m.messageId);
            o.addProperty("message_seq", m.seq);
            o.addProperty("client_msg_no", m.clientMsgNo);
            o.addProperty("from_uid", m.fromUid);
            o.addProperty("timestamp", m.timestamp);
            o.add("payload", JsonParser.parseString(m.payload));
            o.addProperty("htmlText", highlight(searchText(m), keyword));
            out.add(o);
        }
        return out;
    }

    /** Whether [uid] is a party of the channel under [key] (person channels: one of the two uids). */
    private boolean memberOf(String uid, String key) {
        for (String part : key.split(":")) if (part.equals(uid)) return true;
        return false;
    }

    /** The searchable text of a message: a text's content, a file's name. */
    private static String searchText(Msg m) {
        try {
            JsonObject p = JsonParser.parseString(m.payload).getAsJsonObject();
            if (p.has("content") && p.get("content").isJsonPrimitive()) return p.get("content").getAsString();
            if (p.has("name") && p.get("name").isJsonPrimitive()) return p.get("name").getAsString();
        } catch (RuntimeException ignored) {
        }
        return "";
    }

    /** [text] with each case-insensitive match of [keyword] wrapped in a coloured font tag (HTML-escaped). */
    static String highlight(String text, String keyword) {
        StringBuilder b = new StringBuilder();
        String lower = text.toLowerCase();
        int i = 0;
        while (i < text.length()) {
            int at = keyword.isEmpty() ? -1 : lower.indexOf(keyword, i);
            if (at < 0) {
                b.append(escape(text.substring(i)));
                break;
            }
            b.append(escape(text.substring(i, at))).append("<font color=\"#f65835\">")
                    .append(escape(text.substring(at, at + keyword.length()))).append("</font>");
            i = at + keyword.length();
        }
        return b.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The stored conversation extra of a channel as [uid] names it, or null (for tests). */
    public synchronized JsonObject conversationExtra(String uid, String channelId, int channelType) {
        return convExtras.getOrDefault(uid, Map.of()).get(channelKeyFor(uid, channelId, channelType));
    }

    /**
     * POST message/channel/sync. pull_mode 0 pulls down (older): seq <= start (0 = newest), > end;
     * 1 pulls up (newer): seq >= start, <= end (0 = no bound). Messages come oldest first.
     */
    public synchronized JsonObject syncChannel(String uid, String channelId, int channelType, long start, long end,
                                               int limit, int pullMode) {
        String key = channelKeyFor(uid, channelId, channelType);
        ChannelLog log = channels.get(key);
        long cleared = clearedTo.getOrDefault(uid + "|" + key, 0L);
        List<Msg> all = new ArrayList<>();
        if (log != null) for (Msg m : log.msgs) if (m.seq > cleared) all.add(m);
        if (limit <= 0) limit = 30;
        List<Msg> picked = new ArrayList<>();
        boolean more;
        if (pullMode == 0) {
            long upper = start <= 0 ? Long.MAX_VALUE : start;
            List<Msg> range = new ArrayList<>();
            for (Msg m : all) if (m.seq <= upper && m.seq > end) range.add(m);
            int from = Math.max(0, range.size() - limit);
            picked.addAll(range.subList(from, range.size()));
            more = from > 0;
        } else {
            long upper = end <= 0 ? Long.MAX_VALUE : end;
            List<Msg> range = new ArrayList<>();
            for (Msg m : all) if (m.seq >= start && m.seq <= upper) range.add(m);
            picked.addAll(range.subList(0, Math.min(limit, range.size())));
            more = range.size() > limit;
        }
        JsonObject o = new JsonObject();
        o.addProperty("start_message_seq", picked.isEmpty() ? start : picked.get(0).seq);
        o.addProperty("end_message_seq", picked.isEmpty() ? end : picked.get(picked.size() - 1).seq);
        o.addProperty("more", more ? 1 : 0);
        JsonArray a = new JsonArray();
        for (Msg m : picked) a.add(syncMsg(m, uid, false));
        o.add("messages", a);
        return o;
    }

    /** POST message/edit by the sender; both sides get CMD syncMessageExtra. */
    public synchronized List<Delivery> editMessage(String uid, String messageId, String channelId, int channelType,
                                                   JsonElement contentEdit) {
        Msg m = messageId == null ? null : byMessageId.get(messageId);
        if (m == null || !m.channelKey.equals(channelKeyFor(uid, channelId, channelType))) {
            throw ApiError.bad("消息不存在");
        }
        if (!uid.equals(m.fromUid)) throw ApiError.bad("只能编辑自己发送的消息");
        if (contentEdit == null || contentEdit.isJsonNull()) throw ApiError.bad("编辑内容不能为空");
        m.contentEdit = contentEdit;
        m.editedAt = System.currentTimeMillis() / 1000;
        m.extraVersion = nextVersion();
        List<Delivery> out = new ArrayList<>();
        for (String member : membersOf(m)) {
            JsonObject p = new JsonObject();
            p.addProperty("channel_id", channelIdFor(m, member));
            p.addProperty("channel_type", m.channelType);
            out.addAll(cmd(member, "syncMessageExtra", p));
        }
        return out;
    }

    /** POST message/revoke by the sender; every member gets CMD messageRevoke. */
    public synchronized List<Delivery> revokeMessage(String uid, String messageId, String channelId, int channelType) {
        Msg m = messageId == null ? null : byMessageId.get(messageId);
        if (m == null || !m.channelKey.equals(channelKeyFor(uid, channelId, channelType))) {
            throw ApiError.bad("消息不存在");
        }
        if (!uid.equals(m.fromUid)) throw ApiError.bad("只能撤回自己发送的消息");
        if (m.revoker != null) throw ApiError.bad("消息已撤回");
        m.revoker = uid;
        m.extraVersion = nextVersion();
        List<Delivery> out = new ArrayList<>();
        for (String member : membersOf(m)) {
            JsonObject p = new JsonObject();
            p.addProperty("message_id", m.messageId);
            p.addProperty("channel_id", channelIdFor(m, member));
            p.addProperty("channel_type", m.channelType);
            p.addProperty("revoker", uid);
            out.addAll(cmd(member, "messageRevoke", p));
        }
        return out;
    }

    private List<String> membersOf(Msg m) {
        List<String> l = new ArrayList<>();
        if (m.channelType == GROUP) {
            l.addAll(groups.receivers(m.channelId));
            if (!l.contains(m.fromUid)) l.add(m.fromUid);
            return l;
        }
        l.add(m.fromUid);
        if (m.channelType == PERSON && !m.channelId.equals(m.fromUid)) l.add(m.channelId);
        return l;
    }

    /** POST message/extra/sync: message extras of a channel changed after [extraVersion]. */
    public synchronized JsonArray syncExtras(String uid, String channelId, int channelType, long extraVersion, int limit) {
        String key = channelKeyFor(uid, channelId, channelType);
        ChannelLog log = channels.get(key);
        List<Msg> changed = new ArrayList<>();
        if (log != null) for (Msg m : log.msgs) if (m.extraVersion > extraVersion) changed.add(m);
        changed.sort((a, b) -> Long.compare(a.extraVersion, b.extraVersion));
        JsonArray a = new JsonArray();
        for (Msg m : changed) {
            if (limit > 0 && a.size() >= limit) break;
            JsonObject o = new JsonObject();
            o.addProperty("message_id", m.messageId);
            o.addProperty("message_id_str", m.messageId);
            o.addProperty("message_seq", m.seq);
            o.addProperty("channel_id", channelIdFor(m, uid));
            o.addProperty("channel_type", m.channelType);
            o.addProperty("revoke", m.revoker == null ? 0 : 1);
            o.addProperty("revoker", m.revoker == null ? "" : m.revoker);
            o.addProperty("readed", m.readers.contains(uid) ? 1 : 0);
            o.addProperty("readed_count", m.readers.size());
            o.addProperty("unread_count", unreadCount(m));
            o.addProperty("is_mutual_deleted", 0);
            o.add("content_edit", m.contentEdit);
            o.addProperty("edited_at", m.editedAt);
            o.addProperty("extra_version", m.extraVersion);
            a.add(o);
        }
        return a;
    }

    /** A pinned message of a channel; unpinning or clearing marks it deleted with a new version. */
    private static final class Pin {
        Msg msg;
        long createdAt;
        long updatedAt;
        boolean deleted;
        long version;
    }

    /** Pins by channel key, then message id. */
    private final Map<String, Map<String, Pin>> pins = new HashMap<>();

    /**
     * POST message/pinned: pins a message of the channel, or unpins it when pinned; every member gets
     * CMD syncPinnedMessage.
     */
    public synchronized List<Delivery> pinMessage(String uid, String messageId, String channelId, int channelType) {
        String key = channelKeyFor(uid, channelId, channelType);
        Msg m = messageId == null ? null : byMessageId.get(messageId);
        if (m == null || !m.channelKey.equals(key) || m.deletedFor.contains(uid)) throw ApiError.bad("消息不存在");
        Map<String, Pin> channelPins = pins.computeIfAbsent(key, k -> new LinkedHashMap<>());
        Pin pin = channelPins.get(messageId);
        long now = System.currentTimeMillis() / 1000;
        if (pin == null) {
            pin = new Pin();
            pin.msg = m;
            pin.createdAt = now;
            channelPins.put(messageId, pin);
        } else {
            pin.deleted = !pin.deleted;
        }
        pin.updatedAt = now;
        pin.version = nextVersion();
        return pinnedChanged(m);
    }

    /** POST message/pinned/clear: unpins every message of the channel. */
    public synchronized List<Delivery> clearPinned(String uid, String channelId, int channelType) {
        String key = channelKeyFor(uid, channelId, channelType);
        Map<String, Pin> channelPins = pins.get(key);
        List<Delivery> out = new ArrayList<>();
        if (channelPins == null) return out;
        Msg any = null;
        long now = System.currentTimeMillis() / 1000;
        for (Pin pin : channelPins.values()) {
            if (pin.deleted) continue;
            pin.deleted = true;
            pin.updatedAt = now;
            pin.version = nextVersion();
            any = pin.msg;
        }
        return any == null ? out : pinnedChanged(any);
    }

    /** POST message/pinned/sync: the channel's pins changed after [version], with their messages. */
    public synchronized JsonObject syncPinned(String uid, String channelId, int channelType, long version) {
        String key = channelKeyFor(uid, channelId, channelType);
        Map<String, Pin> channelPins = pins.getOrDefault(key, new LinkedHashMap<>());
        JsonArray rows = new JsonArray();
        JsonArray msgs = new JsonArray();
        for (Pin pin : channelPins.values()) {
            if (pin.version <= version) continue;
            JsonObject o = new JsonObject();
            o.addProperty("message_id", pin.msg.messageId);
            o.addProperty("message_seq", pin.msg.seq);
            o.addProperty("channel_id", channelIdFor(pin.msg, uid));
            o.addProperty("channel_type", pin.msg.channelType);
            o.addProperty("created_at", String.valueOf(pin.createdAt));
            o.addProperty("updated_at", String.valueOf(pin.updatedAt));
            o.addProperty("is_deleted", pin.deleted ? 1 : 0);
            o.addProperty("version", pin.version);
            rows.add(o);
            if (!pin.deleted && !pin.msg.deletedFor.contains(uid)) msgs.add(syncMsg(pin.msg, uid, false));
        }
        JsonObject r = new JsonObject();
        r.add("pinned_messages", rows);
        r.add("messages", msgs);
        return r;
    }

    private List<Delivery> pinnedChanged(Msg m) {
        List<Delivery> out = new ArrayList<>();
        for (String member : membersOf(m)) {
            JsonObject p = new JsonObject();
            p.addProperty("channel_id", channelIdFor(m, member));
            p.addProperty("channel_type", m.channelType);
            out.addAll(cmd(member, "syncPinnedMessage", p));
        }
        return out;
    }

    /** Count of stored messages of a channel as [uid] names it (for tests). */
    public synchronized int messageCount(String uid, String channelId, int channelType) {
        ChannelLog log = channels.get(channelKeyFor(uid, channelId, channelType));
        return log == null ? 0 : log.msgs.size();
    }

    /** uid of the account with this username or zone+phone, or null (for tests). */
    public synchronized String findUid(String account) {
        User u = byUsername(account);
        if (u != null) return u.uid;
        for (User x : users.values()) if (account.equals(x.zone + x.phone)) return x.uid;
        return null;
    }

    /** Every account (for the contacts part: search, phone book). */
    public synchronized List<User> allUsers() {
        return new ArrayList<>(users.values());
    }

    // ---------------------------------------------------------------- files

    public synchronized void putFile(String path, byte[] data, String contentType) {
        StoredFile f = new StoredFile();
        f.data = data;
        f.contentType = contentType;
        files.put(path, f);
    }

    public synchronized StoredFile file(String path) {
        return files.get(path);
    }
}
