// Stand-in for the mall server's distributor, commission, withdrawal and bank-card endpoints (no server here), answering from TradeState.
package standin.server;

import static standin.server.MallServer.fail;
import static standin.server.MallServer.map;
import static standin.server.MallServer.ok;
import static standin.server.MallServer.okMsg;
import static standin.server.MallServer.page;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.MallState.Member;
import standin.server.TradeState.Card;
import standin.server.TradeState.Order;
import standin.server.TradeState.Withdrawal;

/**
 * BuyerFragment, DistributorFragment and the screens behind it (commissions by level and period,
 * expected commission, fans, distributors), ApplicationForCashActivity, PresentRecordActivity,
 * TakeBanckCardActivity / BanckCardActivity. Commission levels: 0 = the member's own orders
 * (cash-back), 1 = orders of members he referred, 2 = orders of their referrals. Amounts in CNY.
 */
final class MoneyApi {

    private MoneyApi() {
    }

    static void register(MallServer s) {
        MallState st = s.data();
        TradeState t = TradeState.of(st);

        // type "1" buyer centre (spending, heart value), "2" distributor centre
        s.register("shop/buyers", r -> {
            Member m = st.member(r.p("userId"));
            if (m == null) {
                return fail("001", "请先登录");
            }
            if (!"2".equals(r.p("type"))) {
                double spent = 0;
                for (Order o : t.orders) {
                    spent += o.member.equals(m.id) && (TradeState.settled(o) || TradeState.pending(o)) ? o.total : 0;
                }
                return ok(map("xiaofeiPrice", String.valueOf(MallState.round2(spent)), "advance", t.advanceOf(m.id)));
            }
            double[] done = new double[3];
            double expected = 0;
            for (Order o : t.orders) {
                int level = t.level(m, st.member(o.member));
                if (level >= 0 && TradeState.settled(o)) {
                    done[level] += t.commission(o, level);
                } else if (level >= 0 && TradeState.pending(o)) {
                    expected += t.commission(o, level);
                }
            }
            double total = done[0] + done[1] + done[2];
            return ok(map("onlyId", m.onlyId, "qrCode", st.qr("yijiamall:member?code=" + m.onlyId),
                    "fensituan", String.valueOf(t.downline(m, 1).size()),
                    "fenxiaoshang", String.valueOf(t.downline(m, 1).size() + t.downline(m, 2).size()),
                    "meTicheng", String.valueOf(MallState.round2(done[0])), "oneTicheng", MallState.round2(done[1]),
                    "twoTicheng", MallState.round2(done[2]), "shouyi", MallState.round2(total),
                    "yifaTicheng", MallState.round2(total), "yujiTicheng", MallState.round2(expected),
                    "tixianTotal", t.balance(m)));
        });

        s.register("index/gainXindong", r -> {
            Member m = st.member(r.p("userId"));
            return m == null ? fail("001", "请先登录") : ok(map("advance", t.advanceOf(m.id)));
        });

        // members of one level (sort 0 = me, 1, 2) with their settled orders and what they earned me
        s.register("shop/OneRetrun", r -> {
            Member me = st.memberByRef(r.p("onlyId"));
            if (me == null) {
                return fail("001", "没有该分销商");
            }
            int level = r.i("sort", 0);
            List<Object> list = new ArrayList<>();
            for (Member m : page(t.downline(me, level), r, 20)) {
                int n = 0;
                double spent = 0, earned = 0;
                for (Order o : t.orders) {
                    if (o.member.equals(m.id) && TradeState.settled(o)) {
                        n++;
                        spent += o.total;
                        earned += t.commission(o, level);
                    }
                }
                list.add(map("id", m.id, "memberName", name(m), "truename", m.truename.isEmpty() ? name(m) : m.truename,
                        "qlOrderList", map("orderNumber", String.valueOf(n), "xiaofeiPrice", money(spent),
                                "ticheng", money(earned))));
            }
            return ok(list);
        });

        // settled orders of one downline member in a period: type "1" this month, "2" last month, "0" all or startTime..endTime
        s.register("shop/OneOrderList", r -> {
            Member m = st.member(r.p("userId"));
            if (m == null) {
                return fail("001", "没有该会员");
            }
            int level = r.i("sort", 0);
            long from = 0, to = Long.MAX_VALUE;
            if ("1".equals(r.p("type"))) {
                from = TradeState.monthStart(0);
            } else if ("2".equals(r.p("type"))) {
                from = TradeState.monthStart(1);
                to = TradeState.monthStart(0);
            } else {
                from = r.has("startTime") ? MallState.millis(r.p("startTime")) : 0;
                to = r.has("endTime") ? MallState.millis(r.p("endTime")) + 86400000L : Long.MAX_VALUE;
            }
            List<Order> all = new ArrayList<>();
            double spent = 0, earned = 0;
            for (Order o : t.orders) {
                if (o.member.equals(m.id) && TradeState.settled(o) && o.created >= from && o.created < to) {
                    all.add(o);
                    spent += o.total;
                    earned += t.commission(o, level);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Order o : page(all, r, 20)) {
                rows.add(map("orderNum", o.orderNum, "createtime", String.valueOf(o.created), "totalCost", money(o.total),
                        "ticheng", money(t.commission(o, level))));
            }
            return ok(map("orderNumber", String.valueOf(all.size()), "xiaofeiPrice", money(spent), "ticheng", money(earned),
                    "qlOrderxinxi", rows));
        });

        // paid but not yet received orders of one level below the member, with the commission they will bring
        s.register("shop/yujiOrderList", r -> {
            Member me = st.memberByRef(r.p("onlyId"));
            if (me == null) {
                return fail("001", "没有该分销商");
            }
            int level = r.i("sort", 0);
            List<Order> all = new ArrayList<>();
            for (Order o : t.orders) {
                if (TradeState.pending(o) && t.level(me, st.member(o.member)) == level) {
                    all.add(o);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Order o : page(all, r, 10)) {
                list.add(map("orderNum", o.orderNum, "createtime", o.created, "totalCost", o.total,
                        "ticheng", t.commission(o, level)));
            }
            return ok(list);
        });

        // fans = the members who registered with the member's referral code
        s.register("shop/fans", r -> {
            Member me = st.memberByRef(r.p("onlyId"));
            if (me == null) {
                return fail("001", "没有该分销商");
            }
            List<Object> list = new ArrayList<>();
            for (Member m : page(t.downline(me, 1), r, 50)) {
                list.add(map("username", name(m), "regTime", String.valueOf(MallState.millis(m.created))));
            }
            return ok(list);
        });

        // distributors of level typeo, searched by name, with registration counts (yesterday, today, week, month, all)
        s.register("member/memberMessage", r -> {
            Member me = st.member(r.p("userId"));
            if (me == null) {
                return fail("001", "请先登录");
            }
            int level = "2".equals(r.p("typeo")) ? 2 : 1;
            List<Member> all = t.downline(me, level);
            int yesterday = 0, today = 0, week = 0, month = 0;
            List<Member> found = new ArrayList<>();
            for (Member m : all) {
                long reg = MallState.millis(m.created);
                yesterday += reg >= TradeState.dayStart(1) && reg < TradeState.dayStart(0) ? 1 : 0;
                today += reg >= TradeState.dayStart(0) ? 1 : 0;
                week += reg >= TradeState.dayStart(6) ? 1 : 0;
                month += reg >= TradeState.monthStart(0) ? 1 : 0;
                String q = r.p("name");
                if (q.isEmpty() || name(m).contains(q) || m.truename.contains(q) || m.mobile.contains(q)) {
                    found.add(m);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Member m : page(found, r, 20)) {
                list.add(map("memberName", name(m), "truename", m.truename, "level", String.valueOf(level),
                        "regTime", String.valueOf(MallState.millis(m.created))));
            }
            return ok(map("oneVipCount", String.valueOf(all.size()), "oneVipCountOneDay", String.valueOf(yesterday),
                    "oneVipCountTwoDay", String.valueOf(today), "oneVipCountweekDay", String.valueOf(week),
                    "oneVipCountmonthDay", String.valueOf(month), "qlMembersList", list));
        });

        // ---- withdrawal ----

        // fee and net amount for an amount in any currency (same currency back)
        s.register("index/shouxufei", r -> {
            double amount = r.d("amount", -1);
            if (amount < 0) {
                return fail("001", "请输入提现金额");
            }
            double fee = MallState.round2(amount * t.feeRate);
            return ok(map("shouxufei", String.valueOf(fee), "shiji", String.valueOf(MallState.round2(amount - fee))));
        });

        // amount in bizhongType ("0" CNY, "1" USD, "2" AED); kept in CNY; refused above the balance
        s.register("index/withdrawal", r -> {
            Member m = st.member(r.p("memberId"));
            if (m == null) {
                return fail("001", "请先登录");
            }
            double rate = "1".equals(r.p("bizhongType")) ? st.usdRate : "2".equals(r.p("bizhongType")) ? st.aedRate : 1;
            double cny = MallState.round2(r.d("amount", 0) / rate);
            Card card = null;
            for (Card c : t.cardsOf(m.id)) {
                card = c.cardNumber.equals(r.p("bankAccount")) ? c : card;
            }
            if (card == null) {
                return fail("005", "请选择银行卡");
            }
            if (cny < t.minWithdraw || cny > t.maxWithdraw) {
                return fail("002", "提现金额须在" + money(t.minWithdraw) + "到" + money(t.maxWithdraw) + "元之间");
            }
            if (cny > t.balance(m)) {
                return fail("004", "提现金额不能大于可提现金额");
            }
            Withdrawal w = new Withdrawal();
            w.id = t.nextId("tx");
            w.member = m.id;
            w.amount = cny;
            w.fee = MallState.round2(cny * t.feeRate);
            w.real = MallState.round2(cny - w.fee);
            w.currency = r.has("bizhongType") ? r.p("bizhongType") : "0";
            w.bankUser = r.has("bankUser") ? r.p("bankUser") : card.name;
            w.bankAccount = card.cardNumber;
            w.created = System.currentTimeMillis();
            t.withdrawals.add(0, w);
            return okMsg("提现申请已提交");
        });

        s.register("index/tixianRecord", r -> {
            List<Withdrawal> mine = new ArrayList<>();
            for (Withdrawal w : t.withdrawals) {
                if (w.member.equals(r.p("userId"))) {
                    mine.add(w);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Withdrawal w : page(mine, r, 10)) {
                list.add(map("id", w.id, "status", w.status, "createTime", w.created, "amount", w.amount,
                        "shouxufei", w.fee, "realAmount", w.real, "bankUser", w.bankUser, "bankAccount", w.bankAccount,
                        "bizhongType", w.currency));
            }
            return ok(list);
        });

        // ---- bank cards (GET for the withdrawal screen with userId or memberId, POST for the card list) ----

        s.register("askbuy/gainBank", r -> {
            String member = r.has("userId") ? r.p("userId") : r.p("memberId");
            List<Object> list = new ArrayList<>();
            for (Card c : t.cardsOf(member)) {
                list.add(map("id", c.id, "name", c.name, "bank", c.bank, "cardNumber", c.cardNumber,
                        "isdefault", String.valueOf(c.def)));
            }
            // no cards: no data (the withdrawal screen and the card list test the data for null)
            return ok(list.isEmpty() ? null : list);
        });

        s.register("askbuy/addBank", r -> {
            if (st.member(r.p("userId")) == null) {
                return fail("001", "请先登录");
            }
            Card c = new Card();
            c.id = t.nextId("bk");
            c.member = r.p("userId");
            Map<String, Object> bad = fillCard(c, r);
            if (bad != null) {
                return bad;
            }
            c.def = t.cardsOf(c.member).isEmpty();
            t.cards.add(c);
            return ok(map("id", c.id));
        });

        s.register("askbuy/updateBank", r -> {
            Card c = t.card(r.p("recAdrId"));
            if (c == null) {
                return fail("002", "银行卡不存在");
            }
            Map<String, Object> bad = fillCard(c, r);
            return bad != null ? bad : ok(map("id", c.id));
        });

        // exactly one default card per member
        s.register("askbuy/updateBankMoren", r -> {
            Card c = t.card(r.p("recAdrId"));
            if (c == null || !c.member.equals(r.p("userId"))) {
                return fail("002", "银行卡不存在");
            }
            for (Card o : t.cards) {
                o.def = o.member.equals(c.member) && o == c;
            }
            return ok(map("id", c.id));
        });

        s.register("askbuy/deleteBank", r -> {
            Card c = t.card(r.p("recAdrId"));
            if (c == null) {
                return fail("002", "银行卡不存在");
            }
            t.cards.remove(c);
            List<Card> rest = t.cardsOf(c.member);
            if (c.def && !rest.isEmpty()) {
                rest.get(0).def = true;
            }
            return ok(map("id", c.id));
        });
    }

    private static Map<String, Object> fillCard(Card c, MallServer.Req r) {
        if (!r.has("name")) {
            return fail("001", "请填写持卡人信息");
        }
        String number = r.p("cardNumber").replace(" ", "");
        if (!number.matches("\\d{12,19}")) {
            return fail("001", "请填写正确的银行卡号");
        }
        if (!r.has("bank")) {
            return fail("001", "请填写银行信息");
        }
        c.name = r.p("name");
        c.cardNumber = number;
        c.bank = r.p("bank");
        return null;
    }

    static String name(Member m) {
        return m.firstname == null || m.firstname.isEmpty() ? m.mobile : m.firstname;
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
