// Stand-in for the mall server's catalogue endpoints (no server here): categories, goods and shop search, details, stock, reviews, search history, hot keywords, favourites toggle, promotion pages.
package standin.server;

import static standin.server.MallServer.fail;
import static standin.server.MallServer.map;
import static standin.server.MallServer.ok;
import static standin.server.MallServer.okMsg;
import static standin.server.MallServer.page;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import standin.server.MallState.Brand;
import standin.server.MallState.Cat;
import standin.server.MallState.Goods;
import standin.server.MallState.History;
import standin.server.MallState.Keyword;
import standin.server.MallState.Member;
import standin.server.MallState.Review;
import standin.server.MallState.Shop;
import standin.server.MallState.Slide;
import standin.server.MallState.Spec;

/**
 * Goods sort values as the app sends them. goods/GoodsList (SearchGoodsActivity,
 * SearchThirdActivity): 0 best match, 1 sales, 2 price up, 3 price down.
 * shop/shopCatGoodsList (ShopAcitivty): 0 newest, 1 sales, 2 price up, 3 price down, 4 recommended.
 * Collect flags: "1" collected, "2" not collected.
 */
final class CatalogueApi {

    private CatalogueApi() {
    }

    static void register(MallServer s) {
        MallState st = s.data();

        // MaterialsActivity (type 2), QiugouActivity / QiuGouPublishActivity (type 0)
        s.register("goods/firstGoodsCatList", r -> {
            List<Object> list = new ArrayList<>();
            for (Cat c : st.children("")) {
                if (!r.has("type") || c.type.equals(r.p("type"))) {
                    list.add(StartApi.catView(st, c));
                }
            }
            return ok(list);
        });
        MallServer.Api kids = r -> {
            List<Object> list = new ArrayList<>();
            for (Cat c : st.children(r.p("pid"))) {
                list.add(StartApi.catView(st, c));
            }
            return ok(list);
        };
        s.register("goods/secondGoodsCatList", kids);
        s.register("goods/threeGoodsCatList", kids);

        s.register("goods/GoodsList", r -> {
            String name = r.p("name");
            List<Goods> all = MallState.all(st.goods, g -> listed(st, g, r)
                    && (!r.has("catId") || st.catPath(g).contains(r.p("catId")))
                    && (!r.has("type") || st.root(st.cat(g.cat)).type.equals(r.p("type")))
                    && matches(g, name) && inRange(g.price, r.p("startPrice"), r.p("endPrice"))
                    && (!r.has("chengshi") || lower(g.city).contains(lower(r.p("chengshi")))));
            sort(st, all, r.p("sort"), name, false);
            remember(st, r.p("userId"), name, "0", "1", !all.isEmpty());
            return ok(StartApi.views(st, page(all, r, 10)));
        });

        s.register("askbuy/shopList", r -> {
            String name = r.p("shopName");
            List<Shop> all = MallState.all(st.shops, sh -> (lower(sh.name).contains(lower(name))
                    || lower(sh.enName).contains(lower(name))) && !shopGoods(st, sh, r.p("countryId")).isEmpty());
            remember(st, r.p("userId"), name, "1", "2", !all.isEmpty());
            List<Object> list = new ArrayList<>();
            for (Shop sh : page(all, r, 10)) {
                List<Goods> gs = shopGoods(st, sh, r.p("countryId"));
                sort(st, gs, "1", "", true);
                Map<String, Object> v = st.shopView(sh);
                v.put("goodsList", StartApi.views(st, gs.subList(0, Math.min(4, gs.size()))));
                list.add(v);
            }
            return ok(list);
        });

        // ShopSearchActivity: the shop's categories (first level with its second level) that hold its goods
        s.register("shop/shopCat", r -> {
            List<Goods> gs = st.goodsOfShop(r.p("companyId"));
            List<Object> list = new ArrayList<>();
            for (Cat c : st.children("")) {
                List<Object> sub = new ArrayList<>();
                for (Cat k : st.children(c.id)) {
                    if (holds(st, gs, k.id)) {
                        sub.add(StartApi.catView(st, k));
                    }
                }
                if (!sub.isEmpty()) {
                    Map<String, Object> v = StartApi.catView(st, c);
                    v.put("qlCompanysGoodsCatList", sub);
                    list.add(v);
                }
            }
            return ok(list);
        });

        // ShopAcitivty: the shop record with one page of its goods (data[0] is always the shop)
        s.register("shop/shopCatGoodsList", r -> {
            Shop sh = st.shop(r.p("companysId"));
            if (sh == null) {
                return fail("001", "店铺不存在");
            }
            List<Goods> all = MallState.all(shopGoods(st, sh, r.p("countryId")),
                    g -> (!r.has("catId") || st.catPath(g).contains(r.p("catId"))) && matches(g, r.p("goodName")));
            sort(st, all, r.p("sort"), r.p("goodName"), true);
            Map<String, Object> v = st.shopView(sh);
            v.put("goodsList", StartApi.views(st, page(all, r, 10)));
            v.put("qrCode", st.qr(st.url("shopDetail/" + sh.id)));
            List<Object> list = new ArrayList<>();
            list.add(v);
            Map<String, Object> out = ok(list);
            out.put("collect", collected(st.favShops, r.p("userId"), sh.id));
            return out;
        });

        s.register("shop/detail", r -> {
            Shop sh = st.shop(r.p("companysId"));
            if (sh == null) {
                return fail("001", "店铺不存在");
            }
            Map<String, Object> v = st.shopView(sh);
            List<Object> brands = new ArrayList<>();
            for (Brand b : sh.brands) {
                brands.add(map("id", sh.id + "-" + b.name, "brandName", b.name, "barndLogo", st.url(b.logo),
                        "companyId", sh.id, "auditStatus", "1", "delFlag", "0"));
            }
            v.put("pinpaiList", brands);
            v.put("sharePath", st.url("share/shop/" + sh.id));
            List<Object> list = new ArrayList<>();
            list.add(v);
            Map<String, Object> out = ok(list);
            out.put("collect", collected(st.favShops, r.p("userId"), sh.id));
            return out;
        });

        // GoodsInfoActivity / GoodsInfoFragment / GoodsDeatilFragment / GoodsCommentFragment
        s.register("goods/detail", r -> {
            Goods g = st.goods(r.p("goodsId"));
            if (g == null) {
                return fail("147", "商品已过期:Goods expired");
            }
            Shop sh = st.shop(g.shop);
            Map<String, Object> v = st.goodsView(g);
            v.put("accid", sh.accid);
            v.put("freight", g.freight);
            v.put("qrcodeurl", st.qr(st.url("goods/" + g.id + ".html")));
            v.put("sharePath", st.url("share/goods/" + g.id));
            v.put("shoperContent", sh.content);
            v.put("shoperLogo", st.url(sh.logo));
            v.put("shopEmail", sh.email);
            v.put("shopPhone", sh.mobile);
            v.put("qq", sh.qq);
            v.put("address", sh.address);
            v.put("countryId", g.origin);
            v.put("guojiaName", v.get("productArea"));
            List<Object> pics = new ArrayList<>(), items = new ArrayList<>(), reviews = new ArrayList<>();
            for (String p : g.pics) {
                pics.add(map("id", g.id + "-" + pics.size(), "goodsId", g.id, "companyId", g.shop, "picSrc", st.url(p)));
            }
            for (Spec sp : g.specs) {
                items.add(map("id", sp.id, "productId", g.id, "skuJsonHz", sp.sku, "skuJson", sp.sku, "price", sp.price,
                        "store", sp.store, "code", sp.id, "bn", "BN" + sp.id, "status", 1));
            }
            v.put("goodspic", pics);
            v.put("goodsItems", items);
            String kind = r.p("appraiseType");
            List<Review> rs = MallState.all(st.reviewsOf(g.id), rv -> kind.isEmpty() || kind.equals(MallState.kind(rv))
                    || "5".equals(kind) && !rv.pics.isEmpty());
            rs.sort(Comparator.comparingLong((Review rv) -> MallState.millis(rv.created)).reversed());
            for (Review rv : page(rs, r, 10)) {
                reviews.add(reviewView(st, rv));
            }
            v.put("pinglunList", reviews);
            v.put("wenzi", new ArrayList<>(java.util.Collections.singletonList(map("id", "prompt", "label", st.promptLabel,
                    "labelEng", st.promptLabelEng, "value", st.promptLabel, "type", "goods_prompt"))));
            List<Goods> like = MallState.all(st.goods, o -> o != g && listed(st, o, r)
                    && (o.shop.equals(g.shop) || st.root(st.cat(o.cat)) == st.root(st.cat(g.cat))));
            sort(st, like, "1", "", false);
            v.put("tuijianGoodsList", StartApi.views(st, like.subList(0, Math.min(6, like.size()))));
            Map<String, Object> out = ok(v);
            out.put("collect", collected(st.favGoods, r.p("userId"), g.id));
            out.put("bulkprice", v.get("bulkprice"));
            return out;
        });

        s.register("goods/appPlNum", r -> {
            int all = 0, good = 0, mid = 0, bad = 0, pic = 0;
            for (Review rv : st.reviewsOf(r.p("goodsId"))) {
                String k = MallState.kind(rv);
                all++;
                good += "2".equals(k) ? 1 : 0;
                mid += "3".equals(k) ? 1 : 0;
                bad += "4".equals(k) ? 1 : 0;
                pic += rv.pics.isEmpty() ? 0 : 1;
            }
            List<Object> list = new ArrayList<>();
            list.add(map("allCount", all, "haopingCount", good, "zhongpingCount", mid, "chapingCount", bad, "tupianCount", pic));
            return ok(list);
        });

        s.register("goods/queryNum", r -> {
            Spec sp = st.spec(r.p("goodsItemId"));
            return sp == null ? fail("001", "规格不存在") : ok(map("id", sp.id, "store", sp.store, "price", sp.price));
        });

        // SearchActivity history: remark "0" goods search, "1" shop search; newest first
        s.register("shop/history", r -> {
            List<Object> list = new ArrayList<>();
            for (int k = st.history.size() - 1; k >= 0 && r.has("memberId"); k--) {
                History h = st.history.get(k);
                if (h.member.equals(r.p("memberId"))) {
                    list.add(map("id", h.id, "name", h.name, "remark", h.remark, "memberId", h.member));
                }
            }
            return ok(list);
        });
        s.register("shop/deleteHistory", r -> {
            String member = r.p("memberId"), id = r.p("id");
            if (member.isEmpty()) {
                return fail("001", "请先登录");
            }
            boolean gone = st.history.removeIf(h -> h.member.equals(member) && (id.isEmpty() || h.id.equals(id)));
            return gone || id.isEmpty() ? okMsg("删除成功") : fail("002", "记录不存在");
        });

        // hot keywords: type "1" goods, "2" shops; most searched first
        s.register("shop/keywords", r -> {
            List<Keyword> all = MallState.all(st.keywords, k -> k.type.equals(r.has("type") ? r.p("type") : "1"));
            all.sort(Comparator.comparingInt((Keyword k) -> k.count).reversed());
            List<Object> list = new ArrayList<>();
            for (Keyword k : all.subList(0, Math.min(10, all.size()))) {
                list.add(map("label", k.label, "labelEng", k.labelEng, "arabName", k.arabName, "value", String.valueOf(k.count)));
            }
            return ok(list);
        });

        // collect toggle: type "1" collect, "2" uncollect; IsShopGood "goods" or "shop"; shopId is the goods or shop id
        s.register("shop/colltion", r -> {
            Member m = st.member(r.p("userId"));
            boolean goods = "goods".equals(r.p("IsShopGood"));
            String id = r.p("shopId");
            if (m == null) {
                return fail("001", "请先登录");
            }
            if (goods ? st.goods(id) == null : st.shop(id) == null) {
                return fail("002", goods ? "商品不存在" : "店铺不存在");
            }
            Set<String> favs = goods ? st.favGoodsOf(m.id) : st.favShopsOf(m.id);
            if ("2".equals(r.p("type"))) {
                favs.remove(id);
                return okMsg("取消收藏成功");
            }
            favs.add(id);
            return okMsg("收藏成功");
        });

        // Peddle pages opened from home banners (toType 2-4): the banner's goods
        s.register("askbuy/activity", r -> {
            Slide sl = MallState.first(st.slides, x -> x.id.equals(r.p("homesysId")));
            if (sl == null) {
                return fail("001", "活动不存在");
            }
            List<Object> list = new ArrayList<>();
            for (String id : sl.goods) {
                Goods g = st.goods(id);
                if (g != null && g.marketable) {
                    list.add(map("goodsId", g.id, "godPic", st.url(g.pic), "godName", g.name, "enName", g.enName,
                            "arabName", g.arabName, "price", g.price));
                }
            }
            Map<String, Object> out = ok(list);
            out.put("img", st.url(sl.img));
            return out;
        });

        // RichScanActivity: a scanned goods code (plain id, "...goodsId=ID" or a URL ending in the id)
        s.register("index/gainCodeDetail", r -> {
            String code = r.p("goodsId");
            int at = code.lastIndexOf("goodsId=");
            code = at >= 0 ? code.substring(at + 8).split("&")[0] : code.substring(code.lastIndexOf('/') + 1);
            Goods g = st.goods(code);
            if (g == null) {
                return fail("001", "无效的二维码");
            }
            return ok(map("id", g.id, "isFlashSale", g.flash ? "1" : "0", "isGroup", g.group ? "1" : "0",
                    "activityPeopleNum", g.groupNum, "bulkprice", MallState.round2(g.price * g.activityPrice),
                    "clickNumber", st.collectors(st.favGoods, g.id), "isPoint", 0, "xindongzhi", 0));
        });

        // group-buy strip on the goods page: newest member's avatar and how many group buys were made
        s.register("shop/groupbook", r -> {
            int n = 0;
            for (Goods g : st.goods) {
                n += g.group ? g.sales : 0;
            }
            String img = "";
            for (Member m : st.members) {
                img = m.img.isEmpty() ? img : m.img;
            }
            return ok(map("img", st.url(img), "pintuanNum", String.valueOf(n)));
        });
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    /** On sale and sold in the country asked for. */
    private static boolean listed(MallState st, Goods g, MallServer.Req r) {
        return g.marketable && st.soldIn(g, r.p("countryId"));
    }

    private static boolean matches(Goods g, String name) {
        String n = lower(name);
        return n.isEmpty() || lower(g.name).contains(n) || lower(g.enName).contains(n) || lower(g.arabName).contains(n);
    }

    private static boolean inRange(double price, String from, String to) {
        try {
            return (from.isEmpty() || price >= Double.parseDouble(from)) && (to.isEmpty() || price <= Double.parseDouble(to));
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private static boolean holds(MallState st, List<Goods> gs, String catId) {
        return MallState.first(gs, g -> g.marketable && st.catPath(g).contains(catId)) != null;
    }

    private static List<Goods> shopGoods(MallState st, Shop sh, String countryId) {
        return MallState.all(st.goodsOfShop(sh.id), g -> g.marketable && st.soldIn(g, countryId));
    }

    /** Sorts by the app's sort value; "0" is newest in a shop and best match in a search. */
    private static void sort(MallState st, List<Goods> list, String sort, String name, boolean shop) {
        Comparator<Goods> bySales = Comparator.comparingInt((Goods g) -> g.sales).reversed();
        Comparator<Goods> newest = Comparator.comparingLong((Goods g) -> MallState.millis(g.created)).reversed();
        switch (sort) {
            case "1":
                list.sort(bySales);
                break;
            case "2":
                list.sort(Comparator.comparingDouble((Goods g) -> g.price));
                break;
            case "3":
                list.sort(Comparator.comparingDouble((Goods g) -> g.price).reversed());
                break;
            case "4":
                list.sort(Comparator.comparing((Goods g) -> !g.recommend).thenComparing(bySales));
                break;
            default:
                if (shop) {
                    list.sort(newest);
                } else {
                    String n = lower(name);
                    list.sort(Comparator.comparingInt((Goods g) -> lower(g.name).equals(n) || lower(g.enName).equals(n) ? 0
                            : lower(g.name).startsWith(n) || lower(g.enName).startsWith(n) ? 1 : 2).thenComparing(bySales));
                }
        }
    }

    /** Records a member's search in its history and counts it for the hot keywords. */
    private static void remember(MallState st, String memberId, String name, String remark, String kwType, boolean found) {
        if (name.isEmpty()) {
            return;
        }
        if (st.member(memberId) != null) {
            st.history.removeIf(h -> h.member.equals(memberId) && h.name.equals(name) && h.remark.equals(remark));
            History h = new History();
            h.id = st.nextId("h");
            h.member = memberId;
            h.name = name;
            h.remark = remark;
            st.history.add(h);
        }
        for (Keyword k : st.keywords) {
            if (k.type.equals(kwType) && (k.label.equalsIgnoreCase(name) || name.equalsIgnoreCase(k.labelEng))) {
                k.count++;
                return;
            }
        }
        if (found) {
            Keyword k = new Keyword();
            k.type = kwType;
            k.label = name;
            k.labelEng = name;
            k.arabName = name;
            k.count = 1;
            st.keywords.add(k);
        }
    }

    private static String collected(Map<String, Set<String>> favs, String memberId, String id) {
        Set<String> s = favs.get(memberId);
        return s != null && s.contains(id) ? "1" : "2";
    }

    static Map<String, Object> reviewView(MallState st, Review rv) {
        Member m = st.member(rv.member);
        List<Object> pics = new ArrayList<>();
        for (String p : rv.pics) {
            pics.add(map("id", rv.id + "-" + pics.size(), "appraiseId", rv.id, "picUrl", st.url(p)));
        }
        Goods g = st.goods(rv.goods);
        return map("id", rv.id, "goodsId", rv.goods, "companyId", g == null ? "" : g.shop, "orderId", rv.orderId,
                "memberId", rv.member, "memberName", m == null ? "" : m.firstname.isEmpty() ? m.mobile : m.firstname,
                "content", rv.content, "createtime", MallState.millis(rv.created), "sincerity", rv.stars,
                "credit", rv.stars, "logistics", rv.stars, "quality", rv.stars, "serve", rv.stars,
                "isPic", rv.pics.isEmpty() ? "0" : "1", "pingPicList", pics, "replyContent", rv.reply,
                "replyDate", rv.reply.isEmpty() ? 0 : MallState.millis(rv.created));
    }
}
