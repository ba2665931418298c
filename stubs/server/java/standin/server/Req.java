/*
 * Stand-in for the shop's backend server: one request as the handlers see it (its form fields,
 * uploaded files, the session's user and shop) with the shared helpers for reading parameters,
 * paging lists and refusing.
 */
package standin.server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Req {

    /** A refusal: answered as {"code": code, "msg": msg, "data": null}. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An uploaded file part. */
    static final class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** One request route: answers the data of the envelope (or throws Refused). */
    interface Route {
        Object handle(Req r);
    }

    final State state;
    final Map<String, String> form;
    final Map<String, Upload> uploads;
    /** The server's address as the client used it, ending with "/". */
    final String base;
    State.User user;
    /** The envelope's msg; list queries leave it "". */
    String msg = "";

    Req(State state, Map<String, String> form, Map<String, Upload> uploads, String base) {
        this.state = state;
        this.form = form;
        this.uploads = uploads;
        this.base = base;
    }

    static Refused refuse(String msg) {
        return new Refused(400, msg);
    }

    /* ------------------------------ session ------------------------------ */

    /** The session's shop; a user without one is refused. */
    State.Shop shop() {
        State.Shop shop = user.shopId == null ? null : state.shop(user.shopId);
        if (shop == null) {
            throw refuse("请先创建店铺");
        }
        return shop;
    }

    /* ------------------------------ files ------------------------------ */

    /** URL of a stored file; "" for none. */
    String url(String fileId) {
        return State.empty(fileId) ? "" : base + "file/" + fileId;
    }

    /** A seed link as an absolute URL (seed links may be relative to the server). */
    String absolute(String link) {
        return State.empty(link) || link.matches("^[a-z]+:.*") ? link : base + link;
    }

    /** A file id sent back by the client must name a stored file. */
    String fileId(String key) {
        String id = str(key);
        if (!id.isEmpty() && state.file(id) == null) {
            throw refuse("图片不存在");
        }
        return id;
    }

    /** Stores the uploaded part "file" and answers its id. */
    String storeUpload() {
        Upload u = uploads.get("file");
        if (u == null || u.bytes.length == 0) {
            throw refuse("文件为空");
        }
        State.FileRec f = new State.FileRec();
        f.id = state.nextId("f");
        f.name = State.empty(u.fileName) ? str("fileName") : u.fileName;
        f.bytes = u.bytes;
        state.files.add(f);
        return f.id;
    }

    /* ------------------------------ parameters ------------------------------ */

    /** A form field, trimmed; "" when absent. */
    String str(String key) {
        String v = form.get(key);
        return v == null ? "" : v.trim();
    }

    /** A decimal field; null when absent or empty, refused with msg when not a number or negative. */
    BigDecimal decimal(String key, String msg) {
        String v = str(key);
        if (v.isEmpty()) {
            return null;
        }
        try {
            BigDecimal d = new BigDecimal(v);
            if (d.signum() < 0) {
                throw refuse(msg);
            }
            return d;
        } catch (NumberFormatException e) {
            throw refuse(msg);
        }
    }

    /** An amount that must be there and be > 0 (or >= 0 when zeroAllowed). */
    BigDecimal amount(String key, boolean zeroAllowed, String msg) {
        BigDecimal d = decimal(key, msg);
        if (d == null || (!zeroAllowed && d.signum() == 0)) {
            throw refuse(msg);
        }
        return d;
    }

    int integer(String key, int def) {
        try {
            return str(key).isEmpty() ? def : Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /* ------------------------------ dates ------------------------------ */

    private static final DateTimeFormatter DATE_PARAM = DateTimeFormatter.ofPattern("y-M-d[ H:m[:s]]");

    /**
     * The bound of a date parameter as a time stamp text; "" when absent. An end day without a time
     * (or at 00:00:00) covers that whole day.
     */
    private String bound(String key, boolean end) {
        String v = str(key);
        if (v.isEmpty()) {
            return "";
        }
        try {
            TemporalAccessor t = DATE_PARAM.parse(v);
            LocalDateTime time = LocalDate.from(t).atStartOfDay();
            if (t.isSupported(ChronoField.HOUR_OF_DAY)) {
                time = time.withHour(t.get(ChronoField.HOUR_OF_DAY)).withMinute(t.get(ChronoField.MINUTE_OF_HOUR))
                        .withSecond(t.isSupported(ChronoField.SECOND_OF_MINUTE) ? t.get(ChronoField.SECOND_OF_MINUTE) : 0);
            }
            if (end) {
                // The end is inclusive: of the whole day when no time (or midnight) is given.
                time = time.toLocalTime().toSecondOfDay() == 0 ? time.plusDays(1) : time.plusSeconds(1);
            }
            return time.format(State.TIME);
        } catch (DateTimeParseException e) {
            throw refuse("日期格式不正确");
        }
    }

    /** True when the time stamp lies within startTime..endTime of this request. */
    boolean inPeriod(String timestamp) {
        return within(timestamp, bound("startTime", false), bound("endTime", true));
    }

    /** True when the time stamp lies on the day of the parameter (absent = any day). */
    boolean onDay(String key, String timestamp) {
        return within(timestamp, bound(key, false), bound(key, true));
    }

    private static boolean within(String ts, String from, String toExclusive) {
        return ts != null && (from.isEmpty() || ts.compareTo(from) >= 0)
                && (toExclusive.isEmpty() || ts.compareTo(toExclusive) < 0);
    }

    /* ------------------------------ paging ------------------------------ */

    /** page (1-based) and pageSize of the request; absent: 1 / defaultSize. */
    <T> List<T> page(List<T> all, int defaultSize) {
        int page = Math.max(1, integer("page", 1));
        int size = Math.max(1, integer("pageSize", defaultSize));
        int from = (int) Math.min(all.size(), (long) (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /**
     * Cursor paging over rows ordered newest first by a time stamp: the rows older than the cursor
     * (absent: from the first row), pageSize of them (absent: defaultSize).
     */
    <T> List<T> after(List<T> newestFirst, String cursorKey, Function<T, String> key, int defaultSize) {
        String cursor = str(cursorKey);
        int size = Math.max(1, integer("pageSize", defaultSize));
        List<T> rest = new ArrayList<>();
        for (T row : newestFirst) {
            String k = key.apply(row);
            if (cursor.isEmpty() || (k != null && k.compareTo(cursor) < 0)) {
                rest.add(row);
            }
        }
        return rest.subList(0, Math.min(size, rest.size()));
    }

    /** A copy of the list, newest first by the time stamp key. */
    static <T> List<T> newestFirst(List<T> list, Function<T, String> key) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy); // rows of the same second: the one added last comes first
        copy.sort(Comparator.comparing(key, Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed());
        return copy;
    }
}
