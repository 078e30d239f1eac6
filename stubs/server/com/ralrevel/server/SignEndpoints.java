/*
 * Keeps each user's sign-in days only in memory, in a sorted set per uid. Both record routes
 * filter those days to the current month. The month's streak counts back from today, or from
 * yesterday when today is not signed yet. SignIn adds today while holding that set's lock and
 * rejects a second add. It then pays the daily reward, plus every option whose xy_sign_day equals
 * the new streak, changing the user's score, coin and exp in place.
 */
package com.ralrevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Daily sign-in (SignService on the VIP domain, api/vip/UserSignPage/ACTION): the reward rules,
 * the user's sign-ins of this month with the streak, and signing in today, once a day, paid as
 * the rules say (the daily reward, plus a streak's bonus on the day the streak reaches it).
 */
class SignEndpoints {
    static void register(StubServer server) {
        Map<Integer, Set<LocalDate>> signed = new ConcurrentHashMap<>();
        JsonObject rules = server.data.getAsJsonObject("signOptions");
        String page = "/api/vip/UserSignPage/";
        server.route(page + "GetSignOption", form -> rules);
        server.route(page + "GetSignRecord", form -> {
            JsonObject user = server.users.signedIn(form);
            JsonArray list = new JsonArray();
            LocalDate today = LocalDate.now();
            for (LocalDate day : days(signed, user)) {
                if (day.getYear() == today.getYear() && day.getMonth() == today.getMonth()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("xy_uid", user.get("uid").getAsString());
                    row.addProperty("xy_uname", user.get("account").getAsString());
                    row.addProperty("xy_sign_month", day.toString().substring(0, 7));
                    row.addProperty("xy_sign_day", day.getDayOfMonth());
                    row.addProperty("xy_createtime", day.toString());
                    list.add(row);
                }
            }
            return list;
        });
        server.route(page + "GetSignRecordOfMonth", form -> {
            Set<LocalDate> days = days(signed, server.users.signedIn(form));
            LocalDate today = LocalDate.now();
            JsonObject info = new JsonObject();
            info.addProperty("xy_sign_days", days.stream().filter(d -> d.withDayOfMonth(1).equals(today.withDayOfMonth(1))).count());
            info.addProperty("xy_sign_count", streak(days, days.contains(today) ? today : today.minusDays(1)));
            info.addProperty("xy_sign_status", days.contains(today) ? 1 : 0);
            return info;
        });
        server.route(page + "SignIn", form -> {
            JsonObject user = server.users.signedIn(form);
            Set<LocalDate> days = days(signed, user);
            LocalDate today = LocalDate.now();
            synchronized (days) {
                if (!days.add(today)) {
                    throw new StubServer.ApiError("0", "今天已经签到过了");
                }
            }
            pay(server, user, rules, "每日签到");
            int streak = streak(days, today);
            for (JsonElement option : rules.getAsJsonArray("xy_sign_option")) {
                if (option.getAsJsonObject().get("xy_sign_day").getAsInt() == streak) {
                    pay(server, user, option.getAsJsonObject(), "连续签到" + streak + "天");
                }
            }
            return streak;
        });
    }

    private static Set<LocalDate> days(Map<Integer, Set<LocalDate>> signed, JsonObject user) {
        return signed.computeIfAbsent(user.get("uid").getAsInt(), uid -> new TreeSet<>());
    }

    /** The number of days signed in a row up to and including the given day. */
    private static int streak(Set<LocalDate> days, LocalDate last) {
        int count = 0;
        while (days.contains(last.minusDays(count))) {
            count++;
        }
        return count;
    }

    private static void pay(StubServer server, JsonObject user, JsonObject reward, String why) {
        RecordEndpoints.coinRecord(server, user, "积分", reward.get("xy_sign_score").getAsInt(), why);
        RecordEndpoints.coinRecord(server, user, "平台币", reward.get("xy_sign_coin").getAsInt(), why);
        user.addProperty("score", user.get("score").getAsInt() + reward.get("xy_sign_score").getAsInt());
        user.addProperty("coin", user.get("coin").getAsInt() + reward.get("xy_sign_coin").getAsInt());
        user.addProperty("exp", user.get("exp").getAsInt() + reward.get("xy_sign_exp").getAsInt());
    }
}
