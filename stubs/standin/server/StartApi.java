// Stand-in for the mall server's start-up and home endpoints (no server here): country, start ad, rates, slides, news, flash sale, recommended goods, category tree.
package standin.server;

import static standin.server.MallServer.fail;
import static standin.server.MallServer.map;
import static standin.server.MallServer.ok;
import static standin.server.MallServer.page;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.server.MallState.Cat;
import standin.server.MallState.Country;
import standin.server.MallState.Goods;
import standin.server.MallState.News;
import standin.server.MallState.Slide;

/** LoadingActivity, MainActivity and the home / category tabs. */
final class StartApi {

    private StartApi() {
    }

    static void register(MallServer s) {
        MallState st = s.data();

        // LoadingActivity / ChoiceCountryActivity: the country record for a located country name
        s.register("askbuy/gainCountry", r -> {
            Country c = r.has("countryId") ? st.country(r.p("countryId")) : st.countryByName(r.p("countryName"));
            if (c == null) {
                return fail("001", "没有该国家:No such country");
            }
            List<Object> list = new ArrayList<>();
            list.add(countryView(st, c));
            return ok(list);
        });

        // start ad shown by AdsActivity; an empty imageUrl means no ad
        s.register("shop/advertising", r -> ok(map("imageUrl", st.url(st.adImg))));

        // GET getHuilv (labels) and POST parities (by position: 0 = AED, 1 = USD) share one shape
        s.register("index/huilv", r -> {
            List<Object> list = new ArrayList<>();
            list.add(map("id", "rate-aed", "label", "now_rate_dlm", "labelEng", "AED", "value", st.aedRate,
                    "description", "1 CNY in AED"));
            list.add(map("id", "rate-usd", "label", "now_rate_doc", "labelEng", "USD", "value", st.usdRate,
                    "description", "1 CNY in USD"));
            return ok(list);
        });

        // banners and ads by position (sort) for the country; slides without a country show everywhere
        s.register("index/slideshow", r -> {
            List<Object> list = new ArrayList<>();
            for (Slide sl : st.slides) {
                if (String.valueOf(sl.sort).equals(r.p("sort"))
                        && (sl.countryId.isEmpty() || !r.has("countryId") || sl.countryId.equals(r.p("countryId")))) {
                    list.add(map("id", sl.id, "imageUrl", st.url(sl.img), "href", sl.href, "toType", sl.toType,
                            "position", sl.position, "sort", String.valueOf(sl.sort), "countryId", sl.countryId));
                }
            }
            return ok(list);
        });

        s.register("index/news", r -> {
            List<News> all = new ArrayList<>(st.news);
            all.sort(Comparator.comparing((News n) -> MallState.millis(n.created)).reversed());
            List<Object> list = new ArrayList<>();
            for (News n : page(all, r, 20)) {
                list.add(map("id", n.id, "firstTitle", n.firstTitle, "secondTitle", n.secondTitle, "content", n.content,
                        "createDate", MallState.millis(n.created)));
            }
            return ok(list);
        });

        // sort 1 = flash sale, 2 = group buy; an empty page answers "001" as the home strip expects
        s.register("index/fkqg", r -> {
            boolean group = "2".equals(r.p("sort"));
            List<Goods> all = MallState.all(st.goods, g -> g.marketable && (group ? g.group : g.flash) && st.soldIn(g, r.p("countryId")));
            all.sort(Comparator.comparingInt((Goods g) -> g.sales).reversed());
            List<Object> list = views(st, page(all, r, 10));
            return list.isEmpty() ? fail("001", "暂无数据") : ok(list);
        });

        // recommended goods of the home tab, best sellers first
        s.register("goods/GoodsListTuijian", r -> {
            List<Goods> all = MallState.all(st.goods, g -> g.marketable && g.recommend && st.soldIn(g, r.p("countryId")));
            all.sort(Comparator.comparingInt((Goods g) -> g.sales).reversed());
            return ok(views(st, page(all, r, 10)));
        });

        // ClassifyFragment / ClassifyActivity: first-level categories of a section with their children
        s.register("goods/OneTwoGoodsCatList", r -> {
            List<Object> list = new ArrayList<>();
            for (Cat c : st.children("")) {
                if (!r.has("type") || c.type.equals(r.p("type"))) {
                    Map<String, Object> v = catView(st, c);
                    List<Object> kids = new ArrayList<>();
                    for (Cat k : st.children(c.id)) {
                        kids.add(catView(st, k));
                    }
                    v.put("goodsErList", kids);
                    list.add(v);
                }
            }
            return ok(list);
        });

        // rule and agreement pages (member.fenxiaoSter points here)
        s.register("text/", r -> {
            String t = st.texts.get(r.path.substring(5));
            return t == null ? new MallServer.Raw(404, "text/plain", new byte[0])
                    : new MallServer.Raw(200, "text/html; charset=utf-8",
                    ("<html><body>" + t + "</body></html>").getBytes("UTF-8"));
        });
    }

    static Map<String, Object> countryView(MallState st, Country c) {
        return map("id", c.id, "countryId", c.id, "name", c.name, "countryName", c.name, "nameEng", c.nameEng,
                "arabName", c.arabName, "imgSrc", st.url(c.img), "check", false);
    }

    static Map<String, Object> catView(MallState st, Cat c) {
        return map("id", c.id, "name", c.name, "enName", c.enName, "arabName", c.arabName, "catPic", st.url(c.pic),
                "pid", c.parent, "level", c.level, "type", c.type);
    }

    static List<Object> views(MallState st, List<Goods> goods) {
        List<Object> list = new ArrayList<>();
        for (Goods g : goods) {
            list.add(st.goodsView(g));
        }
        return list;
    }
}
