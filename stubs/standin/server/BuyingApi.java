// Stand-in for the mall server's cart, address, order, payment and logistics endpoints (no server here), answering from TradeState.
package standin.server;

import static standin.server.MallServer.fail;
import static standin.server.MallServer.map;
import static standin.server.MallServer.ok;
import static standin.server.MallServer.okMsg;
import static standin.server.MallServer.page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.MallState.Goods;
import standin.server.MallState.Member;
import standin.server.MallState.Shop;
import standin.server.MallState.Spec;
import standin.server.TradeState.Address;
import standin.server.TradeState.CartLine;
import standin.server.TradeState.Courier;
import standin.server.TradeState.Item;
import standin.server.TradeState.Order;
import standin.server.TradeState.Return;

/** ShopCarFragment, MakeSureOrderActivity, PayActivity, TakeOverAddressActivity / AddressActivity, the order screens. */
final class BuyingApi {

    private BuyingApi() {
    }

    static void register(MallServer s) {
        MallState st = s.data();
        TradeState t = TradeState.of(st);

        // ---- cart ----

        // a spec already in the cart gets the quantity added to its line
        s.register("cart/addCart", r -> {
            Member m = st.member(r.p("userId"));
            Goods g = st.goods(r.p("goodsId"));
            Spec sp = st.spec(r.p("itemId"));
            int num = r.i("goodsNum", 1);
            if (m == null) {
                return fail("001", "请先登录");
            }
            if (g == null || sp == null || st.goodsOfSpec(sp.id) != g) {
                return fail("002", "请选择规格");
            }
            if (!g.marketable) {
                return fail("147", "商品已下架");
            }
            CartLine line = null;
            for (CartLine c : t.carts) {
                line = c.member.equals(m.id) && c.spec.equals(sp.id) ? c : line;
            }
            int want = num + (line == null ? 0 : line.num);
            if (num < 1 || want > sp.store) {
                return fail("004", "库存不足");
            }
            if (line == null) {
                line = new CartLine();
                line.id = t.nextId("cart");
                line.member = m.id;
                line.goods = g.id;
                line.spec = sp.id;
                t.carts.add(line);
            }
            line.num = want;
            line.created = System.currentTimeMillis();
            return okMsg("商品添加成功");
        });

        // the member's lines grouped by shop (shop of the latest line first); a page is a number of shops
        s.register("cart/list", r -> {
            if (st.member(r.p("userId")) == null) {
                return fail("001", "请先登录");
            }
            Map<String, List<CartLine>> byShop = new LinkedHashMap<>();
            List<CartLine> mine = new ArrayList<>();
            for (CartLine c : t.carts) {
                if (c.member.equals(r.p("userId"))) {
                    mine.add(0, c); // lines added in the same millisecond: the later one first
                }
            }
            mine.sort((a, b) -> Long.compare(b.created, a.created));
            for (CartLine c : mine) {
                byShop.computeIfAbsent(st.goods(c.goods).shop, k -> new ArrayList<>()).add(c);
            }
            List<Object> shops = new ArrayList<>();
            for (Map.Entry<String, List<CartLine>> e : byShop.entrySet()) {
                Shop sh = st.shop(e.getKey());
                double freight = 0;
                List<Object> lines = new ArrayList<>();
                for (CartLine c : e.getValue()) {
                    Goods g = st.goods(c.goods);
                    freight = Math.max(freight, g.freight);
                    lines.add(map("id", c.id, "goodsId", c.goods, "itemId", c.spec, "goodsNum", c.num, "userId", c.member,
                            "userType", "1", "createTime", c.created, "goods", cartGoods(st, g, st.spec(c.spec), r.p("countryId"))));
                }
                shops.add(map("id", sh.id, "companyName", sh.name, "attentionCount", st.collectors(st.favShops, sh.id),
                        "clickNum", e.getValue().size(), "freight", String.valueOf(freight), "cartList", lines));
            }
            return ok(page(shops, r, 10));
        });

        s.register("cart/updateCartNum", r -> {
            CartLine c = t.cartLine(r.p("cartId"));
            int num = r.i("num", 0);
            if (c == null) {
                return fail("001", "购物车中没有该商品");
            }
            if (num < 1 || num > st.spec(c.spec).store) {
                return fail("004", "库存不足");
            }
            c.num = num;
            return okMsg("修改成功");
        });

        // cartId may list several lines, comma separated
        s.register("cart/delete", r -> {
            int n = 0;
            for (String id : r.p("cartId").split(",")) {
                n += t.carts.remove(t.cartLine(id.trim())) ? 1 : 0;
            }
            return n == 0 ? fail("001", "购物车中没有该商品") : okMsg("删除成功");
        });

        // ---- addresses ----

        s.register("cart/gainRecAdr", r -> {
            List<Object> list = new ArrayList<>();
            for (Address a : t.addressesOf(r.p("userId"))) {
                list.add(addressView(a));
            }
            return ok(list);
        });

        s.register("cart/addRecAdr", r -> {
            if (st.member(r.p("userId")) == null) {
                return fail("001", "请先登录");
            }
            Address a = new Address();
            a.id = t.nextId("ad");
            a.member = r.p("userId");
            Map<String, Object> bad = fillAddress(st, a, r);
            if (bad != null) {
                return bad;
            }
            a.def = t.addressesOf(a.member).isEmpty();
            t.addresses.add(a);
            return ok(map("id", a.id));
        });

        s.register("cart/updateRecAdr", r -> {
            Address a = t.address(r.p("recAdrId"));
            if (a == null) {
                return fail("002", "地址不存在");
            }
            Map<String, Object> bad = fillAddress(st, a, r);
            return bad != null ? bad : ok(map("id", a.id));
        });

        // exactly one default address per member
        s.register("cart/updateRecAdrIsDefault", r -> {
            Address a = t.address(r.p("recAdrId"));
            if (a == null || !a.member.equals(r.p("userId"))) {
                return fail("002", "地址不存在");
            }
            for (Address o : t.addresses) {
                o.def = o.member.equals(a.member) ? o == a : o.def;
            }
            return ok(map("id", a.id));
        });

        // deleting the default makes the newest remaining address the default
        s.register("cart/deleteRecAdr", r -> {
            Address a = t.address(r.p("recAdrId"));
            if (a == null) {
                return fail("002", "地址不存在");
            }
            t.addresses.remove(a);
            List<Address> rest = t.addressesOf(a.member);
            if (a.def && !rest.isEmpty()) {
                rest.get(0).def = true;
            }
            return ok(map("id", a.id));
        });

        // ---- orders ----

        // settles cart lines of one shop; the lines leave the cart
        s.register("order/createOrder", r -> {
            Member m = st.member(r.p("userId"));
            if (m == null) {
                return fail("001", "请先登录");
            }
            List<CartLine> lines = new ArrayList<>();
            for (String id : r.p("cartIds").split(",")) {
                CartLine c = t.cartLine(id.trim());
                if (c == null || !c.member.equals(m.id)) {
                    return fail("001", "购物车中没有该商品");
                }
                lines.add(c);
            }
            List<Item> items = new ArrayList<>();
            for (CartLine c : lines) {
                items.add(t.item(st.goods(c.goods), st.spec(c.spec), c.num));
            }
            Object bad = check(st, t, m, r.p("recid"), items);
            if (bad != null) {
                return bad;
            }
            Order o = t.newOrder(m, t.address(r.p("recid")), items, r.p("maijialiuyan"), "");
            t.carts.removeAll(lines);
            return ok(map("id", o.id, "orderNum", o.orderNum, "totalCost", o.total));
        });

        // buy now / group buy (groupType "1" alone at the normal price, "2" at the group price)
        s.register("order/confirmOrder", r -> {
            Member m = st.member(r.p("userId"));
            Goods g = st.goods(r.p("goodId"));
            Spec sp = st.spec(r.p("itemId"));
            if (m == null) {
                return fail("001", "请先登录");
            }
            if (g == null || sp == null || st.goodsOfSpec(sp.id) != g) {
                return fail("002", "请选择规格");
            }
            List<Item> items = new ArrayList<>(Arrays.asList(t.item(g, sp, r.i("goodNum", 1))));
            Object bad = check(st, t, m, r.p("recid"), items);
            if (bad != null) {
                return bad;
            }
            String groupType = g.group ? r.p("groupType") : "";
            Order o = t.newOrder(m, t.address(r.p("recid")), items, r.p("maijialiuyan"), groupType);
            return ok(map("id", o.id, "orderNum", o.orderNum, "totalCost", o.total));
        });

        // typeo "" all, else the status ("1" unpaid, "2" to ship, "3" to receive, "5" to evaluate, "4" done, "6" cancelled, "7" after-sale)
        s.register("order/list", r -> {
            if (st.member(r.p("userId")) == null) {
                return fail("001", "请先登录");
            }
            List<Order> all = new ArrayList<>();
            for (Order o : t.orders) {
                if (!o.deleted && o.member.equals(r.p("userId")) && (!r.has("typeo") || o.status.equals(r.p("typeo")))) {
                    all.add(o);
                }
            }
            all.sort((a, b) -> Long.compare(b.created, a.created));
            List<Object> list = new ArrayList<>();
            for (Order o : page(all, r, 10)) {
                int pieces = 0;
                for (Item it : o.items) {
                    pieces += it.num;
                }
                list.add(map("id", o.id, "orderNum", o.orderNum, "status", o.status, "payMent", o.payMent,
                        "groupType", o.groupType, "zongNum", pieces, "totalCost", t.goodsAmount(o), "createtime", o.created,
                        "orderItems", items(st, o), "orderReturn", returns(o, false)));
            }
            return ok(list);
        });

        s.register("order/detail", r -> {
            Order o = t.order(r.p("orderId"));
            if (o == null || o.deleted) {
                return fail("002", "订单不存在");
            }
            Map<String, Object> v = map("id", o.id, "orderNum", o.orderNum, "status", o.status, "payMent", o.payMent,
                    "shipName", o.shipName, "shipTel", o.shipTel, "address", o.address, "orderMsg", o.note,
                    "createtime", o.created, "totalCost", t.goodsAmount(o), "freight", o.freight, "costProtect", o.total,
                    "xiaofeiXindong", 0, "costxindong", 0, "countryId", o.countryId, "companyId", o.shop,
                    "orderItems", items(st, o), "orderReturn", returns(o, true));
            if (o.logisticsNum != null) {
                v.put("logisticsName", o.logisticsName);
                v.put("logisticsNum", o.logisticsNum);
            }
            return ok(v);
        });

        // cancel (payStatus "6"): only before shipping; the stock comes back
        s.register("order/updateStatus", r -> {
            Order o = t.order(r.p("orderId"));
            if (o == null || !o.member.equals(r.p("userId"))) {
                return fail("002", "订单不存在");
            }
            if (!"6".equals(r.p("payStatus")) || !("1".equals(o.status) || "2".equals(o.status))) {
                return fail("003", "订单已发货，不能取消");
            }
            o.status = "6";
            t.restock(o);
            return okMsg("取消订单成功");
        });

        s.register("order/receiveGoods", r -> {
            Order o = t.order(r.p("orderId"));
            if (o == null) {
                return fail("002", "订单不存在");
            }
            if (!"3".equals(o.status)) {
                return fail("003", "订单未发货");
            }
            o.status = "5";
            o.courier.add(0, courier("已签收，签收人：" + o.shipName));
            return okMsg("确认收货成功");
        });

        // finished, cancelled or returned orders leave the buyer's lists
        s.register("order/delete", r -> {
            Order o = t.order(r.p("orderId"));
            if (o == null || o.deleted) {
                return fail("002", "订单不存在");
            }
            if (!("4".equals(o.status) || "6".equals(o.status) || "7".equals(o.status) && "3".equals(lastReturn(o)))) {
                return fail("003", "订单进行中，不能删除");
            }
            o.deleted = true;
            return okMsg("删除成功");
        });

        // a return needs a reason; the shop takes back goods of paid orders but not flash-sale goods
        s.register("order/orderReturn", r -> {
            Order o = t.order(r.p("orderId"));
            if (o == null) {
                return fail("002", "订单不存在");
            }
            if (!r.has("cause")) {
                return fail("001", "请填写退货原因");
            }
            String last = lastReturn(o);
            boolean open = "3".equals(o.status) || "5".equals(o.status) || "7".equals(o.status) && "2".equals(last);
            if (!open || "2".equals(last) && o.returns.get(o.returns.size() - 1).causeNum >= 3) {
                return fail("003", "该订单不能申请退货");
            }
            Return ret = new Return();
            ret.cause = r.p("cause");
            ret.causeNum = "2".equals(last) ? o.returns.get(o.returns.size() - 1).causeNum : 0;
            boolean flash = false;
            for (Item it : o.items) {
                flash |= it.flash;
            }
            o.status = "7";
            if (flash) {
                ret.type = "2";
                ret.notCause = "限时抢购商品不支持退货";
                ret.causeNum++;
            } else {
                ret.type = "3";
                t.restock(o);
            }
            o.returns.add(ret);
            return okMsg("申请成功");
        });

        // ---- payment ----

        // offline payment is possible where the shop switched it on for the buyer's country
        s.register("index/xianxiakg", r -> {
            List<String> on = t.offlinePay.get(r.p("companyId"));
            String status = on != null && on.contains(r.p("countryId")) ? "1" : "0";
            Map<String, Object> out = ok(null);
            out.put("status", status);
            out.put("state", status);
            return out;
        });

        // payMent "1" Alipay, "2" WeChat, "3" PayPal: paid, and the shop ships at once; "4" offline: waits for the shop
        s.register("index/payZhifu", r -> {
            Order o = t.order(r.has("orderId") ? r.p("orderId") : r.p("orderNum"));
            if (o == null || r.has("userId") && !o.member.equals(r.p("userId"))) {
                return fail("002", "订单不存在");
            }
            if (!"1".equals(o.status)) {
                return fail("003", "订单已支付或已取消");
            }
            if (!Arrays.asList("1", "2", "3", "4").contains(r.p("payMent"))) {
                return fail("004", "请选择支付方式");
            }
            if ("4".equals(r.p("payMent"))) {
                List<String> on = t.offlinePay.get(o.shop);
                if (on == null || !on.contains(o.countryId)) {
                    return fail("005", "该店铺不支持线下支付");
                }
            }
            o.payMent = r.p("payMent");
            o.paid = r.d("payMoney", o.total);
            o.payCurrency = r.has("currency") ? r.p("currency") : "CNY";
            o.status = "2";
            if (!"4".equals(o.payMent)) {
                t.ship(o, System.currentTimeMillis());
            }
            return ok(map("orderId", o.id, "orderNum", o.orderNum, "status", o.status));
        });

        // tracking by order number: status "0" not shipped yet, "1" records (newest first), "2" unknown order
        s.register("shop/courier", r -> {
            Order o = t.order(r.p("orderNum"));
            if (o == null) {
                return ok(map("status", "2", "message", "没有该订单的物流信息", "data", new ArrayList<>()));
            }
            if (o.courier.isEmpty()) {
                return ok(map("status", "0", "message", "暂无物流信息", "data", new ArrayList<>()));
            }
            List<Object> list = new ArrayList<>();
            for (Courier c : o.courier) {
                list.add(map("time", c.time, "context", c.context));
            }
            return ok(map("status", "1", "message", "ok", "com", o.logisticsName, "nu", o.logisticsNum, "data", list));
        });
    }

    /** Server-side checks before an order is made; null when it may go ahead. */
    private static Object check(MallState st, TradeState t, Member m, String recid, List<Item> items) {
        Address a = t.address(recid);
        if (a == null || !a.member.equals(m.id)) {
            return fail("002", "未选择地址");
        }
        String shop = null;
        for (Item it : items) {
            Goods g = st.goods(it.goods);
            if (shop != null && !shop.equals(g.shop)) {
                return fail("006", "一次只能结算一个店铺");
            }
            shop = g.shop;
            if (!g.marketable) {
                return fail("147", "商品已下架");
            }
            if (!g.countries.contains(a.countryId)) {
                return fail("003", "有商品不在发货范围");
            }
            if (it.num < 1 || it.num > st.spec(it.spec).store) {
                return fail("004", "库存不足");
            }
        }
        return items.isEmpty() ? fail("001", "请选择商品") : null;
    }

    private static Map<String, Object> fillAddress(MallState st, Address a, MallServer.Req r) {
        if (!r.has("receiveName")) {
            return fail("001", "请填写收货人");
        }
        if (!r.has("mobile")) {
            return fail("001", "请填写联系电话");
        }
        if (st.country(r.p("countryId")) == null) {
            return fail("001", "请选择国家");
        }
        if (!r.has("receiveAddress")) {
            return fail("001", "请选择配送地址");
        }
        a.name = r.p("receiveName");
        a.mobile = r.p("mobile");
        a.countryId = r.p("countryId");
        a.address = r.p("receiveAddress");
        a.zip = r.i("zip", a.zip);
        return null;
    }

    static Map<String, Object> addressView(Address a) {
        return map("id", a.id, "userId", a.member, "receiveName", a.name, "mobile", a.mobile, "countryId", a.countryId,
                "receiveAddress", a.address, "zip", a.zip, "isDefault", String.valueOf(a.def), "disabled", "false");
    }

    /** The goods of a cart line: the list record with the line's unit price and spec, shipped to the request's country. */
    private static Map<String, Object> cartGoods(MallState st, Goods g, Spec sp, String countryId) {
        Map<String, Object> v = st.goodsView(g);
        v.put("price", TradeState.unit(g, sp, ""));
        v.put("countryBili", TradeState.bili(g));
        v.put("countryId", g.countries.contains(countryId) || g.countries.isEmpty() ? countryId : g.countries.get(0));
        v.put("isFlashSale", g.flash ? "1" : "0");
        v.put("isGroup", g.group ? "1" : "0");
        v.put("goodsItem", map("id", sp.id, "productId", g.id, "price", sp.price, "skuJson", sp.sku, "skuJsonHf", sp.sku,
                "skuJsonHz", sp.sku, "store", sp.store, "status", 1, "bn", "BN" + sp.id, "code", sp.id));
        return v;
    }

    /** Order lines as OrderListBean / OrderDetailsBean / GerenGoodsPingjiaBean read them. */
    static Map<String, Object> itemView(MallState st, Order o, Item it) {
        Goods g = st.goods(it.goods);
        Spec sp = st.spec(it.spec);
        Shop sh = st.shop(g.shop);
        double bili = TradeState.bili(g);
        return map("id", it.id, "orderId", o.id, "goodsId", g.id, "goodsItemId", it.spec, "companyId", g.shop,
                "countryId", o.countryId, "shaoperName", sh == null ? "" : sh.name, "goodsName", g.name, "enName", g.enName,
                "arabName", g.arabName, "goodsPic", st.url(g.pic), "tupian", st.url(g.pic), "itemSku", it.sku,
                "appraise", it.reviewed ? "1" : "0", "isQianggou", it.flash ? "1" : "0",
                "isPintuan", o.groupType.isEmpty() ? "0" : "1", "groupType", o.groupType,
                "activityPeopleNum", g.groupNum, "freight", String.valueOf(o.freight), "nums", it.num,
                "marketbalePrice", MallState.round2(sp.price * bili), "dealPrice", sp.price, "yuanjia", g.yuanjia,
                "activityPrice", g.activityPrice, "countryBili", bili,
                "amount", MallState.round2(TradeState.unit(g, sp, o.groupType) * it.num),
                "memberlvDiscount", 0, "point", 0, "saleActiveReduceMoney", 0);
    }

    private static List<Object> items(MallState st, Order o) {
        List<Object> list = new ArrayList<>();
        for (Item it : o.items) {
            list.add(itemView(st, o, it));
        }
        return list;
    }

    /** Newest return first; the detail always gets one record (empty when there was no return). */
    private static List<Object> returns(Order o, boolean atLeastOne) {
        List<Object> list = new ArrayList<>();
        for (int k = o.returns.size() - 1; k >= 0; k--) {
            Return x = o.returns.get(k);
            list.add(map("returnType", x.type, "cause", x.cause, "notCause", x.notCause, "causeNum", x.causeNum));
        }
        if (list.isEmpty() && atLeastOne) {
            list.add(map("returnType", "", "cause", "", "notCause", "", "causeNum", 0));
        }
        return list;
    }

    private static String lastReturn(Order o) {
        return o.returns.isEmpty() ? "" : o.returns.get(o.returns.size() - 1).type;
    }

    private static Courier courier(String context) {
        Courier c = new Courier();
        c.time = MallState.now();
        c.context = context;
        return c;
    }
}
