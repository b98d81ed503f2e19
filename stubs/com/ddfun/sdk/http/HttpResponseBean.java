// Stand-in for the ddfun task SDK's HTTP answer (outside code): success flag, message and data bean.
package com.ddfun.sdk.http;

public class HttpResponseBean {
    public final boolean success;
    public final String msg;
    public final Object dataBean;

    public HttpResponseBean(boolean success, String msg, Object dataBean) {
        this.success = success;
        this.msg = msg;
        this.dataBean = dataBean;
    }

    public static HttpResponseBean ok(Object dataBean) {
        return new HttpResponseBean(true, "", dataBean);
    }

    public static HttpResponseBean fail(String msg) {
        return new HttpResponseBean(false, msg, null);
    }

    public boolean success() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Object getDataBean() {
        return dataBean;
    }
}
