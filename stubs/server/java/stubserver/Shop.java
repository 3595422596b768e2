/*
 * Shop: the state and the rules of the server stand-in (stubs/server). It loads data.json (franchises, goods
 * with per-franchise stock, pick orders, exchanges, sales, returns, messages), keeps every change in memory,
 * and answers each /hhg/... call (and the OSS STS call) with the JSON envelope the app's beans read:
 * {"status":200,"body":{..}} or {"status":400,"body":{"message":".."}}; ids, numbers and times are strings.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

class Shop {

    static class Franchise {
        String franchise_id, franchise_name, store_address, mobile_phone, facade_img, status;
        String password, price_pass, headimg, user_id, im_password, customer_user; // only a franchise that logs in has these
    }

    static class Sku {
        String code;
        LinkedHashMap<String, String> attrs;
        Map<String, Integer> stock; // franchise_id -> number, as loaded
        transient Goods goods;
    }

    static class Goods {
        String goods_id, goods_name, goods_sn, goods_thumb, wholesale_price, retail_price;
        List<Sku> items;
    }

    /** A franchise's line of one goods (franchise_goods_id), with its own retail price. */
    static class FGoods { int id; Franchise f; Goods g; String retail; }

    /** A franchise's stock of one SKU (franchise_item_id). */
    static class FItem { int id; Franchise f; Sku sku; FGoods fg; int number; }

    static class Sale { long time; FItem it; int amount; double price; }

    /** Goods offered by one franchise to the targets; the first target to agree receives them. */
    static class Exchange {
        String id, status; // 1 applied, 2 agreed, 6 shipped, 5 received (done), 4 cancelled
        FGoods fg; Franchise from, to; List<Franchise> targets = new ArrayList<>();
        LinkedHashMap<Sku, Integer> items = new LinkedHashMap<>();
        long time;
    }

    static class Detail { Goods g; long time; LinkedHashMap<Sku, Integer> items = new LinkedHashMap<>(); }

    static class PickOrder { String id, postUrl, logistics; Franchise f; List<Detail> details = new ArrayList<>(); boolean received; }

    static class Ret { Franchise f; long time; String reason; List<String> imgs = new ArrayList<>(); List<Object[]> lines = new ArrayList<>(); }

    static class Msg { long time; String title; Msg(long time, String title) { this.time = time; this.title = title; } }

    static class Code { String phone, code, purpose; long time; }

    static class Fail extends RuntimeException { Fail(String m) { super(m); } }

    static final int OK = 200, FAIL = 400;
    static final List<String> ACTIVE = Arrays.asList("1", "2", "6");
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("/hhg/user/login", "/hhg/user/findPwd", "/hhg/user/passSms",
            "/hhg/user/updatepass", "/hhg/user/passwordUpdate", "/hhg/hotfix/AutoUpdate", "/app/AliyunOss/Accredit"));

    final JsonObject data;
    final int pageSize;
    final List<Franchise> franchises;
    final Map<String, Franchise> fById = new HashMap<>();
    final Map<String, Goods> goodsById = new LinkedHashMap<>();
    final Map<String, Sku> skuByCode = new HashMap<>();
    final List<FGoods> fgoods = new ArrayList<>();
    final Map<String, FGoods> fgByKey = new HashMap<>();
    final List<FItem> fitems = new ArrayList<>();
    final Map<String, FItem> fiByKey = new HashMap<>();
    final List<Sale> sales = new ArrayList<>();
    final List<Exchange> exchanges = new ArrayList<>();
    final List<PickOrder> orders = new ArrayList<>();
    final List<Ret> returns = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final Map<String, Franchise> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>(); // reset token -> SMS code
    final Map<String, byte[]> oss = new ConcurrentHashMap<>(); // OSS object key -> bytes (written by Server)
    final SecureRandom rnd = new SecureRandom();
    int nextExchange = 1;

    Shop(String json) {
        Gson gson = new Gson();
        data = JsonParser.parseString(json).getAsJsonObject();
        pageSize = data.has("page_size") ? data.get("page_size").getAsInt() : 10;
        franchises = gson.fromJson(data.get("franchises"), new TypeToken<List<Franchise>>() { }.getType());
        for (Franchise f : franchises) fById.put(f.franchise_id, f);
        List<Goods> goods = gson.fromJson(data.get("goods"), new TypeToken<List<Goods>>() { }.getType());
        for (Goods g : goods) {
            goodsById.put(g.goods_id, g);
            for (Sku s : g.items) { s.goods = g; skuByCode.put(s.code, s); }
        }
        // every franchise gets a line for every goods and a stock row for every SKU
        for (Franchise f : franchises) {
            for (Goods g : goods) {
                FGoods fg = new FGoods();
                fg.id = 2001 + fgoods.size(); fg.f = f; fg.g = g; fg.retail = g.retail_price;
                fgoods.add(fg); fgByKey.put(f.franchise_id + "/" + g.goods_id, fg);
                for (Sku s : g.items) {
                    FItem it = new FItem();
                    it.id = 5001 + fitems.size(); it.f = f; it.sku = s; it.fg = fg;
                    Integer n = s.stock == null ? null : s.stock.get(f.franchise_id);
                    it.number = n == null ? 0 : n;
                    fitems.add(it); fiByKey.put(f.franchise_id + "/" + s.code, it);
                }
            }
        }
        for (JsonElement e : data.getAsJsonArray("sales")) {
            JsonObject o = e.getAsJsonObject();
            Franchise f = fById.get(str(o, "franchise_id", franchises.get(0).franchise_id));
            Sale s = new Sale();
            s.time = at(o); s.it = fiByKey.get(f.franchise_id + "/" + str(o, "code", ""));
            s.amount = o.get("amount").getAsInt();
            s.price = Double.parseDouble(str(o, "price", s.it.fg.retail));
            sales.add(s);
        }
        for (JsonElement e : data.getAsJsonArray("pick_orders")) {
            JsonObject o = e.getAsJsonObject();
            PickOrder po = new PickOrder();
            po.id = str(o, "pick_order_id", ""); po.postUrl = str(o, "post_url", ""); po.logistics = str(o, "logistics", "");
            po.f = fById.get(str(o, "franchise_id", franchises.get(0).franchise_id));
            for (JsonElement d : o.getAsJsonArray("details")) {
                Detail dt = new Detail();
                dt.g = goodsById.get(str(d.getAsJsonObject(), "goods_id", "")); dt.time = at(d.getAsJsonObject());
                skuAmounts(d.getAsJsonObject().getAsJsonObject("items"), dt.items);
                po.details.add(dt);
            }
            orders.add(po);
        }
        for (JsonElement e : data.getAsJsonArray("exchanges")) {
            JsonObject o = e.getAsJsonObject();
            Exchange x = new Exchange();
            x.id = str(o, "exchange_id", ""); x.status = str(o, "status", "1"); x.time = at(o);
            x.from = fById.get(str(o, "from", "")); x.to = fById.get(str(o, "to", ""));
            x.fg = fgByKey.get(x.from.franchise_id + "/" + str(o, "goods_id", ""));
            for (JsonElement t : o.getAsJsonArray("targets")) x.targets.add(fById.get(t.getAsString()));
            skuAmounts(o.getAsJsonObject("items"), x.items);
            exchanges.add(x);
            nextExchange = Math.max(nextExchange, Integer.parseInt(x.id) + 1);
        }
        for (JsonElement e : data.getAsJsonArray("returns")) {
            JsonObject o = e.getAsJsonObject();
            Ret r = new Ret();
            r.f = fById.get(str(o, "franchise_id", franchises.get(0).franchise_id));
            r.time = at(o); r.reason = str(o, "reason", "");
            for (Map.Entry<String, JsonElement> it : o.getAsJsonObject("items").entrySet()) {
                FItem fi = fiByKey.get(r.f.franchise_id + "/" + it.getKey());
                r.lines.add(new Object[]{fi, it.getValue().getAsInt(), fi.fg.retail});
            }
            returns.add(r);
        }
        for (JsonElement e : data.getAsJsonArray("messages")) msgs.add(new Msg(at(e.getAsJsonObject()), str(e.getAsJsonObject(), "info_title", "")));
    }

    // ------------------------------------------------------------------ dispatch

    /** Answers one call; null for an unknown path. */
    synchronized JsonObject handle(String path, Map<String, String> p) {
        Franchise me = null;
        if (!OPEN.contains(path)) {
            if (!ROUTES.contains(path)) return null;
            me = tokens.get(p.get("token"));
            if (me == null) return fail(path, "请重新登录");
        }
        try {
            switch (path) {
                case "/hhg/user/login": return login(p);
                case "/hhg/user/logout": tokens.remove(p.get("token")); return ok(new JsonObject());
                case "/hhg/user/findPwd": return sendCode(p, "login");
                case "/hhg/user/passSms": return sendCode(p, "price");
                case "/hhg/user/updatepass": return setPassword(p, "price");
                case "/hhg/user/passwordUpdate": return setPassword(p, "login");
                case "/hhg/user/cloudInfo": return ok(obj("user_id", me.user_id, "password", me.im_password, "customer_user", me.customer_user));
                case "/hhg/hotfix/AutoUpdate": return autoUpdate(p);
                case "/app/AliyunOss/Accredit": return sts();
                case "/hhg/home": return home(me);
                case "/hhg/goods/waitreceipt": return waitReceipt(me, p);
                case "/hhg/order/logistics": return ok(obj("post_url", myOrder(me, p).postUrl));
                case "/hhg/order/receipt": return receipt(me, p);
                case "/hhg/goods/list": return goodsList(me, p);
                case "/hhg/goods/view": return view(me, p);
                case "/hhg/goods/goodsinfo": return goodsInfo(me, p);
                case "/hhg/goods/verifypricepass": return verifyPricePass(me, p);
                case "/hhg/goods/editretailprice": return editRetailPrice(me, p);
                case "/hhg/goods/itemlist": return itemList(me, p);
                case "/hhg/goods/scangoods": return scanGoods(me, p);
                case "/hhg/order/billing": return billing(me, p);
                case "/hhg/exchange/returnreason": return ok(obj("reason", data.get("return_reasons").deepCopy()));
                case "/hhg/exchange/returnGoods": return returnGoods(me, p);
                case "/hhg/goods/returnList": return returnList(me, p);
                case "/hhg/exchange/selectfranchise": return selectFranchise(me, p);
                case "/hhg/exchange/recalloption": return recallOption(me, p);
                case "/hhg/exchange/recall": return recall(me, p);
                case "/hhg/exchange/recalllog": return recallLog(me, p);
                case "/hhg/exchange/callin": return callIn(me, p);
                case "/hhg/exchange/callinlog": return callInLog(me, p);
                case "/hhg/exchange/cancelExchange":
                case "/hhg/exchange/agreeexchange":
                case "/hhg/exchange/shipping":
                case "/hhg/exchange/putonsale": return move(me, path.substring(path.lastIndexOf('/') + 1), p);
                case "/hhg/goods/exchagegoods": return exchangeGoods(me, p);
                case "/hhg/exchange/exchangeInfo": return messages(p);
                case "/hhg/billing": return settlement(me);
                case "/hhg/billing/statistics": return statistics(me, p);
                default: return null;
            }
        } catch (Fail f) {
            return fail(path, f.getMessage());
        } catch (RuntimeException e) { // a malformed parameter
            e.printStackTrace();
            return fail(path, "参数错误");
        }
    }

    static final Set<String> ROUTES = new HashSet<>(Arrays.asList("/hhg/user/logout", "/hhg/user/cloudInfo", "/hhg/home",
            "/hhg/goods/waitreceipt", "/hhg/order/logistics", "/hhg/order/receipt", "/hhg/goods/list", "/hhg/goods/view",
            "/hhg/goods/goodsinfo", "/hhg/goods/verifypricepass", "/hhg/goods/editretailprice", "/hhg/goods/itemlist",
            "/hhg/goods/scangoods", "/hhg/order/billing", "/hhg/exchange/returnreason", "/hhg/exchange/returnGoods",
            "/hhg/goods/returnList", "/hhg/exchange/selectfranchise", "/hhg/exchange/recalloption", "/hhg/exchange/recall",
            "/hhg/exchange/recalllog", "/hhg/exchange/callin", "/hhg/exchange/callinlog", "/hhg/exchange/cancelExchange",
            "/hhg/exchange/agreeexchange", "/hhg/exchange/shipping", "/hhg/exchange/putonsale", "/hhg/goods/exchagegoods",
            "/hhg/exchange/exchangeInfo", "/hhg/billing", "/hhg/billing/statistics"));

    // list screens read body.maxpage and body.datas before (or without) checking status
    static final Set<String> LISTS = new HashSet<>(Arrays.asList("/hhg/goods/waitreceipt", "/hhg/goods/list",
            "/hhg/goods/returnList", "/hhg/exchange/recall",
            "/hhg/exchange/recalllog", "/hhg/exchange/callin", "/hhg/exchange/callinlog", "/hhg/goods/exchagegoods",
            "/hhg/exchange/exchangeInfo", "/hhg/billing/statistics"));

    // ------------------------------------------------------------------ user

    JsonObject login(Map<String, String> p) {
        Franchise f = byPhone(p.get("mobile_phone"));
        if (f == null || !f.password.equalsIgnoreCase(p.getOrDefault("password", ""))) throw new Fail("手机号或密码错误");
        String t = hex(16);
        tokens.put(t, f);
        JsonObject o = ok(obj("franchise_id", f.franchise_id, "franchise_name", f.franchise_name,
                "headimg", f.headimg, "facade_img", f.facade_img));
        o.addProperty("token", t);
        return o;
    }

    Franchise byPhone(String phone) {
        for (Franchise f : franchises) if (f.password != null && f.mobile_phone.equals(phone == null ? "" : phone.trim())) return f;
        return null;
    }

    /** Issues an SMS code (printed as "SMS phone code") and a reset token; a newer code replaces the older one. */
    JsonObject sendCode(Map<String, String> p, String purpose) {
        Franchise f = byPhone(p.get("mobile_phone"));
        if (f == null) throw new Fail("该手机号未注册");
        for (Iterator<Code> i = codes.values().iterator(); i.hasNext(); ) {
            Code c = i.next();
            if (c.phone.equals(f.mobile_phone) && c.purpose.equals(purpose)) i.remove();
        }
        Code c = new Code();
        c.phone = f.mobile_phone; c.purpose = purpose; c.time = now();
        c.code = String.format("%06d", rnd.nextInt(1000000));
        String t = hex(16);
        codes.put(t, c);
        System.out.println("SMS " + c.phone + " " + c.code);
        System.out.flush();
        return ok(obj("token", t, "mobile_phone", c.phone));
    }

    /** Sets the login ("login") or purchase-price ("price") password hash; the code is used once. */
    JsonObject setPassword(Map<String, String> p, String purpose) {
        Code c = codes.get(p.get("token"));
        if (c == null || !c.purpose.equals(purpose) || !c.phone.equals(p.getOrDefault("mobile_phone", "").trim()))
            throw new Fail("验证码已失效，请重新获取");
        if (now() - c.time > 600) { codes.remove(p.get("token")); throw new Fail("验证码已过期，请重新获取"); }
        if (!c.code.equals(p.getOrDefault("code", "").trim())) throw new Fail("验证码错误");
        String hash = p.getOrDefault("password", "");
        if (!hash.matches("[0-9a-fA-F]{32}")) throw new Fail("密码格式不正确");
        Franchise f = byPhone(c.phone);
        if (purpose.equals("login")) f.password = hash.toLowerCase(); else f.price_pass = hash.toLowerCase();
        codes.remove(p.get("token"));
        return ok(new JsonObject());
    }

    JsonObject autoUpdate(Map<String, String> p) {
        JsonObject v = data.getAsJsonObject("version");
        String mine = v.get("version").getAsString(), theirs = p.get("ver_number");
        if (theirs == null || theirs.trim().isEmpty() || compareVersions(theirs, mine) >= 0) return ok(obj("update_mode", "0"));
        return ok(obj("update_mode", "2", "version", mine, "download_url", v.get("download_url").getAsString(),
                "update_info", v.get("update_info").getAsString()));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? leadingInt(x[i]) : 0, n = i < y.length ? leadingInt(y[i]) : 0;
            if (m != n) return Integer.compare(m, n);
        }
        return 0;
    }

    static int leadingInt(String s) {
        String d = s.replaceAll("^(\\d*).*$", "$1");
        return d.isEmpty() ? 0 : Integer.parseInt(d.length() > 9 ? d.substring(0, 9) : d);
    }

    /** Temporary OSS credentials, read by VideoPicUtil with org.json. */
    JsonObject sts() {
        // Every credential value here is random hex from SecureRandom, whereas Alibaba Cloud STS
        // issues a key pair and security token that its OSS service actually checks; in this stub
        // nothing ever validates them, and the expiry is always one hour from the call.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return ok(obj("AccessKeyId", "STS." + hex(8), "AccessKeySecret", hex(15), "SecurityToken", hex(32),
                "Expiration", f.format(new Date((now() + 3600) * 1000))));
    }

    // ------------------------------------------------------------------ home and money

    JsonObject home(Franchise me) {
        Calendar c = midnight(0);
        long today = c.getTimeInMillis() / 1000;
        c.add(Calendar.DATE, -1);
        long yesterday = c.getTimeInMillis() / 1000;
        c = midnight(0);
        c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7)); // back to Monday
        long week = c.getTimeInMillis() / 1000;
        c.add(Calendar.DATE, -7);
        long lastWeek = c.getTimeInMillis() / 1000;
        c = midnight(0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        long month = c.getTimeInMillis() / 1000;
        c.add(Calendar.MONTH, -1);
        long lastMonth = c.getTimeInMillis() / 1000;
        JsonObject saleArr = obj("today", compare(salesMoney(me, today, Long.MAX_VALUE), salesMoney(me, yesterday, today)),
                "week", compare(salesMoney(me, week, Long.MAX_VALUE), salesMoney(me, lastWeek, week)),
                "month", compare(salesMoney(me, month, Long.MAX_VALUE), salesMoney(me, lastMonth, month)));
        return ok(obj("saleArr", saleArr, "ads", data.get("ads").deepCopy(), "shortcuts", data.get("shortcuts").deepCopy(),
                "hhg_h5", data.get("hhg_h5").deepCopy()));
    }

    double salesMoney(Franchise me, long from, long to) {
        double sum = 0;
        for (Sale s : sales) if (s.it.f == me && s.time >= from && s.time < to) sum += s.amount * s.price;
        return sum;
    }

    /** com_type "1" up, "2" down, "0" same; com_money the absolute difference. */
    static JsonObject compare(double now, double before) {
        long a = Math.round(now * 100), b = Math.round(before * 100);
        return obj("sale_money", money(a / 100.0), "com_type", a > b ? "1" : a < b ? "2" : "0", "com_money", money(Math.abs(a - b) / 100.0));
    }

    /** The current settlement period is this calendar month; it is settled on its last day. */
    JsonObject settlement(Franchise me) {
        JsonObject st = data.getAsJsonObject("settlement");
        double rate = st.get("manage_rate").getAsDouble(), payables = 0, manage = 0;
        long from = monthStart();
        for (Sale s : sales) {
            if (s.it.f != me || s.time < from) continue;
            payables += s.amount * Double.parseDouble(s.it.sku.goods.wholesale_price);
            manage += s.amount * s.price * rate;
        }
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = midnight(0);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        String to = d.format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        JsonObject info = obj("to_date", to, "next_date", d.format(c.getTime()), "payables_money", money(payables),
                "manage_money", money(manage), "hhg_bank_info", st.get("hhg_bank_info").deepCopy(),
                "question_mark", obj("billing_type", st.get("billing_type").getAsString(), "billing_time", st.get("billing_time").getAsString()));
        return ok(obj("billing_info", info));
    }

    /** This period's sales: type 1 rows carry the goods payment (at wholesale), type 2 the management fee. */
    JsonObject statistics(Franchise me, Map<String, String> p) {
        String type = p.getOrDefault("type", "");
        if (!type.equals("1") && !type.equals("2")) throw new Fail("统计类型错误");
        double rate = data.getAsJsonObject("settlement").get("manage_rate").getAsDouble();
        long from = monthStart();
        int count = 0;
        List<Sale> list = new ArrayList<>();
        for (Sale s : sales) if (s.it.f == me && s.time >= from) list.add(0, s);
        list.sort((a, b) -> Long.compare(b.time, a.time));
        JsonArray rows = new JsonArray();
        for (Sale s : list) {
            count += s.amount;
            double m = type.equals("1") ? s.amount * Double.parseDouble(s.it.sku.goods.wholesale_price) : s.amount * s.price * rate;
            rows.add(obj("date", s.time, "goods_sn", s.it.sku.goods.goods_sn, "goods_number", s.amount, "wholesale_price", money(m)));
        }
        return ok(obj("goods_number", count, "datas", rows));
    }

    /** A JSON form field of the given type; anything else answers 400 with the message. */
    static <T extends JsonElement> T param(Map<String, String> p, String key, Class<T> type, String message) {
        try {
            return type.cast(JsonParser.parseString(p.getOrDefault(key, "")));
        } catch (RuntimeException e) {
            throw new Fail(message);
        }
    }

    JsonObject billing(Franchise me, Map<String, String> p) {
        JsonArray arr = param(p, "item_arr", JsonArray.class, "商品信息有误");
        if (arr.size() == 0) throw new Fail("请选择商品");
        LinkedHashMap<FItem, Integer> need = new LinkedHashMap<>();
        List<Sale> lines = new ArrayList<>();
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            Sale s = new Sale();
            s.it = myItem(me, str(o, "franchise_item_id", ""));
            s.amount = o.has("goods_amount") ? o.get("goods_amount").getAsInt() : 0;
            if (s.amount < 1) throw new Fail("购买数量不能为零");
            try {
                s.price = Double.parseDouble(str(o, "price", s.it.fg.retail));
            } catch (NumberFormatException x) {
                s.price = Double.parseDouble(s.it.fg.retail);
            }
            need.merge(s.it, s.amount, Integer::sum);
            lines.add(s);
        }
        for (Map.Entry<FItem, Integer> n : need.entrySet())
            if (n.getKey().number < n.getValue()) throw new Fail("库存不足");
        double total = 0;
        int count = 0;
        for (Sale s : lines) {
            s.it.number -= s.amount;
            s.time = now();
            sales.add(s);
            total += s.amount * s.price;
            count += s.amount;
        }
        return ok(obj("total_money", money(total), "goods_number", count));
    }

    // ------------------------------------------------------------------ goods

    JsonObject goodsList(Franchise me, Map<String, String> p) {
        String type = p.getOrDefault("type", "");
        if (!type.equals("1") && !type.equals("2")) throw new Fail("商品类型错误");
        List<JsonObject> rows = new ArrayList<>();
        int total = 0;
        double cost = 0;
        for (FGoods fg : fgoods) {
            if (fg.f != me) continue;
            int stock = stock(fg), sold = sold(fg);
            if (type.equals("1") && stock > 0) {
                total += stock;
                cost += stock * Double.parseDouble(fg.g.wholesale_price);
                rows.add(goodsRow(fg, "franchise_goods_id", fg.id, "retail_price", fg.retail, "remain_stocks", stock));
            } else if (type.equals("2") && sold > 0) {
                total += sold;
                rows.add(goodsRow(fg, "remain_stocks", stock, "sell_count", sold));
            }
        }
        JsonObject b = page(p, rows);
        if (type.equals("1")) {
            b.addProperty("remain_stocks", String.valueOf(total));
            b.addProperty("total_cost", money(cost));
        } else {
            b.addProperty("goods_number", String.valueOf(total));
        }
        return ok(b);
    }

    JsonObject view(Franchise me, Map<String, String> p) {
        FGoods fg = myGoods(me, p.get("franchise_goods_id"));
        LinkedHashMap<String, LinkedHashSet<String>> all = new LinkedHashMap<>();
        for (Sku s : fg.g.items)
            for (Map.Entry<String, String> a : s.attrs.entrySet()) all.computeIfAbsent(a.getKey(), k -> new LinkedHashSet<>()).add(a.getValue());
        JsonArray attrs = new JsonArray();
        for (Map.Entry<String, LinkedHashSet<String>> a : all.entrySet())
            attrs.add(obj("attr_name", a.getKey(), "attr_value", String.join("/", a.getValue())));
        return ok(obj("goods_name", fg.g.goods_name, "retail_price", fg.retail, "remain_stocks", stock(fg), "goods_attr", attrs));
    }

    JsonObject goodsInfo(Franchise me, Map<String, String> p) {
        FGoods fg = myGoods(me, p.get("franchise_goods_id"));
        JsonArray attrs = new JsonArray();
        for (Sku s : fg.g.items)
            attrs.add(obj("goods_number", item(me, s).number, "wholesale_price", fg.g.wholesale_price, "goods_attr", attrs(s)));
        return ok(obj("goods_name", fg.g.goods_name, "goods_sn", fg.g.goods_sn, "goods_thumb", fg.g.goods_thumb, "attrs", attrs));
    }

    JsonObject verifyPricePass(Franchise me, Map<String, String> p) {
        FGoods fg = myGoods(me, p.get("franchise_goods_id"));
        if (me.price_pass == null || !me.price_pass.equalsIgnoreCase(p.getOrDefault("price_pass", ""))) throw new Fail("进价密码错误");
        return ok(obj("wholesale_price", fg.g.wholesale_price));
    }

    JsonObject editRetailPrice(Franchise me, Map<String, String> p) {
        FGoods fg = myGoods(me, p.get("franchise_goods_id"));
        double price;
        try {
            price = Double.parseDouble(p.getOrDefault("retail_price", "").trim());
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的售价");
        }
        if (!(price > 0) || Double.isInfinite(price)) throw new Fail("请输入正确的售价");
        fg.retail = money(price);
        return ok(new JsonObject());
    }

    JsonObject itemList(Franchise me, Map<String, String> p) {
        String kw = p.getOrDefault("keyword", "").trim().toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (FItem it : fitems) {
            Goods g = it.sku.goods;
            if (it.f != me || it.number <= 0) continue;
            if (!kw.isEmpty() && !g.goods_name.toLowerCase().contains(kw) && !g.goods_sn.toLowerCase().contains(kw)) continue;
            rows.add(itemRow(it));
        }
        return ok(page(p, rows));
    }

    JsonObject scanGoods(Franchise me, Map<String, String> p) {
        Sku s = skuByCode.get(p.getOrDefault("code", "").trim());
        if (s == null) throw new Fail("无此商品");
        return ok(itemRow(item(me, s)));
    }

    JsonObject itemRow(FItem it) {
        Goods g = it.sku.goods;
        return obj("franchise_item_id", it.id, "goods_thumb", g.goods_thumb, "goods_name", g.goods_name, "goods_sn", g.goods_sn,
                "retail_price", it.fg.retail, "store_number", it.number, "goods_attr", attrs(it.sku));
    }

    // ------------------------------------------------------------------ pick orders

    JsonObject waitReceipt(Franchise me, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (PickOrder po : orders) {
            if (po.f != me || po.received) continue;
            JsonArray details = new JsonArray();
            double amount = 0;
            int count = 0;
            for (Detail d : po.details) {
                JsonArray attrs = new JsonArray();
                for (Map.Entry<Sku, Integer> e : d.items.entrySet()) {
                    attrs.add(obj("goods_number", e.getValue(), "wholesale_price", d.g.wholesale_price, "goods_attr", attrs(e.getKey())));
                    amount += e.getValue() * Double.parseDouble(d.g.wholesale_price);
                    count += e.getValue();
                }
                details.add(obj("goods_name", d.g.goods_name, "goods_sn", d.g.goods_sn, "goods_thumb", d.g.goods_thumb,
                        "shipping_time", d.time, "attrs", attrs));
            }
            rows.add(obj("pick_order_id", po.id, "order_amount", money(amount), "kind_count", po.details.size(),
                    "total_count", count, "details", details));
        }
        return ok(page(p, rows));
    }

    PickOrder myOrder(Franchise me, Map<String, String> p) {
        for (PickOrder po : orders) if (po.f == me && po.id.equals(p.get("pick_order_id"))) return po;
        throw new Fail("无此提货单");
    }

    JsonObject receipt(Franchise me, Map<String, String> p) {
        PickOrder po = myOrder(me, p);
        if (po.received) throw new Fail("该提货单已收货");
        int n = 0;
        for (Detail d : po.details)
            for (Map.Entry<Sku, Integer> e : d.items.entrySet()) { item(me, e.getKey()).number += e.getValue(); n += e.getValue(); }
        po.received = true;
        msg("提货单" + po.id + "已确认收货，" + n + "件商品已上架");
        return ok(new JsonObject());
    }

    // ------------------------------------------------------------------ returns

    JsonObject returnGoods(Franchise me, Map<String, String> p) {
        JsonObject info = param(p, "return_info", JsonObject.class, "退货信息有误");
        Ret r = new Ret();
        r.f = me;
        r.reason = str(info, "reason", "").trim();
        if (r.reason.isEmpty()) throw new Fail("请选择退货原因");
        // return_img: "/oss/<key>|/oss/<key>", each key an object stored by an OSS PUT
        for (String s : str(info, "return_img", "").split("\\|")) {
            if (s.trim().isEmpty()) continue;
            String key = s.trim().replaceFirst("^/oss/", "").replaceFirst("^/+", "");
            if (!oss.containsKey(key)) throw new Fail("凭证图片不存在：" + s.trim());
            r.imgs.add(key);
        }
        JsonArray items = info.has("items") && info.get("items").isJsonArray() ? info.getAsJsonArray("items") : new JsonArray();
        if (items.size() == 0) throw new Fail("扫码添加退货商品");
        LinkedHashMap<FItem, Integer> need = new LinkedHashMap<>();
        for (JsonElement e : items) {
            FItem it = myItem(me, str(e.getAsJsonObject(), "franchise_item_id", ""));
            int n = e.getAsJsonObject().has("goods_amount") ? e.getAsJsonObject().get("goods_amount").getAsInt() : 0;
            if (n < 1) throw new Fail("退货数量不能为零");
            need.merge(it, n, Integer::sum);
        }
        for (Map.Entry<FItem, Integer> e : need.entrySet()) {
            if (e.getKey().number < e.getValue()) throw new Fail("库存不足");
        }
        for (Map.Entry<FItem, Integer> e : need.entrySet()) {
            e.getKey().number -= e.getValue();
            r.lines.add(new Object[]{e.getKey(), e.getValue(), e.getKey().fg.retail});
        }
        r.time = now();
        returns.add(r);
        msg("退货申请已提交：" + need.keySet().iterator().next().sku.goods.goods_name + "等" + need.size() + "种商品");
        return ok(new JsonObject());
    }

    JsonObject returnList(Franchise me, Map<String, String> p) {
        List<Ret> list = new ArrayList<>();
        for (Ret r : returns) if (r.f == me) list.add(0, r);
        list.sort((a, b) -> Long.compare(b.time, a.time));
        List<JsonObject> rows = new ArrayList<>();
        for (Ret r : list) {
            JsonArray details = new JsonArray();
            int count = 0;
            for (Object[] l : r.lines) {
                FItem it = (FItem) l[0];
                Goods g = it.sku.goods;
                count += (Integer) l[1];
                details.add(obj("goods_thumb", g.goods_thumb, "goods_name", g.goods_name, "goods_sn", g.goods_sn,
                        "goods_amount", l[1], "retail_price", l[2], "goods_attr", attrs(it.sku)));
            }
            rows.add(obj("goods_count", count, "return_time", r.time, "return_reason", r.reason,
                    "return_img", String.join("|", r.imgs), "details", details));
        }
        return ok(page(p, rows));
    }

    // ------------------------------------------------------------------ exchanges

    JsonObject selectFranchise(Franchise me, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (Franchise f : franchises) {
            if (f == me) continue;
            rows.add(obj("franchise_id", f.franchise_id, "franchise_name", f.franchise_name, "store_address", f.store_address,
                    "facade_img", f.facade_img, "status", f.status == null ? "2" : f.status));
        }
        return ok(page(p, rows));
    }

    /** Offers all of the goods' current stock to the listed franchises ("[12, 15]"): one exchange, status "1". */
    JsonObject recallOption(Franchise me, Map<String, String> p) {
        FGoods fg = myGoods(me, p.get("franchise_goods_id"));
        if (active(fg) != null) throw new Fail("该商品已在调出中");
        Exchange x = new Exchange();
        for (String id : p.getOrDefault("franchise_id", "").replaceAll("[\\[\\]\\s\"]", "").split(",")) {
            if (id.isEmpty()) continue;
            Franchise f = fById.get(id);
            if (f == null || f == me) throw new Fail("门店不存在");
            if (!x.targets.contains(f)) x.targets.add(f);
        }
        if (x.targets.isEmpty()) throw new Fail("请选择门店");
        for (Sku s : fg.g.items) if (item(me, s).number > 0) x.items.put(s, item(me, s).number);
        if (x.items.isEmpty()) throw new Fail("库存不足");
        x.id = String.valueOf(nextExchange++);
        x.fg = fg; x.from = me; x.status = "1"; x.time = now();
        exchanges.add(x);
        StringBuilder names = new StringBuilder();
        for (Franchise f : x.targets) names.append(names.length() > 0 ? "、" : "").append(f.franchise_name);
        msg("调出申请已提交：" + fg.g.goods_name + " 至 " + names);
        return ok(obj("exchange_id", x.id));
    }

    /**
     * Moves an exchange on. The caller must be its sender or one of its targets, but either side may make any move,
     * so the other shop's part (agreeing to a call-out, shipping a call-in) can be played through the same calls.
     * cancelExchange: 1|2 -> 4; agreeexchange: 1 -> 2 (receiver: the caller if a target, else the first target);
     * shipping: 2 -> 6 (stock leaves the sender); putonsale: 6 -> 5 (stock joins the receiver).
     */
    JsonObject move(Franchise me, String action, Map<String, String> p) {
        Exchange x = null;
        for (Exchange e : exchanges) if (e.id.equals(p.get("exchange_id"))) x = e;
        if (x == null || (x.from != me && !x.targets.contains(me))) throw new Fail("无此调换记录");
        String goods = x.fg.g.goods_name;
        switch (action) {
            case "cancelExchange":
                if (!x.status.equals("1") && !x.status.equals("2")) throw new Fail("当前状态不能取消");
                x.status = "4";
                msg("已取消调出：" + goods);
                break;
            case "agreeexchange":
                if (!x.status.equals("1")) throw new Fail("当前状态不能同意调入");
                x.to = x.targets.contains(me) ? me : x.targets.get(0);
                x.status = "2";
                msg(x.to.franchise_name + "已同意调入：" + goods);
                break;
            case "shipping":
                if (!x.status.equals("2")) throw new Fail("当前状态不能发货");
                int shipped = 0;
                for (Map.Entry<Sku, Integer> e : x.items.entrySet()) shipped += Math.min(e.getValue(), item(x.from, e.getKey()).number);
                if (shipped == 0) throw new Fail("库存不足");
                for (Iterator<Map.Entry<Sku, Integer>> i = x.items.entrySet().iterator(); i.hasNext(); ) {
                    Map.Entry<Sku, Integer> e = i.next();
                    FItem it = item(x.from, e.getKey());
                    int n = Math.min(e.getValue(), it.number);
                    it.number -= n;
                    if (n == 0) i.remove(); else e.setValue(n);
                }
                x.status = "6";
                msg(goods + "已由" + x.from.franchise_name + "发出，发往" + x.to.franchise_name + "，共" + shipped + "件");
                break;
            default: // putonsale
                if (!x.status.equals("6")) throw new Fail("当前状态不能上架");
                for (Map.Entry<Sku, Integer> e : x.items.entrySet()) item(x.to, e.getKey()).number += e.getValue();
                x.status = "5";
                msg(x.to.franchise_name + "已确认收货并上架：" + goods);
        }
        x.time = now();
        return ok(new JsonObject());
    }

    /** The goods the shop can offer or is offering: in-progress ones first, then every other goods in stock. */
    JsonObject recall(Franchise me, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>(), idle = new ArrayList<>();
        List<Exchange> act = new ArrayList<>();
        for (Exchange x : byTime()) if (x.from == me && ACTIVE.contains(x.status)) act.add(x);
        for (Exchange x : act)
            rows.add(goodsRow(x.fg, "remain_stocks", stock(x.fg), "sell_count", sold(x.fg), "exchange_time", x.time,
                    "exchange_status", x.status, "exchange_id", x.id, "franchise_goods_id", x.fg.id, "goods_id", x.fg.g.goods_id));
        for (FGoods fg : fgoods)
            if (fg.f == me && stock(fg) > 0 && active(fg) == null)
                idle.add(goodsRow(fg, "remain_stocks", stock(fg), "sell_count", sold(fg), "exchange_time", "",
                        "exchange_status", "0", "exchange_id", "0", "franchise_goods_id", fg.id, "goods_id", fg.g.goods_id));
        rows.addAll(idle);
        return ok(page(p, rows));
    }

    JsonObject recallLog(Franchise me, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (Exchange x : byTime()) {
            if (x.from != me || !(x.status.equals("4") || x.status.equals("5"))) continue;
            Franchise o = x.to != null ? x.to : x.targets.get(0);
            rows.add(goodsRow(x.fg, "goods_amount", amount(x), "exchange_time", x.time, "exchange_status", x.status,
                    "franchise_name", o.franchise_name, "store_address", o.store_address, "mobile_phone", o.mobile_phone));
        }
        return ok(page(p, rows));
    }

    /** Offers made to this shop: "1" to agree, "2" waiting for shipping, "6" to receive, "5" done, "0" taken by another shop. */
    JsonObject callIn(Franchise me, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (Exchange x : byTime()) {
            if (!x.targets.contains(me) || x.status.equals("4")) continue;
            String st = x.to != null && x.to != me ? "0" : x.status;
            rows.add(goodsRow(x.fg, "remain_stocks", amount(x), "exchange_status", st, "exchange_id", x.id));
        }
        return ok(page(p, rows));
    }

    JsonObject callInLog(Franchise me, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (Exchange x : byTime()) {
            if (x.to != me || !x.status.equals("5")) continue;
            rows.add(goodsRow(x.fg, "franchise_name", x.from.franchise_name, "goods_amount", amount(x), "exchange_time", x.time,
                    "store_address", x.from.store_address, "mobile_phone", x.from.mobile_phone));
        }
        return ok(page(p, rows));
    }

    /** Completed transfers: type 1 out of this shop, type 2 into it. */
    JsonObject exchangeGoods(Franchise me, Map<String, String> p) {
        String type = p.getOrDefault("type", "");
        if (!type.equals("1") && !type.equals("2")) throw new Fail("调换类型错误");
        List<JsonObject> rows = new ArrayList<>();
        int count = 0;
        for (Exchange x : byTime()) {
            if (!x.status.equals("5") || (type.equals("1") ? x.from : x.to) != me) continue;
            count += amount(x);
            rows.add(goodsRow(x.fg, "exchage_amount", amount(x)));
        }
        JsonObject b = page(p, rows);
        b.addProperty("exchange_count", String.valueOf(count));
        return ok(b);
    }

    JsonObject messages(Map<String, String> p) {
        List<Msg> list = new ArrayList<>(msgs);
        Collections.reverse(list); // newest first, also within one second
        list.sort((a, b) -> Long.compare(b.time, a.time));
        List<JsonObject> rows = new ArrayList<>();
        for (Msg m : list) rows.add(obj("add_time", m.time, "info_title", m.title));
        return ok(page(p, rows));
    }

    /** An h5 page's text (aboutus, service, help, logistics), or null. */
    synchronized String h5(String name, String pickOrderId) {
        if (name.equals("logistics")) {
            for (PickOrder po : orders) if (po.id.equals(pickOrderId)) return "提货单 " + po.id + "：" + po.logistics;
            return null;
        }
        JsonObject pages = data.getAsJsonObject("h5_pages");
        return pages.has(name) ? pages.get(name).getAsString() : null;
    }

    // ------------------------------------------------------------------ helpers

    Exchange active(FGoods fg) {
        for (Exchange x : exchanges) if (x.fg == fg && ACTIVE.contains(x.status)) return x;
        return null;
    }

    List<Exchange> byTime() {
        List<Exchange> l = new ArrayList<>(exchanges);
        Collections.reverse(l);
        l.sort((a, b) -> Long.compare(b.time, a.time));
        return l;
    }

    static int amount(Exchange x) {
        int n = 0;
        for (int v : x.items.values()) n += v;
        return n;
    }

    int stock(FGoods fg) {
        int n = 0;
        for (Sku s : fg.g.items) n += item(fg.f, s).number;
        return n;
    }

    int sold(FGoods fg) {
        int n = 0;
        for (Sale s : sales) if (s.it.fg == fg) n += s.amount;
        return n;
    }

    FItem item(Franchise f, Sku s) { return fiByKey.get(f.franchise_id + "/" + s.code); }

    FItem myItem(Franchise me, String id) {
        for (FItem it : fitems) if (it.f == me && String.valueOf(it.id).equals(id == null ? "" : id.trim())) return it;
        throw new Fail("无此商品");
    }

    FGoods myGoods(Franchise me, String id) {
        for (FGoods fg : fgoods) if (fg.f == me && String.valueOf(fg.id).equals(id == null ? "" : id.trim())) return fg;
        throw new Fail("无此商品");
    }

    void skuAmounts(JsonObject items, Map<Sku, Integer> into) {
        for (Map.Entry<String, JsonElement> e : items.entrySet()) into.put(skuByCode.get(e.getKey()), e.getValue().getAsInt());
    }

    void msg(String title) { msgs.add(new Msg(now(), title)); }

    static JsonObject goodsRow(FGoods fg, Object... kv) {
        JsonObject o = obj("goods_thumb", fg.g.goods_thumb, "goods_name", fg.g.goods_name, "goods_sn", fg.g.goods_sn);
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    static JsonArray attrs(Sku s) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, String> e : s.attrs.entrySet()) a.add(obj("attr_name", e.getKey(), "attr_value", e.getValue()));
        return a;
    }

    /** page from the request (1-based, below 1 counts as 1), size from pagesize or the fixed one. */
    JsonObject page(Map<String, String> p, List<JsonObject> rows) {
        int size = leadingInt(p.getOrDefault("pagesize", ""));
        if (size < 1) size = pageSize;
        long page = Math.max(1, leadingInt(p.getOrDefault("page", "").trim()));
        JsonArray a = new JsonArray();
        for (long i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) a.add(rows.get((int) i));
        return obj("maxpage", Math.max(1, (rows.size() + size - 1) / size), "datas", a);
    }

    /** Builds an object from key, value pairs; numbers become strings, JSON values stay as they are. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else o.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
        }
        return o;
    }

    static JsonObject ok(JsonObject body) {
        JsonObject o = new JsonObject();
        o.addProperty("status", OK);
        o.add("body", body);
        return o;
    }

    static JsonObject fail(String path, String message) {
        JsonObject b = obj("message", message);
        if (LISTS.contains(path)) { b.addProperty("maxpage", "0"); b.add("datas", new JsonArray()); }
        JsonObject o = new JsonObject();
        o.addProperty("status", FAIL);
        o.add("body", b);
        return o;
    }

    static String str(JsonObject o, String key, String def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : def;
    }

    static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static Calendar midnight(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, -daysAgo);
        return c;
    }

    static long monthStart() {
        Calendar c = midnight(0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis() / 1000;
    }

    /** A data row's time: "days_ago" days back at "hour" o'clock (default 10), never later than now. */
    static long at(JsonObject o) {
        int days = o.has("days_ago") ? o.get("days_ago").getAsInt() : 0, hour = o.has("hour") ? o.get("hour").getAsInt() : 10;
        return Math.min(now(), midnight(days).getTimeInMillis() / 1000 + hour * 3600L);
    }
}
