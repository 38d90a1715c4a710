// Stand-in for the mall server's favourites, own-review, feedback, customer-service and store-application endpoints (no server here).
package standin.server;

import static standin.server.MallServer.fail;
import static standin.server.MallServer.map;
import static standin.server.MallServer.ok;
import static standin.server.MallServer.okMsg;
import static standin.server.MallServer.page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.server.MallState.Contact;
import standin.server.MallState.Goods;
import standin.server.MallState.Member;
import standin.server.MallState.News;
import standin.server.MallState.Review;
import standin.server.MallState.Shop;
import standin.server.TradeState.Item;
import standin.server.TradeState.Note;
import standin.server.TradeState.Order;

/**
 * CollectionActivity (RecommendFragment / StoreFragment: lists of MallState's favourite sets, which
 * shop/colltion toggles), GerenGoodsPingjiaActivity (NotEvaluatedFragment / AlreadyEvaluatdFragment),
 * GerenQupingjiaActivity, GoodsEvaluaSeeActivity, FeedBackActivity / YijianFankuiActivity,
 * ContactServiceActivity, OpenStoreActivity, RichTextActivity.
 */
final class MiscApi {

    private MiscApi() {
    }

    static void register(MallServer s) {
        MallState st = s.data();
        TradeState t = TradeState.of(st);

        // type "goods" or "shop": the member's favourites, latest collected first
        s.register("askbuy/shoucang", r -> {
            if (st.member(r.p("userId")) == null) {
                return fail("001", "请先登录");
            }
            boolean shops = "shop".equals(r.p("type"));
            List<String> ids = new ArrayList<>(shops ? st.favShopsOf(r.p("userId")) : st.favGoodsOf(r.p("userId")));
            Collections.reverse(ids);
            List<Object> list = new ArrayList<>();
            for (String id : page(ids, r, 10)) {
                if (shops && st.shop(id) != null) {
                    Shop sh = st.shop(id);
                    list.add(map("shopId", sh.id, "shoper_name", sh.name, "shoper_content", sh.content,
                            "COMPANY_LOGO", st.url(sh.logo)));
                } else if (!shops && st.goods(id) != null) {
                    Goods g = st.goods(id);
                    list.add(map("id", g.id, "nAME", g.name, "enName", g.enName, "arabName", g.arabName,
                            "pRICE", String.valueOf(g.price), "yuanjia", String.valueOf(g.yuanjia),
                            "activity_price", String.valueOf(g.activityPrice), "activityPeopleNum", String.valueOf(g.groupNum),
                            "shangpintu", st.url(g.pic), "countryBili", TradeState.bili(g),
                            "is_flash_sale", g.flash ? "1" : "0", "is_group", g.group ? "1" : "0"));
                }
            }
            return ok(list);
        });

        // lines of the member's received orders: type "0" not reviewed yet, "1" reviewed
        s.register("shop/mypinglun", r -> {
            if (st.member(r.p("userId")) == null) {
                return fail("001", "请先登录");
            }
            boolean reviewed = "1".equals(r.p("type"));
            List<Object> list = new ArrayList<>();
            for (Order o : t.orders) {
                if (o.member.equals(r.p("userId")) && !o.deleted && TradeState.settled(o)) {
                    for (Item it : o.items) {
                        if (it.reviewed == reviewed) {
                            list.add(BuyingApi.itemView(st, o, it));
                        }
                    }
                }
            }
            return ok(page(list, r, 10));
        });

        // a review of one line of a received order; it joins the goods' reviews, and the order is done when all lines are reviewed
        s.register("order/saveOrderPingjia", r -> {
            Member m = st.member(r.p("userId"));
            Order o = t.order(r.p("orderId"));
            if (m == null) {
                return fail("001", "请先登录");
            }
            if (o == null || !o.member.equals(m.id) || !TradeState.settled(o)) {
                return fail("002", "订单未收货，不能评价");
            }
            Item item = null;
            for (Item it : o.items) {
                boolean match = r.has("itemId") ? it.id.equals(r.p("itemId")) || it.spec.equals(r.p("itemId"))
                        : it.goods.equals(r.p("goodId"));
                item = item == null && match && !it.reviewed ? it : item;
            }
            if (item == null) {
                return fail("003", "该商品已评价");
            }
            int stars = r.i("sincerity", 0);
            if (stars < 1 || stars > 5) {
                return fail("004", "请为商品评分");
            }
            if (!r.has("content")) {
                return fail("004", "请填写评价内容");
            }
            Review rv = new Review();
            rv.id = t.nextId("r");
            rv.goods = item.goods;
            rv.member = m.id;
            rv.orderId = o.id;
            rv.stars = stars;
            rv.content = r.p("content");
            rv.created = MallState.now();
            for (String u : r.p("picUrlList").split(",")) {
                if (!u.trim().isEmpty()) {
                    rv.pics.add(u.trim());
                }
            }
            st.reviews.add(rv);
            item.reviewed = true;
            boolean all = true;
            for (Item it : o.items) {
                all &= it.reviewed;
            }
            o.status = all ? "4" : o.status;
            return okMsg("评价成功");
        });

        // the member's own review of a goods in an order
        s.register("order/seePingjia", r -> {
            List<Object> list = new ArrayList<>();
            for (Review rv : st.reviews) {
                if (rv.goods.equals(r.p("goodId")) && rv.member.equals(r.p("userId"))
                        && (!r.has("orderId") || r.p("orderId").equals(rv.orderId))) {
                    List<Object> pics = new ArrayList<>();
                    for (String p : rv.pics) {
                        pics.add(map("picUrl", st.url(p)));
                    }
                    list.add(map("id", rv.id, "content", rv.content, "sincerity", rv.stars, "reply", rv.reply,
                            "createtime", MallState.millis(rv.created), "pingPicList", pics));
                }
            }
            return list.isEmpty() ? fail("002", "暂无评价") : ok(list);
        });

        s.register("shop/question", r -> {
            if (st.member(r.p("createBy")) == null) {
                return fail("001", "请先登录");
            }
            if (!r.has("question")) {
                return fail("002", "请填写反馈内容");
            }
            Note n = new Note();
            n.id = t.nextId("fb");
            n.member = r.p("createBy");
            n.text = r.p("question");
            n.created = System.currentTimeMillis();
            t.feedback.add(n);
            return okMsg("提交成功");
        });

        s.register("askbuy/openshop", r -> {
            if (!r.has("linkmanName") || !r.has("linkmanPhone") || !r.has("remark")) {
                return fail("001", "请填写完整信息");
            }
            Note n = new Note();
            n.id = t.nextId("apply");
            n.name = r.p("linkmanName");
            n.phone = r.p("linkmanPhone");
            n.text = r.p("remark");
            n.created = System.currentTimeMillis();
            t.storeApplications.add(n);
            return okMsg("申请已提交");
        });

        s.register("index/kefu", r -> {
            List<Object> list = new ArrayList<>();
            for (Contact c : st.contacts) {
                list.add(map("label", c.label, "labelEng", c.labelEng, "arabName", c.arabName, "value", c.value,
                        "description", c.description));
            }
            return ok(list);
        });

        s.register("index/newsdetails", r -> {
            for (News n : st.news) {
                if (n.id.equals(r.p("id"))) {
                    return ok(map("id", n.id, "title", n.firstTitle, "content", n.content,
                            "createDate", MallState.millis(n.created)));
                }
            }
            return fail("002", "新闻不存在");
        });
    }
}
