// Stand-in for the mall server's order, money and classifieds tables (no server here): in-memory state for one run, seeded from trade-data.json.
package standin.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import standin.server.MallState.Goods;
import standin.server.MallState.Member;
import standin.server.MallState.Shop;
import standin.server.MallState.Spec;

/**
 * The second half of the stand-in's state: carts, addresses, orders, bank cards, withdrawals,
 * purchase-request posts and their comments, feedback and store applications. One instance
 * belongs to each {@link MallState} ({@link #of(MallState)}); fields are public for the area
 * files and for tests. Order statuses as the app reads them: "1" unpaid, "2" to ship, "3" to
 * receive, "4" completed, "5" to evaluate, "6" cancelled, "7" after-sale (returned).
 */
public class TradeState {

    public static class Address {
        public String id, member, name, mobile, countryId, address;
        public int zip;
        public boolean def;
    }

    public static class CartLine {
        public String id, member, goods, spec;
        public int num;
        public long created;
    }

    public static class Item {
        public String id, orderId, goods, spec, sku;
        public int num;
        public boolean flash, reviewed;
    }

    public static class Courier {
        public String time, context;
    }

    /** returnType "1" under review, "2" refused (notCause), "3" accepted; causeNum = refusals so far. */
    public static class Return {
        public String type = "1", cause = "", notCause = "";
        public int causeNum;
    }

    public static class Order {
        public String id, orderNum, member, shop, status = "1", payMent = "", groupType = "", note = "", shipName = "",
                shipTel = "", address = "", countryId = "", logisticsName, logisticsNum, payCurrency = "";
        public long created;
        public double freight, total, paid;
        public boolean deleted;
        public List<Item> items = new ArrayList<>();
        public List<Courier> courier = new ArrayList<>();
        public List<Return> returns = new ArrayList<>();
    }

    public static class Card {
        public String id, member, name, bank, cardNumber;
        public boolean def;
    }

    /** amount and fee in CNY; status "0" applied, "1" paid out, "2" turned down. */
    public static class Withdrawal {
        public String id, member, status = "0", currency, bankUser, bankAccount;
        public double amount, fee, real;
        public long created;
    }

    /** A purchase-request post; kind "1" want-to-buy, "2" second-hand, "3" LCL shipping, "4" life circle. */
    public static class Post {
        public String id, member, kind, title = "", catId = "", countryId = "", fromAddress = "", toAddress = "",
                weight = "", size = "", mobile = "", email = "", content = "";
        public long sendDate, created;
        public List<String> pics = new ArrayList<>();
    }

    public static class Comment {
        public String id, post, member, content;
        public long created;
    }

    public static class Note {
        public String id, member, text, name, phone, status = "0";
        public long created;
    }

    /** Seed order as written in the data file: days before the run, member, address, lines "specId:count". */
    static class SeedOrder {
        String member, address, status = "1", payMent = "", note = "";
        int daysAgo;
        List<String> lines = new ArrayList<>();
    }

    // ---- data file ----
    /** Commission shares of the goods amount for the referrer one and two levels up. */
    public double levelOneRate, levelTwoRate;
    /** Withdrawal fee share, withdrawal limits in CNY. */
    public double feeRate, minWithdraw, maxWithdraw;
    /** member id -> heart value (yijia coins). */
    public Map<String, Double> advance = new LinkedHashMap<>();
    /** shop id -> country ids where its offline payment switch is on. */
    public Map<String, List<String>> offlinePay = new LinkedHashMap<>();
    /** index/askbuy typeo -> picture of the entry. */
    public Map<String, List<String>> qiugouImages = new LinkedHashMap<>();
    public List<String> couriers = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Card> cards = new ArrayList<>();
    public List<Post> posts = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    List<Member> members = new ArrayList<>();
    List<SeedOrder> seedOrders = new ArrayList<>();
    Map<String, Integer> postDaysAgo = new LinkedHashMap<>();

    // ---- run state ----
    public transient List<CartLine> carts = new ArrayList<>();
    public transient List<Order> orders = new ArrayList<>();
    public transient List<Withdrawal> withdrawals = new ArrayList<>();
    public transient List<Note> feedback = new ArrayList<>();
    public transient List<Note> storeApplications = new ArrayList<>();
    transient MallState st;

    private static final Map<MallState, TradeState> ALL = new WeakHashMap<>();

    /** The trade state belonging to the mall state (loaded on first use). */
    public static synchronized TradeState of(MallState st) {
        TradeState t = ALL.get(st);
        if (t == null) {
            t = load(st);
            ALL.put(st, t);
        }
        return t;
    }

    private static TradeState load(MallState st) {
        try (InputStream in = MallServer.class.getResourceAsStream("/standin/server/trade-data.json")) {
            if (in == null) {
                throw new IllegalStateException("trade-data.json not on the class path");
            }
            TradeState t = MallServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), TradeState.class);
            t.st = st;
            t.carts = new ArrayList<>();
            t.orders = new ArrayList<>();
            t.withdrawals = new ArrayList<>();
            t.feedback = new ArrayList<>();
            t.storeApplications = new ArrayList<>();
            for (Member m : t.members) {
                if (st.member(m.id) == null) {
                    st.completeMember(m);
                    st.members.add(m);
                }
            }
            long now = System.currentTimeMillis();
            for (Post p : t.posts) {
                p.created = now - t.postDaysAgo.getOrDefault(p.id, 0) * 86400000L;
            }
            for (int k = 0; k < t.comments.size(); k++) {
                Comment c = t.comments.get(k);
                Post p = t.post(c.post);
                c.created = c.created != 0 ? c.created : (p == null ? now : p.created) + (k + 1) * 3600000L;
            }
            for (SeedOrder so : t.seedOrders) {
                t.seed(so, now - so.daysAgo * 86400000L);
            }
            return t;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void seed(SeedOrder so, long when) {
        List<Item> items = new ArrayList<>();
        for (String line : so.lines) {
            String[] p = line.split(":");
            items.add(item(st.goodsOfSpec(p[0]), st.spec(p[0]), Integer.parseInt(p[1])));
        }
        Order o = newOrder(st.member(so.member), address(so.address), items, so.note, "");
        o.created = when;
        o.payMent = so.payMent;
        if ("3".equals(so.status) || "4".equals(so.status) || "5".equals(so.status)) {
            ship(o, when + 3600000L);
        }
        o.status = so.status;
        if ("6".equals(o.status)) {
            restock(o);
        }
        for (Item it : o.items) {
            it.reviewed = "4".equals(o.status);
        }
    }

    // ---- look-ups ----

    public String nextId(String prefix) {
        return st.nextId(prefix);
    }

    public Address address(String id) {
        for (Address a : addresses) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** The member's addresses, the default one first, then newest first. */
    public List<Address> addressesOf(String member) {
        List<Address> out = new ArrayList<>();
        for (int k = addresses.size() - 1; k >= 0; k--) {
            Address a = addresses.get(k);
            if (a.member.equals(member)) {
                out.add(a.def ? 0 : out.size(), a);
            }
        }
        return out;
    }

    public CartLine cartLine(String id) {
        for (CartLine c : carts) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The order with this id or order number. */
    public Order order(String idOrNum) {
        for (Order o : orders) {
            if (o.id.equals(idOrNum) || o.orderNum.equals(idOrNum)) {
                return o;
            }
        }
        return null;
    }

    public Card card(String id) {
        for (Card c : cards) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public List<Card> cardsOf(String member) {
        List<Card> out = new ArrayList<>();
        for (int k = cards.size() - 1; k >= 0; k--) {
            Card c = cards.get(k);
            if (c.member.equals(member)) {
                out.add(c.def ? 0 : out.size(), c);
            }
        }
        return out;
    }

    public Post post(String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    // ---- prices ----

    /** The goods' country price factor (1 when the data leaves it unset). */
    public static double bili(Goods g) {
        return g.countryBili > 0 ? g.countryBili : 1;
    }

    /** Unit price paid in CNY: spec price x country factor, x activity factor for flash sale or a group price. */
    public static double unit(Goods g, Spec s, String groupType) {
        double f = g.flash || "2".equals(groupType) ? g.activityPrice : 1;
        return MallState.round2(s.price * bili(g) * f);
    }

    public Item item(Goods g, Spec s, int num) {
        Item it = new Item();
        it.id = nextId("oi");
        it.goods = g.id;
        it.spec = s.id;
        it.sku = s.sku;
        it.num = num;
        it.flash = g.flash;
        return it;
    }

    /** Goods amount of an order (without freight). */
    public double goodsAmount(Order o) {
        double sum = 0;
        for (Item it : o.items) {
            sum += unit(st.goods(it.goods), st.spec(it.spec), o.groupType) * it.num;
        }
        return MallState.round2(sum);
    }

    /** Builds an unpaid order of one shop (freight = highest freight of its goods), takes the stock. */
    public Order newOrder(Member m, Address a, List<Item> items, String note, String groupType) {
        Order o = new Order();
        o.id = nextId("o");
        o.created = System.currentTimeMillis();
        o.orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.created)) + o.id.replaceAll("\\D", "");
        o.member = m.id;
        o.note = note == null ? "" : note;
        o.groupType = groupType == null ? "" : groupType;
        if (a != null) {
            o.shipName = a.name;
            o.shipTel = a.mobile;
            o.address = a.address;
            o.countryId = a.countryId;
        }
        for (Item it : items) {
            Goods g = st.goods(it.goods);
            it.orderId = o.id;
            o.shop = g.shop;
            o.freight = Math.max(o.freight, g.freight);
            Spec s = st.spec(it.spec);
            s.store -= it.num;
            g.sales += it.num;
            o.items.add(it);
        }
        o.total = MallState.round2(goodsAmount(o) + o.freight);
        orders.add(0, o);
        return o;
    }

    /** Gives the stock of a cancelled or returned order back. */
    public void restock(Order o) {
        for (Item it : o.items) {
            Spec s = st.spec(it.spec);
            if (s != null) {
                s.store += it.num;
                st.goods(it.goods).sales -= it.num;
            }
        }
    }

    /** What the shop does after payment: hands the parcel to a courier (status "3") with tracking records. */
    public void ship(Order o, long when) {
        Shop sh = st.shop(o.shop);
        o.status = "3";
        o.logisticsName = couriers.isEmpty() ? "EMS" : couriers.get(Math.abs(o.id.hashCode()) % couriers.size());
        o.logisticsNum = "YJ" + o.orderNum.substring(Math.max(0, o.orderNum.length() - 10));
        o.courier.clear();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        o.courier.add(courier(f.format(new Date(when)), "【" + o.logisticsName + "】快件已发出，前往 " + o.address));
        o.courier.add(courier(f.format(new Date(when - 60000L)), "【" + o.logisticsName + "】已揽收，运单号 " + o.logisticsNum));
        o.courier.add(courier(f.format(new Date(when - 120000L)), "商家 " + (sh == null ? "" : sh.name) + " 已发货"));
    }

    private static Courier courier(String time, String context) {
        Courier c = new Courier();
        c.time = time;
        c.context = context;
        return c;
    }

    // ---- money ----

    /** Paid and received: commission is settled. */
    public static boolean settled(Order o) {
        return "4".equals(o.status) || "5".equals(o.status);
    }

    /** Paid, not yet received: commission is expected. */
    public static boolean pending(Order o) {
        return "2".equals(o.status) || "3".equals(o.status);
    }

    /** The level of member below viewer: 0 the viewer himself, 1 his referral, 2 a referral's referral, -1 none. */
    public int level(Member viewer, Member m) {
        if (m == null || viewer == null) {
            return -1;
        }
        if (m.id.equals(viewer.id)) {
            return 0;
        }
        if (viewer.id.equals(m.parentId)) {
            return 1;
        }
        Member p = st.member(m.parentId == null ? "" : m.parentId);
        return p != null && viewer.id.equals(p.parentId) ? 2 : -1;
    }

    /** Members of a level below the viewer (0 = the viewer). */
    public List<Member> downline(Member viewer, int level) {
        List<Member> out = new ArrayList<>();
        for (Member m : st.members) {
            if (level(viewer, m) == level) {
                out.add(m);
            }
        }
        return out;
    }

    /**
     * What an order earns the member `level` steps up: level 1 and 2 a share of the goods amount,
     * level 0 (the buyer himself) the goods' cash-back (fanxian per piece).
     */
    public double commission(Order o, int level) {
        if (level == 1 || level == 2) {
            return MallState.round2(goodsAmount(o) * (level == 1 ? levelOneRate : levelTwoRate));
        }
        double back = 0;
        for (Item it : o.items) {
            back += st.goods(it.goods).fanxian * it.num;
        }
        return level == 0 ? MallState.round2(back) : 0;
    }

    /** Settled commission of the member over all levels minus what he has withdrawn. */
    public double balance(Member m) {
        double sum = 0;
        for (Order o : orders) {
            if (settled(o)) {
                sum += commission(o, level(m, st.member(o.member)));
            }
        }
        for (Withdrawal w : withdrawals) {
            if (w.member.equals(m.id) && !"2".equals(w.status)) {
                sum -= w.amount;
            }
        }
        return MallState.round2(sum);
    }

    public double advanceOf(String member) {
        Double d = advance.get(member);
        return d == null ? 0 : d;
    }

    /** Start of the month `back` months before now (0 = this month) in ms. */
    public static long monthStart(int back) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MONTH, -back);
        return c.getTimeInMillis();
    }

    public static long dayStart(int back) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c.getTimeInMillis();
    }
}
