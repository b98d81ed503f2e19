/*
 * Sends real requests through RetrofitUtil, RxJavaUtil.toSubscribe and BaseObserver to an
 * AppServer that setUp starts on port 0; the port the server actually gets becomes Retrofit's base
 * URL. Each test logs in through the locally declared AccountApi and stores the returned user with
 * RetrofitUtil.setUser before it makes more calls. Every result lands in a Recorder, and await
 * pumps the Robolectric main looper until the Recorder's onFinish runs. setUp and tearDown clear
 * the static user, and setUp also clears AnswerRepository.instance so getInstance cannot return a
 * repository built in an earlier test.
 */
package com.landario.common_conmon.commomn_http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.belnelin.common_dear.bean.UserEntity;
import com.landario.common_conmon.commomn_http.entity.BaseResponse;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.commomn_http.util.RxJavaUtil;
import com.landario.module_answer.AnswerSubmitDataEntity;
import com.landario.module_project.daka.DakaSuccessEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.answer.http.AnswerRepository;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import server.AppServer;

/**
 * Real requests through RetrofitUtil, RxJavaUtil and BaseObserver against the server stand-in
 * (stubs/server, data from stubs/server/data.json) started in-process on a free port.
 * The HTTP layer needs no more of the app than a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpLayerTest {

    /** Two of GoldCoinApi's paths (login and sign-in), declared here so the test needs no more of the app. */
    interface AccountApi {
        @FormUrlEncoded
        @POST("user/userLoginByPassword")
        Observable<BaseResponse<UserEntity>> loginByPassword(@Field("account") String account, @Field("password") String password);

        @GET("dailyAttendance/sign")
        Observable<BaseResponse<DakaSuccessEntity>> signDaKa();
    }

    /** Records what reached the observer and on which looper. */
    static class Recorder<T> extends BaseObserver<T> {
        /**
         * Atomic so that await's loop sees the flag whatever thread onFinish runs on.
         */
        final AtomicBoolean finished = new AtomicBoolean();
        /**
         * Plain fields; await reads them only after it has seen finished set.
         */
        boolean success, failed, onMainThread;
        T data;
        String msg;
        int code;

        Recorder() {
        }

        /**
         * Hands the CompositeDisposable to BaseObserver; the sign-in test checks that it holds one
         * entry after the call.
         */
        Recorder(CompositeDisposable disposables) {
            super(disposables);
        }

        @Override
        public void onSuccess(T data, String msg) {
            success = true;
            this.data = data;
            this.msg = msg;
            // Records whether the callback arrived on the main looper, which the tests assert.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailed(String msg, int code) {
            failed = true;
            this.msg = msg;
            this.code = code;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFinish() {
            finished.set(true);
        }
    }

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, which server.port() reports for the base URL.
        server = AppServer.start(0);
        RetrofitUtil.setBaseUrl("http://localhost:" + server.port() + "/");
        RetrofitUtil.setUser(null);
        // Dropped so the repository is built again against this test's base URL.
        AnswerRepository.instance = null;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        RetrofitUtil.setUser(null);
    }

    /** Runs the main looper until the observer has finished, at most 10 s. */
    private static <T> Recorder<T> await(Recorder<T> r) throws InterruptedException {
        // Deadline of 10 s, after which the assertion below fails with its message.
        long end = System.currentTimeMillis() + 10_000;
        while (!r.finished.get() && System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main looper, where the results are delivered; the sleep
            // gives the network thread time between passes.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no answer within 10 s", r.finished.get());
        return r;
    }

    private UserEntity login(String account, String password) throws InterruptedException {
        AccountApi api = RetrofitUtil.getInstance().createService(AccountApi.class);
        Recorder<UserEntity> r = new Recorder<>();
        // Connects the login observable to the recorder; await then drives it to onFinish.
        RxJavaUtil.getInstance().toSubscribe(api.loginByPassword(account, password), r);
        await(r);
        assertTrue("login failed: " + r.msg, r.success);
        // Stores the logged-in user so that later requests in the test run as user 1001; signDaKa
        // takes no arguments and relies on this.
        RetrofitUtil.setUser(r.data);
        return r.data;
    }

    @Test
    public void loginAndSignInReachOnSuccessWithWhatTheServerComputed() throws Exception {
        UserEntity user = login("demo", "123456");
        // The server's data gives account demo user id 1001 and sign key-1001.
        assertEquals(1001, user.userId);
        assertEquals("key-1001", user.sign);

        AccountApi api = RetrofitUtil.getInstance().createService(AccountApi.class);
        CompositeDisposable disposables = new CompositeDisposable();
        Recorder<DakaSuccessEntity> first = await(subscribe(api.signDaKa(), new Recorder<>(disposables)));
        assertTrue(first.success);
        assertTrue("delivered on the main thread", first.onMainThread);
        // The call registered its disposable in the container passed to the Recorder.
        assertEquals(1, disposables.size());
        // the first day of data.json's signRewards
        assertEquals(100, first.data.getMoney());
        assertEquals(1, first.data.getSignDays());
        assertEquals("签到成功，获得100金币", first.msg);

        // once per day: the second sign-in is refused with the server's message
        Recorder<DakaSuccessEntity> second = await(subscribe(api.signDaKa(), new Recorder<>()));
        assertFalse(second.success);
        assertTrue(second.failed);
        assertEquals("今日已签到", second.msg);
        // A refusal from the server arrives in onFailed with AppServer.REFUSED as its code, not as
        // a network error.
        assertEquals(AppServer.REFUSED, second.code);
    }

    @Test
    public void networkFailureReachesOnFailed() throws Exception {
        login("demo", "123456");
        // The field is nulled so tearDown does not stop the server a second time.
        server.stop();
        server = null;
        Recorder<AnswerSubmitDataEntity> r = new Recorder<>();
        // With nothing listening on the port the request fails when it connects, and BaseObserver
        // turns that into onFailed.
        AnswerRepository.getInstance().submitAnswer(1, 1, r);
        await(r);
        assertFalse(r.success);
        assertTrue(r.failed);
        assertTrue(r.onMainThread);
        // The network failure is reported with BaseObserver.ERROR_NETWORK and still on the main
        // thread; data stays null.
        assertEquals(BaseObserver.ERROR_NETWORK, r.code);
        assertNotNull(r.msg);
        assertNull(r.data);
    }

    /**
     * Returns the same recorder so that a call can be wrapped straight into await.
     */
    private static <T> Recorder<T> subscribe(Observable<BaseResponse<T>> o, Recorder<T> r) {
        RxJavaUtil.getInstance().toSubscribe(o, r);
        return r;
    }
}
