/*
 * Stand-in for the shop's backend server: business reports, the collection lists per clerk, and the
 * shop's promotions.
 */
package standin.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.Req.refuse;
import static standin.server.State.m;
import static standin.server.State.map;

final class Reports {

    static void register(Map<String, Req.Route> routes) {
        routes.put("api/report/daily", Reports::daily);
        routes.put("api/report/salesRank", r -> rank(r, false));
        routes.put("api/report/integralRank", r -> rank(r, true));
        routes.put("api/report/inventoryCost", Reports::inventoryCost);
        routes.put("api/report/employees", Reports::employees);
        routes.put("api/report/personCollection", r -> {
            Map<String, Object> row = collection(r, clerk(r));
            row.remove("userId");
            return row;
        });
        routes.put("api/collection/list", Reports::collectionList);
        routes.put("api/collection/newMembers", Reports::newMembers);
        routes.put("api/collection/recharges", Reports::rechargeList);
        routes.put("api/collection/cash", r -> salesList(r, "102"));
        routes.put("api/collection/memberCard", r -> salesList(r, "13"));
        routes.put("api/promotion/current", r -> {
            // The open promotion, else the last one ended (the screen shows how it ended).
            State.Promotion p = State.openPromotion(r.shop());
            for (State.Promotion e : Req.newestFirst(r.shop().promotions, x -> x.createTime)) {
                p = p == null && "2".equals(e.state) ? e : p;
            }
            return p == null ? null : promotion(r.shop(), p);
        });
        routes.put("api/promotion/detail", r -> promotion(r.shop(), State.promotion(r.shop(), r.str("activityShopId"))));
        routes.put("api/promotion/start", r -> {
            State.Promotion p = State.promotion(r.shop(), r.str("activityShopId"));
            if (!"0".equals(p.state)) {
                throw refuse("活动已开始");
            }
            p.state = "1";
            p.startDate = State.now();
            r.msg = "活动已开始";
            return null;
        });
        routes.put("api/promotion/end", r -> {
            State.Promotion p = State.promotion(r.shop(), r.str("activityShopId"));
            if (!"1".equals(p.state)) {
                throw refuse("活动未开始");
            }
            p.state = "2";
            p.closeDate = State.now();
            p.overType = "1";
            p.overTypeDesc = "店主结束";
            r.msg = "活动已结束";
            return null;
        });
        routes.put("api/promotion/finished", Reports::finished);
        routes.put("api/promotion/orders", Reports::promotionOrders);
    }

    /** Sales (cash and card orders) of the request's period. */
    private static List<State.Order> sales(Req r, String paymentMethod, String userid) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : r.shop().orders) {
            if ((paymentMethod == null ? "102".equals(o.paymentMethod) || "13".equals(o.paymentMethod) : paymentMethod.equals(o.paymentMethod))
                    && (userid == null || userid.equals(o.createdBy)) && r.inPeriod(o.settleDate)) {
                list.add(o);
            }
        }
        return Req.newestFirst(list, x -> x.settleDate);
    }

    /** Paid recharges (not refunds) of the period, by pay time. */
    private static List<State.Recharge> recharges(Req r, String userid) {
        List<State.Recharge> list = new ArrayList<>();
        for (State.Recharge c : r.shop().recharges) {
            if (c.paid && c.amount.signum() > 0 && (userid == null || userid.equals(c.createdBy)) && r.inPeriod(c.payTime)) {
                list.add(c);
            }
        }
        return Req.newestFirst(list, x -> x.payTime);
    }

    private static BigDecimal paid(List<State.Order> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (State.Order o : orders) {
            sum = sum.add(o.paidAmount);
        }
        return sum;
    }

    private static BigDecimal nz(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v;
    }

    /* ================================ reports ================================ */

    private static Object daily(Req r) {
        List<State.Order> sales = sales(r, null, null);
        BigDecimal amount = paid(sales), card = paid(sales(r, "13", null)), coupons = BigDecimal.ZERO,
                discounts = BigDecimal.ZERO, profit = BigDecimal.ZERO, recharged = BigDecimal.ZERO;
        for (State.Order o : sales) {
            coupons = coupons.add(nz(o.cardCashCoupon));
            discounts = discounts.add(o.clerkDiscountAmount).add(o.clerkRandomDiscountAmount);
            for (State.Line l : o.lines) {
                profit = profit.add(l.price.subtract(nz(l.cost)).multiply(l.num));
            }
        }
        for (State.Recharge c : recharges(r, null)) {
            recharged = recharged.add(c.amount);
        }
        String rate = amount.signum() == 0 ? "0.00"
                : card.multiply(new BigDecimal(100)).divide(amount, 2, RoundingMode.HALF_UP).toPlainString();
        return map("amount", m(amount), "cardAmount", m(card), "cardRecharge", m(recharged),
                "cashAmount", m(amount.subtract(card)), "cashCoupon", m(coupons), "discountTotal", m(discounts),
                "memberCardPayRate", rate, "profit", m(profit), "profitTips", "利润=销售额-成本",
                "orderCounts", String.valueOf(sales.size()));
    }

    /** Sales per goods (or points exchanges per goods), sorted as asked. */
    private static Object rank(Req r, boolean points) {
        Map<String, BigDecimal[]> rows = new LinkedHashMap<>();
        for (State.Order o : sales(r, points ? "10" : null, null)) {
            for (State.Line l : o.lines) {
                BigDecimal[] row = rows.computeIfAbsent(l.title, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                row[0] = row[0].add(l.num);
                row[1] = row[1].add(points ? new BigDecimal(o.bonus) : l.price.multiply(l.num));
            }
        }
        List<Map.Entry<String, BigDecimal[]>> list = new ArrayList<>(rows.entrySet());
        int field = "2".equals(r.str("sortField")) ? 1 : 0;
        Comparator<Map.Entry<String, BigDecimal[]>> order = Comparator.comparing(e -> e.getValue()[field]);
        list.sort("asc".equalsIgnoreCase(r.str("sortOrder")) ? order : order.reversed());
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, BigDecimal[]> e : list) {
            result.add(points ? map("goodName", e.getKey(), "num", State.q(e.getValue()[0]), "mark", State.q(e.getValue()[1]))
                    : map("goodName", e.getKey(), "salesNum", State.q(e.getValue()[0]), "salesAmount", m(e.getValue()[1])));
        }
        return result;
    }

    private static Object inventoryCost(Req r) {
        List<State.Goods> goods = Catalogue.live(r.shop());
        BigDecimal total = BigDecimal.ZERO;
        for (State.Goods g : goods) {
            total = total.add(g.clerkInventory.multiply(g.cost));
        }
        List<Object> list = new ArrayList<>();
        for (State.Goods g : r.page(goods, 10)) {
            list.add(map("specId", g.id, "goodsTitle", g.goodsTitle, "clerkInventory", State.q(g.clerkInventory),
                    "clerkInventoryCost", m(g.clerkInventory.multiply(g.cost))));
        }
        return map("totalCost", m(total), "costList", list, "flag", "1");
    }

    /** The shop's users, owner first. */
    private static List<State.User> clerks(Req r) {
        List<State.User> list = new ArrayList<>();
        for (State.User u : r.state.users) {
            if (r.shop().shopId.equals(u.shopId)) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparing(u -> u.owner() ? 0 : 1));
        return list;
    }

    private static Object employees(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.User u : clerks(r)) {
            rows.add(map("userId", u.userid, "name", u.name, "amount", State.money(paid(sales(r, null, u.userid)))));
        }
        rows.sort(Comparator.comparing((Map<String, Object> row) -> (BigDecimal) row.get("amount")).reversed());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : r.page(rows, 10)) {
            row.put("amount", m((BigDecimal) row.get("amount")));
            list.add(row);
        }
        return map("list", list);
    }

    /* ================================ collection ================================ */

    private static State.User clerk(Req r) {
        State.User u = r.state.user(r.str("staffUserId"));
        if (u == null || !r.shop().shopId.equals(u.shopId)) {
            throw refuse("员工不存在");
        }
        return u;
    }

    private static List<State.Member> opened(Req r, String userid) {
        List<State.Member> list = new ArrayList<>();
        for (State.Member m : r.shop().members) {
            if ((userid == null || userid.equals(m.createdBy)) && r.inPeriod(m.createTime)) {
                list.add(m);
            }
        }
        return Req.newestFirst(list, x -> x.createTime);
    }

    /** What one clerk (null: everyone) took in the period. */
    private static Map<String, Object> collection(Req r, State.User u) {
        String userid = u == null ? null : u.userid;
        BigDecimal recharged = BigDecimal.ZERO;
        for (State.Recharge c : recharges(r, userid)) {
            recharged = recharged.add(c.amount);
        }
        return map("userId", u == null ? "" : u.userid, "name", u == null ? "合计" : u.name, "phone", u == null ? "" : u.phone,
                "cash", m(paid(sales(r, "102", userid))), "memberCard", m(paid(sales(r, "13", userid))),
                "recharge", m(recharged), "addmember", String.valueOf(opened(r, userid).size()));
    }

    private static Object collectionList(Req r) {
        List<Object> list = new ArrayList<>();
        list.add(collection(r, null));
        for (State.User u : clerks(r)) {
            list.add(collection(r, u));
        }
        return map("list", list);
    }

    private static Object newMembers(Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Member m : r.after(opened(r, clerk(r).userid), "lastCreateTime", x -> x.createTime, 10)) {
            list.add(map("name", m.name, "phone", m.phone, "createTime", m.createTime, "cardBarCode", m.barCode));
        }
        return list;
    }

    private static Object rechargeList(Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Recharge c : r.after(recharges(r, clerk(r).userid), "lastCreateTime", x -> x.payTime, 10)) {
            State.Member card = State.memberById(r.shop(), c.memberId);
            list.add(map("amount", State.money(c.amount), "createTime", c.payTime, "cardBarCode", card == null ? "" : card.barCode,
                    "typeDesc", "1".equals(c.type) ? "找零存入" : "现金充值"));
        }
        return list;
    }

    private static Object salesList(Req r, String paymentMethod) {
        List<Object> list = new ArrayList<>();
        for (State.Order o : r.after(sales(r, paymentMethod, clerk(r).userid), "lastCreateTime", x -> x.settleDate, 10)) {
            State.Member card = o.memberId == null ? null : State.memberById(r.shop(), o.memberId);
            list.add("102".equals(paymentMethod) ? map("amount", m(o.paidAmount), "createTime", o.settleDate, "orderCode", o.orderCode)
                    : map("amount", m(o.paidAmount), "createTime", o.settleDate, "cardBarCode", card == null ? "" : card.barCode,
                    "orderCode", o.orderCode));
        }
        return list;
    }

    /* ================================ promotions ================================ */

    private static List<State.Order> ordersOf(State.Shop shop, State.Promotion p) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : shop.orders) {
            if (p.activityShopId.equals(o.activityShopId)) {
                list.add(o);
            }
        }
        return Req.newestFirst(list, x -> x.settleDate);
    }

    private static Object promotion(State.Shop shop, State.Promotion p) {
        List<State.Order> orders = ordersOf(shop, p);
        Set<String> members = new HashSet<>();
        BigDecimal discounts = BigDecimal.ZERO;
        for (State.Order o : orders) {
            members.add(o.memberId);
            discounts = discounts.add(o.clerkRandomDiscountAmount);
        }
        return map("clerkActivityId", p.clerkActivityId, "clerkActivityName", p.clerkActivityName, "startDate", p.startDate,
                "closeDate", p.closeDate, "state", p.state, "rules", p.rules, "overTypeDesc", p.overTypeDesc,
                "overType", p.overType, "consumers", String.valueOf(orders.size()), "sumConsumers", String.valueOf(members.size()),
                "amount", State.money(paid(orders)), "sumAmount", State.money(discounts), "activityShopId", p.activityShopId);
    }

    private static Object finished(Req r) {
        List<State.Promotion> ended = new ArrayList<>();
        for (State.Promotion p : r.shop().promotions) {
            if ("2".equals(p.state)) {
                ended.add(p);
            }
        }
        List<Object> list = new ArrayList<>();
        for (State.Promotion p : r.after(Req.newestFirst(ended, x -> x.createTime), "lastCreateTime", x -> x.createTime, 8)) {
            List<State.Order> orders = ordersOf(r.shop(), p);
            list.add(map("activityId", p.clerkActivityId, "activityName", p.clerkActivityName, "startTime", p.startDate,
                    "overTime", p.closeDate, "consumptionAmount", State.money(paid(orders)), "consumers", String.valueOf(orders.size()),
                    "overType", p.overType, "createTime", p.createTime, "rules", p.rules, "Id", p.activityShopId));
        }
        return list;
    }

    private static Object promotionOrders(Req r) {
        State.Shop shop = r.shop();
        List<Object> list = new ArrayList<>();
        State.Promotion p = State.promotion(shop, r.str("activityShopId"));
        for (State.Order o : r.after(ordersOf(shop, p), "lastCreateTime", x -> x.settleDate, 8)) {
            State.Member card = o.memberId == null ? null : State.memberById(shop, o.memberId);
            State.User clerk = r.state.user(o.createdBy);
            list.add(map("orderCode", o.orderCode, "settleDate", o.settleDate, "createTime", o.settleDate, "barcode", card == null ? "" : card.barCode,
                    "memberName", card == null ? "" : card.name, "memberPhone", card == null ? "" : card.phone,
                    "name", clerk == null ? "" : clerk.name, "phone", clerk == null ? "" : clerk.phone,
                    "amount", o.amount, "tatalAmount", o.paidAmount, "discountAmount", o.clerkRandomDiscountAmount,
                    "clerkDiscountAmount", o.clerkDiscountAmount, "cardCashCoupon", nz(o.cardCashCoupon)));
        }
        return list;
    }
}
