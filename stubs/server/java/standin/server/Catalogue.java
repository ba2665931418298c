/*
 * Stand-in for the shop's backend server: the shop's goods -- searches, the goods form, the standard
 * library, stock-in, stock counts with their reports, and points goods.
 */
package standin.server;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.Req.refuse;
import static standin.server.State.map;

final class Catalogue {

    static void register(Map<String, Req.Route> routes) {
        routes.put("api/goods/hot", Catalogue::hot);
        routes.put("api/goods/byBarcode", r -> products(r, withBarcode(r.shop(), r.str("barcode"))));
        routes.put("api/goods/byKeyword", r -> products(r, r.page(matching(r.shop(), r.str("keyword")), 20)));
        routes.put("api/goods/search", r -> {
            List<State.Goods> all = matching(r.shop(), r.str("keyword"));
            return map("total", all.size(), "list", products(r, r.page(all, 10)));
        });
        routes.put("api/goods/detail", r -> product(r, State.goods(r.shop(), r.str("goodsId"))));
        routes.put("api/goods/checkBarcode", Catalogue::checkBarcode);
        routes.put("api/goods/save", r -> {
            State.Goods g = saveGoods(r, false);
            r.msg = "保存成功";
            return g.id;
        });
        routes.put("api/goods/delete", Catalogue::deleteGoods);
        routes.put("api/goods/standard", Catalogue::standard);
        routes.put("api/goods/own", r -> map("products", products(r, withBarcode(r.shop(), r.str("barcode"))), "index", 0));
        routes.put("api/stock/goods", Catalogue::stockGoods);
        routes.put("api/stock/in", Catalogue::stockIn);
        routes.put("api/stock/count", Catalogue::stockCount);
        routes.put("api/stock/flows", Catalogue::flows);
        routes.put("api/stock/unstocked", Catalogue::unstocked);
        routes.put("api/stock/warnings", Catalogue::warnings);
        routes.put("api/stock/countHistory", Catalogue::countHistory);
        routes.put("api/stock/countReports", Catalogue::countReports);
        routes.put("api/stock/countSummary", r -> map("list", countRows(r, r.page(summaryOfDay(r), 10))));
        routes.put("api/stock/profitLoss", r -> map("list", countRows(r, r.page(countsOfDay(r), 10))));
        routes.put("api/stock/countTotal", Catalogue::countTotal);
        routes.put("api/integral/goods", Catalogue::integralGoods);
        routes.put("api/integral/candidates", Catalogue::candidates);
        routes.put("api/integral/goodsInfo", Catalogue::integralGoodsInfo);
        routes.put("api/integral/remove", r -> {
            State.goods(r.shop(), r.str("goodsSpecId")).bonus = 0;
            r.msg = "已取消积分商品";
            return null;
        });
        routes.put("api/integral/setBonus", r -> {
            State.Goods g = State.goods(r.shop(), r.str("goodsSpecId"));
            g.bonus = bonus(r);
            r.msg = "设置成功";
            return g.id;
        });
        routes.put("api/integral/upload", r -> {
            int bonus = bonus(r);
            State.Goods g = saveGoods(r, true);
            g.bonus = bonus;
            r.msg = "上传成功";
            return g.id;
        });
    }

    /* ================================ rows ================================ */

    static Map<String, Object> product(Req r, State.Goods g) {
        Map<String, String> photos = new LinkedHashMap<>();
        for (String id : g.photoFileIds) {
            photos.put(id, r.url(id));
        }
        return map("num", 0, "id", g.id, "goodsId", g.goodsId, "goodsTitle", g.goodsTitle,
                "specificationDesc", g.specificationDesc, "logoImg", r.url(g.logoFileId), "retailPrice", g.retailPrice,
                "vipPrice", g.vipPrice, "returnPrice", 0, "price", g.retailPrice, "userPrice", 0, "barCode", g.barCode,
                "clerkInventory", State.num(g.clerkInventory), "isAllowedModifyPrice", g.isAllowedModifyPrice,
                "isClerkOwnGoods", g.isClerkOwnGoods, "photoList", photos);
    }

    static List<Object> products(Req r, List<State.Goods> goods) {
        List<Object> list = new ArrayList<>();
        for (State.Goods g : goods) {
            list.add(product(r, g));
        }
        return list;
    }

    /** The shop's goods (not deleted), by title. */
    static List<State.Goods> live(State.Shop shop) {
        List<State.Goods> list = new ArrayList<>();
        for (State.Goods g : shop.goods) {
            if (!g.deleted) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparing(g -> g.goodsTitle));
        return list;
    }

    private static List<State.Goods> withBarcode(State.Shop shop, String barcode) {
        List<State.Goods> list = new ArrayList<>();
        for (State.Goods g : live(shop)) {
            if (g.barCode.equals(barcode)) {
                list.add(g);
            }
        }
        return list;
    }

    /** Goods whose barcode equals the keyword or whose title contains it. */
    private static List<State.Goods> matching(State.Shop shop, String keyword) {
        List<State.Goods> list = new ArrayList<>();
        for (State.Goods g : live(shop)) {
            if (g.barCode.equals(keyword) || g.goodsTitle.contains(keyword)) {
                list.add(g);
            }
        }
        return list;
    }

    /** Quantity of the goods sold in the last given number of days. */
    static BigDecimal sold(State.Shop shop, State.Goods g, int days) {
        String since = LocalDateTime.now().minusDays(days).format(State.TIME);
        BigDecimal sum = BigDecimal.ZERO;
        for (State.Order o : shop.orders) {
            if (("102".equals(o.paymentMethod) || "13".equals(o.paymentMethod)) && o.settleDate.compareTo(since) >= 0) {
                for (State.Line l : o.lines) {
                    sum = l.goodsId.equals(g.id) ? sum.add(l.num) : sum;
                }
            }
        }
        return sum;
    }

    /* ================================ goods ================================ */

    private static Object hot(Req r) {
        State.Shop shop = r.shop();
        Map<State.Goods, BigDecimal> sold = new LinkedHashMap<>();
        for (State.Goods g : live(shop)) {
            sold.put(g, sold(shop, g, 30));
        }
        List<State.Goods> list = new ArrayList<>(sold.keySet());
        list.sort((a, b) -> sold.get(b).compareTo(sold.get(a))); // stable: by title among equals
        return products(r, list.subList(0, Math.min(12, list.size())));
    }

    private static Object checkBarcode(Req r) {
        List<String> titles = new ArrayList<>();
        for (State.Goods g : withBarcode(r.shop(), r.str("barcode"))) {
            titles.add(g.goodsTitle);
        }
        return String.join(",", titles);
    }

    /** The goods form (new goods, or an own goods updated); for points goods a platform goods is kept as is. */
    private static State.Goods saveGoods(Req r, boolean pointsUpload) {
        State.Shop shop = r.shop();
        State.Goods g = r.str("goodsId").isEmpty() ? null : State.goods(shop, r.str("goodsId"));
        if (g != null && g.isClerkOwnGoods != 1) {
            if (pointsUpload) {
                return g;
            }
            throw refuse("只能修改自己添加的商品");
        }
        if (r.str("barcode").isEmpty()) {
            throw refuse("请输入商品条码");
        }
        if (r.str("title").isEmpty()) {
            throw refuse("请输入商品名称");
        }
        BigDecimal retail = r.decimal("retailPrice", "请输入正确的零售价");
        if (retail == null || retail.signum() == 0) {
            throw refuse("请输入正确的零售价");
        }
        BigDecimal vip = r.decimal("vipPrice", "请输入正确的会员价");
        if (vip != null && vip.compareTo(retail) > 0) {
            throw refuse("会员价不能高于零售价");
        }
        String logo = goodsFile(r, r.str("logoId"));
        List<String> photos = new ArrayList<>();
        if (!logo.isEmpty()) {
            photos.add(logo); // the logo is the first of the photos, as the form sends them and reads them back
        }
        for (String id : r.str("photoIds").split(",")) {
            if (!id.trim().isEmpty()) {
                photos.add(goodsFile(r, id.trim()));
            }
        }
        if (g == null) {
            g = new State.Goods();
            long n = ++r.state.seq;
            g.id = "s" + n;
            g.goodsId = "g" + n;
            g.isClerkOwnGoods = 1;
            g.isAllowedModifyPrice = 1;
            g.createdDate = State.now();
            shop.goods.add(g);
        }
        g.updatedDate = State.now();
        g.barCode = r.str("barcode");
        g.goodsTitle = r.str("title");
        g.retailPrice = State.money(retail);
        g.vipPrice = State.money(vip == null ? BigDecimal.ZERO : vip);
        g.logoFileId = logo.isEmpty() ? null : logo;
        g.photoFileIds = photos;
        return g;
    }

    /** A picture id of the goods form: a stored file, or a standard-library record (its logo). */
    private static String goodsFile(Req r, String id) {
        for (State.Std s : r.state.standardGoods) {
            if (s.id.equals(id)) {
                return s.logoFileId;
            }
        }
        if (!id.isEmpty() && r.state.file(id) == null) {
            throw refuse("图片不存在");
        }
        return id;
    }

    private static Object deleteGoods(Req r) {
        State.Goods g = State.goods(r.shop(), r.str("goodsId"));
        if (g.isClerkOwnGoods != 1) {
            throw refuse("只能删除自己添加的商品");
        }
        g.deleted = true;
        r.msg = "删除成功";
        return null;
    }

    private static Object standard(Req r) {
        for (State.Std s : r.state.standardGoods) {
            if (s.barCode.equals(r.str("barcode"))) {
                return map("id", s.id, "title", s.title, "retailPrice", State.m(s.retailPrice),
                        "vipPrice", State.m(s.vipPrice), "logoId", s.logoFileId, "logoImageUrl", r.url(s.logoFileId));
            }
        }
        return null;
    }

    /* ================================ stock ================================ */

    /** Moves stock and writes the flow (type 1 in, 2 out). */
    static void move(Req r, State.Shop shop, State.Goods g, int type, String desc, BigDecimal number) {
        State.Flow f = new State.Flow();
        f.goodsId = g.id;
        f.flowType = type;
        f.flowTypeDesc = desc;
        f.number = number;
        f.goodsInventory = g.clerkInventory;
        g.clerkInventory = type == 1 ? g.clerkInventory.add(number) : g.clerkInventory.subtract(number);
        f.inventory = g.clerkInventory;
        f.createdDate = State.now();
        f.operationUserName = r.user.name;
        shop.flows.add(f);
    }

    private static Comparator<State.Goods> newestBy(java.util.function.Function<State.Goods, String> key) {
        return Comparator.comparing(key, Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed();
    }

    private static Object stockGoods(Req r) {
        List<State.Goods> all = live(r.shop());
        switch (r.str("sortKey")) {
            case "clerk_storage_updated_date":
                all.sort(newestBy(g -> g.storageDate));
                break;
            case "clerk_inventory_updated_date":
                all.sort(newestBy(g -> g.inventoryDate));
                break;
            default: // clerk_goods_updated_date: last created or saved first
                all.sort(newestBy(g -> g.updatedDate == null ? g.createdDate : g.updatedDate));
        }
        return map("total", all.size(), "list", products(r, r.page(all, 10)));
    }

    private static Object stockIn(Req r) {
        State.Shop shop = r.shop();
        State.Goods g = State.goods(shop, r.str("goodsSpecId"));
        BigDecimal number = r.amount("number", false, "请输入入库数量");
        BigDecimal cost = r.decimal("cost", "请输入正确的金额");
        move(r, shop, g, 1, "入库", number);
        if (cost != null) {
            g.cost = cost;
        }
        g.storageDate = State.now();
        r.msg = "入库成功";
        return null;
    }

    private static Object stockCount(Req r) {
        State.Shop shop = r.shop();
        State.Goods g = State.goods(shop, r.str("goodsSpecId"));
        BigDecimal counted = r.amount("inventory", true, "请输入正确的库存");
        State.Count c = new State.Count();
        c.id = r.state.nextId("c");
        c.goodsId = g.id;
        c.beforeInventory = g.clerkInventory;
        c.inventory = counted;
        c.createdDate = State.now();
        c.operationUserName = r.user.name;
        shop.counts.add(c);
        BigDecimal difference = counted.subtract(g.clerkInventory);
        if (difference.signum() != 0) {
            move(r, shop, g, difference.signum() > 0 ? 1 : 2, difference.signum() > 0 ? "盘盈" : "盘亏", difference.abs());
        }
        g.inventoryDate = State.now();
        r.msg = "盘点成功";
        return null;
    }

    private static Object flows(Req r) {
        State.Goods g = State.goods(r.shop(), r.str("goodsSpecId"));
        List<State.Flow> mine = new ArrayList<>();
        for (State.Flow f : r.shop().flows) {
            if (f.goodsId.equals(g.id)) {
                mine.add(f);
            }
        }
        List<Object> list = new ArrayList<>();
        for (State.Flow f : r.after(Req.newestFirst(mine, x -> x.createdDate), "lastCreatedDate", x -> x.createdDate, 5)) {
            list.add(map("flowType", f.flowType, "flowTypeDesc", f.flowTypeDesc, "goodsInventory", State.q(f.goodsInventory),
                    "operationUserName", f.operationUserName, "number", State.q(f.number), "inventory", State.q(f.inventory),
                    "createdDate", f.createdDate));
        }
        return list;
    }

    private static Object unstocked(Req r) {
        List<State.Goods> never = new ArrayList<>();
        for (State.Goods g : live(r.shop())) {
            if (g.storageDate == null) {
                never.add(g);
            }
        }
        List<Object> list = new ArrayList<>();
        for (State.Goods g : r.after(Req.newestFirst(never, x -> x.createdDate), "lastCreatedDate", x -> x.createdDate, 10)) {
            list.add(map("specId", g.id, "goodsTitle", g.goodsTitle, "createdDate", g.createdDate));
        }
        return list;
    }

    private static Object warnings(Req r) {
        State.Shop shop = r.shop();
        boolean unsold = "2".equals(r.str("warningType"));
        List<Object> list = new ArrayList<>();
        for (State.Goods g : live(shop)) {
            BigDecimal sold = sold(shop, g, 30);
            // no sale in 30 days is unsold; the screen shows the last 7 days' sales (前七天销量)
            if (unsold ? sold.signum() == 0 : g.clerkInventory.compareTo(shop.stockWarningLine) <= 0) {
                list.add(map("goodsTitle", g.goodsTitle, "retailPrice", State.m(g.retailPrice),
                        "specificationDesc", g.specificationDesc, "clerkInventory", State.q(g.clerkInventory),
                        "logoImg", r.url(g.logoFileId), "dateSalesNumber", State.q(sold(shop, g, 7)), "vipPrice", State.m(g.vipPrice),
                        "isAllowedModifyPrice", g.isAllowedModifyPrice));
            }
        }
        return list;
    }

    /* ================================ stock counts ================================ */

    private static List<Object> countRows(Req r, List<State.Count> counts) {
        List<Object> list = new ArrayList<>();
        for (State.Count c : counts) {
            State.Goods g = null;
            for (State.Goods x : r.shop().goods) {
                g = x.id.equals(c.goodsId) ? x : g;
            }
            list.add(map("goodsName", g.goodsTitle, "operationUserName", c.operationUserName,
                    "beforeInventory", State.q(c.beforeInventory), "goodsInventory", State.q(c.inventory), "id", c.id,
                    "goodsSpecificationId", c.goodsId, "number", State.num(c.inventory.subtract(c.beforeInventory)),
                    "inventory", State.q(c.inventory), "createdDate", c.createdDate, "price", State.m(g.retailPrice),
                    "logoUrl", r.url(g.logoFileId)));
        }
        return list;
    }

    /** Count records of the day of the "date" parameter, newest first. */
    private static List<State.Count> countsOfDay(Req r) {
        List<State.Count> list = new ArrayList<>();
        for (State.Count c : Req.newestFirst(r.shop().counts, x -> x.createdDate)) {
            if (r.onDay("date", c.createdDate)) {
                list.add(c);
            }
        }
        return list;
    }

    /** One row per goods counted that day: before its first count, after its last. */
    private static List<State.Count> summaryOfDay(Req r) {
        Map<String, State.Count> byGoods = new LinkedHashMap<>();
        for (State.Count c : countsOfDay(r)) {
            State.Count row = byGoods.get(c.goodsId);
            if (row == null) {
                row = new State.Count();
                row.id = c.id;
                row.goodsId = c.goodsId;
                row.inventory = c.inventory;
                row.createdDate = c.createdDate;
                row.operationUserName = c.operationUserName;
                byGoods.put(c.goodsId, row);
            }
            row.beforeInventory = c.beforeInventory; // rows come newest first: the last one is the first count
        }
        return new ArrayList<>(byGoods.values());
    }

    private static Object countHistory(Req r) {
        State.Goods g = State.goods(r.shop(), r.str("goodsSpecId"));
        List<State.Count> mine = new ArrayList<>();
        for (State.Count c : Req.newestFirst(r.shop().counts, x -> x.createdDate)) {
            if (c.goodsId.equals(g.id)) {
                mine.add(c);
            }
        }
        return countRows(r, r.after(mine, "lastCreatedDate", x -> x.createdDate, 5));
    }

    private static Object countReports(Req r) {
        Map<String, BigDecimal> differences = new LinkedHashMap<>();
        Map<String, Set<String>> goods = new LinkedHashMap<>();
        for (State.Count c : Req.newestFirst(r.shop().counts, x -> x.createdDate)) {
            String day = State.day(c.createdDate);
            differences.put(day, differences.getOrDefault(day, BigDecimal.ZERO).add(c.inventory.subtract(c.beforeInventory)));
            goods.computeIfAbsent(day, k -> new HashSet<>()).add(c.goodsId);
        }
        List<Object> list = new ArrayList<>();
        for (String day : differences.keySet()) {
            list.add(map("createdDate", day, "differenceCount", State.q(differences.get(day)),
                    "inventoryCount", String.valueOf(goods.get(day).size())));
        }
        return r.page(list, 10);
    }

    private static Object countTotal(Req r) {
        BigDecimal before = BigDecimal.ZERO, after = BigDecimal.ZERO;
        for (State.Count c : summaryOfDay(r)) {
            before = before.add(c.beforeInventory);
            after = after.add(c.inventory);
        }
        return map("beforeInventory", State.q(before), "afterInventory", State.q(after));
    }

    /* ================================ points goods ================================ */

    private static int bonus(Req r) {
        try {
            int bonus = Integer.parseInt(r.str("bonus"));
            if (bonus > 0) {
                return bonus;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw refuse("请输入正确的积分");
    }

    private static Object integralGoods(Req r) {
        List<State.Goods> points = new ArrayList<>();
        for (State.Goods g : live(r.shop())) {
            if (g.bonus > 0) {
                points.add(g);
            }
        }
        List<Object> list = new ArrayList<>();
        for (State.Goods g : r.page(points, 6)) {
            list.add(map("code", g.barCode, "specificationId", g.id, "title", g.goodsTitle, "logoId", r.url(g.logoFileId),
                    "bonus", g.bonus));
        }
        return map("list", list);
    }

    private static Object candidates(Req r) {
        boolean byBarcode = r.form.containsKey("barcode");
        List<State.Goods> found = new ArrayList<>();
        for (State.Goods g : live(r.shop())) {
            if (g.bonus == 0 && (byBarcode ? g.barCode.equals(r.str("barcode")) : g.goodsTitle.contains(r.str("keyword")))) {
                found.add(g);
            }
        }
        if (byBarcode && found.isEmpty()) {
            return map("total", "0", "list", null);
        }
        List<Object> list = new ArrayList<>();
        for (State.Goods g : byBarcode ? found : r.page(found, 20)) {
            List<String> urls = new ArrayList<>();
            for (String id : g.photoFileIds) {
                urls.add(r.url(id));
            }
            list.add(map("id", g.id, "goodsId", g.goodsId, "goodsTitle", g.goodsTitle, "specificationDesc", g.specificationDesc,
                    "barCode", g.barCode, "logoImg", r.url(g.logoFileId), "goodsLogoId", g.logoFileId, "photoListImg", urls,
                    "goodsPhotoIdList", String.join(",", g.photoFileIds),
                    "isAllowedModifyPrice", String.valueOf(g.isAllowedModifyPrice),
                    "retailPrice", State.m(g.retailPrice), "vipPrice", State.m(g.vipPrice)));
        }
        return map("total", String.valueOf(found.size()), "list", list);
    }

    private static Object integralGoodsInfo(Req r) {
        State.Goods g = State.goods(r.shop(), r.str("goodsSpecId"));
        List<String> urls = new ArrayList<>();
        for (String id : g.photoFileIds) {
            if (!id.equals(g.logoFileId)) { // the logo is answered on its own, before the photos
                urls.add(r.url(id));
            }
        }
        return map("goodsSpecId", g.id, "title", g.goodsTitle, "retailPrice", g.retailPrice, "vipPrice", g.vipPrice,
                "logoImg", r.url(g.logoFileId), "photoListImg", urls);
    }
}
