// Stand-in for the mall server's database (no server here): in-memory state for one run, seeded from mall-data.json.
package standin.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Everything the stand-in knows for the run. Seed data comes from mall-data.json; whatever a
 * request changes stays here until the JVM ends. Fields are public so every area file (and
 * tests) can read and change them. Image fields hold data-relative paths ("img/g1.png");
 * {@link #url(String)} makes them absolute.
 */
public class MallState {

    public static class Country {
        public String id, name, nameEng, arabName, img;
    }

    /** A goods category; level 1..3, parent "" for level 1; type is the section of the root. */
    public static class Cat {
        public String id, name, enName, arabName, parent = "", type = "0", pic;
        public int level;
    }

    public static class Brand {
        public String name, logo;
    }

    public static class Shop {
        public String id, name, enName, logo, img, content, countryId, address, email, mobile, qq, openTime, combrief,
                accid, linkman, created;
        public List<Brand> brands = new ArrayList<>();
    }

    /** One sale variant: sku is "name1:value1,name2:value2". */
    public static class Spec {
        public String id, sku;
        public double price;
        public int store;
    }

    public static class Goods {
        public String id, name, enName, arabName, shop, cat, pic, info, city, origin, tag, created;
        public List<String> pics = new ArrayList<>();
        public List<String> countries = new ArrayList<>();
        public List<Spec> specs = new ArrayList<>();
        public double price, yuanjia, freight, activityPrice = 1, countryBili, fanxian;
        public int sales, groupNum;
        public boolean flash, group, recommend, marketable = true;
    }

    /** A slide/ad: sort 1 home banner, 2 home ads (position label), 3 classify, 4 materials, 5 login. */
    public static class Slide {
        public String id, img, toType = "", href = "", position = "", countryId = "";
        public int sort;
        public List<String> goods = new ArrayList<>();
    }

    public static class News {
        public String id, firstTitle, secondTitle, content, created;
    }

    public static class Review {
        public String id, goods, member, content, reply = "", orderId = "", created;
        public int stars = 5;
        public List<String> pics = new ArrayList<>();
    }

    public static class Member {
        public String id, mobile, password, firstname = "", img = "", truename = "", card = "", birthday = "", email = "",
                qq = "", weixin = "", area = "", cardFront = "", cardReverse = "", parentId = "", onlyId, accid, token, created;
        public Integer gender, age;
    }

    public static class Keyword {
        public String type, label, labelEng, arabName;
        public int count;
    }

    public static class History {
        public String id, member, name, remark;
    }

    public static class Contact {
        public String label, labelEng, arabName, value, description;
    }

    public double usdRate, aedRate;
    public String adImg = "";
    public String promptLabel = "", promptLabelEng = "";
    public List<Country> countries = new ArrayList<>();
    public List<Cat> categories = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Slide> slides = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    public List<Review> reviews = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<Keyword> keywords = new ArrayList<>();
    public List<Contact> contacts = new ArrayList<>();
    public Map<String, String> texts = new LinkedHashMap<>();

    // run state, not in the data file
    public transient List<History> history = new ArrayList<>();
    /** member id -> collected goods ids / shop ids, in collecting order (tests read them while the server runs). */
    public transient Map<String, Set<String>> favGoods = new ConcurrentHashMap<>();
    public transient Map<String, Set<String>> favShops = new ConcurrentHashMap<>();
    /** phone + "|" + m -> the last verification code "sent". */
    public transient Map<String, String> smsCodes = new HashMap<>();
    public transient Map<String, byte[]> ossFiles = new HashMap<>();
    transient String base;
    private transient int seq = 1000;
    private final transient Random random = new Random();

    static MallState load(String base) throws Exception {
        try (InputStream in = MallServer.class.getResourceAsStream("/standin/server/mall-data.json")) {
            if (in == null) {
                throw new IllegalStateException("mall-data.json not on the class path");
            }
            MallState s = MallServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), MallState.class);
            s.base = base;
            for (Cat c : s.categories) {
                c.type = s.root(c).type;
            }
            for (Member m : s.members) {
                s.completeMember(m);
            }
            return s;
        }
    }

    /** A new unique id with the prefix. */
    public synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    /** A random numeric code of n digits. */
    public String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public String url(String rel) {
        if (rel == null || rel.isEmpty() || rel.startsWith("http://") || rel.startsWith("https://")) {
            return rel == null ? "" : rel;
        }
        return base + (rel.startsWith("/") ? rel.substring(1) : rel);
    }

    /** URL of the QR code image (qr.png) that encodes the text. */
    public String qr(String text) throws Exception {
        return url("qr.png?text=" + java.net.URLEncoder.encode(text, "UTF-8"));
    }

    public static long millis(String date) {
        if (date == null || date.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(date.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** Amount in CNY converted with a rate, 2 decimals. */
    public static double conv(double cny, double rate) {
        return new BigDecimal(String.valueOf(cny)).multiply(new BigDecimal(String.valueOf(rate)))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double round2(double v) {
        return new BigDecimal(String.valueOf(v)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    // ---- look-ups ----

    /** The first element matching, or null. */
    public static <T> T first(List<T> list, Predicate<T> test) {
        for (T t : list) {
            if (test.test(t)) {
                return t;
            }
        }
        return null;
    }

    /** All elements matching, in order. */
    public static <T> List<T> all(List<T> list, Predicate<T> test) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (test.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    public Country country(String id) {
        return first(countries, c -> c.id.equals(id));
    }

    /** The country whose Chinese, English or Arabic name matches (case-insensitive). */
    public Country countryByName(String name) {
        return first(countries, c -> name.equalsIgnoreCase(c.name) || name.equalsIgnoreCase(c.nameEng) || name.equals(c.arabName));
    }

    public Cat cat(String id) {
        return first(categories, c -> c.id.equals(id));
    }

    public Cat root(Cat c) {
        Cat p = c;
        for (int k = 0; k < 5 && p != null && !p.parent.isEmpty(); k++) {
            Cat up = cat(p.parent);
            if (up == null) {
                break;
            }
            p = up;
        }
        return p;
    }

    public List<Cat> children(String parent) {
        return all(categories, c -> c.parent.equals(parent == null ? "" : parent));
    }

    /** The ids of the goods' category and all its ancestors. */
    public List<String> catPath(Goods g) {
        List<String> out = new ArrayList<>();
        for (Cat c = cat(g.cat); c != null && !out.contains(c.id); c = c.parent.isEmpty() ? null : cat(c.parent)) {
            out.add(c.id);
        }
        return out;
    }

    public Shop shop(String id) {
        return first(shops, s -> s.id.equals(id));
    }

    public Goods goods(String id) {
        return first(goods, g -> g.id.equals(id));
    }

    /** The goods holding the spec (sale variant) with this id. */
    public Goods goodsOfSpec(String specId) {
        return first(goods, g -> first(g.specs, s -> s.id.equals(specId)) != null);
    }

    public Spec spec(String specId) {
        Goods g = goodsOfSpec(specId);
        return g == null ? null : first(g.specs, s -> s.id.equals(specId));
    }

    public List<Goods> goodsOfShop(String shopId) {
        return all(goods, g -> g.shop.equals(shopId));
    }

    /** Whether the goods is sold in the country; an empty or unknown country id shows everything. */
    public boolean soldIn(Goods g, String countryId) {
        return countryId == null || countryId.isEmpty() || country(countryId) == null || g.countries.contains(countryId);
    }

    public int stock(Goods g) {
        int n = 0;
        for (Spec s : g.specs) {
            n += s.store;
        }
        return n;
    }

    public Member member(String id) {
        return first(members, m -> m.id.equals(id));
    }

    public Member memberByMobile(String mobile) {
        return first(members, m -> m.mobile.equals(mobile));
    }

    /** The member a referral entry names: its referral code, member id or phone. */
    public Member memberByRef(String ref) {
        return first(members, m -> ref.equalsIgnoreCase(m.onlyId) || ref.equals(m.id) || ref.equals(m.mobile));
    }

    /** Members whose parent is the given member (the referral tree's next level). */
    public List<Member> referrals(String memberId) {
        return all(members, m -> memberId.equals(m.parentId));
    }

    void completeMember(Member m) {
        if (m.onlyId == null || m.onlyId.isEmpty()) {
            m.onlyId = "YJ" + m.id.replaceAll("\\D", "") + m.mobile.substring(Math.max(0, m.mobile.length() - 4));
        }
        if (m.accid == null || m.accid.isEmpty()) {
            m.accid = "yj_" + m.id;
        }
        if (m.token == null || m.token.isEmpty()) {
            m.token = Integer.toHexString((m.id + m.mobile).hashCode()) + digits(8);
        }
        if (m.created == null || m.created.isEmpty()) {
            m.created = now();
        }
    }

    /** Registers a new member and returns it; parentId may be "". */
    public Member addMember(String mobile, String password, String parentId) {
        Member m = new Member();
        m.id = nextId("m");
        m.mobile = mobile;
        m.password = password;
        m.parentId = parentId;
        m.firstname = mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : mobile;
        completeMember(m);
        members.add(m);
        return m;
    }

    public Set<String> favGoodsOf(String memberId) {
        return favGoods.computeIfAbsent(memberId, k -> new LinkedHashSet<>());
    }

    public Set<String> favShopsOf(String memberId) {
        return favShops.computeIfAbsent(memberId, k -> new LinkedHashSet<>());
    }

    /** How many members collected the goods / shop. */
    public int collectors(Map<String, Set<String>> favs, String id) {
        int n = 0;
        for (Set<String> s : favs.values()) {
            if (s.contains(id)) {
                n++;
            }
        }
        return n;
    }

    public List<Review> reviewsOf(String goodsId) {
        return all(reviews, r -> r.goods.equals(goodsId));
    }

    /** Review kind as the app filters it: "2" good (4-5 stars), "3" middle (3), "4" bad (1-2). */
    public static String kind(Review r) {
        return r.stars >= 4 ? "2" : r.stars == 3 ? "3" : "4";
    }

    /** Share of good reviews in percent (100 when there are none). */
    public double praiseRate(String goodsId) {
        List<Review> rs = reviewsOf(goodsId);
        int good = 0;
        for (Review r : rs) {
            good += "2".equals(kind(r)) ? 1 : 0;
        }
        return rs.isEmpty() ? 100 : round2(good * 100.0 / rs.size());
    }

    /** The shop-level praise rate: over the reviews of all its goods. */
    public double shopPraiseRate(String shopId) {
        int all = 0, good = 0;
        for (Goods g : goodsOfShop(shopId)) {
            for (Review r : reviewsOf(g.id)) {
                all++;
                good += "2".equals(kind(r)) ? 1 : 0;
            }
        }
        return all == 0 ? 100 : round2(good * 100.0 / all);
    }

    // ---- views shared by several areas (field names as the app's beans read them) ----

    /** A goods record as the list beans read it (search, flash, recommended, shop and tuijian lists). */
    public Map<String, Object> goodsView(Goods g) {
        Shop s = shop(g.shop);
        Country origin = country(g.origin);
        double bulk = round2(g.price * g.activityPrice);
        Map<String, Object> m = MallServer.map("id", g.id, "name", g.name, "enName", g.enName, "arabName", g.arabName,
                "price", g.price, "yuanjia", g.yuanjia, "defaultPicSrc", url(g.pic), "companyId", g.shop,
                "shaoperName", s == null ? "" : s.name, "createtime", millis(g.created), "modifytime", millis(g.created),
                "queryNum", g.sales, "orderEndNum", g.sales, "store", stock(g), "clickNumber", collectors(favGoods, g.id),
                "praiseRate", praiseRate(g.id), "praiseNum", reviewsOf(g.id).size(),
                "isFlashSale", g.flash ? 1 : 0, "isGroup", g.group ? 1 : 0, "activityPrice", g.activityPrice,
                "activityPeopleNum", g.groupNum, "bulkprice", bulk, "docmei", String.valueOf(conv(bulk, usdRate)),
                "dilamu", String.valueOf(conv(bulk, aedRate)), "countryBili", g.countryBili, "fanxian", g.fanxian,
                "marketable", String.valueOf(g.marketable), "disabled", "false", "goodstype", root(cat(g.cat)).type,
                "productArea", origin == null ? "" : origin.name, "isMail", g.freight == 0 ? "1" : "0",
                "infomation", g.info, "type", g.tag, "userId", "", "skuId", g.specs.isEmpty() ? "" : g.specs.get(0).id, "bn", "BN" + g.id);
        return m;
    }

    /** A shop record as ShopListBean / ShopCatGoodsListBean / ShopDetailBean read it. */
    public Map<String, Object> shopView(Shop s) {
        return MallServer.map("id", s.id, "shoperName", s.name, "companyName", s.name, "shoperContent", s.content,
                "companyLogo", url(s.logo), "companyImg", url(s.img), "img", url(s.img), "countryId", s.countryId,
                "address", s.address, "email", s.email, "mobile", s.mobile, "telphone", s.mobile, "openTime", s.openTime,
                "combrief", s.combrief, "linkmanName", s.linkman, "linkmanPhone", s.mobile, "username", s.name,
                "attentionCount", collectors(favShops, s.id), "goodsNum", String.valueOf(goodsOfShop(s.id).size()),
                "praiseRate", String.valueOf(shopPraiseRate(s.id)), "regTime", millis(s.created), "isCheck", "1",
                "disabled", "false");
    }

    /** A member as MemberInfo reads it. */
    public Map<String, Object> memberView(Member m) {
        Map<String, Object> v = MallServer.map("id", m.id, "mobile", m.mobile, "memberName", m.mobile,
                "firstname", m.firstname, "img", url(m.img), "truename", m.truename, "card", m.card,
                "birthday", m.birthday, "email", m.email, "qq", m.qq, "weixin", m.weixin, "area", m.area,
                "cardFront", url(m.cardFront), "cardReverse", url(m.cardReverse), "accid", m.accid, "token", m.token,
                "onlyId", m.onlyId, "parentId", m.parentId, "fenxiaoSter", url("text/rules"), "regTime", millis(m.created));
        if (m.gender != null) {
            v.put("gender", m.gender);
        }
        if (m.age != null) {
            v.put("age", m.age);
        }
        return v;
    }
}
