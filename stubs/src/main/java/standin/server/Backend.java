// Part of the stand-in API server (see StandInServer): the endpoints. Each answer is computed from
// the request's param, the state kept here (users and their traceIds, wallets, withdraw orders,
// lottery draws, feedback, COS objects) and the data files standin_server.json and ad_scenes.json.
// It also answers WeChat's two sign-in web calls (sns/oauth2/access_token, sns/userinfo).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Backend {

    static final class ApiError extends Exception {
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** Sent by the client before it holds a traceId. */
    private static final Set<String> DIRECT = new HashSet<>(Arrays.asList("doCommonUserInfo", "getInitInfo",
            "getJsonParam", "getServerTime", "getPayAppConfigInfo", "getPayPlanScene"));
    /** Change a wallet or orders: their sysUserId, when sent, must be the user's. */
    private static final Set<String> WRITES = new HashSet<>(Arrays.asList("doWithdrawApply", "doWithdrawApplyByThere",
            "doRedPacketAward", "doRedPacketAwardByThere", "v2/doGoldAward", "doGoldAward", "doGoldConsume", "doCheckIn",
            "doCostAward", "reportUserActiveValue"));
    private static final long ORDER_SETTLE_MS = 60_000L;
    private static final int PAGE_SIZE = 10;

    private final JsonObject data;
    private final JsonObject scenes;
    private final StandInServer server;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> traces = new HashMap<>();
    private final List<String> drawMessages = new ArrayList<>();
    private final Random random = new Random();
    private long nextUserId = 10001;
    private long nextOrderId = 1;
    private long nextFeedbackId = 1;
    private final Map<String, byte[]> cosObjects = new HashMap<>();
    private final Set<String> wechatCodes = new HashSet<>();
    private final Map<String, String> wechatTokens = new HashMap<>();

    Backend(JsonObject data, JsonObject scenes, StandInServer server) {
        this.data = data;
        this.scenes = scenes;
        this.server = server;
    }

    /** The user registered under appUserId, or null. */
    public synchronized User user(String appUserId) {
        return users.get(appUserId);
    }

    /** The client configuration that getPayOldClientConfig serves; changes reach the next request. */
    public synchronized JsonObject clientConfig() {
        return data.getAsJsonObject("clientConfig");
    }

    synchronized JsonElement call(String api, JsonObject p, String traceId) throws ApiError {
        if (!DIRECT.contains(api) && !traces.containsKey(traceId)) {
            throw new ApiError(401, "invalid traceId");
        }
        switch (api) {
            case "doCommonUserInfo": return commonUserInfo(p);
            case "getInitInfo": return initInfo(p);
            case "getJsonParam": return data.getAsJsonObject("app").get("jsonParam");
            case "getServerTime": return obj("serverTime", Instant.now().getEpochSecond());
            case "getPayAppConfigInfo": return appInfo(p);
            case "getPayPlanScene": return planScenes();
            case "getAgreementConfig": return agreement(p);
            default: break;
        }
        User u = find(p, traces.get(traceId));
        if (WRITES.contains(api)) {
            checkSysUserId(u, p);
        }
        switch (api) {
            case "doCommonLoginHis": return loginHis(u, p);
            case "getPayOldClientConfig": return clientConfig(u, p);
            case "getExternalAdConfig": return clientConfig(u, p);
            case "checkAdAbnormalUser": return abnormal(u);
            case "getExitAdConfig": return obj("status", u.totalLoginDays >= data.get("exitAdMinLoginDays").getAsInt() ? 1 : 0);
            case "checkUserRiskStatus":
            case "getUserRiskStatus": return obj("userStatus", u.userStatus);
            case "getSysUserInfo": return userInfo(u);
            case "doDotAction":
            case "reportAdvertiserInfo":
            case "callbackEvent": return event(u, api, p);
            case "getWithdrawWidgetsConfig": return widgets(u);
            case "getWithdrawConfigList": return tiers(u, intv(p, "typeValue"));
            case "listPayWithdrawConfigList": return tiers(u, 3);
            case "getRedPacketConfigList": return tiers(u, 2);
            case "doWithdrawApply": return withdrawCoins(u, p);
            case "doWithdrawApplyByThere": return withdrawCash(u, p);
            case "getWithdrawList": return orders(u, intv(p, "current"));
            case "getPayWithdrawDetails": return orderDetails(u, str(p, "orderId"));
            case "doRedPacketAward": return redPacketAward(u, p);
            case "doRedPacketAwardByThere": return redPacketBySeq(u);
            case "getUserRedPacketInfo": return wallet(u);
            case "getAdsRedpacketConfig": return redPacketConfig(u);
            case "v2/doGoldAward": return goldAward(u, p, true);
            case "doGoldAward": return goldAward(u, p, false);
            case "doGoldConsume": return goldConsume(u, p);
            case "doCheckIn": return checkIn(u, p);
            case "doCostAward": return costAward(u);
            case "getCommonUserGold": return commonGold(u);
            case "handleCommonUserGold": return handleCommonGold(u, p);
            case "clearCommonUserGoldCoin": u.commonGold = 0; return commonGold(u);
            case "getCommonUserNum": return obj("num", u.nums.getOrDefault(str(p, "numType"), 0d));
            case "handleCommonUserNum": return handleCommonNum(u, p);
            case "getCommonUserConfig": return obj("config", u.configs.getOrDefault(str(p, "configType"), ""));
            case "setCommonUserConfig": return setCommonConfig(u, p);
            case "getUserActiveValue": return activeInfo(u);
            case "reportUserActiveValue": return reportActive(u, p);
            case "getCpaConfig": return cpa(p);
            case "doBindingUser": return bind(u, p);
            case "doDelBindUser": return unbind(u);
            case "doUpdateCheckIn": u.lastCheckIn = null; return wallet(u);
            case "doFeedbackInfo": return feedback(u, p);
            case "doUserAccountInfoBind": return accountBind(u, p);
            case "getCosSign": return cosSign(u);
            case "getListPayCostConfig": return costConfigs(u);
            case "draw/getConfig": return lotteryConfig();
            case "draw/doDraw": return draw(u, p);
            case "draw/getChangeCount": return changeCount(u);
            case "draw/addChange": return addChange(u);
            case "draw/getProgress": return progress(u);
            case "draw/getPrizeConfig": return prizes();
            case "draw/getPrizeMsgList": return prizeMessages();
            case "draw/getCheckInConfig": return lotteryCheckInConfig(u);
            case "draw/doCheckIn": return lotteryCheckIn(u, p);
            default: throw new ApiError(404, "unknown api " + api);
        }
    }

    // ---- users ----

    private User find(JsonObject p, User traced) throws ApiError {
        User u = users.get(str(p, "appUserId"));
        if (u == null) {
            u = traced;
        }
        if (u == null) {
            throw new ApiError(401, "unknown user");
        }
        return u;
    }

    private User register(JsonObject p) throws ApiError {
        String appUserId = str(p, "appUserId");
        if (appUserId.isEmpty()) {
            throw new ApiError(400, "appUserId missing");
        }
        User u = users.get(appUserId);
        if (u == null) {
            u = new User(nextUserId++, appUserId, sha256(str(p, "appId") + ":" + appUserId).substring(0, 16));
            users.put(appUserId, u);
        }
        if (!str(p, "appId").isEmpty()) {
            u.appId = str(p, "appId");
        }
        if (!str(p, "channel").isEmpty()) {
            u.channel = str(p, "channel");
        }
        return u;
    }

    private static void checkSysUserId(User u, JsonObject p) throws ApiError {
        String sysUserId = str(p, "sysUserId");
        if (!sysUserId.isEmpty() && !sysUserId.equals(u.sysUserId)) {
            throw new ApiError(403, "sysUserId does not match the user");
        }
    }

    private JsonElement commonUserInfo(JsonObject p) throws ApiError {
        User u = register(p);
        String traceId = UUID.randomUUID().toString().replace("-", "");
        traces.put(traceId, u);
        u.device = p.deepCopy();
        JsonObject o = new JsonObject();
        o.addProperty("traceId", traceId);
        o.addProperty("isMatched", !u.channel.isEmpty());
        o.addProperty("channel", u.channel);
        o.addProperty("adPlatform", "");
        o.addProperty("adChannel", "");
        o.addProperty("unionSite", "");
        o.addProperty("userId", u.userId);
        o.addProperty("isBindingUser", u.bound ? 1 : 0);
        o.addProperty("userStatus", u.userStatus);
        return o;
    }

    private JsonElement initInfo(JsonObject p) throws ApiError {
        User u = register(p);
        JsonObject o = new JsonObject();
        o.addProperty("isNewUser", u.created.equals(LocalDate.now()) ? 1 : 0);
        o.addProperty("userOnlineTime", data.get("userOnlineTime").getAsInt());
        return o;
    }

    private JsonElement loginHis(User u, JsonObject p) {
        LocalDate today = LocalDate.now();
        if (!today.equals(u.lastLogin)) {
            u.totalLoginDays++;
            u.lastLogin = today;
        }
        u.lastLoginInfo = p.deepCopy();
        return obj("totalLoginDays", u.totalLoginDays);
    }

    private JsonElement userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("appId", u.appId);
        o.addProperty("appUserId", u.appUserId);
        o.addProperty("sysUserId", u.sysUserId);
        o.addProperty("wechatHeadImgurl", u.wechatHeadImgurl);
        o.addProperty("wechatNickname", u.wechatNickname);
        o.addProperty("wechatOpenId", u.wechatOpenId);
        o.addProperty("wechatUnionId", u.wechatUnionId);
        o.addProperty("createdDate", u.createdMs);
        o.addProperty("updatedDate", u.updatedMs);
        o.addProperty("payUserRedpacketInfoBo", wallet(u).toString());
        return o;
    }

    private JsonElement bind(User u, JsonObject p) {
        u.wechatOpenId = str(p, "wechatOpenId");
        u.wechatUnionId = str(p, "wechatUnionId");
        u.wechatNickname = str(p, "wechatNickname");
        u.wechatHeadImgurl = str(p, "wechatHeadImgurl");
        u.sex = intv(p, "sex");
        u.bound = true;
        u.updatedMs = System.currentTimeMillis();
        return userInfo(u);
    }

    private JsonElement unbind(User u) {
        u.bound = false;
        u.wechatOpenId = "";
        u.wechatUnionId = "";
        u.wechatNickname = "";
        u.wechatHeadImgurl = "";
        u.updatedMs = System.currentTimeMillis();
        return userInfo(u);
    }

    private JsonElement accountBind(User u, JsonObject p) throws ApiError {
        String phone = str(p, "phoneNum");
        if (!phone.matches("\\d{6,15}")) {
            throw new ApiError(400, "invalid phoneNum");
        }
        u.cpAppUserId = str(p, "cpAppUserId");
        u.phone = phone;
        JsonObject o = new JsonObject();
        o.addProperty("cpAppUserId", u.cpAppUserId);
        o.addProperty("phoneNum", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 2));
        return o;
    }

    // ---- configuration ----

    private JsonElement appInfo(JsonObject p) {
        JsonObject o = data.getAsJsonObject("app").deepCopy();
        o.addProperty("appId", str(p, "appId"));
        return o;
    }

    private JsonElement planScenes() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : scenes.entrySet()) {
            o.addProperty(e.getKey(), e.getValue().toString());
        }
        return o;
    }

    private JsonElement clientConfig(User u, JsonObject p) {
        JsonObject config = data.getAsJsonObject("clientConfig").deepCopy();
        if (!str(p, "abTest").isEmpty()) {
            config.addProperty("abTest", str(p, "abTest"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("isMatched", !u.channel.isEmpty());
        o.addProperty("channel", u.channel);
        o.addProperty("adPlatform", "");
        o.addProperty("adChannel", "");
        o.addProperty("unionSite", "");
        o.addProperty("config", config.toString());
        return o;
    }

    private JsonElement abnormal(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("abnormalUser", u.userStatus != 0);
        o.add("ruleList", data.get("abnormalRules").deepCopy());
        return o;
    }

    private JsonElement agreement(JsonObject p) {
        JsonObject o = data.getAsJsonObject("agreement").deepCopy();
        User u = users.get(str(p, "appUserId"));
        o.addProperty("agreementStatus", u != null ? 1 : 0);
        return o;
    }

    private JsonElement cpa(JsonObject p) {
        double amount = num(p, "amount");
        return obj("cpa", String.valueOf((int) Math.ceil(amount * data.get("cpaPerYuan").getAsDouble())));
    }

    private JsonElement event(User u, String api, JsonObject p) {
        JsonObject e = p.deepCopy();
        e.addProperty("api", api);
        e.addProperty("receivedAt", System.currentTimeMillis());
        u.events.add(e);
        return obj("count", u.events.size());
    }

    private JsonElement feedback(User u, JsonObject p) throws ApiError {
        if (str(p, "questionStr").isEmpty() && str(p, "phoneMsg").isEmpty()) {
            throw new ApiError(400, "feedback is empty");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", nextFeedbackId++);
        for (String key : new String[]{"feedBackType", "phoneMsg", "questionStr", "imgUrl", "sdkVersionName"}) {
            f.addProperty(key, str(p, key));
        }
        f.addProperty("createdDate", System.currentTimeMillis());
        u.feedback.add(f);
        JsonObject o = new JsonObject();
        o.addProperty("feedbackId", f.get("id").getAsLong());
        o.addProperty("count", u.feedback.size());
        return o;
    }

    private JsonElement cosSign(User u) throws ApiError {
        long start = Instant.now().getEpochSecond();
        long expired = start + 1800;
        String secretId = "AKID" + sha256(u.sysUserId + ":" + start + ":" + random.nextLong()).substring(0, 28);
        JsonObject bo = new JsonObject();
        bo.addProperty("tmpSecretId", secretId);
        bo.addProperty("tmpSecretKey", hmac(data.get("cosSecret").getAsString(), secretId + ":" + expired));
        bo.addProperty("sessionToken", java.util.Base64.getEncoder().encodeToString(
                hmac(secretId, u.sysUserId + ":" + start + ":" + expired).getBytes(StandardCharsets.UTF_8)));
        JsonObject o = new JsonObject();
        o.add("cosSignBo", bo);
        o.addProperty("requestId", UUID.randomUUID().toString());
        o.addProperty("expiration", Instant.ofEpochSecond(expired).toString());
        o.addProperty("startTime", start);
        o.addProperty("expiredTime", expired);
        return o;
    }

    /**
     * Stores a COS upload (object "<bucket>/<key>") whose Authorization carries COS's HMAC-SHA1
     * signature over PUT, signedPath and host, made with a secret key that cosSign issued and that
     * has not expired.
     */
    synchronized void cosPut(String object, String signedPath, String host, String authorization, byte[] body) throws ApiError {
        Map<String, String> auth = new HashMap<>();
        for (String part : authorization.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                auth.put(part.substring(0, eq), part.substring(eq + 1));
            }
        }
        String keyTime = auth.getOrDefault("q-key-time", "");
        String[] times = keyTime.split(";");
        long expired;
        try {
            expired = times.length == 2 ? Long.parseLong(times[1]) : 0;
        } catch (NumberFormatException e) {
            expired = 0;
        }
        if (expired <= Instant.now().getEpochSecond()) {
            throw new ApiError(403, "key time missing or expired");
        }
        String secretKey = hmac(data.get("cosSecret").getAsString(), auth.getOrDefault("q-ak", "") + ":" + expired);
        String httpString = "put\n" + signedPath + "\n\nhost=" + host.toLowerCase() + "\n";
        String stringToSign = "sha1\n" + keyTime + "\n" + hex(digest("SHA-1", httpString)) + "\n";
        String signature = hex(hmacSha1(hex(hmacSha1(secretKey, keyTime)), stringToSign));
        if (!signature.equals(auth.get("q-signature"))) {
            throw new ApiError(403, "signature does not match");
        }
        cosObjects.put(object, body);
    }

    /** The object stored under "<bucket>/<key>", or null. */
    public synchronized byte[] cosObject(String object) {
        return cosObjects.get(object);
    }

    // ---- wallet ----

    JsonObject wallet(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("appId", u.appId);
        o.addProperty("appUserId", u.appUserId);
        o.addProperty("sysUserId", u.sysUserId);
        o.addProperty("leftRedpacket", money(u.redpacket));
        o.addProperty("leftGold", String.valueOf(u.gold));
        o.addProperty("currentRedpacket", money(u.currentRedpacket));
        o.addProperty("currentRedPacketSeq", u.redPacketSeq);
        o.addProperty("isNewUserRedPacket", u.newUserRedPacket ? 1 : 0);
        o.addProperty("isNewUserWithdraw", u.newUserWithdraw ? 1 : 0);
        o.addProperty("continuousChekcinDays", u.continuousCheckinDays);
        o.addProperty("isTodayChekcin", LocalDate.now().equals(u.lastCheckIn) ? 1 : 0);
        o.addProperty("totalCheckinDays", u.totalCheckinDays);
        o.addProperty("totalLoginDays", u.totalLoginDays);
        o.addProperty("leftCost", u.leftCost);
        o.addProperty("newLeftRedpacket", money(u.newUserRedPacket ? u.redpacket : BigDecimal.ZERO));
        o.addProperty("newSumRedpacket", money(u.redpacketSum));
        return o;
    }

    private void addRedPacket(User u, BigDecimal amount) {
        u.currentRedpacket = amount;
        u.redpacket = u.redpacket.add(amount);
        u.redpacketSum = u.redpacketSum.add(amount);
    }

    private JsonElement redPacketAward(User u, JsonObject p) throws ApiError {
        BigDecimal amount;
        if (num(p, "awardValue") > 0) {
            amount = new BigDecimal(str(p, "awardValue"));
        } else if (!str(p, "configId").isEmpty()) {
            amount = new BigDecimal(tier(str(p, "configId")).get("income").getAsString());
        } else if (!u.newUserRedPacket) {
            amount = new BigDecimal(newUserCashTier().get("income").getAsString());
        } else {
            return redPacketBySeq(u);
        }
        if (!u.newUserRedPacket) {
            u.newUserRedPacket = true;
        }
        addRedPacket(u, amount);
        return wallet(u);
    }

    /** The cash tier marked for new users: its income is the new-user red packet. */
    private JsonObject newUserCashTier() throws ApiError {
        for (JsonElement e : data.getAsJsonArray("withdrawTiers")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("typeValue").getAsInt() == 2 && t.get("isNewUser").getAsInt() == 1) {
                return t;
            }
        }
        throw new ApiError(404, "no new-user cash tier");
    }

    private JsonElement redPacketBySeq(User u) {
        JsonArray cents = data.getAsJsonArray("redPacketCents");
        addRedPacket(u, BigDecimal.valueOf(cents.get(Math.min(u.redPacketSeq, cents.size() - 1)).getAsInt(), 2));
        u.redPacketSeq++;
        return wallet(u);
    }

    private JsonElement redPacketConfig(User u) {
        JsonObject o = data.getAsJsonObject("redPacketConfig").deepCopy();
        o.addProperty("currentRedPacketSeq", u.redPacketSeq);
        return o;
    }

    private JsonElement goldAward(User u, JsonObject p, boolean drawn) throws ApiError {
        int amount;
        if (drawn && num(p, "awardValue") <= 0) {
            JsonObject range = data.getAsJsonObject("goldAward");
            int min = range.get("min").getAsInt();
            amount = min + random.nextInt(range.get("max").getAsInt() - min + 1);
        } else {
            amount = (int) num(p, "awardValue");
        }
        if (amount <= 0) {
            throw new ApiError(400, "awardValue must be positive");
        }
        u.gold += intv(p, "isNewUserGold") == 1 ? amount * 2 : amount;
        return wallet(u);
    }

    private JsonElement goldConsume(User u, JsonObject p) throws ApiError {
        int amount = (int) num(p, "awardValue");
        if (amount <= 0) {
            throw new ApiError(400, "awardValue must be positive");
        }
        if (u.gold < amount) {
            throw new ApiError(1002, "金币不足");
        }
        u.gold -= amount;
        return wallet(u);
    }

    private JsonElement checkIn(User u, JsonObject p) throws ApiError {
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastCheckIn)) {
            throw new ApiError(1003, "今日已签到");
        }
        u.continuousCheckinDays = today.minusDays(1).equals(u.lastCheckIn) ? u.continuousCheckinDays + 1 : 1;
        u.totalCheckinDays++;
        u.lastCheckIn = today;
        u.gold += Math.max(0, (int) num(p, "awardValue"));
        return wallet(u);
    }

    private JsonElement costAward(User u) {
        double award = data.get("costAward").getAsDouble();
        u.leftCost = BigDecimal.valueOf(u.leftCost + award).setScale(2, RoundingMode.HALF_UP).doubleValue();
        u.currentRedpacket = BigDecimal.valueOf(award);
        return wallet(u);
    }

    private JsonElement costConfigs(User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("costConfigs")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            boolean reached = u.totalLoginDays >= o.get("dayNum").getAsInt();
            o.addProperty("appId", u.appId);
            o.addProperty("status", reached ? 1 : 0);
            o.addProperty("statusName", reached ? "可领取" : "未达成");
            out.add(o);
        }
        return out;
    }

    private JsonElement commonGold(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("gold", u.commonGold);
        o.addProperty("num", u.commonGold);
        return o;
    }

    private JsonObject sealed(User u, JsonObject p) throws ApiError {
        JsonObject o;
        try {
            o = JsonParser.parseString(server.decrypt(str(p, "encryptStr"))).getAsJsonObject();
        } catch (Exception e) {
            throw new ApiError(400, "invalid encryptStr");
        }
        if (!u.appUserId.equals(str(o, "appUserId"))) {
            throw new ApiError(403, "encryptStr is for another user");
        }
        return o;
    }

    private JsonElement handleCommonGold(User u, JsonObject p) throws ApiError {
        u.commonGold = intv(sealed(u, p), "gold");
        return commonGold(u);
    }

    private JsonElement handleCommonNum(User u, JsonObject p) throws ApiError {
        JsonObject o = sealed(u, p);
        u.nums.put(str(o, "numType"), num(o, "num"));
        return obj("num", num(o, "num"));
    }

    private JsonElement setCommonConfig(User u, JsonObject p) throws ApiError {
        JsonObject o = sealed(u, p);
        u.configs.put(str(o, "configType"), str(o, "config"));
        return obj("config", str(o, "config"));
    }

    private JsonElement activeInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.userId);
        o.addProperty("activeDayCount", u.activeDayCount);
        o.addProperty("appId", u.appId);
        o.addProperty("appUserId", u.appUserId);
        o.addProperty("sysUserId", u.sysUserId);
        o.addProperty("lastActiveDate", u.lastActive == null ? "" : u.lastActive.toString());
        o.addProperty("lastUpdateDate", u.activeUpdatedMs == 0 ? "" : Instant.ofEpochMilli(u.activeUpdatedMs).toString());
        o.addProperty("planId", "1");
        o.addProperty("value", u.activeValue);
        return o;
    }

    private JsonElement reportActive(User u, JsonObject p) {
        LocalDate today = LocalDate.now();
        if (!today.equals(u.lastActive)) {
            u.activeDayCount++;
            u.lastActive = today;
        }
        u.activeValue += Math.max(0, intv(p, "value"));
        u.activeUpdatedMs = System.currentTimeMillis();
        return activeInfo(u);
    }

    // ---- withdraw ----

    private JsonObject tier(String id) throws ApiError {
        for (JsonElement e : data.getAsJsonArray("withdrawTiers")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, "no withdraw config " + id);
    }

    private JsonObject tierFor(User u, JsonObject t) {
        JsonObject o = t.deepCopy();
        String id = t.get("id").getAsString();
        int applied = u.applied.getOrDefault(id, 0);
        int left = Math.max(0, t.get("applyCount").getAsInt() - applied);
        o.addProperty("appId", u.appId);
        o.addProperty("leftCount", left);
        o.addProperty("userApplyCount", applied);
        o.addProperty("userApplyRestCount", left);
        Order last = null;
        for (Order order : u.orders) {
            if (order.tierId.equals(id)) {
                last = order;
            }
        }
        o.addProperty("orderStatus", last == null ? 0 : last.status());
        o.addProperty("orderStatusName", last == null ? "" : last.statusName());
        if (left == 0) {
            o.addProperty("goneMessage", "已领完");
        }
        return o;
    }

    private JsonElement tiers(User u, int typeValue) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("withdrawTiers")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("typeValue").getAsInt() == typeValue && (t.get("isNewUser").getAsInt() == 0 || !u.newUserWithdraw)) {
                out.add(tierFor(u, t));
            }
        }
        return out;
    }

    private JsonElement widgets(User u) {
        int lowest = Integer.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("withdrawTiers")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("typeValue").getAsInt() == 1) {
                lowest = Math.min(lowest, t.get("gold").getAsInt());
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalWithdrawCount", u.orders.size());
        o.addProperty("withdrawConfigBo", obj("gold", lowest).toString());
        o.addProperty("redpacketInfoBo", obj("leftGold", u.gold).toString());
        return o;
    }

    private Order apply(User u, JsonObject t) throws ApiError {
        String id = t.get("id").getAsString();
        int applied = u.applied.getOrDefault(id, 0);
        if (applied >= t.get("applyCount").getAsInt()) {
            throw new ApiError(1006, "提现次数已用完");
        }
        if (u.totalLoginDays < t.get("loginDay").getAsInt()) {
            throw new ApiError(1007, "登录天数不足");
        }
        if (u.totalCheckinDays < t.get("withdrawDay").getAsInt()) {
            throw new ApiError(1008, "签到天数不足");
        }
        Order order = new Order("WD" + System.currentTimeMillis() + "-" + nextOrderId++, id,
                t.get("gold").getAsInt(), new BigDecimal(t.get("income").getAsString()));
        u.applied.put(id, applied + 1);
        u.orders.add(order);
        if (t.get("isNewUser").getAsInt() == 1) {
            u.newUserWithdraw = true;
        }
        return order;
    }

    private JsonElement withdrawCoins(User u, JsonObject p) throws ApiError {
        JsonObject t = tier(str(p, "id"));
        int gold = t.get("gold").getAsInt();
        if (u.gold < gold) {
            throw new ApiError(1001, "金币不足");
        }
        Order order = apply(u, t);
        u.gold -= gold;
        return applyResult(order);
    }

    private JsonElement withdrawCash(User u, JsonObject p) throws ApiError {
        JsonObject t = tier(str(p, "id"));
        BigDecimal income = new BigDecimal(t.get("income").getAsString());
        if (u.redpacket.compareTo(income) < 0) {
            throw new ApiError(1001, "余额不足");
        }
        Order order = apply(u, t);
        u.redpacket = u.redpacket.subtract(income);
        return applyResult(order);
    }

    private static JsonElement applyResult(Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("isPoll", order.status() == 1 ? 1 : 0);
        o.addProperty("orderId", order.orderId);
        o.addProperty("pollNum", (int) (ORDER_SETTLE_MS / 1000));
        o.addProperty("income", money(order.income));
        o.addProperty("applyTime", order.applyTime);
        o.addProperty("orderStatus", order.status());
        o.addProperty("orderStatusName", order.statusName());
        return o;
    }

    private JsonObject orderJson(User u, Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("appId", u.appId);
        o.addProperty("sysUserId", u.sysUserId);
        o.addProperty("orderId", order.orderId);
        o.addProperty("applyTime", order.applyTime);
        o.addProperty("createdDate", order.applyTime);
        o.addProperty("finishedTime", order.status() == 2 ? order.applyTime + ORDER_SETTLE_MS : 0);
        o.addProperty("gold", String.valueOf(order.gold));
        o.addProperty("income", money(order.income));
        o.addProperty("orderStatus", order.status());
        o.addProperty("orderStatusName", order.statusName());
        o.addProperty("failErrorMsg", "");
        return o;
    }

    private JsonElement orders(User u, int page) throws ApiError {
        JsonArray out = new JsonArray();
        int from = Math.max(0, page - 1) * PAGE_SIZE;
        for (int i = u.orders.size() - 1 - from, n = 0; i >= 0 && n < PAGE_SIZE; i--, n++) {
            out.add(orderJson(u, u.orders.get(i)));
        }
        if (out.size() == 0) {
            throw new ApiError(100015, "暂无提现记录");
        }
        return out;
    }

    private JsonElement orderDetails(User u, String orderId) throws ApiError {
        for (Order order : u.orders) {
            if (order.orderId.equals(orderId)) {
                return orderJson(u, order);
            }
        }
        throw new ApiError(404, "no order " + orderId);
    }

    // ---- lottery ----

    private JsonObject lottery() {
        return data.getAsJsonObject("lottery");
    }

    private void rollDay(User u) {
        LocalDate today = LocalDate.now();
        if (!today.equals(u.drawDay)) {
            u.drawDay = today;
            u.drawsToday = 0;
            u.addedToday = 0;
        }
    }

    private JsonElement lotteryConfig() {
        JsonObject l = lottery();
        JsonObject o = l.deepCopy();
        o.remove("dailyCount");
        o.remove("days");
        LocalDate start = LocalDate.now().withDayOfMonth(1);
        o.addProperty("startTime", start.toString());
        o.addProperty("endTime", start.plusDays(l.get("days").getAsInt()).toString());
        o.addProperty("status", true);
        return o;
    }

    private void checkActivity(JsonObject p) throws ApiError {
        if (intv(p, "activityId") != lottery().get("id").getAsInt()) {
            throw new ApiError(404, "no activity " + str(p, "activityId"));
        }
    }

    private JsonElement changeCount(User u) {
        rollDay(u);
        int limit = lottery().get("dailyCount").getAsInt() + u.addedToday;
        JsonObject o = new JsonObject();
        o.addProperty("curTotalCount", Math.max(0, limit - u.drawsToday));
        o.addProperty("limitCount", u.drawsToday);
        o.addProperty("restLimitCount", Math.max(0, lottery().get("addCountLimit").getAsInt() - u.addedToday));
        return o;
    }

    private JsonElement addChange(User u) throws ApiError {
        rollDay(u);
        if (u.addedToday >= lottery().get("addCountLimit").getAsInt()) {
            throw new ApiError(1005, "今日增加次数已达上限");
        }
        u.addedToday++;
        return changeCount(u);
    }

    private JsonElement draw(User u, JsonObject p) throws ApiError {
        checkActivity(p);
        rollDay(u);
        if (u.drawsToday >= lottery().get("dailyCount").getAsInt() + u.addedToday) {
            throw new ApiError(1004, "抽奖次数不足");
        }
        JsonObject prize = drawPrize();
        u.drawsToday++;
        grant(u, prize);
        String who = u.appUserId.length() > 4 ? u.appUserId.substring(u.appUserId.length() - 4) : u.appUserId;
        drawMessages.add(0, "用户***" + who + " 抽中 " + prize.get("name").getAsString());
        if (drawMessages.size() > 20) {
            drawMessages.remove(drawMessages.size() - 1);
        }
        return obj("prizeConfigId", prize.get("id").getAsInt());
    }

    private JsonObject drawPrize() {
        JsonArray prizes = data.getAsJsonArray("prizes");
        int total = 0;
        for (JsonElement e : prizes) {
            total += e.getAsJsonObject().get("weight").getAsInt();
        }
        int roll = random.nextInt(total);
        for (JsonElement e : prizes) {
            roll -= e.getAsJsonObject().get("weight").getAsInt();
            if (roll < 0) {
                return e.getAsJsonObject();
            }
        }
        return prizes.get(prizes.size() - 1).getAsJsonObject();
    }

    private JsonObject prize(int id) throws ApiError {
        for (JsonElement e : data.getAsJsonArray("prizes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, "no prize " + id);
    }

    private void grant(User u, JsonObject prize) {
        switch (prize.get("type").getAsInt()) {
            case 1:
                u.gold += prize.get("value").getAsInt();
                break;
            case 2:
                break;
            default:
                u.fragments += prize.get("value").getAsInt();
                break;
        }
    }

    private JsonElement progress(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("curProgressValue", (double) u.fragments);
        o.addProperty("targetProgressValue", lottery().get("finishValue").getAsDouble());
        return o;
    }

    private JsonObject prizeJson(JsonObject prize) {
        JsonObject o = prize.deepCopy();
        o.remove("weight");
        o.addProperty("activityId", lottery().get("id").getAsInt());
        return o;
    }

    private JsonElement prizes() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("prizes")) {
            out.add(prizeJson(e.getAsJsonObject()));
        }
        return out;
    }

    private JsonElement prizeMessages() {
        JsonArray out = new JsonArray();
        for (String m : drawMessages) {
            out.add(m);
        }
        return out;
    }

    private JsonElement lotteryCheckInConfig(User u) throws ApiError {
        JsonArray days = data.getAsJsonArray("lotteryCheckIn");
        JsonArray list = new JsonArray();
        int activityId = lottery().get("id").getAsInt();
        for (int i = 0; i < days.size(); i++) {
            JsonObject d = days.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("activityId", activityId);
            o.addProperty("day", d.get("day").getAsInt());
            o.addProperty("name", d.get("name").getAsString());
            o.addProperty("prizeConfigId", d.get("prizeConfigId").getAsInt());
            o.addProperty("isChecked", u.lotteryCheckIns > i);
            o.add("drawPrizeConfig", prizeJson(prize(d.get("prizeConfigId").getAsInt())));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("toadyIsCheckIn", LocalDate.now().equals(u.lastLotteryCheckIn));
        o.add("checkInConfigList", list);
        return o;
    }

    private JsonElement lotteryCheckIn(User u, JsonObject p) throws ApiError {
        checkActivity(p);
        JsonArray days = data.getAsJsonArray("lotteryCheckIn");
        int next = u.lotteryCheckIns % days.size() + 1;
        if (LocalDate.now().equals(u.lastLotteryCheckIn)) {
            throw new ApiError(1003, "今日已签到");
        }
        if (intv(p, "checkInId") != next) {
            throw new ApiError(400, "check-in " + next + " is due, not " + str(p, "checkInId"));
        }
        JsonObject prize = prize(days.get(next - 1).getAsJsonObject().get("prizeConfigId").getAsInt());
        grant(u, prize);
        u.lotteryCheckIns++;
        u.lastLotteryCheckIn = LocalDate.now();
        return obj("prizeConfigId", prize.get("id").getAsInt());
    }

    // ---- WeChat web API ----

    /**
     * sns/oauth2/access_token: trades a sign-in code, once, for an access token. With no WeChat
     * account behind the stand-in sign-in, the openid is derived from the app id and the code.
     */
    synchronized JsonObject wechatAccessToken(Map<String, String> q) throws ApiError {
        String appId = q.getOrDefault("appid", "");
        String code = q.getOrDefault("code", "");
        if (appId.isEmpty() || q.getOrDefault("secret", "").isEmpty()) {
            return wechatError(40013, "invalid appid or secret");
        }
        if (!"authorization_code".equals(q.get("grant_type"))) {
            return wechatError(40002, "invalid grant_type");
        }
        if (code.isEmpty()) {
            return wechatError(40029, "invalid code");
        }
        if (!wechatCodes.add(code)) {
            return wechatError(40163, "code been used");
        }
        String openId = "o" + sha256(appId + ":" + code).substring(0, 27);
        String token = sha256(openId + ":" + random.nextLong());
        wechatTokens.put(token, openId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", sha256(token + ":refresh"));
        o.addProperty("openid", openId);
        o.addProperty("scope", "snsapi_userinfo");
        o.addProperty("unionid", wechatUnionId(openId));
        return o;
    }

    /** sns/userinfo: the profile of the openid that the access token was issued for. */
    synchronized JsonObject wechatUserInfo(Map<String, String> q) throws ApiError {
        String openId = wechatTokens.get(q.getOrDefault("access_token", ""));
        if (openId == null) {
            return wechatError(40001, "invalid credential, access_token is invalid or not latest");
        }
        if (!openId.equals(q.get("openid"))) {
            return wechatError(40003, "invalid openid");
        }
        JsonObject o = new JsonObject();
        o.addProperty("openid", openId);
        o.addProperty("nickname", "wx_" + openId.substring(1, 7));
        o.addProperty("sex", 0);
        o.addProperty("province", "");
        o.addProperty("city", "");
        o.addProperty("country", "");
        o.addProperty("headimgurl", "");
        o.add("privilege", new JsonArray());
        o.addProperty("unionid", wechatUnionId(openId));
        return o;
    }

    private static String wechatUnionId(String openId) throws ApiError {
        return "u" + sha256("union:" + openId).substring(0, 27);
    }

    private static JsonObject wechatError(int errcode, String errmsg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errmsg", errmsg);
        return o;
    }

    // ---- helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e instanceof JsonNull) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int intv(JsonObject o, String key) {
        return (int) num(o, key);
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else {
            o.addProperty(key, String.valueOf(value));
        }
        return o;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String sha256(String s) throws ApiError {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new ApiError(500, e.getMessage());
        }
    }

    private static String hmac(String key, String s) throws ApiError {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new ApiError(500, e.getMessage());
        }
    }

    private static byte[] digest(String algorithm, String s) throws ApiError {
        try {
            return MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new ApiError(500, e.getMessage());
        }
    }

    private static byte[] hmacSha1(String key, String s) throws ApiError {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new ApiError(500, e.getMessage());
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ---- state ----

    public static final class User {
        public final long userId;
        public final String appUserId;
        public final String sysUserId;
        final LocalDate created = LocalDate.now();
        final long createdMs = System.currentTimeMillis();
        long updatedMs = createdMs;
        String appId = "";
        String channel = "";
        JsonObject device;
        JsonObject lastLoginInfo;
        String wechatOpenId = "";
        String wechatUnionId = "";
        String wechatNickname = "";
        String wechatHeadImgurl = "";
        int sex;
        boolean bound;
        String cpAppUserId = "";
        String phone = "";
        int userStatus;
        int gold;
        BigDecimal redpacket = BigDecimal.ZERO;
        BigDecimal currentRedpacket = BigDecimal.ZERO;
        BigDecimal redpacketSum = BigDecimal.ZERO;
        double leftCost;
        int redPacketSeq;
        boolean newUserRedPacket;
        boolean newUserWithdraw;
        LocalDate lastCheckIn;
        int totalCheckinDays;
        int continuousCheckinDays;
        LocalDate lastLogin;
        int totalLoginDays;
        int commonGold;
        final Map<String, Double> nums = new HashMap<>();
        final Map<String, String> configs = new HashMap<>();
        int activeValue;
        int activeDayCount;
        LocalDate lastActive;
        long activeUpdatedMs;
        final Map<String, Integer> applied = new HashMap<>();
        final List<Order> orders = new ArrayList<>();
        public final List<JsonObject> events = new ArrayList<>();
        public final List<JsonObject> feedback = new ArrayList<>();
        LocalDate drawDay;
        int drawsToday;
        int addedToday;
        int fragments;
        int lotteryCheckIns;
        LocalDate lastLotteryCheckIn;

        User(long userId, String appUserId, String sysUserId) {
            this.userId = userId;
            this.appUserId = appUserId;
            this.sysUserId = sysUserId;
        }

        public int gold() {
            return gold;
        }

        public BigDecimal redpacket() {
            return redpacket;
        }
    }

    static final class Order {
        final String orderId;
        final String tierId;
        final int gold;
        final BigDecimal income;
        final long applyTime = System.currentTimeMillis();

        Order(String orderId, String tierId, int gold, BigDecimal income) {
            this.orderId = orderId;
            this.tierId = tierId;
            this.gold = gold;
            this.income = income;
        }

        /** 1 under review, 2 paid: an order settles ORDER_SETTLE_MS after it was applied for. */
        int status() {
            return System.currentTimeMillis() - applyTime >= ORDER_SETTLE_MS ? 2 : 1;
        }

        String statusName() {
            return status() == 2 ? "已到账" : "审核中";
        }
    }
}
