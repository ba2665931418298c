/*
 * Stand-in for the shop's backend server (the real one cannot be had): the data it keeps in memory,
 * loaded from seed.json, and the small helpers the request classes share.
 */
package standin.server;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class State {

    /* ---- the seed (field names are the keys of seed.json) ---- */
    String smsCode = "123456";
    String staffPassword = "123456";
    Map<String, String> app = new HashMap<>();
    Map<String, String> wechat = new HashMap<>();
    List<FileRec> files = new ArrayList<>();
    List<Area> areas = new ArrayList<>();
    List<Ad> ads = new ArrayList<>();
    List<Menu> menus = new ArrayList<>();
    Menu salesMenu;
    List<Std> standardGoods = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Shop> shops = new ArrayList<>();

    /* ---- kept at run time only ---- */
    transient Map<String, String> sessions = new HashMap<>();    // token -> userid
    transient Map<String, Object[]> codes = new HashMap<>();     // type:mobile -> {code, expiry}
    transient long seq = 10000;
    transient Random random = new Random();

    static class FileRec { String id, name, color; int width = 120, height = 120; transient byte[] bytes; }
    static class Area { String id, name, level, parentId; Double longitude, latitude; }
    static class Ad { String fileId, link; }
    static class Menu { String menuId, menyName, roleId; }
    static class Std { String id, barCode, title, logoFileId; BigDecimal retailPrice, vipPrice; }

    static class User {
        String userid, account, phone, password, name, role = "staff", shopId, staffId;
        List<String> roleIds = new ArrayList<>();
        String status = "1", comment = "", trainingPhone = "";
        boolean owner() { return "owner".equals(role); }
    }

    static class Shop {
        String shopId, shopName, nickName, areaId, address, logoFileId;
        String idcardNo, idcardPhoto, shopPhoto, businessLicensePhoto;
        String auditStatus = "4", payAccountState = "open", recommendMsg = "";
        boolean documentsDone, salesPromoting = true;
        BigDecimal stockWarningLine = new BigDecimal(5);
        List<Goods> goods = new ArrayList<>();
        List<Member> members = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<Recharge> recharges = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Flow> flows = new ArrayList<>();
        List<Count> counts = new ArrayList<>();
        List<Promotion> promotions = new ArrayList<>();
        List<Device> devices = new ArrayList<>();
        List<String> printJobs = new ArrayList<>();
    }

    static class Goods {
        String id, goodsId, goodsTitle, specificationDesc = "", barCode, logoFileId;
        BigDecimal retailPrice, vipPrice = BigDecimal.ZERO, cost = BigDecimal.ZERO, clerkInventory = BigDecimal.ZERO;
        int isAllowedModifyPrice, isClerkOwnGoods, bonus;
        List<String> photoFileIds = new ArrayList<>();
        String createdDate, updatedDate, storageDate, inventoryDate;
        boolean deleted;
    }

    static class Member {
        String id, barCode, name = "", phone = "", gender = "", birthday = "", brithType = "公历";
        String activeDate = "", recommender = "", cardType = "普通卡", state = "1";
        BigDecimal balance = BigDecimal.ZERO;
        int bonus;
        String payPassword = "000000", createdBy, createTime;
        Map<String, String> fieldCrops, work;
    }

    static class Coupon { String code; BigDecimal faceValue; boolean used; }

    static class Recharge {
        String payCode, memberId, type = "0", createTime, payTime, createdBy;
        BigDecimal amount, balanceAfter;
        boolean paid;
    }

    static class Line { String goodsId, title; BigDecimal price, num, cost = BigDecimal.ZERO; }

    static class Order {
        String orderId, orderCode, settleDate, paymentMethod, memberId, payCode, activityShopId, createdBy;
        String status = "已完成";
        List<Line> lines = new ArrayList<>();
        BigDecimal amount, cardCashCoupon, clerkDiscountAmount = BigDecimal.ZERO,
                clerkRandomDiscountAmount = BigDecimal.ZERO, paidAmount, balanceAfter;
        Integer bonus;
    }

    static class Flow {
        String goodsId, flowTypeDesc, createdDate, operationUserName;
        int flowType;
        BigDecimal number, goodsInventory, inventory;
    }

    static class Count {
        String id, goodsId, createdDate, operationUserName;
        BigDecimal beforeInventory, inventory;
    }

    static class Promotion {
        String activityShopId, clerkActivityId, clerkActivityName, rules, overType, overTypeDesc;
        String state = "0", startDate, closeDate, createTime;
        BigDecimal amount = BigDecimal.ZERO;
    }

    static class Device { String id, name, serialNumber; }

    /* ================================ loading ================================ */

    static State load() {
        String text;
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                text = new String(out.toByteArray(), StandardCharsets.UTF_8);
            } else {
                text = new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("seed.json not found", e);
        }
        State s = new Gson().fromJson(relativeDates(text), State.class);
        s.sessions = new HashMap<>();
        s.codes = new HashMap<>();
        s.random = new Random();
        s.seq = 10000;
        for (FileRec f : s.files) {
            f.bytes = png(f.color, f.width, f.height);
        }
        for (Shop shop : s.shops) {
            for (Order o : shop.orders) {
                s.completeSeedOrder(shop, o);
            }
        }
        return s;
    }

    /**
     * Seed dates may be relative to today: "@-35y" (this day 35 years ago), "@+1d", "@-1d 10:20:00",
     * "@ 09:30:00" (today at 09:30).
     */
    static String relativeDates(String json) {
        Matcher m = Pattern.compile("\"@([-+0-9yd]*)( [0-9:]+)?\"").matcher(json);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            LocalDate day = LocalDate.now();
            Matcher t = Pattern.compile("([-+]?\\d+)([yd])").matcher(m.group(1));
            while (t.find()) {
                int n = Integer.parseInt(t.group(1));
                day = t.group(2).equals("y") ? day.plusYears(n) : day.plusDays(n);
            }
            String value = day + (m.group(2) == null ? "" : m.group(2));
            LocalDateTime now = LocalDateTime.now();
            if (m.group(2) != null && day.equals(now.toLocalDate()) && value.compareTo(now.format(TIME)) > 0) {
                // A time of today still to come is squeezed into the part of today already past
                // (the order of the seed's times is kept).
                long seconds = LocalDateTime.parse(value, TIME).toLocalTime().toSecondOfDay();
                value = day.atStartOfDay().plusSeconds(seconds * now.toLocalTime().toSecondOfDay() / 86400).format(TIME);
            }
            m.appendReplacement(out, "\"" + value + "\"");
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Seed orders give lines (goods and quantity); prices and sums are filled in as a sale would. */
    private void completeSeedOrder(Shop shop, Order o) {
        BigDecimal amount = BigDecimal.ZERO;
        for (Line l : o.lines) {
            Goods g = goods(shop, l.goodsId);
            l.goodsId = g.id;
            l.title = g.goodsTitle;
            l.cost = g.cost;
            if (l.price == null) {
                l.price = "10".equals(o.paymentMethod) ? BigDecimal.ZERO
                        : o.memberId != null && g.vipPrice.signum() > 0 ? g.vipPrice : g.retailPrice;
            }
            amount = amount.add(l.price.multiply(l.num));
        }
        if (o.amount == null) {
            o.amount = money(amount);
        }
        BigDecimal coupon = o.cardCashCoupon == null ? BigDecimal.ZERO : o.cardCashCoupon;
        if (o.paidAmount == null) {
            o.paidAmount = money(o.amount.subtract(coupon).subtract(o.clerkDiscountAmount)
                    .subtract(o.clerkRandomDiscountAmount).max(BigDecimal.ZERO));
        }
        if (o.bonus == null) {
            o.bonus = "13".equals(o.paymentMethod) ? o.paidAmount.intValue() : 0;
        }
    }

    /** A solid placeholder image of the seed file's colour. */
    static byte[] png(String color, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color == null ? "#999999" : color).getRGB();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /* ================================ lookups ================================ */

    User user(String key) {
        for (User u : users) {
            if (u.userid.equals(key) || key.equals(u.staffId)) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    Shop shop(String shopId) {
        for (Shop s : shops) {
            if (s.shopId.equals(shopId)) {
                return s;
            }
        }
        return null;
    }

    String userName(String userid) {
        User u = userid == null ? null : user(userid);
        return u == null ? "" : u.name;
    }

    Area area(String id) {
        for (Area a : areas) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** The area and its ancestors, province first. */
    List<Area> areaChain(String id) {
        List<Area> chain = new ArrayList<>();
        for (Area a = id == null ? null : area(id); a != null; a = a.parentId == null || a.parentId.isEmpty() ? null : area(a.parentId)) {
            chain.add(0, a);
        }
        return chain;
    }

    FileRec file(String id) {
        for (FileRec f : files) {
            if (f.id.equals(id)) {
                return f;
            }
        }
        return null;
    }

    /** Goods key: the specification id or the goods id. */
    static Goods goodsOrNull(Shop shop, String key) {
        for (Goods g : shop.goods) {
            if (!g.deleted && (g.id.equals(key) || g.goodsId.equals(key))) {
                return g;
            }
        }
        return null;
    }

    static Goods goods(Shop shop, String key) {
        Goods g = goodsOrNull(shop, key);
        if (g == null) {
            throw new Req.Refused(400, "商品不存在");
        }
        return g;
    }

    /** Card key: the member id, then the card number. */
    static Member memberOrNull(Shop shop, String key) {
        for (Member m : shop.members) {
            if (m.id.equals(key)) {
                return m;
            }
        }
        for (Member m : shop.members) {
            if (m.barCode.equals(key)) {
                return m;
            }
        }
        return null;
    }

    static Member member(Shop shop, String key, boolean mustBeActive) {
        Member m = memberOrNull(shop, key);
        if (m == null) {
            throw new Req.Refused(400, "会员卡不存在");
        }
        if (mustBeActive && "2".equals(m.state)) {
            throw new Req.Refused(400, "该卡已退卡");
        }
        return m;
    }

    static Member memberById(Shop shop, String id) {
        for (Member m : shop.members) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    static Order order(Shop shop, String orderId) {
        for (Order o : shop.orders) {
            if (o.orderId.equals(orderId)) {
                return o;
            }
        }
        throw new Req.Refused(400, "订单不存在");
    }

    static Promotion promotion(Shop shop, String activityShopId) {
        for (Promotion p : shop.promotions) {
            if (p.activityShopId.equals(activityShopId)) {
                return p;
            }
        }
        throw new Req.Refused(400, "活动不存在");
    }

    /** The promotion not ended (state "0" or "1"), or null. */
    static Promotion openPromotion(Shop shop) {
        for (Promotion p : shop.promotions) {
            if (!"2".equals(p.state)) {
                return p;
            }
        }
        return null;
    }

    /* ================================ ids, codes ================================ */

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    /** Verification codes: the stand-in sends nothing; every code is the seed's smsCode. */
    void makeCode(String type, String mobile) {
        codes.put(type + ":" + mobile, new Object[]{smsCode, System.currentTimeMillis() + 10 * 60 * 1000L});
    }

    void checkCode(String type, String mobile, String code) {
        Object[] c = codes.get(type + ":" + mobile);
        if (c == null || !c[0].equals(code) || (Long) c[1] < System.currentTimeMillis()) {
            throw new Req.Refused(400, "验证码错误");
        }
    }

    /* ================================ formats ================================ */

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String day(String timestamp) {
        return timestamp == null || timestamp.length() < 10 ? "" : timestamp.substring(0, 10);
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /** Money as text: "12.50". */
    static String m(BigDecimal v) {
        return v == null ? null : money(v).toPlainString();
    }

    /** A quantity as text without trailing zeros: "3", "2.5". */
    static String q(BigDecimal v) {
        if (v == null) {
            return null;
        }
        String s = v.stripTrailingZeros().toPlainString();
        return s.equals("-0") ? "0" : s;
    }

    static BigDecimal num(BigDecimal v) {
        BigDecimal s = v.stripTrailingZeros();
        return s.scale() < 0 ? s.setScale(0) : s;
    }

    /** An ordered JSON object: key, value, key, value... */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
