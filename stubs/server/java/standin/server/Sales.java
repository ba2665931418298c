/*
 * Stand-in for the shop's backend server: the counter -- settlement and sales, member cards,
 * recharges, points exchange, the order lists.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Req.refuse;
import static standin.server.State.m;
import static standin.server.State.map;

final class Sales {

    static void register(Map<String, Req.Route> routes) {
        routes.put("api/cashier/settle", Sales::settle);
        routes.put("api/cashier/submit", Sales::submit);
        routes.put("api/member/recharge", Sales::recharge);
        routes.put("api/member/payRecharge", Sales::payRecharge);
        routes.put("api/pay/wechat", Sales::wechat);
        routes.put("api/member/card", r -> {
            State.Member c = State.member(r.shop(), r.str("card"), false);
            // card_id is what the recharge screen shows after "NO." and recharges: the card's number.
            return map("card_id", c.barCode, "card_name", c.name, "card_mobile", c.phone, "balance", m(c.balance));
        });
        routes.put("api/member/rechargeInfo", r -> map("balance", State.money(State.member(r.shop(), r.str("card"), false).balance),
                "recommendMsg", r.shop().recommendMsg));
        routes.put("api/member/checkPayPassword", r -> {
            if (!State.member(r.shop(), r.str("card"), true).payPassword.equals(r.str("password"))) {
                throw refuse("支付密码错误");
            }
            return null;
        });
        routes.put("api/member/openByPhone", Sales::openByPhone);
        routes.put("api/member/checkNewCard", r -> {
            checkNewNumber(r.shop(), r.str("cardNumber"), "卡号不能为空", "该卡已开通");
            return null;
        });
        routes.put("api/member/activate", Sales::activate);
        routes.put("api/member/consumTotal", Sales::consumTotal);
        routes.put("api/member/orderDetail", Sales::memberOrderDetail);
        routes.put("api/member/findByPhone", r -> find(r, r.str("phone"), true));
        routes.put("api/member/findByCard", r -> find(r, r.str("card"), false));
        routes.put("api/member/info", Sales::memberInfo);
        routes.put("api/member/consumSummary", Sales::consumSummary);
        routes.put("api/member/birthdays", Sales::birthdays);
        routes.put("api/member/consumptions", Sales::consumptions);
        routes.put("api/member/recharges", Sales::rechargeRecords);
        routes.put("api/member/resetPassword", r -> {
            State.member(r.shop(), r.str("card"), true).payPassword = r.state.randomDigits(6);
            r.msg = "会员卡新密码已发送到顾客手机";
            return null;
        });
        routes.put("api/member/checkFillCard", Sales::checkFillCard);
        routes.put("api/member/changeCard", Sales::changeCard);
        routes.put("api/member/refundCard", Sales::refundCard);
        routes.put("api/member/fieldCrops", r -> State.member(r.shop(), r.str("card"), false).fieldCrops);
        routes.put("api/member/saveFieldCrops", Sales::saveFieldCrops);
        routes.put("api/member/work", r -> State.member(r.shop(), r.str("card"), false).work);
        routes.put("api/member/saveWork", Sales::saveWork);
        routes.put("api/integral/exchange", Sales::exchange);
        routes.put("api/order/list", Sales::orderList);
        routes.put("api/order/detail", Sales::orderDetail);
        routes.put("api/order/track", r -> {
            State.Order o = State.order(r.shop(), r.str("orderId"));
            List<Object> list = new ArrayList<>();
            list.add(map("status", o.status, "logDate", o.settleDate));
            return list;
        });
        routes.put("api/order/print", r -> {
            State.Order o = State.order(r.shop(), r.str("orderId"));
            Accounts.printJob(r.shop(), "小票 " + o.orderCode, false);
            r.msg = "已发送打印";
            return null;
        });
    }

    /* ================================ the cart ================================ */

    /** A cart line priced by the server (contract 2.6). */
    private static final class Priced {
        String lineId;
        State.Goods goods;
        BigDecimal num, price;
    }

    private static List<Priced> cart(Req r, State.Shop shop, boolean withCard) {
        List<Priced> lines = new ArrayList<>();
        JsonArray array;
        try {
            array = JsonParser.parseString(r.str("goodsList")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw refuse("未选择商品");
        }
        if (array.size() == 0) {
            throw refuse("未选择商品");
        }
        for (JsonElement e : array) {
            if (!e.isJsonObject()) {
                throw refuse("未选择商品");
            }
            JsonObject o = e.getAsJsonObject();
            Priced p = new Priced();
            p.lineId = text(o, "id");
            p.goods = State.goods(shop, p.lineId);
            p.num = number(o, "num");
            if (p.num.signum() <= 0) {
                throw refuse("商品数量不正确");
            }
            BigDecimal userPrice = number(o, "userPrice");
            State.Goods g = p.goods;
            p.price = State.money(userPrice.signum() > 0 ? userPrice
                    : withCard && g.vipPrice.signum() > 0 ? g.vipPrice : g.retailPrice);
            lines.add(p);
        }
        return lines;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static BigDecimal number(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
        } catch (RuntimeException e) {
            throw refuse("商品数量不正确");
        }
    }

    private static BigDecimal total(List<Priced> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (Priced p : lines) {
            total = total.add(p.price.multiply(p.num));
        }
        return State.money(total);
    }

    /** The unused coupon of that code, or null. */
    private static State.Coupon coupon(State.Shop shop, String code) {
        for (State.Coupon c : shop.coupons) {
            if (c.code.equals(code) && !c.used) {
                return c;
            }
        }
        return null;
    }

    private static State.Promotion running(State.Shop shop) {
        for (State.Promotion p : shop.promotions) {
            if ("1".equals(p.state)) {
                return p;
            }
        }
        return null;
    }

    /* ================================ settlement and sale ================================ */

    private static Object settle(Req r) {
        State.Shop shop = r.shop();
        State.Member card = r.str("card").isEmpty() ? null : State.member(shop, r.str("card"), true);
        if (card != null && "3".equals(card.state)) {
            throw refuse("会员卡已冻结");
        }
        List<Priced> lines = cart(r, shop, card != null);
        BigDecimal total = total(lines);
        State.Coupon coupon = coupon(shop, r.str("couponCode"));
        if (coupon == null && !r.str("couponCode").isEmpty()) {
            throw refuse("优惠券不存在或已使用");
        }
        State.Promotion promotion = running(shop);
        BigDecimal random = card != null && promotion != null ? State.money(promotion.amount.min(total)) : null;
        BigDecimal due = total.subtract(coupon == null ? BigDecimal.ZERO : coupon.faceValue)
                .subtract(random == null ? BigDecimal.ZERO : random).max(BigDecimal.ZERO);
        Map<String, String> prices = new LinkedHashMap<>();
        for (Priced p : lines) {
            prices.put(p.lineId, m(p.price));
        }
        return map("isAvailable", coupon != null, "faceValue", coupon == null ? null : m(coupon.faceValue),
                "membercard", card == null ? null : map("id", card.id, "barCode", card.barCode, "name", card.name,
                        "phoneNumber", card.phone, "balance", State.money(card.balance)),
                "amountMap", map("totalAmount", m(due), "randomDiscount", random, "newGoodsPrice", prices));
    }

    private static State.Recharge rechargeByCode(State.Shop shop, String payCode) {
        for (State.Recharge c : shop.recharges) {
            if (c.payCode.equals(payCode)) {
                return c;
            }
        }
        return null;
    }

    private static State.Order newOrder(Req r, State.Shop shop, String paymentMethod, State.Member card) {
        State.Order o = new State.Order();
        o.orderId = r.state.nextId("o");
        o.orderCode = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", r.state.seq % 10000);
        o.settleDate = State.now();
        o.paymentMethod = paymentMethod;
        o.memberId = card == null ? null : card.id;
        o.createdBy = r.user.userid;
        return o;
    }

    private static void addLine(State.Order o, State.Goods g, BigDecimal price, BigDecimal num) {
        State.Line l = new State.Line();
        l.goodsId = g.id;
        l.title = g.goodsTitle;
        l.price = price;
        l.num = num;
        l.cost = g.cost;
        o.lines.add(l);
    }

    private static Object submit(Req r) {
        State.Shop shop = r.shop();
        State.Recharge paidBy = r.str("payCode").isEmpty() ? null : rechargeByCode(shop, r.str("payCode"));
        if (!r.str("payCode").isEmpty() && (paidBy == null || !paidBy.paid)) {
            throw refuse("充值未完成");
        }
        String key = r.str("card").isEmpty() && paidBy != null ? paidBy.memberId : r.str("card");
        State.Member card = key.isEmpty() ? null : State.member(shop, key, true);
        if (card != null && !"1".equals(card.state)) {
            throw refuse("会员卡状态异常");
        }
        if (paidBy != null && (card == null || !paidBy.memberId.equals(card.id))) {
            throw refuse("充值未完成");
        }
        List<Priced> lines = cart(r, shop, card != null);
        BigDecimal amount = total(lines);
        State.Coupon coupon = coupon(shop, r.str("couponCode"));
        BigDecimal couponValue = coupon == null ? BigDecimal.ZERO : coupon.faceValue;
        BigDecimal sent = r.decimal("randomDiscount", "请输入正确的金额");
        State.Promotion promotion = running(shop);
        BigDecimal random = card != null && promotion != null && sent != null
                ? State.money(sent.min(promotion.amount).min(amount)) : BigDecimal.ZERO;
        BigDecimal clerk = r.decimal("clerkDiscount", "请输入正确的金额");
        clerk = State.money(clerk == null ? BigDecimal.ZERO : clerk);
        BigDecimal paid = State.money(amount.subtract(couponValue).subtract(random).subtract(clerk).max(BigDecimal.ZERO));
        if (card != null && card.balance.compareTo(paid) < 0) {
            throw refuse("会员卡余额不足");
        }
        State.Order o = newOrder(r, shop, card == null ? "102" : "13", card);
        for (Priced p : lines) {
            addLine(o, p.goods, p.price, p.num);
            Catalogue.move(r, shop, p.goods, 2, "销售", p.num);
        }
        if (coupon != null) {
            coupon.used = true;
            o.cardCashCoupon = State.money(coupon.faceValue);
        }
        o.amount = amount;
        o.clerkDiscountAmount = clerk;
        o.clerkRandomDiscountAmount = random;
        o.activityShopId = random.signum() > 0 ? promotion.activityShopId : null;
        o.paidAmount = paid;
        o.payCode = paidBy == null ? null : paidBy.payCode;
        o.bonus = 0;
        if (card != null) {
            card.balance = State.money(card.balance.subtract(paid));
            o.bonus = paid.intValue();
            card.bonus += o.bonus;
            o.balanceAfter = card.balance;
        }
        shop.orders.add(o);
        r.msg = "支付成功";
        return map("orderId", o.orderId, "orderCode", o.orderCode, "paidAmount", m(paid));
    }

    /* ================================ recharges ================================ */

    /** A card that may take money or pay: not returned, not frozen. */
    private static State.Member activeCard(Req r, String key) {
        State.Member card = State.member(r.shop(), key, true);
        if (!"1".equals(card.state)) {
            throw refuse("会员卡状态异常");
        }
        return card;
    }

    private static Object recharge(Req r) {
        State.Member card = activeCard(r, r.str("card"));
        // The till's top-up (type "1") may be 0: the change is handed back and the balance pays.
        BigDecimal amount = State.money(r.amount("amount", "1".equals(r.str("type")), "请输入正确的金额"));
        State.Recharge c = new State.Recharge();
        c.payCode = "P" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++r.state.seq);
        c.memberId = card.id;
        c.type = "1".equals(r.str("type")) ? "1" : "0";
        c.amount = amount;
        c.createTime = State.now();
        c.createdBy = r.user.userid;
        r.shop().recharges.add(c);
        r.msg = "下单成功";
        return map("payCode", c.payCode, "userMsg", "会员卡" + card.barCode + "充值" + m(amount) + "元");
    }

    private static State.Recharge unpaid(Req r) {
        State.Recharge c = rechargeByCode(r.shop(), r.str("payCode"));
        if (c == null) {
            throw refuse("付款码不存在");
        } else if (c.paid) {
            throw refuse("该充值已支付");
        }
        return c;
    }

    private static Object payRecharge(Req r) {
        State.Recharge c = unpaid(r);
        State.Member card = State.memberById(r.shop(), c.memberId);
        card.balance = State.money(card.balance.add(c.amount));
        c.paid = true;
        c.payTime = State.now();
        c.balanceAfter = card.balance;
        r.msg = "充值成功";
        return m(card.balance);
    }

    private static Object wechat(Req r) {
        State.Recharge c = unpaid(r);
        Map<String, Object> p = map("appid", r.state.wechat.get("appid"), "partnerid", r.state.wechat.get("partnerid"),
                "prepayid", "wx" + c.payCode, "package", "Sign=WXPay", "noncestr", r.state.randomDigits(16),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // Unlike WeChat Pay's app-payment signature, which sorts the fields by name, adds "key="
        // plus the merchant's API key and takes the MD5 of that, this stub hashes the fields in
        // the map's own order, each followed by "&", with no key. Its prepayid is also made from
        // the pay code rather than fetched from WeChat.
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> e : p.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            p.put("sign", String.format("%032X", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return p;
    }

    /* ================================ opening cards ================================ */

    private static void checkNewNumber(State.Shop shop, String number, String emptyMsg, String usedMsg) {
        if (number.isEmpty()) {
            throw refuse(emptyMsg);
        }
        for (State.Member m : shop.members) {
            if (m.barCode.equals(number) || m.id.equals(number)) {
                throw refuse(usedMsg);
            }
        }
    }

    private static State.Member newMember(Req r, String barCode) {
        State.Member m = new State.Member();
        m.id = r.state.nextId("m");
        m.barCode = barCode;
        m.activeDate = State.today();
        m.createdBy = r.user.userid;
        m.createTime = State.now();
        r.shop().members.add(m);
        return m;
    }

    private static Object openByPhone(Req r) {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw refuse("请输入正确的手机号");
        }
        for (State.Member m : r.shop().members) {
            if (phone.equals(m.phone) && !"2".equals(m.state)) {
                r.msg = "该手机号已开卡";
                return map("barCode", m.barCode, "userType", 1);
            }
        }
        String number;
        do {
            number = String.valueOf(800000000000L + (++r.state.seq));
        } while (State.memberOrNull(r.shop(), number) != null);
        State.Member m = newMember(r, number);
        m.phone = phone;
        m.payPassword = phone.substring(5);
        r.msg = "开卡成功";
        return map("barCode", m.barCode, "userType", 2);
    }

    private static Object activate(Req r) {
        String number = r.str("cardNumber");
        checkNewNumber(r.shop(), number, "卡号不能为空", "该卡已开通");
        State.Member m = newMember(r, number);
        m.cardType = r.str("cardType").isEmpty() ? "普通卡" : r.str("cardType");
        r.msg = "开卡成功";
        return map("barCode", m.barCode);
    }

    /* ================================ member queries ================================ */

    private static boolean sale(State.Order o) {
        return "102".equals(o.paymentMethod) || "13".equals(o.paymentMethod);
    }

    private static List<State.Order> ordersOf(State.Shop shop, State.Member card) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : shop.orders) {
            if (card.id.equals(o.memberId)) {
                list.add(o);
            }
        }
        return Req.newestFirst(list, x -> x.settleDate);
    }

    private static Object consumTotal(Req r) {
        State.Shop shop = r.shop();
        State.Member card = State.memberOrNull(shop, r.str("card"));
        State.Recharge c = card == null ? rechargeByCode(shop, r.str("card")) : null;
        card = c == null ? card : State.memberById(shop, c.memberId);
        if (card == null) {
            r.msg = "未找到会员";
            return null;
        }
        BigDecimal total = BigDecimal.ZERO, today = BigDecimal.ZERO;
        for (State.Order o : ordersOf(shop, card)) {
            if (sale(o)) {
                total = total.add(o.paidAmount);
                today = State.day(o.settleDate).equals(State.today()) ? today.add(o.paidAmount) : today;
            }
        }
        return map("totalPoint", String.valueOf(card.bonus), "todayAmount", m(today), "totalAmount", m(total));
    }

    private static Object memberOrderDetail(Req r) {
        State.Shop shop = r.shop();
        State.Member card = State.member(shop, r.str("card"), false);
        State.Order o = State.order(shop, r.str("orderId"));
        if (!card.id.equals(o.memberId)) {
            throw refuse("订单不存在");
        }
        List<Object> goods = new ArrayList<>();
        for (State.Line l : o.lines) {
            goods.add(map("url", lineImage(r, shop, l), "title", l.title, "clerkNum", State.q(l.num), "price", m(l.price)));
        }
        return map("paidAmount", m(o.paidAmount), "cardCashCoupon", m(o.cardCashCoupon),
                "balance", m(o.balanceAfter == null ? card.balance : o.balanceAfter), "userName", r.state.userName(o.createdBy),
                "orderGoodsList", goods);
    }

    private static String lineImage(Req r, State.Shop shop, State.Line l) {
        for (State.Goods g : shop.goods) {
            if (g.id.equals(l.goodsId)) {
                return r.url(g.logoFileId);
            }
        }
        return "";
    }

    private static Object find(Req r, String key, boolean byPhone) {
        for (State.Member m : r.shop().members) {
            if (!"2".equals(m.state) && (byPhone ? key.equals(m.phone) : key.equals(m.barCode) || key.equals(m.id))) {
                return m.id;
            }
        }
        throw refuse("未找到该会员");
    }

    private static Object memberInfo(Req r) {
        State.Member m = State.memberOrNull(r.shop(), r.str("card"));
        if (m == null) {
            r.msg = "未找到该会员";
            return null;
        }
        return map("name", m.name, "gender", m.gender, "birthday", m.birthday, "activeDate", m.activeDate,
                "recommender", m.recommender, "barCode", m.barCode, "state", m.state, "id", m.id, "phone", m.phone,
                "balance", State.money(m.balance), "workStatus", m.work == null ? "未登记" : "已登记",
                "cropsStatus", m.fieldCrops == null ? "未登记" : "已登记", "brithType", m.brithType,
                "distanceirthday", untilBirthday(m.birthday), "bonus", new BigDecimal(m.bonus));
    }

    private static String untilBirthday(String birthday) {
        try {
            LocalDate born = LocalDate.parse(birthday), today = LocalDate.now();
            int years = today.getYear() - born.getYear();
            LocalDate next = born.plusYears(years);
            if (next.isBefore(today)) {
                next = born.plusYears(years + 1);
            }
            long days = ChronoUnit.DAYS.between(today, next);
            return days == 0 ? "今天生日" : "距生日还有" + days + "天";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static Object consumSummary(Req r) {
        State.Member card = State.member(r.shop(), r.str("card"), false);
        int count = 0, couponCount = 0;
        BigDecimal amount = BigDecimal.ZERO, coupons = BigDecimal.ZERO;
        for (State.Order o : ordersOf(r.shop(), card)) {
            if (sale(o)) {
                count++;
                amount = amount.add(o.paidAmount);
                if (o.cardCashCoupon != null && o.cardCashCoupon.signum() > 0) {
                    couponCount++;
                    coupons = coupons.add(o.cardCashCoupon);
                }
            }
        }
        return map("consumeCount", String.valueOf(count), "consumeAmount", m(amount),
                "useCouponCount", String.valueOf(couponCount), "useCouponAmount", m(coupons));
    }

    /** today / tomorrow / the day after tomorrow ("acquired", as the member screen shows it). */
    private static Object birthdays(Req r) {
        Map<String, Object> result = new LinkedHashMap<>();
        String[] keys = {"today", "tomorrow", "acquired"};
        for (int i = 0; i < keys.length; i++) {
            String monthDay = LocalDate.now().plusDays(i).toString().substring(5);
            List<String> lines = new ArrayList<>();
            for (State.Member m : r.shop().members) {
                if (!"2".equals(m.state) && m.birthday.length() == 10 && m.birthday.substring(5).equals(monthDay)) {
                    lines.add(m.name + " " + m.phone);
                }
            }
            result.put(keys[i], lines);
        }
        return result;
    }

    /** Rows grouped by day (rows newest first), a page of days. */
    private static <T> List<Map.Entry<String, List<T>>> byDay(Req r, List<T> newestFirst, java.util.function.Function<T, String> time) {
        Map<String, List<T>> days = new LinkedHashMap<>();
        for (T row : newestFirst) {
            days.computeIfAbsent(State.day(time.apply(row)), k -> new ArrayList<>()).add(row);
        }
        return r.page(new ArrayList<>(days.entrySet()), 3);
    }

    private static Object consumptions(Req r) {
        State.Member card = State.member(r.shop(), r.str("card"), false);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<State.Order>> day : byDay(r, ordersOf(r.shop(), card), o -> o.settleDate)) {
            List<Object> flows = new ArrayList<>();
            for (State.Order o : day.getValue()) {
                flows.add(map("id", o.orderId, "amount", m(o.paidAmount), "settleDate", o.settleDate,
                        "cardCashCoupon", m(o.cardCashCoupon)));
            }
            list.add(map("createdDate", day.getKey(), "flows", flows));
        }
        return map("list", list);
    }

    private static Object rechargeRecords(Req r) {
        State.Member card = State.member(r.shop(), r.str("card"), false);
        List<State.Recharge> paid = new ArrayList<>();
        for (State.Recharge c : r.shop().recharges) {
            if (c.paid && c.memberId.equals(card.id)) {
                paid.add(c);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<State.Recharge>> day : byDay(r, Req.newestFirst(paid, c -> c.payTime), c -> c.payTime)) {
            List<Object> rows = new ArrayList<>();
            for (State.Recharge c : day.getValue()) {
                rows.add(map("amount", m(c.amount), "createdDate", c.payTime, "accountBalance", m(c.balanceAfter)));
            }
            list.add(map("payDate", day.getKey(), "recharges", rows));
        }
        return map("list", list);
    }

    /* ================================ card changes ================================ */

    private static Object checkFillCard(Req r) {
        State.Member card = State.member(r.shop(), r.str("card"), true);
        checkNewNumber(r.shop(), r.str("newCardNumber"), "请输入新卡号", "该卡号已被使用");
        return map("waiterMemberId", card.id, "waiterName", card.name, "amount", m(card.balance),
                "waiterCode", card.barCode, "newWaiterMemberId", r.str("newCardNumber"));
    }

    private static Object changeCard(Req r) {
        State.Member card = State.member(r.shop(), r.str("card"), true);
        checkNewNumber(r.shop(), r.str("newCardNumber"), "请输入新卡号", "该卡号已被使用");
        r.state.checkCode("member", card.phone, r.str("code"));
        card.barCode = r.str("newCardNumber");
        r.msg = "换卡成功";
        return null;
    }

    private static Object refundCard(Req r) {
        State.Member card = State.member(r.shop(), r.str("card"), true);
        r.state.checkCode("member", card.phone, r.str("code"));
        BigDecimal refund = State.money(card.balance);
        if (refund.signum() > 0) {
            State.Recharge c = new State.Recharge();
            c.payCode = r.state.nextId("R");
            c.memberId = card.id;
            c.type = "2";
            c.amount = refund.negate();
            c.paid = true;
            c.createTime = c.payTime = State.now();
            c.createdBy = r.user.userid;
            c.balanceAfter = State.money(BigDecimal.ZERO);
            r.shop().recharges.add(c);
        }
        card.balance = BigDecimal.ZERO;
        card.state = "2";
        r.msg = "退卡成功";
        return map("balance", m(refund));
    }

    private static Object saveFieldCrops(Req r) {
        State.Member card = State.member(r.shop(), r.str("card"), true);
        if (r.str("field").isEmpty()) {
            throw refuse("请选择田地情况");
        }
        if (r.str("land").isEmpty()) {
            throw refuse("请选择土地流转情况");
        }
        card.fieldCrops = new LinkedHashMap<>();
        for (String key : new String[]{"field", "crops", "other", "land", "amount", "register"}) {
            card.fieldCrops.put(key, r.str(key));
        }
        r.msg = "保存成功";
        return null;
    }

    private static Object saveWork(Req r) {
        State.Member card = State.member(r.shop(), r.str("card"), true);
        if (r.str("status").isEmpty()) {
            throw refuse("请选择务工意向");
        }
        card.work = new LinkedHashMap<>();
        for (String key : new String[]{"status", "area", "work", "workTime", "other"}) {
            card.work.put(key, r.str(key));
        }
        r.msg = "保存成功";
        return null;
    }

    /* ================================ points exchange ================================ */

    private static Object exchange(Req r) {
        State.Shop shop = r.shop();
        State.Goods g = State.goods(shop, r.str("goodsSpecId"));
        if (g.bonus <= 0) {
            throw refuse("该商品不是积分商品");
        }
        if (!String.valueOf(g.bonus).equals(r.str("bonus"))) {
            throw refuse("积分已变更，请刷新");
        }
        State.Member card = activeCard(r, r.str("card"));
        if (card.bonus < g.bonus) {
            throw refuse("积分不足");
        }
        if (g.clerkInventory.compareTo(BigDecimal.ONE) < 0) {
            throw refuse("库存不足");
        }
        card.bonus -= g.bonus;
        Catalogue.move(r, shop, g, 2, "兑换", BigDecimal.ONE);
        State.Order o = newOrder(r, shop, "10", card);
        addLine(o, g, BigDecimal.ZERO, BigDecimal.ONE);
        o.amount = o.paidAmount = State.money(BigDecimal.ZERO);
        o.bonus = g.bonus;
        o.balanceAfter = card.balance;
        shop.orders.add(o);
        r.msg = "兑换成功";
        return null;
    }

    /* ================================ order lists ================================ */

    static String payMethodDesc(String paymentMethod) {
        return "13".equals(paymentMethod) ? "会员卡支付" : "10".equals(paymentMethod) ? "积分兑换" : "现金支付";
    }

    private static Object orderList(Req r) {
        State.Shop shop = r.shop();
        String method = r.str("paymentMethod"), keyword = r.str("keyword");
        List<State.Order> found = new ArrayList<>();
        for (State.Order o : shop.orders) {
            State.Member card = o.memberId == null ? null : State.memberById(shop, o.memberId);
            boolean hit = keyword.isEmpty() || o.orderCode.contains(keyword)
                    || card != null && (card.name.contains(keyword) || card.phone.contains(keyword));
            for (State.Line l : o.lines) {
                hit |= l.title.contains(keyword);
            }
            if (hit && (method.isEmpty() || method.equals(o.paymentMethod))) {
                found.add(o);
            }
        }
        List<Object> list = new ArrayList<>();
        for (State.Order o : r.after(Req.newestFirst(found, x -> x.settleDate), "lastSettleDate", x -> x.settleDate, 10)) {
            State.Member card = o.memberId == null ? null : State.memberById(shop, o.memberId);
            List<Object> images = new ArrayList<>();
            for (State.Line l : o.lines) {
                images.add(map("logoId", lineImage(r, shop, l)));
            }
            list.add(map("orderId", o.orderId, "code", o.orderCode, "userName", memberName(card), "settleDate", o.settleDate,
                    "paidAmount", m(o.paidAmount), "orderStateDes", o.status,
                    "orderPayMethodDes", payMethodDesc(o.paymentMethod), "goodsList", images));
        }
        return map("list", list);
    }

    static String memberName(State.Member card) {
        if (card == null) {
            return "散客";
        }
        return !card.name.isEmpty() ? card.name : !card.phone.isEmpty() ? card.phone : card.barCode;
    }

    private static Object orderDetail(Req r) {
        State.Shop shop = r.shop();
        State.Order o = State.order(shop, r.str("orderId"));
        State.Member card = o.memberId == null ? null : State.memberById(shop, o.memberId);
        List<String> titles = new ArrayList<>();
        List<Object> goods = new ArrayList<>();
        for (State.Line l : o.lines) {
            titles.add(l.title);
            goods.add(map("url", lineImage(r, shop, l), "title", l.title, "price", m(l.price), "number", State.q(l.num)));
        }
        StringBuilder address = new StringBuilder();
        for (State.Area a : r.state.areaChain(shop.areaId)) {
            address.append(a.name);
        }
        address.append(shop.address == null ? "" : shop.address);
        return map("orderId", o.orderId, "orderCode", o.orderCode, "orderDesc", String.join("、", titles),
                "orderStatusDesc", o.status, "orderPayMethodDes", payMethodDesc(o.paymentMethod),
                "paymentMethod", o.paymentMethod, "bonus", String.valueOf(o.bonus),
                "clerkDiscountAmount", m(o.clerkDiscountAmount),
                "clerkRandomDiscountAmount", o.clerkRandomDiscountAmount.signum() == 0 ? "0" : m(o.clerkRandomDiscountAmount),
                "cardCashCoupon", m(o.cardCashCoupon == null ? BigDecimal.ZERO : o.cardCashCoupon),
                "paidAmount", m(o.paidAmount), "amount", m(o.amount), "address", address.toString(),
                "userName", card == null ? null : card.name, "phone", card == null ? null : card.phone,
                "comments", "", "orderGoodsList", goods);
    }
}
