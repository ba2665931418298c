/*
 * Stand-in for the shop's backend server: accounts and the shop -- login, codes, registration, the
 * shop and its documents, the home screen, areas, files, staff and printers.
 */
package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.server.Req.refuse;
import static standin.server.State.map;

final class Accounts {

    private static final String PHONE = "1\\d{10}";

    static void register(Map<String, Req.Route> routes) {
        routes.put("api/user/login", Accounts::login);
        routes.put("api/user/loginByCode", Accounts::loginByCode);
        routes.put("api/user/findPassword", Accounts::findPassword);
        routes.put("api/user/register", Accounts::registerUser);
        routes.put("api/sms/send", Accounts::sendCode);
        routes.put("api/user/logout", Accounts::logout);
        routes.put("api/user/checkPower", r -> r.user.owner() ? "1" : "0");
        routes.put("api/user/confirmTraining", Accounts::confirmTraining);
        routes.put("api/user/trainingPhone", r -> r.user.trainingPhone);
        routes.put("api/shop/state", Accounts::shopState);
        routes.put("api/shop/auditStatus", r -> r.shop().auditStatus);
        routes.put("api/shop/info", Accounts::shopInfo);
        routes.put("api/shop/nickName", r -> map("nickName", State.empty(r.shop().nickName) ? r.shop().shopName : r.shop().nickName));
        routes.put("api/shop/create", Accounts::createShop);
        routes.put("api/shop/skipAudit", Accounts::skipAudit);
        routes.put("api/shop/auditInfo", Accounts::auditInfo);
        routes.put("api/shop/submitAudit", Accounts::submitAudit);
        routes.put("api/shop/updateAddress", Accounts::updateAddress);
        routes.put("api/shop/updateName", Accounts::updateName);
        routes.put("api/shop/uploadLogo", Accounts::uploadLogo);
        routes.put("api/file/upload", r -> {
            r.msg = "上传成功";
            return map("file_id", r.storeUpload());
        });
        routes.put("api/file/url", Accounts::fileUrl);
        routes.put("api/pay/accountApplyUrl", r -> r.base + "page/accountApply.html?shopId=" + r.shop().shopId);
        routes.put("api/pay/walletUrl", r -> r.base + "page/wallet.html?shopId=" + r.shop().shopId);
        routes.put("api/home/account", Accounts::homeAccount);
        routes.put("api/home/salesFlag", r -> r.shop().salesPromoting);
        routes.put("api/home/memberCount", Accounts::birthdayCount);
        routes.put("api/home/menus", Accounts::homeMenus);
        routes.put("api/home/ads", Accounts::ads);
        routes.put("api/home/promotionShow", Accounts::promotionShow);
        routes.put("api/app/version", Accounts::version);
        routes.put("api/area/list", Accounts::areas);
        routes.put("api/area/locate", Accounts::locate);
        routes.put("api/staff/list", Accounts::staffList);
        routes.put("api/staff/info", Accounts::staffInfo);
        routes.put("api/staff/menus", r -> menus(r.state.menus));
        routes.put("api/staff/save", Accounts::saveStaff);
        routes.put("api/device/list", Accounts::devices);
        routes.put("api/device/add", Accounts::addDevice);
        routes.put("api/device/openCashBox", Accounts::openCashBox);
    }

    /* ================================ login ================================ */

    private static Object session(Req r, State.User u) {
        if (!"1".equals(u.status)) {
            throw refuse("账号已停用");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        r.state.sessions.put(token, u.userid);
        return map("token", token, "userid", u.userid);
    }

    private static Object login(Req r) {
        String account = r.str("account");
        for (State.User u : r.state.users) {
            if (!account.isEmpty() && (account.equals(u.account) || account.equals(u.phone))
                    && u.password.equals(r.str("password"))) {
                r.msg = "登录成功";
                return session(r, u);
            }
        }
        throw refuse("账号或密码错误");
    }

    private static State.User registeredUser(Req r, String mobile) {
        State.User u = r.state.userByPhone(mobile);
        if (u == null) {
            throw refuse("该手机号未注册");
        }
        return u;
    }

    private static Object loginByCode(Req r) {
        String mobile = r.str("mobile");
        r.state.checkCode("login", mobile, r.str("code"));
        State.User u = registeredUser(r, mobile);
        r.msg = "登录成功";
        return session(r, u);
    }

    private static Object findPassword(Req r) {
        String mobile = r.str("mobile");
        r.state.checkCode("findPwd", mobile, r.str("code"));
        State.User u = registeredUser(r, mobile);
        if (r.str("password").length() < 6) {
            throw refuse("密码至少6位");
        }
        u.password = r.str("password");
        r.msg = "密码已重置";
        return session(r, u);
    }

    private static Object registerUser(Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches(PHONE)) {
            throw refuse("请输入正确的手机号");
        }
        if (r.state.userByPhone(mobile) != null) {
            throw refuse("该手机号已注册");
        }
        if (r.str("password").length() < 6) {
            throw refuse("密码至少6位");
        }
        r.state.checkCode("register", mobile, r.str("code"));
        State.User u = new State.User();
        u.userid = r.state.nextId("u");
        u.account = mobile;
        u.phone = mobile;
        u.name = mobile;
        u.password = r.str("password");
        u.role = "owner";
        r.state.users.add(u);
        r.msg = "注册成功";
        return session(r, u);
    }

    private static Object sendCode(Req r) {
        String type = r.str("type");
        String mobile = r.str("mobile");
        if (!mobile.matches(PHONE)) {
            throw refuse("请输入正确的手机号");
        }
        switch (type) {
            case "register":
                if (r.state.userByPhone(mobile) != null) {
                    throw refuse("该手机号已注册");
                }
                break;
            case "login":
            case "findPwd":
                registeredUser(r, mobile);
                break;
            case "member":
                boolean found = false;
                for (State.Shop shop : r.state.shops) {
                    if (r.user == null || shop.shopId.equals(r.user.shopId)) {
                        for (State.Member m : shop.members) {
                            found |= mobile.equals(m.phone) && !"2".equals(m.state);
                        }
                    }
                }
                if (!found) {
                    throw refuse("会员不存在");
                }
                break;
            default:
                throw refuse("验证码类型不正确");
        }
        r.state.makeCode(type, mobile);
        r.msg = "1".equals(r.str("voice")) ? "语音验证码已拨出" : "验证码已发送";
        return null;
    }

    private static Object logout(Req r) {
        r.state.sessions.remove(r.str("token"));
        r.msg = "已退出";
        return null;
    }

    private static Object confirmTraining(Req r) {
        if (!r.user.password.equals(r.str("password"))) {
            throw refuse("密码错误");
        }
        if (!r.str("phone").matches(PHONE)) {
            throw refuse("请输入正确的手机号");
        }
        r.user.trainingPhone = r.str("phone");
        r.msg = "已确认培训";
        return null;
    }

    /* ================================ the shop ================================ */

    private static Object shopState(Req r) {
        State.Shop shop = r.user.shopId == null ? null : r.state.shop(r.user.shopId);
        if (shop == null) {
            return "createShop";
        } else if (!shop.documentsDone) {
            return "shopInfoSubmit";
        } else if ("none".equals(shop.payAccountState)) {
            return "suppliersApplySubmit";
        } else if ("applied".equals(shop.payAccountState)) {
            return "waitAudit";
        }
        return "index";
    }

    private static Object shopInfo(Req r) {
        State.Shop shop = r.shop();
        List<String> names = new ArrayList<>();
        StringBuilder idPath = new StringBuilder("000000000000");
        for (State.Area a : r.state.areaChain(shop.areaId)) {
            names.add(a.name);
            idPath.append('_').append(a.id);
        }
        names.add(shop.address);
        return map("address", String.join("_", names), "areaId", shop.areaId, "logoId", r.url(shop.logoFileId),
                "phoneNumber", r.user.phone, "serviceId", shop.shopId, "serviceShopId", shop.shopId,
                "shopName", shop.shopName, "userId", r.user.userid, "serviceType", "1", "userType", r.user.owner() ? "1" : "2",
                "idPath", idPath.toString());
    }

    /** Checks of a shop name (when sent) and of an area and address (when sent). */
    private static void checkShopFields(Req r, boolean name, boolean address) {
        if (name && (r.str("shopName").isEmpty() || r.str("shopName").length() > 20)) {
            throw refuse("请输入店铺名称");
        }
        if (address && r.state.area(r.str("areaId")) == null) {
            throw refuse("请选择所在地区");
        }
        if (address && r.str("address").isEmpty()) {
            throw refuse("请输入详细地址");
        }
    }

    private static Object createShop(Req r) {
        if (r.user.shopId != null && r.state.shop(r.user.shopId) != null) {
            throw refuse("店铺已创建");
        }
        checkShopFields(r, true, true);
        State.Shop shop = new State.Shop();
        shop.shopId = r.state.nextId("S");
        shop.shopName = r.str("shopName");
        shop.nickName = shop.shopName;
        shop.areaId = r.str("areaId");
        shop.address = r.str("address");
        shop.recommendMsg = "会员卡消费可累积积分，积分可兑换礼品";
        r.state.shops.add(shop);
        r.user.shopId = shop.shopId;
        r.user.role = "owner";
        r.msg = "创建成功";
        return null;
    }

    private static Object skipAudit(Req r) {
        r.shop().documentsDone = true;
        r.msg = "已跳过";
        return null;
    }

    private static Object auditInfo(Req r) {
        State.Shop s = r.shop();
        if (s.idcardNo == null) {
            return null;
        }
        return map("businessLicensePhoto", s.businessLicensePhoto, "businessLicensePhotoUrl", r.url(s.businessLicensePhoto),
                "shopPhoto", s.shopPhoto, "idcardPhotoUrl", r.url(s.idcardPhoto), "shopPhotoUrl", r.url(s.shopPhoto),
                "idcardNo", s.idcardNo, "idcardPhoto", s.idcardPhoto);
    }

    private static Object submitAudit(Req r) {
        State.Shop s = r.shop();
        int length = r.str("idcardNo").length();
        if (length != 15 && length != 18) {
            throw refuse("请输入正确的身份证号");
        }
        String[][] photos = {{"idcardPhoto", "请上传身份证照片"}, {"shopPhoto", "请上传店内照片"},
                {"businessLicensePhoto", "请上传营业执照照片"}};
        for (String[] p : photos) {
            if (r.fileId(p[0]).isEmpty()) {
                throw refuse(p[1]);
            }
        }
        s.idcardNo = r.str("idcardNo");
        s.idcardPhoto = r.str("idcardPhoto");
        s.shopPhoto = r.str("shopPhoto");
        s.businessLicensePhoto = r.str("businessLicensePhoto");
        s.auditStatus = "5";
        s.documentsDone = true;
        r.msg = "提交成功，请等待审核";
        return null;
    }

    private static Object updateAddress(Req r) {
        State.Shop s = r.shop();
        if (!r.user.owner()) {
            throw refuse("无权修改");
        }
        checkShopFields(r, false, true);
        s.areaId = r.str("areaId");
        s.address = r.str("address");
        r.msg = "修改成功";
        return null;
    }

    private static Object updateName(Req r) {
        State.Shop s = r.shop();
        if (!r.user.owner()) {
            throw refuse("无权修改");
        }
        checkShopFields(r, true, false);
        s.shopName = r.str("shopName");
        s.nickName = s.shopName;
        r.msg = "修改成功";
        return null;
    }

    private static Object uploadLogo(Req r) {
        State.Shop s = r.shop();
        s.logoFileId = r.storeUpload();
        r.msg = "上传成功";
        return map("file_id", s.logoFileId);
    }

    private static Object fileUrl(Req r) {
        String id = r.str("fileId");
        if (r.state.file(id) == null) {
            throw refuse("图片不存在");
        }
        return r.url(id);
    }

    /* ================================ home ================================ */

    private static Object homeAccount(Req r) {
        State.Shop shop = r.shop();
        String today = State.today();
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        BigDecimal tma = BigDecimal.ZERO, tca = BigDecimal.ZERO, yta = BigDecimal.ZERO;
        for (State.Order o : shop.orders) {
            if ("102".equals(o.paymentMethod) || "13".equals(o.paymentMethod)) {
                String day = State.day(o.settleDate);
                tma = day.equals(today) ? tma.add(o.paidAmount) : tma;
                yta = day.equals(yesterday) ? yta.add(o.paidAmount) : yta;
            }
        }
        for (State.Recharge c : shop.recharges) {
            if (c.paid && c.amount.signum() > 0 && State.day(c.payTime).equals(today)) {
                tca = tca.add(c.amount);
            }
        }
        return map("TMA", State.money(tma), "TCA", State.money(tca), "YTA", State.money(yta));
    }

    private static Object birthdayCount(Req r) {
        int count = 0;
        String monthDay = State.today().substring(5);
        for (State.Member m : r.shop().members) {
            if (!"2".equals(m.state) && m.birthday.length() == 10 && m.birthday.substring(5).equals(monthDay)) {
                count++;
            }
        }
        return map("todayCount", count);
    }

    static List<Object> menus(List<State.Menu> menus) {
        List<Object> list = new ArrayList<>();
        for (State.Menu m : menus) {
            list.add(map("menuId", m.menuId, "menyName", m.menyName, "roleId", m.roleId));
        }
        return list;
    }

    private static Object homeMenus(Req r) {
        List<State.Menu> mine = new ArrayList<>();
        for (State.Menu m : r.state.menus) {
            if (r.user.owner() || r.user.roleIds.contains(m.roleId)) {
                mine.add(m);
            }
        }
        if (r.shop().salesPromoting) {
            mine.add(r.state.salesMenu); // the shop takes part in promotions, whether one exists or not
        }
        return menus(mine);
    }

    private static Object ads(Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Ad ad : r.state.ads) {
            list.add(map("imgUrl", r.url(ad.fileId), "link", r.absolute(ad.link), "mainImageFileId", ad.fileId));
        }
        return list;
    }

    private static Object promotionShow(Req r) {
        State.Promotion p = State.openPromotion(r.shop());
        return map("salesShow", p != null && "0".equals(p.state), "id", p == null ? "" : p.activityShopId);
    }

    private static Object version(Req r) {
        Map<String, String> a = r.state.app;
        return map("versionCode", a.get("versionCode"), "versionName", a.get("versionName"),
                "versionDesc", a.get("versionDesc"), "versionDownloadUrl", r.absolute(a.get("versionDownloadUrl")));
    }

    /* ================================ areas ================================ */

    private static Object area(State.Area a) {
        return a == null ? null : map("id", a.id, "name", a.name, "level", a.level, "parentId", a.parentId == null ? "" : a.parentId);
    }

    private static Object areas(Req r) {
        String parent = r.str("parentId");
        List<Object> list = new ArrayList<>();
        for (State.Area a : r.state.areas) {
            if (parent.isEmpty() ? "1".equals(a.level) : parent.equals(a.parentId)) {
                list.add(area(a));
            }
        }
        return list;
    }

    private static Object locate(Req r) {
        State.Area nearest = null;
        try {
            double lng = Double.parseDouble(r.str("longitude")), lat = Double.parseDouble(r.str("latitude"));
            double best = Double.MAX_VALUE;
            for (State.Area a : r.state.areas) {
                if (a.longitude != null && a.latitude != null) {
                    double d = Math.pow(a.longitude - lng, 2) + Math.pow(a.latitude - lat, 2);
                    if (d < best) {
                        best = d;
                        nearest = a;
                    }
                }
            }
        } catch (NumberFormatException e) {
            nearest = null;
        }
        Map<String, Object> result = map("province", null, "city", null, "county", null, "street", null);
        String[] keys = {"province", "city", "county", "street"};
        for (State.Area a : r.state.areaChain(nearest == null ? null : nearest.id)) {
            result.put(keys[Integer.parseInt(a.level) - 1], area(a));
        }
        return result;
    }

    /* ================================ staff ================================ */

    private static Object staffList(Req r) {
        String keyword = r.str("keyword");
        List<State.User> staff = new ArrayList<>();
        for (State.User u : r.state.users) {
            if (!u.owner() && r.shop().shopId.equals(u.shopId)
                    && (u.name.contains(keyword) || u.phone.contains(keyword))) {
                staff.add(u);
            }
        }
        staff.sort(Comparator.comparing(u -> u.name));
        List<Object> list = new ArrayList<>();
        for (State.User u : r.page(staff, 10)) {
            list.add(map("staffUserId", u.userid, "id", u.staffId, "state", Integer.parseInt(u.status),
                    "staffUserName", u.name, "staffUserPhone", u.phone));
        }
        return list;
    }

    private static State.User staff(Req r, String key) {
        State.User u = r.state.user(key);
        if (u == null || u.owner() || !r.shop().shopId.equals(u.shopId)) {
            throw refuse("员工不存在");
        }
        return u;
    }

    private static Object staffInfo(Req r) {
        State.User u = staff(r, r.str("staffId"));
        List<Object> roles = new ArrayList<>();
        for (String roleId : u.roleIds) {
            roles.add(map("roleId", roleId));
        }
        return map("name", u.name, "phoneNumber", u.phone, "comment", u.comment, "status", u.status,
                "menuViewList", roles);
    }

    private static Object saveStaff(Req r) {
        State.Shop shop = r.shop();
        if (!r.user.owner()) {
            throw refuse("无权操作");
        }
        State.User u = r.str("staffId").isEmpty() ? null : staff(r, r.str("staffId"));
        String phone = r.str("phone");
        if (r.str("name").isEmpty()) {
            throw refuse("请输入员工姓名");
        }
        if (!phone.matches(PHONE)) {
            throw refuse("请输入正确的手机号");
        }
        State.User other = r.state.userByPhone(phone);
        if (other != null && other != u) {
            throw refuse("该手机号已被使用");
        }
        List<String> roleIds = new ArrayList<>();
        for (String id : r.str("roleIds").split(",")) {
            if (!id.trim().isEmpty()) {
                roleIds.add(id.trim());
            }
        }
        if (roleIds.isEmpty()) {
            throw refuse("请选择权限");
        }
        if (u == null) {
            u = new State.User();
            u.userid = r.state.nextId("u");
            u.staffId = r.state.nextId("st");
            u.shopId = shop.shopId;
            u.password = r.state.staffPassword;
            u.account = phone;
            r.state.users.add(u);
        } else if (u.account.equals(u.phone)) {
            u.account = phone;
        }
        u.name = r.str("name");
        u.phone = phone;
        u.roleIds = roleIds;
        u.comment = r.str("comment");
        u.status = "0".equals(r.str("status")) ? "0" : "1";
        if ("0".equals(u.status)) {
            r.state.sessions.values().removeIf(u.userid::equals);
        }
        r.msg = "保存成功";
        return null;
    }

    /* ================================ printers ================================ */

    private static Object device(State.Device d) {
        return map("id", d.id, "name", d.name, "serialNumber", d.serialNumber);
    }

    private static Object devices(Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Device d : r.shop().devices) {
            list.add(device(d));
        }
        return map("device", list);
    }

    private static Object addDevice(Req r) {
        State.Shop shop = r.shop();
        String serial = r.str("serialNumber");
        if (serial.isEmpty()) {
            throw refuse("请输入设备编号");
        }
        for (State.Device d : shop.devices) {
            if (d.serialNumber.equals(serial)) {
                throw refuse("该设备已添加");
            }
        }
        State.Device d = new State.Device();
        d.id = r.state.nextId("d");
        d.serialNumber = serial;
        d.name = r.str("name");
        shop.devices.add(d);
        r.msg = "添加成功";
        return device(d);
    }

    /** Queues a job (a receipt, a drawer pulse) for the shop's printers. */
    static void printJob(State.Shop shop, String job, boolean firstOnly) {
        if (shop.devices.isEmpty()) {
            throw refuse("请先添加打印设备");
        }
        for (State.Device d : firstOnly ? shop.devices.subList(0, 1) : shop.devices) {
            shop.printJobs.add(State.now() + " " + d.serialNumber + " " + job);
        }
    }

    private static Object openCashBox(Req r) {
        printJob(r.shop(), "开钱箱", true);
        r.msg = "钱箱已打开";
        return null;
    }
}
