/*
 * GameServer: a STAND-IN for the luckygames app's game server, NOT the real (PHP) server.
 * It exists only so the app can be run and tested here. It follows the server contract the app
 * implies: the calls it sends and the keys the app's Kotlin code reads; everything lives in memory and is
 * lost when it stops. JDK 17 only (com.sun.net.httpserver), no libraries, no build step:
 *
 *   java stubs/server/GameServer.java [--port 8080] [--pk-ver 1.0] [--opening-balance 1000]
 *        [--first-end-min 10] [--slot-gap-min 15] [--result-after-min 5]
 *        [--upi luckygames@upi] [--payee "Lucky Games"] [--seed N]
 *
 * Calls: POST /apinew/<name>.php, form fields (application/x-www-form-urlencoded), JSON reply that
 * always carries "error" (true/false). Anything else: a JSON error (404 unknown path, 405 not POST).
 *
 * Schedule: slot s (1..n) of every game ends first-end-min + (s-1)*slot-gap-min minutes after this
 * stand-in started, its result is drawn result-after-min minutes after that (minutes may be
 * fractional). The schedule repeats every day (or every few days, if it is longer than one), so a
 * long-running stand-in opens fresh slots each "day".
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameServer {

    // ---------------------------------------------------------------- settings (command line)
    static int port = 8080;
    static String pkVer = "1.0", upi = "luckygames@upi", payee = "Lucky Games";
    static long openingPaise = 100_000;                       // money is kept in paise
    static double firstEndMin = 10, slotGapMin = 15, resultAfterMin = 5;
    static Random random = new Random();

    static final String[] GAMES = {"Kolkata Fatafat", "Bombay", "Kolkata Max", "Kalyan Fatafat",
            "New Kolkata", "Kalyan", "Main Bazar"};
    static final int[] SLOTS = {8, 10, 8, 8, 14, 2, 2};
    static final String[] CHILD = {"Single", "Jodi", "Patti", "CP"};
    // Payout on a win, as a multiple of the stake: kept simple on purpose (single 9x, jodi 90x,
    // patti 100x, CP 100x); the stake was already taken when the bet was placed.
    static final int[] PAYOUT = {9, 90, 100, 100};
    static final List<String> PATTIS = validPattis();
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.US).withZone(ZONE);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US).withZone(ZONE);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.US).withZone(ZONE);

    static long startMs, cycleMs;

    // ---------------------------------------------------------------- state (guarded by LOCK)
    static final Object LOCK = new Object();

    static class User {
        int id; String mob, name, password, referrer, mail = "";   // password kept plain: stand-in
        String bank = "", account = "", ifsc = "", phonepe = "", gpay = "";
        long balance;
    }
    static class Bet { String mob, number, remark = "Pending"; int cycle, game, slot, child; long amount, at; }
    static class Txn { String mob, title, particular; boolean credit; long amount, at; }
    static class Payment { String mob, remark, status = "0"; long amount, at; }   // withdrawals, deposits

    static final Map<String, User> users = new LinkedHashMap<>();
    static final List<Bet> bets = new ArrayList<>();
    static final List<Txn> txns = new ArrayList<>();
    static final List<Payment> withdrawals = new ArrayList<>();
    static final List<Payment> deposits = new ArrayList<>();    // the app makes none; listed as kept
    static final Map<String, String> results = new HashMap<>(); // "cycle:game:slot" -> patti

    // ---------------------------------------------------------------- start
    public static void main(String[] args) throws Exception {
        for (int i = 0; i < args.length; i++) {
            String a = args[i], v;
            if (a.equals("-h") || a.equals("--help")) { usage(null); return; }
            if (a.contains("=")) { v = a.substring(a.indexOf('=') + 1); a = a.substring(0, a.indexOf('=')); }
            else if (i + 1 < args.length) v = args[++i];
            else { usage("missing value for " + a); return; }
            try {
                switch (a) {
                    case "--port": port = Integer.parseInt(v); break;
                    case "--pk-ver": pkVer = v; break;
                    case "--opening-balance": openingPaise = money(v, true); if (openingPaise < 0) throw new NumberFormatException(); break;
                    case "--first-end-min": firstEndMin = minutes(v); break;
                    case "--slot-gap-min": slotGapMin = minutes(v); break;
                    case "--result-after-min": resultAfterMin = minutes(v); break;
                    case "--upi": upi = v; break;
                    case "--payee": payee = v; break;
                    case "--seed": random = new Random(Long.parseLong(v)); break;
                    default: usage("unknown option " + a); return;
                }
            } catch (NumberFormatException e) { usage("bad value for " + a + ": " + v); return; }
        }
        startMs = System.currentTimeMillis();
        long span = Math.round((firstEndMin + 13 * slotGapMin + resultAfterMin) * 60_000) + 60_000;
        cycleMs = 86_400_000L * Math.max(1, (span + 86_399_999L) / 86_400_000L);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", GameServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("GameServer (stand-in, not the real server) listening on http://127.0.0.1:"
                + server.getAddress().getPort() + "/apinew/ (first slot ends in " + firstEndMin
                + " min, slot gap " + slotGapMin + " min, result after " + resultAfterMin + " min)");
    }

    static void usage(String problem) {
        if (problem != null) System.err.println("GameServer: " + problem);
        (problem == null ? System.out : System.err).println("usage: java stubs/server/GameServer.java"
                + " [--port 8080] [--pk-ver 1.0] [--opening-balance 1000] [--first-end-min 10]"
                + " [--slot-gap-min 15] [--result-after-min 5] [--upi luckygames@upi] [--payee \"Lucky Games\"] [--seed N]");
        if (problem != null) System.exit(2);
    }

    static double minutes(String v) {
        double d = Double.parseDouble(v);
        if (!(d >= 0) || Double.isInfinite(d)) throw new NumberFormatException();
        return d;
    }

    // ---------------------------------------------------------------- HTTP
    static final Pattern PATH = Pattern.compile("/apinew/([A-Za-z]+)\\.php");
    static final Set<String> CALLS = Set.of("projectchk", "registeruser", "userlogin", "getbalance",
            "gameslot", "gametimeremaining", "bidstore", "bettinghistory", "gameresult", "gametiming",
            "getprofiledata", "profileupdate", "withdrawrequest", "transactionhistory", "withdrawhistory",
            "deposithistory", "refferhistory", "depositdetaild");

    static void handle(HttpExchange ex) {
        int code = 200;
        String reply;
        try {
            Matcher m = PATH.matcher(ex.getRequestURI().getPath());
            if (!m.matches() || !CALLS.contains(m.group(1))) {
                code = 404; reply = err("Unknown endpoint: " + ex.getRequestURI().getPath());
            } else if (!ex.getRequestMethod().equals("POST")) {
                code = 405; reply = err("Use POST for " + m.group(1) + ".php");
            } else {
                Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                synchronized (LOCK) {
                    long now = System.currentTimeMillis();
                    drawAndSettle(now);
                    reply = call(m.group(1), f, now);
                }
            }
        } catch (Exception e) {
            code = 500; reply = err("Server error: " + e);
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        try (OutputStream os = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, out.length);
            os.write(out);
        } catch (Exception ignored) { }
    }

    static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            f.put(k, v.trim());
        }
        return f;
    }

    // ---------------------------------------------------------------- calls
    static String call(String name, Map<String, String> f, long now) {
        String mob = f.getOrDefault("mob", "");
        switch (name) {
            case "projectchk":
                return f.getOrDefault("token", "").isEmpty() ? err("Token missing") : ok("pk_ver", pkVer);
            case "registeruser": return register(mob, f.getOrDefault("name", ""), f.getOrDefault("password", ""),
                    f.getOrDefault("refferCode", ""), now);
            case "userlogin": {
                User u = users.get(mob);
                if (u == null) return err("Mobile number is not registered");
                if (!u.password.equals(f.getOrDefault("password", ""))) return err("Wrong password");
                return ok("id", u.id, "mob", u.mob, "name", u.name, "mail", u.mail);
            }
            case "gameslot": return gameslot(f.getOrDefault("gameid", ""), now);
            case "gametimeremaining": {
                int g = game(f.get("gameno")), s = slot(g, f.get("slotno"));
                if (s < 0) return err("Unknown game or slot");
                long left = endAt(cycleNow(now), s) - now;
                return left > 0 ? ok("diff", String.valueOf(left)) : err("Betting is closed for this slot");
            }
            case "gameresult": return gameresult(f.getOrDefault("gameid", ""), f.getOrDefault("type", ""), now);
            case "gametiming": {
                int c = cycleNow(now);
                List<Object> rows = new ArrayList<>();
                for (int g = 1; g <= 7; g++)
                    for (int s = 1; s <= SLOTS[g - 1]; s++)
                        rows.add(o("game_name", GAMES[g - 1], "bazi_name", slotName(g, s),
                                "end_time", CLOCK.format(Instant.ofEpochMilli(endAt(c, s))),
                                "result_time", CLOCK.format(Instant.ofEpochMilli(resultAt(c, s)))));
                return ok("message", rows);
            }
        }
        // every other call is about one registered user
        User u = users.get(mob);
        if (u == null) return err("User not found");
        switch (name) {
            case "getbalance": return ok("balance", money(u.balance));
            case "depositdetaild": return ok("upi", upi, "name", payee);
            case "bidstore": return bidstore(u, f, now);
            case "bettinghistory": {
                int g = game(f.get("gameno"));
                String child = f.getOrDefault("childgame", "");
                List<Object> rows = new ArrayList<>();
                for (int i = bets.size() - 1; i >= 0; i--) {
                    Bet b = bets.get(i);
                    if (b.mob.equals(u.mob) && b.game == g && String.valueOf(b.child).equals(child))
                        rows.add(o("datebid", DAY.format(Instant.ofEpochMilli(b.at)), "bazi", slotName(b.game, b.slot),
                                "bidno", b.number, "bidamt", money(b.amount), "remark", b.remark));
                }
                return rows.isEmpty() ? err("No bets found") : ok("message", rows);
            }
            case "getprofiledata":
                return ok("message", List.of(o("bnknme", u.bank, "accountno", u.account, "ifsc", u.ifsc,
                        "phonepe", u.phonepe, "gpay", u.gpay)));
            case "profileupdate": {
                String[] v = {f.getOrDefault("bank", ""), f.getOrDefault("account", ""), f.getOrDefault("ifsc", ""),
                        f.getOrDefault("phonePe", ""), f.getOrDefault("gpay", "")};
                for (String x : v) if (x.isEmpty()) return err("All bank details are required");
                u.bank = v[0]; u.account = v[1]; u.ifsc = v[2]; u.phonepe = v[3]; u.gpay = v[4];
                return ok("message", "Profile updated");
            }
            case "withdrawrequest": {
                long amt = money(f.getOrDefault("amount", ""), false);
                String mode = f.getOrDefault("modetrans", "");
                if (amt <= 0) return err("Enter a valid amount");
                if (mode.isEmpty()) return err("Transfer mode not selected");
                if (amt > u.balance) return err("Insufficient balance: you have " + money(u.balance));
                Payment w = new Payment();
                w.mob = u.mob; w.amount = amt; w.at = now; w.remark = "Withdrawal via " + mode;
                withdrawals.add(w);
                u.balance -= amt;
                txn(u, false, amt, "Withdrawal", "Request via " + mode + " (pending)", now);
                return ok("message", "Withdrawal request submitted", "balance", money(u.balance));
            }
            case "transactionhistory": {
                List<Object> rows = new ArrayList<>();
                for (int i = txns.size() - 1; i >= 0; i--) {
                    Txn t = txns.get(i);
                    if (t.mob.equals(u.mob))
                        rows.add(o("title", t.title, "perticular", t.particular, "dttm", STAMP.format(Instant.ofEpochMilli(t.at)),
                                "drcr", t.credit ? "1" : "0", "amount", money(t.amount)));
                }
                return rows.isEmpty() ? err("No transactions found") : ok("message", rows);
            }
            case "withdrawhistory": return payments(withdrawals, u, "No withdrawals found");
            case "deposithistory": return payments(deposits, u, "No deposits found");
            case "refferhistory": {
                // tearn: total the referred user has staked; toearn: a 1% share of it, shown to the
                // referrer (the stand-in's own reading of these columns; nothing is credited).
                List<Object> rows = new ArrayList<>();
                for (User r : users.values()) {
                    if (!r.referrer.equals(u.mob)) continue;
                    long staked = 0;
                    for (Bet b : bets) if (b.mob.equals(r.mob)) staked += b.amount;
                    rows.add(o("agentcontno", r.mob, "tearn", money(staked), "toearn", money(staked / 100)));
                }
                return rows.isEmpty() ? err("No referrals yet") : ok("message", rows);
            }
        }
        return err("Unknown call " + name);
    }

    static String register(String mob, String name, String password, String referrer, long now) {
        if (mob.isEmpty() || name.isEmpty() || password.isEmpty()) return err("Mobile, name and password are required");
        if (users.containsKey(mob)) return err("Mobile number already registered");
        User u = new User();
        u.id = users.size() + 1; u.mob = mob; u.name = name; u.password = password; u.referrer = referrer;
        u.balance = openingPaise;
        users.put(mob, u);
        if (openingPaise > 0) txn(u, true, openingPaise, "Opening balance", "Credited on registration", now);
        return ok("id", u.id, "mob", u.mob, "name", u.name, "mail", u.mail);
    }

    static String gameslot(String gameid, long now) {
        int g = game(gameid);
        if (g < 0) return err("Unknown game");
        int c = cycleNow(now);
        List<Object> rows = new ArrayList<>();
        for (int s = 1; s <= SLOTS[g - 1]; s++)
            rows.add(o("bazi_no", String.valueOf(s), "bazi_name", slotName(g, s),
                    "game_time_title", "End " + CLOCK.format(Instant.ofEpochMilli(endAt(c, s)))
                            + " | Result " + CLOCK.format(Instant.ofEpochMilli(resultAt(c, s))),
                    "stat", now < endAt(c, s) ? "PLAY" : "CLOSE"));
        return ok("data", rows);
    }

    static String bidstore(User u, Map<String, String> f, long now) {
        int g = game(f.get("gameno")), s = slot(g, f.get("slotno")), c = cycleNow(now);
        int child = List.of("1", "2", "3", "4").indexOf(f.getOrDefault("childgame", "")) + 1;
        if (s < 0) return err("Unknown game or slot");
        if (child < 1) return err("Unknown bet type (childgame 1..4)");
        if (now >= endAt(c, s)) return err("Betting is closed for this slot");
        if (child == 2 && s == SLOTS[g - 1]) return err("Jodi is not played on the last slot");
        List<String> digits = listText(f.getOrDefault("digit", "")), amounts = listText(f.getOrDefault("amount", ""));
        if (digits.isEmpty() || digits.size() != amounts.size()) return err("Bet numbers and amounts do not match");
        long total = 0;
        long[] amt = new long[digits.size()];
        for (int i = 0; i < digits.size(); i++) {
            if (!validNumber(child, digits.get(i))) return err("Invalid " + CHILD[child - 1] + " number: " + digits.get(i));
            amt[i] = money(amounts.get(i), false);
            if (amt[i] <= 0) return err("Invalid amount: " + amounts.get(i));
            total += amt[i];
        }
        if (total > u.balance) return err("Insufficient balance: bet " + money(total) + ", balance " + money(u.balance));
        for (int i = 0; i < digits.size(); i++) {
            Bet b = new Bet();
            b.mob = u.mob; b.number = digits.get(i); b.amount = amt[i]; b.at = now;
            b.cycle = c; b.game = g; b.slot = s; b.child = child;
            bets.add(b);
        }
        u.balance -= total;
        txn(u, false, total, "Bet placed", GAMES[g - 1] + " " + slotName(g, s) + " " + CHILD[child - 1]
                + ": " + String.join(", ", digits), now);
        return ok("balance", money(u.balance), "message", "Bet placed");
    }

    static String gameresult(String gameid, String type, long now) {
        int g = game(gameid);
        if (g < 0) return err("Unknown game");
        if (!type.equals("single") && !type.equals("jodi")) return err("Unknown result type");
        List<Object> days = new ArrayList<>();
        for (int c = cycleNow(now); c >= 0; c--) {              // newest day first
            List<Object> row = new ArrayList<>();
            for (int s = 1; s <= SLOTS[g - 1]; s++) {
                String p = results.get(key(c, g, s));
                if (p == null) continue;
                if (type.equals("single")) row.add(o("bazi_name", slotName(g, s), "single", single(p), "triple", p));
                else {
                    String next = results.get(key(c, g, s + 1));
                    if (next != null) row.add(o("result", single(p) + single(next)));
                }
            }
            if (!row.isEmpty()) days.add(o("date", DAY.format(Instant.ofEpochMilli(endAt(c, 1))), "result", row));
        }
        return days.isEmpty() ? err("No results declared yet for " + GAMES[g - 1]) : ok("data", days);
    }

    static String payments(List<Payment> list, User u, String none) {
        List<Object> rows = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Payment p = list.get(i);
            if (p.mob.equals(u.mob))
                rows.add(o("date", STAMP.format(Instant.ofEpochMilli(p.at)), "remark", p.remark,
                        "amount", money(p.amount), "status", p.status));
        }
        return rows.isEmpty() ? err(none) : ok("message", rows);
    }

    static void txn(User u, boolean credit, long amount, String title, String particular, long now) {
        Txn t = new Txn();
        t.mob = u.mob; t.credit = credit; t.amount = amount; t.title = title; t.particular = particular; t.at = now;
        txns.add(t);
    }

    // ---------------------------------------------------------------- schedule, draws, settlement
    static long endAt(int cycle, int slot) {
        return startMs + cycle * cycleMs + Math.round((firstEndMin + (slot - 1) * slotGapMin) * 60_000);
    }
    static long resultAt(int cycle, int slot) { return endAt(cycle, slot) + Math.round(resultAfterMin * 60_000); }
    static int cycleNow(long now) { return (int) Math.max(0, (now - startMs) / cycleMs); }
    static String key(int c, int g, int s) { return c + ":" + g + ":" + s; }

    /** Draws every result that is due (a random valid patti, kept), then settles pending bets. */
    static void drawAndSettle(long now) {
        for (int c = 0; c <= cycleNow(now); c++)
            for (int g = 1; g <= 7; g++)
                for (int s = 1; s <= SLOTS[g - 1]; s++)
                    if (now >= resultAt(c, s)) results.computeIfAbsent(key(c, g, s), k -> PATTIS.get(random.nextInt(PATTIS.size())));
        for (Bet b : bets) {
            if (!b.remark.equals("Pending")) continue;
            String p = results.get(key(b.cycle, b.game, b.slot));
            if (p == null) continue;
            boolean win;
            switch (b.child) {
                case 1: win = b.number.equals(single(p)); break;
                case 2: {                                   // this slot's single, then the next slot's
                    String next = results.get(key(b.cycle, b.game, b.slot + 1));
                    if (next == null) continue;
                    win = b.number.equals(single(p) + single(next)); break;
                }
                case 3: win = b.number.equals(p); break;
                default: win = p.chars().allMatch(ch -> b.number.indexOf(ch) >= 0);   // CP
            }
            b.remark = win ? "Win" : "Loss";
            if (win) {
                User u = users.get(b.mob);
                long prize = b.amount * PAYOUT[b.child - 1];
                u.balance += prize;
                txn(u, true, prize, "Winning", GAMES[b.game - 1] + " " + slotName(b.game, b.slot) + " "
                        + CHILD[b.child - 1] + " " + b.number + " (" + PAYOUT[b.child - 1] + "x)", now);
            }
        }
    }

    // ---------------------------------------------------------------- game rules
    /** The 220 pattis: three digits that never fall, reading 0 as 10 (128, 550, 000, 190). */
    static List<String> validPattis() {
        List<String> l = new ArrayList<>();
        for (int a = 1; a <= 10; a++)
            for (int b = a; b <= 10; b++)
                for (int c = b; c <= 10; c++) l.add("" + a % 10 + b % 10 + c % 10);
        return List.copyOf(l);
    }
    static String single(String patti) {
        return String.valueOf(patti.chars().map(ch -> ch - '0').sum() % 10);
    }
    static boolean validNumber(int child, String n) {
        switch (child) {
            case 1: return n.matches("\\d");
            case 2: return n.matches("\\d\\d");
            case 3: return PATTIS.contains(n);
            default: return n.matches("\\d{1,6}") && n.chars().distinct().count() == n.length();
        }
    }
    static String slotName(int g, int s) {
        return g >= 6 ? (s == 1 ? "OPEN" : "CLOSE") : String.format("BAZI-%02d", s);
    }
    static int game(String v) {
        try { int g = Integer.parseInt(v == null ? "" : v.trim()); return g >= 1 && g <= 7 ? g : -1; }
        catch (NumberFormatException e) { return -1; }
    }
    static int slot(int g, String v) {
        if (g < 0) return -1;
        try { int s = Integer.parseInt(v == null ? "" : v.trim()); return s >= 1 && s <= SLOTS[g - 1] ? s : -1; }
        catch (NumberFormatException e) { return -1; }
    }

    // ---------------------------------------------------------------- small helpers
    /** Kotlin list text "[1, 5]" (or a bare "5") -> ["1", "5"]. */
    static List<String> listText(String v) {
        v = v.trim();
        if (v.startsWith("[") && v.endsWith("]")) v = v.substring(1, v.length() - 1);
        List<String> l = new ArrayList<>();
        for (String x : v.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }
    /** "12.5" -> 1250 paise; -1 when not a plain amount with at most 2 decimals (or when zero, unless allowed). */
    static long money(String v, boolean zeroOk) {
        try {
            BigDecimal d = new BigDecimal(v.trim());
            if (d.signum() < 0 || (d.signum() == 0 && !zeroOk) || d.scale() > 2) return -1;
            return d.movePointRight(2).longValueExact();
        } catch (RuntimeException e) { return -1; }
    }
    static String money(long paise) { return String.format(Locale.US, "%d.%02d", paise / 100, Math.abs(paise % 100)); }

    /** Ordered object from key, value pairs. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static String ok(Object... kv) {
        Object[] all = new Object[kv.length + 2];
        all[0] = "error"; all[1] = false;
        System.arraycopy(kv, 0, all, 2, kv.length);
        return json(o(all));
    }
    static String err(String message) { return json(o("error", true, "message", message)); }

    /** Hand-written JSON for String, Number, Boolean, Map and List values. */
    static String json(Object v) {
        if (v == null) return "null";
        if (v instanceof String s) return quote(s);
        if (v instanceof Number || v instanceof Boolean) return v.toString();
        StringJoiner j;
        if (v instanceof Map<?, ?> m) {
            j = new StringJoiner(",", "{", "}");
            for (Map.Entry<?, ?> e : m.entrySet()) j.add(quote(e.getKey().toString()) + ":" + json(e.getValue()));
        } else {
            j = new StringJoiner(",", "[", "]");
            for (Object x : (Collection<?>) v) j.add(json(x));
        }
        return j.toString();
    }
    static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default: if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch)); else b.append(ch);
            }
        }
        return b.append('"').toString();
    }
}
