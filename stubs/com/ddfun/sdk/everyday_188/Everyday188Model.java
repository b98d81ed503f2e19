// Stand-in for the ddfun task SDK's everyday red packet model (outside code; its server is not
// served here): keeps the page's state in memory for the process — the balance towards 10 yuan,
// the limited-time red packet (claimable once its countdown is over, then the next one starts),
// one lottery chance a day and the sudoku draw, and the red packet rain paid per tap.
package com.ddfun.sdk.everyday_188;

import com.ddfun.sdk.http.HttpResponseBean;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class Everyday188Model {
    public static final List<Float> CELLS = Arrays.asList(0.05f, 0.1f, 0.2f, 0.3f, 0.5f, 0.8f, 1f, 0.15f, 0.25f);
    public static final long PACKET_WAIT_MS = 60_000L;
    public static final float PACKET_AMOUNT = 0.3f;
    public static final float RAIN_PER_TAP = 0.01f;

    static float balance;
    static int packetNo = 1;
    static long packetAt = System.currentTimeMillis() + PACKET_WAIT_MS;
    static int chances;
    static String chanceDay;
    static int draws;
    static int rainNo = 1;
    static final Random random = new Random();

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public synchronized HttpResponseBean load() {
        Everyday188ModelBean bean = new Everyday188ModelBean();
        bean.balance = balance;
        bean.task_id = "draw-" + (draws + 1);
        bean.lotteryChances = chances;
        bean.balanceChannelUnit = "元";
        bean.channelUnit = "元";
        bean.lotteryData.addAll(CELLS);
        bean.limitedRedPackage = new Everyday188ModelBean.LimitedRedPackage();
        bean.limitedRedPackage.id = "packet-" + packetNo;
        bean.limitedRedPackage.amount = PACKET_AMOUNT;
        bean.limitedRedPackage.countdown = (int) Math.max(0, (packetAt - System.currentTimeMillis() + 999) / 1000);
        bean.rain = new DialogBean();
        bean.rain.id = "rain-" + rainNo;
        bean.rain.wait = 3;
        return HttpResponseBean.ok(bean);
    }

    public synchronized HttpResponseBean claimRedPackage(String id, String type) {
        if (!("packet-" + packetNo).equals(id)) {
            return HttpResponseBean.fail("红包已领取");
        }
        if (System.currentTimeMillis() < packetAt) {
            return HttpResponseBean.fail("红包还未到领取时间");
        }
        balance += PACKET_AMOUNT;
        packetNo++;
        packetAt = System.currentTimeMillis() + PACKET_WAIT_MS;
        return new HttpResponseBean(true, "领取成功 +" + PACKET_AMOUNT + "元", null);
    }

    public synchronized HttpResponseBean claimRain(String id, int taps) {
        if (!("rain-" + rainNo).equals(id)) {
            return HttpResponseBean.fail("红包雨已结束");
        }
        rainNo++;
        float amount = Math.round(taps * RAIN_PER_TAP * 100) / 100f;
        balance += amount;
        return new HttpResponseBean(true, "抢到" + taps + "个红包 +" + amount + "元", null);
    }

    public synchronized HttpResponseBean claimLottery() {
        if (today().equals(chanceDay)) {
            return HttpResponseBean.fail("今天的抽奖机会已领取");
        }
        chanceDay = today();
        chances++;
        return new HttpResponseBean(true, "获得1次抽奖机会", null);
    }

    public synchronized HttpResponseBean drawLottery(String taskId) {
        if (!("draw-" + (draws + 1)).equals(taskId)) {
            return HttpResponseBean.fail("抽奖已结束");
        }
        if (chances <= 0) {
            return HttpResponseBean.fail("没有抽奖机会");
        }
        chances--;
        draws++;
        int cell = random.nextInt(CELLS.size());
        balance += CELLS.get(cell);
        WithdrawLotteryResultBean result = new WithdrawLotteryResultBean();
        result.id = cell;
        result.reward = CELLS.get(cell) + "元";
        return HttpResponseBean.ok(result);
    }
}
