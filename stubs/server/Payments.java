// Stands in for the backend's payment service (the app's WalletApi under /v1/payment/): wallets per
// currency with balances, the payment password, transfers between users, red packets (send, claim,
// detail) and the trade, recharge and withdraw records. Replies use the service's envelope
// {success, result, error:{code, message}} (plus top-level code/message, which some screens read);
// a refused call is HTTP 200 with success:false, as the app's callbacks expect.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Function;

/** All payment state; every public method locks this object. Amounts are kept in cents. */
public final class Payments {
    /** Transfer handling fee, a fraction of the amount, charged to the sender on top of it. */
    public static final String TRANSFER_FEE_RATE = "0.01";
    /** A red packet can be claimed for this long after it is sent. */
    /** The manual provider's withdraw fee rate, a fraction of the amount, on top of it. */
    public static final String WITHDRAW_FEE_RATE = "0.02";
    public static final long RED_PACKET_TTL_MS = 24L * 3600 * 1000;

    static final String ERR_PASSWORD = "Feivoo.Payment:IncorrectPaymentPassword";
    static final String ERR_NO_PASSWORD = "Feivoo.Payment:PaymentPasswordNotSet";
    static final String ERR_BALANCE = "Feivoo.Payment:Wallet:InsufficientBalance";
    static final String ERR_ARGUMENT = "Feivoo.Payment:InvalidArgument";
    static final String ERR_RED_PACKET = "Feivoo.Payment:RedEnvelope";
    static final String ERR_DISABLED = "Feivoo.Payment:Wallet:Disabled";

    /** The currencies every user has a wallet in. */
    private static final String[][] CURRENCIES = {
            // id, name, shortName, currencyType, symbol
            {"cny", "人民币", "CNY", "Fiat", "¥"},
            {"usdt", "泰达币", "USDT", "Crypto", "₮"},
    };

    private static final class Wallet {
        String id;
        String uid;
        String currencyId;
        long balance;
        long totalRecharge;
        long totalWithdraw;
        String creationTime;
    }

    private static final class Trade {
        String id;
        String uid;
        String currencyId;
        String tradeTypeId;
        String tradeTypeName;
        String flowType; // In | Out
        long amount;
        long balance;
        long time;
        String counterpartUid;
        String counterpartName;
        String remarks;
    }

    private static class Recharge {
        String id;
        String uid;
        String currencyId;
        long amount;
        String description;
        long time;
    }

    /** A withdrawal: a paid record like a recharge, with its fee. */
    private static final class Withdraw extends Recharge {
        long fee;
    }

    private static final class Claim {
        String id;
        String receiverId;
        long amount;
        long time;
    }

    private static final class RedPacket {
        String id;
        String senderId;
        String currencyId;
        String type; // Random | Normal
        String target; // Group | Person
        String targetId;
        String description;
        long total;
        int count;
        long created;
        long expire;
        /** The shares still to claim, fixed when the packet is sent; they sum to [total]. */
        final List<Long> shares = new ArrayList<>();
        final List<Claim> claims = new ArrayList<>();
    }

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Map<String, Wallet>> wallets = new HashMap<>();
    private final List<Trade> trades = new ArrayList<>();
    private final List<Recharge> recharges = new ArrayList<>();
    private final List<Withdraw> withdrawals = new ArrayList<>();
    private final Map<String, RedPacket> packets = new LinkedHashMap<>();
    /** Users whose wallet the staff disabled, with the reason shown to them. */
    private final Map<String, String> disabled = new HashMap<>();
    /** Members of a group channel, for group red packets; unset, any signed-in user may claim. */
    private volatile Function<String, List<String>> groupMembers;

    Payments(Store store) {
        this.store = store;
    }

    /** Lets group red packets be claimed only by the group's members. */
    public void setGroupMembers(Function<String, List<String>> members) {
        this.groupMembers = members;
    }

    // ---- routing

    /** Handles GET/PUT/POST payment/...; [p] is the path after /v1/. Null when the path is not ours. */
    JsonObject route(String method, String p, Map<String, String> q, JsonObject body, String uid) {
        boolean get = method.equals("GET");
        boolean put = method.equals("PUT");
        boolean post = method.equals("POST");
        String reason = disabledReason(uid);
        if (reason != null && p.startsWith("payment/")) return fail(ERR_DISABLED, reason);
        if (get && p.equals("payment/wallet/all")) return ok(walletList(uid));
        if (get && p.equals("payment/setting/has-payment-password")) return ok(new JsonPrimitive(hasPassword(uid)));
        if (put && p.equals("payment/setting/payment-password")) return call(() -> {
            setPassword(uid, Http.str(body, "password"));
            return JsonNull.INSTANCE;
        });
        if (put && p.equals("payment/setting/verify-payment-password")) {
            return ok(new JsonPrimitive(verifyPassword(uid, Http.str(body, "password"))));
        }
        if (put && p.equals("payment/setting/change-payment-password")) return call(() -> {
            changePassword(uid, Http.str(body, "oldPassword"), Http.str(body, "newPassword"));
            return JsonNull.INSTANCE;
        });
        if (get && p.equals("payment/setting/transfer-handling-fee-rate")) return ok(new JsonPrimitive(TRANSFER_FEE_RATE));
        if (put && p.equals("payment/wallet/transfer")) return call(() -> transfer(uid, Http.str(body, "toUserId"),
                Http.str(body, "currencyId"), Http.str(body, "amount"), Http.str(body, "description"),
                Http.str(body, "password")));
        if (post && p.equals("payment/red-envelope/send")) return call(() -> sendRedPacket(uid,
                Http.str(body, "currencyId"), Http.str(body, "totalAmount"), (int) Http.num(body, "totalCount", 0),
                Http.str(body, "redEnvelopeType"), Http.str(body, "redEnvelopeTarget"), Http.str(body, "targetId"),
                Http.str(body, "description"), Http.str(body, "paymentPassword")));
        if (put && p.equals("payment/red-envelope-claim/claiming")) {
            return call(() -> claim(uid, Http.str(body, "redEnvelopeId", "redPacketId", "id")));
        }
        if (get && p.startsWith("payment/red-envelope/")) {
            return call(() -> redPacket(p.substring("payment/red-envelope/".length())));
        }
        if (get && p.equals("payment/trade/search")) return ok(tradeSearch(uid, q));
        if (get && p.equals("payment/recharge/search")) return ok(rechargeSearch(uid, q));
        if (get && p.equals("payment/withdraw/search")) return ok(withdrawSearch(uid, q));
        if (get && p.startsWith("payment/trade-provider/single-by-identity/")) {
            String identity = p.substring("payment/trade-provider/single-by-identity/".length());
            if (!identity.equals("Manual")) return fail(ERR_ARGUMENT, "交易渠道不存在");
            return ok(provider());
        }
        if (get && p.startsWith("payment/trade-provider-currency/all-by-trade-provider-id/")) {
            return ok(providerCurrencies());
        }
        return null;
    }

    private interface Call {
        JsonElement run();
    }

    /** Runs [c]; a refusal becomes the service's failure envelope. */
    private static JsonObject call(Call c) {
        try {
            return ok(c.run());
        } catch (Refused r) {
            return fail(r.code, r.getMessage());
        }
    }

    static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.addProperty("success", true);
        o.add("error", JsonNull.INSTANCE);
        o.addProperty("unAuthorizedRequest", false);
        return o;
    }

    static JsonObject fail(String code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        err.add("details", JsonNull.INSTANCE);
        err.add("validationErrors", new JsonArray());
        JsonObject o = new JsonObject();
        o.add("result", JsonNull.INSTANCE);
        o.addProperty("success", false);
        o.add("error", err);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("unAuthorizedRequest", false);
        return o;
    }

    /** A refused payment call: error code and the message the app shows. */
    public static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- wallets

    private Map<String, Wallet> walletsOf(String uid) {
        return wallets.computeIfAbsent(uid, u -> {
            Map<String, Wallet> m = new LinkedHashMap<>();
            for (String[] c : CURRENCIES) {
                Wallet w = new Wallet();
                w.id = UUID.randomUUID().toString();
                w.uid = u;
                w.currencyId = c[0];
                w.creationTime = time(System.currentTimeMillis());
                m.put(c[0], w);
            }
            return m;
        });
    }

    private Wallet wallet(String uid, String currencyId) {
        Wallet w = currencyId == null ? null : walletsOf(uid).get(currencyId);
        if (w == null) throw new Refused(ERR_ARGUMENT, "币种不存在");
        return w;
    }

    public synchronized JsonArray walletList(String uid) {
        JsonArray a = new JsonArray();
        for (Wallet w : walletsOf(uid).values()) a.add(walletJson(w));
        return a;
    }

    /** Balance of [uid] in [currencyId], in the currency's unit. */
    public synchronized BigDecimal balance(String uid, String currencyId) {
        return unit(wallet(uid, currencyId).balance);
    }

    /**
     * A recharge paid through the finance staff (the app has no recharge call; it is done in the
     * service chat): credits the wallet and records the recharge and its trade.
     */
    public synchronized void recharge(String uid, String currencyId, String amount) {
        long cents = cents(amount);
        if (cents <= 0) throw new Refused(ERR_ARGUMENT, "金额必须大于0");
        Wallet w = wallet(uid, currencyId);
        w.balance += cents;
        w.totalRecharge += cents;
        Recharge r = new Recharge();
        r.id = UUID.randomUUID().toString();
        r.uid = uid;
        r.currencyId = currencyId;
        r.amount = cents;
        r.description = "客服充值";
        r.time = System.currentTimeMillis();
        recharges.add(r);
        trade(w, "recharge", "充值", "In", cents, null);
    }

    /**
     * A live-room bet of [cents] from [uid]'s wallet in [currencyId]: refused (insufficient balance) when the wallet
     * holds less; otherwise debited with its trade.
     */
    public synchronized void betDebit(String uid, String currencyId, long cents, String remark) {
        if (cents <= 0) throw new Refused(ERR_ARGUMENT, "金额必须大于0");
        Wallet w = wallet(uid, currencyId);
        if (w.balance < cents) throw new Refused(ERR_BALANCE, "余额不足");
        w.balance -= cents;
        trade(w, "live_bet", "下注", "Out", cents, null).remarks = remark;
    }

    /** A settled bet's return of [cents] (stake back plus winnings) to [uid]'s wallet in [currencyId]. */
    public synchronized void betCredit(String uid, String currencyId, long cents, String remark) {
        if (cents <= 0) return;
        Wallet w = wallet(uid, currencyId);
        w.balance += cents;
        trade(w, "live_settle", "派彩", "In", cents, null).remarks = remark;
    }

    /**
     * Pays [amount] out of [uid]'s wallet as the finance staff would after a withdraw asked for in
     * the service chat (the app has no withdraw call): the amount plus the fee at the manual
     * provider's rate leaves the wallet; the withdrawal is recorded as paid, with its trades.
     */
    public synchronized void withdraw(String uid, String currencyId, String amount) {
        long cents = cents(amount);
        if (cents <= 0) throw new Refused(ERR_ARGUMENT, "金额必须大于0");
        Wallet w = wallet(uid, currencyId);
        long fee = new BigDecimal(cents).multiply(new BigDecimal(WITHDRAW_FEE_RATE)).setScale(0, RoundingMode.HALF_UP).longValue();
        if (w.balance < cents + fee) throw new Refused(ERR_BALANCE, "余额不足");
        w.balance -= cents + fee;
        w.totalWithdraw += cents;
        Withdraw d = new Withdraw();
        d.id = UUID.randomUUID().toString();
        d.uid = uid;
        d.currencyId = currencyId;
        d.amount = cents;
        d.fee = fee;
        d.description = "客服提现";
        d.time = System.currentTimeMillis();
        withdrawals.add(d);
        trade(w, "withdraw", "提现", "Out", cents, null);
        if (fee > 0) trade(w, "withdraw_fee", "提现手续费", "Out", fee, null);
    }

    public synchronized JsonObject withdrawSearch(String uid, Map<String, String> q) {
        List<Withdraw> mine = new ArrayList<>();
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            Withdraw d = withdrawals.get(i);
            if (!d.uid.equals(uid) || !inRange(d.time, q)) continue;
            String currency = q.get("currencyId");
            if (currency != null && !currency.isEmpty() && !currency.equals(d.currencyId)) continue;
            String state = q.get("state");
            if (state != null && !state.isEmpty() && !state.equals("Paid")) continue;
            mine.add(d);
        }
        return recordPage(mine, q);
    }

    // ---- payment password

    /** Disables [uid]'s wallet as the staff would: every payment call answers the disabled error with [reason]. */
    public synchronized void disableWallet(String uid, String reason) {
        disabled.put(uid, reason);
    }

    private synchronized String disabledReason(String uid) {
        return uid == null ? null : disabled.get(uid);
    }

    public synchronized boolean hasPassword(String uid) {
        return passwords.containsKey(uid);
    }

    private static void checkFormat(String pwd) {
        if (pwd == null || !pwd.matches("\\d{6}")) throw new Refused(ERR_ARGUMENT, "支付密码须为6位数字");
    }

    public synchronized void setPassword(String uid, String pwd) {
        checkFormat(pwd);
        if (passwords.containsKey(uid)) throw new Refused(ERR_ARGUMENT, "支付密码已设置");
        passwords.put(uid, pwd);
    }

    public synchronized boolean verifyPassword(String uid, String pwd) {
        String p = passwords.get(uid);
        return p != null && p.equals(pwd);
    }

    public synchronized void changePassword(String uid, String oldPwd, String newPwd) {
        checkPassword(uid, oldPwd);
        checkFormat(newPwd);
        passwords.put(uid, newPwd);
    }

    private void checkPassword(String uid, String pwd) {
        String p = passwords.get(uid);
        if (p == null) throw new Refused(ERR_NO_PASSWORD, "请先设置支付密码");
        if (!p.equals(pwd)) throw new Refused(ERR_PASSWORD, "支付密码错误");
    }

    // ---- transfers

    public synchronized JsonObject transfer(String uid, String toUid, String currencyId, String amount,
                                            String description, String pwd) {
        checkPassword(uid, pwd);
        long cents = cents(amount);
        if (cents <= 0) throw new Refused(ERR_ARGUMENT, "金额必须大于0");
        if (toUid == null || store.user(toUid) == null) throw new Refused(ERR_ARGUMENT, "收款用户不存在");
        if (toUid.equals(uid)) throw new Refused(ERR_ARGUMENT, "不能转账给自己");
        Wallet from = wallet(uid, currencyId);
        long fee = new BigDecimal(cents).multiply(new BigDecimal(TRANSFER_FEE_RATE))
                .setScale(0, RoundingMode.UP).longValue();
        if (from.balance < cents + fee) throw new Refused(ERR_BALANCE, "余额不足");
        Wallet to = wallet(toUid, currencyId);
        from.balance -= cents;
        trade(from, "transfer", "转账", "Out", cents, toUid).remarks = description;
        if (fee > 0) {
            from.balance -= fee;
            trade(from, "transfer_fee", "转账手续费", "Out", fee, null);
        }
        to.balance += cents;
        trade(to, "transfer", "转账", "In", cents, uid).remarks = description;
        return walletJson(from);
    }

    // ---- red packets

    public synchronized JsonObject sendRedPacket(String uid, String currencyId, String totalAmount, int count,
                                                 String type, String target, String targetId, String description,
                                                 String pwd) {
        checkPassword(uid, pwd);
        long total = cents(totalAmount);
        if (count <= 0) throw new Refused(ERR_ARGUMENT, "红包个数必须大于0");
        if (total <= 0) throw new Refused(ERR_ARGUMENT, "金额必须大于0");
        boolean lucky = "Random".equals(type);
        if (!lucky && !"Normal".equals(type)) throw new Refused(ERR_ARGUMENT, "红包类型错误");
        if (lucky ? total < count : total % count != 0) {
            throw new Refused(ERR_ARGUMENT, lucky ? "每个红包至少0.01" : "总金额须能平分到每个红包");
        }
        if (targetId == null || targetId.isEmpty()) throw new Refused(ERR_ARGUMENT, "红包目标不能为空");
        Wallet w = wallet(uid, currencyId);
        if (w.balance < total) throw new Refused(ERR_BALANCE, "余额不足");
        w.balance -= total;
        RedPacket r = new RedPacket();
        r.id = UUID.randomUUID().toString();
        r.senderId = uid;
        r.currencyId = currencyId;
        r.type = lucky ? "Random" : "Normal";
        r.target = target == null ? "Group" : target;
        r.targetId = targetId;
        r.description = description == null ? "" : description;
        r.total = total;
        r.count = count;
        r.created = System.currentTimeMillis();
        r.expire = r.created + RED_PACKET_TTL_MS;
        r.shares.addAll(lucky ? randomSplit(total, count) : evenSplit(total, count));
        packets.put(r.id, r);
        trade(w, "red_envelope", "发红包", "Out", total, null);
        return packetJson(r);
    }

    /** [total] cents in [count] equal shares. */
    static List<Long> evenSplit(long total, int count) {
        List<Long> s = new ArrayList<>();
        for (int i = 0; i < count; i++) s.add(total / count);
        return s;
    }

    /**
     * [total] cents in [count] random shares of at least 1 cent, summing to [total]: each share is
     * drawn from 1 to twice the mean of what is left, the last takes the rest.
     */
    List<Long> randomSplit(long total, int count) {
        List<Long> s = new ArrayList<>();
        long left = total;
        for (int n = count; n > 1; n--) {
            long max = Math.min(left - (n - 1), Math.max(1, 2 * left / n));
            long share = 1 + (long) (random.nextDouble() * max);
            if (share > max) share = max;
            s.add(share);
            left -= share;
        }
        s.add(left);
        return s;
    }

    public synchronized JsonObject claim(String uid, String packetId) {
        RedPacket r = packetId == null ? null : packets.get(packetId);
        if (r == null) throw new Refused(ERR_RED_PACKET, "红包不存在");
        for (Claim c : r.claims) {
            if (c.receiverId.equals(uid)) throw new Refused(ERR_RED_PACKET, "你已领取过该红包");
        }
        if (System.currentTimeMillis() > r.expire) throw new Refused(ERR_RED_PACKET, "红包已过期");
        if (r.shares.isEmpty()) throw new Refused(ERR_RED_PACKET, "红包已被领完");
        Function<String, List<String>> members = groupMembers;
        if ("Group".equals(r.target) && members != null) {
            List<String> m = members.apply(r.targetId);
            if (m == null || !m.contains(uid)) throw new Refused(ERR_RED_PACKET, "你不在该群，无法领取");
        } else if ("Person".equals(r.target) && !uid.equals(r.targetId) ) {
            throw new Refused(ERR_RED_PACKET, "该红包不是发给你的");
        }
        Claim c = new Claim();
        c.id = UUID.randomUUID().toString();
        c.receiverId = uid;
        c.amount = r.shares.remove(0);
        c.time = System.currentTimeMillis();
        r.claims.add(c);
        Wallet w = wallet(uid, r.currencyId);
        w.balance += c.amount;
        trade(w, "red_envelope", "收红包", "In", c.amount, r.senderId);
        return claimJson(r, c);
    }

    public synchronized JsonObject redPacket(String packetId) {
        RedPacket r = packets.get(packetId);
        if (r == null) throw new Refused(ERR_RED_PACKET, "红包不存在");
        return packetJson(r);
    }

    /** Ids of the red packets sent, oldest first. */
    public synchronized List<String> redPacketIds() {
        return new ArrayList<>(packets.keySet());
    }

    // ---- records

    private Trade trade(Wallet w, String typeId, String typeName, String flow, long amount, String counterpart) {
        Trade t = new Trade();
        t.id = UUID.randomUUID().toString();
        t.uid = w.uid;
        t.currencyId = w.currencyId;
        t.tradeTypeId = typeId;
        t.tradeTypeName = typeName;
        t.flowType = flow;
        t.amount = amount;
        t.balance = w.balance;
        t.time = System.currentTimeMillis();
        t.counterpartUid = counterpart;
        if (counterpart != null && store.user(counterpart) != null) t.counterpartName = store.user(counterpart).name;
        trades.add(t);
        return t;
    }

    public synchronized JsonObject tradeSearch(String uid, Map<String, String> q) {
        String flow = q.get("FlowType");
        String currency = q.get("currencyId");
        String type = q.get("tradeTypeId");
        List<Trade> mine = new ArrayList<>();
        for (int i = trades.size() - 1; i >= 0; i--) {
            Trade t = trades.get(i);
            if (!t.uid.equals(uid)) continue;
            if (currency != null && !currency.isEmpty() && !currency.equals(t.currencyId)) continue;
            if (type != null && !type.isEmpty() && !type.equals(t.tradeTypeId)) continue;
            if (flow != null && !flow.isEmpty() && !flow.equals(t.flowType)
                    && !flow.equals(t.flowType.equals("In") ? "0" : "1")) continue;
            if (!inRange(t.time, q)) continue;
            mine.add(t);
        }
        JsonArray items = new JsonArray();
        int skip = (int) parse(q.get("skip"), 0);
        int limit = (int) parse(q.get("limit"), 10);
        for (int i = skip; i < mine.size() && i < skip + limit; i++) items.add(tradeJson(mine.get(i)));
        return page(items, mine.size());
    }

    public synchronized JsonObject rechargeSearch(String uid, Map<String, String> q) {
        List<Recharge> mine = new ArrayList<>();
        for (int i = recharges.size() - 1; i >= 0; i--) {
            Recharge r = recharges.get(i);
            if (!r.uid.equals(uid) || !inRange(r.time, q)) continue;
            String currency = q.get("currencyId");
            if (currency != null && !currency.isEmpty() && !currency.equals(r.currencyId)) continue;
            mine.add(r);
        }
        return recordPage(mine, q);
    }

    /** One page (skip, limit) of paid recharge or withdraw records, newest first; a withdrawal also gives its fee. */
    private JsonObject recordPage(List<? extends Recharge> mine, Map<String, String> q) {
        JsonArray items = new JsonArray();
        int skip = (int) parse(q.get("skip"), 0);
        int limit = (int) parse(q.get("limit"), 20);
        for (int i = skip; i < mine.size() && i < skip + limit; i++) {
            Recharge r = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("thirdPartyTradeId", r.id.substring(0, 8));
            o.add("currency", currencyJson(r.currencyId));
            o.add("tradeProvider", provider());
            o.addProperty("amount", unit(r.amount));
            if (r instanceof Withdraw) o.addProperty("feeAmount", unit(((Withdraw) r).fee));
            o.addProperty("description", r.description);
            o.addProperty("state", "Paid");
            o.addProperty("creationTime", time(r.time));
            o.addProperty("completionTime", time(r.time));
            items.add(o);
        }
        return page(items, mine.size());
    }

    private static boolean inRange(long t, Map<String, String> q) {
        String begin = q.get("beginCreationTime");
        String end = q.get("endCreationTime");
        String at = time(t);
        if (begin != null && !begin.isEmpty() && at.compareTo(begin) < 0) return false;
        return end == null || end.isEmpty() || at.compareTo(end) <= 0;
    }

    private static JsonObject page(JsonArray items, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", total);
        o.add("items", items);
        return o;
    }

    private static JsonObject provider() {
        JsonObject o = new JsonObject();
        o.addProperty("id", 1);
        o.addProperty("name", "人工");
        o.addProperty("code", "Manual");
        o.addProperty("isEnabled", true);
        return o;
    }

    private static JsonArray providerCurrencies() {
        JsonArray a = new JsonArray();
        int id = 1;
        for (String[] c : CURRENCIES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id++);
            o.add("tradeProvider", provider());
            o.add("currency", currencyJson(c[0]));
            o.addProperty("feeRate", Double.parseDouble(WITHDRAW_FEE_RATE));
            o.addProperty("minFeeAmount", 1.0);
            o.addProperty("maxFeeAmount", 100.0);
            o.addProperty("minTradeAmount", 10.0);
            o.addProperty("maxTradeAmount", 50000.0);
            o.addProperty("tradeMode", "Withdraw");
            o.addProperty("isEnabled", true);
            a.add(o);
        }
        return a;
    }

    // ---- JSON

    private static JsonObject currencyJson(String id) {
        for (String[] c : CURRENCIES) {
            if (!c[0].equals(id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", c[0]);
            o.addProperty("name", c[1]);
            o.addProperty("shortName", c[2]);
            o.addProperty("currencyType", c[3]);
            o.addProperty("symbol", c[4]);
            o.addProperty("icon", "");
            return o;
        }
        return null;
    }

    private static JsonObject walletJson(Wallet w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", w.id);
        o.addProperty("userId", w.uid);
        o.add("currency", currencyJson(w.currencyId));
        o.addProperty("balance", unit(w.balance));
        o.addProperty("frozenBalance", 0.0);
        o.addProperty("totalRecharge", unit(w.totalRecharge));
        o.addProperty("totalWithdraw", unit(w.totalWithdraw));
        o.addProperty("creationTime", w.creationTime);
        return o;
    }

    private JsonObject tradeJson(Trade t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("userId", t.uid);
        o.addProperty("currencyId", t.currencyId);
        o.addProperty("tradeTypeId", t.tradeTypeId);
        o.addProperty("tradeTypeName", t.tradeTypeName);
        o.addProperty("flowType", t.flowType);
        o.addProperty("amount", unit(t.amount));
        o.addProperty("balance", unit(t.balance));
        o.addProperty("creationTime", time(t.time));
        JsonObject ext = new JsonObject();
        ext.addProperty("blockHash", "");
        ext.addProperty("txHash", "");
        ext.addProperty("confirmBlocks", 0);
        boolean in = t.flowType.equals("In");
        ext.addProperty("senderAddr", in && t.counterpartUid != null ? t.counterpartUid : "");
        ext.addProperty("senderNickName", in ? t.counterpartName : null);
        ext.addProperty("receiverAddr", !in && t.counterpartUid != null ? t.counterpartUid : "");
        ext.addProperty("receiverNickName", in ? null : t.counterpartName);
        o.add("extendedProperties", ext);
        o.addProperty("status", "Complete");
        o.addProperty("fee", 0.0);
        o.addProperty("remarks", t.remarks == null ? "" : t.remarks);
        o.addProperty("currencyName", currencyJson(t.currencyId).get("name").getAsString());
        return o;
    }

    private static JsonObject packetJson(RedPacket r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("currencyId", r.currencyId);
        o.addProperty("senderId", r.senderId);
        o.addProperty("totalAmount", unit(r.total));
        long left = 0;
        for (long s : r.shares) left += s;
        o.addProperty("remainingAmount", unit(left));
        o.addProperty("totalCount", r.count);
        o.addProperty("remainingCount", r.shares.size());
        o.addProperty("redEnvelopeType", r.type);
        o.addProperty("redEnvelopeState", System.currentTimeMillis() > r.expire ? "Expired"
                : r.shares.isEmpty() ? "Finished" : "Active");
        JsonObject ext = new JsonObject();
        ext.addProperty("Description", r.description);
        o.add("extendedProperties", ext);
        o.addProperty("expireTime", time(r.expire));
        o.addProperty("creationTime", time(r.created));
        JsonArray claims = new JsonArray();
        for (Claim c : r.claims) claims.add(claimJson(r, c));
        o.add("redEnvelopeClaims", claims);
        return o;
    }

    private static JsonObject claimJson(RedPacket r, Claim c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("redEnvelopeId", r.id);
        o.addProperty("receiverId", c.receiverId);
        o.addProperty("amount", unit(c.amount));
        o.addProperty("creationTime", time(c.time));
        return o;
    }

    // ---- amounts and times

    /** "12.34" (or a number) in cents; more than two decimals or not a number is refused. */
    static long cents(String amount) {
        try {
            BigDecimal d = new BigDecimal(amount == null ? "" : amount.trim());
            if (d.scale() > 2 && d.stripTrailingZeros().scale() > 2) throw new Refused(ERR_ARGUMENT, "金额最多两位小数");
            return d.movePointRight(2).setScale(0, RoundingMode.UNNECESSARY).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Refused(ERR_ARGUMENT, "金额无效");
        }
    }

    static BigDecimal unit(long cents) {
        return BigDecimal.valueOf(cents, 2);
    }

    private static long parse(String s, long def) {
        try {
            return s == null || s.isEmpty() ? def : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String time(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getDefault());
        return f.format(new Date(ms));
    }

    /** For tests: the shares still unclaimed in a packet, in cents. */
    public synchronized List<Long> unclaimedShares(String packetId) {
        RedPacket r = packets.get(packetId);
        return r == null ? List.of() : new ArrayList<>(r.shares);
    }

    /** For tests: the uids that claimed a packet. */
    public synchronized Set<String> claimers(String packetId) {
        Set<String> s = new HashSet<>();
        RedPacket r = packets.get(packetId);
        if (r != null) for (Claim c : r.claims) s.add(c.receiverId);
        return s;
    }
}
