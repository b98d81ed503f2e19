package server;

import com.google.gson.JsonObject;

/**
 * The withdraw page's own requests: binding the Alipay account the page withdraws to, and the
 * withdraw records by withdraw type (opeType 2 WeChat, 1 Alipay: the dataType the withdrawal was
 * made with), newest first. Registered from AppServer.routes().
 */
class CashRoutes {

    static void register(AppServer s) {
        s.on("user/alipay/bind", r -> {
            String payId = r.s("payId").trim(), realName = r.s("realName").trim();
            if (payId.isEmpty() || realName.isEmpty()) throw new AppServer.Fail(AppServer.REFUSED, "请填写完整");
            if (!AppServer.str(r.user, "realName").isEmpty() && !AppServer.str(r.user, "realName").equals(realName)) {
                throw new AppServer.Fail(AppServer.REFUSED, "姓名与实名认证信息不一致");
            }
            r.user.addProperty("alipayAccount", payId);
            r.user.addProperty("realName", realName);
            r.msg = "绑定成功";
            return new JsonObject();
        });
        s.on("account/userCashList", r -> {
            String type = r.i("opeType") + "";
            return AppServer.page(AppServer.filter(AppServer.arr(r.user, "cashRecords"), x -> AppServer.str(x, "dataType").equals(type)),
                    r.i("pageIndex"), r.i("pageSize"), true);
        });
    }
}
