// Stand-in for the mall server's purchase-request (qiugou) endpoints (no server here): posts, comments and each member's own posts, from TradeState.
package standin.server;

import static standin.server.MallServer.fail;
import static standin.server.MallServer.map;
import static standin.server.MallServer.ok;
import static standin.server.MallServer.okMsg;
import static standin.server.MallServer.page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.server.MallState.Cat;
import standin.server.MallState.Country;
import standin.server.MallState.Member;
import standin.server.TradeState.Comment;
import standin.server.TradeState.Post;

/** LookingActivity, QiugouActivity / QiuGouShowFragment, QiuGouDetailActivity, AmuseDeatilActivity, QiuGouPublishActivity, PublishFragment. */
final class QiugouApi {

    private QiugouApi() {
    }

    static void register(MallServer s) {
        MallState st = s.data();
        TradeState t = TradeState.of(st);

        // pictures of the four entries: typeo purchase, used, lcl, recreation
        s.register("index/askbuy", r -> {
            List<String> imgs = t.qiugouImages.get(r.p("typeo"));
            if (imgs == null) {
                return fail("001", "没有该分类");
            }
            List<Object> list = new ArrayList<>();
            for (String img : imgs) {
                list.add(map("imageUrl", st.url(img)));
            }
            return ok(list);
        });

        // posts of one kind (type), newest first, in a first-level category (catId) or from a country (fromCountryId)
        s.register("index/wantBuy", r -> {
            List<Post> all = new ArrayList<>();
            for (Post p : t.posts) {
                if (p.kind.equals(r.p("type")) && (!r.has("catId") || inCat(st, p.catId, r.p("catId")))
                        && (!r.has("fromCountryId") || p.countryId.equals(r.p("fromCountryId")))) {
                    all.add(p);
                }
            }
            all.sort((a, b) -> Long.compare(b.created, a.created));
            List<Object> list = new ArrayList<>();
            for (Post p : page(all, r, 10)) {
                Member m = st.member(p.member);
                list.add(map("id", p.id, "title", p.title, "mobile", p.mobile, "shoujihao", m == null ? "" : m.mobile,
                        "buyType", p.kind, "createDate", p.created, "picList", pics(st, p)));
            }
            return ok(list);
        });

        s.register("index/wantBuydetails", r -> {
            Post p = t.post(r.p("wantBuyId"));
            if (p == null) {
                return fail("002", "信息不存在");
            }
            Member m = st.member(p.member);
            Cat c = st.cat(p.catId);
            Country co = st.country(p.countryId);
            List<Object> one = new ArrayList<>();
            one.add(map("id", p.id, "title", p.title, "content", p.content, "buyType", p.kind,
                    "picUrl", p.pics.isEmpty() ? "" : st.url(p.pics.get(0)), "catName", c == null ? "" : c.name,
                    "countryName", co == null ? "" : co.name, "fromAddress", p.fromAddress, "toAddress", p.toAddress,
                    "mobile", p.mobile, "email", p.email, "accid", m == null ? "" : m.accid, "token", "",
                    "sendDate", p.sendDate, "goodsWeight", p.weight, "goodsSize", p.size, "createDate", p.created,
                    "picList", pics(st, p)));
            return ok(one);
        });

        // comments of a life-circle post, newest first
        s.register("index/yule", r -> {
            List<Comment> all = new ArrayList<>();
            for (Comment c : t.comments) {
                if (c.post.equals(r.p("wantBuyId"))) {
                    all.add(c);
                }
            }
            all.sort((a, b) -> Long.compare(b.created, a.created));
            List<Object> list = new ArrayList<>();
            for (Comment c : page(all, r, 10)) {
                Member m = st.member(c.member);
                list.add(map("id", c.id, "memberName", m == null ? "" : MoneyApi.name(m), "createTime", c.created,
                        "content", c.content));
            }
            return ok(list);
        });

        s.register("index/wantDiscuss", r -> {
            Post p = t.post(r.p("wantId"));
            if (st.member(r.p("memberId")) == null) {
                return fail("001", "请先登录");
            }
            if (!r.has("content")) {
                return fail("002", "请添加评论内容");
            }
            if (p == null || !"4".equals(p.kind)) {
                return fail("003", "信息不存在");
            }
            Comment c = new Comment();
            c.id = t.nextId("cm");
            c.post = p.id;
            c.member = r.p("memberId");
            c.content = r.p("content");
            c.created = System.currentTimeMillis();
            t.comments.add(c);
            return okMsg("评论成功");
        });

        // buyType 1-3 need a category and a phone, 3 also the route and sending date; 4 a title and text
        s.register("index/addwantBuy", r -> {
            Member m = st.member(r.p("memberId"));
            String kind = r.p("buyType");
            if (m == null) {
                return fail("001", "请先登录");
            }
            if (!Arrays.asList("1", "2", "3", "4").contains(kind) || !r.has("title") || !r.has("content")) {
                return fail("002", "请填写完整信息");
            }
            if (!"4".equals(kind) && (st.cat(r.p("catId")) == null || !r.has("mobile"))
                    || "3".equals(kind) && (!r.has("toAddress") || MallState.millis(r.p("sendDateStr")) == 0)) {
                return fail("002", "请填写完整信息");
            }
            Post p = new Post();
            p.id = t.nextId("w");
            p.member = m.id;
            p.kind = kind;
            p.title = r.p("title");
            p.catId = r.p("catId");
            p.countryId = r.p("fromCountryId");
            p.fromAddress = r.p("fromAddress");
            p.toAddress = r.p("toAddress");
            p.sendDate = MallState.millis(r.p("sendDateStr"));
            p.weight = r.p("goodsWeight");
            p.size = r.p("goodsSize");
            p.mobile = r.p("mobile");
            p.email = r.p("email");
            p.content = r.p("content");
            p.created = System.currentTimeMillis();
            for (String u : r.p("picUrlList").split(",")) {
                if (!u.trim().isEmpty()) {
                    p.pics.add(u.trim());
                }
            }
            t.posts.add(p);
            return ok(map("id", p.id));
        });

        // the member's own posts of one kind (type), newest first
        s.register("shop/mywant", r -> {
            List<Post> all = new ArrayList<>();
            for (Post p : t.posts) {
                if (p.member.equals(r.p("userId")) && (!r.has("type") || p.kind.equals(r.p("type")))) {
                    all.add(p);
                }
            }
            all.sort((a, b) -> Long.compare(b.created, a.created));
            List<Object> list = new ArrayList<>();
            for (Post p : page(all, r, 10)) {
                list.add(map("id", p.id, "title", p.title, "buyType", p.kind, "mobile", p.mobile, "createDate", p.created,
                        "picUrl", pics(st, p)));
            }
            return ok(list);
        });

        s.register("shop/deleteWant", r -> {
            Post p = t.post(r.p("id"));
            if (p == null) {
                return fail("002", "删除失败");
            }
            t.posts.remove(p);
            t.comments.removeIf(c -> c.post.equals(p.id));
            return ok(map("id", p.id));
        });
    }

    /** Whether the category is the wanted one or lies below it. */
    private static boolean inCat(MallState st, String catId, String wanted) {
        for (Cat c = st.cat(catId); c != null; c = c.parent.isEmpty() ? null : st.cat(c.parent)) {
            if (c.id.equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    private static List<Object> pics(MallState st, Post p) {
        List<Object> list = new ArrayList<>();
        for (String u : p.pics) {
            Map<String, Object> m = map("picUrl", st.url(u));
            list.add(m);
        }
        return list;
    }
}
