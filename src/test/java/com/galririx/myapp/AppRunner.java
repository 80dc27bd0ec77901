package com.galririx.myapp;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import com.zhy.http.okhttp.OkHttpUtils;

import loanserver.LoanServer;

import okhttp3.Interceptor;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app in Robolectric against the loan server's stand-in, started once on loan.port. */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        LoanServer.start(Integer.getInteger("loan.port", 18931));
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // One server and its state for the whole run, outside the sandbox's class loader.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("loanserver").build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // ButterKnife turns taps back on by a main-looper message, which the end of a test drops.
        Field enabled = sandbox.bootstrappedClass(DebouncingOnClickListener.class).getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // A new client for each test, so that one test's dropped network ends with it.
        Field instance = sandbox.bootstrappedClass(OkHttpUtils.class).getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** From now until the test ends, each call of the app fails as on a dropped connection. */
    public static void dropNetwork() throws ReflectiveOperationException {
        intercept(chain -> { throw new IOException("network down"); });
    }

    /** From now until the test ends, each call of the app waits to go out until the returned latch is counted down. */
    public static CountDownLatch holdNetwork() throws ReflectiveOperationException {
        CountDownLatch gate = new CountDownLatch(1);
        intercept(chain -> {
            try {
                gate.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        });
        return gate;
    }

    private static void intercept(Interceptor interceptor) throws ReflectiveOperationException {
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(OkHttpUtils.getInstance(), OkHttpUtils.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(interceptor).build());
    }

    /** Taps a view with a finger, as a user does (a view that is not clickable ignores it), and lets the looper run. */
    public static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, letting the HTTP thread answer. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no HTTP call is in flight and every reply has run (for "nothing happens" checks). */
    public static void settle() {
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
